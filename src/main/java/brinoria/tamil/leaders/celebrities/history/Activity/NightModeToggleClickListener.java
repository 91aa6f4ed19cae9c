/*
 * Click handler that flips the stored "night_mode" value between 0 and 1 and updates the icon and
 * switch to match. Any stored value other than 0 counts as night mode and is flipped to day.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import brinoria.tamil.leaders.celebrities.history.R;

class NightModeToggleClickListener implements View.OnClickListener {
    final MainActivity activity;
    final ImageView modeIcon;
    final Switch modeSwitch;

    NightModeToggleClickListener(MainActivity activityRef, ImageView icon, Switch sw) {
        activity = activityRef;
        modeIcon = icon;
        modeSwitch = sw;
    }

    @Override
    public void onClick(View v) {
        // The current state is read from prefs, not from the switch, so the stored value decides
        // which way the toggle goes.
        if (MainActivity.prefs.getInt(activity.getApplicationContext(), "night_mode") == 0) {
            modeIcon.setImageResource(R.drawable.nightmode_icon);
            MainActivity.prefs.putInt(activity.getApplicationContext(), "night_mode", 1);
            // setChecked runs after the preference write, so a checked-change listener on this
            // switch sees the updated value.
            modeSwitch.setChecked(true);
        } else {
            modeIcon.setImageResource(R.drawable.daymode_icon);
            MainActivity.prefs.putInt(activity.getApplicationContext(), "night_mode", 0);
            modeSwitch.setChecked(false);
        }
    }
}
