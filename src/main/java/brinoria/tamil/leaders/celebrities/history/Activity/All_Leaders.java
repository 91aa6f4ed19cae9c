/*
 * Shows leader profiles from a local SQLite database as swipeable pages, each rendered as an HTML
 * page in a WebView under a header image. onCreate reads intent extras to pick which records to
 * show (listType 0, 1, 2 or 3), opens the databases and calls loadLeaders, which fills parallel
 * arrays indexed by page. LeaderPagerAdapter then builds each page from those arrays and from the
 * stored font-size, line-height and night-mode settings. currentIndex picks the record used for
 * sharing and for the favourite icon. A popup menu, font dialogs and a back-press counter that
 * gates the exit interstitial share state through PreferenceStore keys.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.InterstitialAd;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.leaders.celebrities.history.AppUtils;
import brinoria.tamil.leaders.celebrities.history.PreferenceStore;
import brinoria.tamil.leaders.celebrities.history.R;
import brinoria.tamil.leaders.celebrities.history.db.DataBaseHelper;

public class All_Leaders extends AppCompatActivity implements View.OnClickListener {


    /**
     * Reassigned by every instantiateItem call, so it refers to the most recently built page,
     * which is not always the one on screen because the pager also builds neighbouring pages.
     */
    WebView webView;
    /**
     * Its length is the pager's page count, so loadLeaders must fill it before the adapter is set.
     */
    static String[] images;
    /**
     * Parallel per-page arrays: index i in every array describes the same leader, and loadLeaders
     * sizes them all to the number of matched ids.
     */
    String[] names;
    String[] posts;
    String[] originalNames;
    LeaderPagerAdapter pagerAdapter;
    String[] placeholders;
    View popupView;
    DataBaseHelper dbHelper;
    String leaderName = "";
    String pageHtml = "";
    CollapsingToolbarLayout collapsingToolbar;
    ImageView headerImage;
    int[] leaderIds;
    String[] birthDates;
    String[] contents;
    ViewPager imagePager;
    ImageView rewindButton, forwardButton, menuButton, favouriteButton;
    /**
     * Taken from the "getPosition" extra; for listType 0 it is used as the leader id to query, not
     * as a page index.
     */
    int position;
    int positionAlt;
    /**
     * Selects the query in loadLeaders: 0 one leader by position, 1 all leaders with uid equal to
     * userId, 2 the favourites list, 3 one leader by leaderId.
     */
    int listType;
    int leaderId;
    int searchFlag;
    /**
     * Set to 1 when the menu popup is shown; onBackPressed checks it so that back closes the popup
     * instead of leaving.
     */
    int popupOpen = 0;
    int searchViewFlag;
    TextView countView, subtitleView;
    /**
     * Shared cursor reused by each query in loadLeaders; each new query closes the previous one
     * before reassigning it.
     */
    Cursor cursor;
    /**
     * favouriteDb holds the LeadersFavourite table; leadDb is opened in onCreate and closed in
     * onDestroy.
     */
    SQLiteDatabase favouriteDb, leadDb;
    FloatingActionButton shareButton;

    /**
     * Scratch strings overwritten by both shareLeader and instantiateItem; they hold plain text
     * lines in the first and HTML table rows in the second.
     */
    String nameText, originalNameText, birthText, deathText, parentsText, placeText,
            booksText, postText, awardsText, htmlSummary, contentHtml = "";

    RelativeLayout listLayout;

    ProgressDialog progressDialog;
    PreferenceStore settings = new PreferenceStore();
    String[] categories, uids, books, places, parents, awards, deathDates;

    Bundle extras;
    PopupWindow popupWindow;
    /**
     * loadLeaders appends one isActive value per loaded leader and does not clear this list,
     * unlike leaderIdList.
     */
    ArrayList<Integer> activeFlags = new ArrayList<>();
    /**
     * Ids collected in the first pass of loadLeaders; its size fixes the length of every per-page
     * array.
     */
    ArrayList<Integer> leaderIdList = new ArrayList<>();

    /**
     * Works in two passes: first collect matching active leader ids into leaderIdList according to
     * listType, then requery each id and copy its columns into the per-page arrays. For listType 0
     * or 3 with no matching active row, moveToFirst fails and the column read throws, which
     * onCreate catches by finishing the activity.
     */
    private void loadLeaders() {
        leaderIdList.clear();
        if (listType == 0) {

            // The id comparison is against the "getPosition" extra, so the caller passes a
            // database id here.
            cursor = dbHelper.queryData("select * from leaders where id = '" + position + "' and isActive = '1'");
            cursor.moveToFirst();
            leaderIdList.add(cursor.getInt(cursor.getColumnIndex("id")));
        } else if (listType == 1) {
            cursor = dbHelper.queryData("select * from leaders where uid = '" + userId + "' and isActive = '1'");
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                leaderIdList.add(cursor.getInt(cursor.getColumnIndex("id")));
            }
        } else if (listType == 2) {

            // The list controls are shown only for favourites here; instantiateItem sets their
            // visibility again per page.
            listLayout.setVisibility(View.VISIBLE);
            Cursor favouriteCursor = favouriteDb.rawQuery("select * from LeadersFavourite", null);
            System.out.println("Conut id : " + favouriteCursor.getCount());
            if (favouriteCursor.getCount() != 0) {


                for (int i = 0; i < favouriteCursor.getCount(); i++) {

                    favouriteCursor.moveToPosition(i);
                    // Favourite rows store the leader id as text in the isFavourite column, so
                    // each row maps to one leader lookup.
                    String id = favouriteCursor.getString(favouriteCursor.getColumnIndex("isFavourite"));
                    System.out.println("Conut id : " + id);

                    // The field may still be null on the first iteration, so it is closed only
                    // when present.
                    if (cursor != null) {
                        cursor.close();
                    }
                    cursor = dbHelper.queryData("select * from leaders where id = '" + id + "' and isActive = '1'");

                    // Favourites whose leader is missing or inactive are skipped; e.g. three
                    // favourites with one inactive leader give two pages.
                    if (cursor.getCount() != 0) {
                        cursor.moveToFirst();
                        System.out.println("Conut id : " + cursor.getInt(cursor.getColumnIndex("id")));

                        leaderIdList.add(cursor.getInt(cursor.getColumnIndex("id")));
                    }
                }
            }
            favouriteCursor.close();
        } else if (listType == 3) {

            cursor = dbHelper.queryData("select * from leaders where id = '" + leaderId + "' and isActive = '1'");
            cursor.moveToFirst();
            leaderIdList.add(cursor.getInt(cursor.getColumnIndex("id")));
        }
        System.out.println("count : " + leaderIdList.size());
        // All arrays are created with this length, so an empty id list gives zero pages.
        int leaders = leaderIdList.size();
        names = new String[leaders];
        originalNames = new String[leaders];
        birthDates = new String[leaders];
        parents = new String[leaders];
        places = new String[leaders];
        books = new String[leaders];
        posts = new String[leaders];
        awards = new String[leaders];
        images = new String[leaders];
        contents = new String[leaders];
        leaderIds = new int[leaders];
        placeholders = new String[leaders];
        uids = new String[leaders];
        categories = new String[leaders];
        deathDates = new String[leaders];

        for (int i = 0; i < leaderIdList.size(); i++) {
            System.out.println("count id : " + leaderIdList.get(i));
            // Closes the cursor left by the first pass (or by the previous iteration) before the
            // per-id requery.
            cursor.close();
            cursor = dbHelper.queryData("select * from leaders where id = '" + leaderIdList.get(i) + "' and isActive = '1'");
            cursor.moveToFirst();
            names[i] = cursor.getString(cursor.getColumnIndex("name"));
            originalNames[i] = cursor.getString(cursor.getColumnIndex("o_name"));
            birthDates[i] = cursor.getString(cursor.getColumnIndex("date_birth"));
            deathDates[i] = cursor.getString(cursor.getColumnIndex("date_death"));
            parents[i] = cursor.getString(cursor.getColumnIndex("parents"));
            places[i] = cursor.getString(cursor.getColumnIndex("place"));
            books[i] = cursor.getString(cursor.getColumnIndex("books"));
            posts[i] = cursor.getString(cursor.getColumnIndex("post"));
            awards[i] = cursor.getString(cursor.getColumnIndex("awards"));
            images[i] = cursor.getString(cursor.getColumnIndex("image"));
            contents[i] = cursor.getString(cursor.getColumnIndex("content"));
            leaderIds[i] = cursor.getInt(cursor.getColumnIndex("id"));
            uids[i] = cursor.getString(cursor.getColumnIndex("uid"));
            categories[i] = cursor.getString(cursor.getColumnIndex("cat"));
            // Only active rows reach this point because each query filters on isActive = '1'.
            activeFlags.add(cursor.getInt(cursor.getColumnIndex("isActive")));
        }
        cursor.close();
    }

    /**
     * Lets the user pick a line height: the seek bar spans 0 to 10 and the label shows progress
     * plus 26, so a stored progress of 4 shows 30. Progress 0 matches the default of 26 that
     * onCreate writes for linesizewebview.
     */
    final void showLineSpacingDialog() {
        Dialog lineDialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        lineDialog.setContentView(R.layout.act_ezhththuru_idaiveli);

        TextView textFontSpacing = lineDialog.findViewById(R.id.font_space11);
        TextView textLineCount = lineDialog.findViewById(R.id.count1);

        SeekBar lineSeekBar = lineDialog.findViewById(R.id.seekBar1);
        textFontSpacing.setText("எழுத்துரு இடைவெளி");


        {
            int progress = settings.getInt(All_Leaders.this, "seekprogressline");
            lineSeekBar.setProgress(progress);
            lineSeekBar.setMax(10);
            textLineCount.setText((progress + 26) + "");
        }

        // The listener receives the count label so that it can update the displayed value while
        // the bar moves.
        lineSeekBar.setOnSeekBarChangeListener(new LineSizeSeekListener(this, textLineCount));
        lineDialog.show();
    }

    /**
     * Shown as the last step of onCreate; the dialog is kept in a field so that other code can
     * dismiss it.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(All_Leaders.this);
        progressDialog.setMessage("காத்திருக்கவும்...");
        progressDialog.show();
    }

    List<ResolveInfo> shareApps;

    /**
     * Lists the activities able to receive a plain-text ACTION_SEND; the extra text only shapes
     * the query and is never sent.
     */
    final List<ResolveInfo> getShareApps() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND, null);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        shareIntent.setType("text/plain");
        return getPackageManager().queryIntentActivities(shareIntent, 0);
    }

    /**
     * Builds a plain-text summary of the record at currentIndex and sends it to the app described
     * by resolveInfo. A field holding "-" means no value and its line is left out, while the name
     * line is always included. Depends on loadLeaders having filled the arrays and currentIndex
     * being in range.
     */
    void shareLeader(ResolveInfo resolveInfo) {
        nameText = "பெயர் : " + names[currentIndex] + "\n";
        if (!originalNames[currentIndex].equals("-")) {
            originalNameText = "இயற்பெயர் : " + originalNames[currentIndex] + "\n";
        } else {
            originalNameText = "";
        }
        if (!birthDates[currentIndex].equals("-")) {
            birthText = "பிறப்பு : " + birthDates[currentIndex] + "\n";
        } else {
            birthText = "";
        }
        if (!deathDates[currentIndex].equals("-")) {
            deathText = "இறப்பு : " + deathDates[currentIndex] + "\n";
        } else {
            deathText = "";
        }
        if (!parents[currentIndex].equals("-")) {
            parentsText = "பெற்றோர் : " + parents[currentIndex] + "\n";
        } else {
            parentsText = "";
        }
        if (!places[currentIndex].equals("-")) {
            placeText = "இடம் : " + places[currentIndex] + "\n";
        } else {
            placeText = "";
        }
        if (!books[currentIndex].equals("-")) {
            booksText = "புத்தகங்கள் : " + books[currentIndex] + "\n";
        } else {
            booksText = "";
        }
        if (!posts[currentIndex].equals("-")) {
            postText = "வகித்த பதவி : " + posts[currentIndex] + "\n";
        } else {
            postText = "";
        }
        if (!awards[currentIndex].equals("-")) {
            awardsText = "விருதுகள் : " + awards[currentIndex] + "\n";
        } else {
            awardsText = "";
        }

        // Html.fromHtml turns the stored HTML history into styled text, and concatenating it into
        // a String keeps the text without the tags.
        String sharedText = nameText + originalNameText + birthText + deathText + parentsText + placeText + booksText + postText + awardsText
                + "\n\n" + "வரலாறு:-" + Html.fromHtml(contents[currentIndex]);

        System.out.println("வரலாறு:-" + Html.fromHtml(contents[currentIndex]));

        // For this one package the whole message goes into a send URI opened with ACTION_VIEW,
        // instead of being passed as an extra.
        if (resolveInfo.activityInfo.packageName.equals("com.whatsapp")) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("text/*");
            share.putExtra(Intent.EXTRA_SUBJECT, "தலைவர்கள் வரலாறு\n\n");
            Uri uri = Uri.parse("whatsapp://send?text=எக்ஸாம்பிள் ஆப்ஸின் தலைவர்கள் வரலாறு செயலி வாயிலாக இந்த தகவல் பகிரப்பட்டுள்ளது. செயலியை தரவிறக்கம் செய்ய இங்கே கிளிக் செய்யவும். \n\n https://apps.example/leaders\n\n" + sharedText +
                    "\nதமிழுக்கு பெருமை சேர்த்த, தமிழ் நாட்டின்  பெயரை உலகுக்கே உரக்க சொல்லி அழியாப்புகழ்பெற்ற தலைவர்கள் மற்றும் பிரபலங்கள் பற்றிய அனைத்து தகவல்களையும் தெரிந்து கொள்ள கீழ்கண்ட லிங்கை கிளிக் செய்யுங்கள்....\n\n https://apps.example/leaders");

            // Replaces the ACTION_SEND set above; setData also clears the type set earlier, so the
            // intent resolves by URI and package.
            share.setAction(Intent.ACTION_VIEW);
            share.setData(uri);
            share.setPackage("com.whatsapp");
            startActivity(share);

        } else {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_SUBJECT, "தலைவர்கள் வரலாறு\n\n");
            share.putExtra(Intent.EXTRA_TEXT, "எக்ஸாம்பிள் ஆப்ஸின் தலைவர்கள் வரலாறு செயலி வாயிலாக இந்த தகவல் பகிரப்பட்டுள்ளது. செயலியை தரவிறக்கம் செய்ய இங்கே கிளிக் செய்யவும். \n\n https://apps.example/leaders\n\n" + sharedText +
                    "\nதமிழுக்கு பெருமை சேர்த்த, தமிழ் நாட்டின்  பெயரை உலகுக்கே உரக்க சொல்லி அழியாப்புகழ்பெற்ற தலைவர்கள் மற்றும் பிரபலங்கள் பற்றிய அனைத்து தகவல்களையும் தெரிந்து கொள்ள கீழ்கண்ட லிங்கை கிளிக் செய்யுங்கள்....\n\n https://apps.example/leaders");

            // An explicit component sends the intent straight to the activity the user picked in
            // the share list, without a system chooser.
            share.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            share.setType("text/*");
            startActivity(share);
        }
    }

    /**
     * Looks for a LeadersFavourite row whose isFavourite equals the current leader id; any match
     * shows the added icon, otherwise the add icon. Both branches make the button visible, since
     * onCreate hides it.
     */
    final void updateFavouriteIcon() {

        Cursor favouriteCursor = favouriteDb.rawQuery("select * from LeadersFavourite where isFavourite = '" + leaderIds[currentIndex] + "'", null);
        favouriteCursor.moveToFirst();
        System.out.println("position : " + leaderIds[currentIndex]);
        if (favouriteCursor.getCount() != 0) {
            favouriteButton.setVisibility(View.VISIBLE);
            favouriteButton.setBackgroundResource(R.drawable.favourite_added);
        } else {
            favouriteButton.setVisibility(View.VISIBLE);
            favouriteButton.setBackgroundResource(R.drawable.favourite_do_add);
        }

        favouriteCursor.close();
    }

    /**
     * Lets the user pick a text size: the seek bar spans 0 to 10 and the label shows progress plus
     * 15, so a stored progress of 3 shows 18. Progress 0 matches the default of 15 that onCreate
     * writes for textsizewebview.
     */
    final void showFontSizeDialog() {
        Dialog fontDialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        fontDialog.setContentView(R.layout.ezhuththuru_alavu);

        TextView fontCountTitle = fontDialog.findViewById(R.id.font_size111);
        fontCountTitle.setText("எழுத்துரு அளவு");

        SeekBar fontSeekBar = fontDialog.findViewById(R.id.seekBar11);
        TextView fontCountText = fontDialog.findViewById(R.id.count11);

        {
            int progress = settings.getInt(All_Leaders.this, "seekprogresssize");
            fontSeekBar.setProgress(progress);
            fontSeekBar.setMax(10);
            fontCountText.setText((progress + 15) + "");
        }

        fontSeekBar.setOnSeekBarChangeListener(new TextSizeSeekListener(this, fontCountText));
        fontDialog.show();
    }

    /**
     * Backs the share-target list with one row per entry in shareApps, which must be filled before
     * the adapter is used.
     */
    class ShareAppAdapter extends BaseAdapter {

        PackageManager packageManager;

        {
            // Instance initializer that caches the activity's PackageManager for loading icons and
            // labels in getView.
            packageManager = All_Leaders.this.getPackageManager();
        }

        public ShareAppAdapter() {
        }

        @Override
        public int getCount() {
            return shareApps.size();
        }

        @Override
        public Object getItem(int position) {
            return shareApps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses recycled rows: a new row stores its looked-up views in a ViewHolder tag, and
            // a recycled row reads them back instead of searching again.
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_share_app, parent, false);
                viewHolder.icon = convertView.findViewById(R.id.iv_logo);
                viewHolder.appName = convertView.findViewById(R.id.tv_app_name);
                viewHolder.packageName = convertView.findViewById(R.id.tv_app_package_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            ResolveInfo resolveInfo = shareApps.get(position);
            // Icon and label come from the ResolveInfo through the PackageManager; the third line
            // shows the raw package name.
            viewHolder.icon.setImageDrawable(resolveInfo.loadIcon(packageManager));
            viewHolder.appName.setText(resolveInfo.loadLabel(packageManager));
            viewHolder.packageName.setText(resolveInfo.activityInfo.packageName);
            return convertView;
        }
    }

    static class ViewHolder {
        ImageView icon;
        TextView appName;
        TextView packageName;
    }


    /**
     * Created in onCreate and loaded only when the exit_add counter is 0 or 3; onBackPressed shows
     * the exit dialog only if it has loaded.
     */
    InterstitialAd interstitialAd;
    /**
     * Page index of the record used by shareLeader and updateFavouriteIcon; seeded from the "id"
     * extra and used as the pager's starting item.
     */
    int currentIndex = 0;
    /**
     * Read from the "uid" extra and matched against the uid column when listType is 1.
     */
    int userId = 0;

    /**
     * First closes an open menu popup. Otherwise it shows the exit dialog if the interstitial has
     * loaded, or finishes, and then advances the exit_add counter. The loaded-ad branch writes 3,
     * which the check below turns into 1; a back press without a loaded ad raises the counter by
     * one, so 1 becomes 2.
     */
    @Override
    public void onBackPressed() {
        if (popupOpen == 1) {
            popupWindow.dismiss();
            popupOpen = 0;
        } else {
            if (interstitialAd.isAdLoaded()) {
                showExitDialog();
                settings.putInt(All_Leaders.this, "exit_add", 3);
            } else {
                finish();

            }
            System.out.println("------xxx exit_add :" + settings.getInt(All_Leaders.this, "exit_add"));
            // Values 0 and 3 restart the counter at 1, and onCreate loads the ad only for those
            // same two values.
            if (settings.getInt(All_Leaders.this, "exit_add") == 0 || settings.getInt(All_Leaders.this, "exit_add") == 3) {

                settings.putInt(All_Leaders.this, "exit_add", 1);
            } else {

                int i = settings.getInt(All_Leaders.this, "exit_add");
                i = i + 1;

                settings.putInt(All_Leaders.this, "exit_add", i);
            }

        }
    }

    String allTypeName = "";


    @Override
    public void onClick(View v) {
        // Only the menu button is routed to this listener; other controls have their own listener
        // objects.
        if (v == menuButton) {

            if (popupOpen == 1) {
                popupWindow.dismiss();
            } else {
                popupOpen = 1;
                // PopupWindow needs a background drawable for outside touches to reach it, so
                // setOutsideTouchable can dismiss the popup.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOutsideTouchable(true);
                popupWindow.showAtLocation(popupView, Gravity.TOP | Gravity.RIGHT, 0, v.getHeight());
                popupWindow.showAsDropDown(popupView);
                // The popup's controls are looked up and wired again on each opening, so they
                // reflect the current stored settings.
                RelativeLayout fontSpaceLayout = popupView.findViewById(R.id.rel_font_space_1);

                RelativeLayout fontSizeLayout = popupView.findViewById(R.id.rel_font_size);
                RelativeLayout modesLayout = popupView.findViewById(R.id.modes);
                ImageView modeIcon = popupView.findViewById(R.id.mode);
                Switch nightSwitch = popupView.findViewById(R.id.check);
                TextView sizeCountView = popupView.findViewById(R.id.count);
                TextView lineCountView = popupView.findViewById(R.id.fontNumber1);

                // Night mode is on only when the stored value is exactly 1; any other value shows
                // the day icon with the switch off.
                if (settings.getInt(getApplicationContext(), "night_mode") == 1) {
                    modeIcon.setImageResource(R.drawable.nightmode_icon);
                    nightSwitch.setChecked(true);
                } else {
                    modeIcon.setImageResource(R.drawable.daymode_icon);
                    nightSwitch.setChecked(false);
                }
                nightSwitch.setOnCheckedChangeListener(new NightModeCheckListener(this, modeIcon));

                modesLayout.setOnClickListener(new ThemeToggleClickListener(this, modeIcon, nightSwitch));

                // Shows the stored pixel values, which are the dialog labels (offset plus
                // progress) once a dialog has changed them.
                sizeCountView.setText("" + settings.getInt(getApplicationContext(), "textsizewebview"));
                lineCountView.setText("" + settings.getInt(getApplicationContext(), "linesizewebview"));

                fontSizeLayout.setOnClickListener(new LeadersDismissListener(this));

                fontSpaceLayout.setOnClickListener(new DismissPopupClickListener(this));
                popupWindow.setOnDismissListener(new PopupDismissListener(this));
            }
        }

    }

    /**
     * Builds one full page per loaded leader. Each instantiateItem inflates a layout, reassigns
     * the activity's view fields to the new page and loads an HTML page built from the arrays at
     * that index.
     */
    public class LeaderPagerAdapter extends PagerAdapter {
        final All_Leaders outer = All_Leaders.this;


        @Override
        public int getCount() {
            // Reads the static images array, so the page count equals the number of ids
            // loadLeaders matched.
            return images.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Builds the page HTML in three parts: a CSS block from the stored size settings, a
         * summary table of the non-"-" fields, and the stored content HTML, all inside a body
         * whose colours follow night mode. The page is then Base64-encoded and loaded into the
         * WebView.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View viewLayout = inflater.inflate(R.layout.activity_viewpagericons, container,
                    false);
            collapsingToolbar = viewLayout.findViewById(R.id.collapsing_toolbar);
            headerImage = viewLayout.findViewById(R.id.imageView123);
            webView = viewLayout.findViewById(R.id.webView);
            shareButton = viewLayout.findViewById(R.id.share_but);
            collapsingToolbar.setTitle(" ");


            shareButton.setOnClickListener(new ShareDialogClickListener(this));
            webView.setOnLongClickListener(new ConsumeLongClickListener(this));

            // This local shadows the activity's settings field, so the preference reads below name
            // All_Leaders.this.settings.
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setRenderPriority(WebSettings.RenderPriority.NORMAL);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);


            // Night mode gives a black background with white text; otherwise the background is
            // white and the text black, so the white default is used only in night mode.
            String finalFontColor = "#ffffff";
            String htmlColor;
            webView.setBackgroundColor(Color.parseColor("#ffffff"));
            if (All_Leaders.this.settings.getInt(getApplicationContext(), "night_mode") == 1) {
                webView.setBackgroundColor(Color.parseColor("#000000"));
                htmlColor = "000000";
            } else {

                webView.setBackgroundColor(Color.parseColor("#ffffff"));
                htmlColor = "ffffff";
                finalFontColor = "#000000";
            }

            webView.setWebViewClient(new LeaderWebViewClient(this));
            int textsize = All_Leaders.this.settings.getInt(All_Leaders.this, "textsizewebview");
            int linesize = All_Leaders.this.settings.getInt(All_Leaders.this, "linesizewebview");


            // listType 1 leaves the list controls as they are; the other listed types set them
            // here for every page built.
            if (listType == 0) {
                listLayout.setVisibility(View.GONE);
            } else if (listType == 2) {
                listLayout.setVisibility(View.VISIBLE);
            } else if (listType == 3) {
                listLayout.setVisibility(View.GONE);
            }

            // For example textsize 15 and linesize 26 give "font-size:15px; LINE-HEIGHT:26px" for
            // the body.
            String fontSize = "<style> body{" + "font-size:" + textsize + "px; " + "LINE-HEIGHT:" + linesize + "px } </style>";

            // The name row is always present; each other row is added only when its field is not
            // "-".
            nameText = "<tr><td><b>பெயர்</b></td><td>" + names[position] +
                    "</td></tr>";
            if (!originalNames[position].equals("-")) {
                originalNameText = "<tr><td><b>இயற்பெயர்</b></td><td>" + originalNames[position] +
                        "</td></tr>";
            } else {
                originalNameText = "";
            }
            if (!birthDates[position].equals("-")) {
                birthText = "<tr><td><b>பிறப்பு</b></td><td>" + birthDates[position] +
                        "</td></tr>";
            } else {
                birthText = "";
            }
            if (!deathDates[position].equals("-")) {
                deathText = "<tr><td><b>இறப்பு</b></td><td>" + deathDates[position] +
                        "</td></tr>";
            } else {
                deathText = "";
            }
            if (!parents[position].equals("-")) {
                parentsText = "<tr><td><b>பெற்றோர்</b></td><td>" + parents[position] +
                        "</td></tr>";
            } else {
                parentsText = "";
            }
            if (!places[position].equals("-")) {
                placeText = "<tr><td><b>இடம்</b></td><td>" + places[position] +
                        "</td></tr>";
            } else {
                placeText = "";
            }
            if (!books[position].equals("-")) {
                booksText = "<tr><td><b>புத்தகங்கள்</b></td><td>" + books[position] +
                        "</td></tr>";
            } else {
                booksText = "";
            }
            if (!posts[position].equals("-")) {
                postText = "<tr><td><b>வகித்த பதவி</b></td><td>" + posts[position] +
                        "</td></tr>";
            } else {
                postText = "";
            }
            if (!awards[position].equals("-")) {
                awardsText = "<tr><td><b>விருதுகள்</b></td><td>" + awards[position] +
                        "</td></tr>";
            } else {
                awardsText = "";
            }
            htmlSummary = "<div align='justify\n'>" +
                    "<meta charset=UTF-8>" +
                    "<html><body>" +
                    "<table align = center border = 1 width = 300>" +
                    nameText + originalNameText + birthText + deathText + parentsText + placeText + booksText + postText + awardsText +
                    "</table>" +
                    "</body></html>" +
                    "</div>";

            // The stored content is appended as raw HTML after the summary table, so its tags
            // render in the page.
            contentHtml = "" + contents[position];

            pageHtml = "<!DOCTYPE html>" +
                    "<head>" + fontSize + " </head>" +
                    "<body bgcolor=" + "#" + htmlColor + ">" +
                    "<div align=justify>" + "<font color=" + finalFontColor + ">" +
                    htmlSummary +
                    contentHtml +
                    "</font>" +
                    "</div>" +
                    "</body>" +
                    "</html>";
            System.out.println("---summary : " + pageHtml);
            System.out.println("---summary name: " + nameText);

            // Sending the page as Base64 avoids characters such as '#' in the colour values being
            // read as URL syntax by loadData; getBytes uses the platform charset, which matches
            // the UTF-8 meta tag on Android.
            String base64 = Base64.encodeToString(pageHtml.getBytes(),
                    Base64.NO_PADDING);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadData(base64, "text/html", "base64");

            // "-" means no picture, so the default header drawable is used; otherwise the file is
            // loaded from the images folder in assets.
            if (images[position].equals("-")) {
                headerImage.setImageResource(R.drawable.nav_header);
            } else {
                headerImage.setImageBitmap(AppUtils.loadAssetBitmap(All_Leaders.this, "images/" + images[position]));
            }

            // The page must be added to the container here, and the returned view is the key
            // isViewFromObject compares against.
            container.addView(viewLayout);
            return viewLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }


    /**
     * Order matters: views and databases are set up and extras read before loadLeaders, because it
     * needs dbHelper, favouriteDb, listLayout and listType, and the adapter is created only
     * afterwards because its count reads the arrays loadLeaders fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);
        // Android R and later hide the status bar through the insets controller; older versions
        // use the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = this.getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The popup content is inflated once and reused by every opening of the menu popup.
        popupView = layoutInflater.inflate(R.layout.popupmenu1, null);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        menuButton = findViewById(R.id.menu);
        favouriteButton = findViewById(R.id.favouritebutton);

        // Hidden until updateFavouriteIcon decides which icon to show.
        favouriteButton.setVisibility(View.GONE);
        subtitleView = findViewById(R.id.subtitle);
        imagePager = findViewById(R.id.img_pager);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new CloseClickListener(this));
        listLayout = findViewById(R.id.RELATIVE);
        rewindButton = findViewById(R.id.bbarw);
        forwardButton = findViewById(R.id.ffarw);
        countView = findViewById(R.id.counttxt1);

        dbHelper = new DataBaseHelper(this);
        leadDb = openOrCreateDatabase("lead", Context.MODE_PRIVATE, null);
        favouriteDb = openOrCreateDatabase("LeadersData", Context.MODE_PRIVATE, null);
        // Creating the table only if absent lets first runs work while keeping existing
        // favourites; isFavourite holds leader ids as text.
        favouriteDb.execSQL("Create Table If Not Exists LeadersFavourite" + "(" +
                "id1 Integer Not Null Primary Key AUTOINCREMENT," +
                "isFavourite Varchar" +
                ")");


        extras = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so absent extras select listType 0 and page
        // 0.
        if (extras != null) {
            position = extras.getInt("getPosition");
            positionAlt = extras.getInt("getPosition1");
            listType = extras.getInt("normolType");
            currentIndex = extras.getInt("id");
            leaderId = extras.getInt("ids");
            searchFlag = extras.getInt("search");
            searchViewFlag = extras.getInt("searchView");
            leaderName = extras.getString("leader_name");
            userId = extras.getInt("uid");
        }

        allTypeName = settings.getString(getApplicationContext(), "allTypeName");

        LinearLayout adsLayout = findViewById(R.id.adds);
        if (AppUtils.isNetworkAvailable(this)) {
            MainActivity.showBannerAd(All_Leaders.this, adsLayout);
        }
        // If loading throws, the activity closes and returns before the adapter is built.
        try {
            loadLeaders();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        pagerAdapter = new LeaderPagerAdapter();
        imagePager.setAdapter(pagerAdapter);
        // The "id" extra is a page index into the loaded arrays, not a database id.
        imagePager.setCurrentItem(currentIndex);

        // Names longer than 16 characters scroll as a single-line marquee; the view must be
        // selected for the marquee to run.
        if (leaderName.length() > 16) {
            subtitleView.setSelected(true);
            subtitleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            subtitleView.setSingleLine(true);
        }
        subtitleView.setText("" + leaderName + "");

        rewindButton.setOnClickListener(new PrevClickListener(this));
        forwardButton.setOnClickListener(new NextClickListener(this));
        menuButton.setOnClickListener(this);
        interstitialAd = new InterstitialAd(All_Leaders.this, getString(R.string.interstitial_cat_exit));

        FacebookInterstitialListener interstitialAdListener = new FacebookInterstitialListener(this);

        // Loads the exit ad only on the counter values onBackPressed treats as a restart, 0 and 3.
        if (settings.getInt(All_Leaders.this, "exit_add") == 0 || settings.getInt(All_Leaders.this, "exit_add") == 3) {
            interstitialAd.loadAd(interstitialAd
                    .buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build());
        }


        imagePager.addOnPageChangeListener(new PageChangeListener(this));
        //Favourite
        favouriteButton.setOnClickListener(new FavouriteClickListener(this));

        // A stored 0 counts as unset, so the defaults 15 and 26 are written with progress 0,
        // matching the offsets the two dialogs add.
        if (settings.getInt(All_Leaders.this, "textsizewebview") == 0) {
            settings.putInt(All_Leaders.this, "textsizewebview", 15);
            settings.putInt(All_Leaders.this, "seekprogresssize", 0);
        }

        if (settings.getInt(All_Leaders.this, "linesizewebview") == 0) {
            settings.putInt(All_Leaders.this, "linesizewebview", 26);
            settings.putInt(All_Leaders.this, "seekprogressline", 0);
        }


        showProgressDialog();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Closes the helper and both directly opened databases before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        dbHelper.close();
        leadDb.close();
        favouriteDb.close();
        super.onDestroy();
    }


    /**
     * Asks for confirmation before leaving; the two buttons get separate listeners, each handed
     * this dialog.
     */
    public void showExitDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.feed);
        TextView title = dialog.findViewById(R.id.content_txt);
        title.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");
        Button yesbtn = dialog.findViewById(R.id.button2);
        Button nobtn = dialog.findViewById(R.id.button1);
        yesbtn.setOnClickListener(new DialogDismissClickListener(this, dialog));
        nobtn.setOnClickListener(new DismissClickListener(this, dialog));
        dialog.show();
    }
}
