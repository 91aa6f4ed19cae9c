/*
 * Makes a layout visible once an ad has loaded. Clicks, impressions and load errors are ignored,
 * so after a failed load the layout keeps whatever visibility it already had.
 */
package brinoria.tamil.leaders.celebrities.history;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class AdVisibilityListener implements AdListener {
    final ST_Activity activity;
    final LinearLayout layout;

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    AdVisibilityListener(ST_Activity activity, LinearLayout linearLayout) {
        this.activity = activity;
        this.layout = linearLayout;
    }

    public void onAdLoaded(Ad ad) {
        this.layout.setVisibility(View.VISIBLE);
    }

    public void onError(Ad ad, AdError adError) {
    }
}
