package com.galnelor.doc.interfaces;

import android.view.View;

/**
 * Click on a list row or on a button inside it. viewType says which: 0 = the row itself; the
 * adapters use 1 and 2 for their buttons (collect/add, modify/delete).
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position, int viewType);
}
