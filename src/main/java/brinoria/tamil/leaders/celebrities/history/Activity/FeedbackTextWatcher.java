/*
 * Attached as a TextWatcher to a feedback EditText; only the after-edit callback acts, and it runs
 * on every change, including deletions and programmatic setText calls.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class FeedbackTextWatcher implements TextWatcher {
    final MainActivity activity;
    final EditText feedbackEdit;

    FeedbackTextWatcher(MainActivity activity, EditText feedbackEdit) {
        this.activity = activity;
        this.feedbackEdit = feedbackEdit;
    }

    /**
     * TextWatcher requires all three callbacks, so these two stay empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
    }

    // clears an earlier error mark once the user types
    @Override
    public void afterTextChanged(Editable editable) {
        // Passing null removes both the error icon and its message, and has no visible effect when
        // no error is set.
        feedbackEdit.setError(null);
    }
}
