/*
 * Toggles the reader between day and night mode from a popup button. It reads the stored
 * night_mode flag rather than the switch, flips it, and updates the icon and the popup's switch.
 * It then rebuilds the pager adapter at the current page and closes the popup one second later.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import brinoria.tamil.leaders.celebrities.history.R;

class ThemeToggleClickListener implements View.OnClickListener{
    final All_Leaders leaders;
    final ImageView iconView;
    final Switch nightSwitch;

    ThemeToggleClickListener(All_Leaders leaders, ImageView view, Switch nightSwitch){
        this.leaders = leaders;
        this.iconView = view;
        this.nightSwitch = nightSwitch;
    }
    @Override
    public void onClick(final View view) {
        // Any stored value other than 0 counts as night mode, so this click switches to day.
        if (leaders.settings.getInt(leaders.getApplicationContext(), "night_mode") == 0) {
            iconView.setImageResource(R.drawable.nightmode_icon);
            leaders.settings.putInt(leaders.getApplicationContext(), "night_mode", 1);
            // setChecked keeps the switch in line with the stored flag. If a checked-change
            // listener is attached, that listener runs too.
            nightSwitch.setChecked(true);
            leaders.pagerAdapter = leaders.new LeaderPagerAdapter();
            leaders.imagePager.setAdapter(leaders.pagerAdapter);
            leaders.imagePager.setCurrentItem(leaders.currentIndex);
            // Looper.myLooper() is the clicking thread's looper, so the popup is dismissed on that
            // thread after 1000 ms.
            new Handler(Looper.myLooper()).postDelayed(new NightDismissRunnable(this), 1000);
        } else {
            iconView.setImageResource(R.drawable.daymode_icon);
            leaders.settings.putInt(leaders.getApplicationContext(), "night_mode", 0);
            nightSwitch.setChecked(false);
            leaders.pagerAdapter = leaders.new LeaderPagerAdapter();
            leaders.imagePager.setAdapter(leaders.pagerAdapter);
            leaders.imagePager.setCurrentItem(leaders.currentIndex);
            new Handler(Looper.myLooper()).postDelayed(new DayDismissRunnable(this), 1000);
        }

    }
}
