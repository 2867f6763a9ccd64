package com.evredor.sdk.UIKit.component.stickylist;

import android.view.View;
import android.view.ViewGroup;

/**
 * A list adapter whose rows are grouped under headers: rows with the same header id share one
 * header view.
 */
public interface StickyHeaderAdapter {

    long getHeaderId(int position);

    View getHeaderView(int position, View convertView, ViewGroup parent);
}
