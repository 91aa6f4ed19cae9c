/*
 * Opens category 8 through MainActivity.openCategory, labelled with the text cardTitle8 shows at
 * the moment of the click.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class MainMenu8ClickListener implements View.OnClickListener{
    final MainActivity activity;
    MainMenu8ClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        activity.openCategory(8, activity.cardTitle8.getText().toString());
    }
}
