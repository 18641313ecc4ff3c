/*
 * Shows the user's course list one page at a time, fetching pages through TGMyClassListPresenter
 * and taking the results back through the view callbacks this class implements. The shared fields
 * pageIndex and direct must be set before each refreshData call. A pull-down resets to page 1 and
 * replaces the list, while a pull-up asks for the next page and appends it. One default layout is
 * reused for the no-network, empty-list and logged-out states, and btnDefaultState records which
 * one is showing so the centre button knows what to do. Touch dispatch also closes rows that were
 * left swiped open.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.ClassAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.MyClassListBean;
import com.lanbelio.androidapp.contract.TGMyClassListContract;
import com.lanbelio.androidapp.customView.CustomDialog;
import com.lanbelio.androidapp.customView.OverdueDialog;
import com.lanbelio.androidapp.customView.SideslipView;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.customView.UserInfoDialog;
import com.lanbelio.androidapp.presenter.TGMyClassListPresenter;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.TGPreferences;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;

/**
 * 我的课程数据界面
 */

public class MyClassListActivity extends BaseActivity implements TGMyClassListContract.IMyClassListView{
    /**
     * Values stored in direct; showMyClassLisstData reads direct to choose between replacing the
     * list (PULL_DOWN) and appending to it (PULL_UP).
     */
    protected static final int PULL_UP = 1;
    protected static final int PULL_DOWN = 2;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    View defaultView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.iv_guide_mask)
    ImageView iv_guide_mask;

    private TGCustomProgress progress;
    private TGMyClassListPresenter presenter;
    /**
     * One-based page number, passed to the presenter as a string; a refresh sets it back to 1 and
     * each load-more adds 1.
     */
    private int pageIndex = 1;
    private ClassAdapter adapter;
    private ArrayList<MyClassListBean.PackageList> datas;
    /**
     * Holds PULL_UP or PULL_DOWN for the request in flight, so the result callback knows how to
     * merge the returned page.
     */
    private int direct;
    private UserInfoDialog dialog;
    private Context context;
    /**
     * DefaultView剧中按钮所要做的事情：0 无网络提示重试， 1 空数据， 2 提示去登录
     */
    private int btnDefaultState = -1;
    /**
     * Read from the "JPUSH_TAG" intent extra; when true, leaving by the back button or the back
     * key opens MainActivity before finishing.
     */
    private boolean mJpushTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_class);
        context = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initView();
    }

    @OnClick({R.id.btn_back, R.id.btn_default})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Same exit rule as onBackPressed, so the screen behaves the same whichever way it
                // is left.
                if (mJpushTag){
                    readyGo(MainActivity.class);
                }
                finish();
                break;
            case R.id.btn_default:
                // Only state 0 (retry) and state 2 (go to login) act; state 1 and -1, the value
                // while the default layout is hidden, do nothing.
                switch (btnDefaultState){
                    case 0://无网络的条件下，重试
                        refreshData();
                        break;
                    case 1:
                        break;
                    case 2://跳到登录页面进行登录操作
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                        startActivity(intent);

                        break;
                }
                break;
        }
    }

    /**
     * 每次界面可显示的时候都刷新
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen, for example from ClassDetailActivity or LoginActivity,
        // reloads page 1 and replaces whatever list was showing.
        pageIndex = 1;
        direct = PULL_DOWN;
        refreshData();
    }

    private void initView() {
        // Defaults to false when the extra is absent.
        mJpushTag = getIntent().getBooleanExtra("JPUSH_TAG", false);
        defaultView = findViewById(R.id.layout_default);
        tvTitle.setText(R.string.title_my_class);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //recyclerView的布局和适配器
        recyclerview.setLayoutManager(manager);
        recyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerview.setLoadingListener(loadingListener);

        //数据和适配器
        datas = new ArrayList<>();
        // The adapter is given this same datas instance, so clearing or adding to it and then
        // calling notifyDataSetChanged is what refreshes the rows; assigning a new list to datas
        // would leave the adapter on the old one.
        adapter = new ClassAdapter(datas, context);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new ClassAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes straight into datas, which is the adapter's backing list.
                MyClassListBean.PackageList packageList = datas.get(position);
                if (packageList != null) {
                    // An expired package opens OverdueDialog with its jump state, remark and
                    // re-apply id instead of the detail screen.
                    if (packageList.IsExpire) {
                        new OverdueDialog(context, packageList.JumpState, packageList.Remark, packageList.reApplyReadID).show();
                    } else {
                        String packageId = packageList.PackageId;
                        String packageName = packageList.PackageName;

                        Intent intent = new Intent(context, ClassDetailActivity.class);
                        intent.putExtra("PARAS_TITLE", packageName);
                        intent.putExtra("PARAS_PackageId", packageId);
                        startActivity(intent);


                    }
                }
            }

            @Override
            public void onBtnTopClick(int position) {
                MyClassListBean.PackageList packageList = datas.get(position);
                String packageId = packageList.PackageId;
                // Settop 1 is treated as already pinned, so "2" is sent to unpin; any other value
                // sends "1" to pin. Both branches reset to page 1 with PULL_DOWN, so the next list
                // result replaces the list rather than being appended to it.
                if (packageList.Settop==1) {
                    //取消顶部
                    direct = PULL_DOWN;
                    pageIndex = 1;
                    presenter.setTop("1", packageId, "2");

                }else{
                    //置顶
                    direct = PULL_DOWN;
                    pageIndex = 1;
                    presenter.setTop("1", packageId, "1");
                }
            }
        });
        // The guide mask vanishes on the first touch and returns true, so that touch never reaches
        // the views beneath it.
        iv_guide_mask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                iv_guide_mask.setVisibility(View.GONE);
                return true;
            }
        });


        // initView runs from onCreate, before onResume, so the presenter already exists when
        // onResume first calls refreshData.
        progress = new TGCustomProgress(context);
        presenter = new TGMyClassListPresenter(this);
    }

    @Override
    public void showProgress() {
        progress.show(this, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        progress.hide();
    }


    @Override
    public void showMyClassLisstData(MyClassListBean myClassListBean) {

        // A pull-down clears the old rows before adding the new page; a pull-up only ends the
        // load-more indicator and keeps the existing rows.
        if (direct == PULL_DOWN) {
            recyclerview.refreshComplete();
            datas.clear();
        } else {
            recyclerview.loadMoreComplete();
        }
        datas.addAll(myClassListBean.PackageList);
        // TotalCount arrives as a string and Integer.parseInt throws NumberFormatException if it
        // is not numeric. With pages of 10 and TotalCount "25", pages 1 and 2 leave 10 and 20 rows
        // and keep load-more on, and after page 3 the count of 25 meets the total and turns it
        // off.
        if (datas.size() >= Integer.parseInt(myClassListBean.TotalCount)) {
            recyclerview.setLoadingMoreEnabled(false);
        } else {
            recyclerview.setLoadingMoreEnabled(true);
        }
        // An empty result shows the empty-state layout; the adapter is not notified in that branch
        // because the list is hidden.
        if(datas.size() == 0){
            showEmptyDefaultLayout();
        }else{
            hideDefaultLayout();
            adapter.notifyDataSetChanged();
            if (recyclerview.getVisibility() == View.GONE){
                recyclerview.setVisibility(View.VISIBLE);
            }
        }

        if(datas.size()>0){
            // The guide mask appears only once, the first time a non-empty list is shown; the flag
            // is then saved in preferences under "firstToMyclass".
            if(!TGPreferences.getIsFirstMyClass("firstToMyclass")){
                iv_guide_mask.setVisibility(View.VISIBLE);
                TGPreferences.putIsFirstMyClass("firstToMyclass", true);
            }
        }

        if (pageIndex == 1) {
            int IsAlter = myClassListBean.IsAlter;
        }
    }

    @Override
    public void exitLogin(String msg) {
        // When TGConfig reports a logged-in user, a dialog offers cancel, which closes the screen,
        // or login. Otherwise the logged-out default layout is shown. TGConfig.exitToLogin runs in
        // both branches, right after the dialog is shown.
        if (TGConfig.getIsLogin()){
            new CustomDialog.Builder(context,2).setBody(msg).setCancleText("取消").setCancleOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            }).setOKText("立即登录").setOkOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                    startActivity(intent);
                }
            }).creatDialog().show();
        }else{
            showExitLoginDefaultLayout();//显示跳转登录页面的默认布局
        }
        TGConfig.exitToLogin(context,msg,Parameters.PAGE_TYPE_REFRESH);//退出登录
    }

    @Override
    public void showInfo(String msg) {
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * Built during field initialisation, so it already exists when initView registers it with the
     * list.
     */
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            direct = PULL_DOWN;
            pageIndex = 1;
            refreshData();
        }

        @Override
        public void onLoadMore() {
            direct = PULL_UP;   //记录上拉
            // For example, load-more from page 2 requests page 3 with PULL_UP, so
            // showMyClassLisstData appends the result.
            pageIndex = pageIndex + 1;
            refreshData();  //刷新数据
        }
    };

    @Override
    protected void refreshData() {
        // When offline, no request is made and the no-network layout replaces the list.
        if (!TGCommonUtils.isNetworkConnected(this)) {
            showDefaultLayout();
        }else {
            hideDefaultLayout();
            presenter.getMyClassLisstData(String.valueOf(pageIndex));
        }
    }

    /**
     * State 0 shows the message and a retry button; pressing it calls refreshData again.
     */
    private void showDefaultLayout() {
        btnDefaultState = 0;
        defaultView.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.VISIBLE);
        btnDefault.setVisibility(View.VISIBLE);
        tvDefaultTitle.setText(R.string.default_no_network_title);
        tvDefaultMsg.setText(R.string.default_no_network_msg);
        btnDefault.setText(R.string.default_no_network_btn);
    }

    /**
     * State 1 hides both the message and the button, so nothing can be tapped in the empty state.
     */
    private void showEmptyDefaultLayout()
    {
        btnDefaultState = 1;
        defaultView.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.GONE);
        tvDefaultTitle.setText(R.string.default_null_class_title);
        btnDefault.setText(R.string.default_null_btn);
    }

    /**
     * State 2 shows a button that opens LoginActivity with goToPageType set to
     * Parameters.PAGE_TYPE_FINISHI.
     */
    private void showExitLoginDefaultLayout() {
        btnDefaultState = 2;
        defaultView.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.VISIBLE);
        tvDefaultTitle.setText(R.string.to_login_cjs_mess);
        btnDefault.setText(R.string.default_exitlogin_btn);
    }

    /**
     * This does not show the list again; showMyClassLisstData makes the list visible when
     * non-empty data arrives.
     */
    private void hideDefaultLayout() {
        btnDefaultState = -1;
        defaultView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getChildCount counts only the rows currently attached, not every item in datas.
        int count = recyclerview.getChildCount();
        // With an empty list there are no rows to close, so the event passes straight through.
        if(datas.size()>0){
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    DebugUtil.e("位置", ev.getX() + "---" + ev.getY());
                    // Every attached child is scanned, starting from the first.
                    for (int i = 0; i < count; i++) {
                        View child = recyclerview.getChildAt(i);
                        // Children that are not RelativeLayout are skipped; each remaining one
                        // must contain a SideslipView with id sv.
                        if (child instanceof RelativeLayout) {
                            RelativeLayout view = (RelativeLayout) child;
                            SideslipView sv = (SideslipView) view.findViewById(R.id.sv);
                            String toggleStateToString = sv.getToggleState();
                            if (toggleStateToString.equals("OPEN")) {
                                // A press outside the open row closes it and returns true, so the
                                // touch does not also act elsewhere. A press inside the open row
                                // falls through, so that row's own buttons still receive it.
                                if (!(TGCommonUtils.inRangeOfView(view, ev))) {
                                    sv.close();
                                    return true;
                                }
                            }
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    // On release, every open row among the attached children is closed, and the
                    // event is still passed on to super.
                    for (int i = 0; i < count; i++) {
                        View child = recyclerview.getChildAt(i);
                        if (child instanceof RelativeLayout) {
                            RelativeLayout view = (RelativeLayout) child;
                            SideslipView sv = (SideslipView) view.findViewById(R.id.sv);
                            String toggleStateToString = sv.getToggleState();
                            if (toggleStateToString.equals("OPEN")) {
                                sv.close();
                            }
                        }
                    }

                    break;

                default:

                    break;
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back button in onClick.
        if (mJpushTag){
            readyGo(MainActivity.class);
        }
        finish();
    }
}
