/*
 * Robolectric tests that walk from the home cards into LeadersCategory and from a category row
 * into All_Leaders, checking titles, row numbering, the cross-app card, the favourite toggle,
 * sharing and the reading settings. follow checks which activity the last click started and builds
 * that activity from the same intent, and idle runs posted work and forces a draw so pager pages
 * and their web views are filled before assertions. openLeaderPage combines these to open the
 * leader at row 1 of the first category, which the page tests start from.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import brinoria.tamil.leaders.celebrities.history.R;

@RunWith(RobolectricTestRunner.class)
public class CategoryAndLeaderPageTest {
    private static final String ANNA = "சி. என். அண்ணாதுரை";

    private static void idle(Activity shown) {
        // Runs main-looper work due within the next second, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = shown.getWindow().getDecorView();
        // Drawing the decor onto an off-screen bitmap of the same size forces a draw pass, so work
        // that happens while drawing is done before the checks.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails straight away if the click started a different activity than expected.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(cls, intent).setup().get();
        idle(next);
        return next;
    }

    private static LeadersCategory openCard(Activity from, int card) {
        from.findViewById(card).performClick();
        return follow(from, LeadersCategory.class);
    }

    private static String text(Object in, int id) {
        // Accepts either an activity or a row view, so the same helper reads screens and list
        // rows.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static View row(LeadersCategory c, int position) {
        ListView list = c.findViewById(R.id.list);
        // A null convertView makes the adapter build a new row, unaffected by earlier calls.
        return list.getAdapter().getView(position, null, list);
    }

    private static void assertOpens(Activity from, int card, int uid, int title) {
        from.findViewById(card).performClick();
        // peek leaves the intent queued so follow can still take it.
        assertEquals(uid, shadowOf(from).peekNextStartedActivity().getIntExtra("uid", 0));
        assertEquals(text(from, title), text(follow(from, LeadersCategory.class), R.id.textSearch1));
    }

    private static All_Leaders openLeaderPage() throws Exception {
        LeadersCategory category = openCard(StartTest.startApp(), R.id.card1);
        ((ListView) category.findViewById(R.id.list)).performItemClick(row(category, 1), 1, 1);
        return follow(category, All_Leaders.class);
    }

    private static String html(All_Leaders page) {
        ViewGroup pager = page.findViewById(R.id.img_pager);
        // No upper bound: if no page matches, getChildAt eventually returns null and the test
        // fails with an exception.
        for (int i = 0; ; i++) {
            WebView web = pager.getChildAt(i).findViewById(R.id.webView);
            // The page HTML is loaded Base64-encoded, so it is decoded before searching.
            String html = new String(Base64.decode(shadowOf(web).getLastLoadData().data, Base64.DEFAULT));
            if (html.contains("<td>" + text(page, R.id.subtitle) + "</td>")) {
                return html;
            }
        }
    }

    // Card 1 opens uid 1: its title, its 4 active leaders numbered, the cross-app card at row 1.
    @Test
    public void homeCardOpensCategoryWithActiveLeadersOnly() throws Exception {
        LeadersCategory category = openCard(StartTest.startApp(), R.id.card1);
        assertEquals("அரசியல் தலைவர்கள்", text(category, R.id.textSearch1));
        // Only 4 rows: leaders that are not active are left out.
        assertEquals(4, ((ListView) category.findViewById(R.id.list)).getAdapter().getCount());
        String[] names = {"காமராஜர்", ANNA, "ராஜாஜி", "ஜவஹர்லால் நேரு"};
        for (int i = 0; i < 4; i++) {
            View r = row(category, i);
            assertEquals(names[i], text(r, R.id.txt));
            // The number shown is 1-based, one more than the position.
            assertEquals(String.valueOf(i + 1), text(r, R.id.item_count));
            // Only row 1 shows the cross-app card.
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, r.findViewById(R.id.card).getVisibility());
        }
    }

    // card7 -> uid 6, card6 -> uid 7; card9 -> New_category, whose cards open uid 9..13.
    @Test
    public void otherCardsOpenTheirCategories() throws Exception {
        MainActivity main = StartTest.startApp();
        assertOpens(main, R.id.card7, 6, R.id.text7);
        assertOpens(main, R.id.card6, 7, R.id.text6);
        main.findViewById(R.id.card9).performClick();
        New_category more = follow(main, New_category.class);
        int[] cards = {R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5};
        int[] texts = {R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5};
        for (int i = 0; i < 5; i++) {
            // The i-th card of the second screen opens uid 9 + i, so card1 gives 9 and card5 gives
            // 13.
            assertOpens(more, cards[i], 9 + i, texts[i]);
        }
    }

    // The cross-app card opens its store page online, toasts offline.
    @Test
    public void crossAppCardOpensStoreOnlineAndToastsOffline() throws Exception {
        LeadersCategory category = openCard(StartTest.startApp(), R.id.card1);
        View card = row(category, 1).findViewById(R.id.card);
        card.performClick();
        Intent store = shadowOf(category).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("play.google.com", store.getData().getHost());
        // The store page is chosen through the id query parameter.
        assertEquals("brinoria.tamilcalender", store.getData().getQueryParameter("id"));
        ConnectivityManager cm = (ConnectivityManager) category.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An inactive default network makes the app's check fail: nothing is started and the
        // offline toast is shown instead.
        shadowOf(cm).setDefaultNetworkActive(false);
        card.performClick();
        assertNull(shadowOf(category).getNextStartedActivity());
        assertEquals("இணையதள சேவையை சரிபார்க்கவும் ", ShadowToast.getTextOfLatestToast());
    }

    // The cross-app card skips an installed app.
    @Test
    public void crossAppCardSkipsInstalledApp() throws Exception {
        MainActivity main = StartTest.startApp();
        PackageInfo info = new PackageInfo();
        info.packageName = "brinoria.tamilcalender";
        // Marking the first app installed makes the card point at the other app, whose id is
        // stored in the card's tag.
        shadowOf(main.getPackageManager()).installPackage(info);
        View card = row(openCard(main, R.id.card1), 1).findViewById(R.id.card);
        assertTrue(card.findViewById(R.id.crl1).getTag().toString().contains("id=com.bharathdictionary&"));
    }

    // A category row opens the leader page there; the arrows move through the category.
    @Test
    public void categoryRowOpensLeaderPageAndArrowsMove() throws Exception {
        All_Leaders page = openLeaderPage();
        assertEquals(ANNA, text(page, R.id.subtitle));
        // The counter reads position/count, 1-based.
        assertEquals("2/4", text(page, R.id.counttxt1));
        page.findViewById(R.id.ffarw).performClick();
        idle(page);
        assertEquals("ராஜாஜி", text(page, R.id.subtitle));
        assertEquals("3/4", text(page, R.id.counttxt1));
        // Two steps back from the third leader reach the first.
        for (int i = 0; i < 2; i++) {
            page.findViewById(R.id.bbarw).performClick();
            idle(page);
        }
        assertEquals("காமராஜர்", text(page, R.id.subtitle));
        assertEquals("1/4", text(page, R.id.counttxt1));
        // At the first leader the back arrow is hidden but keeps its space.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.bbarw).getVisibility());
    }

    // The favourite button adds the leader to LeadersFavourite, then removes it.
    @Test
    public void favouriteButtonAddsAndRemoves() throws Exception {
        All_Leaders page = openLeaderPage();
        // Opens the same database file the page writes, so the count sees its changes.
        SQLiteDatabase db = page.openOrCreateDatabase("LeadersData", Context.MODE_PRIVATE, null);
        // Rows with isFavourite '2' are the favourite ones.
        String count = "select count(*) from LeadersFavourite where isFavourite = '2'";
        page.findViewById(R.id.favouritebutton).performClick();
        assertEquals("விருப்பமானவற்றில் சேர்க்கப்பட்டது", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.compileStatement(count).simpleQueryForLong());
        page.findViewById(R.id.favouritebutton).performClick();
        assertEquals("விருப்பமானவற்றிலிருந்து நீக்கப்பட்டது", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.compileStatement(count).simpleQueryForLong());
    }

    // The share button lists targets; a pick sends the leader's text.
    @Test
    public void shareButtonListsTargetsAndPickSendsLeaderText() throws Exception {
        All_Leaders page = openLeaderPage();
        ComponentName target = new ComponentName("a.share", "a.share.Send");
        shadowOf(page.getPackageManager()).addActivityIfNotPresent(target);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        // One fake target that accepts plain-text sends, so the share list should hold exactly one
        // entry.
        shadowOf(page.getPackageManager()).addIntentFilterForActivity(target, filter);
        page.findViewById(R.id.share_but).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.share_list);
        assertEquals(1, list.getAdapter().getCount());
        // Picking the entry sends to that component directly rather than through a chooser.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(target, share.getComponent());
        String sent = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(sent, sent.contains("பெயர் : " + ANNA + "\n"));
        assertTrue(sent, sent.contains("வரலாறு:-அறிஞர் அண்ணா என"));
        // The picker dialog is dismissed once a target is chosen.
        assertFalse(dialog.isShowing());
    }

    // The popup's font size, line spacing and night mode change the page's HTML.
    @Test
    public void popupFontLineAndNightModeChangePageHtml() throws Exception {
        All_Leaders page = openLeaderPage();
        page.findViewById(R.id.menu).performClick();
        // The popup and its view are package-visible fields, read directly.
        assertTrue(page.popupWindow.isShowing());
        page.popupView.findViewById(R.id.rel_font_size).performClick();
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar11)).setProgress(1);
        idle(page);
        // Font-size progress 1 gives 16px text with 26px line height.
        assertTrue(html(page).contains("font-size:16px; LINE-HEIGHT:26px"));
        page.findViewById(R.id.menu).performClick();
        page.popupView.findViewById(R.id.rel_font_space_1).performClick();
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar1)).setProgress(1);
        idle(page);
        // Line-spacing progress 1 then raises only the line height to 27px, keeping the 16px font.
        assertTrue(html(page).contains("font-size:16px; LINE-HEIGHT:27px"));
        page.findViewById(R.id.menu).performClick();
        ((Switch) page.popupView.findViewById(R.id.check)).setChecked(true);
        idle(page);
        // The night switch turns the page background black; tapping modes after it turns it back
        // to white.
        assertTrue(html(page).contains("bgcolor=#000000"));
        page.popupView.findViewById(R.id.modes).performClick();
        idle(page);
        assertTrue(html(page).contains("bgcolor=#ffffff"));
    }
}
