/*
 * Handles a tap on a row checkbox in the notification list by updating the fragment's per-row
 * selected flags and its whereClause string of id terms, and switches the options menu to its
 * delete-selection state.
 */
package brinoria.tamil.leaders.celebrities.history;

import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

class CheckClickListener implements View.OnClickListener {
    final Noti_Fragment.NotificationAdapter adapter;
    final int position;

    CheckClickListener(Noti_Fragment.NotificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.selectAll = false;
        MenuItem del = adapter.fragment.menu.findItem(R.id.action_delete);
        MenuItem refresh = adapter.fragment.menu.findItem(R.id.action_refresh);
        MenuItem delall = adapter.fragment.menu.findItem(R.id.action_all);
        MenuItem delno = adapter.fragment.menu.findItem(R.id.action_no);
        // Shows the delete and select-all items and hides refresh and action_no, whatever the
        // checkbox state.
        del.setVisible(true);
        delno.setVisible(false);
        delall.setVisible(true);
        refresh.setVisible(false);
        CheckBox checkBox = (CheckBox) view;

        if (checkBox.isChecked()) {
            adapter.fragment.selected[position] = true;
            // For idd 7 this appends " or id='7'" to whereClause; unchecking removes every
            // occurrence of that same text.
            adapter.fragment.whereClause = adapter.fragment.whereClause + " or id='" + adapter.fragment.notifications.get(position).get("idd") + "'";
        } else {
            adapter.fragment.selected[position] = false;
            adapter.fragment.whereClause = adapter.fragment.whereClause.replace(" or id='" + adapter.fragment.notifications.get(position).get("idd") + "'", "");
        }

    }
}
