/*
 * Switch listener that keeps the mode icon and the stored "night_mode" preference in step with the
 * switch. When checked it shows the night icon and stores 1; when unchecked it shows the day icon
 * and stores 0.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.widget.CompoundButton;
import android.widget.ImageView;

import brinoria.tamil.leaders.celebrities.history.R;

class NightModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivity activity;
    final ImageView toggleIcon;

    NightModeSwitchListener(MainActivity activityRef, ImageView icon) {
        activity = activityRef;
        toggleIcon = icon;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This also fires when setChecked changes the state in code, not only on user taps.
        if (isChecked) {
            toggleIcon.setImageResource(R.drawable.nightmode_icon);
            MainActivity.prefs.putInt(activity.getApplicationContext(), "night_mode", 1);
        } else {
            toggleIcon.setImageResource(R.drawable.daymode_icon);
            MainActivity.prefs.putInt(activity.getApplicationContext(), "night_mode", 0);
        }
    }
}
