/*
 * When the attached dialog is dismissed, continues the exit flow with the first option available:
 * an IronSource interstitial, then a loaded AdMob interstitial, then the exit dialog itself.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.content.DialogInterface;

import com.ironsource.mediationsdk.IronSource;

class ExitDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    ExitDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only a stored choice of 1 continues the flow; any other value means nothing further is
        // shown after dismissal.
        if (activity.rateChoiceMade == 1) {
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial("App_Exit_Ins");
            } else if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
            } else {
                activity.showExitDialog();
            }
        }
    }
}
