package brinoria.tamil.leaders.celebrities.history.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    RateAppClickListener(MainActivity mainActivity, Dialog dialogRef) {
        activity = mainActivity;
        dialog = dialogRef;
    }

    @Override
    public void onClick(View v) {
        // startActivity throws if nothing handles market URIs; catching that lets the dismiss
        // below still run.
        try {
            String packageName = activity.getPackageName();
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (Exception ex) {
            System.out.println();
        }
        dialog.dismiss();
    }
}
