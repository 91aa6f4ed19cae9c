package brinoria.tamil.leaders.celebrities.history.Activity;

import android.content.DialogInterface;

class ExitDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    ExitDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.unusedCount == 1) {
            if (c.d.c.W.a()) {
                c.d.c.W.a("App_Exit_Ins");
            } else if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
            } else {
                activity.showExitDialog();
            }
        }
    }
}
