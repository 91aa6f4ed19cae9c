/*
 * Receives RequestThread's completion message and posts an EmptyRunnable, built with this handler,
 * onto the owning activity's UI thread.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.os.Handler;
import android.os.Message;

class CallbackHandler extends Handler {
    final SubmitClickListener owner;

    CallbackHandler(SubmitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.activity.runOnUiThread(new EmptyRunnable(this));
    }
}
