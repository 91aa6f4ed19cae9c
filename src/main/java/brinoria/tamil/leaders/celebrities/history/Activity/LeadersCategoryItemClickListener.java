/*
 * Starts All_Leaders for a tapped category row, sending normolType 1, a fixed Tamil "lname", the
 * leader name, the row position as "id" and the static userId as "uid".
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class LeadersCategoryItemClickListener implements AdapterView.OnItemClickListener {
    final LeadersCategory leadersCategory;
    LeadersCategoryItemClickListener(LeadersCategory leadersCategory) {
        this.leadersCategory = leadersCategory;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent i = new Intent(leadersCategory.getApplicationContext(),
                All_Leaders.class);
        i.putExtra("normolType", 1);
        i.putExtra("lname", "வரலாறு");
        // The static names array is indexed by the row position, so it needs at least as many
        // entries as the list shows, or an ArrayIndexOutOfBoundsException follows.
        i.putExtra("leader_name", LeadersCategory.names[position]);
        i.putExtra("id", position);
        i.putExtra("uid", LeadersCategory.userId);
        leadersCategory.startActivity(i);
    }
}
