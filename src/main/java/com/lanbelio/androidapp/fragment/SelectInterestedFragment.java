/*
 * Shows the exam directories passed in as arguments in a two-column grid and highlights the one
 * whose directory id equals mId. mId starts from TGConfig.getSelectGanxinqu(), or -1 if that call
 * throws. A tap stores the tapped id, redraws the grid and posts a CourseSelectEvent on the
 * default EventBus. The fragment also subscribes to that event on the main thread, so selections
 * posted elsewhere update it too. It registers with the bus in initViews and unregisters in
 * onDestroy.
 */
package com.lanbelio.androidapp.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.LRGanXinQuCourse;
import com.lanbelio.androidapp.event.CourseSelectEvent;
import com.lanbelio.androidapp.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectInterestedFragment extends BaseFragment {

    @BindView(R.id.rvSelect)
    RecyclerView rvSelect;

    private CommonAdapter<LRGanXinQuCourse.ResultDataBean.ExamListBean> mAdapter;

    private int mId;

    /**
     * The list is stored as a Serializable under "list", which is the key getData reads back.
     */
    public static SelectInterestedFragment getInstance(ArrayList<LRGanXinQuCourse.ResultDataBean.ExamListBean> list, int id) {
        Bundle bundle = new Bundle();
        SelectInterestedFragment selectInterestedFragment = new SelectInterestedFragment();
        bundle.putSerializable("list", list);
        bundle.putSerializable("id", id);
        selectInterestedFragment.setArguments(bundle);
        return selectInterestedFragment;
    }

    /**
     * Returns the list saved by getInstance, or null when the fragment has no arguments.
     */
    private ArrayList<LRGanXinQuCourse.ResultDataBean.ExamListBean> getData(){
        if (getArguments() != null){
            return (ArrayList<LRGanXinQuCourse.ResultDataBean.ExamListBean>) getArguments().getSerializable("list");
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_interested;
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        // Any exception while reading the stored selection leaves mId at -1.
        try {
            mId = TGConfig.getSelectGanxinqu();
        }catch (Exception e){
            mId = -1;
        }
        // Each rebind writes the directory id into the label's tag and compares it with the
        // current mId. For example, with mId 7 and items with ids 3 and 7, only the second label
        // is selected. The null branch covers an item whose id gives a null tag.
        mAdapter = new CommonAdapter<LRGanXinQuCourse.ResultDataBean.ExamListBean>(mContext,R.layout.course_select_item,getData()) {
            @Override
            protected void convert(ViewHolder holder, LRGanXinQuCourse.ResultDataBean.ExamListBean examListBean, int position) {
                TextView textView = holder.getView(R.id.tvQuestionLabel);
                holder.setText(R.id.tvQuestionLabel,examListBean.getDirectoryName());
                textView.setTag(examListBean.getDirectoryId());
                Object o = textView.getTag();
                if (o != null){
                    textView.setSelected(((int) textView.getTag()) == mId);
                }else{
                    textView.setSelected(false);
                }
            }
        };

        // Two columns per row.
        rvSelect.setLayoutManager(new GridLayoutManager(mContext,2));
        rvSelect.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // mId is updated before notifyDataSetChanged so the rebind highlights the new
                // item; the posted event then reaches other subscribers and this fragment's own
                // notifyData.
                LRGanXinQuCourse.ResultDataBean.ExamListBean examListBean = mAdapter.getDatas().get(position);
                mId = examListBean.getDirectoryId();
                mAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new CourseSelectEvent(mId,examListBean.getDirectoryName()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Runs on the main thread for every CourseSelectEvent, including the one this fragment posts
     * on a tap; it adopts the event's id and rebinds every row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyData(CourseSelectEvent event){
        mId = event.getmId();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to, or holding on to, a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
