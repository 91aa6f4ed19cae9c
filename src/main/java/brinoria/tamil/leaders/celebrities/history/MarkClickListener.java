package brinoria.tamil.leaders.celebrities.history;

import android.database.Cursor;
import android.view.View;
import android.widget.Button;

class MarkClickListener implements View.OnClickListener {
    final Noti_Fragment.NotificationAdapter holder;
    final int position;

    MarkClickListener(Noti_Fragment.NotificationAdapter adapter, int position) {
        this.holder = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v1) {

        Button mark_btn = v1.findViewById(R.id.markk);
        Cursor cursor = holder.fragment.database.rawQuery("select * from notify_mark where id =" + holder.fragment.notifications.get(position).get("idd") + " ", null);
        if (cursor.getCount() == 0) {
            holder.fragment.markStatus[position] = 1;
            holder.fragment.database.execSQL("INSERT INTO notify_mark(id) values (?);", new Object[]{holder.fragment.notifications.get(position).get("idd")});
            AppUtils.showCenteredToast(holder.fragment, "அறிவிப்பு சேமிக்கப்பட்டது");
            mark_btn.setBackgroundResource(R.drawable.bookmark);
        } else {
            holder.fragment.markStatus[position] = 0;
            holder.fragment.database.execSQL("delete from notify_mark where id = ?", new Object[]{holder.fragment.notifications.get(position).get("idd")});
            AppUtils.showCenteredToast(holder.fragment, "அறிவிப்பு நீக்கப்பட்டது");
            mark_btn.setBackgroundResource(R.drawable.bookmark_1);

        }
        cursor.close();
    }
}
