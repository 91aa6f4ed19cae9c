/*
 * Click handler that closes the held dialog and then opens MainActivity's line-spacing dialog, so
 * the new dialog replaces the old one instead of stacking on it.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissActionClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    DialogDismissActionClickListener(MainActivity activityRef, Dialog dialogRef) {
        activity = activityRef;
        dialog = dialogRef;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.showLineSpacingDialog();
    }
}
