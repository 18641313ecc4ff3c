/*
 * Lists the notes for one exam and class, downloads a chosen note's file into the app's PDF
 * folder, and offers the saved file to other apps through a share chooser. go() packs six values
 * into the Intent that initView unpacks, and refreshData asks ExportNotesPresenter for the list,
 * which returns through showNotes into mMLList, the list the adapter displays. An export tap
 * builds a PdfInfo whose callbacks arrive in mListener. onComplete records the saved path,
 * refreshes the rows and, if this screen is in front, shares the file. mPdfDownManager and
 * mPdfInfo stay null until the first export starts, so onError and onDestroy check them before
 * stopping.
 */
package com.lanbelio.androidapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.permissions.RxPermissions;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.NotesAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.NotesBean;
import com.lanbelio.androidapp.contract.ExportNotesContract;
import com.lanbelio.androidapp.customView.ColorDividerItemDecoration;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.http.PdfDownload.HttpPdfOnNextListener;
import com.lanbelio.androidapp.http.PdfDownload.PdfDownManager;
import com.lanbelio.androidapp.http.PdfDownload.PdfInfo;
import com.lanbelio.androidapp.presenter.ExportNotesPresenter;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.PermissionUtils;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 导出笔记
 */
public class ExportNotesActivity extends BaseActivity implements ExportNotesContract.IExportNotesView {
    
    private static final String TAG = ExportNotesActivity.class.getSimpleName();
    
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.x_recyclerview_notes)
    RecyclerView rlv;

    private Context mContext;
    private TGCustomProgress mProgress;
    private LoadingStatePage defaultPage;

    private ExportNotesPresenter presenter;
    /**
     * Filled from the Intent in initView, 0 when an extra is missing, and passed unchanged to
     * presenter.getNotes.
     */
    private int examId;
    private int classTypeId;
    private int type;
    private int classShowType;
    private int classId;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    /**
     * Null until the first export, then the shared instance from PdfDownManager.getInstance().
     */
    private PdfDownManager mPdfDownManager;
    private PdfInfo mPdfInfo;
    /**
     * Owned by this activity and handed to the adapter. Adapter positions index into it, and
     * showNotes refills it in place so the adapter keeps the same list object.
     */
    private List<NotesBean.InfoBean> mMLList;
    private NotesAdapter mAdapter;

    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    
    /**
     * Returns without starting anything when context is null. The extra keys must match those read
     * in initView; the title travels under "classname".
     */
    public static void go(Context context, int examId, int classTypeId, int type, int classShowType, int classId, String title) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ExportNotesActivity.class);
        intent.putExtra("examId", examId);
        intent.putExtra("classTypeId", classTypeId);
        intent.putExtra("type", type);
        intent.putExtra("classShowType", classShowType);
        intent.putExtra("classId", classId);
        intent.putExtra("classname", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_list);
        mContext = this;
        // initView must run before refreshData, because refreshData calls defaultPage.show() and
        // defaultPage is created in initView.
        initView();
        mProgress = new TGCustomProgress(mContext);
        presenter = new ExportNotesPresenter(this);
        refreshData();
        
        //使用空的 VmPolicy，分享时可传递 file:// Uri
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    private void initView() {
        Intent intent = getIntent();
        examId = intent.getIntExtra("examId", 0);
        classTypeId = intent.getIntExtra("classTypeId", 0);
        type = intent.getIntExtra("type", 0);
        classShowType = intent.getIntExtra("classShowType", 0);
        classId = intent.getIntExtra("classId", 0);
        String classname = intent.getStringExtra("classname");
        tv_title.setText(classname);

        // The state page's retry goes back through refreshData; toLogin does nothing on this
        // screen.
        defaultPage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                ExportNotesActivity.this.refreshData();
            }
            @Override
            public void toLogin() { }
        };
        fl_content.addView(defaultPage);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rlv.setLayoutManager(llm);
        ColorDividerItemDecoration decoration = new ColorDividerItemDecoration(getResources().getColor(R.color.color_dddddd), 1);
        rlv.addItemDecoration(decoration);

        mMLList = new ArrayList<>();
        mAdapter = new NotesAdapter(mMLList);
        rlv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new NotesAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onExportClick(View view, int position) {
                // An export passes three gates in order: network, permissions, and a save path
                // that stays inside the PDF folder. Only then is a download started.
                if ( !TGCommonUtils.isNetworkConnected(mContext)) {
                    ToastUtil.showShortoastBottom(mContext, "亲，请检查网络!");
                    return;
                }
                
                // When a permission is missing, the request is made and this tap ends even if the
                // user grants it, so the download needs a second tap. A refusal opens the app
                // details screen.
                if (!PermissionUtils.hasPermissions(ExportNotesActivity.this, PermissionUtils.PERMISSION_NECESSARY)) {
                    RxPermissions rxPermissions = new RxPermissions(ExportNotesActivity.this);
                    rxPermissions.request(PermissionUtils.PERMISSION_NECESSARY)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                @SuppressLint("CheckResult")
                                public void accept(Boolean granted) throws Exception {
                                    if (!granted) {
                                        openAppDetails();
                                    }
                                }
                            });
                    return;
                }

                NotesBean.InfoBean infoBean = mMLList.get(position);
                String jiangyiTitle = infoBean.getJiangyiTitle();
                String fileUrl = infoBean.getJiangyiUrl();
                String fileType = infoBean.getExtension();
                File saveDir = TGCommonUtils.createPdfDir(mContext, getResources().getString(R.string.pdfDownLoadPath));
                if (saveDir == null) {
                    ToastUtil.showShortoastBottom(ExportNotesActivity.this, "文件不存在");
                    return;
                }
                // Title and extension are joined with nothing between them, so any dot must come
                // from the extension value. For example, "Unit 1" and ".pdf" give <saveDir>/Unit
                // 1.pdf.
                String filePath = saveDir.getAbsolutePath() + "/" + jiangyiTitle + fileType;
                // A title containing path parts such as "../" could point outside saveDir; such
                // paths are refused before any download starts.
                if (!isInsideDir(saveDir, new File(filePath))) {
                    ToastUtil.showShortoastBottom(mContext, "下载失败!");
                    return;
                }

                mPdfInfo = new PdfInfo();
                // The URL doubles as the id. onComplete stores the saved path under this id, and
                // onFinish passes the same URL to TGConfig.getPdf.
                mPdfInfo.setId(fileUrl);
                mPdfInfo.setDownUrl(fileUrl);
                mPdfInfo.setSavePath(filePath);
                mPdfInfo.setListener(mListener);
                mPdfInfo.setYuMing(infoBean.getYuMin());

                mPdfDownManager = PdfDownManager.getInstance();
                mPdfDownManager.startDown(mPdfInfo);
            }

            @Override
            public void onFinish(View view, int position) {
                try {
                    // Shares a file that was already downloaded. Any exception, including a bad
                    // position or a missing record, ends in a toast that shows the exception
                    // message.
                    NotesBean.InfoBean infoBean = mMLList.get(position);
                    String url = infoBean.getJiangyiUrl();
                    String pdfPath = TGConfig.getPdf(url);
                    sendFileByApp(mContext, pdfPath);
                } catch (Exception e) {
                    ToastUtil.showShortoastBottom(ExportNotesActivity.this, "导出错误： " + e.getLocalizedMessage());
                }
            }

            @Override
            public void onPause(View view, int position) {
                DebugUtil.d(TAG, "下载PDF出现错误");
            }
        });
    }

    /**
     * Compares canonical paths, so "." and ".." are resolved before the prefix test. Adding the
     * separator stops sibling folders from matching: with base /a/pdf, /a/pdfx/b.pdf fails,
     * /a/pdf/b.pdf passes, and /a/pdf/../b.pdf becomes /a/b.pdf and fails. An IOException counts
     * as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public void sendFileByApp(Context context, String pdfPath) {
        File pdfFile = new File(pdfPath);
        if (pdfFile.exists()) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.addCategory(Intent.CATEGORY_DEFAULT);
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pdfFile));
            share.setType(getMimeType(pdfPath));
            try {
                Intent chooser = Intent.createChooser(share, "分享至");
                context.startActivity(chooser);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Returns the extracted MIME type when there is one; otherwise "text/plain", including for a
     * null path and a data source that throws.
     */
    public String getMimeType(String pdfPath) {
        String type = "text/plain";
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        if (pdfPath != null) {
            try {
                retr.setDataSource(pdfPath);
                String mime = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                if (mime != null) {
                    type = mime;
                }
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            } catch (Throwable ex) {
            }
        }
        // Reached on every path, because every Throwable from setDataSource and extractMetadata is
        // caught above. releaseRetriever swallows errors from release itself.
        releaseRetriever(retr);
        return type;
    }

    private static void releaseRetriever(MediaMetadataRetriever retr) {
        try {
            retr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void refreshData() {
        // The presenter is called only when defaultPage.show() returns true. A stored user id that
        // is not numeric prints the NumberFormatException and sends no request.
        if (defaultPage.show()) {
            String id1 = TGConfig.getUserTableId();
            try {
                Integer id = Integer.valueOf(id1);
                presenter.getNotes(id, examId, classTypeId, type, classShowType, classId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showProgress() {
        mProgress.show(mContext, "加载中...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    /**
     * A null result keeps the current list. An empty list notifies the adapter and shows the
     * blank layout.
     */
    @Override
    public void showNotes(NotesBean notesBean) {
        if (notesBean != null) {
            mMLList.clear();
            mMLList.addAll(notesBean.getInfo());
        }
        
        // When a null result arrives, this branch uses whatever list was kept, so an earlier
        // non-empty list stays on screen.
        if (mMLList.size() == 0) {
            mAdapter.notifyDataSetChanged();
            defaultPage.showBlankLayout(mContext.getResources().getString(R.string.no_data));
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String errormsg) {
    }
    
    /**
     * ll_progress tracks downloads only. Loading the list uses the separate mProgress dialog.
     */
    private void showPdfProgress() {
        ll_progress.setVisibility(View.VISIBLE);
    }

    private void hidePdfProgress() {
        ll_progress.setVisibility(View.GONE);
    }

    /******************************* 文档下载监听 *********************************/

    private HttpPdfOnNextListener mListener = new HttpPdfOnNextListener() {
        @Override
        public void onStart() {
            showPdfProgress();
        }

        @Override
        public void updateProgress(long readLength, long countLength) {
        }

        @Override
        public void onComplete(Object listBeen) {
            try {
                // The listener receives the PdfInfo as a plain Object. A failed cast, or any later
                // exception in this block, ends in the export-error toast.
                PdfInfo pdfInfo = (PdfInfo) listBeen;
                String savePath = pdfInfo.getSavePath();
                // The download record is saved before the UI refresh, so rows redrawn by
                // notifyDataSetChanged can already see the stored path.
                TGConfig.setDownPdf(pdfInfo.getId(), pdfInfo.getSavePath());// 存入下载记录

                hidePdfProgress();
                mAdapter.notifyDataSetChanged();
                
                // Sharing happens only while this activity is in the foreground. Otherwise the
                // file stays saved and can be shared later through onFinish.
                boolean foreground = TGCommonUtils.isForeground(mContext, ExportNotesActivity.class.getSimpleName());
                if (foreground) {
                    sendFileByApp(mContext, savePath);
                    mPdfDownManager.stopDown();
                }
            } catch (Exception e) {
                ToastUtil.showShortoastBottom(ExportNotesActivity.this, "导出错误： " + e.getLocalizedMessage());
            }
        }

        @Override
        public void onNext(Object resulte) {
        }

        @Override
        public void onError(Throwable e) {
            DebugUtil.d(TAG, e.toString());
            // Both fields are set together in onExportClick, so this stops only a download that
            // this screen started.
            if (mPdfDownManager != null && mPdfInfo != null) {
                mPdfDownManager.stopDown();
            }
            hidePdfProgress();
            ToastUtil.showShortoastBottom(mContext, "下载失败!");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared manager's download when the screen goes away, so later callbacks do not
        // reach a destroyed activity.
        if (mPdfDownManager != null) {
            mPdfDownManager.stopDown();
        }
    }

}
