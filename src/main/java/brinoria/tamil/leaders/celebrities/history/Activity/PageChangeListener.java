/*
 * Keeps the leader reader's header in step with the pager: the counter, the title, the prev/next
 * button visibility and the favourite icon. onPageScrolled updates the counter, the buttons and
 * the favourite icon on every scroll callback. onPageSelected sets the title and the buttons when
 * a page becomes selected.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final All_Leaders leaders;

    PageChangeListener(All_Leaders leaders) {
        this.leaders = leaders;
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // position is the leftmost page in view. While swiping forward it therefore stays at the
        // current page until the scroll passes it.
        leaders.currentIndex = position;
        // The counter is one-based, so index 0 of 12 leaders shows 1/12.
        leaders.countView.setText(leaders.currentIndex + 1 + "/" + leaders.leaderIdList.size());
        // A single leader hides both buttons, the first page hides back, the last page hides
        // forward, and a middle page shows both. Size 1 is checked first because page 0 is then
        // also the last page.
        if (leaders.leaderIdList.size() == 1) {
            leaders.rewindButton.setVisibility(View.INVISIBLE);
            leaders.forwardButton.setVisibility(View.INVISIBLE);
        } else if (position == 0) {
            leaders.forwardButton.setVisibility(View.VISIBLE);
            leaders.rewindButton.setVisibility(View.INVISIBLE);
        } else if (position != leaders.leaderIdList.size() - 1) {
            leaders.forwardButton.setVisibility(View.VISIBLE);
            leaders.rewindButton.setVisibility(View.VISIBLE);
        } else {
            leaders.forwardButton.setVisibility(View.INVISIBLE);
            leaders.rewindButton.setVisibility(View.VISIBLE);
        }
        // The favourite icon is refreshed on each scroll callback, so it follows the page shown.
        leaders.updateFavouriteIcon();
    }

    @Override
    public void onPageSelected(int position) {

        leaders.currentIndex = position;
        leaders.subtitleView.setText(leaders.names[leaders.currentIndex] + "");
        // Names longer than 16 characters become a single-line marquee. The view must be selected
        // for a marquee to scroll.
        if (leaders.names[position].length() > 16) {
            leaders.subtitleView.setSelected(true);
            leaders.subtitleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            leaders.subtitleView.setSingleLine(true);
        }
        if (leaders.leaderIdList.size() == 1) {
            leaders.rewindButton.setVisibility(View.INVISIBLE);
            leaders.forwardButton.setVisibility(View.INVISIBLE);
        } else if (position == 0) {
            leaders.forwardButton.setVisibility(View.VISIBLE);
            leaders.rewindButton.setVisibility(View.INVISIBLE);
        } else if (position != leaders.leaderIdList.size() - 1) {
            leaders.forwardButton.setVisibility(View.VISIBLE);
            leaders.rewindButton.setVisibility(View.VISIBLE);
        } else {
            leaders.forwardButton.setVisibility(View.INVISIBLE);
            leaders.rewindButton.setVisibility(View.VISIBLE);
        }
    }
}
