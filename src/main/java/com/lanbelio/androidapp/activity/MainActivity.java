/*
 * MainActivity is the app's tabbed home screen. The bottom bar has four tabs, backed by six
 * fragments. Each fragment is added once to one container, and only show/hide transactions switch
 * between them. onCreate builds the tabs, starts four presenter requests, creates or restores the
 * fragments, shows the question bank and then jumps to the tab named by the "PARAS_Position"
 * extra. Two TgConfigUtils flags choose which fragment serves the live tab and which serves the
 * course tab. Fragment references are saved in onSaveInstanceState and read back in initFragments,
 * both keyed by each fragment's simple class name.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.ActivitiesResult;
import com.lanbelio.androidapp.been.LanMuData;
import com.lanbelio.androidapp.been.TgConfigUtils;
import com.lanbelio.androidapp.been.VersionBeen;
import com.lanbelio.androidapp.contract.TGMianActivityContract;
import com.lanbelio.androidapp.course.CourseHomeFragment;
import com.lanbelio.androidapp.customView.ActivitiesDialog;
import com.lanbelio.androidapp.customView.BottomBar;
import com.lanbelio.androidapp.customView.BottomBarTab;
import com.lanbelio.androidapp.customView.UpgradeDialog;
import com.lanbelio.androidapp.customView.nicedialog.NiceDialog;
import com.lanbelio.androidapp.fragment.LineTestFragment;
import com.lanbelio.androidapp.fragment.MyPagerFragment;
import com.lanbelio.androidapp.fragment.RecentLiveFragment;
import com.lanbelio.androidapp.fragment.backFragment.BackHandlerHelper;
import com.lanbelio.androidapp.fragment.liveFragments.LiveFragment;
import com.lanbelio.androidapp.fragment.revision.LRCourseHomeFragment;
import com.lanbelio.androidapp.presenter.TGMianActivityPresenter;
import com.lanbelio.androidapp.utils.CrashHandler;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.DownLoadManger;
import com.lanbelio.androidapp.utils.StatisticsUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.ThreeListManager;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for TGMianActivityPresenter: the presenter's results come back through the
 * show* callbacks below, and the activity forwards dialog statistics back to it.
 */
public class MainActivity extends BaseActivity implements TGMianActivityContract.IMianActivityView {
	@BindView(R.id.fragment_container)
	FrameLayout     fragmentContainer;
	@BindView(R.id.bottomBar)
	BottomBar       bottomBar;
	/**
	 * 近期直播
	 */
	private RecentLiveFragment   recentLiveFragment;
	/**
	 * 直播按钮
	 */
	private LiveFragment         liveFragment;
	/**
	 * 普通课程
	 */
	private CourseHomeFragment   courseHomeFragment;
	/**
	 * 研究型模式课程
	 */
	public  LRCourseHomeFragment mLRCourseHomeFragment;
	/**
	 * 题库按钮
	 */
	private LineTestFragment     questionsFragment;

	/**
	 * 我的首页按钮
	 */
	public  MyPagerFragment      myPagerFragment;
	private TGMianActivityPresenter presenter;
	private Context                 mContext;
	private ActivitiesDialog        mDialog;
	private ActivitiesResult.InfoBean mInfoBean;

	/**
	 * 是否在前台
	 */
	public static boolean isForeground = false;

	@Override
	protected boolean isRegisterEventBus() {
		return true;
	}

	/**
	 * Delivered on the main thread. Only the "ElectiveCourse" string has an effect: it moves the
	 * bottom bar to index 2, the course tab. Any other string is ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	@Override
	public void onEvent(String code) {
		if ("ElectiveCourse".equals(code)) {
			bottomBar.setCurrentItem(2);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// Binds the download service for the activity's lifetime; onDestroy releases it through
		// onDestroyService.
		DownLoadManger.getSingleton().bindService();
		mContext = this;
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Records the app-private files directory path in TGConfig so other code can read it.
		TGConfig.setinnerStorage(getFilesDir().getAbsolutePath());
		initView();
		// initFragments must run first, because showFragment reads the six fragment fields it
		// fills.
		initFragments(savedInstanceState);
		//默认的 是题库
		showFragment(questionsFragment);
		if(getIntent()!=null){
			// A missing extra defaults to 0, which selects the question bank again and syncs the
			// bottom bar highlight.
			int paras_position_index = getIntent().getIntExtra("PARAS_Position", 0);
			changeFragment(paras_position_index);
		}
		// The same clear-out runs again in onDestroy, so ThreeListManager data never carries over
		// between sessions of this screen.
		ThreeListManager.getSingleton().deleteAll();
		DebugUtil.e("TAG","crashPath ： "+ CrashHandler.getGlobalpath());
		// When the app is reported expired, a non-cancellable auth dialog is shown over the tabs.
		if (TgConfigUtils.isAppGuoQi()){
			showAuthDialog();
		}

	}

	/**
	 * Tabs are added in the order question bank, live, course, my, giving indexes 0 to 3. Both
	 * onTabSelected and changeFragment rely on that order.
	 */
	private void initView() {

		bottomBar.addItem(new BottomBarTab(this, R.drawable.selector_tab_questions, "题库", false));
		bottomBar.addItem(new BottomBarTab(this, R.drawable.selector_tab_live, "直播", false));
		bottomBar.addItem(new BottomBarTab(this, R.drawable.selector_tab_kecheng, "课程", false));
		bottomBar.addItem(new BottomBarTab(this, R.drawable.selector_tab_my, "我的", false));
		bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
			@Override public void onTabReselected(int position) {

			}

			@Override public void onTabUnselected(int position) {

			}

			@Override public boolean onTabSelected(int position, int prePosition) {
				switch (position) {
					case 0:
						showFragment(questionsFragment);//题库
						break;
					case 1://直播
						// Note the negation: when the flag is false the recent-live fragment is
						// shown, and when it is true the full live fragment is.
						if (!TgConfigUtils.isAppShowLiveClassWoDeKeBiao()) {
							showFragment(recentLiveFragment);
						} else {
							showFragment(liveFragment);
						}
						break;
					case 2:
						// When the flag is true the ordinary course home is shown; otherwise the
						// research-mode course home is.
						if (TgConfigUtils.isAppShowClassMode()) {
							showFragment(courseHomeFragment);//普通课程
						} else {
							showFragment(mLRCourseHomeFragment);//研究型模式
						}
						break;
					case 3:
						showFragment(myPagerFragment);//我的
						break;
				}
				// Returns true for every position, including ones outside 0–3, which show nothing.
				return true;
			}
		});
		// The presenter receives the fixed string "1.1.5". The four requests fire once at startup,
		// and their results arrive through showDrawerLeftData, showActivities and showVersions.
		presenter = new TGMianActivityPresenter(this, "1.1.5");
		presenter.getDrawerLeftData();
		presenter.getActivities();
		presenter.getVersions();
		presenter.doGetFreePlayCount();

	}

	/**
	 * On a fresh start, all six fragments are created. After recreation, each fragment is looked
	 * up by the key onSaveInstanceState wrote, and a missing key leaves that field null. Each
	 * fragment not yet attached is then added with its class-name tag, in a separate commit. The
	 * isAdded checks keep restored fragments, which the manager has already re-attached, from
	 * being added twice.
	 */
	private void initFragments(Bundle savedInstanceState) {
		FragmentManager mFragmentManager = getSupportFragmentManager();
		if (savedInstanceState == null) {
			recentLiveFragment = RecentLiveFragment.newInstance();                             //近期直播
			liveFragment = LiveFragment.newInsteance();                                         //所有直播
			courseHomeFragment = CourseHomeFragment.newInstance();                              //普通课程
			mLRCourseHomeFragment = LRCourseHomeFragment.newInsteance();                       //研究型模式
			questionsFragment = LineTestFragment.newInsteance();                                 //题库问题
			myPagerFragment = MyPagerFragment.newInstance();                                   //我的界面

		} else {
			recentLiveFragment = (RecentLiveFragment) mFragmentManager.getFragment(
					savedInstanceState, RecentLiveFragment.class.getSimpleName());
			liveFragment = (LiveFragment) mFragmentManager.getFragment(savedInstanceState,
					LiveFragment.class.getSimpleName());
			courseHomeFragment = (CourseHomeFragment) mFragmentManager.getFragment(
					savedInstanceState, CourseHomeFragment.class.getSimpleName());
			mLRCourseHomeFragment = (LRCourseHomeFragment) mFragmentManager.getFragment(
					savedInstanceState, LRCourseHomeFragment.class.getSimpleName());
			questionsFragment = (LineTestFragment) mFragmentManager.getFragment(savedInstanceState,
					LineTestFragment.class.getSimpleName());
			myPagerFragment = (MyPagerFragment) mFragmentManager.getFragment(savedInstanceState,
					MyPagerFragment.class.getSimpleName());
		}
		if (recentLiveFragment != null) {
			if (recentLiveFragment.isAdded()) {
			} else {
				mFragmentManager.beginTransaction().add(R.id.fragment_container, recentLiveFragment,
						RecentLiveFragment.class.getSimpleName()).commit();
			}
		}
		if (liveFragment != null) {
			if (liveFragment.isAdded()) {
			} else {
				mFragmentManager.beginTransaction().add(R.id.fragment_container, liveFragment,
						LiveFragment.class.getSimpleName()).commit();
			}
		}
		if (questionsFragment != null) {
			if (questionsFragment.isAdded()) {
			} else {
				mFragmentManager.beginTransaction().add(R.id.fragment_container, questionsFragment,
						LineTestFragment.class.getSimpleName()).commit();
			}
		}
		if (courseHomeFragment != null) {
			if (courseHomeFragment.isAdded()) {
			} else {
				mFragmentManager.beginTransaction().add(R.id.fragment_container, courseHomeFragment,
						CourseHomeFragment.class.getSimpleName()).commit();
			}
		}
		if (mLRCourseHomeFragment != null) {
			if (mLRCourseHomeFragment.isAdded()) {
			} else {
				mFragmentManager.beginTransaction().add(R.id.fragment_container,
						mLRCourseHomeFragment, LRCourseHomeFragment.class.getSimpleName()).commit();
			}
		}
		if (myPagerFragment != null) {
			if (myPagerFragment.isAdded()) {
			} else {
				mFragmentManager.beginTransaction().add(R.id.fragment_container, myPagerFragment,
						MyPagerFragment.class.getSimpleName()).commit();
			}
		}
	}

	/**
	 * Picks a branch by the fragment's runtime type; the first matching instanceof wins. The
	 * chosen fragment is shown and the listed others are hidden in one transaction. A null
	 * argument, or a type matched by no branch, leaves the screen unchanged.
	 */
	public void showFragment(Fragment fragment) {
		if (fragment == null) {
			return;
		}
		FragmentManager fm = getSupportFragmentManager();
		if (fragment instanceof RecentLiveFragment) {
			fm.beginTransaction().show(recentLiveFragment).hide(questionsFragment)
					.hide(courseHomeFragment).hide(mLRCourseHomeFragment).hide(myPagerFragment)
					.commit();
		} else if (fragment instanceof LiveFragment) {
			fm.beginTransaction().show(liveFragment).hide(questionsFragment)
					.hide(courseHomeFragment).hide(mLRCourseHomeFragment).hide(myPagerFragment)
					.commit();
		} else if (fragment instanceof LineTestFragment) {
			fm.beginTransaction().show(questionsFragment).hide(courseHomeFragment)
					.hide(mLRCourseHomeFragment).hide(recentLiveFragment).hide(liveFragment)
					.hide(myPagerFragment).commit();
		} else if (fragment instanceof LRCourseHomeFragment) {
			fm.beginTransaction().show(mLRCourseHomeFragment).hide(recentLiveFragment)
					.hide(liveFragment).hide(courseHomeFragment).hide(questionsFragment)
					.hide(myPagerFragment).commit();
		} else if (fragment instanceof CourseHomeFragment) {
			fm.beginTransaction().show(courseHomeFragment).hide(recentLiveFragment)
					.hide(liveFragment).hide(mLRCourseHomeFragment).hide(questionsFragment)
					.hide(myPagerFragment).commit();
		} else if (fragment instanceof MyPagerFragment) {
			fm.beginTransaction().show(myPagerFragment).hide(recentLiveFragment)
					.hide(liveFragment).hide(questionsFragment)
					.hide(courseHomeFragment).hide(mLRCourseHomeFragment).commit();
		}
	}

	/**
	 * Uses the same index-to-fragment mapping as the tab listener. It also moves the bottom bar so
	 * the highlighted tab matches the shown fragment. Indexes outside 0–3 change nothing.
	 */
	public void changeFragment(int paras_position_index) {
		switch (paras_position_index) {
			case 0:
				showFragment(questionsFragment);//题库
				bottomBar.setCurrentItem(paras_position_index);
				break;
			case 1://直播
				if (!TgConfigUtils.isAppShowLiveClassWoDeKeBiao()) {
					showFragment(recentLiveFragment);
				} else {
					showFragment(liveFragment);
				}
				bottomBar.setCurrentItem(paras_position_index);
				break;
			case 2:
				if (TgConfigUtils.isAppShowClassMode()) {
					showFragment(courseHomeFragment);//普通课程
				} else {
					showFragment(mLRCourseHomeFragment);//研究型模式
				}
				bottomBar.setCurrentItem(paras_position_index);

				break;
			case 3:
				showFragment(myPagerFragment);//我的
				bottomBar.setCurrentItem(paras_position_index);
				break;
		}
	}

	/**
	 * The dialog_auth layout is shown through the support fragment manager with
	 * setOutCancel(false).
	 */
	private void showAuthDialog() {
		NiceDialog.init()
				.setLayoutId(R.layout.dialog_auth)
				.setOutCancel(false)
				.show(getSupportFragmentManager());
	}

	@Override
	protected void onResume() {
		// The static flag is set before super.onResume and cleared again in onPause, so it tracks
		// whether this activity is in the foreground.
		isForeground = true;
		super.onResume();
		StatisticsUtils.startStatis4FragmentActivity(this);
		// Reloads the question bank each time the screen resumes, but only if that tab is
		// currently visible.
		refresh();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this new intent rather than the one that
		// created the activity.
		this.setIntent(intent);
		if (intent != null) {
			// Here the default is -1, so a missing or negative extra falls back to tab 0. Unlike
			// onCreate, only the bottom bar is moved.
			int tabPosition = intent.getIntExtra("PARAS_Position", -1);
			if (tabPosition >= 0) {
				bottomBar.setCurrentItem(tabPosition);
			} else {
				bottomBar.setCurrentItem(0);
			}
		}

	}

	@Override
	protected void onPause() {
		isForeground = false;
		super.onPause();
		StatisticsUtils.endStatis4FragmentActivity(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only fragments that are added get saved, under the simple class names initFragments
		// reads back.
		super.onSaveInstanceState(outState);
		FragmentManager fm = getSupportFragmentManager();
		if (recentLiveFragment != null && recentLiveFragment.isAdded()) {
			fm.putFragment(outState, RecentLiveFragment.class.getSimpleName(), recentLiveFragment);
		}
		if (liveFragment != null && liveFragment.isAdded()) {
			fm.putFragment(outState, LiveFragment.class.getSimpleName(), liveFragment);
		}
		if (questionsFragment != null && questionsFragment.isAdded()) {
			fm.putFragment(outState, LineTestFragment.class.getSimpleName(), questionsFragment);
		}
		if (courseHomeFragment != null && courseHomeFragment.isAdded()) {
			fm.putFragment(outState, CourseHomeFragment.class.getSimpleName(), courseHomeFragment);
		}
		if (mLRCourseHomeFragment != null && mLRCourseHomeFragment.isAdded()) {
			fm.putFragment(outState, LRCourseHomeFragment.class.getSimpleName(), mLRCourseHomeFragment);
		}
		if (myPagerFragment != null && myPagerFragment.isAdded()) {
			fm.putFragment(outState, MyPagerFragment.class.getSimpleName(), myPagerFragment);
		}
	}

	@Override
	public void showDrawerLeftData(LanMuData result) {
		// Uses the first entry only; an empty list leaves the saved subject as it was.
		List<LanMuData.LanMuList> lanMuList = result.getLanMuList();
		// A null result or null list is not guarded and would throw here.
		if (lanMuList.isEmpty()) {
			return;
		}
		//获取普通模式课程的专业ID
		TGConfig.setDirectoryID(lanMuList.get(0).getDirectoryID());
		//获取普通模式课程的专业名称
		TGConfig.setDirectoryName(lanMuList.get(0).getDirectoryName());
		// The whole list is logged as JSON, but only the first entry's exam list is stored in
		// TGConfig.
		Gson gson = new GsonBuilder().create();
		DebugUtil.i("所有科目", gson.toJson(lanMuList));
		TGConfig.setKeMuXinXi(gson.toJson(lanMuList.get(0).getExamList()));

	}

	@Override public void showInfo(String info) {
		Toast.makeText(MainActivity.this, info, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showVersions(VersionBeen result) {
		// An upgrade dialog appears only when isUpdate equals 1 and a non-empty download URL is
		// present.
		if (result.getIsUpdate() == 1) {
			if (!TextUtils.isEmpty(result.getDownloadUrl())) {
				UpgradeDialog dialog = new UpgradeDialog(MainActivity.this, result);
				dialog.show();
			}
		}
	}

	@Override
	public void showActivities(ActivitiesResult bean) {
		mInfoBean = bean.getInfo();
		Calendar calendar = Calendar.getInstance();
		// The check compares only the day of year. For example, a dialog shown on day 45 stores
		// 45, and any later response on day 45 is suppressed.
		boolean dateEquals = TGConfig.getActivityShowDay() == calendar.get(Calendar.DAY_OF_YEAR);//今天弹过框
		// The non-short-circuit | gives the same result as || here. A targetUser of 0 shows the
		// dialog to everyone, 1 shows it only when logged in, and any other value never shows it.
		if (mInfoBean != null && mInfoBean.getIsEnabled() == 1
				&& (mInfoBean.getTargetUser() == 0 | (mInfoBean.getTargetUser() == 1 && TGConfig.getIsLogin()))//targetUser -> 对象 0：所有人 1：仅登录用户
				&& !dateEquals) {//当天没有弹过框
			// The dialog cannot be cancelled. Its user-count callback forwards the activity and
			// user IDs to the presenter.
			mDialog = new ActivitiesDialog(mContext, mInfoBean);
			mDialog.setCancelable(false);
			mDialog.setUserStaticticsInterface(new ActivitiesDialog.UserStaticticsInterface() {
				@Override public void addUserCount(int activeId, int userId) {
					presenter.addActiveCount(activeId, userId);
				}
			});
			mDialog.show();
			// The day is stored only after the dialog is shown, so skipped responses do not block
			// a later showing that day.
			TGConfig.setActivityShowDay(calendar.get(Calendar.DAY_OF_YEAR));
		}
	}


	//退出相关
	private long firstExitTime = 0;
	/**
	 * The window in milliseconds between two back presses for the second press to exit.
	 */
	private static final int EXIT_TIME = 2 * 1000;

	/**
	 * BackHandlerHelper gets the first chance to consume the press, such as for a fragment's own
	 * back handling. firstExitTime starts at 0, so the first unconsumed press always just shows
	 * the toast. For example: press at t=10,000 stores 10,000. A second press at 11,500 gives
	 * 1,500 < 2,000, so the app finishes and the process is killed. A second press at 12,500
	 * instead restarts the window and shows the toast again.
	 */
	@Override
	public void onBackPressed() {
		/**
		 * 正常模式下点击返回键 退出App
		 */
		if (!BackHandlerHelper.handleBackPress(this)) {
			if (System.currentTimeMillis() - firstExitTime < EXIT_TIME) {
				finish();
				System.exit(0);
			} else {
				firstExitTime = System.currentTimeMillis();
				Toast.makeText(this, "再按一次回到桌面", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Clears ThreeListManager data and stops the download service bound in onCreate.
		super.onDestroy();
		// 删除文件夹下文件
		ThreeListManager.getSingleton().deleteAll();
		DownLoadManger.getSingleton().onDestroyService();
	}

	public void refresh() {
		if (questionsFragment != null) {
			// Fragments hidden through showFragment report isVisible false, so no refresh happens
			// while another tab is in front.
			if (questionsFragment.isAdded() && questionsFragment.isVisible()) {
				questionsFragment.refreshData();
			}
		}

	}

}
