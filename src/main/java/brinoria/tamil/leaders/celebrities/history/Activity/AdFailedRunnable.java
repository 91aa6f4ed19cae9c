/*
 * Runs on the UI thread after an IronSource interstitial fails to load, and asks the main activity
 * to load another one.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

class AdFailedRunnable implements Runnable {
    final IronSourceInterstitialListener owner;

    AdFailedRunnable(IronSourceInterstitialListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loadInterstitialAd();
    }
}
