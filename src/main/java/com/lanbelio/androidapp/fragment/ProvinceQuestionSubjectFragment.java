/*
 * Shows one directory's question papers for one exam as a paged list loaded through a presenter.
 * From each row the user can start or resume a paper, open the report of a submitted paper, or
 * download the paper's PDF and share it. initViews builds the loading page, the list and its
 * adapter, then calls refreshData to request page pageIndex. The presenter answers through
 * showQuestionsList, showInfo, exitLogin and showJiaoJuan. pageIndex and mMLList are shared by
 * load-more, EventBus refreshes and these callbacks, so each of them must keep the two consistent.
 */
package com.lanbelio.androidapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.LoginActivity;
import com.lanbelio.androidapp.activity.ProvinceQuestionActivity;
import com.lanbelio.androidapp.activity.TestReportActivity;
import com.lanbelio.androidapp.activity.TiKuKaoShiActivity;
import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.adapter.ProvinceQuestionAdapter;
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
import com.lanbelio.androidapp.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of the province-questions contract; the presenter created in initViews calls back into
 * the show/hide methods below.
 */
public class ProvinceQuestionSubjectFragment extends BaseFragment implements ProvinceQuestionsContract.IProvinceQuestionsView {
    private static final String TAG = "ProvinceQuestionSubjectFragment";
    @BindView(R.id.x_recyclerview_question_set)
    XRecyclerView rlv;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    private ProvinceQuestionsContract.IProvinceQuestionsPresenter mPresenter;
    private String pageType;
    /**
     * 1-based number of the page last requested. onLoadMore raises it before asking, and it is
     * lowered again when the request cannot be sent or fails in showInfo.
     */
    private int pageIndex = 1;
    /**
     * Set only through the setters, normally by getNewInstance, and sent as-is with every list
     * request.
     */
    private int directoryId;
    private  int examId;
    private int modelType;
    private TGCustomProgress mProgress;
    private ProvinceQuestionAdapter mAdapter;
    /**
     * The same list instance is given to the adapter, so adding, clearing and then calling
     * notifyDataSetChanged is how the rows change.
     */
    private List<QuestionListBean.ListContainerBean> mMLList; // 试题
    private PdfDownManager mPdfDownManager;
    private int mProvincesort;
    /**
     * The download started last; onError checks it before stopping the manager.
     */
    private PdfInfo mPdfInfo;
    private LoadingStatePage mLoadingStatePage;
    /**
     * Fills the four request fields through setters before the fragment is shown.
     */
    public static ProvinceQuestionSubjectFragment getNewInstance(int id, int examId, String pageType, int modelType) {
        ProvinceQuestionSubjectFragment provinceQuestionSubjectFragment = new ProvinceQuestionSubjectFragment();
        provinceQuestionSubjectFragment.setDirectoryId(id);
        provinceQuestionSubjectFragment.setExamId(examId);
        provinceQuestionSubjectFragment.setPageType(pageType);
        provinceQuestionSubjectFragment.setModelType(modelType);
        return provinceQuestionSubjectFragment;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setDirectoryId(int directoryId) {
        this.directoryId = directoryId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_province_question_subject;
    }

    @Override
    public void initViews() {
        // The presenter holds this fragment as its view, so the list callbacks land in this class.
        mPresenter = new TGProvinceQuestionPresenter(this);
//        初始化 加载页面布局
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
        String string = TGCommonUtils.getString(mContext, R.string.to_login_mess);
        mLoadingStatePage.setLogin_string(string);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        rlv.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is off, so onRefresh is never needed; new pages arrive only through
        // load-more.
        rlv.setPullRefreshEnabled(false);
        rlv.setLoadingListener(loadingListener);
        rlv.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mProgress = new TGCustomProgress(mContext);
        mMLList = new ArrayList<>();
        mAdapter = new ProvinceQuestionAdapter(mMLList, mContext);
        rlv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ProvinceQuestionAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onStartClick(View view, int position) {
                // Guards against a click arriving after the list was cleared by an EventBus
                // refresh.
                if(mMLList.size() > 0){
                    QuestionListBean.ListContainerBean testData = mMLList.get(position);
                    int operateStatus = testData.getOperateStatus();
                    // START, CONTINUE and REDO all open the exam screen with the paper id and
                    // status. COMMIT asks the presenter to submit the paper, and the report opens
                    // later in showJiaoJuan. Any other status does nothing.
                    switch (operateStatus) {
                        case Constants.START:
                        case Constants.CONTINUE:
                        case Constants.REDO:
                            Intent goTest = new Intent(mContext, TiKuKaoShiActivity.class);
                            goTest.putExtra("PaperID", testData.getPaperID());
                            goTest.putExtra("operateStatus", testData.getOperateStatus());
                            goTest.putExtra("tag", "moni_linian");
                            startActivity(goTest);
                            break;
                        case Constants.COMMIT: //查看报告
                            // The report request is sent only when the loading page's show()
                            // returns true.
                            if (!mLoadingStatePage.show()) {
                                return;
                            }
                            int paperId = testData.getPaperID();
                            mPresenter.jiaojuan(String.valueOf(paperId));
                            break;
                    }
                }
            }
            @Override
            public void onExportClick(View view, int position) {
                if (!TGCommonUtils.isNetworkConnected(mContext)){
                    ToastUtil.showShortoastBottom(mContext, "亲，请检查网络");
                    return;
                }
                QuestionListBean.ListContainerBean testData = mMLList.get(position);
                int paperId = testData.getPaperID();
                String paperName = testData.getPaperName();
                String downUrl = testData.getDownUrl();
                // A paper with isVip 0 gets the VIP dialog instead of a download; any other value
                // downloads.
                if (testData.getIsVip() == 0) {
                    vipDialog(mContext);
                } else {
                    String dir = TGCommonUtils.createPdfDir(mContext, getResources().getString(R.string.pdfDownLoadPath)).getAbsolutePath();
                    // Slashes in the name become underscores. The name and id are joined with no
                    // separator, e.g. name "Math" and id 12 give ".../Math12.pdf".
                    String savePath = dir + "/" + String.valueOf(paperName).replace("/", "_") + paperId + ".pdf";
                    mPdfInfo = new PdfInfo();
                    mPdfInfo.setId(String.valueOf(paperId));
                    mPdfInfo.setDownUrl(downUrl);
                    mPdfInfo.setSavePath(savePath);
                    mPdfInfo.setListener(mListener);
                    // The manager is kept in a field so onError and onDestroyView can stop this
                    // download.
                    mPdfDownManager = PdfDownManager.getInstance();
                    mPdfDownManager.startDown(mPdfInfo);
                }
            }
            @Override
            public void onFinish(View view, int position) {
                // The path comes from what onComplete recorded with TGConfig.setDownPdf under the
                // same paper id.
                QuestionListBean.ListContainerBean testData = mMLList.get(position);
                int paperId = testData.getPaperID();
                String filePath = TGConfig.getPdf(String.valueOf(paperId));
                if (testData.getIsVip() == 0) {
                    vipDialog(mContext);
                } else {
                    sendFileByApp(mContext, filePath);
                }
            }
            @Override
            public void onPause(View view, int position) {
                // A paused or failed download is only logged here; error handling happens in
                // mListener.onError.
                DebugUtil.d(TAG, "下载PDF出现错误");
            }
        });
        refreshData();
    }
    /**
     * Does nothing when the file is missing. Otherwise it shares the file as application/pdf
     * through a chooser, and any exception from starting the chooser is only printed.
     */
    public void sendFileByApp(Context context, String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND); //设置分享行为
            shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)); //添加分享内容
            shareIntent.setType("application/pdf");   //设置分享内容的类型
            try {
                context.startActivity(Intent.createChooser(shareIntent, "分享至"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    // 加载PDF  动态 监听
    private HttpPdfOnNextListener mListener = new HttpPdfOnNextListener() {
        @Override
        public void onStart() {
            showPdfProgress();  //显示加载框
        }
        @Override
        public void onComplete(Object o) {
            // The completed object is cast to PdfInfo, the same type passed to startDown.
            PdfInfo pdfInfo = (PdfInfo) o;
//            本地记录 已经下载
            TGConfig.setDownPdf(pdfInfo.getId(), pdfInfo.getSavePath());
            hidePdfProgress();      //取消加载框
            mAdapter.notifyDataSetChanged();
            String filePath = pdfInfo.getSavePath();
            // The file is shared right away only while ProvinceQuestionActivity is in the
            // foreground. Otherwise it stays recorded, and the row can share it later through
            // onFinish.
            if (TGCommonUtils.isForeground(mContext, ProvinceQuestionActivity.class.getSimpleName())) {
                sendFileByApp(mContext, filePath);
                mPdfDownManager.stopDown();
            }
        }
        @Override
        public void updateProgress(long readLength, long countLength) {

        }
        @Override
        public void onError(Throwable e) {
            DebugUtil.d(TAG, e.toString());
            // Both fields are null if no download was started from this fragment.
            if (mPdfDownManager != null && mPdfInfo != null) {
                mPdfDownManager.stopDown();
            }
            ToastUtil.showShortoastBottom(mContext, "亲，请检查网络");
        }
        @Override
        public void onNext(Object o) {

        }
    };

    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
        }
        @Override
        public void onLoadMore() {
            // The page is raised first so the request asks for the next page. If show() returns
            // false it is rolled back and the footer spinner is stopped.
            pageIndex++;
            if (mLoadingStatePage.show()) {
                mPresenter.getQuestionsListData(String.valueOf(directoryId), pageType, Constants.LINIAN_PAGESIZE, pageIndex, examId);
            } else {
                pageIndex--;
                rlv.loadMoreComplete();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg){
        // rlv is null once the views are unbound, and an event can still arrive then, so the event
        // is ignored.
        if (rlv == null) return;
        // Only these two strings trigger a reload; all other messages are ignored.
        if (msg.equals("refresh_tag") || msg.equals("evenbus_tag_refresh")) {//刷新当前
            // Clear first, because showQuestionsList appends to whatever is already in the list,
            // and request the first page again.
            if (mMLList != null && mMLList.size() > 0) {
                mMLList.clear();
                mAdapter.notifyDataSetChanged();
            }
            // Reloading from page 1 with an empty list keeps the total-count check in
            // showQuestionsList correct.
            pageIndex = 1;
            refreshData();
            rlv.scrollToPosition(0);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    /**
     * Requests page pageIndex without resetting it, so the loading page's retry repeats whatever
     * page was last asked for.
     */
    protected void refreshData() {
        if (!mLoadingStatePage.show()) {
            return;
        }
        mPresenter.getQuestionsListData(String.valueOf(directoryId), pageType, Constants.LINIAN_PAGESIZE, pageIndex, examId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the PDF panel and stops any running download. Clearing mProgress turns later
        // showProgress/hideProgress calls into no-ops.
        hidePdfProgress();
        if (mPdfDownManager != null) {
            mPdfDownManager.stopDown();
        }
        // 隐藏加载框
        if (mProgress != null) {
            mProgress.hide();
            mProgress = null;
        }
    }
    @Override
    public void showProgress() {
        // Presenter callbacks can arrive after the activity is gone, when the dialog cannot be
        // shown.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        if (mProgress != null) {
            mProgress.show(getActivity(), getString(R.string.progress_loading), true, null);
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        if (mProgress != null) {
            mProgress.hide();
        }
    }
    /**
     * ll_progress becomes null after unbind, and download callbacks may still fire then.
     */
    private void showPdfProgress() {
        if (ll_progress == null) return;
        ll_progress.setVisibility(View.VISIBLE);
    }
    private void hidePdfProgress() {
        if (ll_progress == null) return;
        ll_progress.setVisibility(View.GONE);
    }
    @Override
    public void showQuestionsList(QuestionListBean listBean) {
        if (rlv == null) return;
        List<QuestionListBean.ListContainerBean> listContainer = listBean.getListContainer();
        // Results are appended, so a fresh reload relies on the caller clearing mMLList first.
        mMLList.addAll(listContainer);
        // The blank layout appears only when nothing has been loaded at all; the footer is not
        // reset on that path.
        if(mMLList.size() == 0)
            showEmptyDataView();
        else {
            rlv.loadMoreComplete();
            // extData is read as the total paper count. With "25", load-more stays on while 20
            // rows are shown and turns off at 25. A non-numeric value throws
            // NumberFormatException.
            if (mMLList.size() >= Integer.parseInt(listBean.getExtData())) {
                rlv.setLoadingMoreEnabled(false);
            } else {
                rlv.setLoadingMoreEnabled(true);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
    private void showEmptyDataView() {
        if (mLoadingStatePage == null) return;
        mLoadingStatePage.showBlankLayout(mContext.getResources().getString(R.string.no_data));
    }

    @Override
    public void showInfo(String msg) {
        // A failed page after the first rolls pageIndex back so the next load-more asks for the
        // same page again and the footer spinner stops. The blank layout is then shown, and a
        // non-empty message is toasted.
        if (pageIndex > 1) {
            pageIndex--;
            if (rlv != null) rlv.loadMoreComplete();
        }
        showEmptyDataView();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShortoastBottom(mContext, msg);
        }
    }

    @Override
    public void exitLogin(String msg) {
        // Switches the loading page to its logged-out layout with the server's message.
        if (mLoadingStatePage == null) return;
        mLoadingStatePage.showExitLoginLayout(msg);
    }

    @Override
    public void showJiaoJuan(TiKuResult tiKuResult) {
        // The submit result's extData is passed on as the report id.
        Intent goReport = new Intent(mContext, TestReportActivity.class);
        goReport.putExtra("reportID", tiKuResult.getExtData());
        goReport.putExtra("tag", "moni_linian");
        startActivity(goReport);
    }
}
