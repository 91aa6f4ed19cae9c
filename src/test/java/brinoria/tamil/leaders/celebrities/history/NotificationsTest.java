/*
 * Seeds notification rows directly into the app's myDB database, then opens the notification
 * screen from the home bell. The tests check its list, unread badge, read marking, deletion and
 * bookmarks against both the views and the tables. db() opens the database lazily and creates
 * noti_cal if absent, so rows exist before the app starts. The same handle serves every helper and
 * is closed after each test. openBell starts the app, clears Intents already started and clicks
 * the bell. It then builds Noti_Fragment from the resulting Intent and keeps main so the badge can
 * be read later.
 */
package brinoria.tamil.leaders.celebrities.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.leaders.celebrities.history.Activity.MainActivity;
import brinoria.tamil.leaders.celebrities.history.Activity.StartTest;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private MainActivity main;
    private SQLiteDatabase db;

    @After
    public void closeDb() {
        if (db != null) db.close();
    }

    private SQLiteDatabase db() {
        if (db != null) return db;
        db = RuntimeEnvironment.getApplication().openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        // isclose marks read rows: the seed rows use 1 for an old read row and 0 for unread ones,
        // and the badge counts the 0s.
        db.execSQL("CREATE TABLE IF NOT EXISTS noti_cal (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");
        return db;
    }

    private void addRow(String title, int isclose) {
        // Only five columns are set, so isshow takes its default of 0 and the remaining columns
        // stay null.
        db().execSQL("INSERT INTO noti_cal(title,message,date,time,isclose) values (?,?,?,?,?)",
                new Object[]{title, "<p>" + title + " செய்தி</p>", "10/12/2026", "10:00", isclose});
    }

    private List<String> rows(String sql) {
        List<String> out = new ArrayList<>();
        // Callers read only the first column of each result row, as a string.
        Cursor c = db().rawQuery(sql, null);
        while (c.moveToNext()) out.add(c.getString(0));
        c.close();
        return out;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Noti_Fragment openBell() throws Exception {
        main = StartTest.startApp();
        // Clearing the Intents that startup queued makes the bell's launch the next one taken.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.notifi).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Noti_Fragment.class.getName(), intent.getComponent().getClassName());
        Noti_Fragment screen = Robolectric.buildActivity(Noti_Fragment.class, intent).setup().get();
        idle();
        return screen;
    }

    private View row(Noti_Fragment screen, int i) {
        idle();
        // Idling first lets the list lay out after any change. The index counts laid-out children,
        // which match list positions only while all rows fit on screen.
        return ((ListView) screen.findViewById(R.id.noti_list)).getChildAt(i);
    }

    private String badge() {
        TextView count = main.findViewById(R.id.notification_count);
        // A hidden badge reads as an empty string, so a test can tell it apart from any count.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    private void deleteAndConfirm(Noti_Fragment screen) {
        // The delete item is triggered by calling onOptionsItemSelected with the screen's own
        // menu. button2 in the confirm dialog carries out the delete.
        screen.onOptionsItemSelected(screen.menu.findItem(R.id.action_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button2).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    // Bell lists noti_cal; badge counts unread ("9+" past nine); a tap opens ST_Activity, marks it read, badge drops.
    @Test
    public void bellListsRowsAndTapOpensMessageMarkingItRead() throws Exception {
        addRow("பழையது", 1);
        for (int i = 1; i <= 10; i++) addRow("அறிவிப்பு " + i, 0);
        Noti_Fragment screen = openBell();
        // The seed holds 1 read row and 10 unread rows. The badge caps 10 at "9+", while the list
        // shows all 11.
        assertEquals("9+", badge());
        assertEquals(11, screen.adapter.getCount());
        View first = row(screen, 0);
        // The newest row is on top, so the last insert comes first and still carries its unread
        // marker.
        assertEquals("அறிவிப்பு 10", ((TextView) first.findViewById(R.id.noti_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.noti_new).getVisibility());

        first.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ST_Activity.class.getName(), intent.getComponent().getClassName());
        ST_Activity message = Robolectric.buildActivity(ST_Activity.class, intent).setup().get();
        assertEquals("அறிவிப்பு 10", ((TextView) message.findViewById(R.id.sticky)).getText().toString());
        // Opening the message sets its isclose to 1.
        assertEquals("[1]", rows("select isclose from noti_cal where title='அறிவிப்பு 10'").toString());

        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        // The badge recounts on resume: 10 unread minus the one just opened leaves "9".
        instrumentation.callActivityOnResume(main);
        assertEquals("9", badge());
    }

    // Long press + check boxes select rows; confirm deletes only those; after action_all it deletes every row.
    @Test
    public void deleteSelectedThenAllThroughConfirmDialog() throws Exception {
        for (String t : new String[]{"ஒன்று", "இரண்டு", "மூன்று", "நான்கு"}) addRow(t, 0);
        Noti_Fragment screen = openBell();
        // Rows are listed newest first, so row 0 is the fourth insert. The long press selects it
        // and shows check boxes on every row. Row 2 (the second insert) is then checked, and row 3
        // (the first insert) is checked and unchecked. Only the first and third inserts survive.
        row(screen, 0).performLongClick();
        assertTrue(screen.menu.findItem(R.id.action_delete).isVisible());
        assertEquals(View.VISIBLE, row(screen, 1).findViewById(R.id.noti_check).getVisibility());
        row(screen, 2).findViewById(R.id.noti_check).performClick();
        row(screen, 3).findViewById(R.id.noti_check).performClick();
        row(screen, 3).findViewById(R.id.noti_check).performClick();
        deleteAndConfirm(screen);
        assertEquals("[மூன்று, ஒன்று]", rows("select title from noti_cal order by id desc").toString());
        assertEquals(2, screen.adapter.getCount());

        row(screen, 0).performLongClick();
        // action_all selects every remaining row before the same confirm step.
        screen.onOptionsItemSelected(screen.menu.findItem(R.id.action_all));
        deleteAndConfirm(screen);
        assertEquals(0, rows("select title from noti_cal").size());
        // Once no rows are left, the noti_empty view takes the list's place.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noti_empty).getVisibility());
    }

    // The bookmark button adds the row to notify_mark with a toast, and a second press removes it.
    @Test
    public void bookmarkTogglesNotifyMark() throws Exception {
        addRow("முதல்", 0);
        addRow("இரண்டாம்", 0);
        Noti_Fragment screen = openBell();
        // Newest first puts this later insert at row 0, and notify_mark must store its noti_cal
        // id.
        String id = rows("select id from noti_cal where title='இரண்டாம்'").get(0);
        row(screen, 0).findViewById(R.id.markk).performClick();
        assertEquals("அறிவிப்பு சேமிக்கப்பட்டது", ShadowToast.getTextOfLatestToast());
        assertEquals("[" + id + "]", rows("select id from notify_mark").toString());
        row(screen, 0).findViewById(R.id.markk).performClick();
        assertEquals("அறிவிப்பு நீக்கப்பட்டது", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows("select id from notify_mark").size());
    }
}
