/*
 * Feeds a ListView with the apps that can receive a share, one row per ResolveInfo showing its
 * icon, label and package name. The list and the PackageManager come in through the constructor
 * and are read on every getView call, which reuses rows through a tagged ViewHolder.
 */
package brinoria.tamil.leaders.celebrities.history;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ShareAppAdapter extends BaseAdapter {
    /**
     * Held as given, so list positions map straight onto rows and the activity's click handler can
     * read the same list by index.
     */
    List<ResolveInfo> shareApps;
    PackageManager packageManager;
    Context context;

    /**
     * @param packageManager for getting package specific
     *                       information
     * @param apps           application item list
     */
    public ShareAppAdapter(Context context, PackageManager packageManager,
                           List<ResolveInfo> apps) {
        this.packageManager = packageManager;
        shareApps = apps;
        this.context = context;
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
        // The position doubles as the id, since ResolveInfo entries carry no stable key.
        return position;
    }

    /**
     * Caches the three child views so that recycled rows skip findViewById.
     */
    class ViewHolder {
        ImageView iconView;
        TextView nameView;
        TextView packageView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View root = null;

        // A new row is inflated and tagged with its holder only when no recycled view is offered;
        // a recycled row brings its holder back through getTag.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            root = LayoutInflater.from(context).inflate(
                    R.layout.layout_share_app, parent, false);
            viewHolder.iconView = root.findViewById(R.id.iv_logo);
            viewHolder.nameView = root.findViewById(R.id.tv_app_name);
            viewHolder.packageView = root.findViewById(R.id.tv_app_package_name);
            root.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            root = convertView;
        }
        ResolveInfo info = shareApps.get(position);
        // The icon and label are loaded from the PackageManager on every bind and are not cached.
        viewHolder.iconView.setImageDrawable(info.loadIcon(packageManager));
        viewHolder.nameView.setText(info.loadLabel(packageManager));
        viewHolder.packageView.setText(info.activityInfo.packageName);
        return root;
    }
}
