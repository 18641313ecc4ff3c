/*
 * Shows one problem's reply thread in a paged list and, when the launch type is 1, a footer form
 * for posting a reply with text, up to three pictures and recorded voice clips. The launch extras
 * set the problem id and type; the presenter loads pages and calls back into the view methods
 * here. A commit runs as a chain: pictures upload first, their callback starts the voice upload if
 * clips exist, and that callback submits. Upload results land in the images and voices fields,
 * which the submit step reads. The recorder and player singletons are set up in onCreate and
 * released in onDestroy.
 */
package com.lanbelio.androidapp.mine.problem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jarvislau.quickitemdecoration.ItemDivider;
import com.jarvislau.quickitemdecoration.QuickItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.application.TGApplication;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.customView.CustomDialog;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.mine.problem.adapter.ProblemImgAddAdapter;
import com.lanbelio.androidapp.mine.problem.adapter.ProblemListAdapter;
import com.lanbelio.androidapp.mine.problem.adapter.ProblemVoiceAdapter;
import com.lanbelio.androidapp.mine.problem.bean.ProblemListInfo;
import com.lanbelio.androidapp.mine.problem.bean.UploadFileInfo;
import com.lanbelio.androidapp.mine.problem.bean.VoiceInfo;
import com.lanbelio.androidapp.mine.problem.contract.ProblemDetailContract;
import com.lanbelio.androidapp.mine.problem.presenter.ProblemDetailPresenter;
import com.lanbelio.androidapp.mine.problem.view.AudioPlayView;
import com.lanbelio.androidapp.mine.problem.view.AudioRecordButton;
import com.lanbelio.androidapp.mine.problem.view.CustomGridView;
import com.lanbelio.androidapp.utils.DensityUtil;
import com.lanbelio.androidapp.utils.ListUtils;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.PermissionUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.widget.HeadView;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * View side of the problem-detail contract: it gathers footer input and turns presenter callbacks
 * into list, toast and progress updates.
 */
public class ProblemDetailActivity extends BaseActivity implements ProblemDetailContract.IProblemDetailView {

    /**
     * Created in onCreate before any load, so every request and upload goes through this one
     * instance.
     */
    private ProblemDetailContract.IProblemDetailPresenter presenter;
    private TGCustomProgress mProgress;

    private static final String ARGS_PROBLEM_ID = "args_problem_id";
    private static final String ARGS_TYPE = "args_type";

    private int problemID;
    private int type;


    /**
     * Request code for the questioning screen; a successful return reloads the thread in
     * onActivityResult.
     */
    private static final int CODE_PROBLEM_QUESTION = 0x9001;
    /**
     * Caps the pictures per reply; takePhoto asks the picker only for the slots left under this
     * cap.
     */
    private static final int MAX_SELECT = 3;

    private View footerView;
    private EditText etProblemDesc;
    private AudioPlayView audioPlayView;
    private CustomGridView gridProblemImage;
    private AudioRecordButton audioRecordButton;
    private RecyclerView rvProblemVoice;
    @BindView(R.id.hv_head)
    HeadView headView;
    @BindView(R.id.rv_problem_list)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private ProblemListAdapter detailAdapter;


    private ProblemImgAddAdapter imageAddAdapter;
    private ProblemVoiceAdapter voiceAddAdapter;

    /**
     * Holds the server URLs of uploaded pictures, filled by showUploadFiles and sent by onSubmit;
     * local variables in onClickCommit and showUploadFiles reuse the name.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Holds duration-plus-URL entries for uploaded clips, built in showUploadFiles and sent by
     * onSubmit.
     */
    private List<VoiceInfo> voices = new ArrayList<>();

    /**
     * Starts this screen with the problem id and type as extras; a null context returns without
     * doing anything.
     */
    public static void go(Context context, int problemId, int type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ProblemDetailActivity.class);
        intent.putExtra(ARGS_PROBLEM_ID, problemId);
        intent.putExtra(ARGS_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_detail);
        presenter = new ProblemDetailPresenter(this);
        // The extras must be read before initView, because the title, adapter mode and footer all
        // depend on type.
        initData();
        initView();
        initRecord();
        setListeners();
        // The first page is requested right away; later pages come from the refresh layout.
        requestDetail();

    }

    private void initData() {
        Intent intent = getIntent();
        // A missing extra gives id 0 and type 0, which leaves the footer form out.
        problemID = intent.getIntExtra(ARGS_PROBLEM_ID, 0);
        type = intent.getIntExtra(ARGS_TYPE, 0);
    }


    private void initView() {
        String title = ProblemListFragment.TYPE_TEACHER_REPLY == type ? "班主任回复" : "问题详情";
        headView.setTitle(title);
        mProgress = new TGCustomProgress(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new ProblemListAdapter();
        // Teacher-reply launches show the list in reply-detail mode, and every other type shows it
        // in problem-detail mode.
        if (ProblemListFragment.TYPE_TEACHER_REPLY == type) {
            detailAdapter.setType(ProblemListFragment.TYPE_REPLAY_DETAIL);
        } else {
            detailAdapter.setType(ProblemListFragment.TYPE_PROBLEM_DETAIL);
        }
        recyclerView.setAdapter(detailAdapter);
        QuickItemDecoration itemDecoration = new QuickItemDecoration();
        itemDecoration.getUpdateConfig().setItemDivider(new ItemDivider().setColor(Color.parseColor("#EEEEEE")).setWidth(DensityUtil.dip2px(TGApplication.mContext, 1)));
        recyclerView.addItemDecoration(itemDecoration);

        addFooterView();


    }


    private void initRecord() {
        VoiceManager.getInstance().init();
        // RecordManager is a shared singleton, so this listener stays registered until onDestroy
        // clears it.
        RecordManager.getInstance().setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                VoiceInfo voiceInfo = new VoiceInfo();
                voiceInfo.setFile(result);
                voiceInfo.setTotalTime(audioRecordButton.getRecordTime());
                // The record button is told the count before the new clip is added; for example,
                // with two clips listed it gets 2, and the list then grows to 3.
                audioRecordButton.setRecordSize(voiceAddAdapter.getItemCount());
                voiceAddAdapter.addData(voiceInfo);
            }
        });
    }

    private void addFooterView() {
        // The reply form exists only when type is 1, so its view fields stay null for other types.
        if (1 != type) {
            return;
        }
        footerView = LayoutInflater.from(ProblemDetailActivity.this).inflate(R.layout.recycler_problem_teacher_reply_footer, recyclerView, false);
        detailAdapter.addFooterView(footerView);


        etProblemDesc = footerView.findViewById(R.id.et_problem_desc);
        audioPlayView = footerView.findViewById(R.id.view_audio_play);
        gridProblemImage = footerView.findViewById(R.id.grid_problem_imgs);

        audioRecordButton = footerView.findViewById(R.id.btn_problem_recording);
        rvProblemVoice = footerView.findViewById(R.id.rv_problem_voice);


        imageAddAdapter = new ProblemImgAddAdapter(this);
        gridProblemImage.setAdapter(imageAddAdapter);

        voiceAddAdapter = new ProblemVoiceAdapter();
        rvProblemVoice.setLayoutManager(new LinearLayoutManager(this));
        rvProblemVoice.setAdapter(voiceAddAdapter);


        imageAddAdapter.setOnAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });


        // Limits the description to 500 characters on screen, matching the 5 to 500 rule that
        // commit enforces.
        etProblemDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() > 500) {
                    ToastUtil.showShortoastBottom(ProblemDetailActivity.this, "最多输入500字");
                    // Trimming fires afterTextChanged again, but the length is then exactly 500,
                    // so the check stops there.
                    s.delete(500, s.length());
                }
            }
        });


        voiceAddAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VoiceInfo voice = (VoiceInfo) adapter.getItem(position);
                // Plays the tapped local recording; the play view gets the real duration only
                // after the player has prepared.
                MediaPlayerManager.getInstance().start(voice.getFile(), new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        audioPlayView.setTotalTime(mp.getDuration());
                        audioPlayView.start();
                    }
                });
            }
        });


        voiceAddAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {
                // A long press asks for confirmation before deleting the clip.
                new CustomDialog.Builder(ProblemDetailActivity.this, 2)
                        .setBody("是否要删除该录音？")
                        .setOkOnClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                baseQuickAdapter.remove(i);
                                // After removal the record button gets the new clip count so it
                                // can track how many recordings exist.
                                audioRecordButton.setRecordSize(baseQuickAdapter.getItemCount());
                            }
                        }).creatDialog().show();
                // Returning true consumes the long press so the item click does not also start
                // playback.
                return true;
            }
        });


        audioRecordButton.setPermissionRequestCallBack(new AudioRecordButton.PermissionRequestCallBack() {
            @SuppressLint("CheckResult")
            @Override
            public void applyPermission() {
                RxPermissions permissions = new RxPermissions(ProblemDetailActivity.this);
                permissions.request(PermissionUtils.PERMISSION_NECESSARY).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        // A denial sends the user to the app's system settings page to grant the
                        // permission there.
                        if (!aBoolean) {
                            openAppDetails();
                        }
                    }
                });
            }
        });

        footerView.findViewById(R.id.txt_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCommit();
            }
        });


    }

    /**
     * Checks the input and then starts the shortest upload chain for what was attached. With no
     * clips the trimmed text must be at least 5 characters; with a clip, empty text passes.
     * Example: two pictures and one clip go uploadImage, then uploadVoice, then onSubmit through
     * showUploadFiles; no attachments go straight to onSubmit.
     */
    void onClickCommit(){
        String problemDesc = etProblemDesc.getText().toString().trim();

        List<LocalMedia> images = imageAddAdapter.getDatas();
        List<VoiceInfo> voices = voiceAddAdapter.getData();

        if (ListUtils.isEmpty(voices) && (TextUtils.isEmpty(problemDesc) || problemDesc.length() < 5)) {
            ToastUtil.showShortoastBottom(ProblemDetailActivity.this, "请输入5-500字以内的问题");
            return;
        }
        if (ListUtils.isEmpty(images) && ListUtils.isEmpty(voices)) {
            onSubmit();
            return;
        }


        if (ListUtils.isEmpty(images) && !ListUtils.isEmpty(voices)) {
            uploadVoice();
            return;
        }

        uploadImage(images);
    }


    /**
     * Only pictures the picker compressed are sent, each as a "file" part made from its compressed
     * path; uncompressed ones are skipped. The result returns through showUploadFiles with type 1.
     */
    private void uploadImage(List<LocalMedia> images) {

        List<MultipartBody.Part> parts = new ArrayList<>();


        for (LocalMedia image : images) {
            if (!image.isCompressed()) {
                continue;
            }
            String compressPath = image.getCompressPath();
            File file = new File(compressPath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);


            parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
        }


        presenter.uploadFiles(1, parts);

    }

    /**
     * Sends every clip that has a local file as a "file" part; the presenter reports back through
     * showUploadFiles with type 2.
     */
    private void uploadVoice() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        List<VoiceInfo> voices = voiceAddAdapter.getData();
        for (VoiceInfo voiceInfo : voices) {
            File file = voiceInfo.getFile();
            if (file == null) {
                continue;
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
        }


        presenter.uploadFiles(2, parts);
    }


    /**
     * Sends the text together with the uploaded picture URLs and voice entries held in the fields,
     * not the local attachments in the adapters.
     */
    private void onSubmit() {
        String problemDesc = etProblemDesc.getText().toString().trim();
        presenter.onSubmitProblem(problemID, problemDesc, images, voices);
    }


    private void takePhoto() {
        // Requests only the free slots; for example, with one picture already added, nums is 3 − 1
        // = 2.
        int nums = MAX_SELECT - imageAddAdapter.getDatas().size();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(nums)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .compress(true)
                .cropCompressQuality(80)
                .minimumCompressSize(400)
                .imageFormat(".png")
                .forResult(PictureConfig.CHOOSE_REQUEST);


    }


    private void setListeners() {
        detailAdapter.setOnClickUrlListener(new ProblemListAdapter.OnClickUrlListener() {
            @Override
            public void onResult(int urlType, String url) {
                // type 2 is a voice url
                if (urlType == 2) {
                    MediaPlayerManager.getInstance().start(url);
                }
            }
        });


        detailAdapter.setOnLookDetailClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Follow-up questions open only for the TYPE_MY launch type; the result returns
                // under CODE_PROBLEM_QUESTION.
                if (type == ProblemListFragment.TYPE_MY) {
                    ProblemListInfo problemListInfo = (ProblemListInfo) adapter.getItem(position);
                    ProblemQuestioningActivity.go(ProblemDetailActivity.this, problemListInfo.getProblemId(), CODE_PROBLEM_QUESTION);

                }
            }
        });


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestDetail();
            }
        });
    }


    private void requestDetail() {
        presenter.onLoadDetailProblem(problemID);
    }


    private void loadMore() {
        presenter.onLoadDetailProblemMore(problemID);
    }



    @Override
    public void showProgress() {
        if (mProgress != null) {
            mProgress.show();
        }
    }

    @Override
    public void hideProgress() {
        if (mProgress != null) {
            mProgress.hide();
        }
    }

    @Override
    public void showInfo(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showShortoastBottom(this, message);
        }
    }

    @Override
    public void exitLogin(String messsage) {
        TGConfig.exitToLogin(this, messsage, Parameters.PAGE_TYPE_REFRESH);

    }


    @Override
    public void onShowProblemListData(List<ProblemListInfo> list, boolean isRefresh, boolean hasLoadMore) {
        // The bound view may already be cleared when a late response arrives, so the data is
        // dropped.
        if (refreshLayout == null) {
            return;
        }
        // A refresh replaces the list and a load-more appends, and each closes its own indicator.
        if (isRefresh) {
            detailAdapter.setNewData(list);
            refreshLayout.finishRefresh();
        } else {
            detailAdapter.addData(list);
            refreshLayout.finishLoadMore();
        }

        // The presenter's flag decides whether another page may be pulled.
        refreshLayout.setEnableLoadMore(hasLoadMore);
        // The footer appears once data arrives and stays visible after that.
        if (footerView != null && !footerView.isShown()) {
            footerView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Clears both the upload results and the form after a successful reply, so the next commit
     * starts from nothing. It uses the footer views, so it is only reached when the form exists.
     */
    private void reset() {
        images.clear();
        voices.clear();

        etProblemDesc.setText("");
        voiceAddAdapter.setNewData(new ArrayList<VoiceInfo>());
        imageAddAdapter.setNewData(new ArrayList<LocalMedia>());

    }

    @Override
    public void onSubmitProblemResult() {
        ToastUtil.showShortoastBottom(this, "问题回复成功");
        reset();
        // The list is reloaded so the new reply shows.
        requestDetail();
    }

    @Override
    public void showUploadFiles(int type, List<UploadFileInfo> list) {
        if (type == 1) {
            images.clear();
            for (UploadFileInfo uploadFileInfo : list) {
                images.add(uploadFileInfo.getUrl());
            }


            List<VoiceInfo> voices = voiceAddAdapter.getData();
            if (!ListUtils.isEmpty(voices)) {
                uploadVoice();
            } else {
                onSubmit();
            }
        } else if (type == 2) {
            voices.clear();
            List<VoiceInfo> voiceInfos = voiceAddAdapter.getData();
            for (int i = 0; i < voiceInfos.size(); i++) {
                // Pairs the i-th recorded clip's duration with the i-th returned URL, so it
                // expects the response to hold one URL per clip, in adapter order.
                voices.add(new VoiceInfo(voiceInfos.get(i).getTotalTime(), list.get(i).getUrl()));
            }

            onSubmit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player and recorder and drops the record listener, so the singletons
        // no longer point at this destroyed screen and its views.
        MediaPlayerManager.getInstance().release();
        VoiceManager.getInstance().release();
        RecordManager.getInstance().setRecordResultListener(null);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_PROBLEM_QUESTION:
                    requestDetail();
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    // Picked pictures are appended to those already in the grid, not swapped in,
                    // which is why takePhoto limits the count.
                    imageAddAdapter.addDatas(result);
                    imageAddAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
