/*
 * Lets the user pick one course of interest and commit it, either to the server through the
 * presenter when logged in or only to local config when not. The caller's list arrives as JSON in
 * the intent. initView splits it into purchased courses, shown in a two-column grid, and a
 * preselected course, while the presenter fetches the tab data that showData turns into one
 * fragment per directory. A CourseSelectEvent received over EventBus overwrites mSelectId and
 * mSelectName, which onClick then saves. Both commit paths store the choice in TGConfig, post a
 * SaveLocalGanxinquEvent and finish.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.LRGanXinQuCourse;
import com.lanbelio.androidapp.been.LikeClassBean;
import com.lanbelio.androidapp.contract.LRGanXinQuCourseContract;
import com.lanbelio.androidapp.customView.AutoHeightViewPager;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.event.CourseSelectEvent;
import com.lanbelio.androidapp.event.SaveLocalGanxinquEvent;
import com.lanbelio.androidapp.fragment.SelectInterestedFragment;
import com.lanbelio.androidapp.presenter.LRGanXinQuCoursePresenter;
import com.lanbelio.androidapp.tabview.SlidingTabLayout;
import com.lanbelio.androidapp.utils.EventBusUtil;
import com.lanbelio.androidapp.utils.GsonUtil;
import com.lanbelio.androidapp.utils.ListUtils;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LRGanXinQuCourseActivity extends BaseActivity implements LRGanXinQuCourseContract.IGanXinQuCourseView{
    private LRGanXinQuCoursePresenter ganXinQuCoursePresenter;
    private TGCustomProgress mProgress;
    @BindView(R.id.rvMyBuy)
    RecyclerView rvMyBuy;
    @BindView(R.id.slCourse)
    SlidingTabLayout slCourse;
    @BindView(R.id.vpSelect)
    AutoHeightViewPager vpSelect;
    @BindView(R.id.tvBuyCourseTitle)
    TextView tvBuyCourseTitle;
    @BindView(R.id.rlBuy)
    RelativeLayout rlBuy;
    /**
     * Zero means no course chosen. The value comes from the intent's preselection, a
     * CourseSelectEvent, or the stored config as a fallback in onClick, and mSelectName always
     * moves together with it.
     */
    private int mSelectId;
    private String mSelectName;
    private List<LikeClassBean> beanList;
    /**
     * The extra is added only for a non-empty list, so for a null or empty list beanList stays
     * null, no grid is shown and nothing is preselected.
     */
    public static void go(Context context,List<LikeClassBean> beanList) {
        Intent intent = new Intent(context, LRGanXinQuCourseActivity.class);
        if (!ListUtils.isEmpty(beanList)) {
            intent.putExtra("listJson",GsonUtil.toJson(beanList));
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ganxinqu_class);
        mProgress = new TGCustomProgress(this);
        // initView runs before the request starts, so mSelectId already holds the intent's
        // preselection when showData later hands it to each fragment.
        initView();
        ganXinQuCoursePresenter = new LRGanXinQuCoursePresenter(this);
        ganXinQuCoursePresenter.getGanXinQuCourseData();
    }

    private void initView() {
        String listJson = getIntent().getStringExtra("listJson");
        if (!TextUtils.isEmpty(listJson)) {
            // The TypeToken keeps the generic element type so Gson rebuilds LikeClassBean objects
            // instead of plain maps.
            beanList = new Gson().fromJson(listJson, new TypeToken<ArrayList<LikeClassBean>>(){}.getType());
        }
        List<LikeClassBean> buyList = new ArrayList<>();
        if (!ListUtils.isEmpty(beanList)) {
            for (LikeClassBean bean :beanList) {
                if (bean.getIsGouMaiKaoShi() == 1) {
                    buyList.add(bean);
                }
                // The loop overwrites on each match, so if several beans carry the flag the last
                // one in the list becomes the preselection.
                if (bean.getIsGanXingQuKeCheng() == 1) {
                    mSelectId = bean.DirectoryID;
                    mSelectName = bean.DirectoryName;
                }
            }
        }
        // The purchased section is made visible only when at least one bean had the purchase flag;
        // otherwise those views keep whatever visibility the layout gives them.
        if (TGCommonUtils.isNotBlank(buyList)) {
            tvBuyCourseTitle.setVisibility(View.VISIBLE);
            rvMyBuy.setVisibility(View.VISIBLE);
            rlBuy.setVisibility(View.VISIBLE);
        }
        // The adapter is attached even for an empty buyList, so the grid simply renders no cells.
        rvMyBuy.setLayoutManager(new GridLayoutManager(this, 2));
        CommonAdapter adapter = new CommonAdapter<LikeClassBean>(this,R.layout.buy_course_item,buyList) {
            @Override
            protected void convert(ViewHolder holder, LikeClassBean bean, int position) {
                holder.setText(R.id.tvQuestionLabel,bean.DirectoryName);
            }
        };
        rvMyBuy.setAdapter(adapter);
        vpSelect.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Asks the pager to measure again once a new page is selected, so its height can
                // follow that page's content.
                vpSelect.requestLayout();

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this activity into BaseActivity's EventBus handling; notifyData only
        // receives events while the activity is registered.
        return true;
    }

    @Override
    public void showProgress() {
        if (mProgress != null) {
            mProgress.show(this,"加载中...",true,null);
        }
    }

    @Override
    public void hideProgress() {
        if (mProgress != null) {
            mProgress.hide();
        }
    }

    @Override
    public void showData(LRGanXinQuCourse candidateBean) {
        // A blank result builds no tabs, leaving the pager empty.
        if (TGCommonUtils.isNotBlank(candidateBean.getResultData())) {
            // Titles and fragments are filled by the same index, so tab i always matches fragment
            // i. Each fragment also receives mSelectId so it can mark the preselected course.
            String[] mTitles = new String[candidateBean.getResultData().size()];
            ArrayList<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < candidateBean.getResultData().size(); i++) {
                mTitles[i] = candidateBean.getResultData().get(i).getDirectoryName();
                fragments.add(SelectInterestedFragment.getInstance(candidateBean.getResultData().get(i).getExamList(),mSelectId));
            }
            // The offscreen limit equals the page count, so with 4 directories all 4 fragments
            // stay alive and keep their state while the user switches tabs.
            vpSelect.setOffscreenPageLimit(candidateBean.getResultData().size());
            slCourse.setViewPager(vpSelect, mTitles, this, fragments, 0);
        }
    }

    @Override
    public void showInfo(String info) {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        Toast.makeText(this,info,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exitLogin(String msg) {
        //需要提示重新登录
        TGConfig.exitToLogin(this, msg, 3);
    }


    @Override
    public void saveGanXinQuSuccess(String msg) {
        ToastUtil.showShortoastBottom(this,msg);
        // Reached only after the server accepted the save, so the local copy mirrors what was
        // sent.
        TGConfig.setSelectGanxinqu(mSelectId);
        TGConfig.setSelectGanxinquName(mSelectName);
        EventBusUtil.sendEvent(new SaveLocalGanxinquEvent(mSelectId,mSelectName));
        finish();
    }

    @OnClick({R.id.select_commit, R.id.close_ganxinqu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_commit:
                // For example, with no pick made and nothing stored (both 0), a toast asks for a
                // choice and the screen stays open.
                if (mSelectId == 0 && TGConfig.getSelectGanxinqu() == 0) {
                    Toast.makeText(this,"请选择感兴趣课程",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mSelectId == 0) {
                    // No fresh pick: the stored choice is committed again.
                    mSelectId = TGConfig.getSelectGanxinqu();
                    mSelectName = TGConfig.getSelectGanxinquName();
                }
                //判断是否已经登陆
                if (TGConfig.getIsLogin()) {
                    // On this path the screen stays open; saveGanXinQuSuccess stores the choice
                    // and finishes once the presenter reports success.
                    ganXinQuCoursePresenter.saveGanXinQuCourse(String.valueOf(mSelectId));
                } else {
                    // Not logged in: the choice is only stored locally, taking the same steps as
                    // the success path but without the server call or its toast.
                    TGConfig.setSelectGanxinqu(mSelectId);
                    TGConfig.setSelectGanxinquName(mSelectName);
                    EventBusUtil.sendEvent(new SaveLocalGanxinquEvent(mSelectId,mSelectName));
                    finish();
                }
                break;
            case R.id.close_ganxinqu:
                finish();
                break;
        }
    }

    /**
     * Delivered on the main thread, so these fields are written on the same thread that onClick
     * reads them from.
     */
    @Subscribe(threadMode =ThreadMode.MAIN )
    public void notifyData(CourseSelectEvent eventBus) {
        mSelectId = eventBus.getmId();
        mSelectName = eventBus.getmName();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the progress dialog when the activity stops so it is not left showing in the
        // background.
        hideProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
