/*
 * Listens to a Facebook Audience Network interstitial on the leaders screen. Dismissal is the only
 * callback with an effect, and it finishes the activity; a load only prints a line.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookInterstitialListener implements InterstitialAdListener {
    final All_Leaders leaders;

    FacebookInterstitialListener(All_Leaders leaders) {
        this.leaders = leaders;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        System.out.println("Ad ad dismis");
        // The screen closes when the user closes the ad, not when the ad is shown.
        leaders.finish();
    }

    /**
     * Nothing happens on an error, so this listener never finishes the activity in that case.
     */
    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

        System.out.println("------xxx onAdLoaded :");

    }

    @Override
    public void onAdClicked(Ad ad) {


    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }


}
