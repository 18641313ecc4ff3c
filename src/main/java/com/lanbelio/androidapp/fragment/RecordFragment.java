/*
 * Shows a paged list of study records, mock-exam or special-practice as chosen by the
 * "study_record_type" argument, and opens the matching test report when a row is tapped. initView
 * registers on EventBus, creates the presenter and a LoadingStatePage overlay, and configures the
 * XRecyclerView. It then calls initWrapper, which builds the adapter over recordList. refreshData
 * asks the presenter for page pageIndex. The presenter answers through the view callbacks:
 * showRecordRefreshList merges the page into recordList, showInfo rolls back a failed load-more,
 * and exitLogin shows the login layout. pageIndex is the shared cursor: each load-more raises it
 * and a refresh event resets it to 1.
 */
package com.lanbelio.androidapp.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.LoginActivity;
import com.lanbelio.androidapp.activity.TestReportActivity;
import com.lanbelio.androidapp.base.BaseMyClassFragment;
import com.lanbelio.androidapp.been.StudyRecordBean;
import com.lanbelio.androidapp.contract.TGQuestionsListActivityContract;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.presenter.TGQuestionsListActivityPresenter;
import com.lanbelio.androidapp.utils.EventBusUtil;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.Constants;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordFragment extends BaseMyClassFragment implements TGQuestionsListActivityContract.IQuestionsListView{


    @BindView(R.id.record_recyclerview)
    XRecyclerView record_recyclerview; //模考历年，
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    /**
     * 1-based page cursor sent with every request; it is 1 for the first page and after a refresh
     * event.
     */
    int pageIndex = 1;
    private LoadingStatePage mLoadingStatePage;

    /**
     * Backing list shared by the adapter, the click listener and the callbacks; initWrapper
     * creates it, so it is null until initView has run.
     */
    private List<StudyRecordBean.ListContainerBean> recordList;
    private LoadMoreWrapper mMLWrapper;

    private TGQuestionsListActivityPresenter mPresenter;
    private int mType;//0模考历年、1专项练习


    public static RecordFragment newInstance() {
        RecordFragment fragment = new RecordFragment();
        return fragment;
    }
    @Override
    public int setContentView() {
        return R.layout.fragment_record;
    }

    @Override
    protected void initView() {
        // The isRegistered check stops a repeated initView from registering twice; onDestroy
        // removes the registration.
        if(!EventBusUtil.isRegistered(this)){
            EventBusUtil.register(this);
        }
        // getArguments() must be set or this throws a NullPointerException; a missing key yields
        // 0, which is the mock-exam type.
        mType=getArguments().getInt("study_record_type");
        mPresenter=new TGQuestionsListActivityPresenter(this);
        // Retry re-runs refreshData with the current pageIndex rather than resetting it to 1.
        mLoadingStatePage = new LoadingStatePage(context) {
            @Override
            public void refresh() {
                refreshData();
            }
            @Override
            public void toLogin() {
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("goToPageType", Parameters.PAGE_TYPE_REFRESH);
                startActivity(intent);
            }
        };
        fl_content.addView(mLoadingStatePage);
        fl_content.setBackgroundColor(getResources().getColor(R.color.color_f2f4f7));
        //未登陆状态登陆文字描述
        String login_string = TGCommonUtils.getString(context, R.string.to_login_cjs_mess);
        mLoadingStatePage.setLogin_string(login_string);


        //设置recyclerview的布局管理器
        record_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        // With pull-to-refresh off, only load-more drives paging from the list itself.
        record_recyclerview.setPullRefreshEnabled(false);
        record_recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        record_recyclerview.setLoadingListener(loadingListener);
        initWrapper();
    }
    /**
     * Only this exact string restarts from page 1; showRecordRefreshList then clears recordList
     * before adding the new page. Other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if(msg.equals("evenbus_tag_refresh")){
            pageIndex = 1;
            refreshData();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBusUtil.isRegistered(this)){
            EventBusUtil.unregister(this);
        }
    }

    //加载更多
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {

        }
        @Override
        public void onLoadMore() {
            pageIndex++;
            refreshData();
        }
    };

    /**
     * The LoadMoreWrapper, not the inner adapter, is set on the list, so data changes must be
     * announced through mMLWrapper.
     */
    private void initWrapper() {
        recordList = new ArrayList<>();
        CommonAdapter mRecordWrapper = new CommonAdapter(context,
                R.layout.pagers_record_item, recordList) {

            @Override
            protected void convert(ViewHolder holder, Object o, int i) {

                TextView tv_record_title = holder.getView(R.id.tv_record_title);
                TextView tv_time = holder.getView(R.id.tv_time);

                // The adapter position is treated as one past the list index, so position 1 reads
                // recordList[0].
                StudyRecordBean.ListContainerBean bean = recordList.get(i - 1);
                String title = bean.getPaperName();
                String time = bean.getCreateTime();
                tv_record_title.setText(title);
                tv_time.setText(time);

            }
        };
        //设置线条
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divider_thick);
        record_recyclerview.addItemDecoration(record_recyclerview.new DividerItemDecoration(drawable));


        mRecordWrapper.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int i) {
                // The size check keeps a tap from indexing an empty list; the same i - 1 offset as
                // convert selects the tapped record.
                if (recordList != null && recordList.size() > 0) {
                    //去答题报告页面
                    StudyRecordBean.ListContainerBean bean = recordList.get(i - 1);
                    String reportID = bean.getReportID();
                    Intent intent1 = new Intent(context, TestReportActivity.class);
                    intent1.putExtra("reportID", reportID);
                    // mType 0 sends the mock-exam tag; any other value, including 1, sends the
                    // special-practice tag.
                    if(mType==0){
                        intent1.putExtra("tag", "moni_linian");
                    }else{
                        intent1.putExtra("tag", "special");
                    }
                    startActivity(intent1);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                return false;
            }
        });
        mMLWrapper = new LoadMoreWrapper<>(mRecordWrapper);
        record_recyclerview.setAdapter(mMLWrapper);
    }

    @Override
    protected void lazyLoadDate() {
        refreshData();
    }
    /**
     * A request is sent only when mLoadingStatePage.show() returns true.
     */
    private void refreshData() {
        if (mLoadingStatePage.show()) {
            mPresenter.getRecordRefreshData(Constants.STUDY_PAGESIZE, pageIndex, mType);
        }
    }

    //显示进度条
    @Override
    public void showProgress() {
        progress.show(context, getString(R.string.progress_loading), true, null);
    }

    //隐藏进度条
    @Override
    public void hideProgress() {
        progress.hide();
    }

    //模考、专题的历年记录
    @Override
    public void showRecordRefreshList(StudyRecordBean info) {
        // A msgCode of "002" shows the blank layout, but the method still goes on to merge
        // info.getListContainer().
        if(info.getMsgCode().equals("002")){
            showEmptyDataView();
        }
        // Page 1 replaces the list and later pages append to it, so 10 new items on top of 20 give
        // 30.
        if (pageIndex == 1) {
            recordList.clear();
        }
        recordList.addAll(info.getListContainer());
        if (recordList.size() == 0) {
            showEmptyDataView();
        } else {
            record_recyclerview.loadMoreComplete();
            // getExtData() is parsed as the total record count. With 30 loaded, "30" turns
            // load-more off and "45" keeps it on; a non-numeric value throws
            // NumberFormatException.
            if (recordList.size() >= Integer.parseInt(info.getExtData())) {
                record_recyclerview.setLoadingMoreEnabled(false);
            } else {
                record_recyclerview.setLoadingMoreEnabled(true);
            }
            mMLWrapper.notifyDataSetChanged();
            record_recyclerview.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showInfo(String info) {
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
        // Only load-more failures are rolled back; a failed first page leaves pageIndex at 1.
        if (pageIndex > 1) {
            record_recyclerview.loadMoreComplete();
            // The requested page did not arrive, so the next load-more asks for it again.
            pageIndex = pageIndex - 1;
        }
    }

    //退出登录
    @Override
    public void exitLogin(String s) {
        mLoadingStatePage.showExitLoginLayout(s);
    }



    /**
     * Used both for the "002" code and for an empty merged list.
     */
    private void showEmptyDataView() {
        mLoadingStatePage.showBlankLayout(context.getResources().getString(R.string.no_julu));
    }

}
