/*
 * A RecyclerView scroll listener that calls onLoadMore with an increasing page number when the
 * list is scrolled so its last item is on screen. The loading flag blocks repeat calls until the
 * adapter's item count grows past the count seen last time. The LinearLayoutManager passed in must
 * be the one attached to the RecyclerView being observed.
 */
package com.lanbelio.androidapp.customView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 上拉加载更多监听器，滑动到底部时自动加载下一页数据
 */


public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener
{
    private int previousTotal = 0; // 上一次的条目总数
    private boolean loading = true; // 正在载入？
    private int visibleItemCount; // 可见项数目
    private int totalItemCount; // 总共项数目
    private int firstVisibleItem; // 第一个可见项目

    private int currentPage = 0; // 当前页
    private LinearLayoutManager mLinearLayoutManager;

    
    public EndLessOnScrollListener(LinearLayoutManager linearLayoutManager)
    {
        mLinearLayoutManager = linearLayoutManager;

    }

    
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount(); // 获取可见项目的数量

        totalItemCount = mLinearLayoutManager.getItemCount(); // 获取项目的总数

        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition(); // 获取第一个可见项目

        // Starting with loading true and previousTotal 0, the first callback with any items clears
        // the flag. After each trigger the flag clears only when new items arrive, so a load that
        // adds nothing stops all further triggers.
        if (loading)
        {
            if (totalItemCount > previousTotal)
            {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Example: with 20 items, 5 views on screen and first visible position 15, 20 - 5 = 15 <=
        // 15, so page 1 is requested.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem))
        {
            // 此项由RecyclerView自动调用,可能多次触发,
            // 用loading标记拦截,只加载一次
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public abstract void onLoadMore(int currentPage);
}
