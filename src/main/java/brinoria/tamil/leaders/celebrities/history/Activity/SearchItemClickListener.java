/*
 * Opens All_Leaders for a tapped search result, sending normolType 0, that result's id under
 * "getPosition" and its name under "leader_name".
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;
    SearchItemClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent i = new Intent(activity.getApplicationContext(),
                All_Leaders.class);
        i.putExtra("normolType", 0);
        // ids is read from SearchActivity's static field while names comes from this instance, so
        // both must hold the same row at each position.
        i.putExtra("getPosition", SearchActivity.ids.get(position));
        i.putExtra("leader_name", activity.names.get(position));
        activity.startActivity(i);
    }
}
