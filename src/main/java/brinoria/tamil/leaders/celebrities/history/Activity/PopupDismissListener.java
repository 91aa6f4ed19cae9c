/*
 * Dismiss listener for All_Leaders' popup that posts a ResetFlagRunnable on the calling thread's
 * looper, clearing the popupOpen flag 100 ms after the popup closes.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final All_Leaders leaders;

    PopupDismissListener(All_Leaders leadersRef) {
        leaders = leadersRef;
    }

    @Override
    public void onDismiss() {
        // clear the popup flag shortly after the popup closes
        new Handler(Looper.myLooper()).postDelayed(new ResetFlagRunnable(this), 100);
    }
}
