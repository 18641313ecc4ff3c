/*
 * Shows one subject's course screen: a live-lesson list whose footer holds shortcut buttons and a
 * nested list of course packages. Taps open other screens or book lessons. initViews creates the
 * presenter and adapters, then requestData asks the presenter for both lists. The presenter
 * answers through showSevenDaysData and showData, which fill the adapters and stop the
 * pull-to-refresh. Tapping a lesson first checks permissions, then branches on the lesson's
 * statue. Booking calls come back through showOpenAppointmentData, which reloads both lists.
 * subjectId is the key for both list requests and for some of the screens launched from here.
 */
package com.lanbelio.androidapp.course;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.ClassCacheActivity;
import com.lanbelio.androidapp.activity.ElectiveCourseActivity;
import com.lanbelio.androidapp.activity.LRCourseLectureRecordActivity;
import com.lanbelio.androidapp.activity.LiveH5Activity;
import com.lanbelio.androidapp.activity.LiveNewActivity;
import com.lanbelio.androidapp.activity.LoginActivity;
import com.lanbelio.androidapp.activity.MediaPlayerActivity;
import com.lanbelio.androidapp.activity.MyClassAdviserActivity;
import com.lanbelio.androidapp.activity.NickNameSettingActivity;
import com.lanbelio.androidapp.activity.SevenDaysLiveActivity;
import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.been.CoursePackageBean;
import com.lanbelio.androidapp.been.LiveBean;
import com.lanbelio.androidapp.been.OpenAppointmentBean;
import com.lanbelio.androidapp.been.TgConfigUtils;
import com.lanbelio.androidapp.course.packet.CoursePackageActivity;
import com.lanbelio.androidapp.fragment.BaseFragment;
import com.lanbelio.androidapp.mine.problem.ProblemActivity;
import com.lanbelio.androidapp.utils.ListUtils;
import com.lanbelio.androidapp.utils.NotificationsUtils;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.PermissionUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CourseListFragment extends BaseFragment implements CourseListContract.ICourseListView {

    /**
     * Both views are assigned by CourseListFragment_ViewBinding from the inflated layout, so they
     * can be used only between binding and unbinding.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_course_list)
    RecyclerView mRvCourseList;

    /**
     * Read back from the arguments in initViews; the current field value is the fallback when the
     * key is absent.
     */
    private int subjectId;

    private CourseListAdapter listAdapter;
    /**
     * Created in initRecyclerFooterView, not next to listAdapter; setListeners needs it to be
     * non-null already.
     */
    private CoursePackageAdapter packageAdapter;
    private RecyclerView rvCoursePackage;

    /**
     * Created in initViews; every list request and booking call goes through it.
     */
    private CourseListContract.ICourseListPresenter presenter;

    /**
     * subjectId is kept in a field and mirrored in the arguments bundle. It is sent as ExamId in
     * both requests and as "examId" to the lecture record screen.
     */
    public static CourseListFragment newInstance(int subjectId) {
        CourseListFragment fragment = new CourseListFragment();
        // The empty bundle must exist before setSubjectId runs, because setSubjectId writes the
        // key only when getArguments is non-null; without it the id would live only in the field.
        fragment.setArguments(new Bundle());
        fragment.setSubjectId(subjectId);
        return fragment;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
        // Calling this after newInstance also refreshes the stored argument, but it requests
        // nothing, so a new id takes effect on the next requestData.
        if (getArguments() != null) {
            getArguments().putInt("subjectId", subjectId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_list;
    }

    @Override
    public void initViews() {
        // The argument wins over the field; if the key is missing, getInt returns the field's
        // current value, so an id set directly is kept.
        if (getArguments() != null) {
            subjectId = getArguments().getInt("subjectId", subjectId);
        }
        // The presenter must exist before requestData runs at the end of this method.
        presenter = new CourseListPresenter(this);
        mRvCourseList.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new CourseListAdapter();
        mRvCourseList.setAdapter(listAdapter);
        // Must run before setListeners, because it creates packageAdapter, and setListeners
        // attaches a click listener to it.
        initRecyclerFooterView();

        // Starts with an empty list so only the footer shows until the seven-day response arrives.
        listAdapter.setNewData(new ArrayList<>());
        setListeners();
        requestData();
    }

    private void initRecyclerFooterView() {
        // Inflated against the outer list with attachToRoot false, because addFooterView attaches
        // the view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.recycler_item_newcourse_list_footer, mRvCourseList, false);
        listAdapter.addFooterView(view);

        //课程包
        rvCoursePackage = view.findViewById(R.id.rv_course_package);
        rvCoursePackage.setLayoutManager(new LinearLayoutManager(getContext()));
        packageAdapter = new CoursePackageAdapter();
        rvCoursePackage.setAdapter(packageAdapter);

        // Shown by packageAdapter while it holds no packages.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.recycler_item_course_package_empty, rvCoursePackage, false);
        packageAdapter.setEmptyView(emptyView);
        TextView goumaiButton = emptyView.findViewById(R.id.txt_course_goumai);
        TextView noDataHint = emptyView.findViewById(R.id.txt_no_data_hint);
        // The flag picks one of two cases: a purchase hint with a visible button that opens
        // ElectiveCourseActivity, or a hint to contact the class adviser with the button hidden.
        if (TgConfigUtils.isShowGouMaiBtn()) {
            noDataHint.setText("您还没有购买课程\n快去选购课程吧");
            goumaiButton.setVisibility(View.VISIBLE);
        } else {
            noDataHint.setText("您还没有开课，请联系班主任开课哦.");
            goumaiButton.setVisibility(View.GONE);
        }

        goumaiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ElectiveCourseActivity.class);
                startActivity(intent);
            }
        });

        // 缓存课程
        view.findViewById(R.id.txt_cache_course).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ClassCacheActivity.class));
            }
        });
        //课堂记录
        view.findViewById(R.id.txt_lecture_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This shortcut has no login check, unlike the two below. subjectId is read at
                // click time, so a later setSubjectId is honoured.
                Intent intent = new Intent(mContext, LRCourseLectureRecordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("examId", subjectId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //辅导答疑
        view.findViewById(R.id.txt_learning_qa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When not logged in, this opens LoginActivity with goToPageType and returns, so
                // ProblemActivity is reached only on a later tap.
                if (!TGConfig.getIsLogin()) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                    getActivity().startActivity(intent);
                    return;
                }
                startActivity(new Intent(getContext(), ProblemActivity.class));
            }
        });
        //班主任
        view.findViewById(R.id.txt_headmaster).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login gate as the question shortcut, placed before MyClassAdviserActivity.
                if (!TGConfig.getIsLogin()) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                    getActivity().startActivity(intent);
                    return;
                }
                startActivity(new Intent(getContext(), MyClassAdviserActivity.class));
            }
        });
    }

    private void setListeners() {
        // A pull reissues both requests; the spinner is stopped by showData and showSevenDaysData.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }
        });
        // This is the adapter's own click hook, separate from item clicks; it opens
        // SevenDaysLiveActivity for the current subjectId.
        listAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SevenDaysLiveActivity.go(v.getContext(), subjectId);
            }
        });
        listAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Without the required permissions the tap is used up: the request dialog appears
                // and the method returns, so the user must tap again after granting. A denial
                // leads to openAppDetails.
                if (!PermissionUtils.hasPermissions(getActivity(), PermissionUtils.PERMISSION_NECESSARY)) {
                    RxPermissions rxPermission = new RxPermissions(CourseListFragment.this);
                    rxPermission
                            .request(PermissionUtils.PERMISSION_NECESSARY)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) {
                                    if (!aBoolean) {
                                        openAppDetails();
                                    }
                                }
                            });
                    return;
                }

                LiveBean dataBean = listAdapter.getItem(position);
                // Values outside 1 to 5 fall through the switch and do nothing.
                int statue = dataBean.getStatue();
                switch (statue) {
                    case 1: {
                        // 进入直播
                        String nickName = TGConfig.getNickName();
                        if (TextUtils.isEmpty(nickName)) {
                            Intent intent = new Intent(mContext, NickNameSettingActivity.class);
                            intent.putExtra("LiveName", dataBean.getLiveName());
                            intent.putExtra("Domain", dataBean.getDomain());
                            intent.putExtra("Num", dataBean.getNum());
                            intent.putExtra("Code", dataBean.getCode());
                            intent.putExtra("ServiceType", dataBean.getServiceType());
                            intent.putExtra("WebUrl", dataBean.getWebUrl());
                            intent.putExtra("LiveTime", dataBean.getLiveTime());
                            intent.putExtra("LiveId", "" + dataBean.getLiveId());
                            intent.putExtra("TeacherName", dataBean.getTeacherName());
                            intent.putExtra("EndTime", dataBean.getEndTime());
                            startActivity(intent);

                        } else {
                            Intent intent = new Intent(mContext, LiveNewActivity.class);
                            intent.putExtra("NickName", nickName);
                            intent.putExtra("LiveName", dataBean.getLiveName());
                            intent.putExtra("Domain", dataBean.getDomain());
                            intent.putExtra("Num", dataBean.getNum());
                            intent.putExtra("Code", dataBean.getCode());
                            intent.putExtra("ServiceType", dataBean.getServiceType());
                            intent.putExtra("WebUrl", dataBean.getZhiBoUrl());
                            intent.putExtra("LiveTime", dataBean.getLiveTime());
                            intent.putExtra("LiveId", "" + dataBean.getLiveId());
                            intent.putExtra("TeacherName", dataBean.getTeacherName());
                            intent.putExtra("EndTime", dataBean.getEndTime());
                            startActivity(intent);
                        }

                        break;
                    }
                    case 2: {
                        // 取消预约
                        if (!TGConfig.getIsLogin()) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                            startActivity(intent);
                        } else {
                            boolean isOpen = NotificationsUtils.notificationIsOpen(mContext);
                            if (isOpen) {
                                presenter.getOpenAppointment(TGConfig.getUserTableId(), dataBean.getLiveId(), "0");
                            } else {
                                // 跳转到通知设置界面 开启
                                NotificationsUtils.otificationSettingDialog(getActivity());
                            }
                        }
                        break;
                    }
                    case 3: {
                        // 直播回放
                        Intent intent = new Intent(mContext, MediaPlayerActivity.class);
                        // Example: a WebUrlMP4 of "v/a.MP4" passes the lower-cased ".mp4" check,
                        // so the path becomes BoFangUrl + "v/a.MP4". Otherwise a WebUrl of "v/a"
                        // gives BoFangUrl + "v/a/low.m3u8", and highPath and midPath are built the
                        // same way when present.
                        String strVideoPath = "";
                        if (!TextUtils.isEmpty(dataBean.getWebUrlMP4()) && dataBean.getWebUrlMP4().toLowerCase().contains(".mp4")) {
                            strVideoPath = dataBean.getBoFangUrl() + dataBean.getWebUrlMP4();
                        } else {
                            strVideoPath = TextUtils.isEmpty(dataBean.getWebUrl()) ? "" : dataBean.getBoFangUrl() + dataBean.getWebUrl() + "/low.m3u8";
                            if (!TextUtils.isEmpty(dataBean.getHighPath())) {
                                intent.putExtra("highPath", dataBean.getBoFangUrl() + dataBean.getHighPath());
                            }
                            if (!TextUtils.isEmpty(dataBean.getMidPath())) {
                                intent.putExtra("midPath", dataBean.getBoFangUrl() + dataBean.getMidPath());
                            }
                        }
                        // The HLS path is left empty when WebUrl is empty, so this branch is taken
                        // for a lesson without courseware.
                        if (TextUtils.isEmpty(strVideoPath)) {
                            ToastUtil.showShortoastBottom(mContext, "暂无课件!");
                            return;
                        } else {
                            intent.putExtra("lessonName", dataBean.getLiveName());
                            intent.putExtra("strVideoPath", strVideoPath);
                            intent.putExtra("lesson_id", Integer.valueOf(dataBean.getLiveId()));
                            intent.putExtra("paras_videotype", 1);
                            startActivity(intent);
                        }
                        break;
                    }
                    case 4: {
                        // 预约
                        if (!TGConfig.getIsLogin()) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                            startActivity(intent);
                        } else {
                            boolean isOpen = NotificationsUtils.notificationIsOpen(mContext);
                            if (isOpen) {
                                presenter.getOpenAppointment(TGConfig.getUserTableId(), dataBean.getLiveId(), "1");
                            } else {
                                // 跳转到通知设置界面 开启
                                NotificationsUtils.otificationSettingDialog(getActivity());
                            }
                        }
                        break;
                    }
                    case 5: {
                        // 跳转到h5
                        LiveH5Activity.go(getContext(), dataBean.getZhiBoUrl(), dataBean.getLiveName());
                        break;
                    }
                }
            }
        });
        packageAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The adapter passed in is packageAdapter, so the item is a CoursePackageBean; its
                // ID and type name open the package screen.
                CoursePackageBean dataBean = (CoursePackageBean) adapter.getItem(position);
                CoursePackageActivity.go(view.getContext(), dataBean.getPackageID(), dataBean.getPackageTypeName());
            }
        });
    }

    @Override
    public void showOpenAppointmentData(OpenAppointmentBean response) {
        // The statue in the server's reply decides the toast: 2 and 4 each get a message, and any
        // other value gets none. Both lists are reloaded in every case, so the tapped lesson shows
        // its new state.
        if (response.getInfo().getStatue() == 2) {
            ToastUtil.showShortoastBottom(mContext, "取消预约");
        } else if (response.getInfo().getStatue() == 4) {
            ToastUtil.showShortoastBottom(mContext, "预约成功");
        }
        requestData();
    }

    @Override
    public void showData(List<CoursePackageBean> data) {
        // An empty list lets packageAdapter show the empty view built in initRecyclerFooterView.
        packageAdapter.setNewData(data);
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showSevenDaysData(List<LiveBean> liveBeanList) {
        // Only the first lesson is shown, and the full size goes to setTotalCount: for three
        // lessons the count is 3 and one row is displayed. An empty or null list yields one blank
        // LiveBean, so the list still has a row.
        mRefreshLayout.finishRefresh();
        List<LiveBean> data = new ArrayList<>();
        if (ListUtils.isEmpty(liveBeanList)) {
            data.add(new LiveBean());
        } else {
            listAdapter.setTotalCount(liveBeanList.size());
            data.add(liveBeanList.get(0));
        }
        listAdapter.setNewData(data);
    }

    /**
     * Fires both requests together. They complete independently, and each success stops the
     * refresh spinner.
     */
    void requestData() {
        presenter.getUserLiveClassListFilterSevenDays(subjectId);
        presenter.getUserPackageListByExamId(subjectId);
    }

    /**
     * 打开应用详情
     */
    private void openAppDetails() {
        // Shown after a permission denial. The positive button opens the system App info page for
        // this package; the negative button only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("部分功能需要您的“存储权限”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                // These flags open settings in a new task that stays out of the back stack and the
                // recents list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                mContext.startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

}
