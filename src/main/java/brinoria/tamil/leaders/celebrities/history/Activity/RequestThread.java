/*
 * Sends the feedback and email text read from SubmitClickListener's fields through the activity,
 * off the UI thread.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.os.Handler;

class RequestThread extends Thread {
    final SubmitClickListener owner;
    final Handler handler;

    RequestThread(SubmitClickListener owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            owner.activity.sendFeedback(owner.feedbackInput.getText().toString(), owner.emailInput.getText().toString());
        } catch (Exception x) {
            x.printStackTrace();
        }
        // This is reached even when sending threw, so the handler always gets its completion
        // message.
        handler.sendEmptyMessage(0);
    }
}
