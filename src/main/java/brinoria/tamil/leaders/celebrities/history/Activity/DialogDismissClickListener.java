/*
 * Click handler that first dismisses its dialog and then shows the reader activity's interstitial
 * ad.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final All_Leaders leaders;
    final Dialog dialog;

    DialogDismissClickListener(All_Leaders leaders, Dialog dialog) {
        this.leaders = leaders;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        leaders.interstitialAd.show();
    }
}
