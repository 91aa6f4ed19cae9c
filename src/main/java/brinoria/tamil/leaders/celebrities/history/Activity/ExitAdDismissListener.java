/*
 * Reacts to a dialog being dismissed by trying exit ads in order of preference: an IronSource
 * interstitial, then the activity's own interstitialAd if it is loaded, then the activity's exit
 * dialog as the fallback.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.content.DialogInterface;


import com.ironsource.mediationsdk.IronSource;

class ExitAdDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    ExitAdDismissListener(MainActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Any nonzero choice skips all three.
        if (activity.rateChoiceMade == 0) {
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
