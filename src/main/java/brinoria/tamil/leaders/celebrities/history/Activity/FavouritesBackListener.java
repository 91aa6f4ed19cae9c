/*
 * Closes the FavouritesActivity it was built with by calling finish(), so the screen below it in
 * the back stack shows again.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class FavouritesBackListener implements View.OnClickListener {
    final FavouritesActivity activity;
    FavouritesBackListener(FavouritesActivity favouritesActivity) {
        this.activity = favouritesActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
