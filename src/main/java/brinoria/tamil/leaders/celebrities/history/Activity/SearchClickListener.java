/*
 * Forwards each click on the listened view to SearchController.openSearch, passing the clicked
 * view.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final SearchController controller;
    SearchClickListener(SearchController searchController) {
        this.controller = searchController;
    }

    @Override
    public void onClick(View view) {
        controller.openSearch(view);
    }
}
