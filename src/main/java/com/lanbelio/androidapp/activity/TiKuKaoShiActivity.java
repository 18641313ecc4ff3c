/*
 * Runs a timed question session. It reads an entry tag and ids from the Intent, asks
 * TGTiKuKaoShiPresenter for questions by tag and state, and gets the results back through the view
 * callbacks such as showList and showRecordInfo. Questions from the first container are copied
 * into the QuestionsManager singleton on an io thread and then paged in a ViewPager. Page changes
 * stamp start times on the stored answers, and the question grid reads the same store to mark
 * which numbers are answered. A one-second Rx interval grows millSeconds, which saveRecord sends
 * in seconds with all stored answers, either as a save (status 0) or as a submission (status 1).
 */
package com.lanbelio.androidapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.lanbelio.androidapp.adapter.questionadapter.KaoShiViewPagerAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.base.BaseTiKuPagerAdapter;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.been.UserAnswer;
import com.lanbelio.androidapp.contract.TGTiKuKaoShiContract;
import com.lanbelio.androidapp.customView.CustomDialog;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.customView.TuYaPopupWindow;
import com.lanbelio.androidapp.event.ChangePagerEvent;
import com.lanbelio.androidapp.presenter.TGTiKuKaoShiPresenter;
import com.lanbelio.androidapp.utils.Constants;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.DensityUtil;
import com.lanbelio.androidapp.utils.QuestionsManager;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.TGPreferences;
import com.lanbelio.androidapp.utils.TimeUtils;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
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
 * Acts as the view side of TGTiKuKaoShiContract: the presenter built in initView calls back into
 * showProgress, hideProgress, showList, showRecordInfo, exitLogin, showErrorMessage, closePage,
 * showAddCollect and showBlankView, and most of the screen's state changes start from those
 * callbacks or from taps.
 */
public class TiKuKaoShiActivity extends BaseActivity implements TGTiKuKaoShiContract.ITiKuKaoShiView {
    private static final String TAG = TiKuKaoShiActivity.class.getSimpleName();
    @BindView(R.id.btn_datika_back)
    ImageView mBtnBack;
    @BindView(R.id.vp_tikukaoshi_content)
    ViewPager mVpTikukaoshiContent;
    @BindView(R.id.tv_datika_des)
    TextView tv_datika_des;
    @BindView(R.id.tv_datika_title)
    TextView mTvTitle;
    @BindView(R.id.bottom_line)
    View mBottomLine;

    private Context mContext;
    /**
     * Zero-based index into mQuestions, shared by the pager listener, jumpPager, the popup
     * handlers and the ChangePagerEvent handler; the local collect overrides in mCollectSpa are
     * keyed by it.
     */
    private int currentItem = 0;
    private long millSeconds = 0;//elapsed exam time in milliseconds
    private int status = 0;//1 when the paper is submitted, 0 when only saved
    private boolean mIsRignt = false;//whether the last swipe went to the right
    /**
     * True while the layoutDatika grid is shown; refreshData re-shows the grid instead of loading,
     * and back handling combines it with close to decide whether back only hides the grid.
     */
    private boolean mIsDaTiKa = false;
    private boolean close = false;//whether the back button of the answer card closes it
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;
    @BindView(R.id.rlc_datika)
    RecyclerView rlc_datika;
    @BindView(R.id.layout_datika)
    RelativeLayout layoutDatika;
    @BindView(R.id.iv_datika)
    ImageView iv_datika;
    @BindView(R.id.iv_tuya)
    ImageView iv_tuya;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    //pop
    private LinearLayout mLl_collect;
    private TextView mTv_correct_collect;
    private ImageView mPopuIv_collect;
    private LinearLayout mLl_error_correction;
    private LinearLayout ll_share;
    /**
     * Built once on the first initPopu call and reused afterwards; every toolbar click and back
     * press dismisses it first when it is showing.
     */
    private PopupWindow mPopu;
    private LoadingStatePage mLoadingStatePage;
    private TGCustomProgress mMProgress;
    private TGTiKuKaoShiPresenter mTiKuKaoShiPresenter;
    /**
     * Assigned a KaoShiViewPagerAdapter in initView, which is why release can cast it to reach
     * that adapter's subscription and EventBus methods.
     */
    private BaseTiKuPagerAdapter<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> baseAdapter;
    /**
     * Stays null until showList accepts a non-empty paper; refreshData treats a non-null list as
     * already loaded and does not request again.
     */
    private List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> mQuestions;
    private TiKuKaoShiBean.ListContainerBean mListContainerBean;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.tv_current_num)
    TextView mTvCurrentNum;
    @BindView(R.id.tv_special_titile)
    TextView tv_special_titile;
    @BindView(R.id.kaoshi_title)
    RelativeLayout kaoshi_title;
    private String mUserID;
    private String mTotalTime;
    private String mTotalUseTime;
    /**
     * Subject id used as the key into QuestionsManager's stored answers; for composite question
     * types it is the first sub-question's id, not the parent's.
     */
    private int mId;
    private int mSbjId;
    private int mSbType;
    private int mCurrentType;
    /**
     * Taken from the container's ReportID in showList and passed unchanged on every save or
     * submit.
     */
    private String mReportID;
    @BindView(R.id.ll_top)
    RelativeLayout ll_top;
    @OnClick({R.id.btn_datika_back, R.id.iv_more, R.id.iv_datika, R.id.iv_tuya, R.id.tv_tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_datika_back:
                // Without login, or before any container arrived, back just closes the screen;
                // otherwise it first closes the popup, then the grid if it was opened with close
                // set, and only then asks about saving. onBackPressed keeps the same order.
                if (!TGConfig.getIsLogin() ||mListContainer.size() == 0) {
                    finish();
                }else {
                    if (mPopu != null && mPopu.isShowing()) {
                        mPopu.dismiss();
                        return;
                    }
                    if (mIsDaTiKa && close) {
                        hiddeAnswerCard();
                        return;
                    }
                    showSaveDialog();
                }


                break;
            case R.id.tv_tijiao:
                // saveRecord sets the flag that makes showRecordInfo open the report screen; a
                // plain save only finishes.
                status = 1;
                saveRecord(status);
                break;
            case R.id.iv_datika:
               // Setting close before toDaTiKa makes the grid show the close_datika icon, and the
               // next back press hides the grid instead of leaving the screen.
               if (mPopu != null && mPopu.isShowing()) {
                    mPopu.dismiss();
               }
                close = true;
                toDaTiKa(close);
                break;
            case R.id.iv_more:
                if (mPopu != null && mPopu.isShowing()) {
                    mPopu.dismiss();
                    return;
                }
                // The popup is anchored under the ll_top bar, and initPopu sizes it from that
                // bar's position.
                initPopu(ll_top);
                break;
            case R.id.iv_tuya:
                if (mPopu != null && mPopu.isShowing()) {
                    mPopu.dismiss();
                }
                // Inflated with a null parent and handed to a TuYaPopupWindow, which is shown at
                // the bottom of the first child of the content root.
                View view1 = getLayoutInflater().inflate(R.layout.layout_draft_paper,null);
                TuYaPopupWindow popupWindow = new TuYaPopupWindow(this);
                popupWindow.initPopupWindow(view1);
                popupWindow.showAtBottom(((ViewGroup)findViewById(android.R.id.content)).getChildAt(0), null);
                break;
        }
    }
    /**
     * Starts the elapsed-time display from a stored value so a continued paper resumes counting.
     * TimeUtils.getMillons turns TotalTime into the starting millSeconds. The interval first fires
     * after 1000 ms and then every 1000 ms on the main thread. The subscription is kept in
     * mTimeSubscribe so that release can stop it.
     */
    private void updateTime(String TotalTime) {
        millSeconds = TimeUtils.getMillons(TotalTime);
        tv_total_time.setText(TimeUtils.formatChange(millSeconds));
        mTimeSubscribe  = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Each tick adds exactly one second; for example, a start of 90000 ms
                        // becomes 93000 ms after three ticks, and a save at that point sends "93".
                        millSeconds += 1000;
                        tv_total_time.setText(TimeUtils.formatChange(millSeconds));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On a stream error the counter is reset to 0 and the interval ends, so
                        // the shown time stops changing.
                        DebugUtil.e(TAG, throwable.toString());
                        millSeconds = 0;
                    }
                });

    }
    private String mJumpTAG;
    private int mSpecialid;
    private int mSpecialLevel;
    private int mPagerId;
    private int mState;
    /**
     * Reads the launch extras: "tag" chooses the loader branch in refreshData, "operateStatus" is
     * compared with Constants.CONTINUE, and the paper, special id and level ints default to 0 when
     * missing. initView already starts loading through refreshData before this object registers on
     * EventBus.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_ku_kao_shi);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        mJumpTAG = getIntent().getStringExtra("tag");
        mUserID = TGConfig.getUserTableId();
        mPagerId = getIntent().getIntExtra("PaperID", 0);
        mState = getIntent().getIntExtra("operateStatus", 0);
        mSpecialLevel = getIntent().getIntExtra("SpecialLevel", 0);
        mSpecialid = getIntent().getIntExtra("specialID", 0);
        initView();
        // This registration is undone in release, which runs from onDestroy and also right away
        // when the paper is submitted.
        EventBus.getDefault().register(this);
    }
    private void initView() {
        mTiKuKaoShiPresenter = new TGTiKuKaoShiPresenter(this);
        // The load-state page retries through refreshData and sends the user to LoginActivity on
        // demand; it is added over fl_content so it can cover the question area while loading.
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                TiKuKaoShiActivity.this.refreshData();
            }

            @Override
            public void toLogin() {
                TiKuKaoShiActivity.this.readyGo(LoginActivity.class);
            }
        };
        fl_content.addView(mLoadingStatePage);
        mMProgress = new TGCustomProgress(mContext);
        // Created with a null list; showList later fills it through setList once the questions are
        // stored.
        baseAdapter = new KaoShiViewPagerAdapter(mContext, null,
                R.layout.question_layout);
        // Keeps one page on each side of the current question alive.
        mVpTikukaoshiContent.setOffscreenPageLimit(1);
        mVpTikukaoshiContent.setAdapter(baseAdapter);
        mVpTikukaoshiContent.addOnPageChangeListener(mOnPageChangeListener);
        // The first-run mask hides itself on the first touch and returns true, so that touch is
        // consumed and does not reach the pager underneath.
        iv_question_mask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                iv_question_mask.setVisibility(View.GONE);
                return true;
            }
        });
        refreshData();
    }
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.iv_question_mask)
    ImageView iv_question_mask;
    /**
     * Loads the questions for the current entry point, or shows the answer card again.
     */
    @Override
    protected void refreshData() {
        // The load-state page decides whether loading may go on; a false return stops the refresh
        // here.
        if (!mLoadingStatePage.show()) {
            return;
        }
        if (mIsDaTiKa) {
            showAnswerCard(false);
            return;
        }
        // Once questions have arrived, a refresh does nothing more, so a retry never reloads a
        // paper that is already shown.
        if (null != mQuestions) {
        } else {
            // The tag must be non-null, because switching on a null String throws
            // NullPointerException; a tag matching none of the three cases requests nothing.
            switch (mJumpTAG){
                case "moni_linian":
                    // CONTINUE asks for a saved paper with its answers; any other state asks for a
                    // fresh copy of the same paper id.
                    if (mState==Constants.CONTINUE){//continue an unfinished paper
                        mTiKuKaoShiPresenter.getContinueData(mPagerId);
                    }else {
                        mTiKuKaoShiPresenter.getTiKuKaoShiData(mPagerId);
                    }
                    break;
                case "special":
                    if (mState==Constants.CONTINUE){//continue an unfinished special exercise
                        mTiKuKaoShiPresenter.getContinueSpecialData(mSpecialid,mSpecialLevel);
                    }else{
                        mTiKuKaoShiPresenter.getSpecialData(mSpecialid, mSpecialLevel);
                    }
                    break;
                // This branch ignores mState and the ids and asks for a generated set of
                // questions.
                case "intelligenBrush":
                    mTiKuKaoShiPresenter.getBrushProblem();
                    break;
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timers and page subscriptions and unregisters from EventBus when the screen
        // goes away.
        release();
    }
    @Override
    public void showProgress() {
        // Showing a dialog on a finishing activity is avoided by this check; hideProgress has no
        // such check.
        if (!isFinishing()) {
            mMProgress.show(mContext, "\u6b63\u5728\u52a0\u8f7d...", true, null);
        }
    }
    @Override
    public void hideProgress() {
        mMProgress.hide();
    }
    private List<TiKuKaoShiBean.ListContainerBean> mListContainer = new ArrayList<>();
    private Subscription mTimeSubscribe;
    /**
     * Receives the paper, stores its questions in the local answer store and shows the first page.
     */
    @Override
    public void showList(TiKuKaoShiBean tiKuKaoShiBean) {
        // The whole bean is kept, but only its first container drives the screen.
        this.tiKuKaoShiBean = tiKuKaoShiBean;
        hideProgress();
        mListContainer = tiKuKaoShiBean.getListContainer();
        // A null container list becomes empty, so the size checks in the back handlers still work.
        if (null == mListContainer) {
            mListContainer = new ArrayList<>();
        }
        // A missing or empty container list or an empty first question list shows the blank
        // page, and nothing below runs.
        if (0 == mListContainer.size()||0 == mListContainer.get(0).getLstTExamSubjects().size()) {
            showBlankView();
            return;
        }
        // Only the first container is used; any further containers in the list are ignored.
        mListContainerBean = mListContainer.get(0);
        mQuestions = mListContainerBean.getLstTExamSubjects();
        tv_total_time.setVisibility(View.VISIBLE);
        iv_datika.setVisibility(View.VISIBLE);
        iv_tuya.setVisibility(View.VISIBLE);
        iv_more.setVisibility(View.VISIBLE);
        mPagerId = mListContainerBean.getPaperID();
        // A null use time becomes "0", so the timer starts from getMillons("0").
        mTotalUseTime = null == mListContainerBean.getTotalUseTime() ? "0" : mListContainerBean.getTotalUseTime();
        mReportID = String.valueOf(mListContainerBean.getReportID());
        // Copies the questions into the QuestionsManager store on an io thread; the main-thread
        // subscriber then fills the pager, because jumpPager and toDaTiKa both read that store and
        // must run after it is filled.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean b = QuestionsManager.getSingleton().addQuestionsAnswers(null, mQuestions);
                subscriber.onNext(b);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        mTvCurrentNum.setText(String.valueOf(1));
                        mTvTotalNum.setText("/"+ String.valueOf(mQuestions.size()));
                        baseAdapter.setList(mQuestions);
                        // A non-empty fnanum from the store jumps to that question number; with
                        // none, the grid opens with close set, so back only hides it.
                        String fnanum = QuestionsManager.getSingleton().getFnanum();
                        if (!TextUtils.isEmpty(fnanum)) {
                            jumpPager(fnanum);
                        } else {
                            close = true;
                            toDaTiKa(close);
                        }
                        // currentItem is either the index jumpPager chose or still 0, so the title
                        // matches the page now shown.
                        showTitle(mQuestions.get(currentItem).getSpecialName());
                        updateTime(mTotalUseTime);
                        // The first-run mask appears only when the "firstQuestion" flag is unset,
                        // and the flag is written at once so it is shown a single time.
                        if (!TGPreferences.getIsFirstMyClass("firstQuestion")) {
                            iv_question_mask.setVisibility(View.VISIBLE);
                            TGPreferences.putIsFirstMyClass("firstQuestion", true);
                        }
                    }
                });
    }
    //jumps to the question with the given 1-based number
    private void jumpPager(String fnanum) {
        // Converts a 1-based number to an index; for example, "5" selects index 4. A number above
        // the question count leaves the page and the stored times unchanged, and a non-numeric
        // string throws NumberFormatException.
        currentItem = Integer.parseInt(fnanum) - 1;
        if (currentItem <mQuestions.size()) {
            TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX lstTExamSubjectsBeanX = mQuestions.get(currentItem);
            int type = lstTExamSubjectsBeanX.getSbjType();
            // Composite types are stored under the id of their first sub-question, so that id is
            // the one looked up.
            if (Constants.SUBJECT_INDEFINITE == type || Constants.SUBJECT_CASE_ANALYSIS_CHOICE == type || Constants.SUBJECT_COMPREHENSIVE_ANALYSIS_CHOICE == type || Constants.SUBJECT_CASE_ANALYSIS_QUESTIONS == type) {//composite types use their first sub-question
                TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean lstTExamSubjectsBean = lstTExamSubjectsBeanX.getLstTExamSubjects().get(0);
                mId = lstTExamSubjectsBean.getSbjId();
            } else {
                mId = lstTExamSubjectsBeanX.getSbjId();
            }
            // Moving the pager fires onPageSelected when the page changes, and the start time is
            // then stamped again below with a fresh getTime value.
            mVpTikukaoshiContent.setCurrentItem(currentItem);
            int currentTime = QuestionsManager.getSingleton().getTime();
            UserAnswer.LstTExamSubjectsBean answer = QuestionsManager.getSingleton().getAnswer(mId);
            answer.setStartTime(currentTime);
            QuestionsManager.getSingleton().upData(answer);
        }
    }
    private LoadMoreWrapper mMLoadMoreWrapper;
    private TiKuKaoShiBean tiKuKaoShiBean;
    /**
     * Opens the grid, recomputes the unanswered count from the store, and builds the grid adapter
     * only once. Later calls only call notifyDataSetChanged, so the adapter and its click listener
     * keep using the list taken on the first call.
     */
    private void toDaTiKa(boolean isClose) {
        final List<UserAnswer.LstTExamSubjectsBean> allData = QuestionsManager.getSingleton().getAllData();
        showAnswerCard(isClose);
        showNoAnswerNum(tv_datika_des, allData);
        if (null != mMLoadMoreWrapper) {
            mMLoadMoreWrapper.notifyDataSetChanged();
        } else {
            // Shows five question numbers per row.
            rlc_datika.setLayoutManager(new GridLayoutManager(mContext, 5));
            CommonAdapter<UserAnswer.LstTExamSubjectsBean> commonAdapter = new CommonAdapter<UserAnswer.LstTExamSubjectsBean>(mContext, R.layout.datika_item, allData) {
                @Override
                protected void convert(ViewHolder holder, UserAnswer.LstTExamSubjectsBean userAnswer, int position) {
                    TextView textView = (TextView) holder.getView(R.id.tv_datika_option);
                    // Each cell shows the stored DefineNO, which is also the number that a tap
                    // passes to jumpPager.
                    textView.setText(allData.get(position).getDefineNO());
                    //answered questions are highlighted
                    String replyAnswer = allData.get(position).getReplyAnswer();
                    // An empty or null reply means unanswered and gets the plain option style; any
                    // reply gets the filled round style.
                    if (TextUtils.isEmpty(replyAnswer)) {
                        textView.setTextColor(getResources().getColor(R.color.color_666666));
                        textView.setBackgroundResource(R.drawable.bg_option_shape);
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.color_white));
                        textView.setBackgroundResource(R.drawable.datika_round_shape);
                    }
                }
            };
            commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // DefineNO is parsed by jumpPager as a 1-based number, so it must match the
                    // question's position in mQuestions.
                    String defineNO = allData.get(position).getDefineNO();
                    jumpPager(defineNO);
                    hiddeAnswerCard();
                    showTitle(mQuestions.get(currentItem).getSpecialName());
                }
                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            // A non-null mMLoadMoreWrapper is what marks the grid as already built for later
            // toDaTiKa calls.
            mMLoadMoreWrapper = new LoadMoreWrapper(commonAdapter);
            rlc_datika.setAdapter(mMLoadMoreWrapper);
        }
    }
    /**
     * Undoes showAnswerCard: it clears both flags so back handling leaves the grid state, restores
     * the ti_back icon and the toolbar icons, and shows the question content again.
     */
    private void hiddeAnswerCard() {
        mIsDaTiKa = false;
        close = false;
        mBtnBack.setImageResource(R.drawable.ti_back);
        mTvTitle.setVisibility(View.INVISIBLE);
        ll_content.setVisibility(View.VISIBLE);
        tv_total_time.setVisibility(View.VISIBLE);
        iv_datika.setVisibility(View.VISIBLE);
        iv_tuya.setVisibility(View.VISIBLE);
        iv_more.setVisibility(View.VISIBLE);
        layoutDatika.setVisibility(View.GONE);
        layoutDatika.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.hide_datika_anim));
    }
    /**
     * isClose picks the back icon: close_datika when the grid was opened from the toolbar or on a
     * first load with no saved position, ti_back when it was reached by finishing the questions or
     * by refreshData.
     */
    private void showAnswerCard(boolean isClose) {
        mIsDaTiKa = true;
        if (!isClose) {
            mBtnBack.setImageResource(R.drawable.ti_back);
        } else {
            mBtnBack.setImageResource(R.drawable.close_datika);
        }
        mTvTitle.setText(mContext.getString(R.string.datika));
        mTvTitle.setVisibility(View.VISIBLE);
        tv_total_time.setVisibility(View.INVISIBLE);
        iv_datika.setVisibility(View.INVISIBLE);
        iv_tuya.setVisibility(View.INVISIBLE);
        iv_more.setVisibility(View.INVISIBLE);
        layoutDatika.setVisibility(View.VISIBLE);
        layoutDatika.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.show_datika_anim));
    }
    /**
     * Counts stored answers whose reply is null or empty and puts the count into the first
     * message; for example, 20 stored answers with 3 replied give 17. With none missing, the
     * second message is shown instead.
     */
    private void showNoAnswerNum(TextView textView, List<UserAnswer.LstTExamSubjectsBean> allData) {
        int count = 0;
        for (UserAnswer.LstTExamSubjectsBean listTExamSubjectsBean : allData) {
            String replyAnswer = listTExamSubjectsBean.getReplyAnswer();
            if (TextUtils.isEmpty(replyAnswer)) {
                count++;
            }
        }
        if (count > 0) {
            textView.setText("\u4f60\u8fd8\u6709" + count + "\u9053\u9898\u6ca1\u6709\u5b8c\u6210\uff0c\u786e\u5b9a\u4ea4\u5377\u4e48");
        } else {
            textView.setText("\u4f60\u5df2\u5b8c\u6210\u6240\u6709\u8003\u9898\uff0c\u786e\u5b9a\u4ea4\u5377\u4e48");
        }
    }
    public void showTitle(String text) {
        // The special name of the current question is shown in the title bar, and the bar is made
        // visible in case it was hidden.
        tv_special_titile.setText(text);
        kaoshi_title.setVisibility(View.VISIBLE);
    }
    //shows the "more" popup below the given view
    @SuppressLint("NewApi")
    private void initPopu(View view) {

        if (mPopu == null) {
            @SuppressLint("InflateParams") View popupView = LayoutInflater.from(this).inflate(R.layout.layout_title_popuwindow, null);
            int[] position = new int[2];
            view.getLocationOnScreen(position);
            int screenHeight = DensityUtil.getScreenHeight(mContext);
            int llHeight = view.getBottom() - view.getTop();
            mPopu = new PopupWindow(LinearLayout.LayoutParams.MATCH_PARENT, (screenHeight - position[1] - llHeight));
            mPopu.setContentView(popupView);
            mPopu.setFocusable(true);
            mPopu.setOutsideTouchable(true);
            mPopu.showAsDropDown(view);
            mPopuIv_collect = (ImageView) popupView.findViewById(R.id.iv_popu_shoucang);
            mTv_correct_collect = (TextView) popupView.findViewById(R.id.tv_correct_collect);
            mLl_collect = (LinearLayout) popupView.findViewById(R.id.ll_collect);
            mLl_error_correction = (LinearLayout) popupView.findViewById(R.id.ll_error_correction);
            ll_share = (LinearLayout)popupView.findViewById(R.id.ll_share);
            // A tap on the popup's background outside its items dismisses it.
            popupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopu.dismiss();
                }
            });
        } else {
            mPopu.showAsDropDown(view, 0, 0, Gravity.END);
        }
        // The collect icon and label are refreshed for the current question every time the popup
        // opens.
        initShoucang();
        //collect / uncollect
        mLl_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX lstTExamSubjectsBeanX = mQuestions.get(currentItem);
                mSbjId = lstTExamSubjectsBeanX.getSbjId();
                mSbType = lstTExamSubjectsBeanX.getSbjType();
                // Toggles between 0 and 1. Collecting calls addCollect at once, while
                // un-collecting asks for confirmation first. The same presenter call is used in
                // both directions, and showAddCollect picks its toast from the new mIsCollect.
                switch (mIsCollect) {
                    case 0:
                        mIsCollect = 1;
                        mPopuIv_collect.setImageResource(R.drawable.pu_soucang_press);
                        mTiKuKaoShiPresenter.addCollect(mPagerId, String.valueOf(mSbjId));
                        break;
                    case 1:
                        mIsCollect = 0;
                        cancleCollectDialog();
                        break;
                }
                mPopu.dismiss();
            }
        });
        //error correction
        mLl_error_correction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX lstTExamSubjectsBeanX = mQuestions.get(currentItem);
                mSbjId = lstTExamSubjectsBeanX.getSbjId();
                mSbType = lstTExamSubjectsBeanX.getSbjType();
                mPopu.dismiss();
                // The correction screen receives the subject id and type as strings.
                Intent intent = new Intent(mContext, CorrectActivity.class);
                intent.putExtra("SubjectID", String.valueOf(mSbjId));
                intent.putExtra("SubjectType", String.valueOf(mSbType));
                startActivity(intent);
            }
        });
        //share
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
    /**
     * The confirm button sends addCollect for the mSbjId chosen by the collect handler and resets
     * the icon; cancel only closes the dialog.
     */
    private void cancleCollectDialog() {
        new CustomDialog.Builder(mContext, 2)
                .setBody(mContext.getResources().getString(R.string.cancleCollect))
                .setOKText(mContext.getResources().getString(R.string.confime))
                .setCancleText(mContext.getResources().getString(R.string.cancle))
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPopuIv_collect.setImageResource(R.drawable.pu_soucang_normal);
                        mTiKuKaoShiPresenter.addCollect(mPagerId,String.valueOf(mSbjId));
                        dialog.dismiss();
                    }
                })
                .setCancleOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .creatDialog().show();

    }

    /**
     * Asks whether to save the progress when leaving a paper that has answers.
     */
    private void showSaveDialog() {
        // queryIsDone decides whether to ask. If it returns false, the screen leaves at once by
        // the same path as the dialog's "no save" button.
        if (QuestionsManager.getSingleton().queryIsDone()) {
            new CustomDialog.Builder(mContext, 2)
                    .setBody(mContext.getResources().getString(R.string.saverecord))
                    .setOKText(mContext.getResources().getString(R.string.save))
                    .setCancleText(mContext.getResources().getString(R.string.nosave))
                    .setOkOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A plain save uses status 0, so showRecordInfo finishes and posts
                            // "refresh_tag" instead of opening the report.
                            status = 0;
                            saveRecord(status);
                            dialog.dismiss();
                        }
                    })
                    .setCancleOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Papers from the special and intelligenBrush entries are deleted on
                            // the server when left unsaved; other papers just close.
                            if ("special".equals(mJumpTAG)||"intelligenBrush".equals(mJumpTAG)){
                                delSpecialPaper();
                            }else {
                                finish();
                            }

                        }
                    })
                    .creatDialog().show();
        } else {
            if ("special".equals(mJumpTAG)||"intelligenBrush".equals(mJumpTAG)){
                delSpecialPaper();
            }else {
                finish();
            }
        }
    }
    /**
     * Offline, the screen closes at once without deleting; online, it stays open while the
     * presenter's delete request runs.
     */
    private void delSpecialPaper() {
        if (!TGCommonUtils.isNetworkConnected(mContext)) {
            finish();
            return;
        }
        mTiKuKaoShiPresenter.delSpecialPaper(mPagerId);
    }
    private void saveRecord(int status) {
        // Offline, only a toast is shown and nothing is stopped, so the user can try the save or
        // submit again.
        if (!TGCommonUtils.isNetworkConnected(mContext)) {
            ToastUtil.showShortToastCenter(mContext, "\u5f53\u524d\u65e0\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u72b6\u51b5");
            return;
        }
        // On submit, the timer and subscriptions are stopped before saving, so the time sent is
        // the value at the moment of the tap.
        if (status == 1) {
            mIsTiJiaoClick = true;
            release();
        }
        // Integer division drops the part below one second; for example, 125500 ms is sent as
        // "125".
        mTotalTime = String.valueOf(millSeconds / 1000);//total time in seconds
        final List<UserAnswer.LstTExamSubjectsBean> allData = QuestionsManager.getSingleton().getAllData();

        // Special and intelligenBrush papers go to the special report call together with the level
        // and special id; all other tags send the user id instead.
        if(mJumpTAG.equals("special")||mJumpTAG.equals("intelligenBrush")){
            mTiKuKaoShiPresenter.AddSpecialExamPaperReport(mReportID, mPagerId, mTotalTime, status, allData,mSpecialLevel,mSpecialid);
        }else{
            mTiKuKaoShiPresenter.AddExamPaperReport(mReportID, mPagerId, mUserID, mTotalTime, status, allData);
        }

    }

    private boolean mIsTiJiaoClick = false;//whether the submit button was clicked

    @Override
    public void showRecordInfo(TiKuResult tiKuResult) {
        mIsDaTiKa = false;
        close = false;
        if (mIsTiJiaoClick) {
            mIsTiJiaoClick = false;
            String extData = tiKuResult.getExtData();
            Intent intent = new Intent(mContext,  TestReportActivity.class);
            intent.putExtra("reportID", extData);
            intent.putExtra("tag",mJumpTAG);
            startActivity(intent);
            finish();
        } else {
            finish();
            EventBus.getDefault().post("refresh_tag");
        }
    }

    @Override
    public void exitLogin(String msg) {
        // A session ending is handed to the load-state page, which shows its exit-login layout
        // with the message.
        mLoadingStatePage.showExitLoginLayoutWithFinsh(msg);
    }

    @Override
    public void showErrorMessage(String msg) {
        // Messages that arrive after the screen started finishing are dropped.
        if (!isFinishing()) {
            ToastUtil.showShortoastBottom(mContext, msg);
        }
    }
    @Override
    public void closePage() {
        finish();
    }
    /**
     * Collect state of the current question, kept at 0 or 1; it is reset from the question bean on
     * every page change and drives both the popup toggle and the toast.
     */
    private int mIsCollect ;
    /**
     * Maps currentItem to "0" or "1" after each collect reply; the question beans are never
     * updated, so initShoucang prefers this map to the bean's IsCollect.
     */
    private SparseArray mCollectSpa = new SparseArray();

    @Override
    public void showAddCollect() {
        switch (mIsCollect) {
            case 0:
                ToastUtil.showShortToastCenter(mContext, "\u53d6\u6d88\u6536\u85cf");
                break;
            case 1:
                ToastUtil.showShortToastCenter(mContext, "\u6536\u85cf\u6210\u529f");
                break;
        }
        mCollectSpa.put(currentItem, String.valueOf(mIsCollect));

    }

    @Override
    public void showBlankView() {
        // Shown when the paper has no containers or no questions in its first container.
        mLoadingStatePage.showBlankLayout(TGCommonUtils.getString(mContext, R.string.no_questions));
    }
    //sets the collect icon from the locally changed state or from the question
    private void initShoucang() {
        // A value stored locally for this page wins. Otherwise the bean's IsCollect is parsed,
        // with null or negative values treated as 0; for example, "-1" becomes 0 and shows the
        // normal icon.
        String isCollect = (String) mCollectSpa.get(currentItem);
        if (null != isCollect) {
            int isCollect2 = Integer.parseInt(isCollect);
            if (isCollect2 != mIsCollect) {
                mIsCollect = isCollect2;
            }
        } else {
            TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX lstTExamSubjectsBeanX = mQuestions.get(currentItem);
            isCollect = lstTExamSubjectsBeanX.getIsCollect();
            mIsCollect = null == isCollect ? 0 : Integer.parseInt(isCollect);
            mIsCollect = mIsCollect > 0 ? mIsCollect : 0;
        }
        switch (mIsCollect) {
            case 0:
                mPopuIv_collect.setImageResource(R.drawable.pu_soucang_normal);
                mTv_correct_collect.setText("\u6536\u85cf");
                break;
            case 1:
                mPopuIv_collect.setImageResource(R.drawable.pu_soucang_press);
                mTv_correct_collect.setText("\u5df2\u6536\u85cf");
                break;
        }
    }
    private Subscription mFanyeSub;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangePagerEvent changePagerEvent) {
        if (changePagerEvent.isChange()) {
            if (currentItem < mQuestions.size() - 1) {
                currentItem++;
                mFanyeSub = Observable.timer(200, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                mVpTikukaoshiContent.setCurrentItem(currentItem);
                            }
                        });
            } else if (mQuestions.get(currentItem).getSbjType() == Constants.SUBJECT_SINGLE || mQuestions.get(currentItem).getSbjType() == Constants.SUBJECT_JUDGE ||
                    mQuestions.get(currentItem).getSbjType() == Constants.SUBJECT_COMPREHENSIVE_ANALYSIS_CHOICE || mQuestions.get(currentItem).getSbjType() == Constants.SUBJECT_INDEFINITE
                    || mQuestions.get(currentItem).getSbjType() == Constants.SUBJECT_BRIEF_ANSWER ||mQuestions.get(currentItem).getSbjType() == Constants.SUBJECT_CASE_ANALYSIS_QUESTIONS) {
                //last question answered: show the answer card
                currentItem = 0;
                // Opening the grid with close false means back leaves through showSaveDialog
                // instead of only hiding the grid.
                close = false;
                toDaTiKa(close);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the toolbar back button; super is never called, so the system back press closes
        // the screen only through these branches.
        if (!TGConfig.getIsLogin() ||mListContainer.size() == 0) {
            finish();
        }else {
            if (mPopu != null && mPopu.isShowing()) {
                mPopu.dismiss();
                return;
            }
            if (mIsDaTiKa && close) {
                hiddeAnswerCard();
                return;
            }
            showSaveDialog();
        }
    }

    private float x1;
    private float x2;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                x1 = ev.getX();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                x2 = ev.getX();
                //remember the swipe direction
                if (x2 - x1 > 0) {
                    mIsRignt = true;
                } else {
                    mIsRignt = false;
                }
            }
        }
        return false;
    }



    /**
     * Stops the delayed page turn, the adapter's own page-turn subscription and the timer, clears
     * Glide's memory cache, and unregisters this activity and the pager adapter from EventBus.
     * Submitting calls it before onDestroy calls it again.
     */
    private void release() {
        if (mFanyeSub != null) {
            mFanyeSub.unsubscribe();
        }

        Subscription subFanYeScribe = ((KaoShiViewPagerAdapter) baseAdapter).getSubFanYeScribe();
        if (null != subFanYeScribe) {
            subFanYeScribe.unsubscribe();
        }
        if (mTimeSubscribe != null) {
            mTimeSubscribe.unsubscribe();
        }
        Glide.get(this).clearMemory();
        EventBus.getDefault().unregister(this);
        ((KaoShiViewPagerAdapter) baseAdapter).unRegisterEventBus();
    }

    /**
     * Keeps the last page index reported by onPageScrolled and the subject id seen when a drag
     * began; onPageScrollStateChanged compares the two to detect a swipe past the last question.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        int position;
        int preID;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Holds the index of the left-most visible page during a scroll, which is the settled
            // page once the scroll is idle.
            this.position = position;
        }

        @Override
        public void onPageSelected(int position) {
            // The collect state is rebuilt from the bean here, and initShoucang checks the local
            // overrides again when the popup opens.
            currentItem = position;
            String isCollect = mQuestions.get(currentItem).getIsCollect();
            mIsCollect = null == isCollect ? 0 : Integer.parseInt(isCollect);
            mIsCollect = mIsCollect > 0 ? mIsCollect : 0;
            mCurrentType = mQuestions.get(currentItem).getSbjType();
            TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX listTExamSubjectsBeanX = mQuestions.get(currentItem);
            mTvCurrentNum.setText(String.valueOf(position + 1));
            mTvTotalNum.setText("/" + String.valueOf(mQuestions.size()));
            showTitle(mQuestions.get(position).getSpecialName());
            //record when answering this question started
            int currentTime = QuestionsManager.getSingleton().getTime();
            if (Constants.SUBJECT_INDEFINITE == mCurrentType ||Constants.SUBJECT_CASE_ANALYSIS_QUESTIONS==mCurrentType|| Constants.SUBJECT_CASE_ANALYSIS_CHOICE == mCurrentType||Constants.SUBJECT_COMPREHENSIVE_ANALYSIS_CHOICE == mCurrentType ) {//composite types use their first sub-question
                TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean lstTExamSubjectsBean = listTExamSubjectsBeanX.getLstTExamSubjects().get(0);
                mId = lstTExamSubjectsBean.getSbjId();
            } else {
                mId = listTExamSubjectsBeanX.getSbjId();
            }
            UserAnswer.LstTExamSubjectsBean answer = QuestionsManager.getSingleton().getAnswer(mId);
            // A missing stored answer skips the time stamp, so a page whose subject is not in the
            // store is shown without error.
            if (null != answer) {
                answer.setStartTime(currentTime);
                QuestionsManager.getSingleton().upData(answer);
            }
        }
        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                // Idle after a drag: a right swipe with a single question does nothing. If the
                // page is still the last one and its id equals the id from when the drag began,
                // the swipe went past the end and the grid opens. For example, on index 9 of 10, a
                // left drag leaves position 9 and opens the grid, while a right drag settles on 8
                // and does not.
                case ViewPager.SCROLL_STATE_IDLE:
                    int itemSbjId = mQuestions.get(position).getSbjId();
                    mCurrentType = mQuestions.get(position).getSbjType();
                    if (mIsRignt && mQuestions.size() == 1) {
                        return;
                    } else if (currentItem == mQuestions.size() - 1 && preID == itemSbjId) {
                        //swiping past the last question opens the answer card
                        close = false;
                        toDaTiKa(close);
                        mIsRignt = false;
                    }
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    // Records the subject id under the finger when a drag starts or settles, for
                    // the comparison made once the pager is idle.
                    preID = mQuestions.get(position).getSbjId();
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    preID = mQuestions.get(position).getSbjId();
                    break;
            }
        }
    };
}
