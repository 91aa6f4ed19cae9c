/*
 * Sends the prepared text to the app at the tapped position, then closes the dialog. The position
 * indexes activity.shareApps, the same list the adapter was built from just before this listener
 * was made.
 */
package brinoria.tamil.leaders.celebrities.history;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class ShareTargetClickListener implements AdapterView.OnItemClickListener {
    final ShareClickListener shareClickListener;
    final String shareText;
    final Dialog dialog;

    ShareTargetClickListener(ShareClickListener shareClickListener, String shareText, Dialog dialog) {
        this.shareClickListener = shareClickListener;
        this.shareText = shareText;
        this.dialog = dialog;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int which, long id) {
        ST_Activity activity = shareClickListener.activity;
        activity.shareToApp(activity.shareApps.get(which), this.shareText, "தலைவர்கள் வரலாறு");
        this.dialog.dismiss();
    }
}
