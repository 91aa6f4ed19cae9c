/*
 * On click, opens category 2 of the main screen, passing the second card title's text as read at
 * click time.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class MainButtonClickListener2 implements View.OnClickListener {
    final MainActivity activity;

    MainButtonClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCategory(2, activity.cardTitle2.getText().toString());
    }
}
