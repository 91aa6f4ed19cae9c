/*
 * Reacts to the night-mode switch by setting the icon, storing night_mode as 1 or 0, and
 * rebuilding the pager adapter. The two branches differ only in the icon and the stored value.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.widget.CompoundButton;
import android.widget.ImageView;

import brinoria.tamil.leaders.celebrities.history.R;

class NightModeCheckListener implements CompoundButton.OnCheckedChangeListener{
    final All_Leaders leaders;
    final ImageView iconView;

    NightModeCheckListener(All_Leaders leaders, ImageView view){
        this.leaders = leaders;
        this.iconView = view;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            iconView.setImageResource(R.drawable.nightmode_icon);
            // ThemeToggleClickListener reads this same stored flag, so the switch and the toggle
            // button agree on the mode.
            leaders.settings.putInt(leaders.getApplicationContext(), "night_mode", 1);
            leaders.pagerAdapter = leaders.new LeaderPagerAdapter();
            leaders.imagePager.setAdapter(leaders.pagerAdapter);
            // setAdapter leaves the pager at the first page, so the current index is restored
            // here.
            leaders.imagePager.setCurrentItem(leaders.currentIndex);
        } else {
            iconView.setImageResource(R.drawable.daymode_icon);
            leaders.settings.putInt(leaders.getApplicationContext(), "night_mode", 0);
            leaders.pagerAdapter = leaders.new LeaderPagerAdapter();
            leaders.imagePager.setAdapter(leaders.pagerAdapter);
            leaders.imagePager.setCurrentItem(leaders.currentIndex);
        }

    }
}
