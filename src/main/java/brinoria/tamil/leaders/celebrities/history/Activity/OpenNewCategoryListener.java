/*
 * Launches the New_category screen from MainActivity when the attached view is clicked.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.content.Intent;
import android.view.View;

class OpenNewCategoryListener implements View.OnClickListener{
    final MainActivity activity;
    OpenNewCategoryListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, New_category.class);
        // setFlags replaces any flags already on the intent, leaving only FLAG_ACTIVITY_NEW_TASK,
        // which asks Android to start the screen as a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
