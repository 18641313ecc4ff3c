/*
 * Base fragment that inflates a subclass layout, binds its views and fires lazyLoad once the view
 * exists and the fragment is visible. onCreateView inflates getLayoutId(). onViewCreated binds
 * with ButterKnife, optionally registers with EventBus, creates the loading dialog, marks isInit,
 * then calls initViews and the visibility check. setUserVisibleHint can arrive before or after the
 * view exists and runs the same check, so lazyLoad fires on whichever of the two comes second.
 * onDestroyView clears the flags, so a recreated view loads again; the class also supplies the
 * LRCommonView progress, toast and logout hooks and two dialogs.
 */
package com.lanbelio.androidapp.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.customView.ErrorProneDialog;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.http.LRCommonView;
import com.lanbelio.androidapp.utils.EventBusUtil;
import com.lanbelio.androidapp.utils.IntentUtils;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment implements LRCommonView {
    protected View mView;
    protected Context mContext;
    //View是否初始化
    protected boolean isInit = false;
    //是否加载完成
    protected boolean isLoad = false;
    //Fragment是否可见
    protected boolean isVisible;
    //消除绑定
    protected Unbinder unbinder;
    //加载提示框
    public TGCustomProgress mLoadingProgress;

    /**
     * 获得布局文件ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化View
     */
    public abstract void initViews();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, mView);
        mContext = getContext();
        if (isRegisterEventBus()) {
            // The isRegistered check keeps a subclass that also registers itself from being
            // registered twice.
            if (!EventBusUtil.isRegistered(this)) {
                EventBusUtil.register(this);
            }
        }
        //提示框
        mLoadingProgress = new TGCustomProgress(mContext);
        // Set before initViews and isCanLoadData so that, if the fragment is already visible,
        // lazyLoad runs now with its views ready.
        isInit = true;
        /*
            判断是否提前对用户进行了可见
            这里选择在onViewCreated进行判断是为了确保View已经完成了初始化工作
            否则容易出现View还未初始化就调用了lazyLoad()方法
        */
        initViews();
        isCanLoadData();
    }
    protected void lazyLoad(){ }
    /**
     * 当前Fragment是否可见状态发生变化时会调用该方法
     * 和onResume不同，onResume在activity执行时也会执行
     */
    protected void onVisibleChange(final boolean isVisible){ }
    /**
     * 当前Fragment停止可见会调用此方法 例如viewPager滑动了
     */
    protected void stopLoad(){}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The check runs before the isInit test because it also records isVisible for a fragment
        // whose view is not created yet.
        isCanLoadData();
        if(isInit) {
            // onVisibleChange is reported only once views exist; earlier hint changes are dropped,
            // and their load happens later through onViewCreated.
            onVisibleChange(isVisibleToUser);
        }
    }
    /**
     * 是否可以加载数据
     * 可以加载数据的条件：
     * 1.视图已经初始化
     * 2.视图对用户可见
     */
    private void isCanLoadData() {
        // Example: a true hint before the view exists only sets isVisible and returns;
        // onViewCreated then calls lazyLoad and sets isLoad. Hiding afterwards calls stopLoad but
        // leaves isLoad true, so showing the fragment again does not reload.
        if(getUserVisibleHint()) {
            isVisible = true;
            if(!isInit) {
                return;
            }
            // 避免重复加载
            if (!isLoad) {
                lazyLoad();
                isLoad = true;
            }
        } else {
            isVisible=false;
            if(!isInit) {
                return;
            }
            if (isLoad) {
                stopLoad();
            }
        }
    }

    /**
     * 退出到登录页
     */
    @Override
    public void exitLogin(String userId) {
        // Relies on mContext, which is set in onViewCreated.
        TGConfig.exitToLogin(mContext, userId,Parameters.PAGE_TYPE_FINISHI);
    }

    /**
     * 显示等待提示
     */
    @Override
    public void showProgress() {
        // The dialog is null until onViewCreated, so earlier calls do nothing.
        if (mLoadingProgress != null)
            mLoadingProgress.show(mContext, getString(R.string.progress_sending), false, null);
    }

    /**
     * 隐藏等待提示
     */
    @Override
    public void hideProgress() {
        if (mLoadingProgress != null)
            mLoadingProgress.hide();
    }

    /**
     * 显示Toast提示
     */
    @Override
    public void showInfo(String message) {
        // Null or empty messages produce no toast.
        if (!TextUtils.isEmpty(message))
            ToastUtil.showShortoastBottom(mContext, message);
    }

    @Override
    public void onDestroyView() {
        // Flags are reset first so the next onViewCreated starts a fresh load cycle.
        isInit = false;
        isLoad = false;
        if (unbinder != null)
            unbinder.unbind();
        if (isRegisterEventBus()) {
            if (EventBusUtil.isRegistered(this)) {
                EventBusUtil.unregister(this);
            }
        }
        // super runs last, after the bindings and the subscription are released.
        super.onDestroyView();
    }

    /**
     * 返回值只有false和true,默认返回false.
     * false意味着fragment不使用EventBus.
     * true意味着fragment使用EventBus,在onViewCreated中注册,在onDestroyView中取消注册.
     * 如果子类需要使用EventBus,直接覆盖该方法返回true即可
     *
     * @return boolean  为true EventBus会在View销毁时自动取消注册.
     */
    protected boolean isRegisterEventBus() {
        // Subclasses return true to be registered in onViewCreated and unregistered in
        // onDestroyView.
        return false;
    }

    public void vipDialog(Context context) {
        new ErrorProneDialog.Builder(context)
                .setBody(TGCommonUtils.getString(context, R.string.error_prone_des))
                .setCancleOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setOKText("咨询学习规划师")
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dial step runs only while the fragment still has an activity, since
                        // getContext() would be null once it is detached.
                        if (getActivity() == null) {
                            return;
                        }
                        IntentUtils.dialKFPhone(getContext());
                    }
                })
                .creatDialog()
                .show();
    }

    /**
     * 启动应用的设置
     */
    protected void openAppDetailSettings() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("部分功能需要您的“存储权限”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // Points at this app's own details page in system settings, built from its package
                // name.
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                // NEW_TASK starts the settings screen in its own task, and NO_HISTORY with
                // EXCLUDE_FROM_RECENTS keeps it out of the back stack and the recents list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                mContext.startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }
}
