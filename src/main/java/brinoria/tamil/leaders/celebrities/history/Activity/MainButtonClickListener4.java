/*
 * On click, opens category 4 of the main screen, passing the fourth card title's text as read at
 * click time.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class MainButtonClickListener4 implements View.OnClickListener {
    final MainActivity activity;

    MainButtonClickListener4(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCategory(4, activity.cardTitle4.getText().toString());
    }
}
