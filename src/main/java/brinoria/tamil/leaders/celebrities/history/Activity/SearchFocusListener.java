/*
 * Opens the search through SearchController when the view gains focus and closes it when focus is
 * lost, so search state follows focus.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {
    final SearchController controller;
    SearchFocusListener(SearchController searchController) {
        this.controller = searchController;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            controller.openSearch(view);
        }else {
            controller.closeSearch();
        }
    }
}
