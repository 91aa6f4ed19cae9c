/*
 * Passes IronSource interstitial callbacks on to the main activity. The two callbacks that touch
 * the UI post a Runnable through runOnUiThread, so the activity methods run on the UI thread
 * whatever thread the SDK calls from. A load failure requests a new ad, and a close shows the exit
 * dialog. Ready and show-failed only print.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

class IronSourceInterstitialListener implements InterstitialListener {
    final MainActivity activity;

    IronSourceInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdReady() {

        System.out.println("======check inter-IronSource : onInterstitialAdReady");


    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {

        System.out.println("======check inter-IronSource : onInterstitialAdLoadFailed -" + error.toString());
        // Each failed load triggers a fresh load request on the UI thread through
        // AdFailedRunnable.
        activity.runOnUiThread(new AdFailedRunnable(this));


    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdClicked() {

    }

    @Override
    public void onInterstitialAdClosed() {
        // When the ad closes, AdClosedRunnable opens the activity's exit dialog.
        activity.runOnUiThread(new AdClosedRunnable(this));

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {

        System.out.println("======check inter-IronSource : onInterstitialAdShowFailed -" + error.toString());


    }
}
