/*
 * Exercises the home screen's navigation drawer, favourites list, settings dialog and two-step
 * exit flow under Robolectric. Most helpers click a drawer row or a view and then drain the main
 * looper. follow then takes the next started Intent from the shadow activity and builds the target
 * activity from that same Intent, so extras arrive as the app sent them. Results are read back
 * through shadows: started Intents, the latest toast, the latest dialog, and the Base64 data last
 * loaded into a leader page's WebView. Every test begins with StartTest.startApp, which waits for
 * the home leader to load.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Base64;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import brinoria.tamil.leaders.celebrities.history.Noti_Fragment;
import brinoria.tamil.leaders.celebrities.history.R;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    /**
     * Compared with assertEquals, so the drawer's offline toast must be exactly this text with
     * nothing after it.
     */
    private static final String OFFLINE = "இணையதள சேவையை சரிபார்க்கவும்";

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void drawer(MainActivity home, int position) {
        ListView list = home.findViewById(R.id.left_drawer);
        // performItemClick needs a row view, so one is built from the adapter, and the position
        // doubles as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /**
     * getNextStartedActivity removes the Intent it returns, so each call consumes one launch. If
     * nothing was started the Intent is null and the getComponent call fails the test.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the screen's views are ready when the helper
        // returns.
        T next = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return next;
    }

    private static All_Leaders openHomeLeader(MainActivity home) {
        // R.id.card is the home leader card; its click must start All_Leaders, which follow
        // checks.
        home.findViewById(R.id.card).performClick();
        idle();
        return follow(home, All_Leaders.class);
    }

    private static String html(All_Leaders page) {
        // The page hands its HTML to loadData Base64-encoded, so the last load data is decoded and
        // read as UTF-8 to get the Tamil markup back.
        byte[] data = Base64.decode(shadowOf(page.webView).getLastLoadData().data, Base64.DEFAULT);
        return new String(data, StandardCharsets.UTF_8);
    }

    private static String subtitle(Activity activity) {
        return ((TextView) activity.findViewById(R.id.subtitle)).getText().toString();
    }

    private static String text(Dialog dialog) {
        // innerText gathers the text of every view in the dialog, which lets tests find the
        // goodbye text without knowing its view id.
        return ShadowView.innerText(dialog.getWindow().getDecorView());
    }

    // Favourites: none at first; the leader added on the home leader's page is listed and its row opens that page.
    @Test
    public void favouritesListTheAddedLeaderAndOpenIt() throws Exception {
        MainActivity home = StartTest.startApp();
        drawer(home, 3);
        FavouritesActivity empty = follow(home, FavouritesActivity.class);
        assertEquals("விருப்பமான தலைவர்கள் இல்லை", ((TextView) empty.findViewById(R.id.no_record)).getText().toString());

        All_Leaders page = openHomeLeader(home);
        // The page subtitle holds the leader's name, which is the key matched on every later
        // screen.
        String name = subtitle(page);
        page.findViewById(R.id.favouritebutton).performClick();
        drawer(home, 3);
        // A second favourites screen is built here from the new launch, and its controller is kept
        // so the same screen can be paused and resumed later.
        Intent shown = shadowOf(home).getNextStartedActivity();
        ActivityController<FavouritesActivity> screen = Robolectric.buildActivity(FavouritesActivity.class, shown).setup();
        FavouritesActivity favourites = screen.get();
        ListView list = favourites.findViewById(R.id.favListview);
        assertEquals(1, list.getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals(name, ((TextView) row.findViewById(R.id.txt)).getText().toString());

        list.performItemClick(row, 0, 0);
        // peek leaves the Intent queued so follow can still consume it. The favourites row must
        // pass normolType 2.
        assertEquals(2, shadowOf(favourites).peekNextStartedActivity().getIntExtra("normolType", 0));
        All_Leaders opened = follow(favourites, All_Leaders.class);
        assertEquals(name, subtitle(opened));
        assertTrue(html(opened).contains(name));

        // removed on its page, the last favourite leaves the list when the screen comes back
        opened.findViewById(R.id.favouritebutton).performClick();
        // The pause and resume cycle makes the screen reload. The same list instance is checked,
        // so the count shows the reload and not a new screen.
        screen.pause().resume();
        assertEquals(0, list.getCount());
        assertEquals("விருப்பமான தலைவர்கள் இல்லை", ((TextView) favourites.findViewById(R.id.no_record)).getText().toString());
    }

    // Drawer online: notifications, rate, share, more apps and privacy policy start their screens.
    @Test
    public void drawerItemsStartTheirScreensOnline() throws Exception {
        MainActivity home = StartTest.startApp();
        drawer(home, 1);
        assertEquals(Noti_Fragment.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        drawer(home, 4);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), rate.getDataString());
        drawer(home, 6);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes out through a chooser, so the actual send Intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).length() > 0);
        drawer(home, 7);
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString(), more.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        drawer(home, 8);
        assertEquals(Main_Policy.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // Drawer offline: rate, more apps and privacy policy only toast.
    @Test
    public void drawerWebItemsToastOffline() throws Exception {
        MainActivity home = StartTest.startApp();
        // Going offline once covers all three items, since nothing in the loop restores the
        // network.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (int item : new int[]{4, 7, 8}) {
            // Clearing toasts first keeps the previous item's toast from passing for this one. The
            // null check below proves that no screen started.
            ShadowToast.reset();
            drawer(home, item);
            assertEquals("item " + item, OFFLINE, ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    // Drawer settings: the font size set from home is the font size of the leader page.
    @Test
    public void settingsFontSizeReachesTheLeaderPage() throws Exception {
        MainActivity home = StartTest.startApp();
        drawer(home, 2);
        Dialog settings = ShadowDialog.getLatestDialog();
        // Choosing the font-size row must close settings and open a separate font dialog, which
        // then becomes the latest dialog.
        settings.findViewById(R.id.rel_font_size).performClick();
        idle();
        assertFalse(settings.isShowing());
        Dialog font = ShadowDialog.getLatestDialog();
        ((SeekBar) font.findViewById(R.id.seekBar11)).setProgress(7);
        assertEquals("22", ((TextView) font.findViewById(R.id.count11)).getText().toString());
        assertTrue(html(openHomeLeader(home)).contains("font-size:22px"));
    }

    private static Dialog backTwice(MainActivity home) {
        // The first back press only shows the press-again toast. The second opens the rating
        // dialog, which is recognised by its content_txt view.
        home.onBackPressed();
        idle();
        assertEquals("செயலியை விட்டு வெளியேற மீண்டும் அழுத்தவும்", ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        idle();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertNotNull(rating.findViewById(R.id.content_txt));
        return rating;
    }

    // Exit: toast, rating dialog; yes (button2) then rate (btnrates) opens the store; the next back shows the exit screen, which ends the app.
    @Test
    public void yesThenRateOpensStoreThenBackEndsApp() throws Exception {
        MainActivity home = StartTest.startApp();
        backTwice(home).findViewById(R.id.button2).performClick();
        idle();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.btnrates).performClick();
        idle();
        // Rating uses the market scheme Intent, unlike the drawer's rate item, which opens a web
        // URL.
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        home.onBackPressed();
        idle();
        assertTrue(text(ShadowDialog.getLatestDialog()).contains("நன்றி! மீண்டும் வருக"));
        // The exit screen ends the app only after a delay. The activity is not finishing at first,
        // and it is finishing once one second of looper time has run the delayed work.
        assertFalse(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(home.isFinishing());
    }

    // Exit: no (button1) opens feedback; closing it shows the exit screen.
    @Test
    public void noOpensFeedbackThenExitScreen() throws Exception {
        MainActivity home = StartTest.startApp();
        Dialog rating = backTwice(home);
        rating.findViewById(R.id.button1).performClick();
        idle();
        assertFalse(rating.isShowing());
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertNotNull(feedback.findViewById(R.id.edtfbk));
        // Backing out of the feedback dialog must lead to the exit screen rather than back to
        // home.
        feedback.onBackPressed();
        idle();
        assertTrue(text(ShadowDialog.getLatestDialog()).contains("நன்றி! மீண்டும் வருக"));
    }

    // Exit: yes (button2), then feedback (btnrelease) in the second dialog opens the feedback dialog.
    @Test
    public void yesThenFeedbackOpensFeedback() throws Exception {
        MainActivity home = StartTest.startApp();
        backTwice(home).findViewById(R.id.button2).performClick();
        idle();
        // The second dialog offers btnrelease next to btnrates. Clicking it must open a dialog
        // that holds the feedback field.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnrelease).performClick();
        idle();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.edtfbk));
    }
}
