/*
 * Full-screen search screen that queries the leaders table as the user types and lists each
 * match's name, post and image. SearchTextWatcher calls searchLeaders, which refills the names,
 * images, posts and ids lists from a cursor and tells LeaderListAdapter to redraw. The adapter
 * holds those same list objects, so refilling them in place is what updates the view. Intent
 * extras choose between searching all active leaders and only those of one uid. Back closes the
 * SearchController keyboard before it closes the screen.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import brinoria.tamil.leaders.celebrities.history.AppUtils;
import brinoria.tamil.leaders.celebrities.history.PreferenceStore;
import brinoria.tamil.leaders.celebrities.history.R;
import brinoria.tamil.leaders.celebrities.history.db.DataBaseHelper;

public class SearchActivity extends AppCompatActivity {
    /**
     * Static, so every SearchActivity instance shares one list. It is filled in step with names,
     * so index i in both lists refers to the same row.
     */
    static ArrayList<Integer> ids = new ArrayList<>();
    AppCompatEditText searchEdit;
    TextView emptyMessage;
    Cursor cursor;
    DataBaseHelper leaderDatabase;
    SQLiteDatabase database;
    ListView resultList;
    /**
     * Both stay 0 when the intent has no extras, which means searching all leaders.
     */
    int userId, searchMode;
    PreferenceStore prefs = new PreferenceStore();
    LeaderListAdapter resultAdapter;
    ArrayList<String> images = new ArrayList<>();
    ArrayList<String> names = new ArrayList<>();
    ArrayList<String> posts = new ArrayList<>();
    AppCompatButton clearButton;
    String searchText = "";
    SearchController keyboard;

    /**
     * Replaces the result lists with the active leaders whose name contains key and whose content
     * is not empty, ordered by cat. Single quotes are doubled so that a name like O'Neil stays
     * inside the SQL string literal.
     */
    public void searchLeaders(String key) {
        System.out.println("show1:" + key.replace("'", "''"));
        System.out.println("show1:" + userId);
        // mode 0 searches all leaders, mode 1 only those of the given uid
        if (searchMode == 0) {
            try {
                cursor = leaderDatabase.queryData("select * from leaders where name like '%"
                        + key.replace("'", "''")
                        + "%' and not content = '' and isActive = '1' order by cat asc");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (searchMode == 1) {
            try {
                cursor = leaderDatabase.queryData("select * from leaders where name like '%"
                        + key.replace("'", "''")
                        + "%' and not content = '' and uid = '" + userId
                        + "' and isActive = '1' order by cat asc");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Only a non-empty result clears and refills the lists. With zero rows the old entries
        // stay in the adapter, but the list is hidden behind the empty message.
        if (cursor.getCount() != 0) {
            ids.clear();
            images.clear();
            posts.clear();
            names.clear();
            resultList.setVisibility(View.VISIBLE);
            emptyMessage.setVisibility(View.GONE);
            // Walks the rows by absolute position. Each row appends one entry to all four lists,
            // so they stay the same length as getCount().
            int i = 0;
            while (i < cursor.getCount()) {
                cursor.moveToPosition(i);
                names.add(cursor.getString(cursor.getColumnIndex("name")));
                images.add(cursor.getString(cursor.getColumnIndex("image")));
                posts.add(cursor.getString(cursor.getColumnIndex("post")));
                ids.add(cursor.getInt(cursor.getColumnIndex("id")));
                i++;
            }
            // The adapter shares these list objects, so this call is enough to redraw with the new
            // rows.
            resultAdapter.notifyDataSetChanged();
        } else {
            resultList.setVisibility(View.GONE);
            emptyMessage.setVisibility(View.VISIBLE);
        }
        // Closed once the values are copied out, since every keystroke opens a new cursor.
        cursor.close();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the custom keyboard, and only a second press leaves the screen.
        if (keyboard.isKeyboardShowing()) {
            keyboard.hideKeyboard();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tamil_keyboard);
        // Android 11 and later hide the status bar through WindowInsetsController; older versions
        // use the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The custom keyboard is attached to the search field, which then takes focus so typing
        // can start at once.
        keyboard = new SearchController(this, R.id.keyboardview, R.xml.hexkbd);
        keyboard.bindEditText(R.id.clearable_edit);
        searchEdit = this.findViewById(R.id.clearable_edit);
        clearButton = findViewById(R.id.clr_but);
        emptyMessage = findViewById(R.id.textSearch1);
        resultList = findViewById(R.id.list);
        clearButton.setBackgroundResource(R.drawable.cross);
        clearButton.setVisibility(View.GONE);
        searchEdit.requestFocus();

        leaderDatabase = new DataBaseHelper(this);
        LinearLayout linearLayout = findViewById(R.id.adds);
        // Banner ads load only when a network is available; onResume repeats this check.
        if (AppUtils.isNetworkAvailable(this)) {
            MainActivity.showBannerAd(this, linearLayout);
        }
        // A second database handle, used in this class only to be closed in onDestroy.
        database = openOrCreateDatabase("lead", Context.MODE_PRIVATE, null);
        // The adapter gets the activity's own list objects, which is what lets searchLeaders
        // update it in place.
        resultAdapter = new LeaderListAdapter(this, names, images, posts);
        resultList.setAdapter(resultAdapter);

        // u_id is the uid matched in mode 1; textSearch picks the mode, 0 or 1.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userId = bundle.getInt("u_id");
            searchMode = bundle.getInt("textSearch");
        }
        resultList.setOnItemClickListener(new SearchItemClickListener(this));
        emptyMessage.setVisibility(View.GONE);
        Toolbar toolbar = findViewById(R.id.toolbarsearch);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new SearchBackListener(this));

        clearButton.setOnClickListener(new SearchClearListener(this));

        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

    }

    @Override
    public void onResume() {
        // Asked for again on every resume, so a banner can appear after returning with a network
        // that was missing at creation.
        LinearLayout linearLayout = findViewById(R.id.adds);
        if (AppUtils.isNetworkAvailable(this)) {
            MainActivity.showBannerAd(this, linearLayout);
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Both database handles are closed before the activity is torn down.
        leaderDatabase.close();
        database.close();
        super.onDestroy();
    }


    /**
     * Adapter over three parallel lists: position i draws the name, image and post at i, plus a
     * counter that starts at 1.
     */
    public class LeaderListAdapter extends BaseAdapter {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> images = new ArrayList<>();
        ArrayList<String> posts = new ArrayList<>();

        Context context;

        public LeaderListAdapter(Activity activity, ArrayList<String> nameList,
                                 ArrayList<String> imageList, ArrayList<String> postList) {
            context = activity;
            names = nameList;
            images = imageList;
            posts = postList;
        }

        public int getCount() {
            return names.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.fragment_customlist, null, true);
            TextView textView = view.findViewById(R.id.txt);
            TextView textcount = view.findViewById(R.id.item_count);
            ImageView imageView = view.findViewById(R.id.img);
            RelativeLayout crl = view.findViewById(R.id.crl);
            // Numbers start at 1, so position 0 shows 1.
            textcount.setText(Integer.toString(position + 1));
            textView.setText("" + names.get(position));
            // "-" marks a leader without an image
            if (images.get(position).equals("-")) {
                imageView.setImageResource(R.drawable.nav_header);

            } else {
                // Any other value is appended to images/ and passed to AppUtils.loadAssetBitmap.
                imageView.setImageBitmap(AppUtils.loadAssetBitmap(SearchActivity.this, "images/" + images.get(position)));
            }
            return view;
        }
    }
}
