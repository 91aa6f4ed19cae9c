/*
 * Receives the Firebase instance ID token, stores it in slot 0 of the shared array, and starts
 * TokenSyncTask with it.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

class TokenSuccessListener implements OnSuccessListener<InstanceIdResult> {
    final MainActivity activity;
    final String[] tokenHolder;

    TokenSuccessListener(MainActivity activity, String[] tokens) {
        this.activity = activity;
        this.tokenHolder = tokens;
    }

    @Override
    public void onSuccess(InstanceIdResult result) {
        // The caller holds the same array, so it can read the token set inside this callback.
        tokenHolder[0] = result.getToken();
        activity.new TokenSyncTask().execute(new String[]{tokenHolder[0]});
    }
}
