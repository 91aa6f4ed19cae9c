/*
 * Opens the URL stored in the given RelativeLayout's tag in a viewing app when AppUtils reports a
 * network, and otherwise shows a centred Tamil toast; the clicked view is ignored.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import brinoria.tamil.leaders.celebrities.history.AppUtils;

class LinkClickListener implements View.OnClickListener {
    final LeadersCategory.LeaderAdapter adapter;
    final Context context;
    final RelativeLayout layout;
    LinkClickListener(final LeadersCategory.LeaderAdapter adapter, final Context context,
                      final RelativeLayout layout) {
        this.adapter = adapter;
        this.context = context;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isNetworkAvailable(context)) {
            // The tag is read at click time through toString(), so it must already hold a non-null
            // URL string, or a NullPointerException follows.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(layout.getTag().toString())));
        } else {
            AppUtils.showCenteredToast(context, "இணையதள சேவையை சரிபார்க்கவும் ");

        }
    }
}
