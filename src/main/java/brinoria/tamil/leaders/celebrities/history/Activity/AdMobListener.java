/*
 * Listens to an interstitial ad's lifecycle: closing the ad opens the activity's exit dialog,
 * while a load success or failure is only printed to standard output.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import com.google.android.gms.ads.AdListener;

class AdMobListener extends AdListener {
    final MainActivity activity;

    AdMobListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // The exit dialog is shown after the ad is closed, so the user still reaches the exit
        // prompt.
        activity.showExitDialog();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        System.out.println("======check inter-addManager : onAdFailedToLoad -" + errorCode + "");
    }

    @Override
    public void onAdLoaded() {
        System.out.println("======check inter-addManager : onAdLoaded");
        super.onAdLoaded();
    }
}
