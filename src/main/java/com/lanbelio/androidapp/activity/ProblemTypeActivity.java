/*
 * Lists problem categories fetched by ProblemTypePresenter and returns the one the user taps.
 * initView sets up a RecyclerView over mList, wrapped in a LoadMoreWrapper, and asks the presenter
 * for data; showProblemClassify fills mList on success and refreshes the wrapper. A tap both posts
 * a ProblemTypeEvent on the default EventBus and finishes with RESULT_OK carrying the id and name
 * as extras, so a caller can listen on either channel.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.ProblemTypeBean;
import com.lanbelio.androidapp.contract.ProblemTypeContract;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.mine.problem.event.ProblemTypeEvent;
import com.lanbelio.androidapp.presenter.ProblemTypePresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProblemTypeActivity extends BaseActivity implements ProblemTypeContract.IProblemTypeView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_level3)
    RecyclerView rvLevel3;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * Created in onCreate before initView, because initView ends by calling getProblemType on it.
     */
    private ProblemTypePresenter presenter;
    /**
     * Shared by the adapter and showProblemClassify; it is cleared and refilled, never reassigned,
     * because the adapter keeps this same list.
     */
    private List<ProblemTypeBean.InfoBean> mList;
    /**
     * Refreshes go through the wrapper, since it, not the inner adapter, is what the RecyclerView
     * holds.
     */
    private LoadMoreWrapper mWrapper;
    private Context mContext;
    private TGCustomProgress mProgress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_belong_class_second);
        mContext = this;
        mProgress = new TGCustomProgress(mContext);
        presenter = new ProblemTypePresenter(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("问题分类");
        mList = new ArrayList<>();
        rvLevel3.setLayoutManager(new LinearLayoutManager(mContext));
        CommonAdapter adapter = new CommonAdapter<ProblemTypeBean.InfoBean>(mContext, R.layout.item_belong_level3, mList) {
            @Override
            protected void convert(ViewHolder holder, ProblemTypeBean.InfoBean infoBean, int position) {
                TextView textView = holder.getView(R.id.tv_title);
                // Reads the item from mList by position, which is the same entry as infoBean.
                textView.setText(mList.get(position).getProblemTypeName());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Example: tapping the third row sends mList.get(2)'s id and name both in the
                // event and as PROBLEMTYPE_ID and PROBLEMTYPE_NAME extras.
                int id = mList.get(position).getProblemIdTypeId();
                String name = mList.get(position).getProblemTypeName();
                ProblemTypeEvent ti = new ProblemTypeEvent(id, name);
                EventBus.getDefault().post(ti);
                Intent intent = new Intent();
                intent.putExtra("PROBLEMTYPE_ID",id);
                intent.putExtra("PROBLEMTYPE_NAME",name);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mWrapper = new LoadMoreWrapper(adapter);

        rvLevel3.setAdapter(mWrapper);
        presenter.getProblemType();
    }

    @Override
    public void showProgress() {
        mProgress.show(mContext, "加载中...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void onError(String errorMsg) {
        // Always shows the same network hint, whatever text errorMsg carries.
        ToastUtil.showShortoastBottom(mContext, "亲，请检查网络");
    }

    @Override
    public void showProblemClassify(ProblemTypeBean dataResult) {
        // Only the "001" code replaces the list; any other code leaves the current items and shows
        // nothing.
        if ("001".equals(dataResult.getMsgCode())) {
            mList.clear();
            mList.addAll(dataResult.getInfo());
            mWrapper.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        // Back goes through onBackPressed, so no RESULT_OK or event is produced.
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }
}
