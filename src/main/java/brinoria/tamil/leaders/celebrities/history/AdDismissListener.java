/*
 * Reacts to an interstitial ad closing by finishing the host ST_Activity and, when its stored
 * "Noti_add" value is 1, opening MainActivity in its place; the other ad callbacks do nothing.
 */
package brinoria.tamil.leaders.celebrities.history;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import brinoria.tamil.leaders.celebrities.history.Activity.MainActivity;

class AdDismissListener implements InterstitialAdListener {
    final ST_Activity activity;

    AdDismissListener(ST_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        System.out.println("Ad ad dismis");
        // Only a stored value of exactly 1 leads to MainActivity; any other value just closes the
        // screen.
        if(activity.settings.getInt(activity,"Noti_add")==1)
        {
            Intent intent = new Intent(activity, MainActivity.class);
            // finish() only schedules the close, so startActivity on the next line still runs from
            // this activity.
            activity.finish();
            activity.startActivity(intent);
        }
        else {
            activity.finish();
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
