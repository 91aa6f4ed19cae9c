package brinoria.tamil.leaders.celebrities.history.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import de.hdodenhof.circleimageview.CircleImageView;

import brinoria.tamil.leaders.celebrities.history.AppUtils;
import brinoria.tamil.leaders.celebrities.history.PreferenceStore;
import brinoria.tamil.leaders.celebrities.history.R;
import brinoria.tamil.leaders.celebrities.history.db.DataBaseHelper;

/**
 * Lists the active leaders stored for the uid passed in the launching intent, with a cross-app
 * card on every ninth row. Search opens from the title or the edit icon.
 */
public class LeadersCategory extends AppCompatActivity implements View.OnClickListener {

    // Data structures
    static String[] names, posts, images;
    Integer[] sortOrders, itemIds, leaderIds;
    /**
     * This is static, so it outlives the activity. A launch without extras reuses the uid set by
     * the previous launch.
     */
    static int userId;

    // Core components
    SQLiteDatabase leadDb;
    Cursor cursor;
    DataBaseHelper db;

    // UI Elements
    TextView searchText;
    ImageView editImage;
    ListView listView;
    PreferenceStore configHelper = new PreferenceStore();

    LeaderAdapter adapter;

    String title = "";

    private void setupList() {
        loadLeaders();
        // This must come after loadLeaders. The adapter keeps references to the arrays built
        // there, and a later reassignment of the static fields does not reach it.
        adapter = new LeaderAdapter(this, names, itemIds, images, posts);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new LeadersCategoryItemClickListener(this));
        editImage.setOnClickListener(this);
        searchText.setOnClickListener(this);
    }

    /**
     * Any exception is printed and swallowed. If the query itself fails, the static arrays keep
     * their earlier contents. If a later read fails, the new arrays stay partly filled with nulls.
     */
    private void loadLeaders() {
        try {
            // userId is an int, so only digits and a minus sign reach the SQL text. Only rows with
            // isActive '1' are listed. With no ORDER BY, they appear in whatever order the query
            // returns them.
            cursor = db.queryData("SELECT * FROM leaders WHERE uid = '" + userId + "' and isActive = '1'");

            // Initialize arrays based on cursor count
            names = new String[cursor.getCount()];
            // Every array is sized to the row count, so an empty result gives zero-length arrays
            // and an empty list.
            posts = new String[cursor.getCount()];
            images = new String[cursor.getCount()];
            itemIds = new Integer[cursor.getCount()];
            leaderIds = new Integer[cursor.getCount()];
            sortOrders = new Integer[cursor.getCount()];

            // Populate arrays with data from the cursor
            for (int i = 0; i < cursor.getCount(); i++) {
                // Rows are read by index, so list position i shows the i-th row returned by the
                // query.
                cursor.moveToPosition(i);
                names[i] = cursor.getString(cursor.getColumnIndex("name"));
                posts[i] = cursor.getString(cursor.getColumnIndex("post"));
                images[i] = cursor.getString(cursor.getColumnIndex("image"));
                leaderIds[i] = cursor.getInt(cursor.getColumnIndex("id"));
            }

            // Close the cursor
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The default back handling is not called; the activity only finishes.
     */
    @Override
    public void onBackPressed() {
        // Handle back button press
        finish();
    }

    @Override
    public void onClick(View view) {
        // The edit icon and the title text both open the same search screen, passing the current
        // uid.
        if (view == editImage || view == searchText) {
            Intent i = new Intent(getApplicationContext(), SearchActivity.class);
            // The key here is "u_id", while this screen reads its own uid from "uid".
            i.putExtra("u_id", userId);
            i.putExtra("textSearch", 1);
            startActivity(i);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_arasiyal);

        // API 30 and up hide the status bar through the insets controller. Older versions use the
        // fullscreen window flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = getWindow().getInsetsController();
            // When the controller is null, the status bar stays visible.
            if (controller != null)
                controller.hide(WindowInsets.Type.statusBars());
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Initialize UI elements
        listView = findViewById(R.id.list);
        // These views must be found before setupList, which sets click listeners on them.
        editImage = findViewById(R.id.edit_Image1);
        searchText = findViewById(R.id.textSearch1);

        // Load BannerAd
        LinearLayout adsLayout = findViewById(R.id.adds);
        // The ad is requested only when a network is available. Otherwise the ads layout is left
        // as inflated.
        if (AppUtils.isNetworkAvailable(LeadersCategory.this)) {
            // Create and show the banner ad
            MainActivity.showBannerAd(LeadersCategory.this, adsLayout);
        }

        // Set up the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was given a toolbar
        // just above.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new LeadersCategoryBackListener(this));

        // Load data and set up the UI components
        leadDb = openOrCreateDatabase("lead", MODE_PRIVATE, null);
        db = new DataBaseHelper(LeadersCategory.this);

        // Retrieve data from the intent and populate variables
        Bundle bundle = getIntent().getExtras();
        // Without extras, userId keeps its previous static value and title stays empty.
        if (bundle != null) {
            userId = bundle.getInt("uid");
            // A missing "title" extra gives null, which the concatenation below turns into the
            // text "null".
            title = bundle.getString("title");
        }

        // Set up the UI components
        searchText.setText(title + "");
        // The title marquee runs only while the view is selected and single-line.
        searchText.setSelected(true);
        searchText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        searchText.setSingleLine(true);

        // Set up the list view
        setupList();
    }

    /**
     * adapter is created in onCreate, which always runs before this. The refresh redraws from the
     * same arrays and does not query again. A banner is requested on every resume, including the
     * first one right after onCreate.
     */
    @Override
    public void onResume() {
        // Notify the adapter that the dataset has changed
        adapter.notifyDataSetChanged();

        // Reload BannerAd
        LinearLayout adsLayout = findViewById(R.id.adds);
        if (AppUtils.isNetworkAvailable(LeadersCategory.this)) {
            // Create and show the banner ad
            MainActivity.showBannerAd(LeadersCategory.this, adsLayout);
        }

        // The superclass call comes last, after the list refresh and the ad request.
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // This closes both handles opened in onCreate before the superclass tears down.
        leadDb.close();
        db.close();
        super.onDestroy();
    }

    /**
     * The adapter is built over names, so the row count is names.length. images and posts must be
     * at least as long. Every name and image must be non-null, because getView reads them without
     * checks.
     */
    public class LeaderAdapter extends ArrayAdapter {
        String titlename = "";
        private final Activity activity;
        private final String[] names, images, posts;
        private final Integer[] ids;

        public LeaderAdapter(Activity activity,
                             String[] names, Integer[] ids, String[] images, String[] posts) {
            super(activity, R.layout.fragment_customlist, names);
            this.activity = activity;
            this.names = names;
            this.images = images;
            this.ids = ids;
            this.posts = posts;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            // Inflate the layout
            view = activity.getLayoutInflater().inflate(R.layout.fragment_customlist, null, true);

            TextView txtTitle = view.findViewById(R.id.txt);
            TextView countView = view.findViewById(R.id.item_count);
            CircleImageView circularImageView = view.findViewById(R.id.img);
            RelativeLayout relativeLayout = view.findViewById(R.id.crl);
            RelativeLayout crl2 = view.findViewById(R.id.crl1);
            CardView crossAppCard = view.findViewById(R.id.card);

            // Hide the cross-app card by default
            crossAppCard.setVisibility(View.GONE);

            // Names over 16 characters scroll as a marquee instead of being cut. The marquee runs
            // only while the view is selected and single-line.
            if (names[position].length() > 16) {
                txtTitle.setSelected(true);
                txtTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                txtTitle.setSingleLine(true);
            }

            txtTitle.setText(names[position]);
            // Numbering is 1-based, so index 0 shows "1".
            countView.setText(Integer.toString(position + 1));

            // Set the image
            if (images[position].equals("-")) {
                circularImageView.setImageResource(R.drawable.nav_header);
            } else {
                circularImageView.setImageBitmap(AppUtils.loadAssetBitmap(LeadersCategory.this, "images/" + images[position]));
            }

            // Cross App Layout
            if (position == 1 || position == 10 || position == 19 || position == 28 ||
                    position == 37 || position == 46 || position == 55 || position == 64 ||
                    position == 73 || position == 82) {
                crossAppCard.setVisibility(View.VISIBLE);
                // Every card reads the same stored value and the same install state, so all
                // visible cards show the same app rather than rotating from row to row.
                bindCrossAppView(activity, crossAppCard, configHelper.getInt(activity, "remoteConfig"));
            }

            return view;
        }

        // Shows the first not-installed app of a rotation chosen by position, or the developer page
        public void bindCrossAppView(Context context, View layout, int position) {
            RelativeLayout crl2 = layout.findViewById(R.id.crl1);
            TextView textView = layout.findViewById(R.id.txt1);
            ImageView imageView = layout.findViewById(R.id.img1);

            if (position == 1 || position == 0) {
                if (!AppUtils.isPackageInstalled(context, "brinoria.tamilcalender")) {
                    textView.setText("Acme தமிழ் நாட்காட்டி");
                    imageView.setImageResource(R.drawable.cross_app_tamil_calendar);
                    // The tag is the only place the chosen link is kept. crl2 is handed to both
                    // click listeners at the end of this method.
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamilcalender&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "com.bharathdictionary")) {
                    textView.setText("English to Tamil Dictionary\nOffline - தமிழ் அகராதி");
                    imageView.setImageResource(R.drawable.cross_app_dictionary);
                    crl2.setTag("https://play.google.com/store/apps/details?id=com.bharathdictionary&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamil.vivasayam.agriculture.market")) {
                    textView.setText("Acme விவசாயம்");
                    imageView.setImageResource(R.drawable.cross_app_vivasayam);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamil.vivasayam.agriculture.market&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamil.word.game.solliadi")) {
                    textView.setText("Acme சொல்லியடி\nதமிழோடு விளையாடு");
                    imageView.setImageResource(R.drawable.cross_app_solli_adi);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamil.word.game.solliadi&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.samayalkurippu")) {
                    textView.setText("Acme சமையல்\nசைவம் மற்றும் அசைவம்");
                    imageView.setImageResource(R.drawable.cross_app_samaiyal);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.samayalkurippu&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.jobs.career.placement")) {
                    textView.setText("Acme Job\nவேலைவாய்ப்புகள்");
                    imageView.setImageResource(R.drawable.cross_app_jobs);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.jobs.career.placement&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamilcrosswordpuzzle")) {
                    textView.setText("தமிழ் குறுக்கெழுத்து போட்டி");
                    imageView.setImageResource(R.drawable.cross_app_tamilcrosswordpuzzle);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamilcrosswordpuzzle&referrer=utm_source%3Dleaders_history_CROSS");
                } else {
                    textView.setText("Acme செயலிகள்");
                    imageView.setImageResource(R.drawable.cross_app_nithralogo);
                    crl2.setTag("https://play.google.com/store/apps/developer?id=Acme");
                }
            } else if (position == 2) {
                if (!AppUtils.isPackageInstalled(context, "com.bharathdictionary")) {
                    textView.setText("English to Tamil Dictionary\nOffline - தமிழ் அகராதி");
                    imageView.setImageResource(R.drawable.cross_app_dictionary);
                    crl2.setTag("https://play.google.com/store/apps/details?id=com.bharathdictionary&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamil.vivasayam.agriculture.market")) {
                    textView.setText("Acme விவசாயம்");
                    imageView.setImageResource(R.drawable.cross_app_vivasayam);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamil.vivasayam.agriculture.market&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamil.word.game.solliadi")) {
                    textView.setText("Acme சொல்லியடி\nதமிழோடு விளையாடு");
                    imageView.setImageResource(R.drawable.cross_app_solli_adi);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamil.word.game.solliadi&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.samayalkurippu")) {
                    textView.setText("Acme சமையல்\nசைவம் மற்றும் அசைவம்");
                    imageView.setImageResource(R.drawable.cross_app_samaiyal);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.samayalkurippu&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.jobs.career.placement")) {
                    textView.setText("Acme Job\nவேலைவாய்ப்புகள்");
                    imageView.setImageResource(R.drawable.cross_app_jobs);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.jobs.career.placement&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamilcrosswordpuzzle")) {
                    textView.setText("தமிழ் குறுக்கெழுத்து போட்டி");
                    imageView.setImageResource(R.drawable.cross_app_tamilcrosswordpuzzle);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamilcrosswordpuzzle&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamilcalender")) {
                    textView.setText("Acme தமிழ் நாட்காட்டி");
                    imageView.setImageResource(R.drawable.cross_app_tamil_calendar);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamilcalender&referrer=utm_source%3Dleaders_history_CROSS");
                } else {
                    textView.setText("Acme செயலிகள்");
                    imageView.setImageResource(R.drawable.cross_app_nithralogo);
                    crl2.setTag("https://play.google.com/store/apps/developer?id=Acme");
                }
            } else if (position == 3) {
                if (!AppUtils.isPackageInstalled(context, "brinoria.tamil.vivasayam.agriculture.market")) {
                    textView.setText("Acme விவசாயம்");
                    imageView.setImageResource(R.drawable.cross_app_vivasayam);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamil.vivasayam.agriculture.market&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamil.word.game.solliadi")) {
                    textView.setText("Acme சொல்லியடி\nதமிழோடு விளையாடு");
                    imageView.setImageResource(R.drawable.cross_app_solli_adi);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamil.word.game.solliadi&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.samayalkurippu")) {
                    textView.setText("Acme சமையல்\nசைவம் மற்றும் அசைவம்");
                    imageView.setImageResource(R.drawable.cross_app_samaiyal);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.samayalkurippu&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.jobs.career.placement")) {
                    textView.setText("Acme Job\nவேலைவாய்ப்புகள்");
                    imageView.setImageResource(R.drawable.cross_app_jobs);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.jobs.career.placement&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamilcrosswordpuzzle")) {
                    textView.setText("தமிழ் குறுக்கெழுத்து போட்டி");
                    imageView.setImageResource(R.drawable.cross_app_tamilcrosswordpuzzle);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamilcrosswordpuzzle&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamilcalender")) {
                    textView.setText("Acme தமிழ் நாட்காட்டி");
                    imageView.setImageResource(R.drawable.cross_app_tamil_calendar);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamilcalender&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "com.bharathdictionary")) {
                    textView.setText("English to Tamil Dictionary\nOffline - தமிழ் அகராதி");
                    imageView.setImageResource(R.drawable.cross_app_dictionary);
                    crl2.setTag("https://play.google.com/store/apps/details?id=com.bharathdictionary&referrer=utm_source%3Dleaders_history_CROSS");
                } else {
                    textView.setText("Acme செயலிகள்");
                    imageView.setImageResource(R.drawable.cross_app_nithralogo);
                    crl2.setTag("https://play.google.com/store/apps/developer?id=Acme");
                }
            } else if (position == 4) {
                if (!AppUtils.isPackageInstalled(context, "brinoria.tamil.word.game.solliadi")) {
                    textView.setText("Acme சொல்லியடி\nதமிழோடு விளையாடு");
                    imageView.setImageResource(R.drawable.cross_app_solli_adi);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamil.word.game.solliadi&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.samayalkurippu")) {
                    textView.setText("Acme சமையல்\nசைவம் மற்றும் அசைவம்");
                    imageView.setImageResource(R.drawable.cross_app_samaiyal);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.samayalkurippu&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.jobs.career.placement")) {
                    textView.setText("Acme Job\nவேலைவாய்ப்புகள்");
                    imageView.setImageResource(R.drawable.cross_app_jobs);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.jobs.career.placement&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamilcrosswordpuzzle")) {
                    textView.setText("தமிழ் குறுக்கெழுத்து போட்டி");
                    imageView.setImageResource(R.drawable.cross_app_tamilcrosswordpuzzle);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamilcrosswordpuzzle&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamilcalender")) {
                    textView.setText("Acme தமிழ் நாட்காட்டி");
                    imageView.setImageResource(R.drawable.cross_app_tamil_calendar);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamilcalender&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "com.bharathdictionary")) {
                    textView.setText("English to Tamil Dictionary\nOffline - தமிழ் அகராதி");
                    imageView.setImageResource(R.drawable.cross_app_dictionary);
                    crl2.setTag("https://play.google.com/store/apps/details?id=com.bharathdictionary&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamil.vivasayam.agriculture.market")) {
                    textView.setText("Acme விவசாயம்");
                    imageView.setImageResource(R.drawable.cross_app_vivasayam);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamil.vivasayam.agriculture.market&referrer=utm_source%3Dleaders_history_CROSS");
                } else {
                    textView.setText("Acme செயலிகள்");
                    imageView.setImageResource(R.drawable.cross_app_nithralogo);
                    crl2.setTag("https://play.google.com/store/apps/developer?id=Acme");
                }
            } else if (position == 5) {
                if (!AppUtils.isPackageInstalled(context, "brinoria.samayalkurippu")) {
                    textView.setText("Acme சமையல்\nசைவம் மற்றும் அசைவம்");
                    imageView.setImageResource(R.drawable.cross_app_samaiyal);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.samayalkurippu&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.jobs.career.placement")) {
                    textView.setText("Acme Job\nவேலைவாய்ப்புகள்");
                    imageView.setImageResource(R.drawable.cross_app_jobs);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.jobs.career.placement&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamilcrosswordpuzzle")) {
                    textView.setText("தமிழ் குறுக்கெழுத்து போட்டி");
                    imageView.setImageResource(R.drawable.cross_app_tamilcrosswordpuzzle);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamilcrosswordpuzzle&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamilcalender")) {
                    textView.setText("Acme தமிழ் நாட்காட்டி");
                    imageView.setImageResource(R.drawable.cross_app_tamil_calendar);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamilcalender&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "com.bharathdictionary")) {
                    textView.setText("English to Tamil Dictionary\nOffline - தமிழ் அகராதி");
                    imageView.setImageResource(R.drawable.cross_app_dictionary);
                    crl2.setTag("https://play.google.com/store/apps/details?id=com.bharathdictionary&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamil.vivasayam.agriculture.market")) {
                    textView.setText("Acme விவசாயம்");
                    imageView.setImageResource(R.drawable.cross_app_vivasayam);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamil.vivasayam.agriculture.market&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamil.word.game.solliadi")) {
                    textView.setText("Acme சொல்லியடி\nதமிழோடு விளையாடு");
                    imageView.setImageResource(R.drawable.cross_app_solli_adi);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamil.word.game.solliadi&referrer=utm_source%3Dleaders_history_CROSS");
                } else {
                    textView.setText("Acme செயலிகள்");
                    imageView.setImageResource(R.drawable.cross_app_nithralogo);
                    crl2.setTag("https://play.google.com/store/apps/developer?id=Acme");
                }
            } else if (position == 6) {
                if (!AppUtils.isPackageInstalled(context, "brinoria.jobs.career.placement")) {
                    textView.setText("Acme Job\nவேலைவாய்ப்புகள்");
                    imageView.setImageResource(R.drawable.cross_app_jobs);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.jobs.career.placement&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamilcrosswordpuzzle")) {
                    textView.setText("தமிழ் குறுக்கெழுத்து போட்டி");
                    imageView.setImageResource(R.drawable.cross_app_tamilcrosswordpuzzle);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamilcrosswordpuzzle&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamilcalender")) {
                    textView.setText("Acme தமிழ் நாட்காட்டி");
                    imageView.setImageResource(R.drawable.cross_app_tamil_calendar);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamilcalender&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "com.bharathdictionary")) {
                    textView.setText("English to Tamil Dictionary\nOffline - தமிழ் அகராதி");
                    imageView.setImageResource(R.drawable.cross_app_dictionary);
                    crl2.setTag("https://play.google.com/store/apps/details?id=com.bharathdictionary&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamil.vivasayam.agriculture.market")) {
                    textView.setText("Acme விவசாயம்");
                    imageView.setImageResource(R.drawable.cross_app_vivasayam);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamil.vivasayam.agriculture.market&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamil.word.game.solliadi")) {
                    textView.setText("Acme சொல்லியடி\nதமிழோடு விளையாடு");
                    imageView.setImageResource(R.drawable.cross_app_solli_adi);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamil.word.game.solliadi&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.samayalkurippu")) {
                    textView.setText("Acme சமையல்\nசைவம் மற்றும் அசைவம்");
                    imageView.setImageResource(R.drawable.cross_app_samaiyal);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.samayalkurippu&referrer=utm_source%3Dleaders_history_CROSS");
                } else {
                    textView.setText("Acme செயலிகள்");
                    imageView.setImageResource(R.drawable.cross_app_nithralogo);
                    crl2.setTag("https://play.google.com/store/apps/developer?id=Acme");
                }
            } else if (position == 7) {
                if (!AppUtils.isPackageInstalled(context, "brinoria.tamilcrosswordpuzzle")) {
                    textView.setText("தமிழ் குறுக்கெழுத்து போட்டி");
                    imageView.setImageResource(R.drawable.cross_app_tamilcrosswordpuzzle);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamilcrosswordpuzzle&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamilcalender")) {
                    textView.setText("Acme தமிழ் நாட்காட்டி");
                    imageView.setImageResource(R.drawable.cross_app_tamil_calendar);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamilcalender&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "com.bharathdictionary")) {
                    textView.setText("English to Tamil Dictionary\nOffline - தமிழ் அகராதி");
                    imageView.setImageResource(R.drawable.cross_app_dictionary);
                    crl2.setTag("https://play.google.com/store/apps/details?id=com.bharathdictionary&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamil.vivasayam.agriculture.market")) {
                    textView.setText("Acme விவசாயம்");
                    imageView.setImageResource(R.drawable.cross_app_vivasayam);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamil.vivasayam.agriculture.market&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.tamil.word.game.solliadi")) {
                    textView.setText("Acme சொல்லியடி\nதமிழோடு விளையாடு");
                    imageView.setImageResource(R.drawable.cross_app_solli_adi);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.tamil.word.game.solliadi&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.samayalkurippu")) {
                    textView.setText("Acme சமையல்\nசைவம் மற்றும் அசைவம்");
                    imageView.setImageResource(R.drawable.cross_app_samaiyal);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.samayalkurippu&referrer=utm_source%3Dleaders_history_CROSS");
                } else if (!AppUtils.isPackageInstalled(context, "brinoria.jobs.career.placement")) {
                    textView.setText("Acme Job\nவேலைவாய்ப்புகள்");
                    imageView.setImageResource(R.drawable.cross_app_jobs);
                    crl2.setTag("https://play.google.com/store/apps/details?id=brinoria.jobs.career.placement&referrer=utm_source%3Dleaders_history_CROSS");
                } else {
                    textView.setText("Acme செயலிகள்");
                    imageView.setImageResource(R.drawable.cross_app_nithralogo);
                    crl2.setTag("https://play.google.com/store/apps/developer?id=Acme");
                }
            }

            // Both the whole card and the inner crl2 get a click listener. The card's listener is
            // given crl2, whose tag holds the link chosen above.
            layout.setOnClickListener(new LinkClickListener(LeaderAdapter.this, context, crl2));

            crl2.setOnClickListener(new TagLinkClickListener(this, context));
        }
    }
}
