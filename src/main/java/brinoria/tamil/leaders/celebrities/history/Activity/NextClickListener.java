/*
 * Moves the leader pager forward one page. ViewPager clamps the index at the last page, where the
 * forward button is hidden anyway.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final All_Leaders leaders;

    NextClickListener(All_Leaders leaders) {
        this.leaders = leaders;
    }

    @Override
    public void onClick(View view) {
        leaders.imagePager.setCurrentItem(leaders.imagePager.getCurrentItem() + 1);
    }
}
