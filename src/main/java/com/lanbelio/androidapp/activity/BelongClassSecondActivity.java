/*
 * Lists the directory entries under the parent id given in the intent. When the user picks one,
 * the choice is reported in two ways, an EventBus post and the activity result, and then the
 * screen closes. onCreate creates the presenter before initView, because initView sets up the
 * adapter over mList and then asks the presenter for the directory. The presenter answers through
 * showProgress, hideProgress, onError and showCommonExamDirectory. mList is shared by the adapter
 * and by that callback, so it is always changed in place and never replaced.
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
import com.lanbelio.androidapp.been.CommonExamDirectory;
import com.lanbelio.androidapp.contract.BelongClassContract;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.mine.problem.event.ProblemBelongClassTwoEvent;
import com.lanbelio.androidapp.presenter.BelongClassPresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BelongClassSecondActivity extends BaseActivity implements BelongClassContract.IBelongClassView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_level3)
    RecyclerView rvLevel3;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private Context mContext;
    private BelongClassPresenter presenter;
    /**
     * Backing list of the adapter. Only showCommonExamDirectory refills it, and the click handler
     * reads picks from it by position.
     */
    private List<CommonExamDirectory.InfoBean> mList;
    private TGCustomProgress mProgress;
    /**
     * The RecyclerView is given this wrapper, not the adapter itself, so change notifications must
     * go to mWrapper.
     */
    private LoadMoreWrapper mWrapper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_belong_class_second);
        mContext = this;
        mProgress = new TGCustomProgress(mContext);
        presenter = new BelongClassPresenter(this);

        initView();
    }

    private void initView() {
        tvTitle.setText("所属课程");
        mList = new ArrayList<>();
        rvLevel3.setLayoutManager(new LinearLayoutManager(mContext));
        // convert reads the row from mList by position instead of using the item argument o; both
        // refer to the same list.
        CommonAdapter commonAdapter = new CommonAdapter(mContext, R.layout.item_belong_level3, mList) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                TextView tv = holder.getView(R.id.tv_title);
                tv.setText(mList.get(position).getDirectoryName());
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Position indexes mList directly, so the list must not change between the bind
                // and the click.
                int id = mList.get(position).getDirectoryId();
                String name = mList.get(position).getDirectoryName();

                // The event and the result carry the same id and name. An EventBus subscriber and
                // a caller that used startActivityForResult therefore both receive the pick.
                ProblemBelongClassTwoEvent classTwoEvent = new ProblemBelongClassTwoEvent(id, name);
                EventBus.getDefault().post(classTwoEvent);

                Intent intent = new Intent();
                intent.putExtra("THREE_DIRECTORY_ID", id);
                intent.putExtra("DIRECTORY_NAME", name);
                setResult(RESULT_OK, intent);

                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        mWrapper = new LoadMoreWrapper(commonAdapter);

        rvLevel3.setAdapter(mWrapper);

        // A missing parent_id extra gives 0, and the directory is then requested with 0 as the
        // parent.
        int parent_id = getIntent().getIntExtra("parent_id", 0);
        presenter.getCommonExamDirectory(0, parent_id);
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
    public void onError(String s) {
        // The error text s is not shown; every failure produces the same network toast.
        ToastUtil.showShortoastBottom(mContext, "亲，请检查网络");
    }

    @Override
    public void showCommonExamDirectory(CommonExamDirectory commonExamDirectory) {
        // The list is replaced only for msg code "001". Any other code, for example "002", leaves
        // the current rows and shows nothing.
        if ("001".equals(commonExamDirectory.getMsgCode())){
            mList.clear();
            mList.addAll(commonExamDirectory.getInfo());
            mWrapper.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.btn_back})
    public void onClick(View view){
        // btn_back is the only view bound to this handler, so the check always passes when
        // ButterKnife calls it.
        if (view.getId() == R.id.btn_back){
            onBackPressed();
        }
    }
}
