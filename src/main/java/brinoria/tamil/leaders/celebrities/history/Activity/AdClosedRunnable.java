/*
 * Runs on the UI thread after an IronSource interstitial closes, and shows the main activity's
 * exit dialog.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

class AdClosedRunnable implements Runnable {
    final IronSourceInterstitialListener owner;

    AdClosedRunnable(IronSourceInterstitialListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showExitDialog();
    }
}
