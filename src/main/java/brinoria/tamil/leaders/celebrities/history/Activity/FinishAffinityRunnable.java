/*
 * Runnable that finishes the activity and the activities below it in its task that share its
 * affinity, then dismisses the dialog; a failure while dismissing is printed rather than thrown.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.app.Dialog;

class FinishAffinityRunnable implements Runnable {
    final MainActivity activity;
    final Dialog dialog;

    FinishAffinityRunnable(MainActivity activityRef, Dialog dialogRef) {
        activity = activityRef;
        dialog = dialogRef;
    }

    @Override
    public void run() {
        activity.finishAffinity();
        try {
            dialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
