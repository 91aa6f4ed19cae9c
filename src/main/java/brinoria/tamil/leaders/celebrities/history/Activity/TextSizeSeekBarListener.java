/*
 * Seek-bar listener that turns the bar position into a text-size value and saves it on every
 * change; starting or stopping a drag does nothing.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.widget.SeekBar;
import android.widget.TextView;

class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final MainActivity activity;
    final TextView valueLabel;

    TextSizeSeekBarListener(MainActivity activityRef, TextView textView) {
        activity = activityRef;
        valueLabel = textView;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The shown value is offset by 15, so progress 0 shows 15 and progress 5 shows 20.
        valueLabel.setText("" + (progress + 15));
        MainActivity.prefs.putInt(activity, "textsizewebview", Integer.parseInt(valueLabel.getText().toString()));
        // The raw progress is saved too, recovered as the label minus 15, so progress 5 stores 20
        // and 5.
        MainActivity.prefs.putInt(activity, "seekprogresssize", Integer.parseInt(valueLabel.getText().toString()) - 15);
    }
}
