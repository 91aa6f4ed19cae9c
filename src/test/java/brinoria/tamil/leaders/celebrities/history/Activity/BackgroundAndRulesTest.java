/*
 * Robolectric tests for app start-up work and date rules: the stored remote sort order and the
 * cross-app row that follows it, the install referrer receiver, posting a stored device token
 * through a local proxy, the seven-day cache clearing rule, and the leader chosen for the day.
 * ClockRunner instruments MainActivity and AppUtils so that their no-argument
 * Calendar.getInstance() calls go through appCalendar, which returns fixedMillis when a test has
 * set it and the real time otherwise. Each test that sets fixedMillis depends on the @After hook
 * putting it back to 0.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.util.Function;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import brinoria.tamil.leaders.celebrities.history.AppUtils;
import brinoria.tamil.leaders.celebrities.history.R;
import brinoria.tamil.leaders.celebrities.history.referrer;

// Remote config sort order, install referrer, device token; the 7-day cache rule and today's leader.
@RunWith(BackgroundAndRulesTest.ClockRunner.class)
public class BackgroundAndRulesTest {
    /**
     * 0 means the real clock; it is static so the intercepted calls, which run outside any test
     * instance, can read it.
     */
    static long fixedMillis;

    @After
    public void realClock() {
        // Without this reset a fixed time would carry into later tests that run on the same
        // runner.
        fixedMillis = 0;
    }

    @Test
    public void firstRunStoresSortOrderAndCrossAppCardFollowsIt() throws Exception {
        MainActivity home = StartTest.startApp();
        // A first start stores sort order 1.
        assertEquals(1, MainActivity.prefs.getInt(home, "remoteConfig"));
        home.findViewById(R.id.card1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        ListView list = Robolectric.buildActivity(LeadersCategory.class, intent).setup().get().findViewById(R.id.list);
        // Row 1 of the category list is the cross-app card, and its title depends on the stored
        // sort order.
        assertEquals("Acme தமிழ் நாட்காட்டி", crossApp(list));
        MainActivity.prefs.putInt(home, "remoteConfig", 2);
        // getView builds a fresh row on each call, so changing the preference alone changes the
        // title without restarting the activity.
        assertEquals("English to Tamil Dictionary\nOffline - தமிழ் அகராதி", crossApp(list));
    }

    @Test
    public void referrerReceiverTakesRefMmAndCnOffline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With no active network the availability check is false, and the receiver is expected to
        // parse the extra anyway.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(AppUtils.isNetworkAvailable(app));
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=a&utm_medium=b&utm_campaign=c");
        // Looks the receiver up through the manifest registration for this action, so the test
        // fails if the receiver is not declared exactly once.
        List<ResolveInfo> registered = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, registered.size());
        referrer receiver = (referrer) Class.forName(registered.get(0).activityInfo.name).newInstance();
        receiver.onReceive(app, intent);
        // The three values are private fields read by reflection; source, medium and campaign
        // arrive as a, b and c in that order.
        assertEquals("a b c", field(receiver, "ref_value") + " " + field(receiver, "mm_value") + " " + field(receiver, "cn_value"));
    }

    @Test
    public void storedTokenIsPostedForRegistrationAndNoAnswerStoresNothing() throws Exception {
        // Capacity 1 is enough: only the first request line of the first connection is recorded.
        BlockingQueue<String> requests = new ArrayBlockingQueue<>(1);
        // Port 0 takes any free port on the loopback address, with a backlog of one connection.
        try (ServerSocket proxy = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            new Thread(() -> {
                try (Socket s = proxy.accept()) {
                    requests.add(new BufferedReader(new InputStreamReader(s.getInputStream())).readLine());
                    // A 502 with an empty body stands for the server giving no usable answer.
                    s.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes());
                } catch (Exception ignored) {
                }
            }).start();
            // HTTPS requests through a proxy start with a CONNECT line naming the host and port,
            // which is what the socket above records.
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", "" + proxy.getLocalPort());
            Application app = RuntimeEnvironment.getApplication();
            MainActivity.prefs.putString(app, "token", "stored-token");
            MainActivity home = StartTest.startApp();
            // Waits at most 200 × 50 ms, about 10 seconds, idling the main looper each turn so
            // callbacks posted from the background work run, until fcm_update turns non-zero.
            for (int i = 0; i < 200 && MainActivity.prefs.getInt(home, "fcm_update") == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("CONNECT www.appserver.example:443 HTTP/1.1", requests.poll());
            // fcm_update is set to 1 after the attempt even though no answer came, while isvalid
            // stays 0.
            assertEquals(1, MainActivity.prefs.getInt(home, "fcm_update"));
            assertEquals(0, MainActivity.prefs.getInt(home, "isvalid"));
        } finally {
            // Cleared in finally so a failed assertion does not leave later tests going through
            // the dead proxy.
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }

    @Test
    public void cacheClearsSevenDaysAfterStoringAcrossMonthAndYearEnds() {
        Application app = RuntimeEnvironment.getApplication();
        // With no expiry date stored yet, the cache counts as due for clearing.
        assertTrue(MainActivity.shouldClearCache(app));
        // Calendar months start at 0, so 11 is December: the first two start days cross a year
        // end, and the last pair ends on the last day of one month and the first of the next.
        for (int[] day : new int[][]{{2026, 11, 25}, {2026, 11, 28}, {2027, 2, 24}, {2027, 2, 25}}) {
            fixedMillis = noon(day, 0);
            // Stores an expiry seven days after the fixed start time.
            AppUtils.storeExpiryDate(app, "clr_chace", 7);
            for (int later = 0; later <= 9; later++) {
                // set rolls an overflowing day into the next month or year, so day 25 + 9 = 34 of
                // December becomes the third day of the next January.
                fixedMillis = noon(day, later);
                // Adds 1 to the zero-based month so a failure message reads as a normal month
                // number.
                String when = (day[1] + 1) + "/" + day[2] + "/" + day[0] + " + " + later + " days";
                // Clearing must start exactly on day 7 and not before, at every start point.
                assertEquals(when, later >= 7, MainActivity.shouldClearCache(app));
            }
        }
    }

    @Test
    public void todaysLeaderIsKeptForTheDayAndDrawnAgainTheNext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The preference key is the quoted literal text followed by the date, one key per day.
        SimpleDateFormat key = new SimpleDateFormat("'Current Date : 'yyyy / MM / dd");
        Calendar day = Calendar.getInstance();
        String today = key.format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, -1);
        // Leader index 2 is stored for yesterday, so today's start must not reuse it.
        MainActivity.prefs.putString(app, key.format(day.getTime()), "2");
        String annadurai = "பெயர் : சி. என். அண்ணாதுரை";
        assertNotEquals(annadurai, leaderName(StartTest.startApp()));
        assertNotEquals("", MainActivity.prefs.getString(app, today));
        // A new day draws and stores a fresh value, and the test expects it to differ from
        // yesterday's.
        assertNotEquals("2", MainActivity.prefs.getString(app, today));
        // Forcing today's value to 2 makes the next start reuse it, showing that index 2 maps to
        // that leader's name.
        MainActivity.prefs.putString(app, today, "2");
        assertEquals(annadurai, leaderName(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    private static String crossApp(ListView list) {
        // Row 1 is built fresh through the adapter, so its title reflects the preference at the
        // moment of the call.
        return ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.txt1)).getText().toString();
    }

    private static String leaderName(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.name)).getText().toString();
    }

    private static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private static long noon(int[] day, int daysLater) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time and zone offsets from the fields, so only the date and
        // 12:00 set below count.
        calendar.clear();
        calendar.set(day[0], day[1], day[2] + daysLater, 12, 0);
        return calendar.getTimeInMillis();
    }

    // The app's Calendar.getInstance(), at fixedMillis when set.
    public static Calendar appCalendar() {
        Calendar calendar = Calendar.getInstance();
        if (fixedMillis != 0) {
            calendar.setTimeInMillis(fixedMillis);
        }
        return calendar;
    }

    // Runs MainActivity's and AppUtils' Calendar.getInstance() calls through appCalendar().
    public static class ClockRunner extends RobolectricTestRunner {
        public ClockRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .addInstrumentedClass("brinoria.tamil.leaders.celebrities.history.Activity.MainActivity")
                    .addInstrumentedClass("brinoria.tamil.leaders.celebrities.history.AppUtils")
                    .build();
        }

        @Override
        protected Collection<Interceptor> findInterceptors() {
            List<Interceptor> interceptors = new ArrayList<>(super.findInterceptors());
            interceptors.add(new ClockInterceptor());
            return interceptors;
        }
    }

    public static class ClockInterceptor extends Interceptor {
        public ClockInterceptor() {
            super(new MethodRef(Calendar.class, "getInstance"));
        }

        @Override
        public Function<Object, Object> handle(MethodSignature signature) {
            // Every intercepted call gets appCalendar's result, whatever the arguments.
            return (theClass, value, params) -> appCalendar();
        }

        @Override
        public MethodHandle getMethodHandle(String methodName, MethodType type) throws NoSuchMethodException, IllegalAccessException {
            // Only the no-argument getInstance goes to appCalendar; overloads that take a zone or
            // locale still reach the real Calendar method.
            return type.parameterCount() == 0
                    ? MethodHandles.lookup().findStatic(BackgroundAndRulesTest.class, "appCalendar", type)
                    : MethodHandles.lookup().findStatic(Calendar.class, methodName, type);
        }
    }
}
