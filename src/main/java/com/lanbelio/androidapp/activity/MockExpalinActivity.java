/*
 * Shows the answer explanations for a mock exam report as a swipeable pager and lets the user
 * collect or uncollect the current question. Every resume asks TGMockExplainPresenter for either
 * the partial or the full explanation set, chosen by the "explain_tag" extra. The presenter's
 * reply comes back through showMockExplainData, which refills jixiList and the JieXiAdapter. Page
 * swipes move mCurrentItem, and initShoucang redraws the collect icon from it. A collect or
 * uncollect click first updates the icon, then sends one request and records which page and state
 * it was for. showAddCollect stores the confirmed state in mCollectSpa, and that stored state
 * overrides the loaded data when the page is shown again.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.expalinadapter.JieXiAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.TiKuJiXiBean;
import com.lanbelio.androidapp.contract.TGMockExplainContract;
import com.lanbelio.androidapp.customView.CustomDialog;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGMockExplainPresenter;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MockExpalinActivity extends BaseActivity implements TGMockExplainContract.IMockExplainView {

    @BindView(R.id.tv_current_num)
    TextView mTvCurrentNum;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.vp_mockjiexi_content)
    ViewPager vp_mockjiexi_content;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.tv_datika_title)
    TextView tv_datika_title;
    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @BindView(R.id.tv_soucang)
    TextView tv_soucang;
    @BindView(R.id.ll_jiexi)
    LinearLayout ll_jiexi;
    @BindView(R.id.tv_special_titile)
    TextView tv_special_titile;
    private TGMockExplainPresenter mPresenter;
    private TGCustomProgress mProgress;
    private Context mContext;
    private LoadingStatePage mLoadingStatePage;     //状态页
    private JieXiAdapter mJieXiAdapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place on each load,
     * never replaced.
     */
    private List<TiKuJiXiBean.ListContainerBean> jixiList = new ArrayList<>();
    private int mCurrentItem = 0;                   //当前页面
    private String mTag;                            //解析的类型
    private String mReportID;                       //解析所需的id
    /**
     * Read as 1 for collected and 0 otherwise; onPageSelected and initShoucang fold any other bean
     * value to 0.
     */
    private int mIsCollect;                         //是否被收藏
    /**
     * Maps a page index to the collect state ("1" or "0") confirmed by the last reply for that
     * page. It is never cleared, so across reloads it keeps overriding the isCollect value that
     * comes with the data.
     */
    private SparseArray mCollectSpa = new SparseArray();
    /**
     * Subject id of the question whose collect button was last clicked. It is captured on click,
     * so the cancel dialog sends the id from click time.
     */
    private int mSbjId;
    private String mPagerID;
    private int mCollectItem;                       //发起收藏请求的页面
    private int mCollectState;                      //发起收藏请求时的收藏状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_explain);
        this.mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one right after onCreate, so the data is
        // fetched again after returning from login or any other screen.
        refreshData();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        mProgress = new TGCustomProgress(mContext);
        iv_shoucang.setVisibility(View.VISIBLE);
        tv_soucang.setVisibility(View.VISIBLE);
        //从其他界面传过来浏览的类型
        mTag = getIntent().getStringExtra("explain_tag");
        //传过来报告的id
        mReportID = getIntent().getStringExtra("reportID");
        mPresenter = new TGMockExplainPresenter(this);
        // The state page's retry calls refreshData again. Its login action opens LoginActivity
        // with PAGE_TYPE_FINISHI.
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                startActivity(intent);
            }
        };
        fl_content.addView(mLoadingStatePage);
        //把适配器设置好
        mJieXiAdapter = new JieXiAdapter(mContext, null);
        // Keeps one page on each side of the current one alive while swiping.
        vp_mockjiexi_content.setOffscreenPageLimit(1);
        vp_mockjiexi_content.setAdapter(mJieXiAdapter);
        vp_mockjiexi_content.setOnPageChangeListener(mOnPageChangeListener);
    }

    /**
     * 刷新数据
     */
    @Override
    protected void refreshData() {
        // Requests are sent only when show() on the state page returns true. Any tag other than
        // "explain_no_all", including a missing one, loads the full explanation set.
        if (mLoadingStatePage.show()) {
            if ("explain_no_all".equals(mTag)) {
                mPresenter.getMockExplainData(mReportID);//非全部解析
            } else {
                mPresenter.getMockAllExplainData(mReportID);//全部解析
            }
        }
    }

    @Override
    public void showProgress() {
        if (!isFinishing()) {
            // Skipped while the activity is finishing, so a late callback does not show the dialog
            // on a closing screen.
            mProgress.show(mContext, "正在加载...", true, null);
        }
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showMockExplainData(List<TiKuJiXiBean.ListContainerBean> list) {
        jixiList.clear();
        jixiList.addAll(list);
        // Needs an entry at mCurrentItem. That index is kept across reloads from onResume, so it
        // is moved back onto the last entry when a reload brings a shorter list.
        if (mCurrentItem >= jixiList.size()) {
            // For example, with 5 entries and mCurrentItem 7 this gives 4; with 0 entries it gives
            // 0, and the empty check below handles that case.
            mCurrentItem = Math.max(jixiList.size() - 1, 0);
        }
        // An empty result only clears the adapter. The title, counters, collect icon and ll_jiexi
        // keep whatever they showed before.
        if (jixiList.isEmpty()) {
            mJieXiAdapter.setList(jixiList);
            return;
        }
        tv_special_titile.setText(jixiList.get(mCurrentItem).getSpecialName());
        //当前题目位置
        mTvCurrentNum.setText(String.valueOf(mCurrentItem + 1));
        //总题目数量
        mTvTotalNum.setText("/" + String.valueOf(jixiList.size()));
        mJieXiAdapter.setList(jixiList);
        // initShoucang reads jixiList at mCurrentItem, so it must run after the list is refilled
        // and the index is clamped.
        initShoucang();
        ll_jiexi.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddCollect() {
        // mCollectState holds the flipped flag sent with the request, so here 1 means just added
        // and 0 means just removed.
        switch (mCollectState) {
            case 1:
                ToastUtil.showShortToastCenter(mContext, "收藏成功");
                break;
            case 0:
                ToastUtil.showShortToastCenter(mContext, "取消收藏");
                break;
            default:
                break;
        }
        // Stored under mCollectItem, the page the request was sent from, not the current page,
        // because the user may have swiped away before the reply arrived.
        mCollectSpa.put(mCollectItem, String.valueOf(mCollectState));
    }

    /**
     * ViewPager切换观察者
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            //当前题目位置
            mCurrentItem = position;
            // The bean's value is computed here first, but initShoucang below replaces it with the
            // cached state whenever mCollectSpa has an entry for this page.
            mIsCollect = Integer.parseInt(jixiList.get(mCurrentItem).getIsCollect());
            if (mIsCollect != 1) {
                mIsCollect = 0;
            }
            mTvCurrentNum.setText(String.valueOf(mCurrentItem + 1));
            mTvTotalNum.setText("/" + String.valueOf(jixiList.size()));
            tv_special_titile.setText(jixiList.get(mCurrentItem).getSpecialName());
            initShoucang();
        }
    };

    /**
     * 初始化收藏状态
     */
    private void initShoucang() {
        // A state cached from a confirmed reply takes precedence. Only pages without one fall back
        // to the bean's isCollect, normalised to 1 or 0.
        String collect = (String) mCollectSpa.get(mCurrentItem);
        int isCollect;
        if (collect != null) {
            isCollect = Integer.parseInt(collect);
            if (isCollect != mIsCollect) {
                mIsCollect = isCollect;
            }
        } else {
            mIsCollect = Integer.parseInt(jixiList.get(mCurrentItem).getIsCollect());
            if (mIsCollect != 1) {
                mIsCollect = 0;
            }
        }
        switch (mIsCollect) {
            case 1:
                iv_shoucang.setImageResource(R.drawable.soucang_press);
                tv_soucang.setText(mContext.getString(R.string.have_souchang));
                break;
            case 0:
                iv_shoucang.setImageResource(R.drawable.soucang_normal);
                tv_soucang.setText(mContext.getString(R.string.soucang));
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_datika_back, R.id.iv_shoucang, R.id.tv_soucang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_datika_back:
                finish();
                break;
            case R.id.iv_shoucang:
            case R.id.tv_soucang:
                // Without a network connection, the click only shows a toast and leaves the icon
                // and state unchanged.
                if (!TGCommonUtils.isNetworkConnected(mContext)) {
                    ToastUtil.showShortoastBottom(mContext, "亲，请检查网络");
                    return;
                }
                mSbjId = jixiList.get(mCurrentItem).getSbjId();
                // Collected pages go through a confirmation dialog first. Uncollected pages switch
                // the icon to collected right away, before the request is answered.
                switch (mIsCollect) {
                    case 1:
                        cancleCollectDialog();
                        break;
                    case 0:
                        mIsCollect = 1;
                        iv_shoucang.setImageResource(R.drawable.soucang_press);
                        tv_soucang.setText(mContext.getString(R.string.have_souchang));
                        // Locks the buttons before the request goes out, so a second tap cannot
                        // send an overlapping toggle.
                        cannotClick();
                        mPagerID = String.valueOf(jixiList.get(mCurrentItem).getPaperId());
                        mCollectItem = mCurrentItem;
                        // Captures the new state and page index so that showAddCollect can report
                        // and cache the right outcome even if mCurrentItem changes.
                        mCollectState = mIsCollect;
                        // The same presenter call is used for both adding and removing. Whether
                        // the reply means added or removed is read from mCollectState.
                        mPresenter.addCollect(mPagerID, String.valueOf(mSbjId));
                        break;
                }
                break;
        }
    }

    /**
     * 不能点击
     */
    private void cannotClick() {
        iv_shoucang.setClickable(false);
        tv_soucang.setClickable(false);
        // Re-enables both collect views 2000 ms later, on the main thread.
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                // unbind sets the bound views to null, so the timer callback checks them before
                // touching them.
                if (iv_shoucang == null || tv_soucang == null) return;
                iv_shoucang.setClickable(true);
                tv_soucang.setClickable(true);
            }
        });
    }

    /**
     * 弹出取消收藏dialog
     */
    private void cancleCollectDialog() {
        CustomDialog dialog = new CustomDialog.Builder(mContext, 2)
                .setBody(mContext.getResources().getString(R.string.cancleCollect))
                .setOKText(mContext.getResources().getString(R.string.confime))
                .setCancleText(mContext.getResources().getString(R.string.cancle))
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Mirrors the add path in the opposite direction. The icon flips to
                        // uncollected first, then page, paper id and new state 0 are recorded, and
                        // the request goes out with the subject id captured at click time.
                        mIsCollect = 0;
                        iv_shoucang.setImageResource(R.drawable.soucang_normal);
                        tv_soucang.setText(mContext.getString(R.string.soucang));
                        mPagerID = String.valueOf(jixiList.get(mCurrentItem).getPaperId());
                        mCollectItem = mCurrentItem;
                        mCollectState = mIsCollect;
                        mPresenter.addCollect(mPagerID, String.valueOf(mSbjId));
                        dialog.dismiss();
                        cannotClick();
                    }
                }).setCancleOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                })
                .creatDialog();
        dialog.show();
    }

    @Override
    public void exitLogin(String msg) {
        // Hands the message to the state page's exit-login layout. Its toLogin override above
        // leads to LoginActivity.
        mLoadingStatePage.showExitLoginLayout(msg);
    }

}
