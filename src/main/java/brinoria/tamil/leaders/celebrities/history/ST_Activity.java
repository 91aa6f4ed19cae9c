/*
 * Shows one stored notification full screen, either as a web page or as HTML text in a WebView,
 * and lets the user share it to any app that accepts plain-text sends. onCreate reads the id,
 * title and message from the launching intent's extras, creates the SQLite tables if they are
 * missing, marks that notification row as closed, and sets up the banner and exit interstitial
 * ads. A counter kept in PreferenceStore under "Noti_list" links onCreate and onBackPressed: the
 * interstitial is requested only when the counter reads 0 or 3, and each exit moves the counter
 * on. Sharing passes through getShareTargets, ShareAppAdapter and shareToApp.
 */
package brinoria.tamil.leaders.celebrities.history;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Calendar;
import java.util.List;

import brinoria.tamil.leaders.celebrities.history.Activity.MainActivity;

public class ST_Activity extends AppCompatActivity {

    /**
     * Preference helper that holds the "Noti_list", "Noti_add" and per-day "open" integer flags.
     */
    PreferenceStore settings;
    WebView wv;
    NestedScrollView nsv;
    List<ResolveInfo> shareApps;
    /**
     * Notification row id, and the flag that decides whether back returns to MainActivity; both
     * stay 0 when the intent has no extras.
     */
    int idd, notiAdd;
    /**
     * Title and body from the intent; message may be a URL or HTML, and both stay null when no
     * extras arrive.
     */
    String title, message;
    PackageManager pm;
    LinearLayout bannerLayout;
    AdView adView = null;
    String tableName = "noti_cal";
    AppCompatButton closeButton;
    /**
     * Handles to myDB and myDB1, opened in onCreate and closed in onDestroy.
     */
    SQLiteDatabase database, sdatabase;
    InterstitialAd interstitialAd;
    /**
     * Text for the sticky header view; it stays empty when there are no extras.
     */
    String stick = "";


    final void shareToApp(ResolveInfo app, String link, String title) {

        String shareText = ShareTextFormatter.format(0, "" + link);

        if (app.activityInfo.packageName.equals("com.whatsapp")) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/*");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            String url = "whatsapp://send?text=" + "மல்லிகையின் தலைவர்கள் வரலாறு செயலி வாயிலாக இந்த தகவல் பகிரப்பட்டுள்ளது. செயலியை தரவிறக்கம் செய்ய இங்கே கிளிக் செய்யவும். \n" +
                    "\n" + "https://app-download.example/leaders" + "\n" + "\n" + shareText +
                    "\n" + "தமிழுக்கு பெருமை சேர்த்த, தமிழ் நாட்டின்  பெயரை உலகுக்கே உரக்க சொல்லி அழியாப் புகழ்பெற்ற தலைவர்கள் மற்றும் பிரபலங்கள் பற்றிய அனைத்து தகவல்களையும் தெரிந்து கொள்ள கீழ்கண்ட லிங்கை கிளிக் செய்யுங்கள்...." + "\n" + "\n" +
                    "https://app-download.example/leaders";
            // This replaces the ACTION_SEND set above, so the intent opens the URI instead of a
            // send sheet; the text travels inside the URI, not in an extra.
            shareIntent.setAction(Intent.ACTION_VIEW);
            shareIntent.setData(Uri.parse(url));

            shareIntent.setPackage("com.whatsapp");
            startActivity(shareIntent);
        } else {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "மல்லிகையின் தலைவர்கள் வரலாறு செயலி வாயிலாக இந்த தகவல் பகிரப்பட்டுள்ளது. செயலியை தரவிறக்கம் செய்ய இங்கே கிளிக் செய்யவும். \n" +
                    "\n" + "https://app-download.example/leaders" + "\n" + "\n" + shareText +
                    "\n" + "தமிழுக்கு பெருமை சேர்த்த, தமிழ் நாட்டின்  பெயரை உலகுக்கே உரக்க சொல்லி அழியாப் புகழ்பெற்ற தலைவர்கள் மற்றும் பிரபலங்கள் பற்றிய அனைத்து தகவல்களையும் தெரிந்து கொள்ள கீழ்கண்ட லிங்கை கிளிக் செய்யுங்கள்...." + "\n" + "\n" +
                    "https://app-download.example/leaders");
            shareIntent.setComponent(new ComponentName(app.activityInfo.packageName, app.activityInfo.name));
            shareIntent.setType("text/*");
            startActivity(shareIntent);
        }
    }

    /**
     * Lists every activity that can handle a text/plain ACTION_SEND; the sample text extra plays
     * no part in the matching. It also stores the PackageManager in pm, which the adapter later
     * uses to load labels and icons.
     */
    final List<ResolveInfo> getShareTargets() {
        Intent baseIntent = new Intent(Intent.ACTION_SEND, null);
        baseIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        baseIntent.setType("text/plain");

        pm = getPackageManager();
        return pm.queryIntentActivities(baseIntent, 0);
    }

    /**
     * Clears whatever the layout holds and adds a new 50dp banner; AdVisibilityListener is given
     * the layout so the result of the load can act on it.
     */
    public void showBannerAd(LinearLayout adsLayout) {
        adView = new AdView(this, getString(R.string.banner_ad), AdSize.BANNER_HEIGHT_50);
        try {
            adsLayout.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        adsLayout.addView(adView);
        AdListener adListener = new AdVisibilityListener(this, adsLayout);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());

    }

    /**
     * Trace of the counter when an ad is loaded: the line after showExitDialog stores 3, then the
     * block below sees 3 and writes 1. Without a loaded ad, later exits move the counter 1→2 and
     * 2→3, so onCreate requests an interstitial again on the visit after it reaches 3.
     */
    @Override
    public void onBackPressed() {
        // When an ad is ready, the screen stays open; the dialog's Yes button shows the ad instead
        // of finishing here.
        if (interstitialAd.isAdLoaded()) {

            showExitDialog();
            settings.putInt(ST_Activity.this, "Noti_list", 3);


        } else {
            // A Noti_add of 1, saved in onCreate from the intent, means that back opens
            // MainActivity after this screen finishes.
            if (settings.getInt(this, "Noti_add") == 1) {
                Intent i = new Intent(ST_Activity.this, MainActivity.class);
                finish();
                startActivity(i);
            } else finish();
        }
        System.out.println("------xxx Noti_list :" + settings.getInt(this, "Noti_list"));
        // Counts exits from this screen; restarts at 1 after 0 or 3
        if (settings.getInt(this, "Noti_list") == 0 || settings.getInt(this, "Noti_list") == 3) {
            settings.putInt(this, "Noti_list", 1);
        } else {
            int data = settings.getInt(this, "Noti_list") + 1;
            settings.putInt(this, "Noti_list", data);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_lay);
        // On Android 11 and later, only the status bar is hidden through the insets controller;
        // older versions use the full-screen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            final WindowInsetsController insetsController = getWindow().getInsetsController();

            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }

        } else {

            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }

        settings = new PreferenceStore();
        database = this.openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        sdatabase = this.openOrCreateDatabase("myDB1", MODE_PRIVATE, null);
        pm = ST_Activity.this.getPackageManager();
        // Creating the tables here means the update at the end of onCreate finds noti_cal on the
        // first run; IF NOT EXISTS makes later runs do nothing.
        database.execSQL("CREATE TABLE IF NOT EXISTS "
                + tableName
                + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");
        database.execSQL("CREATE TABLE IF NOT EXISTS notify_mark (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id integer);");
        sdatabase.execSQL("CREATE TABLE IF NOT EXISTS notify_saved (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id integer,title VARCHAR,message VARCHAR);");

        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_noti_exit));
        InterstitialAdListener adListener = new AdDismissListener(this);
        // The exit interstitial is requested only when the counter is 0 or 3 and the device is
        // online; otherwise the ad never loads, and back simply closes the screen.
        if (settings.getInt(this, "Noti_list") == 0 || settings.getInt(this, "Noti_list") == 3) {
            if (AppUtils.isNetworkAvailable(this))
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
        }

        bannerLayout = findViewById(R.id.ads_lay);
        if (AppUtils.isNetworkAvailable(this))
            showBannerAd(bannerLayout);

        wv = findViewById(R.id.web);
        nsv = findViewById(R.id.scrool);

        Bundle b = this.getIntent().getExtras();
        if (b != null) {
            idd = b.getInt("idd");
            notiAdd = b.getInt("Noti_add");
            title = b.getString("title");
            message = b.getString("message");
            // Saved so that onBackPressed reads it from preferences rather than from the field.
            settings.putInt(getApplicationContext(), "Noti_add", notiAdd);
            stick = title;
        }

        // Returning true consumes the long press, so the WebView's own long-press handling, such
        // as text selection, does not start.
        wv.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });


        TextView textView = findViewById(R.id.sticky);
        textView.setText(stick);


        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);


        // The page uses a 20px base font and a bamini @font-face loaded from the app assets;
        // message is inserted as raw HTML.
        wv.getSettings().setJavaScriptEnabled(true);
        String html = "<!DOCTYPE html><html><head><style> body { font-size:" + 20 + "px; } table { font-size:" + 20 + "px; <font face='bamini'> }</style><style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') }</style></head><body>" + message + "</body></html>";

        // A message that starts with "http" and is longer than four characters is loaded as a
        // page; anything else, including null, is shown through the HTML wrapper.
        if (message != null && message.length() > 4 && message.substring(0, 4).equals("http")) {
            wv.loadUrl(message);
        } else wv.loadDataWithBaseURL("", html, "text/html", "utf-8", null);

        wv.setWebViewClient(new WebViewClient() {
            // tel: links, any URL containing "mail", and http or https links are passed to an
            // outside app through ACTION_VIEW and return true; other schemes stay inside the
            // WebView.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && (url.startsWith("tel:")
                        || url.contains("mail") || url.startsWith("https:") || url.startsWith("http:"))) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return false;
            }

        });

        closeButton = findViewById(R.id.btn_close);
        // The close button runs the same exit logic as the system back key, including the counter
        // update.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        FloatingActionButton fab = findViewById(R.id.fab_share);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Dialog shareDialog = new Dialog(ST_Activity.this);
                shareDialog.setContentView(R.layout.sharedialog);
                shareDialog.setTitle(null);
                final ProgressBar progressBar = shareDialog.findViewById(R.id.progresBar);
                ListView shareAppsListView = shareDialog.findViewById(R.id.lv_apps);
                // With no network, only a toast appears and the dialog is never shown.
                if (AppUtils.isNetworkAvailable(ST_Activity.this)) {

                    // The dialog is shown from onPostExecute, once the background query returns.
                    new AsyncTask<Void, Void, List<ResolveInfo>>() {

                        @Override
                        protected List<ResolveInfo> doInBackground(Void... params) {
                            progressBar.setVisibility(View.VISIBLE);
                            return getShareTargets();
                        }

                        @Override
                        protected void onPostExecute(List<ResolveInfo> result) {
                            progressBar.setVisibility(View.GONE);
                            shareDialog.show();

                        }

                    }.execute();

                    // The visible list is filled here on the main thread from its own query, and
                    // shareApps must be set before any item click reads it by index.
                    shareApps = getShareTargets();
                    shareAppsListView.setAdapter(new ShareAppAdapter(ST_Activity.this, pm, shareApps));
                    shareAppsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                            ResolveInfo app = shareApps.get(index);

                            // Html.fromHtml strips the markup so the shared text is plain; the
                            // title is sent both at the top of the text and as the subject.
                            shareToApp(app, title + "\n\n" + Html.fromHtml(message).toString(), title);
                        }
                    });
                } else {
                    Toast.makeText(ST_Activity.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();

                }

            }
        });

        // Marks the opened notification as closed; idd is 0 when the intent had no extras, and no
        // AUTOINCREMENT row has id 0 because those ids start at 1.
        database.execSQL("update " + tableName + " set isclose='1' where id='" + idd + "'");
    }

    @Override
    protected void onDestroy() {
        // adView is built only when a banner was requested while online, so it may still be null
        // here.
        if (adView != null) {
            adView.destroy();
        }
        database.close();
        sdatabase.close();
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("@@@ssss");

        // Sets a once-per-day flag whose key is "open" followed by the string from getTodayDate.
        if (settings.getInt(this, "open" + getTodayDate()) == 0) {
            settings.putInt(this, "open" + getTodayDate(), 1);
        }
        System.out.println("@@@onresume");
    }


    /**
     * Yes dismisses the dialog and shows the interstitial, whose events go to the listener set in
     * onCreate; No only dismisses it, leaving the user on this screen.
     */
    public void showExitDialog() {

        final Dialog dialog = new Dialog(ST_Activity.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.feed);

        TextView contentText = dialog.findViewById(R.id.content_txt);
        contentText.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");

        final Button yesButton = dialog.findViewById(R.id.button2);
        Button noButton = dialog.findViewById(R.id.button1);
        yesButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                interstitialAd.show();


            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1; the parts are not zero-padded, so day 7 of
     * January gives "7/1/" followed by the year.
     */
    public String getTodayDate() {

        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        int date = c.get(Calendar.DAY_OF_MONTH);

        return date + "/" + (month + 1) + "/" + year;

    }
}
