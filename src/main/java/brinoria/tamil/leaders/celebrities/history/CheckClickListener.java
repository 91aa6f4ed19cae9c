package brinoria.tamil.leaders.celebrities.history;

import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

class CheckClickListener implements View.OnClickListener {
    final Noti_Fragment.NotificationAdapter holder;
    final int position;

    CheckClickListener(Noti_Fragment.NotificationAdapter adapter, int position) {
        this.holder = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v1) {
        holder.fragment.selectAll = false;
        MenuItem del = holder.fragment.menu.findItem(R.id.action_delete);
        MenuItem refresh = holder.fragment.menu.findItem(R.id.action_refresh);
        MenuItem delall = holder.fragment.menu.findItem(R.id.action_all);
        MenuItem delno = holder.fragment.menu.findItem(R.id.action_no);
        del.setVisible(true);
        delno.setVisible(false);
        delall.setVisible(true);
        refresh.setVisible(false);
        CheckBox ch1 = (CheckBox) v1;

        if (ch1.isChecked()) {
            holder.fragment.selected[position] = true;
            holder.fragment.whereClause = holder.fragment.whereClause + " or id='" + holder.fragment.notifications.get(position).get("idd") + "'";
        } else {
            holder.fragment.selected[position] = false;
            holder.fragment.whereClause = holder.fragment.whereClause.replace(" or id='" + holder.fragment.notifications.get(position).get("idd") + "'", "");
        }

    }
}
