/*
 * Toggles a bookmark for one notification row: it looks the row's idd up in the notify_mark table,
 * inserts or deletes it, records 1 or 0 in the fragment's markStatus for that position, shows a
 * toast and swaps the button image.
 */
package brinoria.tamil.leaders.celebrities.history;

import android.database.Cursor;
import android.view.View;
import android.widget.Button;

class MarkClickListener implements View.OnClickListener {
    final Noti_Fragment.NotificationAdapter adapter;
    final int position;

    MarkClickListener(Noti_Fragment.NotificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        Button markButton = view.findViewById(R.id.markk);
        Cursor cursor = adapter.fragment.database.rawQuery("select * from notify_mark where id =" + adapter.fragment.notifications.get(position).get("idd") + " ", null);
        // No row means the notification is not yet marked, so this tap marks it; any existing row
        // means the tap unmarks it.
        if (cursor.getCount() == 0) {
            adapter.fragment.markStatus[position] = 1;
            adapter.fragment.database.execSQL("INSERT INTO notify_mark(id) values (?);", new Object[]{adapter.fragment.notifications.get(position).get("idd")});
            AppUtils.showCenteredToast(adapter.fragment, "அறிவிப்பு சேமிக்கப்பட்டது");
            markButton.setBackgroundResource(R.drawable.bookmark);
        } else {
            adapter.fragment.markStatus[position] = 0;
            adapter.fragment.database.execSQL("delete from notify_mark where id = ?", new Object[]{adapter.fragment.notifications.get(position).get("idd")});
            AppUtils.showCenteredToast(adapter.fragment, "அறிவிப்பு நீக்கப்பட்டது");
            markButton.setBackgroundResource(R.drawable.bookmark_1);

        }
        // Closed after both branches, since the cursor is only needed for its row count.
        cursor.close();
    }
}
