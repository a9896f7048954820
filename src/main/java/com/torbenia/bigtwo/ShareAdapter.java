/*
 * Binds the rows of a share-target list. The constructor keeps the row layout id. getView inflates
 * that layout when no recycled row is given, then fills the label and icon from the item's
 * ResolveInfo through the PackageManager.
 */
package com.torbenia.bigtwo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.AppFont;

/**
 * The rows of DashBoard's share dialog: each item is a ResolveInfo, shown with its app's icon and
 * label in the given row layout.
 */
public class ShareAdapter extends ArrayAdapter<Object> {
    private final int resource;

    public ShareAdapter(Context context, int resource, Object[] items) {
        super(context, resource, items);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are refilled in place, so every field is set again on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        // Items are held as Object, so an item that is not a ResolveInfo throws ClassCastException
        // here.
        ResolveInfo info = (ResolveInfo) getItem(position);
        PackageManager pm = getContext().getPackageManager();
        TextView label = (TextView) convertView.findViewById(R.id.txt_share);
        label.setTypeface(AppFont.font);
        label.setText(info.loadLabel(pm));
        ((ImageView) convertView.findViewById(R.id.img_share)).setImageDrawable(info.loadIcon(pm));
        return convertView;
    }
}
