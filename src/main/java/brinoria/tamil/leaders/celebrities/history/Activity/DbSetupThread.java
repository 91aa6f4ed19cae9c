/*
 * Prepares the bundled database off the main thread by creating it, opening it and closing it. It
 * then signals the handler with message 0.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.os.Handler;

import brinoria.tamil.leaders.celebrities.history.db.DataAdapter;

class DbSetupThread extends Thread {
    final MainActivity activity;
    final Handler handler;

    DbSetupThread(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        DataAdapter dataAdapter = new DataAdapter(activity);
        dataAdapter.createDataBase();
        dataAdapter.openDataBase();
        dataAdapter.close();
        // This message is sent only after close(), so whatever the handler does for message 0 runs
        // once the database is already in place.
        handler.sendEmptyMessage(0);
    }
}
