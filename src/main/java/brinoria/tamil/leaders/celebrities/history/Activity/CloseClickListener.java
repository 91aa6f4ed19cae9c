/*
 * Handles the close button: it dismisses the popup if one is flagged open, and otherwise acts like
 * the back key.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final All_Leaders leaders;

    CloseClickListener(All_Leaders leaders) {
        this.leaders = leaders;
    }

    @Override
    public void onClick(View view) {
        // Only the value 1 counts as open. Resetting it to 0 makes the next click go back instead.
        if (leaders.popupOpen == 1) {
            leaders.popupWindow.dismiss();
            leaders.popupOpen = 0;
        } else {
            leaders.onBackPressed();
        }
    }
}
