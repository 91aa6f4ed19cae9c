/*
 * Tests search by driving the app's own KeyboardView. press finds a key by label in the current
 * Keyboard and feeds its first code to the view's action listener as press, key and release, as a
 * touch would. shown reads result rows only while the list is visible, so a hidden list counts as
 * no results. Each search screen is reached by clicking a view, checking the started Intent's
 * class and building SearchActivity from that Intent.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import brinoria.tamil.leaders.celebrities.history.R;

// Search: typed on the app's own Tamil keyboard, from home and from a category.
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the Intent rather than an activity so the caller builds the screen with the extras
     * it carries.
     */
    private static Intent clickAndFollow(Activity from, int viewId, Class<?> expected) {
        from.findViewById(viewId).performClick();
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static SearchActivity searchFromHome() throws Exception {
        MainActivity home = StartTest.startApp();
        Intent intent = clickAndFollow(home, R.id.edit_Image1, SearchActivity.class);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static void press(SearchActivity search, String label) {
        KeyboardView view = search.findViewById(R.id.keyboardview);
        KeyboardView.OnKeyboardActionListener listener =
                ReflectionHelpers.callInstanceMethod(view, "getOnKeyboardActionListener");
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            // Labels are CharSequences, so contentEquals compares text. The first key whose label
            // matches wins, and a label with no key fails with an AssertionError.
            if (key.label != null && label.contentEquals(key.label)) {
                int code = key.codes[0];
                listener.onPress(code);
                listener.onKey(code, new int[]{code});
                listener.onRelease(code);
                idle();
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }

    private static List<String> shown(SearchActivity search) {
        ListView list = search.findViewById(R.id.list);
        List<String> names = new ArrayList<>();
        if (list.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Rows are built from the adapter, not from laid-out children, so every result
                // counts even if it is off screen.
                View row = list.getAdapter().getView(i, null, list);
                names.add(((TextView) row.findViewById(R.id.txt)).getText().toString());
            }
        }
        return names;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeSearchTypedOnKeyboardFindsLeadersAndOpensOne() throws Exception {
        SearchActivity search = searchFromHome();
        press(search, "க");
        press(search, "கா");
        // After a consonant and then its combined letter, the field holds only the combined
        // letter, not both.
        assertEquals("கா", text(search, R.id.clearable_edit));
        // Matching finds the letters anywhere in a name, not just at its start. Two of the three
        // names hold them past their first letter, and the order must be exactly this one.
        assertEquals(Arrays.asList("காமராஜர்", "சுவாமி விவேகானந்தர்", "மகாத்மா காந்தி"), shown(search));

        ListView list = search.findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        idle();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(All_Leaders.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("normolType", -1));
        // getPosition is 1 although row 0 was clicked, so this extra is not the list index.
        assertEquals(1, intent.getIntExtra("getPosition", -1));
        All_Leaders page = Robolectric.buildActivity(All_Leaders.class, intent).setup().get();
        idle();
        assertEquals("காமராஜர்", text(page, R.id.subtitle));
        String html = new String(Base64.decode(shadowOf(page.webView).getLastLoadData().data, Base64.DEFAULT));
        // The name must appear inside a table cell of the page's HTML.
        assertTrue(html, html.contains("<td>காமராஜர்</td>"));
    }

    @Test
    public void categorySearchFindsOnlyThatCategorysActiveLeaders() throws Exception {
        MainActivity home = StartTest.startApp();
        // card1 opens a category, and the search started from there must be limited to that
        // category.
        Intent intent = clickAndFollow(home, R.id.card1, LeadersCategory.class);
        LeadersCategory category = Robolectric.buildActivity(LeadersCategory.class, intent).setup().get();
        intent = clickAndFollow(category, R.id.textSearch1, SearchActivity.class);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        press(search, "ஜ");
        // A set ignores order, and the size check below catches duplicates that the set would
        // hide.
        assertEquals(new HashSet<>(Arrays.asList("காமராஜர்", "ராஜாஜி", "ஜவஹர்லால் நேரு")),
                new HashSet<>(shown(search)));
        assertEquals(3, shown(search).size());
    }

    @Test
    public void noMatchShowsEmptyMessageAndClearEmptiesField() throws Exception {
        SearchActivity search = searchFromHome();
        // No leader name contains this letter, which is what makes the empty result.
        press(search, "ஔ");
        assertEquals("ஔ", text(search, R.id.clearable_edit));
        assertTrue(shown(search).isEmpty());
        // With no match the list is hidden and textSearch1 is shown as the empty message. Clearing
        // hides both again.
        assertEquals(View.VISIBLE, search.findViewById(R.id.textSearch1).getVisibility());

        search.findViewById(R.id.clr_but).performClick();
        idle();
        assertEquals("", text(search, R.id.clearable_edit));
        assertEquals(View.GONE, search.findViewById(R.id.textSearch1).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.list).getVisibility());
    }

    // After a consonant the field is emptied; its combined letter then goes in at the start.
    @Test
    public void combinedLetterTypedIntoEmptiedField() throws Exception {
        SearchActivity search = searchFromHome();
        press(search, "க");
        search.findViewById(R.id.clr_but).performClick();
        press(search, "கா");
        assertEquals("கா", text(search, R.id.clearable_edit));
        // The same three results appear as when the combined letter followed the consonant
        // directly.
        assertEquals(3, shown(search).size());
    }

    @Test
    public void backHidesKeyboardFirstThenCloses() throws Exception {
        SearchActivity search = searchFromHome();
        View keyboard = search.findViewById(R.id.keyboardview);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        // The first back press is used up by hiding the keyboard, and only the second finishes the
        // activity.
        search.onBackPressed();
        assertEquals(View.GONE, keyboard.getVisibility());
        assertFalse(search.isFinishing());
        search.onBackPressed();
        assertTrue(search.isFinishing());
    }
}
