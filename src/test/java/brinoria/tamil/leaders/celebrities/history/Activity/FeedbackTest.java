/*
 * Drives the feedback dialog through Robolectric and checks which toast each send shows and
 * whether the dialog stays open. The dialog is reached from drawer position 5. openFeedback and
 * send each drain the main looper after their click, so that dialogs, toasts and dismissals posted
 * by the click exist before the assertions read ShadowDialog or ShadowToast. The online test
 * replaces the JVM-wide default ProxySelector with one that sends every request to a local
 * one-connection ServerSocket. The app's outgoing HTTPS post is then caught as its first CONNECT
 * line instead of reaching the network, and the original selector is put back in finally.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import brinoria.tamil.leaders.celebrities.history.R;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Builds the row view for drawer position 5 from the adapter, because performItemClick needs a
     * view, and passes 5 as both position and id. Returns the newest dialog, so the click must be
     * what opened it.
     */
    private static Dialog openFeedback(MainActivity activity) {
        ListView drawer = activity.findViewById(R.id.left_drawer);
        drawer.performItemClick(drawer.getAdapter().getView(5, null, drawer), 5, 5);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Idling after the click lets the toast or dismissal that send posts run before the caller
     * asserts on it.
     */
    private static void send(Dialog dialog) {
        dialog.findViewById(R.id.send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Empty text, then offline: each send is refused with its toast and the dialog stays open.
    @Test
    public void emptyOrOfflineFeedbackIsRefusedWithToast() throws Exception {
        MainActivity activity = StartTest.startApp();
        Dialog dialog = openFeedback(activity);
        send(dialog);
        // The field is still empty here, so the latest toast must be the empty-text refusal and
        // not the offline one.
        assertEquals("கருத்துக்களை பதிவிடவும், நன்றி", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.edtfbk)).setText("நல்ல செயலி");
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the shadow ConnectivityManager report no connection, so this
        // send fails the online check even though text is now present.
        shadowOf(cm).setActiveNetworkInfo(null);
        send(dialog);
        assertEquals("இணையதள சேவையை சரிபார்க்கவும்...", ShadowToast.getTextOfLatestToast());
        // Neither refusal may close the dialog.
        assertTrue(dialog.isShowing());
    }

    // Online: thank-you toast, dialog closed, and the post leaves in the background (caught by a local proxy).
    @Test
    public void onlineFeedbackIsPostedAndThanked() throws Exception {
        MainActivity activity = StartTest.startApp();
        Dialog dialog = openFeedback(activity);
        ProxySelector original = ProxySelector.getDefault();
        // Port 0 picks a free port and backlog 1 binds only loopback. The timeout makes accept
        // throw after 10 seconds instead of hanging when no request ever arrives.
        try (ServerSocket proxy = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            proxy.setSoTimeout(10000);
            // Every URI goes through an HTTP proxy at the capture socket, so an HTTPS request
            // opens with a CONNECT line naming its host and port 443.
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return Collections.singletonList(new Proxy(Proxy.Type.HTTP, proxy.getLocalSocketAddress()));
                }

                @Override
                public void connectFailed(URI uri, SocketAddress address, IOException e) {
                }
            });
            ((EditText) dialog.findViewById(R.id.edtfbk)).setText("நல்ல செயலி");
            send(dialog);
            // The toast and the dismissal are checked before accept. This shows the UI answer does
            // not wait for the network call.
            assertEquals("தங்களின் கருத்துக்கள் ஏற்கப்பட்டது, நன்றி", ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
            // accept blocks until the background request connects. Only its first line is read,
            // and no reply is sent before the socket closes.
            try (Socket request = proxy.accept()) {
                String line = new BufferedReader(new InputStreamReader(request.getInputStream())).readLine();
                assertTrue(line, line.startsWith("CONNECT www.appmaker.example:443"));
            }
        } finally {
            // Restoring in finally keeps later tests in the same JVM off the dead proxy, even when
            // an assertion above fails.
            ProxySelector.setDefault(original);
        }
    }
}
