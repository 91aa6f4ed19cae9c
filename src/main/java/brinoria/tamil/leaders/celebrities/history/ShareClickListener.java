/*
 * Builds the share text from the activity's title and its HTML message, converted to plain text
 * and formatted by ShareTextFormatter. It then shows a dialog listing the apps from
 * getShareTargets; if that list is null, the dialog still opens but has no items and no click
 * handler.
 */
package brinoria.tamil.leaders.celebrities.history;

import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.widget.ListView;

class ShareClickListener implements View.OnClickListener {
    final ST_Activity activity;

    ShareClickListener(ST_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String s = Html.fromHtml(this.activity.message).toString();
        String shareText = this.activity.title + "\n" + ShareTextFormatter.format(0, s);
        Dialog shareDialog = new Dialog(this.activity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        shareDialog.setContentView(R.layout.share_dialog);
        ListView listView = shareDialog.findViewById(R.id.share_list);
        activity.shareApps = activity.getShareTargets();
        if (activity.shareApps != null) {
            listView.setAdapter(new ShareAppAdapter(activity, activity.pm, activity.shareApps));
            listView.setOnItemClickListener(new ShareTargetClickListener(this, shareText, shareDialog));
        }
        shareDialog.show();
    }
}
