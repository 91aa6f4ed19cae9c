/*
 * Receives a Firebase instance ID result, stores its token in the caller's one-element array so
 * the caller can read it afterwards, and starts the activity's DeviceSyncTask with that token.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

class TokenSuccessListener2 implements OnSuccessListener<InstanceIdResult> {
    final MainActivity activity;
    final String[] tokenHolder;

    TokenSuccessListener2(MainActivity activity, String[] tokenHolder) {
        this.activity = activity;
        this.tokenHolder = tokenHolder;
    }

    @Override
    public void onSuccess(InstanceIdResult result) {
        tokenHolder[0] = result.getToken();
        activity.new DeviceSyncTask().execute(tokenHolder[0]);
    }
}
