/*
 * Shows the live sessions returned by the presenter for one exam ID as a refreshable list, and
 * sends a tapped session to a player or a nickname screen. go() packs the ID into the launch
 * intent, and onCreate reads it back. onCreate then builds the progress dialog, presenter, list
 * and listeners, and asks the presenter for data. The presenter answers through the view callbacks
 * showSevenDaysData, showInfo, showProgress and exitLogin. Pull-to-refresh repeats the same
 * request, and showSevenDaysData ends the refresh and switches between the list and the empty
 * placeholder.
 */
package com.lanbelio.androidapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.SevenDaysLiveAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.LiveBean;
import com.lanbelio.androidapp.contract.SevenDaysLiveContract;
import com.lanbelio.androidapp.course.SevenDaysLivePresenter;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.utils.ListUtils;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.PermissionUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SevenDaysLiveActivity extends BaseActivity implements SevenDaysLiveContract.ISevenDaysLiveView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_course_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.layout_default)
    View defaultView;

    private TGCustomProgress mProgress;
    private SevenDaysLiveContract.ISevenDaysLivePresenter presenter;
    /**
     * Exam ID sent to the presenter on every request; it stays 0 when the launch intent has no
     * extras or no "examID" key.
     */
    private int examID;

    private SevenDaysLiveAdapter adapter;

    /**
     * Entry point for callers: the key "examID" must match the one onCreate reads, or the screen
     * loads with ID 0.
     */
    public static void go(Context context, int examId) {
        Intent intent = new Intent(context, SevenDaysLiveActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("examID", examId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);

        mProgress = new TGCustomProgress(this);
        // The presenter and progress dialog are created before requestData runs at the end of
        // onCreate, so callbacks from the first request find both fields set.
        presenter = new SevenDaysLivePresenter(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            examID = bundle.getInt("examID", 0);
        }
        // initView must run before setListeners, which attaches the click listener to the adapter
        // created in initView.
        initView();
        setListeners();
        requestData();
    }

    private void initView() {
        tvTitle.setText("近期直播");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(SevenDaysLiveActivity.this));
        adapter = new SevenDaysLiveAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    private void setListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without the required permissions, a tap only starts the system request and
                // returns. Even when the user grants them, the session does not open until it is
                // tapped again, and a refusal calls openAppDetails.
                if (!PermissionUtils.hasPermissions(SevenDaysLiveActivity.this, PermissionUtils.PERMISSION_NECESSARY)) {
                    new RxPermissions(SevenDaysLiveActivity.this).request(PermissionUtils.PERMISSION_NECESSARY)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (!granted) {
                                        openAppDetails();
                                    }
                                }
                            });
                    return;
                }

                // The status picks the destination: 5 opens the web player with the live URL, 1
                // goes to live playback or nickname setup, and any other value makes the tap do
                // nothing.
                LiveBean info = (LiveBean) adapter.getItem(position);
                switch (info.getStatue()) {
                    case 5:
                        LiveH5Activity.go(SevenDaysLiveActivity.this, info.getZhiBoUrl(), info.getLiveName());
                        break;

                    case 1:
                        // A missing or empty stored nickname routes through
                        // NickNameSettingActivity with the full session details; that screen
                        // receives getWebUrl as WebUrl, whereas the direct path below passes
                        // getZhiBoUrl under the same key.
                        String nickname = TGConfig.getNickName();
                        if (TextUtils.isEmpty(nickname)) {
                            Intent intent = new Intent(SevenDaysLiveActivity.this, NickNameSettingActivity.class);
                            intent.putExtra("LiveName", info.getLiveName());
                            intent.putExtra("Domain", info.getDomain());
                            intent.putExtra("Num", info.getNum());
                            intent.putExtra("Code", info.getCode());
                            intent.putExtra("ServiceType", info.getServiceType());
                            intent.putExtra("WebUrl", info.getWebUrl());
                            intent.putExtra("LiveTime", info.getLiveTime());
                            // LiveId is sent as a String (for example 42 becomes "42"), so the
                            // receiving screen must read it as a string extra.
                            intent.putExtra("LiveId", info.getLiveId() + "");
                            intent.putExtra("TeacherName", info.getTeacherName());
                            intent.putExtra("EndTime", info.getEndTime());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(SevenDaysLiveActivity.this, LiveNewActivity.class);
                            intent.putExtra("NickName", nickname);
                            intent.putExtra("LiveName", info.getLiveName());
                            intent.putExtra("Domain", info.getDomain());
                            intent.putExtra("Num", info.getNum());
                            intent.putExtra("Code", info.getCode());
                            intent.putExtra("ServiceType", info.getServiceType());
                            intent.putExtra("WebUrl", info.getZhiBoUrl());
                            intent.putExtra("LiveTime", info.getLiveTime());
                            intent.putExtra("LiveId", info.getLiveId() + "");
                            intent.putExtra("TeacherName", info.getTeacherName());
                            intent.putExtra("EndTime", info.getEndTime());
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
        // Pull-to-refresh sends the same request again; the spinner is stopped only in
        // showSevenDaysData, so it closes only when data arrives through that callback.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }
        });
    }

    private void requestData() {
        presenter.getUserLiveClassListFilterSevenDays(examID);
    }

    /**
     * Empty state: the list is hidden, and only the placeholder title stays visible, with its
     * message and button hidden.
     */
    private void showEmptyDefaultLayout() {
        defaultView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.GONE);
        tvDefaultTitle.setText(R.string.default_null_class);
    }

    /**
     * Reverses the list/placeholder swap of showEmptyDefaultLayout; the message and button it hid
     * stay hidden.
     */
    private void hideDefaultLayout() {
        defaultView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        if (mProgress != null) {
            mProgress.show(this, "加载中...", true, null);
        }
    }

    @Override
    public void hideProgress() {
        if (mProgress != null) {
            mProgress.hide();
        }
    }

    @Override
    public void showSevenDaysData(List<LiveBean> info) {
        // Bound views are set to null on unbind, so a response arriving after that is dropped here
        // instead of touching a null view.
        if (mRecyclerView == null) return;
        mRefreshLayout.finishRefresh();
        // When ListUtils.isEmpty reports no rows, the placeholder is shown and the adapter keeps
        // its previous rows, only hidden. Otherwise setNewData replaces all the rows.
        if (ListUtils.isEmpty(info)){
            showEmptyDefaultLayout();
        }else{
            adapter.setNewData(info);
            hideDefaultLayout();
        }
    }

    @Override
    public void showInfo(String errorInfo) {
        ToastUtil.showShortoastBottom(SevenDaysLiveActivity.this, errorInfo);
    }

    @Override
    public void exitLogin(String msg) {
        // When the presenter reports a lost session, the message goes to TGConfig.exitToLogin with
        // the refresh page type.
        TGConfig.exitToLogin(SevenDaysLiveActivity.this, msg, Parameters.PAGE_TYPE_REFRESH);
    }

    @OnClick(R.id.btn_back)
    void onBack() {
        finish();
    }

}
