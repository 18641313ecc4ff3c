/*
 * Lists past exam papers for one subject and province page by page through a presenter, and lets
 * the user start, continue, redo or submit a paper, or export it as a PDF and share it. onCreate
 * reads the intent extras and builds the loading page, list and adapter, then each onResume resets
 * paging and asks the presenter for page 1. The presenter answers through showQuestionsList,
 * showInfo, exitLogin or showJiaoJuan. pageIndex is shared by load-more, resume, event refresh and
 * these callbacks: it is raised before a request and lowered again when the request cannot be sent
 * or fails. PDF exports go through the PdfDownManager singleton with mListener, which records the
 * saved path and opens a share chooser.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.ProvinceQuestionAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.QuestionListBean;
import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.contract.ProvinceQuestionsContract;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.http.PdfDownload.HttpPdfOnNextListener;
import com.lanbelio.androidapp.http.PdfDownload.PdfDownManager;
import com.lanbelio.androidapp.http.PdfDownload.PdfInfo;
import com.lanbelio.androidapp.presenter.TGProvinceQuestionPresenter;
import com.lanbelio.androidapp.utils.Constants;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;
import com.lanbelio.androidapp.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProvinceQuestionActivity extends BaseActivity implements ProvinceQuestionsContract.IProvinceQuestionsView {
    private static final String TAG = ProvinceQuestionActivity.class.getSimpleName();
    private Context mContext;
    /**
     * One-based number of the last page requested. showQuestionsList treats 1 as a fresh load that
     * replaces the rows.
     */
    private int pageIndex = 1;
    @BindView(R.id.btn_datika_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_datika_title)
    TextView mTvTitle;
    @BindView(R.id.x_recyclerview_question_set)
    XRecyclerView rlv;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;//帧布局
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;//PDF下载进度条

    private ProvinceQuestionAdapter mAdapter;
    /**
     * The adapter is built on this same list instance, so clear or addAll followed by
     * notifyDataSetChanged changes what is shown.
     */
    private List<QuestionListBean.ListContainerBean> mMLList;
    private ProvinceQuestionsContract.IProvinceQuestionsPresenter mPresenter;
    /**
     * Read once from the intent and sent unchanged with every list request; the special name is
     * also the screen title.
     */
    private String mSubjectId, mPagerType, mSpecial_name;
    private int mModeType, mProvincesort;
    private TGCustomProgress mProgress;
    private LoadingStatePage mLoadingStatePage;

    /**
     * Null until the first export click, which is why onError and onDestroy check it before
     * stopping.
     */
    private PdfDownManager mPdfDownManager;
    private PdfInfo mPdfInfo;
    /**
     * Download callbacks: onStart shows the progress bar, onComplete records the file and may
     * share it, and onError stops the download and shows a network toast.
     */
    private HttpPdfOnNextListener mListener = new HttpPdfOnNextListener() {
        @Override
        public void onStart() {
            showPdfProgress();
        }

        @Override
        public void onComplete(Object o) {
            PdfInfo pdfInfo = (PdfInfo) o;
            // Stores the saved path under the paper id so onFinish can later look it up through
            // TGConfig.getPdf.
            TGConfig.setDownPdf(pdfInfo.getId(), pdfInfo.getSavePath());
            hidePdfProgress();
            mAdapter.notifyDataSetChanged();
            String pdfPath = pdfInfo.getSavePath();
            // The chooser is opened and the manager stopped only while this activity is in the
            // foreground. Otherwise the file stays recorded and nothing is shown.
            if (TGCommonUtils.isForeground(mContext, ProvinceQuestionActivity.class.getSimpleName())) {
                sendFileByApp(mContext, pdfPath);
                mPdfDownManager.stopDown();
            }
        }

        @Override
        public void onNext(Object o) {
        }

        @Override
        public void updateProgress(long readLength, long countLength) {
        }

        @Override
        public void onError(Throwable e) {
            DebugUtil.d(TAG, e.toString());
            // Stops only when a download was started from this screen.
            if (mPdfDownManager != null && mPdfInfo != null)
                mPdfDownManager.stopDown();
            ToastUtil.showShortoastBottom(mContext, "亲，请检查网络");
        }
    };

    /**
     * Shares the file at path as an application/pdf stream through a system chooser. If the file
     * does not exist nothing happens, and a failure to start the chooser is printed and swallowed.
     */
    public void sendFileByApp(Context context, String path) {
        File file = new File(path);
        if (file.exists()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.setType("application/pdf");
            try {
                context.startActivity(Intent.createChooser(intent, "分享至"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province_questions);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);//设置系统状态栏字体为黑色
        // Registration is what lets onEvent receive posted strings.
        EventBus.getDefault().register(this);// 注册
        initView();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Ignores events that arrive while the list view is not bound.
        if (rlv == null) {
            return;
        }
        if (event.equals("refresh_tag") || event.equals("evenbus_tag_refresh")) {
            if (mMLList != null && mMLList.size() > 0) {
                mMLList.clear();
                mAdapter.notifyDataSetChanged();
            }
            refreshData();
            rlv.scrollToPosition(0);
        }
    }

    private void initView() {
        // The presenter keeps this activity as its view and reports results back through the
        // contract methods below.
        mPresenter = new TGProvinceQuestionPresenter(this);
        mSubjectId = getIntent().getStringExtra("SubjectID");
        mPagerType = getIntent().getStringExtra("PaperType");
        // ModeType and PROVINCESORT fall back to 0 when the extra is absent.
        mModeType = getIntent().getIntExtra("ModeType", 0);
        mProvincesort = getIntent().getIntExtra("PROVINCESORT", 0);
        mSpecial_name = getIntent().getStringExtra("special_name");
        mTvTitle.setText(mSpecial_name);
        // Overlay inside fl_content. Its retry action reloads the list, and its login action opens
        // LoginActivity with PAGE_TYPE_REFRESH.
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("goToPageType", Parameters.PAGE_TYPE_REFRESH);
                startActivity(intent);
            }
        };
        fl_content.addView(mLoadingStatePage);
        String login_string = TGCommonUtils.getString(mContext, R.string.to_login_mess);
        mLoadingStatePage.setLogin_string(login_string);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv.setLayoutManager(manager);
        // Only load-more paging is used, which is why onRefresh is empty.
        rlv.setPullRefreshEnabled(false);//下拉刷新不可用
        rlv.setLoadingListener(loadingListener);
        rlv.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);//RecyclerView的Loading方式
        mProgress = new TGCustomProgress(mContext);
        mMLList = new ArrayList<>();
        mAdapter = new ProvinceQuestionAdapter(mMLList, mContext);
        rlv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ProvinceQuestionAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onStartClick(View view, int position) {
                // Ignores clicks while the list is empty.
                if (mMLList.size() > 0) {
                    QuestionListBean.ListContainerBean listContainerBean = mMLList.get(position);
                    final int operateStatus = listContainerBean.getOperateStatus();
                    // Resets paging so the next list load replaces the rows from page 1.
                    pageIndex = 1;
                    // START, CONTINUE and REDO all open TiKuKaoShiActivity with the same extras,
                    // and COMMIT submits the paper. Any other status does nothing.
                    switch (operateStatus) {
                        case Constants.START:
                        case Constants.CONTINUE:
                            Intent intent = new Intent(mContext, TiKuKaoShiActivity.class);
                            intent.putExtra("PaperID", listContainerBean.getPaperID());
                            intent.putExtra("operateStatus", listContainerBean.getOperateStatus());
                            intent.putExtra("tag", "moni_linian");
                            startActivity(intent);
                            break;
                        case Constants.COMMIT:
                            // As in refreshData, the request is sent only when show() returns
                            // true.
                            if (mLoadingStatePage.show()) {
                                int paperID = listContainerBean.getPaperID();
                                mPresenter.jiaojuan(String.valueOf(paperID));
                            }
                            break;
                        case Constants.REDO:
                            Intent intent1 = new Intent(mContext, TiKuKaoShiActivity.class);
                            intent1.putExtra("PaperID", listContainerBean.getPaperID());
                            intent1.putExtra("operateStatus", listContainerBean.getOperateStatus());
                            intent1.putExtra("tag", "moni_linian");
                            startActivity(intent1);
                            break;
                    }
                }
            }

            @Override
            public void onExportClick(View view, int position) {
                // Returns before touching the row when there is no network.
                if (!TGCommonUtils.isNetworkConnected(mContext)) {
                    ToastUtil.showShortoastBottom(mContext, "亲，请检查网络");
                    return;
                }
                QuestionListBean.ListContainerBean data = mMLList.get(position);
                int paperID = data.getPaperID();
                String pdfTitle = data.getPaperName();
                String downUrl = data.getDownUrl();
                // isVip 0 shows the VIP dialog. Any other value downloads the paper.
                if (data.getIsVip() == 0) {
                    vipDialog(mContext);
                } else {
                    String path = TGCommonUtils.createPdfDir(mContext, getResources().getString(R.string.pdfDownLoadPath)).getAbsolutePath();
                    // Slashes in the title become underscores. Paper "Math" with id 42 saves as <dir>/Math42.pdf.
                    String pdfPath = path + "/" + String.valueOf(pdfTitle).replace("/", "_") + paperID + ".pdf";
                    mPdfInfo = new PdfInfo();
                    mPdfInfo.setId(String.valueOf(paperID));
                    mPdfInfo.setDownUrl(downUrl);
                    mPdfInfo.setSavePath(pdfPath);
                    mPdfInfo.setListener(mListener);
                    // mPdfInfo carries mListener, so the manager's callbacks reach this screen.
                    mPdfDownManager = PdfDownManager.getInstance();
                    mPdfDownManager.startDown(mPdfInfo);
                }
            }

            @Override
            public void onFinish(View view, int position) {
                QuestionListBean.ListContainerBean data = mMLList.get(position);
                int paperID = data.getPaperID();
                String pdfPath = TGConfig.getPdf(String.valueOf(paperID));
                if (data.getIsVip() == 0) {
                    vipDialog(mContext);
                } else {
                    sendFileByApp(mContext, pdfPath);
                }
            }

            @Override
            public void onPause(View view, int position) {
                DebugUtil.d(TAG, "下载PDF出现错误");
            }
        });
    }

    @Override
    protected void refreshData() {
        if (mLoadingStatePage.show()) {
            mPresenter.getQuestionsListData(mSubjectId, mPagerType, Constants.LINIAN_PAGESIZE, pageIndex, mProvincesort);
        }
    }

    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {

        }

        @Override
        public void onLoadMore() {
            pageIndex++;
            if (mLoadingStatePage.show()) {
                mPresenter.getQuestionsListData(mSubjectId, mPagerType, Constants.LINIAN_PAGESIZE, pageIndex, mProvincesort);
            } else {
                pageIndex--;
                rlv.loadMoreComplete();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the bar and stops any download started here before the dialog is released.
        hidePdfProgress();
        if (mPdfDownManager != null)
            mPdfDownManager.stopDown();
        if (mProgress != null) {
            mProgress.hide();
            mProgress = null;
        }
    }

    @OnClick({R.id.btn_datika_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_datika_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        // mProgress is null after onDestroy, so late presenter calls are ignored.
        if (mProgress != null) {
            mProgress.show(this, getString(R.string.progress_loading), true, null);
        }
    }

    @Override
    public void hideProgress() {
        if (mProgress != null) {
            mProgress.hide();
        }
    }

    /**
     * 显示PDF下载进度条
     */
    private void showPdfProgress() {
        if (ll_progress != null) {
            ll_progress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 取消PDF下载进度条
     */
    private void hidePdfProgress() {
        if (ll_progress != null) {
            ll_progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showQuestionsList(QuestionListBean listBean) {
        List<QuestionListBean.ListContainerBean> listContainerBeans = listBean.getListContainer();
        // Later pages accumulate; page 1 replaces the rows.
        if (pageIndex == 1) {
            mMLList.clear();
        }
        mMLList.addAll(listContainerBeans);
        // The list can only be empty here when page 1 came back empty, and then the blank layout
        // is shown.
        if (mMLList.size() == 0) {
            showEmptyDataView();
        } else {
            // Stops the load-more footer spinner before deciding whether more pages exist.
            rlv.loadMoreComplete();
            // extData is parsed as the total row count. With 25 total and pages of 10, sizes 10
            // and 20 keep load-more on, and 25 turns it off. A non-numeric value makes parseInt
            // throw NumberFormatException.
            if (mMLList.size() >= Integer.parseInt(listBean.getExtData())) {//集合小于extdata的值，可以继续上拉刷新加载
                rlv.setLoadingMoreEnabled(false);
            } else {
                rlv.setLoadingMoreEnabled(true);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private void showEmptyDataView() {
        if (mLoadingStatePage != null) {
            mLoadingStatePage.showBlankLayout(mContext.getResources().getString(R.string.no_data));
        }
    }

    @Override
    public void showInfo(String info) {
        if (pageIndex > 1) {
            pageIndex--;
            rlv.loadMoreComplete();
        }
        showEmptyDataView();
        ToastUtil.showShortoastBottom(mContext, "亲，请检查网络");
    }

    @Override
    public void exitLogin(String info) {
        if (mLoadingStatePage != null) {
            mLoadingStatePage.showExitLoginLayout(info);
        }
    }

    @Override
    public void showJiaoJuan(TiKuResult tiKuResult) {
        Intent intent = new Intent(mContext, TestReportActivity.class);
        intent.putExtra("reportID", tiKuResult.getExtData());
        intent.putExtra("tag", "moni_linian");
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, including the first one after onCreate.
        pageIndex = 1;
        refreshData();
    }
}
