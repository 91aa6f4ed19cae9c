/*
 * Handles declining to rate: it stores the same ratecheckval flag as a finished rating and marks
 * the choice on the activity. It then swaps the rating dialog for the second dialog passed in.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.app.Dialog;
import android.view.View;

class RateNeverClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;
    final Dialog confirmDialog;

    RateNeverClickListener(MainActivity activityRef, Dialog rateDialog, Dialog exitDialog) {
        activity = activityRef;
        dialog = rateDialog;
        confirmDialog = exitDialog;
    }

    @Override
    public void onClick(View v) {
        activity.rateChoiceMade = 1;
        activity.prefsEditor.putInt("ratecheckval", 1).commit();
        dialog.dismiss();
        confirmDialog.show();
    }
}
