/*
 * Applies the line-size setting from a seek bar. It maps progress to a size, stores both values,
 * and rebuilds the pager adapter so the pages are created again with the new size.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

class LineSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final All_Leaders leaders;
    final TextView valueLabel;

    LineSizeSeekListener(All_Leaders leaders, TextView label) {
        this.leaders = leaders;
        this.valueLabel = label;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This runs on every progress step, including each step of a drag, so the toast and the
        // rebuild repeat for each step.
        Toast.makeText(leaders, "காத்திருக்கவும்...", Toast.LENGTH_SHORT).show();
        // The size is progress plus 26. For example, progress 0 gives 26 and progress 10 gives 36.
        valueLabel.setText((progress + 26) + "");
        leaders.settings.putInt(leaders, "linesizewebview", Integer.parseInt(valueLabel.getText().toString()));
        // The label minus 26 gives back the raw progress, for example 36 - 26 = 10.
        leaders.settings.putInt(leaders, "seekprogressline", Integer.parseInt(valueLabel.getText().toString()) - 26);
        // A new adapter makes the pager recreate its pages. setCurrentItem then returns to the
        // page being read, because setAdapter leaves the pager at the first page.
        leaders.pagerAdapter = leaders.new LeaderPagerAdapter();
        leaders.imagePager.setAdapter(leaders.pagerAdapter);
        leaders.imagePager.setCurrentItem(leaders.currentIndex);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
