/*
 * Shows the provinces that have past exam paper sets for one paper type, and opens a province's
 * questions when a row is tapped. onCreate builds the views and the presenter once. Every onResume
 * calls refreshData, which asks the presenter for data when the loading-state page allows it. The
 * presenter answers through showOverYearsQuestionData or showError. Rows are drawn from mMLList,
 * which is refilled in place so that the adapter, wrapped in a LoadMoreWrapper, sees the new
 * contents after a notify. The PaperType string from the starting intent is parsed for the request
 * and passed on unchanged to the next screen.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.OverYearsProvincesBean;
import com.lanbelio.androidapp.contract.TGOverYearsQuestionContract;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGOverYearsQuestionPresenter;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 历年真题列表页面
 */

public class OverYearsQuestionsActivity extends BaseActivity implements TGOverYearsQuestionContract.IOverYearsQuestionView
{

    private TGOverYearsQuestionContract.IOverYearsQuestionPresenter mPresenter;
    private LoadMoreWrapper mWrapper;
    /**
     * The same list object is handed to the adapter, so it must only be changed in place and never
     * reassigned.
     */
    private List<OverYearsProvincesBean.InfoBean> mMLList;
    /**
     * Raw PaperType extra; it is parsed to an int only when requesting data, and is forwarded as a
     * string when a row is tapped.
     */
    private String mPagerType;
    private Context mContext;

    @BindView(R.id.x_recyclerview_overyears)
    XRecyclerView rlv;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    @BindView(R.id.btn_datika_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_datika_title)
    TextView mTvTitle;

    private LoadingStatePage mLoadingStatePage;
    private TGCustomProgress mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overyears_questions);
        mContext = OverYearsQuestionsActivity.this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);

        initView();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so coming back from a
        // province screen fetches the list again. initView must already have created
        // mLoadingStatePage and mPresenter.
        refreshData();
    }

    private void initView()
    {
        mPresenter = new TGOverYearsQuestionPresenter(this);
        // An overlay inside the content frame. Its retry action refetches the list, and its login
        // action opens LoginActivity with Parameters.PAGE_TYPE_FINISHI as goToPageType.
        mLoadingStatePage = new LoadingStatePage(mContext)
        {
            @Override
            public void refresh()
            {
                OverYearsQuestionsActivity.this.refreshData();
            }

            @Override
            public void toLogin()
            {
                Intent intent = new Intent(OverYearsQuestionsActivity.this.mContext, LoginActivity.class);
                intent.putExtra("goToPageType",Parameters.PAGE_TYPE_FINISHI);
                OverYearsQuestionsActivity.this.startActivity(intent);
            }
        };
        fl_content.addView(mLoadingStatePage);
        //获取上页传来的值:pagertype
        Intent intent = getIntent ( );
        if (intent != null)
        {
            mPagerType = intent.getStringExtra ("PaperType");
            String paper_name = intent.getStringExtra ("PAGER_NAME");
            //标题
            mTvTitle.setText (paper_name);
        }
        String login_register_mess = TGCommonUtils.getString(mContext, R.string.to_login_mess);
        mLoadingStatePage.setLogin_string(login_register_mess);
        rlv.setLayoutManager(new LinearLayoutManager(mContext));
        // Pull-to-refresh and load-more are both switched off, so the list changes only through
        // refreshData.
        rlv.setPullRefreshEnabled(false);
        rlv.setLoadingMoreEnabled(false);
        mMLList = new ArrayList<>();
        CommonAdapter adapter = new CommonAdapter(mContext, R.layout.overyears_item, mMLList) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position)
            {
                //名称
                TextView tv_province = (TextView) holder.getView(R.id.tv_province);
                //套数
                TextView tv_set = (TextView) holder.getView(R.id.tv_set);
                RelativeLayout rl_item = holder.getView(R.id.rl_item);
                // Adapter positions run one ahead of list indexes here: position 1 draws
                // mMLList.get(0), and position 3 draws mMLList.get(2).
                OverYearsProvincesBean.InfoBean bean = mMLList.get(position - 1);
                String title = bean.getRrovinceName();
                int peopleNumber = bean.getPeopleNumber();
                int coverCount = bean.getCoverCount();
                tv_province.setText(title);
                // The set count is shown with a suffix; for example, a coverCount of 12 shows as
                // 12套.
                tv_set.setText(coverCount + "套");
            }
        };
        //item的单击事件
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position)
            {
                // Uses the same one-position offset as convert.
                OverYearsProvincesBean.InfoBean bean = mMLList.get(position-1);
                        int modeType = bean.getModeType();
                        int provinceSort = bean.getProvinceSort();
                        String rrovinceName = bean.getRrovinceName();
                    // A modeType of 1 opens the subject screen directly with the province sort,
                    // paper type, mode and name. Any other value opens ProvinceQuestionActivity
                    // with the same values plus a fixed SubjectID extra.
                    if(modeType==1){//直接进入做题
                        //做题类型与做题详情
                        ProvinceQuestionSubjectActivity.go(view.getContext(), provinceSort,mPagerType,modeType,rrovinceName);
                    }else{//进入做题目录
                        Intent proinceIntent = new Intent(mContext, ProvinceQuestionActivity.class);
                        proinceIntent.putExtra("PROVINCESORT", provinceSort);
                        proinceIntent.putExtra("special_name", rrovinceName);
                        proinceIntent.putExtra("SubjectID", "-20");
                        proinceIntent.putExtra("PaperType", mPagerType);
                        proinceIntent.putExtra("ModeType", modeType);
                        startActivity(proinceIntent);
                    }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position)
            {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        // The wrapper, not the inner adapter, is attached to the list, so change notifications
        // must go to mWrapper.
        mWrapper = new LoadMoreWrapper(adapter);
        rlv.setAdapter(mWrapper);
        //进度条
        mProgress = new TGCustomProgress(mContext);
    }

    @Override
    public void showProgress()
    {
        mProgress.show(this, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress()
    {
        mProgress.hide();
    }

    @Override
    protected void refreshData()
    {
        // The presenter is asked for data only when show() on the loading page returns true.
        if (mLoadingStatePage.show())
        {
            int pagerType = 0;
            // A missing or non-numeric PaperType makes Integer.valueOf throw, and the exception is
            // swallowed. The request then goes out with type 0; for example, null or "abc" both
            // give 0.
            try
            {
                pagerType = Integer.valueOf(mPagerType);
            } catch (Exception e)
            {
            }
            mPresenter.getOverYearsQuestionData(pagerType);
        }
    }

    @Override
    public void showOverYearsQuestionData(OverYearsProvincesBean bean)
    {
        List<OverYearsProvincesBean.InfoBean> info = bean.getInfo();
        // Cleared and refilled in place because the adapter holds this very list object.
        mMLList.clear();
        mMLList.addAll(info);
        // An empty result shows the blank layout with the no-data text and leaves the list's
        // visibility unchanged.
        if (mMLList.size() == 0)
        {
            showEmptyDataView();
        } else
        {
            rlv.setVisibility(View.VISIBLE);
            mWrapper.notifyDataSetChanged();
        }
    }

    private void showEmptyDataView()
    {
        mLoadingStatePage.showBlankLayout(mContext.getResources().getString(R.string.no_data));
    }

    @Override
    public void showError()
    {
        // Dismisses the loading dialog before showing the network hint, so it is not left on
        // screen after a failure.
        hideProgress();
        ToastUtil.showShortoastBottom(mContext,"亲，请检查网络");
    }


    @OnClick(R.id.btn_datika_back)
    public void onClick(View p1)
    {
        // Bound by annotation to the back button only; clicks from any other id do nothing.
        int id = p1.getId ( );
        if(id==R.id.btn_datika_back){
            finish();
        }

    }
}
