/*
 * Shows one course package's classes as an expandable list of either recorded or live classes.
 * initViews creates the presenter, restores packageID and classShowType from the arguments, sets
 * up the adapter with an empty-state view and requests data; pull-to-refresh repeats the same
 * request. showClassByPackageIdData, showInfo and exitLogin all end the refresh animation. Leaf
 * taps open the recorded lesson list or the live list depending on classShowType, and download
 * taps open the notes export.
 */
package com.lanbelio.androidapp.course.packet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.ExportNotesActivity;
import com.lanbelio.androidapp.activity.LRCourseListActivity;
import com.lanbelio.androidapp.base.OnItemObjectClickListener;
import com.lanbelio.androidapp.course.packet.provider.ThreeProvider;
import com.lanbelio.androidapp.course.packet.provider.TwoProvider;
import com.lanbelio.androidapp.course.packetLiveList.PacketLiveListActivity;
import com.lanbelio.androidapp.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageFragment extends BaseFragment implements CoursePackageContract.ICourseRecordingView {

    // 课程显示类型：1录播、2直播
    public static final int CLASS_RECORDING = 1;
    public static final int CLASS_LIVE = 2;

    /**
     * Keeping both values in the arguments bundle lets them survive the system re-creating the
     * fragment, when plain fields return to their defaults.
     */
    private static final String ARG_PACKAGE_ID = "packageID";
    private static final String ARG_CLASS_SHOW_TYPE = "classShowType";

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private CoursePackageAdapter mAdapter;
    private int packageID;
    private int classShowType;
    private CoursePackageContract.ICourseRecordingPresenter presenter;

    public static CoursePackageFragment newInstance(int packageID, int classShowType) {
        CoursePackageFragment fragment = new CoursePackageFragment();
        // The empty bundle must be set before the setters run, because each setter writes into the
        // arguments only when they are non-null.
        fragment.setArguments(new Bundle());
        fragment.setPackageID(packageID);
        fragment.setClassShowType(classShowType);

        return fragment;
    }

    public void setPackageID(int packageID) {
        this.packageID = packageID;
        // Without arguments the value lives only in the field and is lost if the fragment is
        // re-created.
        if (getArguments() != null) {
            getArguments().putInt(ARG_PACKAGE_ID, packageID);
        }
    }

    public void setClassShowType(int classShowType) {
        this.classShowType = classShowType;
        if (getArguments() != null) {
            getArguments().putInt(ARG_CLASS_SHOW_TYPE, classShowType);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_recording;
    }

    @Override
    public void initViews() {
        presenter = new CoursePackagePresenter(this);
        Bundle args = getArguments();
        if (args != null) {
            // Falls back to the current field value when a key is absent, so a fragment created
            // without the bundle keeps what the setter stored.
            packageID = args.getInt(ARG_PACKAGE_ID, packageID);
            classShowType = args.getInt(ARG_CLASS_SHOW_TYPE, classShowType);
        }

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty, so the empty view shows until the first response replaces the
        // data.
        mAdapter = new CoursePackageAdapter(new ArrayList<MultiItemEntity>());
        rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.recycler_item_course_no_data, rvList);

        setListeners();
        requestData();
    }

    private void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }
        });

        // Only TwoProvider and ThreeProvider items, the two kinds that can be leaves, are handled;
        // any other object returns without action.
        mAdapter.setOnClickListener(new OnItemObjectClickListener<Object>() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                CourseClassInfo info = null;

                if (object instanceof ThreeProvider) {
                    info = ((ThreeProvider) object).getInfo();
                } else if (object instanceof TwoProvider) {
                    info = ((TwoProvider) object).getInfo();
                }

                if (info == null) {
                    return;
                }

                // A classShowType other than 1 or 2 makes the tap do nothing.
                switch (classShowType) {
                    case CLASS_RECORDING:
                        // Recorded classes pass the parent id, exam name, class type, type and
                        // class-type name one by one, while live classes hand over the whole info
                        // object.
                        LRCourseListActivity.go(mContext, info.getParentId(),
                                info.getExamName(), info.getClassType(),
                                info.getType(), info.getClassTypeName());
                        break;
                    case CLASS_LIVE:
                        PacketLiveListActivity.go(mContext, info);
                        break;
                }
            }
        });

        mAdapter.setOnDownClickListener(new OnItemObjectClickListener<Object>() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                CourseClassInfo info = null;

                if (object instanceof ThreeProvider) {
                    info = ((ThreeProvider) object).getInfo();
                } else if (object instanceof TwoProvider) {
                    info = ((TwoProvider) object).getInfo();
                }

                if (info == null) {
                    return;
                }

                // The export also receives this fragment's classShowType along with the item's
                // ids.
                ExportNotesActivity.go(mContext, info.getParentId(), info.getClassType(),
                        info.getType(), classShowType, info.getClassID(), info.getClassTypeName());
            }
        });
    }

    @Override
    public void exitLogin(String errorMsg) {
        super.exitLogin(errorMsg);

        // Guards against refreshLayout being null when this runs while the views are not bound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showInfo(String msg) {
        super.showInfo(msg);

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showClassByPackageIdData(List<MultiItemEntity> data) {
        // A response can arrive after the user has left; this check skips all view work once the
        // host activity is gone, destroyed or finishing.
        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            refreshLayout.finishRefresh();
            // setNewData replaces the whole list rather than appending to it, so a refresh does
            // not duplicate rows.
            mAdapter.setNewData(data);
        }
    }

    /**
     * The first load and every pull-to-refresh go through here with the same package id and show
     * type.
     */
    private void requestData() {
        presenter.getClassByPackageId(packageID, classShowType);
    }
}
