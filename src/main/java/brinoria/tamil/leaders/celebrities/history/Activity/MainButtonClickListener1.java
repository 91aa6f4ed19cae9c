/*
 * On click, opens category 1 of the main screen, passing the first card title's text as read at
 * click time.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class MainButtonClickListener1 implements View.OnClickListener {
    final MainActivity activity;

    MainButtonClickListener1(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCategory(1, activity.cardTitle1.getText().toString());
    }
}
