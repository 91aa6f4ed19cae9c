/*
 * Handles banner ad callbacks from the Facebook Audience Network SDK. Errors are only printed. A
 * successful load records "addloded" as 1 in the shared prefs store and then asks MainActivity to
 * show the banner inside the held layout. Clicks and impressions are ignored.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class BannerAdListener implements AdListener {
    final MainActivity activity;
    final LinearLayout layout;

    BannerAdListener(MainActivity activityRef, LinearLayout linearLayout) {
        activity = activityRef;
        layout = linearLayout;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The message and the numeric code are printed on separate lines, and nothing here retries
        // the load.
        System.out.println("----loadBanner onError:" + adError.getErrorMessage());
        System.out.println("----loadBanner onError:" + adError.getErrorCode());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        System.out.println("----loadBanner onAdLoaded:");
        MainActivity.prefs.putInt(activity.getApplicationContext(), "addloded", 1);
        MainActivity.showBannerAd(activity, layout);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
