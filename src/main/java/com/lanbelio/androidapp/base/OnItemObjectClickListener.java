/*
 * Click callback that receives the clicked view, its position and that item's object of type T.
 */
package com.lanbelio.androidapp.base;

import android.view.View;

public interface OnItemObjectClickListener<T> {
    void onItemClick(View view, int position, T obj);
}
