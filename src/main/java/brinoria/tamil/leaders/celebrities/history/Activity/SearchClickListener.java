package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final SearchController h;
    SearchClickListener(SearchController searchController) {
        this.h = searchController;
    }

    @Override
    public void onClick(View view) {
        h.openSearch(view);
    }
}
