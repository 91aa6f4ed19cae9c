/*
 * A broadcast receiver that asks MainActivity to refresh its notification badge on every broadcast
 * it gets, whatever the intent's action or extras.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RegistrationReceiver extends BroadcastReceiver {
    final MainActivity activity;

    RegistrationReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.updateNotificationBadge();
    }
}
