/*
 * Starts selection mode on a long press of a notification row: it switches the menu to its delete
 * items, enables the action bar's up button, adds the row's id to whereClause, and rebuilds the
 * fragment's selected array so only the pressed row is marked before the list is redrawn.
 */
package brinoria.tamil.leaders.celebrities.history;

import android.view.MenuItem;
import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final Noti_Fragment.NotificationAdapter adapter;
    final int position;

    ItemLongClickListener(Noti_Fragment.NotificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        MenuItem del = adapter.fragment.menu.findItem(R.id.action_delete);
        MenuItem refresh = adapter.fragment.menu.findItem(R.id.action_refresh);
        MenuItem delall = adapter.fragment.menu.findItem(R.id.action_all);
        MenuItem delno = adapter.fragment.menu.findItem(R.id.action_no);
        del.setVisible(true);
        delall.setVisible(true);
        refresh.setVisible(false);
        delno.setVisible(false);
        adapter.fragment.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adapter.fragment.getSupportActionBar().setHomeButtonEnabled(true);

        // Appends the same " or id='…'" term that CheckClickListener adds and removes.
        adapter.fragment.whereClause = adapter.fragment.whereClause + " or id='" + adapter.fragment.notifications.get(position).get("idd") + "'";
        // With selectionMode and singleSelect both set here, the loop below takes the
        // single-select branch on each row.
        adapter.fragment.selectionMode = true;
        adapter.fragment.singleSelect = true;
        adapter.fragment.selectAll = false;
        adapter.fragment.selected[adapter.fragment.selectedPosition = position] = true;
        if (adapter.fragment.selectionMode) {
            // A fresh array sized to the current list; for 4 rows and position 2 it ends as false,
            // false, true, false.
            adapter.fragment.selected = new boolean[adapter.fragment.notifications.size()];
            for (int i = 0; i < adapter.fragment.notifications.size(); i++) {
                if (adapter.fragment.singleSelect)
                    if (adapter.fragment.selectedPosition == i)
                        adapter.fragment.selected[i] = true;
                    else
                        adapter.fragment.selected[i] = false;
                else if (adapter.fragment.selectAll)
                    adapter.fragment.selected[i] = true;
                else
                    adapter.fragment.selected[i] = false;
            }
        } else
            adapter.fragment.selected = new boolean[adapter.fragment.notifications.size()];
        adapter.fragment.adapter.notifyDataSetChanged();
        // Returning false reports the long press as not consumed.
        return false;
    }
}
