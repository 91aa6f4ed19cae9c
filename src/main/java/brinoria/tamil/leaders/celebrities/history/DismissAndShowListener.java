/*
 * When clicked, closes the dialog first and then shows the activity's interstitial ad, so the ad
 * appears after the dialog is gone.
 */
package brinoria.tamil.leaders.celebrities.history;

import android.app.Dialog;
import android.view.View;

class DismissAndShowListener implements View.OnClickListener {
    final ST_Activity activity;
    final Dialog dialog;

    DismissAndShowListener(ST_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.interstitialAd.show();
    }
}
