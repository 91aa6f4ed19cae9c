package brinoria.tamil.leaders.celebrities.history;

import android.view.MenuItem;
import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final Noti_Fragment.NotificationAdapter holder;
    final int position;

    ItemLongClickListener(Noti_Fragment.NotificationAdapter adapter, int position) {
        this.holder = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        MenuItem del = holder.fragment.menu.findItem(R.id.action_delete);
        MenuItem refresh = holder.fragment.menu.findItem(R.id.action_refresh);
        MenuItem delall = holder.fragment.menu.findItem(R.id.action_all);
        MenuItem delno = holder.fragment.menu.findItem(R.id.action_no);
        del.setVisible(true);
        delall.setVisible(true);
        refresh.setVisible(false);
        delno.setVisible(false);
        holder.fragment.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        holder.fragment.getSupportActionBar().setHomeButtonEnabled(true);

        holder.fragment.whereClause = holder.fragment.whereClause + " or id='" + holder.fragment.notifications.get(position).get("idd") + "'";
        holder.fragment.selectionMode = true;
        holder.fragment.singleSelect = true;
        holder.fragment.selectAll = false;
        holder.fragment.selected[holder.fragment.selectedPosition = position] = true;
        if (holder.fragment.selectionMode) {
            holder.fragment.selected = new boolean[holder.fragment.notifications.size()];
            for (int i = 0; i < holder.fragment.notifications.size(); i++) {
                if (holder.fragment.singleSelect)
                    if (holder.fragment.selectedPosition == i)
                        holder.fragment.selected[i] = true;
                    else
                        holder.fragment.selected[i] = false;
                else if (holder.fragment.selectAll)
                    holder.fragment.selected[i] = true;
                else
                    holder.fragment.selected[i] = false;
            }
        } else
            holder.fragment.selected = new boolean[holder.fragment.notifications.size()];
        holder.fragment.adapter.notifyDataSetChanged();
        return false;
    }
}
