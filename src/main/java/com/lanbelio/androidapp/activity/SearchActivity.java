/*
 * Searches exam questions by keyword and shows the paged results in an XRecyclerView with
 * pull-to-refresh and load-more. All fetches go through refreshData, which passes pageSize,
 * pageIndex, the user id and the keyword to SearchPresenter. The search button, pull-down,
 * load-more, the loading page's retry and a "refresh_search" EventBus message all start a fetch.
 * showSearchData merges each response into the shared datas list that SearchAdapter displays, and
 * showErrorMessage handles failures. pageIndex, direct and mLoadingMore are shared between request
 * and response, so callers set them before calling refreshData. Tapping an item requires login and
 * opens SearchDetailActivity with that item.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.SearchAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.contract.SearchActivityContract;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.SearchPresenter;
import com.lanbelio.androidapp.utils.DensityUtil;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity implements SearchActivityContract.ISearchView {
    /**
     * These are stored in direct.
     */
    private static final int PULL_DOWN = 2;  //下拉刷新
    /**
     * The value held in direct decides whether a response ends the refresh animation or the
     * load-more animation.
     */
    private static final int PULL_UP = 1; //上拉加载更多
    @BindView(R.id.search_back)
    ImageView search_back;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.fl_search)
    FrameLayout fl_search;
    @BindView(R.id.search_xrecyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.rl_default)
    RelativeLayout rl_default;
    @BindView(R.id.et_search)
    EditText et_search;
    private Context mContext;
    //加载更多
    private int pageIndex = 1;
    private int pageSize = 20;
    private SearchPresenter mPresenter;
    /**
     * The same list instance is handed to SearchAdapter, so results are changed in place and then
     * notified.
     */
    private List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> datas;
    private SearchAdapter mAdapter;
    /**
     * Total page count from the latest response; load-more is turned off once pageIndex reaches
     * it.
     */
    private int mPageCount;
    private int direct;
    /**
     * True only between onLoadMore and the response or cancellation, so cancelLoadMore knows
     * whether to roll back the page.
     */
    private boolean mLoadingMore;
    private String mKeyWord;
    private TGCustomProgress mProgress;
    private LoadingStatePage mLoadingStatePage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this,0xFFFFFFFF);
        StatusBarCompat.StatusBarLightMode(this);
        // Registered so onEvent receives posted strings on the main thread.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // Resets to page 1 and re-runs the last submitted keyword.
        if (msg.equals("refresh_search")) {
            pageIndex = 1;
            refreshData(mKeyWord);
        }
    }

    private void initView() {
        mProgress = new TGCustomProgress(mContext);
        mPresenter = new SearchPresenter(this);
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                // Retry from the loading page repeats the last search at the current pageIndex.
                refreshData(mKeyWord);
            }

            @Override
            public void toLogin() {
            }
        };
        fl_search.addView(mLoadingStatePage);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        //  添加分割线
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.divider_thin);
        int padding;
        // Converts 15dp to pixels for the divider's left and right inset; at a density of 2 this
        // is 30px on each side.
        padding = DensityUtil.dip2px(mContext, 15);
        InsetDrawable div = new InsetDrawable(drawable, padding, 0, padding, 0);
        recyclerview.addItemDecoration(recyclerview.new DividerItemDecoration(div));
        recyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerview.setLoadingListener(loadingListener);
        datas = new ArrayList<>();
        mAdapter = new SearchAdapter(datas, mContext);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SearchAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guests are sent to login, tagged with the search page type, and do not see the
                // detail.
                if (!TGConfig.getIsLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("goToPageType", Parameters.PAGE_TYPE_SEARCH);
                    startActivity(intent);
                    return;
                }
                //  查看解析
                TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX item = datas.get(position);
                //记住试题信息
                Bundle bundle = new Bundle();
                // The whole item is passed as a Serializable under "question".
                bundle.putSerializable("question", item);
                readyGo(SearchDetailActivity.class, bundle);
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a keyword of only spaces leaves the search button disabled.
                String key = s.toString().trim();
                if (key.length() > 0) {
                    tv_search.setEnabled(true);
                } else {
                    tv_search.setEnabled(false);
                }
                // Caps input at 38 characters; pasting 40 keeps the first 38. setText fires this
                // watcher again, but that pass sees 38 characters and stops. The cursor then moves
                // to the end.
                if (key.length() > 38){
                    ToastUtil.showShortToastCenter(mContext,"字数超过限制");
                    key = key.substring(0, 38);
                    et_search.setText(key);
                    et_search.setSelection(et_search.getText().length());
                }
            }
        });
    }

    private void refreshData(String keyWoard) {
        // When showNoLoginLayout returns false, no request is sent and a pending load-more is
        // rolled back.
        if (!mLoadingStatePage.showNoLoginLayout()){
            cancelLoadMore();
            return;
        }
        String userTableId = TGConfig.getUserTableId();
         // The user id defaults to 0 when none is stored. Integer.parseInt throws if the stored id
         // is not a decimal integer.
         int userId = 0;
         if (!TextUtils.isEmpty(userTableId)){
             userId = Integer.parseInt(userTableId);
         }
        mPresenter.getSearchDate(pageSize, pageIndex, userId, keyWoard);
    }

    @Override
    public void showProgress() {
        mProgress.showprogress();
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showSearchData(TiKuKaoShiBean data) {
        mLoadingMore = false;
        mPageCount = data.getPageCount();
        // Only the first container in the response supplies questions.
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> lstTExamSubjects = data.getListContainer().get(0).getLstTExamSubjects();

        // Pull-down replaces the list and ends the refresh animation; any other direction ends the
        // load-more animation.
        if (direct == PULL_DOWN) {
            datas.clear();
            recyclerview.refreshComplete();
        } else {
            recyclerview.loadMoreComplete();
        }
        // Also clears on page 1, because a button search or an event refresh leaves direct at its
        // last gesture; without this clear, a fresh search after a load-more would append to old
        // results.
        if (pageIndex == 1) {
            datas.clear();
        }
        datas.addAll(lstTExamSubjects);

        // With no results, the placeholder is shown and the method returns before the load-more
        // flag or the adapter are updated.
        if (datas.size() == 0) {
            showEmptyView();
            return;
        }

        // With mPageCount 3, reaching pageIndex 3 turns load-more off, and any lower page turns it
        // back on.
        if (pageIndex >= mPageCount) {
            recyclerview.setLoadingMoreEnabled(false);
        }else {
            recyclerview.setLoadingMoreEnabled(true);
        }
        // The adapter gets the keyword before refreshing, so rows are drawn with the current term.
        mAdapter.setKeyWord(mKeyWord);
        mAdapter.notifyDataSetChanged();
        showNoEmptyView();
    }

    private void showEmptyView() {
        recyclerview.setVisibility(View.GONE);
        rl_default.setVisibility(View.VISIBLE);
    }
    private void showNoEmptyView() {
        recyclerview.setVisibility(View.VISIBLE);
        rl_default.setVisibility(View.GONE);
    }
    @Override
    public void showErrorMessage(String msg) {
        // Clears the progress and rolls back any pending page before the network toast.
        hideProgress();
        cancelLoadMore();
        ToastUtil.showShortoastBottom(mContext, "亲，请检查网络");
    }

    private void cancelLoadMore() {
        // Rolls back only a pending load-more past page 1; if page 2 fails, pageIndex returns to
        // 1, so the next load-more asks for page 2 again.
        if (mLoadingMore && pageIndex > 1) {
            pageIndex--;
            recyclerview.loadMoreComplete();
        }
        mLoadingMore = false;
    }

    /**
     * 下拉刷新上拉加载更多
     */
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            direct = PULL_DOWN;
            pageIndex = 1;
            refreshData(mKeyWord);
        }

        @Override
        public void onLoadMore() {
            direct = PULL_UP;
            // The page is raised before the request, and mLoadingMore marks it for rollback if the
            // request fails.
            pageIndex++;
            mLoadingMore = true;
            refreshData(mKeyWord);
        }
    };

    @OnClick({R.id.search_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.tv_search:
                // The trimmed keyword is stored for later refreshes, load-more and retries.
                mKeyWord = et_search.getText().toString().trim();
                pageIndex = 1;
                // Old results are cleared at once, before the new request returns.
                if (datas != null && datas.size() > 0) {
                    datas.clear();
                }
                refreshData(mKeyWord);
                break;
        }
    }
}
