/*
 * Runs a leader search on every edit of the search field. When the field is cleared, it hides both
 * the result list and the empty message.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        activity.searchText = activity.searchEdit.getText().toString();
        // Even a single character triggers a full database query.
        if (activity.searchEdit.getText().toString().length() >= 1) {
            activity.searchLeaders(activity.searchEdit.getText().toString());
        } else {
            // An empty field shows neither results nor the no-match text.
            activity.resultList.setVisibility(View.GONE);
            activity.emptyMessage.setVisibility(View.GONE);
        }
    }
}
