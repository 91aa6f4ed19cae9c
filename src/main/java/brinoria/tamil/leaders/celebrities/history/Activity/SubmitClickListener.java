/*
 * Handles the feedback dialog's submit button. Empty feedback gets a toast and stops there. With a
 * network connection, the text is sent on a RequestThread whose completion goes to a
 * CallbackHandler. At the same time the keyboard is hidden, a toast is shown and the dialog is
 * dismissed.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import brinoria.tamil.leaders.celebrities.history.AppUtils;

class SubmitClickListener implements View.OnClickListener {
    final MainActivity activity;
    final EditText feedbackInput;
    final EditText emailInput;
    final Button submitButton;

    SubmitClickListener(MainActivity activity, EditText feedbackInput, EditText emailInput, Button submitButton) {
        this.activity = activity;
        this.feedbackInput = feedbackInput;
        this.emailInput = emailInput;
        this.submitButton = submitButton;
    }

    @Override
    public void onClick(View v) {
        // Only emptiness is checked, so whitespace-only feedback and an empty email still pass.
        if (feedbackInput.getText().toString().length() == 0) {
            AppUtils.showToast(activity, "கருத்துக்களை பதிவிடவும், நன்றி");
            return;
        }
        if (AppUtils.isNetworkAvailable(activity)) {
            // CallbackHandler is built here on the UI thread, so it takes that thread's Looper.
            new RequestThread(this, new CallbackHandler(this)).start();
            ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(submitButton.getWindowToken(), 0);
            AppUtils.showToast(activity, "தங்களின் கருத்துக்கள் ஏற்கப்பட்டது, நன்றி");
            // Dismissal does not wait for the thread, so the toast appears whatever the send's
            // outcome.
            activity.feedbackDialog.dismiss();
        } else {
            AppUtils.showToast(activity, "இணையதள சேவையை சரிபார்க்கவும்...");
        }
    }
}
