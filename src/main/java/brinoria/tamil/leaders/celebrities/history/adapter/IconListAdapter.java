/*
 * Fills each list row with a CelebrityRecord's icon and label, taking the record by the row's
 * position from the array given at construction.
 */
package brinoria.tamil.leaders.celebrities.history.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import brinoria.tamil.leaders.celebrities.history.R;
import brinoria.tamil.leaders.celebrities.history.records.CelebrityRecord;

public class IconListAdapter extends ArrayAdapter<CelebrityRecord> {
    int layoutResId;
    CelebrityRecord[] items = null;
    Context context;


    public IconListAdapter(Context context, int layoutResourceId, CelebrityRecord[] data) {
        super(context, layoutResourceId, data);
        this.layoutResId = layoutResourceId;
        this.context = context;
        this.items = data;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // The context is cast to Activity, so the adapter must be built with an Activity rather
        // than an application context.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();

        // A new row is inflated on every call and convertView is not reused; passing parent with
        // false gives the row its layout params without attaching it.
        View row = inflater.inflate(layoutResId, parent, false);
        ImageView imageViewIcon = row.findViewById(R.id.imageViewIcon);
        TextView textViewName = row.findViewById(R.id.textViewName);


        // position indexes the same array handed to super, so it stays within the count the
        // adapter reports.
        CelebrityRecord item = items[position];

        imageViewIcon.setImageResource(item.icon);
        textViewName.setText(item.label);


        return row;


    }
}
