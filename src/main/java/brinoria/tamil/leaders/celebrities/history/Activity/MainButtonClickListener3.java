/*
 * On click, opens category 3 of the main screen, passing the third card title's text as read at
 * click time.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class MainButtonClickListener3 implements View.OnClickListener {
    final MainActivity activity;

    MainButtonClickListener3(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCategory(3, activity.cardTitle3.getText().toString());
    }
}
