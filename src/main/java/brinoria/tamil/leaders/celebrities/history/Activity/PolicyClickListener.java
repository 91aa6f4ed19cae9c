/*
 * Click handler that opens the Main_Policy screen only when AppUtils reports a network connection.
 * Otherwise it shows a short Tamil toast and stays on the current screen.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import brinoria.tamil.leaders.celebrities.history.AppUtils;

class PolicyClickListener implements View.OnClickListener {
    final MainActivity activity;

    PolicyClickListener(MainActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNetworkAvailable(activity)) {
            activity.startActivity(new Intent(activity, Main_Policy.class));
        } else {
            Toast.makeText(activity, "இணையதள சேவையை சரிபார்க்கவும்...",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
