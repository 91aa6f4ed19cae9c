/*
 * Builds and shows a share dialog on click. It refreshes the activity's list of share apps, fills
 * the dialog's list view from it, and hands item taps to a listener that shares and closes the
 * dialog.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import brinoria.tamil.leaders.celebrities.history.R;

class ShareDialogClickListener implements View.OnClickListener {
    final All_Leaders.LeaderPagerAdapter parent;

    ShareDialogClickListener(All_Leaders.LeaderPagerAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        final Dialog d = new Dialog(parent.outer, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        d.setContentView(R.layout.share_dialog);
        ListView shareListView = d.findViewById(R.id.share_list);
        // The list is fetched again on every click and stored on the activity, where the item
        // listener later reads it.
        parent.outer.shareApps = parent.outer.getShareApps();
        // With a null list the dialog still shows, but its list has no adapter and no item
        // listener.
        if (parent.outer.shareApps != null) {
            shareListView.setAdapter(parent.outer.new ShareAppAdapter());
            shareListView.setOnItemClickListener(new ShareItemClickListener(this, d));
        }
        d.show();
    }
}
