/*
 * Click handler that only dismisses the dialog it was built with. Unlike the dialog handler that
 * also shows an interstitial, it shows no ad.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final All_Leaders leaders;
    final Dialog dialog;

    DismissClickListener(All_Leaders leaders, Dialog dialog) {
        this.leaders = leaders;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
