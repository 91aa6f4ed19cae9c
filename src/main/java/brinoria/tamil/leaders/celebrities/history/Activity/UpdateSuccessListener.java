/*
 * Reacts to the Play Core app update info by starting an update flow through MainActivity's
 * appUpdateManager when both checks pass; otherwise it does nothing.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

class UpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    final MainActivity activity;
    UpdateSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Both conditions must hold; the value 1 tested with isUpdateTypeAllowed is the same
        // update type requested on the next line, and 200 is the request code the activity gets
        // back in its result callback.
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, 200);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
