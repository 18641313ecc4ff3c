/*
 * Shows a pull-to-refresh, paged list of problem entries whose kind is picked by an int type,
 * using a presenter for data and an adapter for display. The type is written into the fragment
 * arguments, read back in initViews, and passed to both the presenter and the adapter there. The
 * presenter answers through onShowProblemListData and onShowError, which either replace or append
 * rows and then close the matching refresh or load-more indicator. A reload is asked for when the
 * view is set up, when the fragment becomes visible, on pull-down, from the empty page's retry,
 * and from two EventBus events carrying directory ids. Audio links in rows play through the shared
 * MediaPlayerManager, which is released when the view is destroyed.
 */
package com.lanbelio.androidapp.mine.problem;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jarvislau.quickitemdecoration.QuickItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.fragment.BaseFragment;
import com.lanbelio.androidapp.mine.problem.adapter.ProblemListAdapter;
import com.lanbelio.androidapp.mine.problem.bean.ProblemListInfo;
import com.lanbelio.androidapp.mine.problem.contract.ProblemListContract;
import com.lanbelio.androidapp.mine.problem.event.ProblemBelongClassOneEvent;
import com.lanbelio.androidapp.mine.problem.event.ProblemBelongClassTwoEvent;
import com.lanbelio.androidapp.mine.problem.presenter.ProblemListPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 介绍：我的问题Fragment
 */
public class ProblemListFragment extends BaseFragment implements ProblemListContract.IProblemListView{

    /**
     * 类型: 0 我的提问
     * 类型：1 提问 --- 教师答复
     * 类型：2 提问 --- 老师答疑
     * 类型：3 我的问题 --- 回复
     */
    public static final int TYPE_MY = 0;
    public static final int TYPE_TEACHER_REPLY = 1;
    public static final int TYPE_PROBLEM_DETAIL = 2;
    public static final int TYPE_REPLAY_DETAIL = 3;
    /**
     * Bundle key under which the type is kept, so initViews can restore it after the fragment is
     * recreated.
     */
    private static final String ARG_TYPE = "type";

    @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_problem_list) RecyclerView rvProblem;
    private ProblemListPresenter presenter;
    private ProblemListAdapter problemAdapter;

    /**
     * Stays 0 (TYPE_MY) when neither newInstance nor setType supplied a value.
     */
    private int type;
    private LoadingStatePage defaultPage;

    /**
     * The type is kept in the fragment arguments so it survives recreation.
     */
    public static ProblemListFragment newInstance(int type) {
        ProblemListFragment fragment = new ProblemListFragment();
        // An empty bundle must be attached first, because setType only writes into arguments that
        // already exist; without it the type would live only in the field.
        fragment.setArguments(new Bundle());
        fragment.setType(type);
        return fragment;
    }

    /**
     * The presenter and adapter copy the type once, in initViews, so calling this after the view
     * exists changes what detail screens receive but not what the list loads.
     */
    public void setType(int type) {
        this.type = type;
        if (getArguments() != null) {
            getArguments().putInt(ARG_TYPE, type);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_problem_my;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 可见的时候进行刷新数据（视图未初始化时presenter尚不存在）
        if(isVisibleToUser && presenter != null) {
            presenter.onRefreshData();
        }
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            // Falls back to the current field value when the key is absent.
            type = getArguments().getInt(ARG_TYPE, type);
        }
        presenter = new ProblemListPresenter(this);
        presenter.setType(type);
        rvProblem.setLayoutManager(new LinearLayoutManager(getContext()));
        problemAdapter = new ProblemListAdapter();
        problemAdapter.setType(type);
        rvProblem.setAdapter(problemAdapter);
        // Gives the adapter an empty list to start from, so the empty view shows until the first
        // result arrives.
        problemAdapter.setNewData(new ArrayList<>());
        QuickItemDecoration decoration = new QuickItemDecoration();
        rvProblem.addItemDecoration(decoration);

        defaultPage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                // 重新进行请求数据
                if (presenter != null) {
                    presenter.onRefreshData();
                }
            }

            @Override
            public void toLogin() {

            }
        };
        defaultPage.showBlankLayout("空空如也~~");
        // The adapter shows this blank page whenever the list has no rows, and its refresh button
        // asks the presenter for page one again.
        problemAdapter.setEmptyView(defaultPage);

        setListeners();
        presenter.onRefreshData();
    }

    private void setListeners() {
        // 刷新列表上拉
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.onLoadMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.onRefreshData();
            }
        });
        // 查看详情按钮事件
        problemAdapter.setOnLookDetailClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProblemListInfo problemListInfo = (ProblemListInfo) adapter.getItem(position);
                // Passes this fragment's type along with the id, so the detail screen knows which
                // list it was opened from.
                ProblemDetailActivity.go(view.getContext(), problemListInfo.getProblemId(), type);
            }
        });
        // 点击播放url
        problemAdapter.setOnClickUrlListener(new ProblemListAdapter.OnClickUrlListener() {
            @Override
            public void onResult(int actionType, String url) {
                // Only action type 2 starts playback; any other action is ignored here.
                if (actionType == 2) {
                    MediaPlayerManager.getInstance().start(url);
                }
            }
        });
    }

    @Override
    public void onShowProblemListData(List<ProblemListInfo> data, boolean isRefresh, boolean hasMore) {
        // refreshLayout is nulled when the view is unbound, so a result that arrives after the
        // view is gone is dropped.
        if(refreshLayout == null) return;

        if(isRefresh) {
            problemAdapter.setNewData(data);
            refreshLayout.finishRefresh();
        } else {
            // On load-more a null page adds nothing, but the indicator is still finished.
            if (data != null) problemAdapter.addData(data);
            refreshLayout.finishLoadMore();
        }
        // When the presenter reports no further pages, pull-up is turned off until a later result
        // sets it back on.
        refreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void onShowError(String msg, boolean isRefresh) {
        if (refreshLayout == null) return;

        // A failure only stops the running indicator; rows already shown are kept.
        if(isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 获取系统一级分类
     * @param evt
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProblemBelongClassOneEvent evt) {
        if (presenter != null) {
            // Both events are handled on the main thread and are ignored until initViews has
            // created the presenter.
            presenter.onFindOneLevelTeacherReplyData(evt.getOneDirectoryId(), evt.getTwoDirectoryId());
        }
    }

    /**
     * 获取一级分类下的二级分类数据
     * @param evt
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProblemBelongClassTwoEvent evt) {
        if (presenter != null) {
            presenter.onFindTwoLevelTeacherReplyData(evt.getThreeDirectoryId());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any clip started from this list once its rows are gone.
        MediaPlayerManager.getInstance().release();
    }
}
