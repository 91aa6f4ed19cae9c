/*
 * Click handler for a dialog's cancel button: it only dismisses the dialog, leaving the fragment's
 * rows, menu and selection state unchanged.
 */
package brinoria.tamil.leaders.celebrities.history;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Noti_Fragment fragment;

    CancelClickListener(Noti_Fragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
