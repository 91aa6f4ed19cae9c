/*
 * On click, dismisses the activity's popup window first and then opens its font size dialog, in
 * that order.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class LeadersDismissListener implements View.OnClickListener {
    final All_Leaders leaders;

    LeadersDismissListener(All_Leaders leaders) {
        this.leaders = leaders;
    }

    @Override
    public void onClick(View v) {
        leaders.popupWindow.dismiss();
        leaders.showFontSizeDialog();
    }
}
