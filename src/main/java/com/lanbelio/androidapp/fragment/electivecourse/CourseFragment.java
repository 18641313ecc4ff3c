/*
 * Shows a paged list of elective course packages for one tag id through TGXuanKeFragmentPresenter.
 * refreshData asks for page pageIndex of pageSize items, and the presenter answers with
 * showElectiveListData or showInfo. The inherited direct flag says whether the current request
 * replaces the list (PULL_DOWN) or appends to it (PULL_UP), and both callbacks read it to stop the
 * matching XRecyclerView animation. LoadingStatePage shows the blank or success state, and its
 * refresh action repeats the request. A tapped row opens either a secondary selection screen or a
 * web page.
 */
package com.lanbelio.androidapp.fragment.electivecourse;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.TGHtmlActivity;
import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.activity.XuanKeSecondaryActivity;
import com.lanbelio.androidapp.adapter.ChoseClassAdapter;
import com.lanbelio.androidapp.base.BaseMyClassFragment;
import com.lanbelio.androidapp.been.ElectiveListResult;
import com.lanbelio.androidapp.contract.TGXuanKeFragmentContract;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.presenter.TGXuanKeFragmentPresenter;
import com.lanbelio.androidapp.utils.DensityUtil;
import com.lanbelio.androidapp.utils.TGConfig;

import java.util.ArrayList;

public class CourseFragment extends BaseMyClassFragment implements TGXuanKeFragmentContract.IXuanKeFragmentView {

    @BindView(R.id.course_recyclerview)
    XRecyclerView course_recyclerview;
    private ChoseClassAdapter mAdapter;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    private LoadingStatePage mLoadingStatePage;
    private TGXuanKeFragmentPresenter mPresenter;
    private int pageIndex = 1;
    private int pageSize = 20;
    private int mTagId;
    private ArrayList<ElectiveListResult.InfoBean> datas;
    private ElectiveListResult.InfoBean item;

    public static CourseFragment newInstance() {
        CourseFragment fragment = new CourseFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        // Requires arguments carrying "elective_tag"; newInstance attaches none, so whoever
        // creates the fragment must supply them before initView runs.
        mTagId = getArguments().getInt("elective_tag");
        mPresenter = new TGXuanKeFragmentPresenter(this);
        // Refresh on the state page repeats the current request with the current pageIndex and
        // direct.
        mLoadingStatePage = new LoadingStatePage(context) {
            @Override
            public void toLogin() {

            }

            @Override
            public void refresh() {
                refreshData();
            }
        };
        fl_content.addView(mLoadingStatePage);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        course_recyclerview.setLayoutManager(layoutManager);
        Drawable divider = ContextCompat.getDrawable(context, R.drawable.divider_thin);
        // 15dp inset on both sides, so dividers stop short of the screen edges.
        int margin = DensityUtil.dip2px(context, 15);
        InsetDrawable insetDrawable = new InsetDrawable(divider, margin, 0, margin, 0);
        course_recyclerview.addItemDecoration(course_recyclerview.new DividerItemDecoration(insetDrawable));
        course_recyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        course_recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        course_recyclerview.setLoadingListener(loadingListener);
        // The adapter holds this same list, so the callbacks change it in place and then notify
        // the adapter.
        datas = new ArrayList<>();
        mAdapter = new ChoseClassAdapter(datas, getContext());
        course_recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ChoseClassAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // levelType 1 opens XuanKeSecondaryActivity with the elective id, the tag and the
                // package name as title. Any other value opens TGHtmlActivity with the package id
                // as a string and the stored user id, or "" when none is stored.
                item = datas.get(position);
                if (item.getLevelType() == 1) {
                    // 选课类的
                    Intent show_elective_intent = new Intent(context, XuanKeSecondaryActivity.class);
                    show_elective_intent.putExtra("ElectiveId", item.getElectiveId());
                    show_elective_intent.putExtra("elective_tag", mTagId);
                    show_elective_intent.putExtra("PARAS_TITLE", item.getPackageName());
                    startActivity(show_elective_intent);
                }else {
                    // 网页类
                    Intent intentCourseTGHtml = new Intent(context, TGHtmlActivity.class);
                    intentCourseTGHtml.putExtra("web_pid", String.valueOf(item.getPackageId()));
                    String id = TGConfig.getUserTableId();
                    if (id == null) {
                        id = "";
                    }
                    intentCourseTGHtml.putExtra("web_uid", id);
                    intentCourseTGHtml.putExtra("web_name", item.getPackageName());
                    startActivity(intentCourseTGHtml);
                }

            }
        });

    }

    @Override
    protected void lazyLoadDate() {
        // First load: page 1 in replace mode.
        pageIndex = 1;
        direct = PULL_DOWN;
        refreshData();
    }

    private void refreshData(){
        // A request is sent only when showNoLoginLayout() returns true.
        if (mLoadingStatePage.showNoLoginLayout()){
            mPresenter.getElectiveListData(pageIndex,pageSize,mTagId);
        }
    }

    @Override
    public void showProgress() {
        progress.show(context, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        progress.hide();
    }

    @Override
    public void showElectiveListData(ElectiveListResult electiveListResult) {
        // In replace mode the old rows are cleared before the new page is appended, and a null
        // info list shows the blank layout.
        if (direct == PULL_DOWN) {
            datas.clear();
            course_recyclerview.refreshComplete();
            if (electiveListResult.getInfo() == null) {
                mLoadingStatePage.showBlankLayout("暂无数据");
            }else {
                mLoadingStatePage.showSuccessLayout();
            }
        } else {
            course_recyclerview.loadMoreComplete();
        }
        // A null info list adds nothing, so a load-more with no items keeps the rows already
        // shown.
        if (electiveListResult.getInfo() != null) {
            datas.addAll(electiveListResult.getInfo());
        }

        //判断有没有数据
        if (datas.size() <= 0) {
            // This check runs again after appending, so an empty but non-null result also ends on
            // the blank layout.
            mLoadingStatePage.showBlankLayout("暂无数据");
        } else {
            mLoadingStatePage.showSuccessLayout();
        }
        // Stops further paging once every reported item is present. With totalCount 45 and
        // pageSize 20, pages 1 and 2 give 40 rows and paging stays on; page 3 adds 5, reaches 45
        // and turns it off.
        if (datas.size() >= electiveListResult.getTotalCount()) {
            course_recyclerview.setLoadingMoreEnabled(false);
        } else {
            course_recyclerview.setLoadingMoreEnabled(true);
        }
        mAdapter.notifyDataSetChanged();
        course_recyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInfo(String msg) {
          // Shows a fixed network toast and hides the progress dialog, then stops whichever
          // animation direct marks as running.
          ToastUtil.showShortoastBottom(context,"亲，请检查网络");
          hideProgress();
          if (direct == PULL_DOWN) {
              course_recyclerview.refreshComplete();
          } else {
              course_recyclerview.loadMoreComplete();
              // The requested page did not arrive, so the next load-more asks for it again.
              pageIndex = pageIndex - 1;
          }
    }

    /**
     * onRefresh goes back to page 1 in replace mode. onLoadMore moves pageIndex forward before
     * asking, which is the step showInfo undoes when a request fails.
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
            pageIndex = pageIndex + 1;
            refreshData();
        }
    };

    @Override
    public int setContentView() {
        return R.layout.fragment_course;
    }
}
