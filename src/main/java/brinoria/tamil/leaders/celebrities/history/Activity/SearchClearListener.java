/*
 * When tapped, empties the search field of SearchActivity and sets the clear button's background
 * back to the cross drawable.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

import brinoria.tamil.leaders.celebrities.history.R;

class SearchClearListener implements View.OnClickListener{
    final SearchActivity activity;

    SearchClearListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchEdit.setText("");
        // Runs after the text is cleared, so the button shows the cross drawable again.
        activity.clearButton.setBackgroundResource(R.drawable.cross);
    }
}
