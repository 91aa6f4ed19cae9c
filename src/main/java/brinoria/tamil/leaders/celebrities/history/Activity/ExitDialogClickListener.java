/*
 * Records a rating choice, opens the activity's feedback dialog, then closes its own dialog.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.app.Dialog;
import android.view.View;

class ExitDialogClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    ExitDialogClickListener(MainActivity activityRef, Dialog dialogRef) {
        activity = activityRef;
        dialog = dialogRef;
    }

    @Override
    public void onClick(View v) {
        // With 1 set, the exit dismiss listeners show no ads.
        activity.rateChoiceMade = 1;
        activity.showFeedbackDialog();
        dialog.dismiss();
    }
}
