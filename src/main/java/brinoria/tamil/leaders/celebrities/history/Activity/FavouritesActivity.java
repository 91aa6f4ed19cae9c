/*
 * Shows the leaders the user marked as favourite in a list. Favourite ids sit in the
 * LeadersFavourite table of the LeadersData database; on every resume loadFavourites reads them,
 * looks each id up in the leaders table through DataBaseHelper, and refills parallel name, image,
 * post and id lists that FavouritesAdapter draws from. The databases and helper are opened in
 * onCreate, so onResume depends on them, and are closed in onDestroy.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import brinoria.tamil.leaders.celebrities.history.AppUtils;
import brinoria.tamil.leaders.celebrities.history.R;
import brinoria.tamil.leaders.celebrities.history.db.DataBaseHelper;

public class FavouritesActivity extends AppCompatActivity {

    ListView listView;
    TextView noRecordView, subtitleView;
    DataBaseHelper dbHelper;
    ImageView noImage;
    FavouritesAdapter adapter;
    /**
     * Parallel lists: entry i of images, names, posts and ids all describe row i of the list, and
     * all four are cleared and refilled together in loadFavourites.
     */
    ArrayList<String> images = new ArrayList<String>();
    ArrayList<String> names = new ArrayList<String>();
    ArrayList<String> posts = new ArrayList<String>();
    ArrayList<Integer> ids = new ArrayList<Integer>();
    LinearLayout adsLayout;
    /**
     * Row count of the most recent leader lookup; overwritten on each pass of the loop in
     * loadFavourites.
     */
    int leaderCount;
    SQLiteDatabase leadersDatabase, leadDatabase;

    /**
     * Back simply finishes this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adsLayout = findViewById(R.id.adds);

        listView = findViewById(R.id.favListview);
        noRecordView = findViewById(R.id.no_record);
        noImage = findViewById(R.id.no_image);
        subtitleView = findViewById(R.id.subtitle);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new FavouritesBackListener(this));

        subtitleView.setText("விருப்பமான தலைவர்கள்");
        subtitleView.setSelected(true);
        subtitleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        subtitleView.setSingleLine(true);
        dbHelper = new DataBaseHelper(this);
        leadDatabase = openOrCreateDatabase("lead", Context.MODE_PRIVATE, null);
        // Both databases are private to the app and are created on first open; the favourites
        // table is created if absent so the select in loadFavourites works even before any
        // favourite was saved.
        leadersDatabase =
                openOrCreateDatabase("LeadersData", Context.MODE_PRIVATE, null);
        //this is the table for storing favourite leaders list
        leadersDatabase.execSQL
                ("Create Table If Not Exists" +
                        " LeadersFavourite(id1 Integer Not Null Primary Key AUTOINCREMENT,isFavourite Varchar)");

        // helps to open that that leader's page
        listView.setOnItemClickListener(new FavouriteItemClickListener(this));
    }

    /**
     * Reloading on every resume, not just once in onCreate, lets the list reflect favourites
     * changed while this screen was in the background.
     */
    @Override
    public void onResume() {

        super.onResume();
        loadFavourites();
    }

    @Override
    protected void onDestroy() {
        // Closes the helper and both databases opened in onCreate; every cursor is already closed
        // inside loadFavourites.
        dbHelper.close();
        leadDatabase.close();
        leadersDatabase.close();
        super.onDestroy();
    }

    // below method helps to fetch favourite id from local table
    // and find the respective leader's details to show them
    // here we use two local db table.
    private void loadFavourites() {
        // The banner area starts hidden on each load and is only handed to showBannerAd when there
        // is at least one favourite and a network connection.
        adsLayout.setVisibility(View.GONE);

        // Clearing first stops repeated resumes from appending the same leaders again.
        names.clear();
        images.clear();
        posts.clear();
        ids.clear();
        Cursor favCur = leadersDatabase.rawQuery("select * from LeadersFavourite", null);
        System.out.println("count value1 == " + favCur.getCount());
        if (favCur.getCount() != 0) {

            if (AppUtils.isNetworkAvailable(FavouritesActivity.this)) {
                MainActivity.showBannerAd(FavouritesActivity.this, adsLayout);
            }

            noRecordView.setVisibility(View.GONE);
            for (int i = 0; i < favCur.getCount(); i++) {
                favCur.moveToPosition(i);
                // The isFavourite column holds the leader id as text, which is then matched
                // against the id column of the leaders table.
                String leaderId = favCur.getString(favCur.getColumnIndex("isFavourite"));

                // read the leader db with the same id in favourite table
                Cursor localCursor = dbHelper.queryData
                        ("select * from leaders where id = '" + leaderId + "' and not content = '' and isActive = '1' order by cat asc");
                // A favourite finds no row when its leader has empty content or isActive is not
                // '1'; such ids are skipped, so the list can be shorter than the favourites table,
                // e.g. 3 saved ids with one inactive leader give 2 rows.
                leaderCount = localCursor.getCount();
                if (localCursor.getCount() != 0) {
                    noRecordView.setVisibility(View.GONE);
                    // Only the first matching row is used; ordering by cat decides which one if an
                    // id matches several rows.
                    localCursor.moveToFirst();
                    names.add(localCursor.getString(localCursor.getColumnIndex("name")));
                    posts.add(localCursor.getString(localCursor.getColumnIndex("post")));
                    images.add(localCursor.getString(localCursor.getColumnIndex("image")));
                    ids.add(localCursor.getInt(localCursor.getColumnIndex("id")));
                    System.out.println("count value2 == " + localCursor.getCount()
                            + " id : " + ids);


                }
                // Each lookup cursor is closed inside the loop so only one is open at a time.
                localCursor.close();
            }

            System.out.println("count value3 == " + names.size());
            // check whether the leaderlist is zero then say like no favourite was seleted
            if (names.size() == 0) {
                // Reached when favourites exist but none matched an active leader with content;
                // shows the same message as the empty-table branch.
                noImage.setVisibility(View.GONE);
                noRecordView.setVisibility(View.VISIBLE);
                noRecordView.setText("விருப்பமான தலைவர்கள் இல்லை");
            }
            // set with custom adapter
            adapter = new FavouritesAdapter(FavouritesActivity.this, names, images, posts);
            // A new adapter is built on each load around the activity's own lists; with names
            // empty it shows no rows.
            listView.setAdapter(adapter);
        } else {
            // No favourites saved: the lists were just cleared, and since the existing adapter
            // holds those same list objects, notifying it empties the visible list.
            noImage.setVisibility(View.GONE);
            noRecordView.setVisibility(View.VISIBLE);
            noRecordView.setText("விருப்பமான தலைவர்கள் இல்லை");
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // Closed last, after the loop has finished reading every favourite row.
        favCur.close();
    }

    /**
     * Draws row i from names and images at index i; it keeps references to the activity's lists
     * rather than copies, so clearing or refilling them changes what it shows after a notify or a
     * new setAdapter.
     */
    public class FavouritesAdapter extends BaseAdapter {
        ArrayList<String> names = new ArrayList<String>();
        ArrayList<String> images = new ArrayList<String>();
        ArrayList<String> posts = new ArrayList<String>();
        Context context;

        public FavouritesAdapter(Activity app, ArrayList<String> nameList, ArrayList<String> imageList, ArrayList<String> postList) {
            this.context = app;
            this.names = nameList;
            this.images = imageList;
            this.posts = postList;
        }

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int pos) {
            // Returns the position itself rather than a data object.
            return pos;
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(final int pos, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row view is inflated on every call.
            View v1 = inflater.inflate(R.layout.fragment_customlist, null, true);
            RelativeLayout cardRl = v1.findViewById(R.id.crl);
            TextView nameTv = v1.findViewById(R.id.txt);
            TextView countTv = v1.findViewById(R.id.item_count);
            ImageView leaderImage = v1.findViewById(R.id.img);

            // Names longer than 16 characters become a single-line marquee; setSelected(true) is
            // what lets the marquee actually scroll.
            if (names.get(pos).length() > 16) {
                nameTv.setSelected(true);
                nameTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                nameTv.setSingleLine(true);
            }
            // Rows are numbered from 1, so position 0 shows "1".
            countTv.setText(Integer.toString(pos + 1));
            nameTv.setText("" + names.get(pos));
            System.out.println("str : " + names.get(pos));
            // "-" marks a leader without a picture and falls back to nav_header; any other value
            // is a file name under the images asset folder.
            if (!images.get(pos).equals("-")) {
                leaderImage.setImageBitmap(AppUtils.loadAssetBitmap(FavouritesActivity.this, "images/" + images.get(pos)));
            } else {
                leaderImage.setImageResource(R.drawable.nav_header);
            }
            return v1;
        }
    }

}
