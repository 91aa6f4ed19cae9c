package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {
    final SearchController h;
    SearchFocusListener(SearchController searchController) {
        this.h = searchController;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            h.openSearch(view);
        }else {
            h.closeSearch();
        }
    }
}
