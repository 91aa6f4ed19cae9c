/*
 * Click handler that dismisses the popup window All_Leaders holds at click time, then opens its
 * line-spacing dialog.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
    final All_Leaders leaders;

    DismissPopupClickListener(All_Leaders leadersRef) {
        leaders = leadersRef;
    }

    @Override
    public void onClick(View v) {
        leaders.popupWindow.dismiss();
        leaders.showLineSpacingDialog();
    }
}
