/*
 * Handles completion of a Firebase Remote Config fetch. On success it stores the value given at
 * construction under remoteConfig and activates the fetched values. On failure it stores 1.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class RemoteConfigListener implements OnCompleteListener<Void> {
    final MainActivity activity;
    final String remoteValue;

    RemoteConfigListener(MainActivity activity, String remoteValue) {
        this.activity = activity;
        this.remoteValue = remoteValue;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            // The stored value is the string passed to the constructor, not one read from this
            // fetch. A non-numeric string throws NumberFormatException here.
            MainActivity.prefs.putInt(activity.getApplicationContext(), "remoteConfig", Integer.parseInt(remoteValue));
            activity.remoteConfig.activateFetched();
        } else {
            MainActivity.prefs.putInt(activity.getApplicationContext(), "remoteConfig", 1);
        }
    }
}
