/*
 * Moves the leader pager back one page. ViewPager clamps the index at page 0, where the back
 * button is hidden anyway.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class PrevClickListener implements View.OnClickListener {
    final All_Leaders leaders;

    PrevClickListener(All_Leaders leaders) {
        this.leaders = leaders;
    }

    @Override
    public void onClick(View view) {
        leaders.imagePager.setCurrentItem(leaders.imagePager.getCurrentItem() - 1);
    }
}
