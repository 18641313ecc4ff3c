/*
 * Lists the current user's reread applications and sends taps either to the result screen or to
 * the apply screen. initView creates the progress dialog, the presenter and a loading-state page
 * placed in flContent, then builds the RecyclerView over mList and calls refreshData. The
 * presenter reports back through showProgress, hideProgress and showApplyRereadList, which refills
 * mList in place and notifies the adapter. When ApplyRereadActivity, started under
 * REQUESTCODE_ADD, returns RESULT_OK, the list is reloaded through refreshData.
 */
package com.lanbelio.androidapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.RereadListResult;
import com.lanbelio.androidapp.contract.TGApplyRereadListContract;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGApplyRereadListPresenter;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请重读LIst页面
 */

public class ApplyRereadListActivity extends BaseActivity implements
        TGApplyRereadListContract.IApplyRereadListView {

    @BindView(R.id.answer_recyclerview)
    RecyclerView answerRecyclerview;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private Context mContext;
    private TGApplyRereadListPresenter presenter;
    /**
     * Request code for both launches of ApplyRereadActivity (the empty-list case and the apply
     * button), so onActivityResult can tell when to reload.
     */
    private final static int REQUESTCODE_ADD = 10000;
    private LoadingStatePage defaultPage;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place with clear
     * and addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<RereadListResult.InfoBean> mList;
    private CommonAdapter adapter;
    private TGCustomProgress mProgress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reread_list);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        mContext = this;

        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        mProgress = new TGCustomProgress(mContext);
        presenter = new TGApplyRereadListPresenter(this);
        // The state page's retry calls refresh, which reruns refreshData; toLogin is left empty on
        // this screen.
        defaultPage = new LoadingStatePage(mContext) {
            @Override
            public void toLogin() {

            }

            @Override
            public void refresh() {
                refreshData();
            }
        };
        flContent.addView(defaultPage);

        initRecyclerView();
        refreshData();
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        // Created before the adapter because the adapter keeps this reference for binding rows and
        // the click handler reads it by position.
        mList = new ArrayList<>();
        answerRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CommonAdapter<RereadListResult.InfoBean>(
                mContext, R.layout.item_apply_list, mList) {
            @Override
            protected void convert(ViewHolder holder, RereadListResult.InfoBean info, int position) {
                holder.setText(R.id.tv_class_name, info.getPackageName());
                holder.setText(R.id.tv_time, info.getAddTime());

                TextView tv_apply_state = holder.getView(R.id.tv_apply_state);
                // The label and its background follow reState: 0 means in progress, 1 approved, 2
                // rejected; any other value leaves the label as it already was.
                switch (info.getReState()) {
                    case 0:
                        tv_apply_state.setText("查看进度");
                        tv_apply_state.setBackgroundResource(R.drawable.shape_chakanjidu);
                        break;
                    case 1:
                        tv_apply_state.setText("申请通过");
                        tv_apply_state.setBackgroundResource(R.drawable.shape_shenqingtongguo);
                        break;
                    case 2:
                        tv_apply_state.setText("申请被拒");
                        tv_apply_state.setBackgroundResource(R.drawable.shape_shenqingbeiju);
                        break;
                }
            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes mList directly, since the adapter has no headers or
                // footers.
                RereadListResult.InfoBean info = mList.get(position);
                Bundle bundle = new Bundle();
                // These keys, "restate", "remark" and "REAPPLYREADID", are the ones
                // ApplyRereadResultActivity reads from its intent.
                bundle.putInt("restate", info.getReState());
                bundle.putString("remark", info.getRemark());
                bundle.putInt("REAPPLYREADID", info.getReApplyReadID());
                readyGo(ApplyRereadResultActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        answerRecyclerview.setAdapter(adapter);
    }

    /**
     * 刷新数据
     */
    @Override
    protected void refreshData() {//restate 申请结果 0申请中，1申请通过，2申请被拒绝
        // A request is made only when showNoLoginLayout returns true. The stored user table id is
        // parsed to an int, with an empty value sent as 0; for example "" gives 0 and "57" gives
        // 57.
        if (defaultPage.showNoLoginLayout()) {
            presenter.getRereadList(
                    TextUtils.isEmpty(TGConfig.getUserTableId()) ? 0 :
                            Integer.parseInt(TGConfig.getUserTableId()));
        }
    }

    @Override
    public void showInfo(String message) {

    }

    @Override
    public void showProgress() {
        mProgress.show(mContext, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showApplyRereadList(RereadListResult result) {
        // Only msg code "001" counts as success; any other code leaves the list and the state page
        // unchanged.
        if (TextUtils.equals("001", result.getMsgCode())) {
            mList.clear();
            mList.addAll(result.getInfo());
            // When the list is empty, the adapter is still notified so that old rows disappear.
            // The blank layout is shown and the apply screen opens at once; a RESULT_OK from it
            // reloads the list.
            if (mList.size() <= 0) {
                adapter.notifyDataSetChanged();
                defaultPage.showBlankLayout("您还没有申请过任何重读课程");
                readyGoForResult(ApplyRereadActivity.class, REQUESTCODE_ADD);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed, so a cancelled apply screen or another request code does not
        // reload.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUESTCODE_ADD) {
            refreshData();
        }
    }

    /**
     * Both buttons share one handler that dispatches on the view id.
     */
    @OnClick({R.id.btn_back, R.id.btn_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_apply:
                readyGoForResult(ApplyRereadActivity.class, REQUESTCODE_ADD);
                break;
        }
    }
}
