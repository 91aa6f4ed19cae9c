/*
 * Runs the app's home screen: it shows one leader picked per calendar day from the local leaders
 * database, a grid of menu cards, a navigation drawer, a notification badge and ad slots. onCreate
 * sets up the views and then does several things in order. It runs the weekly remote-config
 * refresh gated by shouldClearCache and syncs the push token when needed. It then either migrates
 * the bundled database for a new version code or loads today's leader, and finally checks for an
 * app update or a review prompt. Display settings and flags such as "addloded", "ratecheckval" and
 * "fcm_update" live in the static PreferenceStore, which this activity shares with the dialog and
 * listener classes it passes itself to. Back presses follow a two-press exit path that can show a
 * rating dialog, an interstitial ad or a short exit screen.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ironsource.mediationsdk.IronSource;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;

import brinoria.tamil.leaders.celebrities.history.AppUtils;
import brinoria.tamil.leaders.celebrities.history.GcmRegistrar;
import brinoria.tamil.leaders.celebrities.history.JsonHttpClient;
import brinoria.tamil.leaders.celebrities.history.Noti_Fragment;
import brinoria.tamil.leaders.celebrities.history.PreferenceStore;
import brinoria.tamil.leaders.celebrities.history.R;
import brinoria.tamil.leaders.celebrities.history.adapter.IconListAdapter;
import brinoria.tamil.leaders.celebrities.history.db.DataBaseHelper;
import brinoria.tamil.leaders.celebrities.history.records.CelebrityRecord;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static so the static helpers showBannerAd and shouldClearCache can use it with only a
     * Context. Every read and write goes through it with a Context argument; a missing int reads
     * as 0 and a missing string as "", which the checks below rely on.
     */
    static PreferenceStore prefs = new PreferenceStore();
    /**
     * Static so showBannerAd can reach the banner without an instance. loadBanner2 replaces it
     * with a new view, and onDestroy destroys it and sets it back to null.
     */
    public static AdView adView;
    RelativeLayout leaderLabelLayout;
    CircleImageView leaderImage;
    CardView menuCard1, menuCard2, menuCard3, menuCard4, menuCard5, menuCard6, menuCard7, menuCard8, menuCard9, leaderCard;
    ImageView searchIcon, notifyIcon, labelImage;
    TextView leaderNameView, awardsView, booksView, postView, notifyCountView, versionView, marqueeText, cardTitle1, cardTitle2, cardTitle3, cardTitle4, cardTitle5, cardTitle6, cardTitle7, cardTitle8, cardTitle9;
    Toolbar toolbar;
    /**
     * Id of the leader loadTodayLeader put on screen; onClick forwards it as the "ids" extra.
     */
    int leaderId;
    DataBaseHelper dbHelper;
    Cursor leaderCursor;
    /**
     * Start as empty strings, so onClick can pass leaderName even when no leader row was loaded.
     */
    String leaderName = "", leaderAwards = "", leaderBooks = "", leaderPost = "", leaderImageName = "", leaderCategory = "", leaderOtherName = "", leaderBirthDate = "";
    Dialog feedbackDialog;
    /**
     * backPressCount becomes 1 on the first back press and is not reset in this class, so every
     * later press takes the exit path. showRatingDialog sets ratingShown to 1.
     */
    int ratingShown = 0, backPressCount = 0, rateChoiceMade;
    LinearLayout adLayout;
    /**
     * Backed by the "MyPref" file opened in onCreate; showRatingDialog reads its "ratecheckval"
     * entry.
     */
    SharedPreferences sharedPrefs;
    SharedPreferences.Editor prefsEditor;
    FirebaseRemoteConfig remoteConfig;
    private ListView drawerList;
    private DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    BroadcastReceiver registrationReceiver;
    RecyclerView.LayoutManager layoutManager;
    ArrayList<Object> extraItems = new ArrayList<Object>();
    int drawerSelection;
    SQLiteDatabase database;
    /**
     * Bound to the looper of the thread that constructs the activity, which for an activity is the
     * main thread.
     */
    Handler mainHandler = new Handler(Looper.myLooper());
    /**
     * Stays null until loadInterstitialAd runs; both exit paths check for null and isLoaded before
     * calling show.
     */
    PublisherInterstitialAd interstitialAd = null;
    AppUpdateManager appUpdateManager;

    /**
     * Initializes the IronSource interstitial unit, starts a load and registers the listener.
     * onResume calls this only when the network is up and no interstitial is ready, so an ad that
     * is already loaded is not requested again.
     */
    private void initAds() {
        IronSource.init(MainActivity.this, "YOUR_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.loadInterstitial();
        IronSource.setInterstitialListener(new IronSourceInterstitialListener(this));
    }

    /**
     * Opens the developer's Play Store page only when AppUtils reports a network. Without one it
     * shows a toast and starts nothing.
     */
    private void openDeveloperPage() {
        if (AppUtils.isNetworkAvailable(this)) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=SampleDeveloper")
            ));
        } else {
            AppUtils.showToast(this, "இணையதள சேவையை சரிபார்க்கவும்");
        }
    }

    /**
     * Same network gate as the store links, but it opens the in-app Main_Policy screen.
     */
    private void openPrivacyPolicy() {
        if (AppUtils.isNetworkAvailable(this)) {
            startActivity(new Intent(this, Main_Policy.class));
        } else {
            AppUtils.showToast(this, "இணையதள சேவையை சரிபார்க்கவும்");
        }
    }

    /**
     * Builds the settings dialog. The current night-mode flag picks the switch state and icon, and
     * each row gets a listener built from this activity and the views it needs. The dialog also
     * shows the stored text-size and line-spacing values and writes the defaults when nothing is
     * stored.
     */
    private void showDisplaySettingsDialog() {
        Dialog dialog = new Dialog(this, R.style.Theme_AppCompat_Dialog_Alert);
        dialog.setContentView(R.layout.popupmenu1);

// Initialize views
        RelativeLayout fontSpaceLayout = dialog.findViewById(R.id.rel_font_space_1);
        TextView lineCountView = dialog.findViewById(R.id.fontNumber1);
        RelativeLayout modesLayout = dialog.findViewById(R.id.modes);
        ImageView modeIcon = dialog.findViewById(R.id.mode);
        Switch nightSwitch = dialog.findViewById(R.id.check);
        TextView sizeCountView = dialog.findViewById(R.id.count);
        RelativeLayout fontSizeLayout = dialog.findViewById(R.id.rel_font_size);

// Set initial switch state
        if (prefs.getInt(getApplicationContext(), "night_mode") == 1) {
            modeIcon.setImageResource(R.drawable.nightmode_icon);
            nightSwitch.setChecked(true);
        } else {
            modeIcon.setImageResource(R.drawable.daymode_icon);
            nightSwitch.setChecked(false);
        }

// Font size button click listener
        fontSizeLayout.setOnClickListener(new DialogDismissOpenClickListener(MainActivity.this, dialog));

// Line spacing button click listener
        fontSpaceLayout.setOnClickListener(new DialogDismissActionClickListener(MainActivity.this, dialog));

// Night mode toggle listener
        nightSwitch.setOnCheckedChangeListener(new NightModeSwitchListener(MainActivity.this, modeIcon));

// Mode layout click listener
        modesLayout.setOnClickListener(new NightModeToggleClickListener(this, modeIcon, nightSwitch));

// Load saved preferences
        sizeCountView.setText(prefs.getInt(getApplicationContext(), "textsizewebview") + "");
        lineCountView.setText(prefs.getInt(getApplicationContext(), "linesizewebview") + "");

// Set defaults if not exist
        if (prefs.getInt(this, "textsizewebview") == 0) {
            prefs.putInt(this, "textsizewebview", 15);
            prefs.putInt(this, "seekprogresssize", 0);
        }
        if (prefs.getInt(this, "linesizewebview") == 0) {
            prefs.putInt(this, "linesizewebview", 26);
            prefs.putInt(this, "seekprogressline", 0);
        }

        dialog.show();
    }

    /**
     * Finds the drawer by id on each call and closes the start-side drawer; every case in
     * onDrawerItemSelected calls it before acting.
     */
    private void closeDrawer() {
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
    }

    /**
     * Builds the feedback dialog and keeps it in the feedbackDialog field. The soft keyboard is
     * requested as always visible, the privacy line is styled as a link, and the text watcher and
     * send listener receive the edit fields (and the send button) they read from.
     */
    final void showFeedbackDialog() {
        feedbackDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        feedbackDialog.setContentView(R.layout.feedback);
        feedbackDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        Button sendButton = feedbackDialog.findViewById(R.id.send);
        EditText feedbackEdit = feedbackDialog.findViewById(R.id.edtfbk);
        EditText emailEdit = feedbackDialog.findViewById(R.id.email);

        TextView privacyLink = feedbackDialog.findViewById(R.id.textLink);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        privacyLink.setPaintFlags(paint.getColor());
        // Uses the paint's colour only as a value to turn the link text blue.
        privacyLink.setTextColor(paint.getColor());
        // setPaintFlags replaces the whole flag set, so after this call the only flag on the view
        // is the underline flag.
        privacyLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        privacyLink.setText("* \u0ba4\u0ba9\u0bbf\u0baf\u0bc1\u0bb0\u0bbf\u0bae\u0bc8 \u0b95\u0bca\u0bb3\u0bcd\u0b95\u0bc8\n(Privacy Policy)");

// Privacy policy link click
        privacyLink.setOnClickListener(new PolicyClickListener(this));

        feedbackEdit.addTextChangedListener(new FeedbackTextWatcher(this, feedbackEdit));

// Send button click listener
        sendButton.setOnClickListener(new SubmitClickListener(this, feedbackEdit, emailEdit, sendButton));

        feedbackDialog.show();
        // The dismiss listener is attached after show(), but show() returns before the user can
        // dismiss, so the listener is already in place when a dismiss happens.
        feedbackDialog.setOnDismissListener(new ExitDismissListener(this));
    }

    /**
     * Font-size dialog. The seek bar runs from 0 to 10 and the label shows progress + 15, so the
     * sizes range from 15 to 25. For example, a stored progress of 4 shows 19.
     * TextSizeSeekBarListener receives the label so it can update it.
     */
    final void showFontSizeDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.ezhuththuru_alavu);

        TextView dialogTitle = dialog.findViewById(R.id.font_size111);
        dialogTitle.setText("எழுத்துரு அளவு");

        SeekBar seekBar = dialog.findViewById(R.id.seekBar11);
        TextView valueLabel = dialog.findViewById(R.id.count11);

        int progress = prefs.getInt(this, "seekprogresssize");
        seekBar.setProgress(progress);
        seekBar.setMax(10);
        valueLabel.setText((progress + 15) + "");

// Seekbar change listener
        seekBar.setOnSeekBarChangeListener(new TextSizeSeekBarListener(this, valueLabel));

        dialog.show();
    }

    /**
     * Keeps one leader per calendar day. The preference key holds today's date, so the first call
     * on a new day finds no entry and picks a random row, and every later call that day reloads
     * the same id. The chosen id is written back under the key, and the row's fields fill the
     * header views. A column value of "-" means the value is missing and hides the matching view.
     */
    final void loadTodayLeader() {
        Calendar calendar = Calendar.getInstance();
        // The date pattern makes a fresh key each day, for example "Current Date : yyyy / MM / dd"
        // filled with today's values. Keys from earlier days are left in the store.
        String key = "Current Date : " + new SimpleDateFormat("yyyy / MM / dd").format(calendar.getTime());

        System.out.println("Current Date : " + key);
        System.out.println("Current Date : " + prefs.getString(getApplicationContext(), "" + key));

        if (prefs.getString(getApplicationContext(), "" + key).equals("")) {
            // The random pick skips rows whose image is "-" and rows whose isActive is not '1', so
            // a newly picked leader always has an image.
            leaderCursor = dbHelper.queryData("select * from leaders where not image = '-' and isActive = '1' order by random() limit 1");
        } else {
            try {
                System.out.println("Current id : " + prefs.getString(getApplicationContext(), "" + key));
                // The stored value is the id written by an earlier call of this method on the same
                // day.
                leaderCursor = dbHelper.queryData("select * from leaders where id = '" + prefs.getString(getApplicationContext(), "" + key) + "'");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // When the query returns no rows, the views keep their current content and the leader
        // fields keep their previous values, which start as empty strings.
        if (leaderCursor.getCount() != 0) {
            leaderCursor.moveToFirst();
            leaderId = leaderCursor.getInt(leaderCursor.getColumnIndex("id"));

            System.out.println("Current Date : " + leaderId);
            prefs.putString(getApplicationContext(), "" + key, "" + leaderId);

            leaderName = leaderCursor.getString(leaderCursor.getColumnIndex("name"));
            leaderAwards = leaderCursor.getString(leaderCursor.getColumnIndex("awards"));
            leaderBooks = leaderCursor.getString(leaderCursor.getColumnIndex("books"));
            leaderPost = leaderCursor.getString(leaderCursor.getColumnIndex("post"));
            leaderImageName = leaderCursor.getString(leaderCursor.getColumnIndex("image"));
            leaderCategory = leaderCursor.getString(leaderCursor.getColumnIndex("cat"));
            leaderOtherName = leaderCursor.getString(leaderCursor.getColumnIndex("o_name"));
            leaderBirthDate = leaderCursor.getString(leaderCursor.getColumnIndex("date_birth"));

            // These three views are made visible again first, so the "-" checks below start from a
            // visible state.
            leaderNameView.setVisibility(View.VISIBLE);
            booksView.setVisibility(View.VISIBLE);
            postView.setVisibility(View.VISIBLE);

            leaderNameView.setText("பெயர் : " + leaderName);
            // Going by the code, awardsView shows the o_name column and booksView shows
            // date_birth, despite their names.
            awardsView.setText("இயற்பெயர் :" + leaderOtherName);
            booksView.setText("பிறப்பு : " + leaderBirthDate);
            postView.setText("வகித்த பதவி : " + leaderPost);

            if (leaderOtherName.equals("-")) {
                awardsView.setVisibility(View.GONE);
            }
            if (leaderBirthDate.equals("-")) {
                booksView.setVisibility(View.GONE);
            }
            if (leaderPost.equals("-")) {
                postView.setVisibility(View.GONE);
            }
            // A "-" image falls back to the nav_header drawable; any other name is read from the
            // assets folder under "images/".
            if (leaderImageName.equals("-")) {
                leaderImage.setImageResource(R.drawable.nav_header);
            } else {
                leaderImage.setImageBitmap(AppUtils.loadAssetBitmap(this, "images/" + leaderImageName));
            }
        }

        // The cursor is closed whether or not a row was found.
        leaderCursor.close();
    }

    /**
     * Line-spacing dialog with the same pattern as showFontSizeDialog, but the offset is 26, so
     * progress 0 to 10 shows 26 to 36. For example, a stored progress of 3 shows 29.
     */
    final void showLineSpacingDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.act_ezhththuru_idaiveli);

        TextView dialogTitle = dialog.findViewById(R.id.font_space11);
        TextView valueLabel = dialog.findViewById(R.id.count1);
        SeekBar seekBar = dialog.findViewById(R.id.seekBar1);

        dialogTitle.setText("எழுத்துரு இடைவெளி");

        int progress = prefs.getInt(this, "seekprogressline");
        seekBar.setProgress(progress);
        seekBar.setMax(10);
        valueLabel.setText((progress + 26) + "");

// Seekbar change listener
        seekBar.setOnSeekBarChangeListener(new LineSpacingSeekBarListener(this, valueLabel));

        dialog.show();
    }

    /**
     * Opens this app's store listing, built from getPackageName(), only when a network is
     * available.
     */
    private void openRatingPage() {
        if (AppUtils.isNetworkAvailable(this)) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())
            ));
        } else {
            AppUtils.showToast(this, "இணையதள சேவையை சரிபார்க்கவும்");
        }
    }

    /**
     * Marks that a remote-config fetch has run and stores a date seven days ahead under
     * "remote_config_date". It then configures Remote Config with defaults from the bundled XML,
     * saves the current "app_sort_order" as an int under "remoteConfig", and starts a fetch. The
     * fetch listener receives the sort order read before the fetch.
     */
    private void setupRemoteConfig() {
        prefs.putInt(this, "remote_config_first", 1);

// Get expiration date (7 days from now)
        java.text.DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date currentDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        // Calendar.add handles the roll into the next month or year, so the stored date is always
        // a valid day seven days after today.
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        currentDate = calendar.getTime();
        prefs.putString(this, "remote_config_date", dateFormat.format(currentDate));

// Setup Firebase Remote Config
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        configSettings.setDeveloperModeEnabled(false);
        FirebaseRemoteConfigSettings settings = configSettings.build();
        remoteConfig.setConfigSettings(settings);
        remoteConfig.setDefaults(R.xml.remote_config_defaults);

// Get sort order
        String sortOrder = "1";
        try {
            sortOrder = remoteConfig.getString("app_sort_order");
        } catch (Exception e) {
        }

// Store current sort order
        prefs.putInt(this, "remoteConfig", Integer.parseInt(sortOrder));

        // 3600 seconds equals one hour of cache. Developer mode was set to false above, so the
        // branch below leaves it at 3600 unless the settings report otherwise.
        long cacheExpiration = 3600;
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(this, new RemoteConfigListener(this, sortOrder));
    }

    /**
     * Decides whether onCreate should store a new expiry under "clr_chace" and refresh Remote
     * Config. It returns true when nothing is stored yet or when today is on or after the stored
     * day, and false only when today is before it. For example, with a stored day three days
     * ahead, compareTo is negative and the result is false; on the stored day itself compareTo is
     * 0 and the result is true.
     */
    public static Boolean shouldClearCache(Context context) {

        Boolean aBoolean = true;
        long millis = Calendar.getInstance().getTimeInMillis();

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/M/yyyy");
        String currentDate = dateFormat.format(new Date(millis));
        // Today is formatted, split into day, month and year, rejoined and parsed again with the
        // same pattern, so cDate is midnight today with no time part, like the stored day.
        StringTokenizer tk = new StringTokenizer(currentDate, "/");
        int date = Integer.parseInt(tk.nextToken());
        int month = Integer.parseInt(tk.nextToken());
        int year = Integer.parseInt(tk.nextToken());

        Date cDate = null;
        Date oldDate = null;

        String validDate = date + "/" + month + "/" + year;
        try {
            cDate = dateFormat.parse(validDate);
            // With nothing stored, today's text is parsed instead so oldDate is not null. The
            // empty check below returns before any comparison in that case anyway.
            oldDate = dateFormat.parse(!prefs.getString(context, "clr_chace").equals("") ? prefs.getString(context, "clr_chace") : validDate);
        } catch (ParseException e) {
            e.printStackTrace();
            System.out.println("clr_chace : error");
        }

        if (prefs.getString(context, "clr_chace").equals("")) {
            System.out.println("clr_chace : " + aBoolean);
            return aBoolean;
        }
        if (cDate.compareTo(oldDate) < 0) {
            return false;
        }
        System.out.println("clr_chace : " + aBoolean);
        return aBoolean;
    }

    /**
     * Opens LeadersCategory with the category id under "uid" and the screen title under "title";
     * the NEW_TASK flag is set on the intent.
     */
    void openCategory(int id, String text) {
        Intent intent = new Intent(this, LeadersCategory.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("uid", id);
        intent.putExtra("title", text);
        startActivity(intent);
    }

    /**
     * Static so it can be called with any Context and layout. It first detaches the shared adView
     * by clearing all children of its current parent, then attaches it to the given layout only
     * when "addloded" is 1. loadBanner2 writes 0 to that flag before each load. Any exception is
     * printed and swallowed, so a failure here never reaches onResume.
     */
    public static void showBannerAd(Context context, LinearLayout layout) {
        try {
// Clean up existing ad view
            if (adView != null) {
                ViewGroup parent = (ViewGroup) adView.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
            }

// Show banner if enabled
            if (prefs.getInt(context, "addloded") == 1) {
                layout.setVisibility(View.VISIBLE);
                layout.removeAllViews();
                layout.addView(adView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The position is the index into the drawer item array built in onCreate, so the two must keep
     * the same order. Every case resets drawerSelection to 0 and closes the drawer before acting,
     * and positions outside 0 to 8 do nothing.
     */
    private void onDrawerItemSelected(int position) {
        Intent intent;
        switch (position) {
            case 0: // Home
                drawerSelection = 0;
                closeDrawer();
                break;

            case 1: // Notifications
                drawerSelection = 0;
                closeDrawer();
                intent = new Intent(getApplicationContext(), Noti_Fragment.class);
                startActivity(intent);
                break;

            case 2: // Display Settings
                drawerSelection = 0;
                closeDrawer();
                showDisplaySettingsDialog();
                break;

            case 3: // Favourites
                drawerSelection = 0;
                closeDrawer();
                intent = new Intent(this, FavouritesActivity.class);
                startActivity(intent);
                break;

            case 4: // Rate App
                drawerSelection = 0;
                closeDrawer();
                openRatingPage();
                break;

            case 5: // Feedback
                drawerSelection = 0;
                closeDrawer();
                showFeedbackDialog();
                break;

            case 6: // Share
                drawerSelection = 0;
                closeDrawer();
                shareApp();
                break;

            case 7: // More Apps
                drawerSelection = 0;
                closeDrawer();
                openDeveloperPage();
                break;

            case 8: // Privacy Policy
                drawerSelection = 0;
                closeDrawer();
                openPrivacyPolicy();
                break;
        }
    }

    /**
     * Requests a ReviewInfo and launches the in-app review flow only when that request succeeds.
     * Once the flow completes, whatever the outcome, it stores "review_complete", and
     * startReviewCheck then stops prompting. A failed request stores nothing, so a later check can
     * try again.
     */
    public void launchReviewFlow() {
        ReviewManager reviewManager = ReviewManagerFactory.create(this);
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                reviewManager.launchReviewFlow(MainActivity.this, reviewInfo).addOnCompleteListener(result -> {
                    prefs.putString(this, "review_complete", "review_completed");
                });
            }
        });
    }

    /**
     * Shows a progress dialog and starts DbSetupThread with a handler on this thread's looper, so
     * the thread's result is handled back on the main thread. onCreate calls this instead of
     * loadTodayLeader when the per-version DB_MOVE flag is 0.
     */
    public void migrateDatabase() {
        AppUtils.showProgress(this, "முதல் முறை தகவல்கள் தரவிறக்கம் செய்யப்படுகிறது. காத்திருக்கவும்...", false).show();
        DbHandler dbHandler = new DbHandler(this, Looper.myLooper());
        new DbSetupThread(this, dbHandler).start();
    }

    /**
     * Builds two dialogs: the first (layout feed) has yes and later buttons, and the second
     * (layout ratting) has rate and exit buttons. The yes listener receives both dialogs so it can
     * move from the first to the second. When "ratecheckval" in MyPref is 0 the first dialog is
     * shown. Otherwise it goes straight to the exit chain: an IronSource interstitial, then the
     * other interstitial, then the exit screen.
     */
    public void showRatingDialog() {
        ratingShown = 1;
        Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);

        dialog.setContentView(R.layout.feed);

        Button yesButton = dialog.findViewById(R.id.button2);
        Button laterButton = dialog.findViewById(R.id.button1);

        Dialog dialog2 = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);

        dialog2.setContentView(R.layout.ratting);
        Button getMoreButton = dialog2.findViewById(R.id.btnrates);
        Button exitButton = dialog2.findViewById(R.id.btnrelease);

        // Only the first dialog is protected against closing by a touch outside it.
        dialog.setCanceledOnTouchOutside(false);
        getMoreButton.setOnClickListener(new RateAppClickListener(this, dialog2));
        exitButton.setOnClickListener(new ExitDialogClickListener(this, dialog2));
        yesButton.setOnClickListener(new RateNeverClickListener(this, dialog, dialog2));
        laterButton.setOnClickListener(new RateDoneClickListener(this, dialog));

        dialog2.setOnDismissListener(new ExitInterstitialDismissListener(this));

        dialog.setOnDismissListener(new ExitAdDismissListener(this));
        if (sharedPrefs.getInt("ratecheckval", 0) == 0) {
            dialog.show();
        } else {
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial("App_Exit_Ins");
            } else if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                showExitDialog();
            }

        }


    }

    /**
     * Needs drawerLayout and toolbar to be assigned already; syncState matches the toggle icon to
     * the drawer's current state.
     */
    void setupDrawerToggle() {
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerToggle.syncState();
    }

    /**
     * Must run before anything uses the toolbar field. onCreate calls it before setting the
     * toolbar's click listener and before setupDrawerToggle.
     */
    void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    public void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "தலைவர்கள் வரலாறு");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "\u0ba4\u0bae\u0bbf\u0bb4\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0baa\u0bc6\u0bb0\u0bc1\u0bae\u0bc8 \u0b9a\u0bc7\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4, \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0ba8\u0bbe\u0b9f\u0bcd\u0b9f\u0bbf\u0ba9\u0bcd  \u0baa\u0bc6\u0baf\u0bb0\u0bc8 \u0b89\u0bb2\u0b95\u0bc1\u0b95\u0bcd\u0b95\u0bc7 \u0b89\u0bb0\u0b95\u0bcd\u0b95 \u0b9a\u0bca\u0bb2\u0bcd\u0bb2\u0bbf \u0b85\u0bb4\u0bbf\u0baf\u0bbe\u0baa\u0bcd \u0baa\u0bc1\u0b95\u0bb4\u0bcd\u0baa\u0bc6\u0bb1\u0bcd\u0bb1 \u0ba4\u0bb2\u0bc8\u0bb5\u0bb0\u0bcd\u0b95\u0bb3\u0bcd \u0bae\u0bb1\u0bcd\u0bb1\u0bc1\u0bae\u0bcd \u0baa\u0bbf\u0bb0\u0baa\u0bb2\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0baa\u0bb1\u0bcd\u0bb1\u0bbf\u0baf \u0b85\u0ba9\u0bc8\u0ba4\u0bcd\u0ba4\u0bc1 \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bc8\u0baf\u0bc1\u0bae\u0bcd \u0ba4\u0bc6\u0bb0\u0bbf\u0ba8\u0bcd\u0ba4\u0bc1 \u0b95\u0bca\u0bb3\u0bcd\u0bb3 \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd....\n\nhttps://share.example/app");
        Intent intent = Intent.createChooser(shareIntent, "Share via");
        startActivity(intent);
    }

    /**
     * Converts pixel sizes to dp by dividing by the density scale and takes the smaller side as
     * the smallest width. For example, 1080 x 2340 px at a density of 2.75 gives about 392.7 x
     * 850.9 dp, so the smallest width is about 392.7. The results are stored as strings.
     */
    public void logScreenMetrics() {
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        float scaleFactor = metrics.density;
        float widthDp = width / scaleFactor;
        float heightDp = height / scaleFactor;
        float smallestWidth = Math.min(widthDp, heightDp);
        System.out.println("Width Pixels : " + width);
        System.out.println("Height Pixels : " + height);
        System.out.println("Dots per inch : " + metrics.densityDpi);
        System.out.println("Scale Factor : " + scaleFactor);
        System.out.println("Smallest Width : " + smallestWidth);

        prefs.putString(getApplicationContext(), "smallestWidth", smallestWidth + "");
        prefs.putString(getApplicationContext(), "widthPixels", width + "");
        prefs.putString(getApplicationContext(), "heightPixels", height + "");
        prefs.putString(getApplicationContext(), "density", metrics.densityDpi + "");
    }

    /**
     * Counts rows in noti_cal with isclose=0. A count of 0 hides the badge (INVISIBLE keeps its
     * space), 1 to 9 show the number, and 10 or more show "9+". It needs the database opened in
     * onCreate, which runs before onResume calls this.
     */
    public void updateNotificationBadge() {
        Cursor cursor = database.rawQuery("select * from noti_cal where isclose=0", null);
        int count = cursor.getCount();
        if (count != 0) {
            notifyCountView.setVisibility(View.VISIBLE);
            if (count <= 9) {
                notifyCountView.setText(count + "");
            } else {
                notifyCountView.setText("9+");
            }
        } else {
            notifyCountView.setVisibility(View.INVISIBLE);
        }
        cursor.close();
    }


    /**
     * Writes 0 to "addloded" first, so showBannerAd attaches nothing until the flag is set to 1
     * again. It then replaces the static adView with a new banner and starts an asynchronous load.
     * BannerAdListener receives the target layout.
     */
    public void loadBanner2(LinearLayout layout) {
        System.out.println("----loadBanner loadBanner() called:");
        prefs.putInt(getApplicationContext(), "addloded", 0);

// Create an ad object.
        adView = new AdView(this, getString(R.string.banner_ad), AdSize.BANNER_HEIGHT_50);

// Create a listener for ad events.
        AdListener adListener = new BannerAdListener(this, layout);

// Load an ad.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());

        if (adView != null) {
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
    }

    /**
     * URL-encodes the message as UTF-8, puts it in a JSON body with the email, version code and
     * device info, and posts it with JsonHttpClient. An IOException is only printed to stderr, so
     * the caller never learns whether the post succeeded.
     */
    public void sendFeedback(String message, String email) {
        try {
            JsonHttpClient httpClient = new JsonHttpClient();
            String encodedMessage = URLEncoder.encode(message, "UTF-8");

            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("type", "leadershistory");
                jsonData.put("feedback", encodedMessage);
                jsonData.put("email", email);
                jsonData.put("vcode", AppUtils.getVersionCode(this) + "");
                jsonData.put("model", AppUtils.getDeviceInfo());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String response = httpClient.post("https://www.appmaker.example/apps/appfeedback.php", jsonData);
            System.out.println("response : " + response);

        } catch (IOException e) {
            System.err.println(e);
        }
    }

    /**
     * An open drawer only closes. With the drawer shut, the first press counts, resets
     * "ratecheckval" to 0 and shows a toast. Later presses show the rating dialog while that flag
     * is 0; otherwise they try the IronSource interstitial, then the other interstitial, then the
     * exit screen.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        if (backPressCount != 0) {
            if (prefs.getInt(this, "ratecheckval") == 0) {
                showRatingDialog();
            } else {
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial("App_Exit_Ins");
                } else if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    showExitDialog();
                }
            }
        } else {
            backPressCount++;
            prefs.putInt(getApplicationContext(), "ratecheckval", 0);
            AppUtils.showToast(this, "செயலியை விட்டு வெளியேற மீண்டும் அழுத்தவும்");
        }
    }

    /**
     * The search icon opens SearchActivity. The leader label, image or card open All_Leaders with
     * type 3 and today's leader name and id. The notification icon opens Noti_Fragment. Any other
     * view, including the toolbar, returns without starting anything.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        if (v == searchIcon) {
            intent = new Intent(getApplicationContext(), SearchActivity.class);
            intent.putExtra("textSearch", 0);
        } else if (v == leaderLabelLayout || v == leaderImage || v == leaderCard) {
            intent = new Intent(getApplicationContext(), All_Leaders.class);
            intent.putExtra("normolType", 3);
            intent.putExtra("leader_name", leaderName);
            intent.putExtra("ids", leaderId);
        } else if (v != notifyIcon) {
            return;
        } else {
            intent = new Intent(getApplicationContext(), Noti_Fragment.class);
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.home_page);
        // On API 30 and above the status bar is hidden through the insets controller; older
        // versions use the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        System.out.println("android_id : " + AppUtils.getAndroidId(this));

        // The weekly gate: when it passes, a new expiry seven days out is stored under "clr_chace"
        // and Remote Config is set up and fetched.
        if (shouldClearCache(this)) {
            AppUtils.storeExpiryDate(this, "clr_chace", 7);
            setupRemoteConfig();
        }

        leaderLabelLayout = findViewById(R.id.largeLabel);
        leaderCard = findViewById(R.id.card);
        adLayout = findViewById(R.id.ad_layout);
        searchIcon = findViewById(R.id.edit_Image1);
        leaderImage = findViewById(R.id.imageView_start);
        labelImage = findViewById(R.id.labelImage);
        marqueeText = findViewById(R.id.marquee);
        leaderNameView = findViewById(R.id.name);
        awardsView = findViewById(R.id.awards);
        booksView = findViewById(R.id.books);
        postView = findViewById(R.id.post);
        notifyIcon = findViewById(R.id.notifi);
        notifyCountView = findViewById(R.id.notification_count);
        versionView = findViewById(R.id.version);
        menuCard1 = findViewById(R.id.card1);
        menuCard2 = findViewById(R.id.card2);
        menuCard3 = findViewById(R.id.card3);
        menuCard4 = findViewById(R.id.card4);
        menuCard5 = findViewById(R.id.card5);
        menuCard6 = findViewById(R.id.card6);
        menuCard7 = findViewById(R.id.card7);
        menuCard8 = findViewById(R.id.card8);
        menuCard9 = findViewById(R.id.card9);
        cardTitle1 = findViewById(R.id.text1);
        cardTitle2 = findViewById(R.id.text2);
        cardTitle3 = findViewById(R.id.text3);
        cardTitle4 = findViewById(R.id.text4);
        cardTitle5 = findViewById(R.id.text5);
        cardTitle6 = findViewById(R.id.text6);
        cardTitle7 = findViewById(R.id.text7);
        cardTitle8 = findViewById(R.id.text8);
        cardTitle9 = findViewById(R.id.text9);
        setupToolbar();
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        sharedPrefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        prefsEditor = sharedPrefs.edit();
        AudienceNetworkAds.initialize(this);
        notifyIcon.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(this);
        leaderImage.setBorderWidth(2);
        marqueeText.setSelected(true);
        leaderLabelLayout.setOnClickListener(this);
        leaderCard.setOnClickListener(this);
        leaderImage.setOnClickListener(this);
        notifyIcon.setOnClickListener(this);
        toolbar.setOnClickListener(this);
        searchIcon.setOnClickListener(this);

        versionView.setText("V.Name:" + AppUtils.getVersionName(this) + "    V.Code:" + AppUtils.getVersionCode(this));
        toolbar.setTitle(" ");
        notifyCountView.setVisibility(View.GONE);
        // Opens or creates "myDB". IF NOT EXISTS keeps existing notification rows across launches,
        // and updateNotificationBadge reads the noti_cal table.
        database = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS " + "noti_cal" + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");

        database.execSQL("CREATE TABLE IF NOT EXISTS notify_mark (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id integer);");

        // The banner is requested only while a network is available.
        if (AppUtils.isNetworkAvailable(this)) {
            loadBanner2(this.adLayout);
        }
        logScreenMetrics();

        registrationReceiver = new RegistrationReceiver(this);

        // When "isvalid" is 0 and a token is stored, TokenSuccessListener handles the fresh
        // instance id; otherwise a sync runs only while "fcm_update" is below the current version
        // code. Both sync tasks below write the current version code to "fcm_update" when they
        // finish, which keeps this check false until the version code rises.
        if (prefs.getInt(this, "isvalid") == 0) {
            if (prefs.getString(this, "token").length() > 0) {
                final String[] mToken = {""};
                FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new TokenSuccessListener(this, mToken));
            }
        } else {
            if (prefs.getInt(this, "fcm_update") < AppUtils.getVersionCode(this)) {
                final String[] mToken = {""};
                FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new TokenSuccessListener2(this, mToken));
            }
        }

        // Same defaults as in showDisplaySettingsDialog, written at startup so the dialogs and
        // their seek-bar offsets find stored values.
        if (prefs.getInt(this, "textsizewebview") == 0) {
            prefs.putInt(this, "textsizewebview", 15);
            prefs.putInt(this, "seekprogresssize", 0);
        }
        if (prefs.getInt(this, "linesizewebview") == 0) {
            prefs.putInt(this, "linesizewebview", 26);
            prefs.putInt(this, "seekprogressline", 0);
        }

        menuCard1.setOnClickListener(new MainButtonClickListener1(this));
        menuCard2.setOnClickListener(new MainButtonClickListener2(this));
        menuCard3.setOnClickListener(new MainButtonClickListener3(this));
        menuCard4.setOnClickListener(new MainButtonClickListener4(this));
        menuCard5.setOnClickListener(new MainButtonClickListener5(this));
        // Going by the code, card 7 is wired to MainMenu6ClickListener and card 6 to
        // MainMenu7ClickListener.
        menuCard7.setOnClickListener(new MainMenu6ClickListener(this));
        menuCard6.setOnClickListener(new MainMenu7ClickListener(this));
        menuCard8.setOnClickListener(new MainMenu8ClickListener(this));
        menuCard9.setOnClickListener(new OpenNewCategoryListener(this));

        dbHelper = new DataBaseHelper(this);

        // The key includes the version code, so the migration runs once per version code; version
        // 12, for example, checks "DB_MOVE12". In the migration branch loadTodayLeader is not
        // called here.
        if (prefs.getInt(this, "DB_MOVE" + AppUtils.getVersionCode(this)) == 0) {
            migrateDatabase();
        } else {
            loadTodayLeader();
        }

        appUpdateManager = AppUpdateManagerFactory.create(this);

        // UpdateSuccessListener receives this first update-info result; startReviewCheck below
        // creates its own manager and requests the info again.
        Task<AppUpdateInfo> request = appUpdateManager.getAppUpdateInfo();
        request.addOnSuccessListener(new UpdateSuccessListener(this));

        // Saved once, at the first launch that finds it empty; the 30-day review delay in
        // startReviewCheck is measured from this timestamp.
        if (prefs.getString(this, "review_time").equals("")) {
            long millis = Calendar.getInstance().getTimeInMillis();
            prefs.putString(this, "review_time", millis + "");
        }
        startReviewCheck();

        // The order of these items defines the positions that onDrawerItemSelected switches on.
        final CelebrityRecord[] mDrawerItems = new CelebrityRecord[]{
                new CelebrityRecord(R.drawable.nav_home, "முகப்பு"),
                new CelebrityRecord(R.drawable.nav_noti, "அறிவிப்புகள்"),
                new CelebrityRecord(R.drawable.settings_icon, "அமைப்புகள்"),
                new CelebrityRecord(R.drawable.nav_fav, "விருப்பமான தலைவர்கள்"),
                new CelebrityRecord(R.drawable.nav_rateus, "மதிப்பிடுக"),
                new CelebrityRecord(R.drawable.nav_feedback, "கருத்துகள்"),
                new CelebrityRecord(R.drawable.nav_share, "செயலியை பகிர"),
                new CelebrityRecord(R.drawable.nav_moreapps, "மற்ற செயலிகள்"),
                new CelebrityRecord(R.drawable.nav_privacy, "தனியுரிமை கொள்கை")
        };
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerList = findViewById(R.id.left_drawer);
        IconListAdapter adapter = new IconListAdapter(this, R.layout.nav_list_view_item, mDrawerItems);
        drawerList.setAdapter(adapter);
        drawerList.setOnItemClickListener(new DrawerItemClickListener());
        drawerLayout = findViewById(R.id.drawer_layout);
        // Runs after drawerLayout and toolbar are assigned, because the toggle is built from both.
        setupDrawerToggle();
        drawerLayout.setDrawerListener(drawerToggle);
    }

    @Override
    protected void onDestroy() {
        // Destroying and nulling the static banner means the next showBannerAd finds no view to
        // detach from this activity's layout.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        database.close();
        dbHelper.close();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Unregisters the receiver that onResume registers, so registrations and removals stay
        // paired.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver);
        IronSource.onPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Reattaches the shared banner to this screen's ad layout; it is shown only if "addloded"
        // is 1.
        MainActivity.showBannerAd(this, adLayout);

        LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver,
                new IntentFilter("registrationComplete"));
        // Refreshes the badge on each resume, so notifications closed on another screen are
        // reflected when the user returns.
        updateNotificationBadge();
        super.onResume();
        IronSource.onResume(this);
        // Loads a new IronSource interstitial only when online and none is ready yet.
        if (AppUtils.isNetworkAvailable(this)) {
            if (!IronSource.isInterstitialReady()) {
                initAds();
            }
        }

    }

    /**
     * Creates a new interstitial that replaces any earlier one, starts its load and then attaches
     * AdMobListener; the exit paths show it once isLoaded is true.
     */
    public void loadInterstitialAd() {
        interstitialAd = new PublisherInterstitialAd(MainActivity.this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
        interstitialAd.setAdListener(new AdMobListener(this));

    }

    public void startReviewCheck() {
        appUpdateManager = AppUpdateManagerFactory.create(MainActivity.this);
        Task<AppUpdateInfo> updateInfoTask = appUpdateManager.getAppUpdateInfo();
        updateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo updateInfo) {
                // In Play Core, availability 2 is UPDATE_AVAILABLE and type 1 is IMMEDIATE. When
                // an immediate update is both available and allowed, the update flow starts with
                // request code 200; in every other case the review timer is checked.
                if (updateInfo.updateAvailability() != 2 || !updateInfo.isUpdateTypeAllowed(1)) {
                    // The review prompt is considered only while no review has been recorded and a
                    // first-launch time exists.
                    if (prefs.getString(MainActivity.this, "review_complete").equals("") && !prefs.getString(MainActivity.this, "review_time").equals("")) {
                        long reviewMillis = Long.parseLong(prefs.getString(MainActivity.this, "review_time"));
                        long nowMillis = Calendar.getInstance().getTimeInMillis();

                        // Both times are formatted to a day and parsed back, so the time of day
                        // drops out and the difference counts whole days. For example, a
                        // review_time at 23:00 and a check at 01:00 thirty days later give a day
                        // count of 30.
                        SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
                        String newDate = myFormat.format(new Date(nowMillis));
                        String reviewDate = myFormat.format(new Date(reviewMillis));
                        long dayCount = 0;
                        try {
                            dayCount = TimeUnit.DAYS.convert(myFormat.parse(newDate).getTime() - myFormat.parse(reviewDate).getTime(), TimeUnit.MILLISECONDS);
                            System.out.println("new Version " + dayCount);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // dayCount stays 0 if parsing fails, so a parse error never triggers the
                        // prompt.
                        if ((int) dayCount >= 30) {
                            System.out.println("new Version 1 " + dayCount);
                            if (AppUtils.isNetworkAvailable(MainActivity.this)) {
                                launchReviewFlow();
                            }
                        }
                    }
                } else {
                    try {
                        appUpdateManager.startUpdateFlowForResult(updateInfo, 1, MainActivity.this, 200);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Shows a full-screen exit layout that cannot be cancelled, then after 1000 ms hands the
     * dialog to FinishAffinityRunnable.
     */
    public void showExitDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.exit_lay);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Handler mHandler = new Handler(Looper.myLooper());
        mHandler.postDelayed(new FinishAffinityRunnable(this, dialog), 1000);

        dialog.show();
    }

    /**
     * Forwards the clicked row position to onDrawerItemSelected.
     */
    private class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            onDrawerItemSelected(position);
        }
    }

    /**
     * Runs the device registration off the main thread with the token passed as the first
     * argument, plus the Android id and version name and code. onPostExecute runs on the main
     * thread and records the current version code in "fcm_update", so onCreate skips the sync
     * until the version changes.
     */
    class TokenSyncTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {

            // Expects at least one argument; strings[0] is the token.
            GcmRegistrar.registerDevice(strings[0],
                    AppUtils.getAndroidId(MainActivity.this),
                    AppUtils.getVersionName(MainActivity.this),
                    AppUtils.getVersionCode(MainActivity.this), MainActivity.this);
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            prefs.putInt(MainActivity.this, "fcm_update", AppUtils.getVersionCode(MainActivity.this));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Sends a version update for the token in strings[0] off the main thread, then records the
     * current version code in "fcm_update" in the same way as TokenSyncTask.
     */
    class DeviceSyncTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            GcmRegistrar.sendUpdate(MainActivity.this, AppUtils.getVersionName(MainActivity.this), AppUtils.getVersionCode(MainActivity.this), strings[0]);
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            prefs.putInt(MainActivity.this, "fcm_update", AppUtils.getVersionCode(MainActivity.this));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
