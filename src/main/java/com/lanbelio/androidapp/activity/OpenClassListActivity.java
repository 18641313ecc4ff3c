/*
 * Lists open classes grouped under headers and acts on a tapped class according to its status
 * code. TGOpenClassPresenter loads the list and calls back showOpenClassList, which fills the
 * shared teams list that the grouped adapter reads. Tapping a class with status 1 joins the live
 * class, with the nickname screen first if none is saved. Status 2 or 4 sends a booking request
 * through TGOpenAppointmentPresenter, and status 3 plays the recording. The tapped positions are
 * saved so that showOpenAppointmentData can write the returned status back to that item. A side
 * panel's width is animated open or closed, and when the activity was started with JPUSH_TAG true,
 * leaving it opens MainActivity.
 */
package com.lanbelio.androidapp.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.MyClassMultiItem;
import com.lanbelio.androidapp.adapter.openClass.MemberViewHolder;
import com.lanbelio.androidapp.adapter.openClass.TeamViewHolder;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.OpenAppointmentBean;
import com.lanbelio.androidapp.been.OpenClassResult;
import com.lanbelio.androidapp.contract.TGOpenAppointmentContract;
import com.lanbelio.androidapp.contract.TGOpenClassContract;
import com.lanbelio.androidapp.customView.GroupRecyclerAdapter.GroupItemDecoration;
import com.lanbelio.androidapp.customView.GroupRecyclerAdapter.GroupRecyclerAdapter;
import com.lanbelio.androidapp.customView.GroupRecyclerAdapter.OnChildClickListener;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.presenter.TGOpenAppointmentPresenter;
import com.lanbelio.androidapp.presenter.TGOpenClassPresenter;
import com.lanbelio.androidapp.utils.NotificationsUtils;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class OpenClassListActivity extends BaseActivity implements TGOpenClassContract.IOpenClassView,
        TGOpenAppointmentContract.IOpenAppointmentView {
    public static String TAG = OpenClassListActivity.class.getSimpleName();
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.live_collect_data)
    ImageView liveCollectData;
    @BindView(R.id.live_collect_close)
    ImageView liveCollectClose;
    @BindView(R.id.live_collect_data_rl)
    RelativeLayout liveCollectDataRl;

    /**
     * Read from the JPUSH_TAG extra and false if it is absent; when true, both Back paths start
     * MainActivity before finishing.
     */
    private boolean mJpushTag;
    /**
     * Holds the panel's last toggle state, which showInformation flips; false at start, so the
     * first call expands the panel.
     */
    private boolean ImageIsShow = false;

    private TGOpenClassPresenter presenter;
    private TGOpenAppointmentPresenter mOpenAppointmentPresenter;

    private TGCustomProgress customProgress;
    private LoadingStatePage mLoadingStatePage;


    /**
     * The adapter is built on this list, and showOpenClassList and showOpenAppointmentData change
     * it in place before calling update.
     */
    private List<OpenClassResult.InfoBean> teams;
    private GroupRecyclerAdapter<OpenClassResult.InfoBean, TeamViewHolder, MemberViewHolder> recyclerAdapter;
    private Context mContext;
    /**
     * Saved when a child is tapped and read when the booking response arrives; a second tap before
     * that response overwrites them, so the response updates the later item.
     */
    private int mGroupPosition;
    private int mChildPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_class_list);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initView();
    }


    @OnClick({R.id.btn_back, R.id.live_collect_close, R.id.live_collect_data, R.id.item_myclass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (mJpushTag) {
                    readyGo(MainActivity.class);
                }
                finish();
                break;
            case R.id.live_collect_data:
                toConsult();
                // Setting true first makes showInformation take its collapse branch, so the panel
                // always shrinks to width 0 here; the close button at 340 does the same.
                ImageIsShow = true;
                showInformation();
                break;
            case R.id.live_collect_close:
                ImageIsShow = true;
                showInformation();
                break;
            case R.id.item_myclass:
                // Opens the consult screen without changing the panel.
                toConsult();

                break;
        }
    }

    private void initView() {
        mJpushTag = getIntent().getBooleanExtra("JPUSH_TAG", false);
        tvTitle.setText(getResources().getText(R.string.title_open_class_list));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);

        // Must exist before initRecycleAdapter, because the adapter is built on this list.
        teams = new ArrayList<>();

        initRecycleAdapter();

        customProgress = new TGCustomProgress(this);
        presenter = new TGOpenClassPresenter(this);
        mOpenAppointmentPresenter = new TGOpenAppointmentPresenter(this);
        // The page's refresh retries refreshData; toLogin does nothing on this screen.
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                OpenClassListActivity.this.refreshData();
            }

            @Override
            public void toLogin() {
            }
        };
        fl_content.addView(mLoadingStatePage);


        // The panel starts expanded because ImageIsShow is still false.
        showInformation();
        refreshData();
    }

    /**
     * 初始化Adapter
     */
    private void initRecycleAdapter() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Groups are InfoBean entries and children are the entries of each group's getLiveLists,
        // addressed by group and child position.
        recyclerAdapter = new GroupRecyclerAdapter<OpenClassResult.InfoBean, TeamViewHolder, MemberViewHolder>(teams) {
            @Override
            protected TeamViewHolder onCreateGroupViewHolder(ViewGroup parent) {
                return new TeamViewHolder(layoutInflater.inflate(R.layout.item_group_open_class, parent, false));
            }

            @Override
            protected MemberViewHolder onCreateChildViewHolder(ViewGroup parent) {
                return new MemberViewHolder(layoutInflater.inflate(R.layout.item_open_class, parent, false));
            }

            @Override
            protected void onBindGroupViewHolder(TeamViewHolder holder, int groupPosition) {

                holder.update(getGroup(groupPosition));
            }

            @Override
            protected void onBindChildViewHolder(MemberViewHolder holder, int groupPosition, int childPosition) {

                holder.update(getGroup(groupPosition).getLiveLists().get(childPosition));
            }

            @Override
            protected int getChildCount(OpenClassResult.InfoBean infoBean) {
                // A group whose live list is empty shows only its header; a null list would throw
                // here.
                return infoBean.getLiveLists().size();
            }
        };
        recyclerview.setAdapter(recyclerAdapter);
        // The same thin divider drawable is used between groups, under titles and between
        // children.
        GroupItemDecoration groupItemDecoration = new GroupItemDecoration(recyclerAdapter);
        groupItemDecoration.setGroupDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_thin, null));
        groupItemDecoration.setTitleDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_thin, null));
        groupItemDecoration.setChildDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_thin, null));
        recyclerview.addItemDecoration(groupItemDecoration);

        recyclerAdapter.setOnChildClickListener(new OnChildClickListener() {
            @Override
            public void onChildClick(View childView, int groupPosition, int childPosition) {
                OpenClassResult.InfoBean infoBean = recyclerAdapter.getGroup(groupPosition);
                final OpenClassResult.InfoBean.LiveListsBean openClassBean = infoBean.getLiveLists().get(childPosition);
                // Saved before the switch so the booking callback can find this exact item again.
                mGroupPosition = groupPosition;
                mChildPosition = childPosition;
                //根据课程状态判断跳转的页面
                switch (openClassBean.getStatue()) {
                    case 1:
                        // A non-empty saved nickname skips NickNameSettingActivity; otherwise that
                        // screen gets the same extras minus NickName and adds it itself.
                        String nickName = TGConfig.getNickName();
                        if (!TextUtils.isEmpty(nickName)) {
                            Intent intent = new Intent(mContext, LiveNewActivity.class);
                            intent.putExtra("NickName", nickName);
                            intent.putExtra("LiveName", openClassBean.getLiveName());
                            intent.putExtra("Domain", openClassBean.getDomain());
                            intent.putExtra("Num", openClassBean.getNum());
                            intent.putExtra("Code", openClassBean.getCode());
                            intent.putExtra("ServiceType", openClassBean.getServiceType());
                            intent.putExtra("WebUrl", openClassBean.getZhiBoUrl());
                            intent.putExtra("isOpen", true);
                            intent.putExtra("LiveTime", openClassBean.getLiveTime());
                            // Concatenating with "" sends the id as a String, matching the
                            // getStringExtra read in NickNameSettingActivity.
                            intent.putExtra("LiveId", "" + openClassBean.getLiveId());
                            intent.putExtra("TeacherName", openClassBean.getTeacherName());
                            intent.putExtra("EndTime", openClassBean.getEndTime());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, NickNameSettingActivity.class);
                            intent.putExtra("LiveName", openClassBean.getLiveName());
                            intent.putExtra("Domain", openClassBean.getDomain());
                            intent.putExtra("Num", openClassBean.getNum());
                            intent.putExtra("Code", openClassBean.getCode());
                            intent.putExtra("ServiceType", openClassBean.getServiceType());
                            intent.putExtra("WebUrl", openClassBean.getZhiBoUrl());
                            intent.putExtra("isOpen", true);
                            intent.putExtra("LiveTime", openClassBean.getLiveTime());
                            intent.putExtra("LiveId", "" + openClassBean.getLiveId());
                            intent.putExtra("TeacherName", openClassBean.getTeacherName());
                            intent.putExtra("EndTime", openClassBean.getEndTime());
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        //去预约
                        if (!TGConfig.getIsLogin()) {
                            Intent intent = new Intent(OpenClassListActivity.this, LoginActivity.class);
                            intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                            startActivity(intent);
                        } else {
                            if (NotificationsUtils.notificationIsOpen(mContext)) {
                                // Status 2 sends "0"; status 4 below sends "1" for the same user
                                // and class.
                                mOpenAppointmentPresenter.getOpenAppointment(TGConfig.getUserTableId(), openClassBean.getLiveId(), "0");
                            } else {
                                NotificationsUtils.otificationSettingDialog(OpenClassListActivity.this);
                            }
                        }
                        break;
                    case 3:
                        Intent intent = new Intent(mContext, MediaPlayerActivity.class);

                        String webUrl;
                        // An MP4 link is preferred when it contains ".mp4" in any case. Otherwise
                        // an HLS path is built from a non-empty web url: "abc" gives Video_URL +
                        // "abc/low.m3u8".
                        if (!TextUtils.isEmpty(openClassBean.getWebUrlMP4()) && openClassBean.getWebUrlMP4().toLowerCase().contains(".mp4")) {
                            webUrl = openClassBean.getWebUrlMP4();
                        } else if (!TextUtils.isEmpty(openClassBean.getWebUrl())) {
                            String VideoUrl = TGConsts.Video_URL + openClassBean.getWebUrl() + "/low.m3u8";
                            webUrl = VideoUrl;
                        } else {
                            webUrl = "";
                        }
                        // If neither link gave a URL, a toast is shown and no player is started.
                        if (!TextUtils.isEmpty(webUrl)) {
                            intent.putExtra("lessonName", openClassBean.getLiveName());
                            intent.putExtra("strVideoPath", webUrl);
                            intent.putExtra("lesson_id", Integer.valueOf(openClassBean.getLiveId()));
                            intent.putExtra("paras_videotype", 1);
                            startActivity(intent);
                        } else {
                            ToastUtil.showShortoastBottom(mContext, "暂无课件!");
                        }
                        break;
                    case 4:
                        //已预约
                        if (!TGConfig.getIsLogin()) {
                            Intent mintent = new Intent(OpenClassListActivity.this, LoginActivity.class);
                            mintent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                            startActivity(mintent);
                        } else {
                            if (NotificationsUtils.notificationIsOpen(mContext)) {
                                mOpenAppointmentPresenter.getOpenAppointment(TGConfig.getUserTableId(), openClassBean.getLiveId(), "1");
                            } else {
                                NotificationsUtils.otificationSettingDialog(OpenClassListActivity.this);
                            }

                        }
                        break;
                }
            }
        });
    }

    /**
     * 加载页面的刷新点击触发事件
     */
    @Override
    protected void refreshData() {
        // Fetches only when showNoLoginLayout returns true; otherwise nothing is requested.
        if (mLoadingStatePage.showNoLoginLayout()) {
            int userId = 0;
            if (!TextUtils.isEmpty(TGConfig.getUserTableId())) {
                // With no stored id the request uses 0; a stored id that is not numeric makes
                // parseInt throw.
                userId = Integer.parseInt(TGConfig.getUserTableId());
            }
            presenter.getOpenClassList(userId);
        }
    }

    @Override
    public void showProgress() {
        customProgress.show(this, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        customProgress.hide();
    }


    @Override
    public void showOpenClassList(OpenClassResult openClassResult) {
        // A null info keeps the old items. On a first load with null info, teams stays empty and
        // the blank layout is shown.
        if (openClassResult.getInfo() != null) {
            teams.clear();
            teams.addAll(openClassResult.getInfo());
        }
        if (teams.size() <= 0) {
            mLoadingStatePage.showBlankLayout("暂无课程");
        } else {
            // Only the non-empty case refreshes the adapter and makes the list visible.
            recyclerAdapter.update(teams);
            recyclerview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showOpenAppointmentData(OpenAppointmentBean openAppointmentBean) {
        // Only statuses 2 and 4 show a toast, but any returned status is still written to the
        // item.
        if (openAppointmentBean.getInfo().getStatue() == 2) {
            ToastUtil.showShortToastCenter(OpenClassListActivity.this, "取消预约");
        } else if (openAppointmentBean.getInfo().getStatue() == 4) {
            ToastUtil.showShortToastCenter(OpenClassListActivity.this, "预约成功");
        }
        OpenClassResult.InfoBean group = teams.get(mGroupPosition);
        OpenClassResult.InfoBean.LiveListsBean child = group.getLiveLists().get(mChildPosition);
        // Copying the server's status means the next tap takes the matching branch: after a 4,
        // tapping again sends "1".
        child.setStatue(openAppointmentBean.getInfo().getStatue());
        group.getLiveLists().set(mChildPosition, child);

        // The same objects are put back, so update mainly serves to redraw the list.
        teams.set(mGroupPosition, group);
        recyclerAdapter.update(teams);
    }

    /**
     * 侧边栏按钮展开/收起的动画
     */
    private void showInformation() {
        if (!ImageIsShow) {
            ImageIsShow = true;
            // Expanding animates the wrapper from its current width to the width of the
            // liveCollectData image over 500 ms; collapsing animates it to 0.
            ValueAnimator mValueAnimator = ValueAnimator.ofInt(liveCollectDataRl.getLayoutParams().width, liveCollectData.getLayoutParams().width);
            mValueAnimator.setDuration(500);
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    // Each frame writes the width into the existing layout params, and
                    // requestLayout makes the new width take effect.
                    liveCollectDataRl.getLayoutParams().width = value;
                    liveCollectDataRl.requestLayout();
                }
            });
            mValueAnimator.start();
        } else if (ImageIsShow) {
            ImageIsShow = false;
            ValueAnimator mValueAnimator = ValueAnimator.ofInt(liveCollectDataRl.getLayoutParams().width, 0);
            mValueAnimator.setDuration(500);
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    liveCollectDataRl.getLayoutParams().width = value;
                    liveCollectDataRl.requestLayout();
                }
            });
            mValueAnimator.start();
        }

    }

    /**
     * 打开在线咨询
     */
    private void toConsult() {
        // The fixed key is passed as-is to toLeyu.
        String key = "10098092";
        toLeyu(key);
    }

    @Override
    public void onBackPressed() {
        // Matches the back button in the title bar: with the tag set, MainActivity opens before
        // this screen finishes.
        if (mJpushTag) {
            readyGo(MainActivity.class);
        }
        finish();
    }

    @Override
    public void showOpenClassList(List<MyClassMultiItem> list) {

    }

    @Override
    public void showInfo(String Msg) {

    }
}
