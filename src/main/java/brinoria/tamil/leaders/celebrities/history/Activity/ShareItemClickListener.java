/*
 * When a row in the share dialog is tapped, shares the leader through the app at that position,
 * then dismisses the dialog it was built with.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareDialogClickListener owner;
    final Dialog dialog;

    ShareItemClickListener(ShareDialogClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        All_Leaders outer = owner.parent.outer;
        // The position indexes the shareApps list that was stored just before the adapter was set.
        outer.shareLeader(outer.shareApps.get(position));
        dialog.dismiss();
    }
}
