/*
 * Click handler that dismisses the held dialog before asking MainActivity to show its font-size
 * dialog, swapping one dialog for the other.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissOpenClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    DialogDismissOpenClickListener(MainActivity activityRef, Dialog dialogRef) {
        activity = activityRef;
        dialog = dialogRef;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.showFontSizeDialog();
    }
}
