/*
 * Receives taps on child rows, with the row's group and child index.
 */
package com.lanbelio.androidapp.customView.GroupRecyclerAdapter;

import android.view.View;

public interface OnChildClickListener {
    void onChildClick(View childView, int groupPosition, int childPosition);
}
