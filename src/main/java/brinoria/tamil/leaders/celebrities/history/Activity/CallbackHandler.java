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
        EmptyRunnable emptyRunnable = new EmptyRunnable(CallbackHandler.this);
        owner.activity.runOnUiThread(emptyRunnable);
    }
}
