/*
 * Opens category 7 through MainActivity.openCategory, labelled with the text cardTitle6 shows at
 * the moment of the click.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class MainMenu7ClickListener implements View.OnClickListener{
    final MainActivity activity;
    MainMenu7ClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        activity.openCategory(7, activity.cardTitle6.getText().toString());
    }
}
