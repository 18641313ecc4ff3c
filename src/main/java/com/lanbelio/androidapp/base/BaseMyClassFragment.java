/*
 * Provides a fragment base that inflates the subclass layout, binds ButterKnife views and loads
 * data lazily. onCreateView calls initView and then checks visibility, and setUserVisibleHint
 * repeats that check. As a result, lazyLoadDate runs once per created view, at whichever of the
 * two events comes last. Destroying the view resets both flags, so a recreated view loads again.
 */
package com.lanbelio.androidapp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanbelio.androidapp.customView.TGCustomProgress;

public abstract class BaseMyClassFragment extends Fragment {

    protected View mView;
    protected Context context;
    protected  TGCustomProgress progress;
    private Unbinder mBind;
    protected  boolean mIsInitView;
    protected  boolean canLoadDate=false;

    protected static final int PULL_UP = 1; // 上拉
    protected static final int PULL_DOWN = 2; // 下拉
    protected int direct;
    protected int btnDefaultState=-1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=getActivity();
    }

    @Nullable
    @Override
    public  View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(setContentView(), container,false);
        mBind= ButterKnife.bind(this,mView);
        mIsInitView=true;
        // The progress dialog is created before initView, so subclasses can use it there.
        progress = new TGCustomProgress(getContext());
        initView();
        isCanLoadDate();
        return mView;
    }
    protected abstract void initView();

    public abstract int setContentView();

    /**
     * lazyLoadDate runs only when the view exists, the fragment is visible and this view has not
     * loaded yet. A setUserVisibleHint call that arrives before onCreateView stops at the
     * mIsInitView guard, and the load then happens from onCreateView.
     */
    protected void isCanLoadDate() {
        if (!mIsInitView)return;
        if (getUserVisibleHint() && !canLoadDate) {
            canLoadDate=true;
            lazyLoadDate();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadDate();
    }
    protected  abstract void lazyLoadDate();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is gone, so a recreated view must load again.
        mIsInitView=false;
        canLoadDate=false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both flags are also reset when the view is destroyed.
        mIsInitView=false;
        canLoadDate=false;
        // ButterKnife bindings are released here only, not in onDestroyView.
        mBind.unbind();
    }


}
