/*
 * Runs on a caller-chosen Looper and forwards each received message, whatever it holds, as a
 * DbMoveRunnable run on the activity's UI thread.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DbHandler extends Handler {
    final MainActivity activity;

    DbHandler(MainActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.runOnUiThread(new DbMoveRunnable(this));
    }
}
