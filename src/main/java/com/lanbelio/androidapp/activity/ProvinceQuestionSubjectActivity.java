/*
 * Shows an exam's sub-sets as swipeable tabs, one page and fragment per sub-set. go() packs the
 * exam ID, paper type, mode and title into extras, and initView reads them back, adds a
 * loading-state page over the root layout and creates the presenter. Each onResume calls
 * refreshData, which asks the presenter for data only when the loading page's show() returns true.
 * The presenter answers through showExamSubSetData, which builds the pager adapter, or through
 * showInfo and exitLogin.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.ExamSubSetBean;
import com.lanbelio.androidapp.contract.ProvinceQuestionSubjectContract;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.fragment.ProvinceQuestionSubjectFragment;
import com.lanbelio.androidapp.presenter.ProvinceQuestionSubjectPresenter;
import com.lanbelio.androidapp.utils.ListUtils;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ProvinceQuestionSubjectActivity extends BaseActivity implements ProvinceQuestionSubjectContract.IProvinceQuestionSubjectView {
    private static final String ARGS_EXAM_ID = "ARGS_EXAM_ID";

    @BindView(R.id.tab_province_question)
    SlidingTabLayout tabProvinceQuestion;
    @BindView(R.id.vp_container)
    ViewPager vpContainer;
    @BindView(R.id.tv_datika_title)
    TextView tvTitle;
    @BindView(R.id.fl_root)
    FrameLayout fl_root;
    private ProvinceQuestionSubjectPresenter presenter;
    private int examID;
    private String pageType;
    private LoadingStatePage mLoadingStatePage;
    private TGCustomProgress mProgress;
    private int modeType;

    /**
     * Returns without starting anything when context is null; the extra keys must match the ones
     * initView reads, and SubjectID is always put as the string "-20".
     */
    public static void go(Context context, int examID, String pageType, int modeType, String special_name) {
        if (context == null) return;

        Intent intent = new Intent(context, ProvinceQuestionSubjectActivity.class);
        intent.putExtra(ARGS_EXAM_ID, examID);
        intent.putExtra("SubjectID", "-20");
        intent.putExtra("PaperType", pageType);
        intent.putExtra("ModeType", modeType);
        intent.putExtra("special_name", special_name);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province_question_subject);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // A missing exam ID or mode reads as 0.
        examID = intent.getIntExtra(ARGS_EXAM_ID, 0);
        pageType = intent.getStringExtra("PaperType");
        modeType = intent.getIntExtra("ModeType", 0);
        String special_name = intent.getStringExtra("special_name");
        tvTitle.setText(special_name);
        // The loading page's retry goes back through refreshData, and its login action opens
        // LoginActivity with PAGE_TYPE_REFRESH.
        mLoadingStatePage = new LoadingStatePage(this) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {
                Intent intent = new Intent(ProvinceQuestionSubjectActivity.this, LoginActivity.class);
                intent.putExtra("goToPageType", Parameters.PAGE_TYPE_REFRESH);
                startActivity(intent);
            }
        };
        // Added last to the FrameLayout, so it is drawn above the children already in it.
        fl_root.addView(mLoadingStatePage);
        String to_login_mess = TGCommonUtils.getString(this, R.string.to_login_mess);
        mLoadingStatePage.setLogin_string(to_login_mess);

        mProgress = new TGCustomProgress(this);
        // The presenter is created during onCreate, so it exists before the first onResume calls
        // refreshData.
        presenter = new ProvinceQuestionSubjectPresenter(this);
    }

    @Override
    protected void refreshData() {
        // The network request is made only when show() returns true; otherwise nothing is
        // requested.
        if (mLoadingStatePage.show()) {
            //请求网络
            presenter.getExamSubSetData(examID, pageType);
        }
    }

    @OnClick(R.id.btn_datika_back)
    void onBack() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from login or another screen requests the sub-sets
        // again.
        refreshData();
    }

    @Override
    public void showProgress() {
        if (mProgress != null) {
            mProgress.show(this, "加载中...", true, null);
        }
    }

    @Override
    public void hideProgress() {
        if (mProgress != null) {
            mProgress.hide();
        }
    }

    @Override
    public void showExamSubSetData(List<ExamSubSetBean.ExamSubSetItem> list) {
        // Returns when the pager view is not bound.
        if (vpContainer == null) return;

        // A null or empty list leaves any earlier adapter in place.
        if (!ListUtils.isEmpty(list)) {
            List<Fragment> fragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (ExamSubSetBean.ExamSubSetItem item : list) {
                titles.add(item.getDirectoryName());
                // Titles and fragments grow in step, so index i in both belongs to item i; for two
                // items, two tabs appear in list order, each fragment getting its own directory ID
                // plus the shared examID, pageType and modeType.
                fragments.add(ProvinceQuestionSubjectFragment.getNewInstance(item.getDirectoryID(), examID, pageType, modeType));
            }

            SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager(), titles, fragments);
            vpContainer.setAdapter(adapter);
            // The tab layout is attached after the adapter is set, so it builds one tab per page
            // from the adapter's titles.
            tabProvinceQuestion.setViewPager(vpContainer);
        }
    }

    @Override
    public void showInfo(String info) {
        // A null or empty message shows no toast.
        if (TextUtils.isEmpty(info)) return;

        ToastUtil.showShortoastBottom(this, info);
    }

    @Override
    public void exitLogin(String error_msg) {
        // Does nothing when the loading page was never created.
        if (mLoadingStatePage == null) return;
        mLoadingStatePage.showExitLoginLayout(error_msg);
    }

    /**
     * Serves pages from two parallel lists that must have equal length, the title at each position
     * naming the fragment at that position.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

        public SectionsPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions below getCount, so get(position) stays in range
            // whenever the list is non-empty.
            return ListUtils.isEmpty(fragments) ? null : fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return ListUtils.isEmpty(titles) ? null : titles.get(position);
        }

        @Override
        public int getCount() {
            // A null or empty fragment list gives zero pages.
            return ListUtils.isEmpty(fragments) ? 0 : fragments.size();
        }
    }
}
