package brinoria.tamil.leaders.celebrities.history;

import android.app.Dialog;
import android.view.View;

class DismissListener implements View.OnClickListener {
    final ST_Activity activity;
    final Dialog dialog;

    DismissListener(ST_Activity st_Activity, Dialog dialog2) {
        this.activity = st_Activity;
        this.dialog = dialog2;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
