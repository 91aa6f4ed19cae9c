/*
 * Finishes database setup on the main thread: it closes the progress dialog, loads today's leader,
 * and then records that the move ran.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import brinoria.tamil.leaders.celebrities.history.AppUtils;

class DbMoveRunnable implements Runnable {
    final DbHandler owner;

    DbMoveRunnable(DbHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            AppUtils.progressDialog.dismiss();
            owner.activity.loadTodayLeader();
            // The key includes the version code, so the flag applies to each version. Because this
            // put comes last, any throw above leaves the flag unwritten.
            MainActivity.prefs.putInt(owner.activity, "DB_MOVE" + AppUtils.getVersionCode(owner.activity), 1);
        } catch (Exception xx) {
            System.out.println(xx.getMessage());
        }
    }
}
