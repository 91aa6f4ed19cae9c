/*
 * Stores that the user has rated, marks the choice on the activity, closes the rating dialog and
 * opens feedback.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.app.Dialog;
import android.view.View;

class RateDoneClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    RateDoneClickListener(MainActivity activityRef, Dialog dialogRef) {
        activity = activityRef;
        dialog = dialogRef;
    }

    @Override
    public void onClick(View v) {
        // commit() saves synchronously, before the dialogs change.
        activity.prefsEditor.putInt("ratecheckval", 1).commit();
        activity.rateChoiceMade = 1;
        dialog.dismiss();
        activity.showFeedbackDialog();
    }
}
