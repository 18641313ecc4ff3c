/*
 * Base fragment that styles the system bars and fires a lazy-load hook once per created view, the
 * first time that view exists while the fragment is marked visible. onCreateView inflates the
 * subclass layout, binds its views with ButterKnife, creates the progress dialog, marks the view
 * as initialized, calls initViews and then runs the load check. setUserVisibleHint runs the same
 * check, so whichever of the two calls comes last with both conditions met triggers lazyLoad.
 * onDestroyView clears both flags, so a recreated view loads again. The LRCommonView callbacks
 * send progress, toasts and logout to shared helpers.
 */
package com.lanbelio.androidapp.fragment.revision;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.http.LRCommonView;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGConfig;

/**
 * ClassName: BaseImmerseFragment
 * Description: Fragment基类
 */
public abstract class BaseImmerseFragment extends ImmersionFragment implements LRCommonView {
    //上下文
    protected Context mContext;
    //绑定的布局
    protected Unbinder unbinder;
    //进度条
    private TGCustomProgress mCustomProgress;
    /**
     * Set only inside isCanLoadData: true when lazyLoad fires, false whenever the fragment is
     * reported hidden.
     */
    protected boolean isVisible; //fragment是否显示
    protected boolean isInit = false;//判断初始化
    protected boolean isLoad = false;//判断加载是否成功

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        //绑定
        unbinder = ButterKnife.bind(this, view);
        mContext = getContext();
        //初始化进度条
        mCustomProgress = new TGCustomProgress(mContext);
        //视图初始化
        isInit = true;
        // Views are already bound here, so subclasses can use their ButterKnife fields in
        // initViews, and lazyLoad (run next) sees fully initialized views.
        initViews(view);
        //数据初始化
        isCanLoadData();
        return view;
    }

    //获取布局
    public abstract int getLayoutId();

    //初始化视图
    public abstract void initViews(View view);

    @Override
    public void initImmersionBar() {
        // Picks one of three styles: white status and navigation bars when dark icons work on
        // both, a white status bar only when just the status bar supports dark icons, and
        // otherwise a gray status bar.
        if (ImmersionBar.isSupportStatusBarDarkFont() && ImmersionBar.isSupportNavigationIconDark()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .navigationBarColor(R.color.white)
                    .fitsSystemWindows(true)
                    .init();
        } else if (ImmersionBar.isSupportStatusBarDarkFont() && !ImmersionBar.isSupportNavigationIconDark()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .fitsSystemWindows(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.text_gray_3)
                    .fitsSystemWindows(true)
                    .init();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A ViewPager can call this before onCreateView; isCanLoadData then returns early on
        // isInit, and onVisibleChange is skipped until a view exists.
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
        if (isInit) {
            onVisibleChange(isVisibleToUser);
        }
    }

    /**
     * 是否加载数据
     */
    private void isCanLoadData() {
        // Before the view exists nothing happens; onCreateView repeats this check once isInit is
        // set.
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) {
            // Example: first shown gives lazyLoad and isLoad true; swiped away gives stopLoad;
            // swiped back finds isLoad still true, so no second load until the view is destroyed
            // and recreated.
            if (!isLoad) {
                lazyLoad();
                isLoad = true;
                isVisible = true;
            }
        } else {
            if (isLoad) {
                stopLoad();
            }
            isVisible = false;
        }
    }

    /**
     * Empty hooks for subclasses to override as needed.
     */
    protected void lazyLoad() {
    }

    protected void onVisibleChange(boolean isVisible) {
    }

    protected void stopLoad() {
    }

    @Override
    public void exitLogin(String message) {
        TGConfig.exitToLogin(mContext, message, Parameters.PAGE_TYPE_FINISHI);
    }

    @Override
    public void showProgress() {
        mCustomProgress.show(mContext, getString(R.string.progress_sending),
                false, null);
    }

    @Override
    public void hideProgress() {
        mCustomProgress.hide();
    }

    @Override
    public void showInfo(String msgString) {
        // Null or empty messages produce no toast.
        if (!TextUtils.isEmpty(msgString)) {
            ToastUtil.showShortoastBottom(mContext, msgString);
        }
    }

    @Override
    public void onDestroyView() {
        // Resetting the flags lets a recreated view pass the lazy-load check again; unbind runs
        // once per binding, since a second call on the same binding throws.
        isInit = false;
        isLoad = false;
        unbinder.unbind();
        super.onDestroyView();
    }
}
