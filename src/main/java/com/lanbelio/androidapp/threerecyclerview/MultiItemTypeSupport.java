/*
 * Maps each item to a view type and each view type to its layout resource.
 */
package com.lanbelio.androidapp.threerecyclerview;

/**
 * 多类型条目：根据数据给出类型，根据类型给出布局
 */
public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
