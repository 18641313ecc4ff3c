// Stand-in for the BaseRecyclerViewAdapterHelper 2.x MultiItemEntity, written from this app's calls.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
