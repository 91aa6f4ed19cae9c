/*
 * Opens the URL held in the clicked view's own tag in a viewing app when a network is available,
 * and otherwise shows a centred Tamil toast, so one instance can serve many views.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import brinoria.tamil.leaders.celebrities.history.AppUtils;

class TagLinkClickListener implements View.OnClickListener {
   final LeadersCategory.LeaderAdapter adapter;
   final Context context;
   TagLinkClickListener(final LeadersCategory.LeaderAdapter adapter, final Context context) {
     this.adapter = adapter;
     this.context = context;
   }
   
    @Override
    public void onClick(View view) {
            if (AppUtils.isNetworkAvailable(context)) {
// The tag must be a non-null URL string set before the click, since toString() on a missing tag
// throws a NullPointerException.
context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(view.getTag().toString())));
            } else {
                AppUtils.showCenteredToast(context, "இணையதள சேவையை சரிபார்க்கவும் ");

            } }
}
