/*
 * On click, opens category 5 of the main screen, passing the fifth card title's text as read at
 * click time.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class MainButtonClickListener5 implements View.OnClickListener {
    final MainActivity activity;

    MainButtonClickListener5(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCategory(5, activity.cardTitle5.getText().toString());
    }
}
