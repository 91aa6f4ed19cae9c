/*
 * Opens All_Leaders for a tapped favourites row, sending normolType 2, that row's entries from the
 * activity's ids and names lists, and the row position as "id".
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FavouriteItemClickListener implements AdapterView.OnItemClickListener {
    final FavouritesActivity activity;
    FavouriteItemClickListener(FavouritesActivity favouritesActivity) {
        this.activity = favouritesActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent i = new Intent(activity.getApplicationContext(), All_Leaders.class);
        i.putExtra("normolType", 2);
        // The row position indexes ids and names directly, so both lists must stay aligned with
        // the rows shown, or get() throws IndexOutOfBoundsException.
        i.putExtra("getPosition1", activity.ids.get(position));
        i.putExtra("leader_name", activity.names.get(position));

        i.putExtra("id", position);
        activity.startActivity(i);
        System.out.println("leader_name" + activity.names.get(position));
    }
}
