/*
 * A two-level picker for the course a question belongs to. presenter.getCommonExamDirectory(2, 0)
 * loads the level-one entries into the left list, and the right list shows the sub-entries of the
 * selected one. Tapping a right-hand entry opens BelongClassSecondActivity with that entry's
 * directory id as "parent_id". When it returns RESULT_OK, this screen posts a
 * ProblemBelongClassOneEvent with both chosen ids, adds them to the returned intent and passes
 * that intent back as its own result. selectId1 and selectId2 link the click handlers, the row
 * binding and onActivityResult.
 */
package com.lanbelio.androidapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.CommonExamDirectory;
import com.lanbelio.androidapp.contract.BelongClassContract;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.mine.problem.event.ProblemBelongClassOneEvent;
import com.lanbelio.androidapp.presenter.BelongClassPresenter;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BelongClassFirstActivity extends BaseActivity implements BelongClassContract.IBelongClassView {
    @BindView(R.id.rv_level1)
    RecyclerView rvLevel1;
    @BindView(R.id.rv_level2)
    RecyclerView rvLevel2;

    /**
     * Request code for BelongClassSecondActivity; onActivityResult acts only on this value.
     */
    private final static int REQUEST_BELONG_CLASS = 10001;
    private BelongClassPresenter presenter;
    private Context mContext;
    private TGCustomProgress mProgress;
    /**
     * Both lists are the adapters' backing data and are always changed in place.
     */
    private List<CommonExamDirectory.InfoBean> mList1, mList2;
    /**
     * Each CommonAdapter is wrapped, and every refresh is notified through these wrappers because
     * they are the ones attached to the RecyclerViews.
     */
    private LoadMoreWrapper mWrapper1, mWrapper2;
    /**
     * Positions of the selected rows in mList1 and mList2; -1 means nothing is selected. The row
     * binding compares these positions to decide which row is highlighted.
     */
    private int selectId1 = -1;
    private int selectId2 = -1;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_belong_class);
        mContext = this;
        mProgress = new TGCustomProgress(mContext);
        presenter = new BelongClassPresenter(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("所属课程");
        mList1 = new ArrayList<>();
        mList2 = new ArrayList<>();
        rvLevel1.setLayoutManager(new LinearLayoutManager(mContext));
        rvLevel2.setLayoutManager(new LinearLayoutManager(mContext));
        initRvAdapter1();
        initRvAdapter2();

        // Starts the only load on this screen; the result arrives in showCommonExamDirectory.
        presenter.getCommonExamDirectory(2, 0);
    }

    /**
     * 初始化一级
     */
    private void initRvAdapter1() {
        CommonAdapter adapter = new CommonAdapter(mContext, R.layout.item_belong_level1, mList1) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                TextView tv_title = holder.getView(R.id.tv_title);
                CommonExamDirectory.InfoBean infoBean = mList1.get(position);
                tv_title.setText(infoBean.getDirectoryName());
                // The selected level-one row gets a highlight text colour and a grey background;
                // other rows are reset, because views are reused.
                if (selectId1 == position) {
                    tv_title.setTextColor(getResources().getColor(R.color.color_f05b48));
                    holder.itemView.setBackgroundColor(getResources().getColor(R.color.color_f2f4f7));
                } else {
                    tv_title.setTextColor(getResources().getColor(R.color.color_222222));
                    holder.itemView.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the row that is already selected does nothing. A new row replaces the
                // right list with its sub-list and clears the right-hand selection.
                if (selectId1 != position) {
                    selectId1 = position;
                    mWrapper1.notifyDataSetChanged();
                    mList2.clear();
                    mList2.addAll(mList1.get(position).getSubList());
                    selectId2 = -1;
                    mWrapper2.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mWrapper1 = new LoadMoreWrapper(adapter);
        rvLevel1.setAdapter(mWrapper1);
    }

    /**
     * 初始化二级
     */
    private void initRvAdapter2() {
        CommonAdapter adapter = new CommonAdapter(mContext, R.layout.item_belong_level2, mList2) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                TextView tv_title = holder.getView(R.id.tv_title);
                CommonExamDirectory.InfoBean infoBean = mList2.get(position);
                tv_title.setText(infoBean.getDirectoryName());
                // Only the text colour marks the selected level-two row.
                if (selectId2 == position) {
                    tv_title.setTextColor(getResources().getColor(R.color.color_f05b48));
                } else {
                    tv_title.setTextColor(getResources().getColor(R.color.color_222222));
                }
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The selection is recorded before launching so that onActivityResult can read the
                // chosen entry from mList2.
                selectId2 = position;
                mWrapper2.notifyDataSetChanged();

                Bundle bundle = new Bundle();
                bundle.putInt("parent_id", mList2.get(position).getDirectoryId());
                readyGoForResult(BelongClassSecondActivity.class, REQUEST_BELONG_CLASS, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mWrapper2 = new LoadMoreWrapper(adapter);
        rvLevel2.setAdapter(mWrapper2);
    }

    @Override
    public void showProgress() {
        mProgress.show(mContext, "加载中...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    /**
     * Every error shows the same network toast, whatever its text.
     */
    @Override
    public void onError(String error) {
        ToastUtil.showShortoastBottom(mContext, "亲，请检查网络");
    }

    @Override
    public void showCommonExamDirectory(CommonExamDirectory commonExamDirectory) {
        // On success the first level-one entry is selected and its sub-list fills the right list.
        // For example, with three entries the first is highlighted and its children are shown. An
        // empty info list leaves the right list empty, although selectId1 is still set to 0.
        if ("001".equals(commonExamDirectory.getMsgCode())) {
            mList1.clear();
            mList1.addAll(commonExamDirectory.getInfo());
            selectId1 = 0;
            mList2.clear();
            if (!commonExamDirectory.getInfo().isEmpty()) {
                mList2.addAll(commonExamDirectory.getInfo().get(0).getSubList());
            }
            mWrapper1.notifyDataSetChanged();
            mWrapper2.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_BELONG_CLASS) {
            // The level-one and level-two ids come from the current selections in the two lists.
            int ontId = mList1.get(selectId1).getDirectoryId();
            int twoId = mList2.get(selectId2).getDirectoryId();
            ProblemBelongClassOneEvent problemBelongClassOneEvent = new ProblemBelongClassOneEvent(ontId, twoId);
            EventBus.getDefault().post(problemBelongClassOneEvent);

            // The intent returned by the second screen is extended with these two ids and handed
            // back unchanged otherwise, so any third-level id it carries reaches the caller; the
            // log reads it with 0 as default.
            data.putExtra("ONE_DIRECTORY_ID", ontId);
            data.putExtra("TWO_DIRECTORY_ID", twoId);
            DebugUtil.i("MDirectoryId", "DirectoryId = " + data.getIntExtra("THREE_DIRECTORY_ID", 0));
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Going back sets no result here, so the caller sees the Activity default of
                // RESULT_CANCELED.
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
