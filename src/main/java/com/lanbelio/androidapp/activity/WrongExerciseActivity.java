/*
 * Shows a pager of exam questions that either come from the presenter (tag "cuiti") or arrive as a
 * serialized bean in the intent (tag "errorprone"). initView reads the intent extras and wires the
 * adapter. onResume then calls refreshData while mQuestions is still null, and both paths end in
 * showWrongExerciseData, which fills the adapter and registers the questions with the
 * QuestionsManager singleton. The page listener keeps currentItem, which the collect toggle,
 * mCollectSpa and initShoucang all index by. In "cuiti" mode, swiping past the last question sets
 * toSendAnswer; after that, leaving the screen submits every answer through the presenter, and the
 * screen closes on success or on error.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.wongexerciseadapter.WrongExerciseAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.been.UserAnswer;
import com.lanbelio.androidapp.contract.TGTiKuWrongExerciseContract;
import com.lanbelio.androidapp.customView.CustomDialog;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGTiKuWrongExerxisePresenter;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.QuestionsManager;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class WrongExerciseActivity extends BaseActivity implements TGTiKuWrongExerciseContract.ITiWrongExerciseView {

    private static final String TAG = WrongExerciseActivity.class.getSimpleName();
    @BindView(R.id.btn_datika_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_datika_title)
    TextView mTvTitle;
    @BindView(R.id.tv_current_num)
    TextView mTvCurrentNum;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.bottom_line)
    View mBottomLine;
    @BindView(R.id.vp_tikukaoshi_content)
    ViewPager mVpTikukaoshiContent;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;

    @BindView(R.id.kaoshi_title)
    RelativeLayout kaoshi_title;
    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @BindView(R.id.iv_datika)
    ImageView mIvDaTiKa;

    @BindView(R.id.layout_commit_answers)
    LinearLayout layout_commit_answers;
    @BindView(R.id.tv_back_wrong_exercise)
    TextView tv_back_wrong_exercise;//返回错题本
    @BindView(R.id.tv_special_titile)
    TextView tv_special_titile;
    @BindView(R.id.tv_soucang)
    TextView tv_soucang;

    private Context mContext;
    private WrongExerciseAdapter mWrongExerciseAdapter;
    private LoadingStatePage mLoadingStatePage;
    /**
     * Stays null until showWrongExerciseData runs; onResume uses that null to decide whether to
     * load, and the page listener and click handlers index into this list by page position.
     */
    private List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> mQuestions;
    private String mSpecialID;
    private int mSpecialLevel;
    private String mSpecialName;
    /**
     * Chooses the data source and some title and submit behaviour; refreshData does nothing for
     * any value other than "cuiti" or "errorprone".
     */
    private String mTag;
    private TGTiKuWrongExerxisePresenter mTgTiKuWrongExerxisePresenter;
    private TGCustomProgress mProgress;
    private int mCurrentType;
    private List<UserAnswer.LstTExamSubjectsBean> mAllData;//获取的所有数据
    /**
     * Set only by toLayoutSendResult; once true, the back button, the back arrow and errors all
     * end in submitting or closing instead of plain finishing or a toast.
     */
    private boolean toSendAnswer = false;//标记是否去提交答案
    /**
     * Filled only when the tag is "errorprone"; refreshData hands it straight to
     * showWrongExerciseData without a network call.
     */
    private TiKuKaoShiBean data;
    /**
     * Collect state of the current question, 0 or 1; on click it is flipped before the server
     * replies, and initShoucang reloads it on every page change.
     */
    private int mIsCollect;
    /**
     * Subject id captured on the collect click, so the cancel dialog sends the same question's id
     * even if the page changes while it is open.
     */
    private int mSbjId;
    private int mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_esercise);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads only before any questions exist, so coming back to this screen after data arrived
        // does not fetch again.
        if (mQuestions == null){
            refreshData();
        }

    }

    private void initView() {
        mTgTiKuWrongExerxisePresenter = new TGTiKuWrongExerxisePresenter(this);
        // Overlay placed in fl_content; its retry calls refreshData again and its login action
        // opens LoginActivity.
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {
                readyGo(LoginActivity.class);
            }
        };
        fl_content.addView(mLoadingStatePage);
        mProgress = new TGCustomProgress(mContext);
        Intent intent = getIntent();
        mSpecialID = intent.getStringExtra("specialID");
        mSpecialName = intent.getStringExtra("special_name");
        mSpecialLevel = intent.getIntExtra("SpecialLevel", 0);
        mTag = intent.getStringExtra("tag");
        // Starts with no list; showWrongExerciseData supplies it later through setList.
        mWrongExerciseAdapter = new WrongExerciseAdapter(mContext, null);
        mWrongExerciseAdapter.setTag(mTag);
        mVpTikukaoshiContent.setOffscreenPageLimit(1);
        mVpTikukaoshiContent.setAdapter(mWrongExerciseAdapter);
        mVpTikukaoshiContent.setOnPageChangeListener(mOnPageChangeListener);
        // Requires a "tag" extra, because a null mTag makes this call throw a
        // NullPointerException.
        if (mTag.equals("errorprone")) {
            data = (TiKuKaoShiBean) getIntent().getSerializableExtra("errorprone_date");

        }

    }

    @Override
    protected void refreshData() {
        // Data is requested only when the loading page's show() returns true.
        if (mLoadingStatePage.show()) {
            switch (mTag) {
                case "cuiti":
                    mTgTiKuWrongExerxisePresenter.getWrongExerciseData(mSpecialID, mSpecialLevel);
                    break;
                case "errorprone":
                    showWrongExerciseData(data);
                    break;
            }
        }
    }

    @Override
    public void showProgress() {
        if (!this.isFinishing()) {
            mProgress.show(mContext, "正在加载...", true, null);
        }
    }


    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showCommitSuccess() {
        hideProgress();
        DebugUtil.d(TAG, "========提交错题练习答案成功");
        finish();
    }

    @Override
    public void showWrongExerciseData(TiKuKaoShiBean data) {
        // Uses only the first container's questions; a null or empty container list shows the
        // blank page and leaves mQuestions null.
        List<TiKuKaoShiBean.ListContainerBean> lists = data.getListContainer();
        if (lists == null || lists.size() == 0){
            showBlankView();
            return;
        }
        mQuestions = lists.get(0).getLstTExamSubjects();
        // Registers the questions with the shared manager so that getAllData can later return them
        // with the user's answers for submission.
        QuestionsManager.getSingleton().addQuestionsAnswers(null, mQuestions);
        mWrongExerciseAdapter.setList(mQuestions);
        // The pager opens at page 0, so the counter starts at 1; with 12 questions it reads "1"
        // and "/12".
        mTvCurrentNum.setText(String.valueOf(1));
        mTvTotalNum.setText("/" + String.valueOf(mQuestions.size()));
        // In "cuiti" mode the title comes from the intent extra; in "errorprone" mode each
        // question carries its own name, and onPageSelected updates it page by page.
        if ("cuiti".equals(mTag)) {
            showTitle(mSpecialName);
        } else {
            showTitle(mQuestions.get(0).getSpecialName());
        }
        hideProgress();


    }

    @Override
    public void showAddCollect() {
        // The toast reports the value already set by the click handler or the cancel dialog, then
        // the result is cached by page index so initShoucang prefers it over the bean's stale
        // isCollect.
        switch (mIsCollect) {
            case 0:
                ToastUtil.showShortToastCenter(mContext, "取消收藏");
                break;
            case 1:
                ToastUtil.showShortToastCenter(mContext, "收藏成功");
                break;
        }
        mCollectSpa.put(currentItem, String.valueOf(mIsCollect));
    }

    @Override
    public void showExitLogin(String msg) {
        mLoadingStatePage.showExitLoginLayoutWithFinsh(msg);
    }

    @Override
    public void showErrorMessage(String msg) {
        // Once in submit mode a failed request closes the screen; otherwise it only hides the
        // spinner and shows a network toast.
        if (toSendAnswer) {
            finish();
        } else {
            hideProgress();
            ToastUtil.showShortoastBottom(mContext, "亲，请检查网络");
        }
    }

    @Override
    public void showBlankView() {
        mLoadingStatePage.showBlankLayout(TGCommonUtils.getString(mContext, R.string.no_questions));
    }

    @OnClick({R.id.btn_datika_back, R.id.iv_datika, R.id.iv_shoucang, R.id.tv_back_wrong_exercise})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_datika_back://返回
                if (toSendAnswer) {//如果是去提交的试卷，点击返回后，直接提交所有的答案
                    mAllData = QuestionsManager.getSingleton().getAllData();
                    // On success the presenter calls showCommitSuccess, which finishes the
                    // activity.
                    mTgTiKuWrongExerxisePresenter.updateSpecialReportWrExc(mAllData);

                }else {
                    finish();
                }

                break;
            case R.id.iv_datika://答题卡
                // The answer-card button does nothing here.
                break;
            case R.id.iv_shoucang://收藏
                mSbjId = mQuestions.get(currentItem).getSbjId();
                // State 0 marks the question as collected right away and then requests it, while
                // state 1 first asks for confirmation in a dialog.
                switch (mIsCollect) {
                    case 0:
                        mIsCollect = 1;
                        iv_shoucang.setImageResource(R.drawable.soucang_press);
                        tv_soucang.setText(mContext.getString(R.string.have_souchang));
                        // Locks the button for three seconds so that repeated taps don't send
                        // overlapping requests.
                        cannotClick();
                        // Collecting and cancelling both call addCollect with the same subject id;
                        // only mIsCollect (1 here, 0 in the dialog) tells showAddCollect which
                        // outcome to report.
                        mTgTiKuWrongExerxisePresenter.addCollect(String.valueOf(mSbjId));
                        break;
                    case 1:
                        //弹出框提示，取消收藏
                        cancleCollectDialog();
                        break;
                }
                break;
            case R.id.tv_back_wrong_exercise://点击返回错题本
                //提交所有的答案
                mAllData = QuestionsManager.getSingleton().getAllData();
                mTgTiKuWrongExerxisePresenter.updateSpecialReportWrExc(mAllData);

                break;

        }
    }

    private void cannotClick() {
        iv_shoucang.setClickable(false);
        // Emits once after 3000 ms on the main thread to unlock the button; the error callback
        // ignores failures, which leaves it locked.
        Observable.timer(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                iv_shoucang.setClickable(true);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        });

    }

    /**
     * The OK action mirrors case 0 of the click handler in reverse: it resets the icon and text,
     * sets mIsCollect to 0, sends addCollect and locks the button.
     */
    private void cancleCollectDialog() {
        new CustomDialog.Builder(mContext, 2)
                .setBody(mContext.getResources().getString(R.string.cancleCollect)).setOKText(mContext.getResources().getString(R.string.confime)).setCancleText(mContext.getResources().getString(R.string.cancle)).setOkOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                iv_shoucang.setImageResource(R.drawable.soucang_normal);
                tv_soucang.setText(mContext.getString(R.string.soucang));
                mIsCollect = 0;
                mTgTiKuWrongExerxisePresenter.addCollect(String.valueOf(mSbjId));
                dialog.dismiss();
                cannotClick();
            }
        }).setCancleOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).creatDialog().show();
    }

    /**
     * Besides setting the text, reveals the collect controls and redraws their state for
     * currentItem.
     */
    public void showTitle(String title) {
        tv_special_titile.setText(title);
        kaoshi_title.setVisibility(View.VISIBLE);
        tv_soucang.setVisibility(View.VISIBLE);
        iv_shoucang.setVisibility(View.VISIBLE);
        initShoucang();
    }

    /**
     * Replaces the question content and collect controls with the submit panel and turns on submit
     * mode for the back actions.
     */
    private void toLayoutSendResult() {
        toSendAnswer = true;
        ll_content.setVisibility(View.GONE);
        tv_total_time.setVisibility(View.GONE);
        iv_shoucang.setVisibility(View.GONE);
        tv_soucang.setVisibility(View.GONE);
        layout_commit_answers.setVisibility(View.VISIBLE);

    }

    /**
     * Maps a page index to the string "0" or "1" for collect results already confirmed in this
     * session.
     */
    private SparseArray mCollectSpa = new SparseArray();
    private int currentItem = 0;
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        // preID holds the subject id captured when a drag or settle begins, and position holds the
        // last page reported by onPageScrolled.
        int preID;
        int position;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            this.position = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING://开始滑动
                    preID = mQuestions.get(position).getSbjId();

                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    preID = mQuestions.get(position).getSbjId();

                    break;
                // Example with 10 questions: on page 9, a further swipe starts with preID set to
                // question 9's id, the pager stays at 9, and at idle the ids match, so the submit
                // layout opens; arriving at page 9 from 8 leaves preID at question 8's id and does
                // not trigger it.
                case ViewPager.SCROLL_STATE_IDLE://转换完成
                    int sbjId = mQuestions.get(position).getSbjId();
                    // 在最后一题继续滑动时进入提交界面
                    if (currentItem == mQuestions.size() - 1 && preID == sbjId) {
                        if ("cuiti".equals(mTag)) {
                            toLayoutSendResult();
                        }
                    }
                    break;
            }

        }

        @Override
        public void onPageSelected(int position) {
            // Must be set before initShoucang below, which reads currentItem.
            currentItem = position;

            mTvCurrentNum.setText(String.valueOf(position + 1));
            mTvTotalNum.setText("/" + String.valueOf(mQuestions.size()));
            if ("errorprone".equals(mTag)) {
                String mbjId = mQuestions.get(position).getSpecialName();
                showTitle(mbjId);
            }


            initShoucang();
        }
    };

    /**
     * The session cache wins over the bean; otherwise the bean's isCollect is parsed, with null or
     * a value of 0 or less becoming 0. Example: bean "1" with no cache gives the pressed icon, but
     * after a cancel on that page the cached "0" gives the normal icon.
     */
    private void initShoucang() {
        String isCollect = null;
        if ((String) mCollectSpa.get(currentItem) != null) {
            isCollect = (String) mCollectSpa.get(currentItem);
            if (Integer.parseInt(isCollect) != mIsCollect) {
                mIsCollect = Integer.parseInt(isCollect);
            }
        } else {
            isCollect = mQuestions.get(currentItem).getIsCollect();
            if (isCollect == null) {
                mIsCollect = 0;
            } else {
                mIsCollect = Integer.parseInt(isCollect);
            }
            if (mIsCollect <= 0) {
                mIsCollect = 0;
            }

        }
        switch (mIsCollect) {
            case 0:
                iv_shoucang.setImageResource(R.drawable.soucang_normal);
                tv_soucang.setText(mContext.getString(R.string.soucang));
                break;
            case 1:
                iv_shoucang.setImageResource(R.drawable.soucang_press);
                tv_soucang.setText(mContext.getString(R.string.have_souchang));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back arrow: it submits in submit mode and otherwise closes.
        if (toSendAnswer) {
            //提交所有的答案
            mAllData = QuestionsManager.getSingleton().getAllData();
            mTgTiKuWrongExerxisePresenter.updateSpecialReportWrExc(mAllData);
        }else {
            finish();
        }


    }
}
