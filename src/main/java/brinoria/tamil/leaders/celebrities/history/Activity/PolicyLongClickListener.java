/*
 * Returns true so long presses on the policy WebView are consumed and no default long-press action
 * runs.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class PolicyLongClickListener implements View.OnLongClickListener {
    final Main_Policy policy;
    PolicyLongClickListener(Main_Policy policy) {
        this.policy = policy;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
