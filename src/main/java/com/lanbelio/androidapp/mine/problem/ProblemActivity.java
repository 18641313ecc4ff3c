/*
 * Screen with tabbed pages for asking a question and for listing the user's own questions, plus a
 * reply tab for teachers. onCreate places a LoadingStatePage in flContent and calls refreshData,
 * which asks the presenter whether the user is a teacher. The presenter answers through
 * showTeacherTab, which builds the pager and tab strip, and through showXueYuan, which shows a
 * notice to users who are not enrolled. EventBus events switch the visible tab or rerun the check
 * after a login.
 */
package com.lanbelio.androidapp.mine.problem;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.LoginActivity;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.event.LoginEvent;
import com.lanbelio.androidapp.mine.problem.bean.SwitchTabEvent;
import com.lanbelio.androidapp.mine.problem.contract.ProblemConfigContract;
import com.lanbelio.androidapp.mine.problem.presenter.ProblemConfigPresenter;
import com.lanbelio.androidapp.utils.ListUtils;
import com.lanbelio.androidapp.utils.Parameters;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProblemActivity extends BaseActivity implements ProblemConfigContract.IProblemConfigView {
  /**
   * Index 1 is the "我的问题" page, the second entry in the lists initView builds.
   */
  public static final int TAB_PROBLEM_MY = 1;

  @BindView(R.id.tab_problem)
  SlidingTabLayout tabProblem;

  @BindView(R.id.vp_container)
  ViewPager vpContainer;
  @BindView(R.id.fl_content)
  FrameLayout flContent;
  /**
   * Overlay whose retry and login actions call back into this activity.
   */
  private LoadingStatePage defaultPage;

  private ProblemConfigContract.IProblemConfigPresenter presenter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_problem);

    // Created before refreshData runs below; otherwise the null check in refreshData would skip
    // the load.
    presenter = new ProblemConfigPresenter(this);

    defaultPage =
        new LoadingStatePage(this) {
          @Override
          public void refresh() {
            ProblemActivity.this.refreshData();
          }

          @Override
          public void toLogin() {
            ProblemActivity.this.doLogin();
          }
        };
    flContent.addView(defaultPage);
    refreshData();
  }

  /**
   * titles and fts are parallel lists, and each index pairs a title with its page. A teacher gets
   * a third pair added to both lists, so the count is 3 instead of 2 and the two lists keep equal
   * length.
   */
  private void initView(boolean isTeacher) {
    List<String> titles = new ArrayList<>();
    List<Fragment> fts = new ArrayList<>();
    titles.add("我要提问");
    titles.add("我的问题");
    if (isTeacher) {
      titles.add("老师回复");
    }
    fts.add(ProblemFragment.newInstance());
    fts.add(ProblemListFragment.newInstance(ProblemListFragment.TYPE_MY));
    if (isTeacher) {
      fts.add(ProblemReplyFragment.newInstance());
    }
    ProblemPagerAdapter adapter = new ProblemPagerAdapter(getSupportFragmentManager(), titles, fts);
    vpContainer.setAdapter(adapter);
    // The tab strip reads its pages and titles from the pager's adapter, so the adapter is set
    // first.
    tabProblem.setViewPager(vpContainer);
  }

  private void doLogin() {
    Intent intent = new Intent(this, LoginActivity.class);
    intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
    startActivity(intent);
  }

  @OnClick(R.id.btn_back)
  void onBack() {
    finish();
  }

  @Override
  public void showProgress() {}

  @Override
  public void hideProgress() {}

  @Override
  public void showInfo(String info) {}

  /**
   * Runs each time the presenter answers, and every call installs a new adapter, for example after
   * a login triggers refreshData again.
   */
  @Override
  public void showTeacherTab(boolean isTeacher) {
    initView(isTeacher);
  }

  @Override
  public void exitLogin(String info) {}

  /**
   * Acts only on a false answer by showing the blank message; a true answer leaves the overlay as
   * it is.
   */
  @Override
  public void showXueYuan(boolean isxueyuan) {
    if (defaultPage == null) return;
    if (!isxueyuan) defaultPage.showBlankLayout("本功能只对报班学员开放，暂时还不能提问哦！");
  }

  /**
   * The event's index goes straight to the pager. The guard tests tabProblem only, but both views
   * are bound together.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(SwitchTabEvent tabEvent) {
    if (tabProblem == null) return;
    vpContainer.setCurrentItem(tabEvent.getTabIndex());
  }

  /**
   * Rechecks the user after a login, so the teacher tab reflects the new account.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(LoginEvent event) {
    refreshData();
  }

  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }

  @Override
  protected void refreshData() {
    // Loads nothing when defaultPage.show() returns false. defaultPage must already be set, which
    // onCreate does before its own call here.
    if (!defaultPage.show()) return;
    if (presenter != null) {
      presenter.loadUserIsTeacher();
    }
  }

  /**
   * Holds the two lists passed in by reference. getCount is taken from fragments, so titles must
   * be at least as long.
   */
  public class ProblemPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;

    public ProblemPagerAdapter(
        FragmentManager mFragmentMgr, List<String> titles, List<Fragment> fragments) {
      super(mFragmentMgr);
      this.titles = titles;
      this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
      // An empty list yields a null page; otherwise position indexes the list directly.
      return ListUtils.isEmpty(fragments) ? null : fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      return ListUtils.isEmpty(titles) ? null : titles.get(position);
    }

    @Override
    public int getCount() {
      return ListUtils.isEmpty(fragments) ? 0 : fragments.size();
    }
  }
}
