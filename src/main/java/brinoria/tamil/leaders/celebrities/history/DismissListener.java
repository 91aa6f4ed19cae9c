/*
 * Click handler that only closes the dialog it was given and leaves the activity untouched.
 */
package brinoria.tamil.leaders.celebrities.history;

import android.app.Dialog;
import android.view.View;

class DismissListener implements View.OnClickListener {
    final ST_Activity activity;
    final Dialog dialog;

    DismissListener(ST_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
