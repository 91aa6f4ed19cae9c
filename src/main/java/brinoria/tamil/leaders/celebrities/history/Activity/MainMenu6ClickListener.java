/*
 * Opens category 6 through MainActivity.openCategory, labelled with the text cardTitle7 shows at
 * the moment of the click.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class MainMenu6ClickListener implements View.OnClickListener {
    final MainActivity activity;
    MainMenu6ClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        activity.openCategory(6, activity.cardTitle7.getText().toString());
    }
}
