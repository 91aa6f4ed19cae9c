/*
 * Seek-bar listener that turns the bar position into a line-spacing value and saves it on every
 * change; starting or stopping a drag does nothing.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.widget.SeekBar;
import android.widget.TextView;

class LineSpacingSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final MainActivity activity;
    final TextView valueLabel;

    LineSpacingSeekBarListener(MainActivity activityRef, TextView textView) {
        activity = activityRef;
        valueLabel = textView;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The shown value is offset by 26, so progress 0 shows 26 and progress 10 shows 36.
        valueLabel.setText("" + (progress + 26));
        MainActivity.prefs.putInt(activity, "linesizewebview", Integer.parseInt(valueLabel.getText().toString()));
        // The raw progress is saved too, recovered as the label minus 26, so progress 10 stores 36
        // and 10.
        MainActivity.prefs.putInt(activity, "seekprogressline", Integer.parseInt(valueLabel.getText().toString()) - 26);
    }
}
