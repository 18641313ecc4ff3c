/*
 * Lists the user's agreements for one tab, either unsigned (type 0) or signed (type 1), and opens
 * an agreement's page when it is tapped. initView reads the type, builds the list and the
 * loading-state page, then calls refreshData, which asks TGMyAgreementPresenter for the list. The
 * presenter reports back through showProgress, hideProgress and showMyAgreement. mList is shared
 * by the adapter and showMyAgreement, so it is cleared and refilled in place and then the wrapper
 * is notified. Pull-to-refresh, the state page's retry, and a bus string for a signed agreement
 * all lead to refreshData.
 */
package com.lanbelio.androidapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.ActivePageActivity;
import com.lanbelio.androidapp.base.BaseMyClassFragment;
import com.lanbelio.androidapp.been.MyAgreementResult;
import com.lanbelio.androidapp.contract.TGMyAgreementContract;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.event.CheckAgreementEvent;
import com.lanbelio.androidapp.presenter.TGMyAgreementPresenter;
import com.lanbelio.androidapp.utils.EventBusUtil;
import com.lanbelio.androidapp.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgreementFragment extends BaseMyClassFragment implements TGMyAgreementContract.IMyAgreementView {


    @BindView(R.id.live_recyclerview)
    XRecyclerView xRecyclerview;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * Backing list handed to the adapter; it must stay the same instance, which is why results are
     * copied into it rather than the field being reassigned.
     */
    List<MyAgreementResult.InfoBean> mList;

    private TGCustomProgress mProgress;
    private LoadingStatePage loadingStatePage;
    private LoadMoreWrapper mWrapper;
    private TGMyAgreementPresenter mPresenter;
    private int mType;

    public static AgreementFragment newInstance() {
        return new AgreementFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView so bus events only arrive while the
        // views that refreshData and showMyAgreement touch exist.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void initView() {
        // Only pull-to-refresh is used; paging is switched off here and again in the recycler.
        refreshLayout.setEnableLoadMore(false);
        // Arguments must be set with AGREEMENT_TAG before the view is built, since getArguments()
        // is dereferenced directly; 0 means unsigned and 1 signed, and any other value leaves the
        // button and blank-page texts unset.
        mType = getArguments().getInt("AGREEMENT_TAG");
        mList = new ArrayList<>();
        mProgress = new TGCustomProgress(getContext());
        mPresenter = new TGMyAgreementPresenter(this);

        // Its retry action reloads the same tab's list.
        loadingStatePage = new LoadingStatePage(context) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {

            }
        };
        flContent.addView(loadingStatePage);
        initXRecyclerView();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        refreshData();
    }

    private void initXRecyclerView() {
        xRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        xRecyclerview.setPullRefreshEnabled(false);
        xRecyclerview.setLoadingMoreEnabled(false);//禁掉上拉加载
        //设置刷新样式
        xRecyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        //设置加载更多样式
        xRecyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // Built over mList itself, so later changes to mList appear once notifyDataSetChanged is
        // called on the wrapper.
        CommonAdapter adapter = new CommonAdapter(context, R.layout.item_my_agreement, mList) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                TextView tvOrderId = holder.getView(R.id.tv_order_id);
                TextView tvClassName = holder.getView(R.id.tv_class_name);
                TextView tvAgreementName = holder.getView(R.id.tv_agreement_name);
                TextView btnSign = holder.getView(R.id.btn_sign);

                // The label is set on every bind because rows are recycled and would otherwise
                // keep the previous text.
                if (mType == 0) { //未签署
                    btnSign.setText("签署协议");
                } else if (mType == 1) { //已签署
                    btnSign.setText("查看");
                }

                // Adapter positions here run one ahead of mList indexes, so position 1 reads
                // mList.get(0); the row click handler below uses the same offset.
                MyAgreementResult.InfoBean infoBean = mList.get(position - 1);
                tvOrderId.setText(getString(R.string.my_agreement_order_id, "" + infoBean.getOrderID()));
                tvClassName.setText(infoBean.getPackageName());
                tvAgreementName.setText("《" + infoBean.getXieyiTitle() + "》");

                // The button and the whole row both call signAgreement with the same URL, so
                // tapping either opens the page.
                btnSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btn_sign:
                                signAgreement(infoBean.getUrl());
                                break;
                        }
                    }
                });
            }
        };


        //Click
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                MyAgreementResult.InfoBean bean = mList.get(position - 1);
                signAgreement(bean.getUrl());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        //initWrapper
        mWrapper = new LoadMoreWrapper(adapter);
        // The recycler holds the wrapper, not the inner adapter, so data changes are announced
        // through mWrapper.
        xRecyclerview.setAdapter(mWrapper);
    }


    /**
     * 签署协议
     */
    private void signAgreement(String url) {
        // The URL travels under the extra key "3", with all_url set to true, for
        // ActivePageActivity to read.
        Intent intent = new Intent(context, ActivePageActivity.class);
        intent.putExtra("3", url);
        intent.putExtra("all_url", true);
        startActivity(intent);
    }

    private void refreshData() {
        // A request is made only when showNoLoginLayout returns true. A missing user id is sent as
        // 0, while a non-numeric one makes parseInt throw.
        if (loadingStatePage.showNoLoginLayout()) {
            int userId = TextUtils.isEmpty(TGConfig.getUserTableId()) ? 0 : Integer.parseInt(TGConfig.getUserTableId());
            mPresenter.getMyAgreement(userId, mType);
        }
    }

    @Override
    protected void lazyLoadDate() {

    }

    @Override
    public void showProgress() {
        mProgress.show(getContext(), "加载中...", true, null);
    }

    @Override
    public void hideProgress() {
        // Also ends the pull-to-refresh animation; the null check covers a call that arrives after
        // the bound view is gone.
        mProgress.hide();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showInfo(String msg) {
    }

    @Override
    public void showMyAgreement(MyAgreementResult result) {
        // Only a "001" code replaces the list; any other code keeps the previous rows, so a failed
        // reload still shows the old data, and a failed first load falls into the empty branch.
        if (TextUtils.equals("001", result.getMsgCode())) {
            mList.clear();
            mList.addAll(result.getInfo());
        }
        if (mList.size() <= 0) {
            mWrapper.notifyDataSetChanged();
            if (mType == 0) {
                //未签
                loadingStatePage.showBlankLayout("您还没有要签的协议哦");
                // Posts 0 when there is nothing left to sign and 1 in the else branch when
                // unsigned items exist; the signed tab posts nothing.
                EventBusUtil.sendEvent(new CheckAgreementEvent(0));
            } else if (mType == 1) {
                //已签
                loadingStatePage.showBlankLayout("呀，一个协议都没签？");
            }
        } else {
            // On a non-empty result the state page's show() is called in place of the blank
            // layout, and the rows are redrawn.
            loadingStatePage.show();
            mWrapper.notifyDataSetChanged();
            if (mType == 0) {
                //未签
                EventBusUtil.sendEvent(new CheckAgreementEvent(1));
            }
        }

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_agreement;
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String EVENBUS_TAG) {
        // Any other string posted on the bus is ignored.
        if ("EVENBUS_TAG_AGREEMENT_SIGNED".equals(EVENBUS_TAG)) {
            refreshData();
        }
    }
}
