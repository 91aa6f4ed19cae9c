/*
 * Starts MainActivity under Robolectric and waits until the home leader's name appears; other test
 * classes reuse this through startApp. The name may be filled in after setup returns, so startApp
 * polls: it sleeps 50 ms and then drains the main looper, up to 200 times (about 10 seconds),
 * stopping as soon as the name view has text. The test then checks the first-run flag and the
 * shown fields, draws the window with native graphics and saves the picture as a PNG.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import brinoria.tamil.leaders.celebrities.history.R;

// The start: MainActivity's first run copies leader.db from the assets, then shows today's leader.
// Also the README's start command: it prints the home screen and writes target/home.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    public static MainActivity startApp() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.name);
        // The loop returns even if the name never fills, so callers learn of a failed load only
        // through their own assertions.
        for (int i = 0; i < 200 && name.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void firstRunShowsTodaysLeader() throws Exception {
        MainActivity activity = startApp();
        // The DB_MOVE1 preference must be 1 once the first run is done.
        assertEquals(1, MainActivity.prefs.getInt(activity, "DB_MOVE1"));
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.name, R.id.awards, R.id.books, R.id.post, R.id.version}) {
            TextView view = activity.findViewById(id);
            // Only visible fields are printed, so optional fields hidden for this leader are left
            // out.
            if (view.getVisibility() == View.VISIBLE) {
                shown.append("\n  ").append(view.getText());
            }
        }
        String name = ((TextView) activity.findViewById(R.id.name)).getText().toString();
        // The prefix has 8 characters, so a length above 8 means a name follows it.
        assertTrue(name, name.startsWith("பெயர் : ") && name.length() > 8);
        assertEquals("V.Name:1.0    V.Code:1", ((TextView) activity.findViewById(R.id.version)).getText().toString());

        View screen = activity.getWindow().getDecorView();
        // Relies on setup having laid out the window to a non-zero size. NATIVE graphics mode
        // makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target directory must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("HOME SCREEN:" + shown + "\n  (picture: target/home.png)");
    }
}
