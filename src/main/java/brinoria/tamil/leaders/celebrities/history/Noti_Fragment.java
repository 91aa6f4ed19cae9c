/*
 * Lists the notifications stored in the local noti_cal table, newest first, and shows for each row
 * whether its id is bookmarked in notify_mark. onCreate opens the database, creates both tables
 * and attaches the adapter, and onResume calls refreshList, which rebuilds the row maps, resizes
 * the selection flags and recomputes the bookmark flags before redrawing. The selection fields
 * (selectionMode, selectAll, singleSelect, selected, whereClause) are shared by the menu handlers,
 * rowClicked and the per-row listeners that the adapter creates. Delete hands the current
 * whereClause and select-all flag to ConfirmClickListener behind a confirmation dialog.
 */
package brinoria.tamil.leaders.celebrities.history;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class Noti_Fragment extends AppCompatActivity {

    SQLiteDatabase database;
    ArrayList<HashMap<String, String>> notifications = new ArrayList<>();
    NotificationAdapter adapter;
    Menu menu;
    /**
     * One flag per list position, kept the same length as notifications by refreshList, so flags
     * follow positions rather than ids.
     */
    boolean[] selected = new boolean[0];
    /**
     * For each position, 1 when notify_mark holds a row with that notification's id and 0
     * otherwise; getView picks the bookmark drawable from it.
     */
    int[] markStatus = new int[0];
    /**
     * Built from " or id='…'" terms, one per selected id; empty means nothing is picked, and
     * delete then does nothing unless selectAll is set.
     */
    String whereClause = "";
    /**
     * While selectionMode is true, rows show their checkboxes and a row tap toggles its checkbox
     * instead of opening the notification.
     */
    boolean selectionMode, singleSelect, selectAll;
    int selectedPosition;
    PreferenceStore settings;
    ListView listView;
    TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noti_fragment);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("அறிவிப்புகள்");

        settings = new PreferenceStore();
        // Every query in this screen goes through this one handle, opened here and closed in
        // onDestroy.
        database = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        // IF NOT EXISTS keeps the rows already stored when the screen is opened again.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + "noti_cal" + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");
        // A notification counts as bookmarked when any row here carries its id; uid is only this
        // table's own key.
        database.execSQL("CREATE TABLE IF NOT EXISTS notify_mark (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id integer);");

        listView = findViewById(R.id.noti_list);
        emptyView = findViewById(R.id.noti_empty);
        adapter = new NotificationAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes to the tables made while another screen, such
        // as ST_Activity, was in front.
        refreshList();
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }

    void refreshList() {
        notifications.clear();
        // AUTOINCREMENT ids grow, so descending id order puts the newest notification at position
        // 0.
        Cursor cursor = database.rawQuery("select * from noti_cal order by id desc", null);
        while (cursor.moveToNext()) {
            HashMap<String, String> map = new HashMap<>();
            // The id is kept as text under "idd"; rowClicked parses it back to an int and the
            // bookmark lookup binds it as a query argument.
            map.put("idd", cursor.getString(cursor.getColumnIndex("id")));
            map.put("title", cursor.getString(cursor.getColumnIndex("title")));
            map.put("message", cursor.getString(cursor.getColumnIndex("message")));
            map.put("date", cursor.getString(cursor.getColumnIndex("date")));
            map.put("time", cursor.getString(cursor.getColumnIndex("time")));
            // Kept as text because getView compares it with "0" to decide whether the row is
            // unread.
            map.put("isclose", cursor.getString(cursor.getColumnIndex("isclose")));
            notifications.add(map);
        }
        cursor.close();

        // copyOf keeps the flags at existing positions and pads with false: 3 flags and 5 rows
        // keep the first 3 and add 2 false ones, while 2 rows drop the third flag.
        selected = Arrays.copyOf(selected, notifications.size());
        markStatus = new int[notifications.size()];
        for (int i = 0; i < notifications.size(); i++) {
            // One lookup per row; only whether any row comes back matters, not its contents.
            Cursor mark = database.rawQuery("select * from notify_mark where id = ?", new String[]{notifications.get(i).get("idd")});
            markStatus[i] = mark.getCount() == 0 ? 0 : 1;
            mark.close();
        }
        adapter.notifyDataSetChanged();
        // The empty-state text shows only when the query returned no rows.
        emptyView.setVisibility(notifications.size() == 0 ? View.VISIBLE : View.GONE);
    }

    void rowClicked(View row, int position) {
        if (selectionMode) {
            // Clicking the checkbox itself lets its own listener update the selection, so row taps
            // and checkbox taps take the same path.
            row.findViewById(R.id.noti_check).performClick();
            return;
        }
        HashMap<String, String> item = notifications.get(position);
        Intent intent = new Intent(this, ST_Activity.class);
        intent.putExtra("idd", Integer.parseInt(item.get("idd")));
        intent.putExtra("title", item.get("title"));
        intent.putExtra("message", item.get("message"));
        // Noti_add 0 goes with every notification opened from this list.
        intent.putExtra("Noti_add", 0);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.noti_menu, menu);
        // Kept so that later menu actions can change item visibility; those handlers call findItem
        // on it, so they rely on this having run first.
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_delete) {
            // Nothing picked: the click is consumed without showing the dialog.
            if (!selectAll && whereClause.length() == 0)
                return true;
            Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            dialog.setContentView(R.layout.feed);
            TextView content = dialog.findViewById(R.id.content_txt);
            content.setText(selectAll ? "அனைத்து அறிவிப்புகளையும் நீக்க விரும்புகிறீர்களா ?" : "தேர்ந்தெடுத்த அறிவிப்புகளை நீக்க விரும்புகிறீர்களா ?");
            Button yes = dialog.findViewById(R.id.button2);
            Button no = dialog.findViewById(R.id.button1);
            // The clause string is passed as it stands now, with 1 for select-all and 0 otherwise.
            yes.setOnClickListener(new ConfirmClickListener(this, whereClause, selectAll ? 1 : 0, dialog));
            no.setOnClickListener(new CancelClickListener(this, dialog));
            dialog.show();
        } else if (id == R.id.action_all) {
            selectAll = true;
            singleSelect = false;
            whereClause = "";
            // Marks every position and appends each id; for ids 5 and 3 the clause becomes " or
            // id='5' or id='3'".
            for (int i = 0; i < notifications.size(); i++) {
                selected[i] = true;
                whereClause = whereClause + " or id='" + notifications.get(i).get("idd") + "'";
            }
            // Select all and select none swap places so only the action that changes something is
            // offered.
            menu.findItem(R.id.action_no).setVisible(true);
            menu.findItem(R.id.action_all).setVisible(false);
            adapter.notifyDataSetChanged();
        } else if (id == R.id.action_no) {
            selectAll = false;
            singleSelect = false;
            whereClause = "";
            // Clears the flags in place, so the array keeps its length matching the list.
            Arrays.fill(selected, false);
            menu.findItem(R.id.action_all).setVisible(true);
            menu.findItem(R.id.action_no).setVisible(false);
            adapter.notifyDataSetChanged();
        } else if (id == R.id.action_refresh) {
            refreshList();
        } else if (id == android.R.id.home) {
            // Up leaves selection mode and restores the normal menu; outside selection mode it
            // closes the screen.
            if (selectionMode) {
                menu.findItem(R.id.action_delete).setVisible(false);
                menu.findItem(R.id.action_no).setVisible(false);
                menu.findItem(R.id.action_all).setVisible(false);
                menu.findItem(R.id.action_refresh).setVisible(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setHomeButtonEnabled(false);
                whereClause = "";
                selectionMode = false;
                singleSelect = false;
                selectAll = false;
                selectedPosition = 0;
                // A fresh all-false array sized to the current list, which refreshList then copies
                // to the reloaded size.
                selected = new boolean[notifications.size()];
                refreshList();
            } else {
                finish();
            }
        } else {
            // Only unhandled items fall through to the superclass; every handled branch returns
            // true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    class NotificationAdapter extends BaseAdapter {
        Noti_Fragment fragment;

        NotificationAdapter(Noti_Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getCount() {
            return notifications.size();
        }

        @Override
        public Object getItem(int position) {
            return notifications.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id; nothing here uses the database id for this.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so each row gets
            // listeners bound to its own position.
            final View v1 = getLayoutInflater().inflate(R.layout.noti_item, parent, false);
            HashMap<String, String> item = notifications.get(position);
            TextView titleView = v1.findViewById(R.id.noti_title);
            TextView dateView = v1.findViewById(R.id.noti_date);
            TextView newView = v1.findViewById(R.id.noti_new);
            CheckBox check = v1.findViewById(R.id.noti_check);
            Button markBtn = v1.findViewById(R.id.markk);

            // A row is unread only when isclose is exactly "0"; a null value counts as read, since
            // "0".equals(null) is false.
            boolean unread = "0".equals(item.get("isclose"));
            titleView.setText(item.get("title"));
            titleView.setTypeface(null, unread ? Typeface.BOLD : Typeface.NORMAL);
            dateView.setText(item.get("date") + " " + item.get("time"));
            newView.setVisibility(unread ? View.VISIBLE : View.GONE);

            check.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
            // The length check covers a position beyond the flags array, which then shows
            // unchecked.
            check.setChecked(position < selected.length && selected[position]);
            check.setOnClickListener(new CheckClickListener(this, position));

            // markStatus has one entry per row from the last refreshList, so position indexes it
            // directly.
            markBtn.setBackgroundResource(markStatus[position] == 1 ? R.drawable.bookmark : R.drawable.bookmark_1);
            markBtn.setOnClickListener(new MarkClickListener(this, position));

            // Long clicks go to ItemLongClickListener with this row's position; short clicks go
            // through rowClicked.
            v1.setOnLongClickListener(new ItemLongClickListener(this, position));
            v1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rowClicked(v1, position);
                }
            });
            return v1;
        }
    }
}
