/*
 * Runs a timed mock exam: the presenter loads a paper, its questions are shown one per page in a
 * ViewPager, and the answers are sent back when the user submits or the countdown ends.
 * showMockQuestionsData is where data enters. It stores the paper's timing fields and hands the
 * questions to the QuestionsManager singleton on an io thread. Back on the main thread it fills
 * the pager and starts either a waiting timer, when allowTest is 0, or the exam countdown. While
 * waiting, preOrBack and the "cannot_test" preference block most actions and the automatic answer
 * card. Each page change stamps a start time on that question's answer, and an answer card grid, a
 * top popup and a draft-paper popup sit over the pager.
 */
package com.lanbelio.androidapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.questionadapter.MockQuestionsPagerAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.base.BaseTiKuPagerAdapter;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.been.UserAnswer;
import com.lanbelio.androidapp.contract.TGMockQuestionsContract;
import com.lanbelio.androidapp.customView.CustomDialog;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.customView.TuYaPopupWindow;
import com.lanbelio.androidapp.event.ChangePagerEvent;
import com.lanbelio.androidapp.presenter.TGMockQuestionsPresenter;
import com.lanbelio.androidapp.utils.Constants;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.DensityUtil;
import com.lanbelio.androidapp.utils.QuestionsManager;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGPreferences;
import com.lanbelio.androidapp.utils.TimeUtils;
import com.lanbelio.androidapp.utils.UMShare;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 模考试题页
 */

public class MockExamsQuestionsActivity extends BaseActivity implements TGMockQuestionsContract.IMockQuestionsView {
    @BindView(R.id.btn_datika_back)
    ImageView mBtnBack;

    @BindView(R.id.tv_datika_title)
    TextView mTvTitle;

    @BindView(R.id.vp_mockQuestions_content)
    ViewPager vp_mockQuestions_content;

    @BindView(R.id.tv_special_titile)
    TextView tv_special_titile;

    @BindView(R.id.ll_mokao_top)
    RelativeLayout ll_mokao_top;

    @BindView(R.id.tv_current_num)
    TextView mTvCurrentNum;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;

    //底部 答题卡
    @BindView(R.id.iv_datika)
    ImageView iv_datika;
    @BindView(R.id.iv_tuya)
    ImageView iv_tuya;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    // 底部线
    @BindView(R.id.bottom_line)
    View mBottomLine;

    //答题卡 显示区域
    @BindView(R.id.layout_datika)
    RelativeLayout layoutDatika;
    @BindView(R.id.btn_mock_desdatika_back)
    ImageView btn_mock_desdatika_back;
    @BindView(R.id.tv_mock_datika_title)
    TextView tv_mock_datika_title;
    @BindView(R.id.tv_mock_datika_des)
    TextView tv_mock_datika_des;
    @BindView(R.id.tv_mock_total_time)
    TextView tv_mock_total_time;
    @BindView(R.id.tv_mock_tijiao)
    TextView tv_mock_tijiao;
    @BindView(R.id.rlc_mock_datika)
    RecyclerView rlc_mock_datika;

    // 标题栏
    @BindView(R.id.kaoshi_title)
    RelativeLayout kaoshi_title;

    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    // 上下文
    private Context mContext;
    // 进入页面ID
    private int mPagerID;
    // 顶部更多 的弹框
    private PopupWindow mPopu;
    private LinearLayout ll_share;

    /**
     * True while the answer card layout is visible; onBackPressed checks it so that back closes
     * the card before anything else.
     */
    private boolean mIsDaTiKa = false;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.iv_question_mask)
    ImageView iv_question_mask;

    private LoadingStatePage mLoadingStatePage;
    /**
     * Built with a null list in initView and filled by setList once the paper arrives; relase
     * casts it to MockQuestionsPagerAdapter, so it must keep that type.
     */
    private BaseTiKuPagerAdapter mBaseAdapter;
    private Subscription mFanyeSub;
    private Subscription mTimeSubscribe;
    private CustomDialog mHintDialog;

    /**
     * Means two things by phase: during the wait it is the wait length in ms, and during the exam
     * each countdown tick overwrites it with the ms remaining, which saveRecord turns into time
     * used.
     */
    private long totalTime;

    private String mStartTime;
    private String mEndTime;
    private String mCreateTime;
    /**
     * True from updateTime until startExams; while true, onClick blocks every button except back,
     * and back leaves without the confirm dialog.
     */
    private boolean preOrBack;
    /**
     * 0 selects the waiting path in showMockQuestionsData; any other value starts the exam
     * countdown at once.
     */
    private int mAllowTest;
    private float mSecond;
    /**
     * Ms of waiting counted so far; it grows by 1000 per tick, and startExams runs only when it
     * equals totalTime exactly.
     */
    private long currentTime;
    private List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> mQuestions;
    private TGCustomProgress mProgress;
    private boolean mIsBackToSave;
    private TiKuKaoShiBean.ListContainerBean mMListContainerBean;
    /**
     * Exam length from the paper; saveRecord multiplies it by 1000 and compares it with the ms in
     * totalTime, so it is used there as seconds.
     */
    private int mRemainingtime;
    private long mTimeOfUse;
    private int mCurrentType;
    /**
     * Created on the first showAnswerCard call and reused afterwards, so the grid is built once
     * and later calls only refresh it.
     */
    private LoadMoreWrapper mMLoadMoreWrapper;
    private Subscription mSubSubscribe;
    private CustomDialog mCustomDialogWaring;

    private TGMockQuestionsPresenter mPresenter;
    /**
     * Maps a page index to "0" or "1"; initShoucang prefers it over the question's own collect
     * flag.
     */
    private SparseArray mCollectSpa = new SparseArray();
    private ImageView mPopuIv_collect;
    private TextView mTv_correct_collect;
    private LinearLayout mLl_collect;
    private LinearLayout mLl_error_correction;
    /**
     * Subject id used as the key into QuestionsManager answers; for the SUBJECT_INDEFINITE type it
     * is the id of the first child question rather than the parent.
     */
    private int mId;
    /**
     * Zero-based index of the question on screen, shared by the pager listener, jumpPager, the
     * popup actions and showAddCollect.
     */
    private int currentItem = 0;
    /**
     * Collect state of the current page, 0 or 1; the popup click toggles it before the presenter
     * answers, and showAddCollect reads it to pick the toast and the cached value.
     */
    private int mIsCollect;
    private int mSbjId;
    private MyCount mMc;

    /**
     * x1 and x2 hold the horizontal touch position at ACTION_DOWN and at the latest ACTION_MOVE,
     * set in dispatchTouchEvent.
     */
    private float x1;
    private float x2;
    /**
     * True when the latest move went right of where the touch started; the pager listener reads it
     * so that, with a single question, a rightward swipe does not open the answer card.
     */
    private boolean mIsRignt = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_exams_questions);

        this.mContext = this;
        //1.改变状态栏颜色
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        //2.状态栏设为浅色模式
        StatusBarCompat.StatusBarLightMode(this);

        initView();
        // Registered after initView; relase unregisters it in onDestroy, so each create/destroy
        // pair stays balanced.
        EventBus.getDefault().register(this);
    }

    //有这个注解,该方法为订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangePagerEvent event) {
        // A change event moves to the next question. On the last question it opens the answer card
        // instead, but only for the listed subject types and only outside the waiting phase.
        if (event.isChange()) {
            if (currentItem < mQuestions.size() - 1) {
                currentItem++;
                // currentItem is raised now, and the page switch runs 100 ms later on the main
                // thread. Only the latest timer is kept in mFanyeSub for relase to cancel, so the
                // callback also checks isDestroyed.
                mFanyeSub = Observable.timer(100, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                if (isDestroyed()) return;
                                vp_mockQuestions_content.setCurrentItem(currentItem);
                            }
                        });
            } else {

                int sbjType = mQuestions.get(currentItem).getSbjType();
                if (sbjType == Constants.SUBJECT_SINGLE || sbjType == Constants.SUBJECT_COMPREHENSIVE_ANALYSIS_CHOICE || sbjType == Constants.SUBJECT_JUDGE || sbjType == Constants.SUBJECT_BRIEF_ANSWER || sbjType == Constants.SUBJECT_CASE_ANALYSIS_QUESTIONS || sbjType == Constants.SUBJECT_INDEFINITE) {
                    if (!TGPreferences.getBooleangerValue("cannot_test")) {
                        showAnswerCard();
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // refreshData fetches only while mQuestions is null, so resuming after CorrectActivity or
        // the share screen does not reload the paper.
        refreshData();
    }

    private void initView() {

        mProgress = new TGCustomProgress(mContext);
        // The loading page's refresh retries the same fetch; its toLogin action is left empty.
        mLoadingStatePage = new LoadingStatePage(this) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {

            }
        };
        fl_content.addView(mLoadingStatePage);

        tv_total_time.setVisibility(View.VISIBLE);
        iv_datika.setVisibility(View.VISIBLE);
        iv_tuya.setVisibility(View.VISIBLE);
        iv_more.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras mPagerID stays 0, and Bundle.getInt also gives 0 for a missing key, so a
        // paper id of 0 is requested in either case.
        if (null != bundle) {
            mPagerID = bundle.getInt("MOCK_EXAMS_PAGERID");
        }
        mPresenter = new TGMockQuestionsPresenter(this);

        // 试题适配器
        mBaseAdapter = new MockQuestionsPagerAdapter(mContext, null, R.layout.question_layout);
        mBaseAdapter.setPagerId(String.valueOf(mPagerID));
        // Keeps one page on each side alive, so at most three question pages exist at a time.
        vp_mockQuestions_content.setOffscreenPageLimit(1);
        vp_mockQuestions_content.setAdapter(mBaseAdapter);
        vp_mockQuestions_content.setOnPageChangeListener(mOnPageChangeListener);

    }

    @Override
    protected void refreshData() {
        if (null == mQuestions) {
            mPresenter.getMockQuestionsData(mPagerID);
        }

    }

    private void updateTime(String remainingtime) {
        // Enters the waiting phase: preOrBack blocks the buttons, and the interval below counts up
        // until the wait ends.
        preOrBack = true;

        totalTime = TimeUtils.getMillons(remainingtime);
        // The label shows a fixed 7,200,000 ms (2 hours) rather than the wait length, and the
        // interval below never updates it.
        String s = TimeUtils.formatChange(2 * 60 * 60 * 1000);
        tv_total_time.setText(s);
        mTimeSubscribe = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        currentTime += 1000;

                        // For example, a wait of 30000 ms gives 30 ticks; on the 30th, currentTime
                        // is 30000, is reset to 0, and startExams switches to the countdown.
                        if (currentTime == totalTime) {
                            currentTime = 0;

                            startExams();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error ends the interval, so only the counter is reset and startExams
                        // is never reached.
                        currentTime = 0;
                    }
                });

    }

    private void updateTimeback(String remainingtime) {
        totalTime = TimeUtils.getMillons(remainingtime);
        // Counts down from totalTime ms with a 1000 ms tick; mMc is kept so that relase can cancel
        // it.
        mMc = new MyCount(totalTime, 1000);
        mMc.start();

    }

    private void showTimeWaring() {

        // A new dialog is built on each call; the field holds only the latest one so that
        // showSendAnswerDialog can dismiss it at timeout.
        mCustomDialogWaring = new CustomDialog.Builder(mContext, 1)
                .setBody(mContext.getResources().getString(R.string.mock_time_waring))
                .setOKText(mContext.getResources().getString(R.string.confime))
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .creatDialog();
        mCustomDialogWaring.show();

    }

    class MyCount extends CountDownTimer {

        /**
         * param millisInFuture 总时间 毫秒
         * param countDownInterval 间隔 毫秒
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) { //timeout runing

            // Either label may be null by the time a tick arrives; in that case the tick is
            // skipped, including the warning and the totalTime update.
            if (tv_total_time == null || tv_mock_total_time == null) return;
            tv_total_time.setText(TimeUtils.formatChange(millisUntilFinished));
            tv_mock_total_time.setText(TimeUtils.formatChange(millisUntilFinished));
            // TimeUtils.getMinToMillion compares the remaining ms with 600,000 (10 minutes); when
            // it returns true the warning dialog is shown.
            if (TimeUtils.getMinToMillion(millisUntilFinished, 10 * 60 * 1000)) {
                showTimeWaring();
            }
            // Storing the remaining ms here is what lets saveRecord work out time used at any
            // moment during the exam.
            totalTime = millisUntilFinished;
            DebugUtil.d("秒数", "====================" + millisUntilFinished);
        }

        @Override
        public void onFinish() {//timeout end.
            // At the end both labels show zero and the answers are submitted without asking,
            // through showSendAnswerDialog.
            totalTime = 0;
            tv_total_time.setText(TimeUtils.formatChange(totalTime));
            tv_mock_total_time.setText(TimeUtils.formatChange(totalTime));
            showSendAnswerDialog();

        }
    }


    private void startExams() {
        preOrBack = false;
        // Called from inside the interval's own callback; unsubscribing stops further waiting
        // ticks before the countdown starts.
        mTimeSubscribe.unsubscribe();
        TGPreferences.setBooleanValue("cannot_test", false);
        // Unlike showMockQuestionsData, this passes mRemainingtime without taking its absolute
        // value.
        updateTimeback(String.valueOf(mRemainingtime));
        new CustomDialog.Builder(mContext, 1)
                .setBody(mContext.getResources().getString(R.string.mock_start_exams))
                .setOKText(mContext.getResources().getString(R.string.confime))
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // Jumps to the DefineNO of the first stored answer; an empty answer list
                        // would throw here.
                        String defineNo = QuestionsManager.getSingleton().getAllData().get(0).getDefineNO();
                        jumpPager(defineNo);

                    }
                })
                .creatDialog().show();
    }


    private void showSendAnswerDialog() {
        // Despite its name, no dialog opens: the 10-minute warning is dismissed if showing, a
        // toast appears and the answers go straight to saveRecord.
        if (mCustomDialogWaring != null && mCustomDialogWaring.isShowing()) {
            mCustomDialogWaring.dismiss();
        }
        ToastUtil.showShortoastBottom(mContext, mContext.getResources().getString(R.string.send_mock_answer));

        saveRecord();

    }

    @OnClick({R.id.btn_datika_back, R.id.btn_mock_desdatika_back, R.id.iv_datika
            , R.id.iv_more, R.id.iv_tuya, R.id.tv_mock_tijiao})
    public void onClick(View view) {

        // During the waiting phase every button but back only shows a toast; this check runs
        // before the switch, so none of the cases below run.
        if (preOrBack && view.getId() != R.id.btn_datika_back) {
            ToastUtil.showShortToastCenter(mContext, getResources().getString(R.string.cannot_test));
            return;
        }


        switch (view.getId()) {
            case R.id.btn_datika_back:
                // Back first closes the top popup if it is open. Otherwise it leaves directly
                // while waiting, and asks for confirmation during the exam.
                if (mPopu != null && mPopu.isShowing()) {
                    mPopu.dismiss();
                } else {

                    if (preOrBack) {
                        finish();
                    } else {
                        showHintDialog();
                    }
                }
                break;

            case R.id.btn_mock_desdatika_back:
                hiddeAnswerCard();

                break;
            case R.id.iv_datika:
                if (mPopu != null && mPopu.isShowing()) {
                    mPopu.dismiss();
                }

                showAnswerCard();
                break;
            case R.id.iv_tuya:
                if (mPopu != null && mPopu.isShowing()) {
                    mPopu.dismiss();
                }

                View inflate = getLayoutInflater().inflate(R.layout.layout_draft_paper, null);
                TuYaPopupWindow popupWindow = new TuYaPopupWindow(this);
                popupWindow.initPopupWindow(inflate);
                // The draft popup is anchored to the first child of the window's content view,
                // that is, the root of this activity's layout.
                popupWindow.showAtBottom(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), null);

                break;

            case R.id.iv_more:
                if (mPopu != null && mPopu.isShowing()) {
                    mPopu.dismiss();
                } else {
                    initPopu(ll_mokao_top);
                }

                break;

            case R.id.tv_mock_tijiao:
                saveRecord();

                break;
        }
    }

    /**
     * 保存答题记录
     */
    private void saveRecord() {

        // Offline, nothing is sent and the method returns; this also applies to the automatic
        // submit at timeout.
        if (!TGCommonUtils.isNetworkConnected(mContext)) {
            ToastUtil.showShortToastCenter(mContext, "当前无网络，请检查网络状况");
            return;
        }
        List<UserAnswer.LstTExamSubjectsBean> allData = QuestionsManager.getSingleton().getAllData();
        // Clamps totalTime at 0 so that the time used never exceeds the full exam length.
        if (totalTime <= 0) {
            totalTime = 0;
        }
        // Time used in seconds. With mRemainingtime 7200 and totalTime 5,400,000 ms left,
        // (7,200,000 - 5,400,000) / 1000 = 1800.
        mTimeOfUse = (mRemainingtime * 1000 - totalTime) / 1000;
        mPresenter.sendMockQuestionResult(mPagerID, mStartTime, mEndTime, mCreateTime, mTimeOfUse, allData);
    }

    private void showHintDialog() {
        // Set before the dialog opens and cleared only by cancel; while it is true,
        // showMockQuestionResult finishes without opening the report.
        mIsBackToSave = true;
        mHintDialog = new CustomDialog.Builder(mContext, 2)
                .setBody(mContext.getResources().getString(R.string.cannot_back))
                .setOKText(mContext.getResources().getString(R.string.confime))
                .setCancleText(mContext.getResources().getString(R.string.cancle))
                .setCancleOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mIsBackToSave = false;
                    }
                })
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Confirming leaves the exam without calling saveRecord.
                        finish();
                    }
                })
                .creatDialog();
        mHintDialog.show();

    }

    /**
     * The four-argument showAsDropDown used on later openings was added in API 19; the annotation
     * suppresses that lint check.
     */
    @SuppressLint("NewApi")
    private void initPopu(View mShaiXuan) {
        if (isDestroyed()) return;
        // The popup is built only on the first call; later calls show the same instance again, so
        // the view fields found below are set once and reused.
        if (mPopu == null) {
            View popu_title = LayoutInflater.from(this).inflate(R.layout.layout_title_popuwindow, null);

            int[] location = new int[2];
            mShaiXuan.getLocationOnScreen(location);
            int decorHeight = DensityUtil.getScreenHeight(mContext);
            int inc_top_height = mShaiXuan.getBottom() - mShaiXuan.getTop();
            // The height fills the space from the anchor's bottom edge to the screen bottom. For
            // example, with a 1920 px screen, the anchor at y 72 and 120 px tall, the height is
            // 1920 - 72 - 120 = 1728.
            mPopu = new PopupWindow(LinearLayout.LayoutParams.MATCH_PARENT, decorHeight - location[1] - inc_top_height);
            mPopu.setContentView(popu_title);
            mPopu.setFocusable(true);
            mPopu.setOutsideTouchable(true);
            mPopu.showAsDropDown(mShaiXuan);

            mPopuIv_collect = popu_title.findViewById(R.id.iv_popu_shoucang);
            mTv_correct_collect = popu_title.findViewById(R.id.tv_correct_collect);
            mLl_collect = popu_title.findViewById(R.id.ll_collect);
            mLl_error_correction = popu_title.findViewById(R.id.ll_error_correction);
            ll_share = popu_title.findViewById(R.id.ll_share);
            // Tapping anywhere on the popup's own content, outside the rows with listeners,
            // dismisses it.
            popu_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopu.dismiss();
                }
            });

        } else {
            mPopu.showAsDropDown(mShaiXuan, 0, 0, Gravity.END);
        }
        // Runs on every opening, so the icon and label match the current page before the listeners
        // below are set again, replacing those from the last opening.
        initShoucang();
        mLl_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX lstTExamSubjectsBeanX = mQuestions.get(currentItem);
                mSbjId = lstTExamSubjectsBeanX.getSbjId();

                // The state flips at once. Adding updates the icon and calls the presenter
                // immediately; removing asks for confirmation first. Both paths call the same
                // presenter method, and showAddCollect later caches the new state.
                switch (mIsCollect) {
                    case 0:
                        mIsCollect = 1;
                        mPopuIv_collect.setImageResource(R.drawable.pu_soucang_press);
                        mPresenter.addMockCollection(String.valueOf(mPagerID), String.valueOf(mSbjId));
                        break;
                    case 1:
                        mIsCollect = 0;
                        cancleCollectDialog();
                        break;
                }

                mPopu.dismiss();
            }
        });
        mLl_error_correction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX lstTExamSubjectsBeanX1 = mQuestions.get(currentItem);
                mSbjId = lstTExamSubjectsBeanX1.getSbjId();
                //纠错
                int sbjType1 = lstTExamSubjectsBeanX1.getSbjType();

                mPopu.dismiss();

                // CorrectActivity receives the subject id and type as strings; for the
                // SUBJECT_INDEFINITE type this is the parent's id, not a child's.
                Intent intent = new Intent(mContext, CorrectActivity.class);
                intent.putExtra("SubjectID", String.valueOf(mSbjId));
                intent.putExtra("SubjectType", String.valueOf(sbjType1));
                startActivity(intent);

            }
        });
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //分享App
                new UMShare(MockExamsQuestionsActivity.this).share("https://download.example/app/appdown/",
                        mContext.getString(R.string.app_name), mContext.getString(R.string.title_share));

            }
        });
    }

    private void cancleCollectDialog() {

        new CustomDialog.Builder(mContext, 2)
                .setBody(mContext.getResources().getString(R.string.cancleCollect))
                .setOKText(mContext.getResources().getString(R.string.confime))
                .setCancleText(mContext.getResources().getString(R.string.cancle))
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog can be confirmed after the activity is gone; the guard keeps
                        // it from touching the popup icon or the presenter then.
                        if (isDestroyed()) return;
                        mPopuIv_collect.setImageResource(R.drawable.pu_soucang_normal);
                        // Uses mSbjId as set by the popup click that opened this dialog.
                        mPresenter.addMockCollection(String.valueOf(mPagerID), String.valueOf(mSbjId));

                        dialog.dismiss();
                    }
                })
                .setCancleOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                }).creatDialog().show();
    }

    /**
     * The question's own IsCollect. A missing or negative isCollect counts as not collected. A
     * non-numeric string makes parseInt throw.
     */
    private int questionCollect(int position) {
        String isCollect = mQuestions.get(position).getIsCollect();
        if (isCollect == null) {
            return 0;
        }
        return Math.max(0, Integer.parseInt(isCollect));
    }

    private void initShoucang() {
        if (isDestroyed()) return;
        // Collect state set during this session is cached per page index and overrides mIsCollect.
        // A page with no cached entry reads the question's own IsCollect. Only showAddCollect writes
        // entries, always "0" or "1".
        String value = (String) mCollectSpa.get(currentItem);
        // A cached value always wins over the question's own flag, so a toggle made earlier in
        // this session survives paging away and back.
        if (value != null) {
            int temp = Integer.parseInt(value);
            if (temp != mIsCollect) {
                mIsCollect = temp;
            }
        } else {
            mIsCollect = questionCollect(currentItem);
        }

        // A value above 1 from questionCollect matches neither case, and the icon and label stay
        // as they were.
        switch (mIsCollect) {
            case 0:
                mPopuIv_collect.setImageResource(R.drawable.pu_soucang_normal);
                mTv_correct_collect.setText("收藏");
                break;
            case 1:
                mPopuIv_collect.setImageResource(R.drawable.pu_soucang_press);
                mTv_correct_collect.setText("已收藏");
                break;
        }
    }

    /**
     * 显示答题卡
     */
    private void showAnswerCard() {
        // Can be reached from events and pager callbacks after the activity is destroyed, so it
        // stops here in that case.
        if (isDestroyed()) return;
        List<UserAnswer.LstTExamSubjectsBean> allData = QuestionsManager.getSingleton().getAllData();
        mIsDaTiKa = true;
        tv_mock_datika_title.setText(mContext.getString(R.string.datika));
        layoutDatika.setVisibility(View.VISIBLE);
        layoutDatika.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.show_datika_anim));

        // The description counts unanswered questions, so it is recomputed on every opening, even
        // when the grid is reused.
        showNoAnswerNum(tv_mock_datika_des, allData);
        if (null != mMLoadMoreWrapper) {
            mMLoadMoreWrapper.notifyDataSetChanged();
        } else {
            // Five cells per row; each cell shows a question's DefineNO and is styled as answered
            // when its ReplyAnswer is not empty.
            rlc_mock_datika.setLayoutManager(new GridLayoutManager(mContext, 5));
            // The grid keeps the allData list from the first call; later openings only call
            // notifyDataSetChanged on the wrapper.
            CommonAdapter<UserAnswer.LstTExamSubjectsBean> adapter = new CommonAdapter(mContext, R.layout.datika_item, allData) {
                @Override
                protected void convert(ViewHolder holder, Object o, int position) {
                    TextView tv_datika_option = holder.getView(R.id.tv_datika_option);
                    tv_datika_option.setText(allData.get(position).getDefineNO());
                    if (TextUtils.isEmpty(allData.get(position).getReplyAnswer())) {
                        tv_datika_option.setTextColor(getResources().getColor(R.color.color_666666));
                        tv_datika_option.setBackgroundResource(R.drawable.bg_option_shape);
                    } else {
                        tv_datika_option.setTextColor(getResources().getColor(R.color.color_white));
                        tv_datika_option.setBackgroundResource(R.drawable.datika_round_shape);
                    }
                }
            };
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Jumps to the tapped question, closes the card, and sets the title from the
                    // question now at currentItem.
                    String defineNo = allData.get(position).getDefineNO();
                    jumpPager(defineNo);
                    hiddeAnswerCard();
                    showTitle(mQuestions.get(currentItem).getSpecialName());
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            mMLoadMoreWrapper = new LoadMoreWrapper(adapter);
            rlc_mock_datika.setAdapter(mMLoadMoreWrapper);
        }
    }

    private void jumpPager(String defineNo) {
        // mId is read from the page shown before the jump, so the start time written below goes to
        // the answer being left, not to the target.
        TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX lstTExamSubjectsBeanX = mQuestions.get(currentItem);

        int sbjType = lstTExamSubjectsBeanX.getSbjType();
        if (Constants.SUBJECT_INDEFINITE == sbjType) {
            List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> lstTExamSubjects = lstTExamSubjectsBeanX.getLstTExamSubjects();
            mId = lstTExamSubjects.get(0).getSbjId();
        } else {
            mId = lstTExamSubjectsBeanX.getSbjId();
        }

        // DefineNO is one-based: "12" becomes index 11. A non-numeric value makes parseInt throw.
        currentItem = Integer.parseInt(defineNo) - 1;
        vp_mockQuestions_content.setCurrentItem(currentItem);
        // Fetches the manager's current time, sets it as the answer's start time and writes the
        // answer back with upData.
        int initStartTime = QuestionsManager.getSingleton().getTime();
        UserAnswer.LstTExamSubjectsBean answer = QuestionsManager.getSingleton().getAnswer(mId);
        answer.setStartTime(initStartTime);
        QuestionsManager.getSingleton().upData(answer);
    }

    private void showNoAnswerNum(TextView tv, List<UserAnswer.LstTExamSubjectsBean> allData) {
        int num = 0;
        for (UserAnswer.LstTExamSubjectsBean userAnswer : allData) {
            String replyAnswer = userAnswer.getReplyAnswer();
            // Null and empty replies both count as unanswered.
            if (TextUtils.isEmpty(replyAnswer)) {
                num++;
            }
        }
        if (num > 0) {
            tv.setText("你还有" + num + "道题没有完成，确定交卷么");
        } else {
            tv.setText("你已完成所有考题，确定交卷么");
        }
    }

    /**
     * 隐藏答题卡
     */
    private void hiddeAnswerCard() {
        mIsDaTiKa = false;
        // Visibility is set to GONE before the hide animation is attached.
        layoutDatika.setVisibility(View.GONE);
        layoutDatika.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.hide_datika_anim));

    }

    @Override
    public void onBackPressed() {
        // Back is handled in priority order: the popup, then the answer card, then leaving
        // directly while waiting or after confirmation during the exam.
        if (mPopu != null && mPopu.isShowing()) {
            mPopu.dismiss();
        } else if (mIsDaTiKa) {
            hiddeAnswerCard();
        } else {
            if (preOrBack) {
                finish();
            } else {
                showHintDialog();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        relase();
    }

    private void relase() {
        // Stops the delayed page switch, the adapter's own timer, the waiting interval and the
        // countdown, so none of them reach views after destroy.
        if (mFanyeSub != null) {
            mFanyeSub.unsubscribe();
        }

        Subscription subFanYeScribe = ((MockQuestionsPagerAdapter) mBaseAdapter).getSubFanYeScribe();
        if (null != subFanYeScribe) {
            subFanYeScribe.unsubscribe();
        }

        if (mTimeSubscribe != null && !mTimeSubscribe.isUnsubscribed()) {
            mTimeSubscribe.unsubscribe();
            mTimeSubscribe = null;
        }

        if (null != mMc) {
            mMc.cancel();
        }
        // Clears the waiting flag that onEvent and the pager listener read.
        TGPreferences.setBooleanValue("cannot_test", false);
        Glide.get(this).clearMemory();

        // Both this activity and the adapter are unregistered from EventBus.
        EventBus.getDefault().unregister(this);

        ((MockQuestionsPagerAdapter) mBaseAdapter).unRegisterEventBus();
    }


    /**
     * 显示基本的加载进度
     */
    @Override
    public void showProgress() {
        mProgress.show(mContext, "正在加载...", false, null);
    }

    /**
     * 隐藏基本的加载进度
     */
    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    /**
     * 显示获取到的模拟考试试卷数据
     */
    @Override
    public void showMockQuestionsData(TiKuKaoShiBean bean) {

        // Only the first container is used; an empty container list throws here.
        List<TiKuKaoShiBean.ListContainerBean> listContainer = bean.getListContainer();
        mMListContainerBean = listContainer.get(0);
        mAllowTest = mMListContainerBean.getAllowTest();
        mSecond = mMListContainerBean.getSecond();
        mRemainingtime = mMListContainerBean.getRemainingtime();
        mStartTime = mMListContainerBean.getStartTime();
        mEndTime = mMListContainerBean.getEndTime();
        mCreateTime = mMListContainerBean.getCreateTime();

        mQuestions = mMListContainerBean.getLstTExamSubjects();
        // The questions are stored in QuestionsManager on an io thread. The result is ignored, and
        // only onNext is sent, so the main-thread step runs once after storing.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean isSuccess = QuestionsManager.getSingleton().addQuestionsAnswers(String.valueOf(mPagerID), mQuestions);
                subscriber.onNext(isSuccess);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean success) {
                        // A null bound view is taken as a sign that the screen is gone, so the
                        // rest is skipped.
                        if (null == mTvCurrentNum) return;
                        mTvCurrentNum.setText(String.valueOf(1));
                        mTvTotalNum.setText("/" + String.valueOf(mQuestions.size()));
                        mBaseAdapter.setList(mQuestions);
                        String fnanum = QuestionsManager.getSingleton().getFnanum();
                        // A non-empty value from getFnanum jumps to that question; otherwise the
                        // answer card opens first.
                        if (!TextUtils.isEmpty(fnanum)) {
                            jumpPager(fnanum);
                        } else {
                            showAnswerCard();
                        }
                        // currentItem is either the jump target or still 0 here.
                        showTitle(mQuestions.get(currentItem).getSpecialName());
                        if (mAllowTest == 0) {
                            TGPreferences.setBooleanValue("cannot_test", true);
                            // The cast drops the fraction: an mSecond of -90.7 gives 90.
                            int abs = (int) Math.abs(mSecond);
                            updateTime(String.valueOf(abs));
                        } else {
                            TGPreferences.setBooleanValue("cannot_test", false);
                            int abs = Math.abs(mRemainingtime);
                            updateTimeback(String.valueOf(abs));
                        }

                    }
                });


    }

    /**
     * Sets the section name and shows the title bar; a null view means the screen is gone, and
     * nothing is done.
     */
    public void showTitle(String specialName) {
        if (tv_special_titile == null) return;
        tv_special_titile.setText(specialName);
        kaoshi_title.setVisibility(View.VISIBLE);

    }


    /**
     * Viewpager滑动监听
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        // preID is the subject id of the page when a drag or settle began; position is the left
        // page index last given by onPageScrolled.
        int preID;
        int position;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            this.position = position;
        }

        @Override
        public void onPageSelected(int position) {
            // The collect flag is reset from the question itself here; the session cache is read
            // only when the popup next opens.
            currentItem = position;

            mIsCollect = questionCollect(currentItem);

            mTvCurrentNum.setText(String.valueOf(position + 1));
            mTvTotalNum.setText("/" + String.valueOf(mQuestions.size()));

            showTitle(mQuestions.get(position).getSpecialName());


            TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX lstTExamSubjectsBeanX = mQuestions.get(currentItem);
            int sbjType = lstTExamSubjectsBeanX.getSbjType();
            int startTime = QuestionsManager.getSingleton().getTime();

            // Same id rule as jumpPager: SUBJECT_INDEFINITE questions key their answer by the
            // first child's id. Here the start time goes to the newly selected question.
            if (Constants.SUBJECT_INDEFINITE == sbjType) {
                List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> lstTExamSubjects = lstTExamSubjectsBeanX.getLstTExamSubjects();
                TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean lstTExamSubjectsBean = lstTExamSubjects.get(0);
                mId = lstTExamSubjectsBean.getSbjId();
            } else {
                mId = lstTExamSubjectsBeanX.getSbjId();
            }

            UserAnswer.LstTExamSubjectsBean answer = QuestionsManager.getSingleton().getAnswer(mId);
            answer.setStartTime(startTime);
            QuestionsManager.getSingleton().upData(answer);

        }

        @Override
        public void onPageScrollStateChanged(int state) {

            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:

                    int sbjId1 = mQuestions.get(position).getSbjId();
                    mCurrentType = mQuestions.get(position).getSbjType();

                    // With a single question and a rightward swipe the card stays closed; in every
                    // other case the next check applies.
                    if (!mIsRignt || mQuestions.size() != 1) {
                        // An idle pager on the last page, whose subject id is the same as when the
                        // drag began, means the swipe tried to go past the end, so the answer card
                        // opens unless the wait is still running.
                        if (currentItem == mQuestions.size() - 1 && preID == sbjId1) {
                            if (!TGPreferences.getBooleangerValue("cannot_test")) {
                                showAnswerCard();
                            }
                            mIsRignt = false;
                        }
                    }

                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    preID = mQuestions.get(position).getSbjId();
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:

                    preID = mQuestions.get(position).getSbjId();
                    break;
            }


        }


    };


    /**
     * 添加收藏
     */
    @Override
    public void showAddCollect() {
        switch (mIsCollect) {
            case 0:
                ToastUtil.showShortToastCenter(mContext, "取消收藏");
                break;
            case 1:
                ToastUtil.showShortToastCenter(mContext, "收藏成功");
                break;
        }
        // The cache key is currentItem when the presenter answers, and the value written is the
        // already flipped mIsCollect.
        mCollectSpa.put(currentItem, String.valueOf(mIsCollect));
    }

    /**
     * 获取答卷结果并提示
     */
    @Override
    public void showMockQuestionResult(String result) {
        // Only the result "001" leads anywhere; any other value leaves the screen as it is.
        if ("001".equals(result)) {
            Intent intent = new Intent(mContext, MockTestReportActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("MOCK_EXAMS_PAGERID", mPagerID);
            intent.putExtras(bundle);

            // After the back-confirm dialog has set mIsBackToSave, the screen closes without
            // opening the report.
            if (mIsBackToSave) {
                finish();
            } else {
                startActivity(intent);
                finish();
            }

        }
    }

    /**
     * 显示需要重新登陆的提示
     */
    @Override
    public void showExit(String result) {
        mLoadingStatePage.showExitLoginLayoutWithFinsh(result);
    }

    /**
     * 显示错误提示
     */
    @Override
    public void showError() {
        // Hides the progress and shows a network toast.
        hideProgress();
        ToastUtil.showShortoastBottom(mContext, "亲，请检查网络");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // super runs first so the pager and other children get every event; the method then
        // returns false whatever super returned.
        super.dispatchTouchEvent(ev);

        switch (ev.getAction()){

            case MotionEvent.ACTION_DOWN:
                x1 = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                x2 = ev.getX();

                // A positive difference means the finger moved right since ACTION_DOWN; 0 or less
                // counts as not right.
                if (x2 - x1 > 0) {

                    mIsRignt =true;
                } else{
                    mIsRignt =false;
                }
                break;
        }
        return false;
    }
}
