/*
 * Swallows long presses: returning true marks each long click as handled, so no later long-click
 * handling or context menu runs.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class ConsumeLongClickListener implements View.OnLongClickListener {
    final All_Leaders.LeaderPagerAdapter parent;

    ConsumeLongClickListener(All_Leaders.LeaderPagerAdapter parent) {
        this.parent = parent;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
