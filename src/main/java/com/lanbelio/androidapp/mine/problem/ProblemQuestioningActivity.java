/*
 * Screen for writing a question with a text description, up to three picked images and any number
 * of recorded voice clips, then sending it through the presenter. Commit first validates, then
 * chains uploads: images go up with action 1, showUploadFiles stores their URLs and starts the
 * voice upload with action 2 if clips exist, and its second call stores those URLs and calls
 * onSubmit. onSubmit always sends the images and voices lists, so they hold only URLs from the
 * latest uploads. On success the screen sets RESULT_OK, posts a SwitchTabEvent and finishes;
 * onDestroy releases the players and detaches the recorder listener.
 */
package com.lanbelio.androidapp.mine.problem;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.customView.CustomDialog;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.mine.problem.adapter.ProblemImgAddAdapter;
import com.lanbelio.androidapp.mine.problem.adapter.ProblemVoiceAdapter;
import com.lanbelio.androidapp.mine.problem.bean.SwitchTabEvent;
import com.lanbelio.androidapp.mine.problem.bean.UploadFileInfo;
import com.lanbelio.androidapp.mine.problem.bean.VoiceInfo;
import com.lanbelio.androidapp.mine.problem.contract.ProblemContract;
import com.lanbelio.androidapp.mine.problem.presenter.ProblemPresenter;
import com.lanbelio.androidapp.mine.problem.view.AudioPlayView;
import com.lanbelio.androidapp.mine.problem.view.AudioRecordButton;
import com.lanbelio.androidapp.mine.problem.view.CustomGridView;
import com.lanbelio.androidapp.utils.ListUtils;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.PermissionUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 介绍：发表提问页面
 */
public class ProblemQuestioningActivity extends BaseActivity implements ProblemContract.IProblemView{

    private static final String ARGS_PROBLEM_ID = "args_problem_id";
    /**
     * Total image limit; takePhoto lets the picker choose only what is left, e.g. with 1 image
     * already chosen the picker allows 2.
     */
    private static final int MAX_SELECT = 3;

    @BindView(R.id.et_problem_desc) EditText et_problem_desc;
    @BindView(R.id.view_audio_play) AudioPlayView audioPlayView;
    @BindView(R.id.grid_problem_imgs) CustomGridView grid_problem_imgs;
    @BindView(R.id.rv_problem_voice) RecyclerView rv_problem_voice;
    @BindView(R.id.btn_problem_recording) AudioRecordButton audioRecordButton;

    private ProblemContract.IProblemPresenter presenter;
    private TGCustomProgress mProgress;
    private ProblemImgAddAdapter adapter;
    private ProblemVoiceAdapter voiceAdapter;

    /**
     * Read from the intent in initData; it is 0 when the caller gave no extra.
     */
    private int problemID;

    /**
     * Server URLs of uploaded images, filled in showUploadFiles case 1 and read by onSubmit.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Duration plus server URL for each uploaded clip, filled in showUploadFiles case 2 and read
     * by onSubmit.
     */
    private List<VoiceInfo> voices = new ArrayList<>();

    /**
     * Does nothing for a null activity; the result comes back to the caller's onActivityResult
     * under requestCode.
     */
    public static void go(Activity activity, int code, int requestCode) {
        if (activity == null) return;
        Intent intent = new Intent(activity, ProblemQuestioningActivity.class);
        intent.putExtra(ARGS_PROBLEM_ID, code);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_questioning);
        // initData runs before initView so problemID is set before any view or listener can lead
        // to a submit.
        initData();
        initView();
        setListeners();
    }

    private void initData() {
        problemID = getIntent().getIntExtra(ARGS_PROBLEM_ID, 0);
    }

    private void initView() {
        mProgress = new TGCustomProgress(this);
        presenter = new ProblemPresenter(this);
        adapter = new ProblemImgAddAdapter(this);
        grid_problem_imgs.setAdapter(adapter);
        voiceAdapter = new ProblemVoiceAdapter();
        rv_problem_voice.setLayoutManager(new LinearLayoutManager(this));
        rv_problem_voice.setAdapter(voiceAdapter);

        // 录音操作
        initRecord();
    }

    private void setListeners() {
        // 添加图片
        adapter.setOnAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhoto();
            }
        });
        // 限制问题描述字数
        et_problem_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Caps the text at 500 characters, e.g. pasting 520 deletes characters 500 to 519;
                // the delete calls this method again, but the length is then 500 so it stops.
                if (editable.length() > 500) {
                    ToastUtil.showShortoastBottom(ProblemQuestioningActivity.this, "最多输入500字");
                    editable.delete(500, editable.length());
                }
            }
        });

        // 播放录音
        voiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               VoiceInfo voiceInfo = (VoiceInfo) adapter.getItem(position);
               // Once the player is prepared, its duration drives the play view and the tapped row
               // starts animating; completion stops that same row's animation.
               MediaPlayerManager.getInstance().start(voiceInfo.getFile(), new MediaPlayer.OnPreparedListener() {
                   @Override
                   public void onPrepared(MediaPlayer mediaPlayer) {
                       audioPlayView.setTotalTime(mediaPlayer.getDuration());
                       audioPlayView.start();
                       voiceAdapter.startAnim(position);
                   }
               }, new MediaPlayer.OnCompletionListener() {
                   @Override
                   public void onCompletion(MediaPlayer mediaPlayer) {
                       voiceAdapter.stopAnim(position);
                   }
               });
            }
        });
        voiceAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                new CustomDialog.Builder(ProblemQuestioningActivity.this, 2)
                        .setBody("是否要删除该录音？")
                        .setOkOnClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // The removal happens only after the user confirms; afterwards the
                                // record button is told the new clip count.
                                baseQuickAdapter.remove(position);
                                audioRecordButton.setRecordSize(baseQuickAdapter.getItemCount());
                            }
                        })
                        .creatDialog().show();
                // Returning true consumes the long press so it is not also treated as a click.
                return true;
            }
        });
        // 动态申请权限
        audioRecordButton.setPermissionRequestCallBack(new AudioRecordButton.PermissionRequestCallBack() {
            @Override
            @SuppressLint("CheckResult")
            public void applyPermission() {
                RxPermissions rxPermissions = new RxPermissions(ProblemQuestioningActivity.this);
                rxPermissions
                        .request(PermissionUtils.PERMISSION_NECESSARY)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                // If any required permission is refused, the app's settings page
                                // is opened so it can be granted by hand.
                                if (!granted) {
                                    openAppDetails();
                                }
                            }
                        });
            }
        });
    }

    private void initRecord() {
        VoiceManager.getInstance().init();
        // RecordManager is a shared instance, so this listener stays attached until onDestroy sets
        // it to null.
        RecordManager.getInstance().setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                VoiceInfo voiceInfo = new VoiceInfo();
                voiceInfo.setFile(result);
                // The duration comes from the record button at the moment the file is delivered.
                voiceInfo.setTotalTime(audioRecordButton.getRecordTime());
                audioRecordButton.setRecordSize(voiceAdapter.getItemCount());
                voiceAdapter.addData(voiceInfo);
            }
        });
    }

    /**
     * 提交发布点击事件
     */
    void onClickCommit() {
        String desc = et_problem_desc.getText().toString().trim();
        List<LocalMedia> selectList = adapter.getDatas();
        List<VoiceInfo> voiceInfos = voiceAdapter.getData();

        // 验证数据是否合法
        if(ListUtils.isEmpty(voiceInfos) && (TextUtils.isEmpty(desc) || desc.length() < 5)) {
            ToastUtil.showShortoastBottom(this, "请输入5-500字以内的问题");
            return;
        }
        // 如果图片和音频没有数据则直接提交, 如果有则先上传文件在进行提交
        if (ListUtils.isEmpty(selectList) && ListUtils.isEmpty(voiceInfos)) {
            onSubmit();
        } else if (ListUtils.isEmpty(selectList) && !ListUtils.isEmpty(voiceInfos)) {
            // 先上传音频
            uploadVoice();
        } else {
            // 先上传图片文件，再上传音频文件
            uploadImage(selectList);
        }
    }

    // 上传图片
    private void uploadImage(List<LocalMedia> selectList) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (LocalMedia localMedia : selectList) {
            // Only entries whose isCompressed() is true are added, using the compressed file; the
            // others are not sent.
            if (localMedia.isCompressed()) {
                String path = localMedia.getCompressPath();
                File imageFile = new File(path);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", imageFile.getName(), requestBody);
                parts.add(part);
            }
        }
        // Action type 1 comes back in showUploadFiles, which routes the result to the image
        // branch.
        presenter.uploadFiles(1, parts);
    }

    // 上传音频
    private void uploadVoice() {
        List<VoiceInfo> infoList = voiceAdapter.getData();
        List<MultipartBody.Part> files = new ArrayList<>();
        for (VoiceInfo voiceInfo : infoList) {
            File file = voiceInfo.getFile();
            // A clip with no file is not sent.
            if (file == null) continue;

            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            files.add(part);
        }
        // Action type 2 routes the reply to the voice branch of showUploadFiles.
        presenter.uploadFiles(2, files);
    }

    private void onSubmit() {
        String desc = et_problem_desc.getText().toString().trim();
        // The text is read again here, so edits made while uploads run are included.
        presenter.onSubmitProblem(problemID, 0, 0, 0, 0,
                desc, images, voices);
    }

    private void takePhoto() {
        // Remaining slots, e.g. MAX_SELECT 3 minus 2 chosen leaves 1 for the picker.
        int count = MAX_SELECT - adapter.getDatas().size();
        // 进入相册
        PictureSelector.create(ProblemQuestioningActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)// 主题样式设置
                .maxSelectNum(count)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .compress(true)// 是否压缩 true or false
                .cropCompressQuality(80)// 裁剪压缩质量 int
                .minimumCompressSize(400)// 小于400kb的图片不压缩
                .imageFormat(".png")// 拍照保存图片格式后缀
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @OnClick(R.id.txt_commit)
    void onClick(View v) {
        onClickCommit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns without RESULT_OK and changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // New picks are appended to the ones already in the grid, and the grid is
                    // redrawn.
                    adapter.addDatas(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showShortoastBottom(this, msg);
    }

    @Override
    public void onSubmitProblemResult() {
        // 关闭当前页面通知刷新列表数据
        setResult(RESULT_OK);
        ToastUtil.showShortoastBottom(this, "问题提交成功");
        EventBus.getDefault().post(new SwitchTabEvent(1));
        finish();
    }

    @Override
    public void showUploadFiles(int actionType, List<UploadFileInfo> data) {
        switch (actionType) {
            // 图片上传成功之后调用此方法
            case 1:
                // Cleared first so a second upload round does not keep URLs from an earlier
                // attempt.
                images.clear();
                for (UploadFileInfo uploadFileInfo : data) {
                    images.add(uploadFileInfo.getUrl());
                }
                // 存在音频则先上传音频
                if (!ListUtils.isEmpty(voiceAdapter.getData())) {
                    // Chains to the voice upload when clips exist; otherwise the question goes out
                    // with images only.
                    uploadVoice();
                } else {
                    onSubmit();
                }
                break;
            // 音频文件上传成功之后调用此方法
            case 2:
                // Cleared for the same reason as images above.
                voices.clear();
                List<VoiceInfo> items = voiceAdapter.getData();
                for (int i = 0; i < items.size(); i++) {
                    // Pairs results by index, i-th clip with i-th returned file, so the reply must
                    // have one entry per clip in the same order.
                    voices.add(new VoiceInfo(items.get(i).getTotalTime(), data.get(i).getUrl()));
                }
                // 更新相应数据到bean中提交服务器
                onSubmit();
                break;
        }
    }

    @Override
    public void showProgress() {
        if (mProgress != null) {
            // The progress dialog is built in initView, so it exists for any call made after
            // onCreate.
            mProgress.show(this, "上传中...", true, null);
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
    public void exitLogin(String msg) {
        // 被迫退出登录
        TGConfig.exitToLogin(this, msg, Parameters.PAGE_TYPE_FINISHI);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback, the voice manager and the recorder listener are shared instances, so each is
        // released or detached to stop them holding or calling back into this finished activity.
        MediaPlayerManager.getInstance().release();
        VoiceManager.getInstance().release();
        RecordManager.getInstance().setRecordResultListener(null);
    }
}
