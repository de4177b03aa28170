package com.dorlera.cashfreesdk.ui.upi;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorlera.cashfreesdk.R;

import java.util.List;

/**
 * Lists the UPI apps that resolve the pay link, each row showing the app label and icon.
 */
public class UpiAppListAdapter extends BaseAdapter {

    /**
     * Must be set, with ResolveInfo items, before the adapter is attached; getCount would fail on
     * null.
     */
    public List resolveList;
    /**
     * Must be set before the first getView, which uses it for the package manager.
     */
    public Context context;

    /**
     * How many items are in the data set represented by this Adapter.
     *
     * @return Count of items.
     */
    @Override
    public int getCount() {
        return resolveList.size();
    }

    /**
     * Get the data item associated with the specified position in the data set.
     *
     * @param position Position of the item whose data we want within the adapter's
     *                 data set.
     * @return The data at the specified position.
     */
    @Override
    public Object getItem(int position) {
        return resolveList.get(position);
    }

    /**
     * Get the row id associated with the specified position in the list.
     *
     * @param position The position of the item within the adapter's data set whose row id we want.
     * @return The id of the item at the specified position.
     */
    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across changes to the list.
        return position;
    }

    /**
     * Get a View that displays the data at the specified position in the data set.
     *
     * @param position    The position of the item within the adapter's data set of the item whose
     *                    view we want.
     * @param convertView The old view to reuse, if possible.
     * @param parent      The parent that this view will eventually be attached to.
     * @return A View corresponding to the data at the specified position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // reuse views
        AppViewHolder viewHolder;
        // Holder lookups happen only when a row is inflated; recycled rows reuse the holder stored
        // in the tag.
        if (rowView == null) {
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upi_list, parent, false);
            // configure view holder
            viewHolder = new AppViewHolder();
            viewHolder.appNameView = rowView.findViewById(R.id.appName);
            viewHolder.logoView = rowView.findViewById(R.id.logoIcon);
            rowView.findViewById(R.id.upiListItem);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (AppViewHolder) rowView.getTag();
        }
        // fill data
        ResolveInfo ri = (ResolveInfo) resolveList.get(position);
        // The leading spaces in the format push the label text away from the icon.
        viewHolder.appNameView.setText(String.format("       %s", context.getPackageManager().getApplicationLabel(ri.activityInfo.applicationInfo)));
        Drawable iconApp = ri.loadIcon(context.getPackageManager());
        viewHolder.logoView.setImageDrawable(iconApp);
        return rowView;
    }
}
