/*
 * Shows a paged leaderboard for one mock exam paper, along with the current user's own rank, name,
 * score and avatar. The paper id comes from the starting intent and is fixed in
 * TGMockRankingListPresenter. After that, each request sends only a page index. Pull-down resets
 * the index to 1 and replaces the rows, while pull-up increments it and appends.
 * showMockRankingList compares the accumulated row count with the reported total to switch
 * load-more on or off. A state page overlays the list and gates every request; it also handles
 * retry, login and the empty state.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.MockRankingListResult;
import com.lanbelio.androidapp.contract.TGMockRankingListContract;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGMockRankingListPresenter;
import com.lanbelio.androidapp.utils.Parameters;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class MockRankingListActivity extends BaseActivity implements TGMockRankingListContract.IMockRankingListView {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head_portrait)
    ImageView ivHeadPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.x_recyclerview)
    XRecyclerView xRecyclerview;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    private TGMockRankingListPresenter mPresenter;
    private TGCustomProgress mProgress;
    private Context mContext;
    private LoadingStatePage mLoadingStatePage;     //状态页
    /**
     * A pull-down refresh resets this to 1, and a pull-up load increments it before the request is
     * sent.
     */
    private int pageIndex = 1;
    List<MockRankingListResult.InfoBean.RakingListBean> mList;
    protected static final int PULL_UP = 1;//上拉加载标识
    protected static final int PULL_DOWN = 2;//下拉刷新标识
    /**
     * Starts at 0, which is neither PULL_UP nor PULL_DOWN, so the first load is handled like a
     * load-more and simply appends to the empty list.
     */
    private int direct;     //上拉或下拉
    private LoadMoreWrapper mWrapper;
    private int PaperId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_ranking_list);
        this.mContext = this;
        initView();
    }

    private void initView() {
        tvTitle.setText("排行榜");
        mList = new ArrayList<>();
        initXRecyclerView();
        //获取试卷的id
        PaperId = getIntent().getIntExtra("MOCK_EXAMS_PAGERID",1);
        mPresenter = new TGMockRankingListPresenter(PaperId,this);
        mProgress = new TGCustomProgress(mContext);
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                startActivity(intent);
            }
        };
        flContent.addView(mLoadingStatePage);
        // The first request must come after the state page is created, because refreshData calls
        // show() on it.
        refreshData();
    }

    private void initXRecyclerView() {
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.divider_thin);
        xRecyclerview.addItemDecoration(xRecyclerview.new DividerItemDecoration(drawable));
        xRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xRecyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xRecyclerview.setLoadingListener(loadingListener);
        // The adapter holds mList itself, so clear and addAll in showMockRankingList take effect
        // once the wrapper is notified.
        CommonAdapter commonAdapter = new CommonAdapter(mContext, R.layout.item_ranking_list, mList) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                TextView tv_score = holder.getView(R.id.tv_score);
                TextView tv_ranking = holder.getView(R.id.tv_ranking);
                ImageView iv_ranking = holder.getView(R.id.iv_ranking);
                TextView tv_name = holder.getView(R.id.tv_name);
                ImageView iv_portrait = holder.getView(R.id.iv_portrait);
                // The position passed in is one past the mList index, so every lookup uses
                // position - 1; for example, position 1 shows mList.get(0).
                tv_ranking.setText(mList.get(position - 1).getRaking() + "");
                tv_score.setText(mList.get(position - 1).getNewScore() + "分");
                tv_name.setText(mList.get(position - 1).getNickName());
                RequestOptions options = RequestOptions.circleCropTransform();
                options = options.placeholder(R.drawable.head_portrait)
                        .error(R.drawable.head_portrait).circleCrop();
                Glide.with(mContext).load(mList.get(position - 1).getImgUrl()).apply(options).into(iv_portrait);
                // Ranks 1 to 3 show their medal icon. Ranks above 3 hide the icon but keep its
                // space.
                if (mList.get(position - 1).getRaking() == 1) {
                    iv_ranking.setVisibility(View.VISIBLE);
                    iv_ranking.setImageResource(R.drawable.icon_ranking1);
                } else if (mList.get(position - 1).getRaking() == 2) {
                    iv_ranking.setVisibility(View.VISIBLE);
                    iv_ranking.setImageResource(R.drawable.icon_ranking2);
                } else if (mList.get(position - 1).getRaking() == 3) {
                    iv_ranking.setVisibility(View.VISIBLE);
                    iv_ranking.setImageResource(R.drawable.icon_ranking3);
                } else if (mList.get(position - 1).getRaking() > 3) {
                    iv_ranking.setVisibility(View.INVISIBLE);
                }
            }
        };
        // The wrapper is the adapter given to the list, so change notifications go to mWrapper
        // rather than commonAdapter.
        mWrapper = new LoadMoreWrapper(commonAdapter);
        xRecyclerview.setAdapter(mWrapper);
    }

    /**
     * 上拉加载、下拉刷新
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
            direct = PULL_UP;
            // Incremented before the request, so after the first page the next pull-up asks for
            // page 2.
            pageIndex++;
            refreshData();
        }
    };

    @Override
    protected void refreshData() {
        // Requests are sent only when show() on the state page returns true.
        if (mLoadingStatePage.show()) {
            mPresenter.getMockRankingList(pageIndex);
        }
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }

    @Override
    public void showProgress() {
        mProgress.show(this, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showMockRankingList(MockRankingListResult result) {
        // The user's own header is refilled from every response, whether it came from a refresh or
        // a load-more.
        tvName.setText(result.getInfo().getNickName());
        tvRanking.setText("我的排名：" + result.getInfo().getMyRaking() + "名");
        tvScore.setText(result.getInfo().getNewScore() + "分");
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.head_portrait)
                .error(R.drawable.head_portrait).circleCrop();
        Glide.with(mContext).load(result.getInfo().getImgUrl()).apply(requestOptions).into(ivHeadPortrait);
        // A refresh replaces the rows, and any other direction appends to them; each branch also
        // ends the matching loading animation.
        if (direct == PULL_DOWN) {
            xRecyclerview.refreshComplete();
            mList.clear();
        } else {
            xRecyclerview.loadMoreComplete();
        }
        mList.addAll(result.getInfo().getRakingList());
        // For example, with a total of 25 and pages of 20, the first page leaves load-more on (20
        // < 25) and the second turns it off (25 >= 25).
        if (mList.size() >= result.getTotalCount()) {
            xRecyclerview.setLoadingMoreEnabled(false);
        } else {
            xRecyclerview.setLoadingMoreEnabled(true);
        }
        // With no rows at all, the state page shows its blank message and the list is not redrawn.
        if (mList.size() == 0) {
            mLoadingStatePage.showBlankLayout("暂无排名信息");
        } else {
            mWrapper.notifyDataSetChanged();
            xRecyclerview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErroMsg(String msg) {

    }
}
