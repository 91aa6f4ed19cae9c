/*
 * Passes a click on the view it is attached to into the activity's back-press handling, as if the
 * back key had been pressed.
 */
package brinoria.tamil.leaders.celebrities.history;

import android.view.View;

class BackPressListener implements View.OnClickListener {
    final ST_Activity activity;

    BackPressListener(ST_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
