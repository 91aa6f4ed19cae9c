/*
 * Swallows long presses: onLongClick does nothing but return true, which marks each long press as
 * already handled.
 */
package brinoria.tamil.leaders.celebrities.history;

import android.view.View;

class NoOpLongClickListener implements View.OnLongClickListener {
    final ST_Activity activity;

    NoOpLongClickListener(ST_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
