/*
 * Sends the back arrow through SearchActivity.onBackPressed, so any back handling the activity
 * defines runs before it closes.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class SearchBackListener implements View.OnClickListener {
    final SearchActivity activity;
    SearchBackListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
