/*
 * Shows a swipeable set of question explanations for an exam report or a collection list, loaded
 * through TGReportPresenter, which is built with this activity as its
 * TGTiKuReportContract.IReportView. The "tag" intent extra picks which presenter request
 * refreshData sends, and showjiexiList receives the resulting list into jixiList. That one list
 * feeds the ViewPager adapter, the answer-card grid, and the collect and correct actions, all
 * indexed by mCurrentItem, which page changes keep current. Toggling collect flips mIsCollect
 * before the request is sent, and showAddCollect caches the sent state per page in mCollectSpa,
 * which initShoucang reads on later visits. showAnswerCard and hiddeAnswerCard switch an
 * answer-card overlay on and off, and back closes that overlay before leaving.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.expalinadapter.JieXiAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.TiKuJiXiBean;
import com.lanbelio.androidapp.contract.TGTiKuReportContract;
import com.lanbelio.androidapp.customView.CustomDialog;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGReportPresenter;
import com.lanbelio.androidapp.utils.Constants;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class TestExpalinActivity extends BaseActivity implements TGTiKuReportContract.IReportView {
    @BindView(R.id.rlc_datika)
    RecyclerView rlc_datika;
    @BindView(R.id.tv_datika_des)
    TextView tv_datika_des;
    @BindView(R.id.tv_tijiao)
    TextView tv_tijiao;
    @BindView(R.id.btn_datika_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_datika_title)
    TextView mTvTitle;
    @BindView(R.id.tv_current_num)
    TextView mTvCurrentNum;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;
    @BindView(R.id.ll_jiexi)
    LinearLayout ll_jiexi;
    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @BindView(R.id.iv_datika)
    ImageView iv_datika;
    @BindView(R.id.iv_correct)
    ImageView iv_correct;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.tv_special_titile)
    TextView tv_special_titile;
    @BindView(R.id.vp_jiexi_content)
    ViewPager mVpJiexiContent;
    @BindView(R.id.layout_datika)
    RelativeLayout layoutDatika;

    private Context mContext;
    private TGReportPresenter mTgReportPresenter;
    /**
     * Passed to the presenter's constructor and to every explain request in refreshData.
     */
    private String mReportID;//错题解析传进来的id
    /**
     * Starts from the "PaperID" extra (default 0); in "shoucang" mode it is overwritten with the
     * current question's paper id before each collect request.
     */
    private int mPaperID;
    private String mExplain_tag;
    private int mSpecialID;//专项练习id
    /**
     * Read from the "SpecialLevel" extra and sent only with the collection request.
     */
    private int mLevel;
    /**
     * Collect state of the current page, kept at 0 or 1 by initShoucang and onPageSelected.
     */
    private int mIsCollect;
    private int mCollectItem;//发起收藏请求的页面
    private int mCollectState;//发起收藏请求时的收藏状态
    /**
     * Captured on each collect click and reused by the cancel dialog's OK handler.
     */
    private int mShoucangSbjId;
    private String mUserId;
    /**
     * Index into jixiList of the page shown; onPageSelected updates it, and title, counter,
     * collect and correct all read it.
     */
    private int mCurrentItem = 0;
    /**
     * The "tag" extra; refreshData switches on it to choose the request.
     */
    private String mJumpTag;
    private JieXiAdapter mJieXiAdapter;
    /**
     * Cleared and refilled in place, never replaced, so the answer-card adapter holding this
     * reference sees new data.
     */
    private List<TiKuJiXiBean.ListContainerBean> jixiList = new ArrayList<>();
    private LoadMoreWrapper mMLoadMoreWrapper;
    /**
     * Keys are page indexes and values are "0" or "1" strings, written by showAddCollect and read
     * by initShoucang.
     */
    private SparseArray mCollectSpa = new SparseArray();
    /**
     * True while the answer card is shown; onBackPressed checks it.
     */
    private boolean mIsDaTiKa = false;
    private TGCustomProgress mProgress;
    private LoadingStatePage mLoadingStatePage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_ku_kao_shi_report);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, -1);
        StatusBarCompat.StatusBarLightMode(this);
        // initView must run first because refreshData uses mLoadingStatePage and
        // mTgReportPresenter, which initView creates.
        initView();
        refreshData();
    }

    private void initView() {
        mProgress = new TGCustomProgress(mContext);
        mJumpTag = getIntent().getStringExtra("tag");
        mUserId = TGConfig.getUserTableId();
        mReportID = getIntent().getStringExtra("reportID");
        mPaperID = getIntent().getIntExtra("PaperID", 0);
        // Built after mReportID and mUserId are read, since both are passed to it.
        mTgReportPresenter = new TGReportPresenter(this, mReportID, mUserId);

        // The state page's refresh re-runs refreshData, and toLogin opens LoginActivity.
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

        // Starts with a null list; showjiexiList later supplies jixiList through setList.
        mJieXiAdapter = new JieXiAdapter(mContext, null);
        // Keeps one page on each side of the current one alive.
        mVpJiexiContent.setOffscreenPageLimit(1);
        mVpJiexiContent.setAdapter(mJieXiAdapter);
        mVpJiexiContent.setOnPageChangeListener(mOnPageChangeListener);
    }

    @Override
    protected void refreshData() {
        // When mLoadingStatePage.show() returns false, no request is sent.
        if (!mLoadingStatePage.show()) {
            return;
        }
        // A null tag, or one matching no case, sends nothing.
        if (mJumpTag != null) {
            switch (mJumpTag) {
                case "special"://智能刷题中专项练习
                    // The "explain_tag" extra is required for this case and the next two:
                    // "explain_no_all" selects the wrong-subject request, "explain_all" the
                    // all-subject one, and any other value sends nothing.
                    mExplain_tag = getIntent().getStringExtra("explain_tag");
                    if (mExplain_tag.equals("explain_no_all")) {
                        mTgReportPresenter.GetSpecialWrongSubjectsExplain(mReportID);
                    } else if (mExplain_tag.equals("explain_all")) {
                        mTgReportPresenter.GetSpecialAllSubjectsExplain(mReportID);
                    }
                    break;
                // Sends the same presenter requests as the "special" case.
                case "intelligenBrush"://智能刷题
                    mExplain_tag = getIntent().getStringExtra("explain_tag");
                    if (mExplain_tag.equals("explain_no_all")) {
                        mTgReportPresenter.GetSpecialWrongSubjectsExplain(mReportID);
                    } else if (mExplain_tag.equals("explain_all")) {
                        mTgReportPresenter.GetSpecialAllSubjectsExplain(mReportID);
                    }
                    break;
                // Uses the presenter's non-special explain requests keyed by the same report id.
                case "moni_linian"://模拟临考和全真模拟考试
                    mExplain_tag = getIntent().getStringExtra("explain_tag");
                    if (mExplain_tag.equals("explain_no_all")) {
                        mTgReportPresenter.getWrongSubjectsExplain(mReportID);
                    } else if (mExplain_tag.equals("explain_all")) {
                        mTgReportPresenter.getAllWrongSubjectsExplain(mReportID);
                    }
                    break;
                case "shoucang":
                    // Collection mode needs no explain tag; specialID defaults to 0 and is sent as
                    // a string.
                    mSpecialID = getIntent().getIntExtra("specialID", 0);
                    mLevel = getIntent().getIntExtra("SpecialLevel", 0);
                    mTgReportPresenter.getShouCang(String.valueOf(mSpecialID),mLevel);
                    break;
            }
        }
    }

    @Override
    public void exitLogin(String info) {
        mLoadingStatePage.showExitLoginLayoutWithFinsh(info);
    }

    @Override
    public void showProgress() {
        // Skips the dialog once the activity is finishing, because attaching a window to a
        // finishing activity fails.
        if (!isFinishing()) {
            mProgress.show(mContext, "正在加载...", true, null);
        }
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showInfo(String info) {
        // Only code "002" produces a toast; every other info string is ignored.
        switch (info) {
            case "002":
                ToastUtil.showShortToastCenter(mContext, getResources().getString(R.string.no_cuoti_info));
                break;
        }
    }

    @Override
    public void showAddCollect() {
        // Chooses the toast from the state sent with the request, not from mIsCollect, which the
        // user may have changed since.
        switch (mCollectState) {
            case 0:
                ToastUtil.showShortToastCenter(mContext, "取消收藏");
                break;
            case 1:
                ToastUtil.showShortToastCenter(mContext, "收藏成功");
                break;
        }
        // Stores the state sent with the request under the page index that sent it, as "0" or
        // "1". initShoucang prefers this cached value over the bean's isCollect, so the icon stays
        // right after paging away and back.
        mCollectSpa.put(mCollectItem, String.valueOf(mCollectState));
    }

    @OnClick({R.id.btn_datika_back, R.id.iv_datika, R.id.iv_correct, R.id.iv_shoucang, R.id.tv_soucang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_datika_back:
                onBackPressed();
                break;
            case R.id.iv_datika:
                toDaTiKa();
                break;
            case R.id.iv_correct:
                toCorrect();
                break;
            case R.id.iv_shoucang:
            case R.id.tv_soucang:
                // Checked before any state changes, so an offline click leaves the icon and
                // mIsCollect untouched.
                if (!TGCommonUtils.isNetworkConnected(mContext)) {
                    ToastUtil.showShortoastBottom(mContext, "亲，请检查网络");
                    return;
                }
                mShoucangSbjId = jixiList.get(mCurrentItem).getSbjId();
                // mIsCollect is flipped before the request is sent and saved with the page in
                // mCollectState and mCollectItem, which showAddCollect reads to pick its toast and
                // cache entry.
                switch (mIsCollect) {
                    case 0:
                        mIsCollect = 1;
                        // The icon is switched before the server answers.
                        iv_shoucang.setImageResource(R.drawable.soucang_press);
                        // Disables only iv_shoucang for four seconds.
                        cannotClick();
                        // Questions in a collection list can come from different papers, so the
                        // paper id is taken from the current bean.
                        if ("shoucang".equals(mJumpTag)) {
                            mPaperID = jixiList.get(mCurrentItem).getPaperId();
                        }
                        mCollectItem = mCurrentItem;
                        mCollectState = mIsCollect;
                        mTgReportPresenter.addCollect(mPaperID, String.valueOf(mShoucangSbjId));
                        break;
                    case 1:
                        // Un-collecting waits for confirmation; nothing changes until the dialog's
                        // OK.
                        cancleCollectDialog();
                        break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When the card is open, back only closes it and keeps the activity.
        if (mIsDaTiKa) {
            hiddeAnswerCard();
            return;
        }
        super.onBackPressed();
    }


    private void toDaTiKa() {
        showAnswerCard();
        // The grid adapter is built once; later opens only refresh it, because it already holds
        // the jixiList reference.
        if (mMLoadMoreWrapper != null) {
            mMLoadMoreWrapper.notifyDataSetChanged();
            return;
        }
        // Five answer cells per row.
        rlc_datika.setLayoutManager(new GridLayoutManager(mContext, 5));
        CommonAdapter adapter = new CommonAdapter<TiKuJiXiBean.ListContainerBean>(mContext, R.layout.datika_item, jixiList) {
            //答案结果，-1错，0无，1对
            @Override
            protected void convert(ViewHolder holder, TiKuJiXiBean.ListContainerBean o, int position) {
                TiKuJiXiBean.ListContainerBean jiexiBean = jixiList.get(position);
                TextView tv_datika_option = (TextView) holder.getView(R.id.tv_datika_option);
                // The integer sum is taken before the concatenation, so NO 0 shows "1" and NO 9
                // shows "10".
                tv_datika_option.setText(jiexiBean.getNO() + 1 + "");
                int judgeResult = jiexiBean.getJudgeResult();
                // The default branch catches every value other than NO_ANSWER and RIGHT, including
                // -1 for a wrong answer.
                switch (judgeResult) {
                    case Constants.NO_ANSWER://无
                        tv_datika_option.setTextColor(getResources().getColor(R.color.color_666666));
                        tv_datika_option.setBackgroundResource(R.drawable.bg_option_shape);
                        break;
                    case Constants.RIGHT://对
                        tv_datika_option.setTextColor(getResources().getColor(R.color.color_white));
                        tv_datika_option.setBackgroundResource(R.drawable.round_right_shape);
                        break;
                    default://错
                        tv_datika_option.setTextColor(getResources().getColor(R.color.color_white));
                        tv_datika_option.setBackgroundResource(R.drawable.round_wrong_shape);
                        break;
                }
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Jumps by the bean's NO rather than the grid position; an NO at or beyond the
                // list size leaves the page unchanged, but the card still closes.
                int index = jixiList.get(position).getNO();
                if (index < jixiList.size())
                    mVpJiexiContent.setCurrentItem(index);
                hiddeAnswerCard();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The wrapper is kept so later opens can call notifyDataSetChanged on it.
        mMLoadMoreWrapper = new LoadMoreWrapper(adapter);
        rlc_datika.setAdapter(mMLoadMoreWrapper);
    }

    private void toCorrect() {
        if (!TGCommonUtils.isNetworkConnected(mContext)) {
            Toast.makeText(mContext, "亲，请检查网络", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reports the question on the current page, passing its id and type to CorrectActivity as
        // strings.
        TiKuJiXiBean.ListContainerBean bean = jixiList.get(mCurrentItem);
        int sbjId = bean.getSbjId();
        int sbjType = bean.getSbjType();
        Intent intent = new Intent(mContext, CorrectActivity.class);
        intent.putExtra("SubjectID", String.valueOf(sbjId));
        intent.putExtra("SubjectType", String.valueOf(sbjType));
        startActivity(intent);
    }

    private void cancleCollectDialog() {
        //取消收藏
        new CustomDialog.Builder(mContext, 2).setBody(mContext.getResources().getString(R.string.cancleCollect))
                .setOKText(mContext.getResources().getString(R.string.confime)).setCancleText(mContext.getResources().getString(R.string.cancle))
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Mirrors the collect path with state 0, then blocks the icon after the
                        // dialog is dismissed.
                        mIsCollect = 0;
                        iv_shoucang.setImageResource(R.drawable.soucang_normal);
                        if ("shoucang".equals(mJumpTag)) {
                            mPaperID = jixiList.get(mCurrentItem).getPaperId();
                        }
                        mCollectItem = mCurrentItem;
                        mCollectState = mIsCollect;
                        mTgReportPresenter.addCollect(mPaperID, String.valueOf(mShoucangSbjId));
                        dialog.dismiss();
                        cannotClick();
                    }
                })
                .setCancleOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling leaves mIsCollect and the icon unchanged.
                        dialog.dismiss();
                    }
                }).creatDialog().show();
    }

    private void cannotClick() {
        iv_shoucang.setClickable(false);
        // After 4000 ms the icon is re-enabled on the main thread; the error handler does nothing.
        Observable.timer(4000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        iv_shoucang.setClickable(true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    @Override
    public void showjiexiList(List<TiKuJiXiBean.ListContainerBean> jiexiList) {
        // Results arriving after the activity is destroyed are dropped.
        if (isDestroyed()) {
            return;
        }
        // Refilling the existing list keeps the answer-card adapter's reference valid.
        this.jixiList.clear();
        this.jixiList.addAll(jiexiList);
        initJixiView();
        // Needs a non-empty list; the counter shows mCurrentItem + 1 over the size, so index 4 of
        // 20 shows "5" and "/20".
        showTitle(jixiList.get(mCurrentItem).getSpecialName());
        mTvCurrentNum.setText(String.valueOf(mCurrentItem + 1));
        mTvTotalNum.setText("/" + String.valueOf(jixiList.size()));
        mJieXiAdapter.setList(jixiList);
        initShoucang();
    }

    private void initShoucang() {
        // A cached state from an earlier collect request wins over the bean's isCollect, which may
        // be stale.
        String iscollect = (String) mCollectSpa.get(mCurrentItem);
        if (iscollect != null) {
            int collect = Integer.parseInt(iscollect);
            if (collect != mIsCollect) {
                mIsCollect = collect;
            }
        } else {
            // The bean's string is parsed and anything other than 1 becomes 0, so "2" displays as
            // not collected.
            mIsCollect = Integer.parseInt(jixiList.get(mCurrentItem).getIsCollect());
            if (mIsCollect != 1) {
                mIsCollect = 0;
            }
        }

        switch (mIsCollect) {
            case 0:
                iv_shoucang.setImageResource(R.drawable.soucang_normal);
                break;
            case 1:
                iv_shoucang.setImageResource(R.drawable.soucang_press);
                break;
        }
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Resets mIsCollect from the bean, then initShoucang replaces it with the cached value
            // if this page had a collect request.
            mCurrentItem = position;
            mIsCollect = Integer.parseInt(jixiList.get(mCurrentItem).getIsCollect());
            if (mIsCollect != 1) {
                mIsCollect = 0;
            }
            mTvCurrentNum.setText(String.valueOf(mCurrentItem + 1));
            mTvTotalNum.setText("/" + String.valueOf(jixiList.size()));
            showTitle(jixiList.get(mCurrentItem).getSpecialName());
            initShoucang();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public void showTitle(String title) {
        // Guards against the bound view being null.
        if (tv_special_titile != null) {
            tv_special_titile.setText(title);
        }
    }

    private void initJixiView() {
        // When views are not bound, nothing is shown or scrolled.
        if (tv_total_time == null)
            return;
        tv_total_time.setVisibility(View.GONE);
        ll_jiexi.setVisibility(View.VISIBLE);
        iv_shoucang.setVisibility(View.VISIBLE);
        iv_datika.setVisibility(View.VISIBLE);
        iv_correct.setVisibility(View.VISIBLE);

        if (jixiList != null && jixiList.size() > 0) {
            // Restores the pager to mCurrentItem, so a reload keeps the page the user was on.
            mVpJiexiContent.setCurrentItem(mCurrentItem);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees Glide's memory cache when the screen closes.
        Glide.get(this).clearMemory();
    }

    /**
     * 显示答题卡
     */
    private void showAnswerCard() {
        // Hides the collect, correct and card icons so they can't act on a page while the card
        // covers it.
        mIsDaTiKa = true;
        mBtnBack.setImageResource(R.drawable.close_datika);
        mTvTitle.setText(mContext.getString(R.string.datika));
        mTvTitle.setVisibility(View.VISIBLE);
        ll_jiexi.setVisibility(View.VISIBLE);
        iv_datika.setVisibility(View.INVISIBLE);
        iv_shoucang.setVisibility(View.INVISIBLE);
        iv_correct.setVisibility(View.INVISIBLE);
        tv_datika_des.setVisibility(View.GONE);
        tv_tijiao.setVisibility(View.GONE);
        layoutDatika.setVisibility(View.VISIBLE);
        layoutDatika.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.show_datika_anim));
    }

    /**
     * 隐藏答题卡
     */
    private void hiddeAnswerCard() {
        // Restores the icons and back image that showAnswerCard replaced.
        mIsDaTiKa = false;
        mBtnBack.setImageResource(R.drawable.ti_back);
        mTvTitle.setVisibility(View.INVISIBLE);
        ll_jiexi.setVisibility(View.VISIBLE);
        iv_datika.setVisibility(View.VISIBLE);
        iv_shoucang.setVisibility(View.VISIBLE);
        iv_correct.setVisibility(View.VISIBLE);
        layoutDatika.setVisibility(View.GONE);
        layoutDatika.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.hide_datika_anim));
    }
}
