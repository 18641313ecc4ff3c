/*
 * Lets the user build a question from a course choice, a problem type, up to 500 characters of
 * text, gallery images and recorded voice clips, then sends it through the presenter. The course
 * directory ids and the problem type arrive as EventBus events from the picker activities that
 * onClick starts, and they stay in fields until commit. On commit, images upload first (method 1)
 * and voices next (method 2). showUploadFiles chains each upload result into the next step,
 * collecting the returned URLs in images and voices before onSubmit sends everything. Finished
 * recordings come through the shared RecordManager listener, which initRecord sets and
 * onDestroyView clears.
 */
package com.lanbelio.androidapp.mine.problem;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.BelongClassFirstActivity;
import com.lanbelio.androidapp.activity.ProblemTypeActivity;
import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.customView.CustomDialog;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.fragment.BaseFragment;
import com.lanbelio.androidapp.mine.problem.adapter.ProblemImgAddAdapter;
import com.lanbelio.androidapp.mine.problem.adapter.ProblemVoiceAdapter;
import com.lanbelio.androidapp.mine.problem.bean.SwitchTabEvent;
import com.lanbelio.androidapp.mine.problem.bean.UploadFileInfo;
import com.lanbelio.androidapp.mine.problem.bean.VoiceInfo;
import com.lanbelio.androidapp.mine.problem.contract.ProblemContract;
import com.lanbelio.androidapp.mine.problem.event.ProblemBelongClassOneEvent;
import com.lanbelio.androidapp.mine.problem.event.ProblemBelongClassTwoEvent;
import com.lanbelio.androidapp.mine.problem.event.ProblemTypeEvent;
import com.lanbelio.androidapp.mine.problem.presenter.ProblemPresenter;
import com.lanbelio.androidapp.mine.problem.view.AudioPlayView;
import com.lanbelio.androidapp.mine.problem.view.AudioRecordButton;
import com.lanbelio.androidapp.mine.problem.view.CustomGridView;
import com.lanbelio.androidapp.utils.ListUtils;
import com.lanbelio.androidapp.utils.PermissionUtils;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProblemFragment extends BaseFragment implements ProblemContract.IProblemView {

    @BindView(R.id.et_problem_desc)
    EditText et_problem_desc;
    @BindView(R.id.view_audio_play)
    AudioPlayView audioPlayView;
    @BindView(R.id.grid_problem_imgs)
    CustomGridView grid_problem_imgs;
    @BindView(R.id.txt_select_course)
    TextView txt_select_course;
    @BindView(R.id.txt_select_problem_type)
    TextView txt_select_problem_type;
    @BindView(R.id.rv_problem_voice)
    RecyclerView rv_problem_voice;
    @BindView(R.id.btn_problem_recording)
    AudioRecordButton audioRecordButton;

    /**
     * Holds the picked LocalMedia items; takePhoto uses the size of its getDatas to work out how
     * many slots remain.
     */
    private ProblemImgAddAdapter adapter;
    private ProblemVoiceAdapter voiceAdapter;

    /**
     * takePhoto asks the picker only for the slots still free, so with one image already picked it
     * allows two more.
     */
    private static final int MAX_SELECT = 3;
    private TGCustomProgress mProgress;
    private ProblemContract.IProblemPresenter presenter;

    /**
     * All four ids start at 0, and onClickCommit treats 0 as not yet chosen.
     */
    private int oneDirectoryId;     // 所属课程一级目录
    private int twoDirectoryId;     // 所属课程二级目录
    private int threeDirectoryId;   // 所属课程三级目录
    private int problemTypeId;      // 问题类型id
    private String directoryName;  // 所属课程名称
    private String problemTypeName;// 问题类型名称

    /**
     * Server URLs from the uploads, filled in showUploadFiles and cleared at each commit; onSubmit
     * passes both lists as they stand.
     */
    private List<String> images = new ArrayList<>();
    private List<VoiceInfo> voices = new ArrayList<>();

    public static ProblemFragment newInstance() {
        return new ProblemFragment();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_problem;
    }

    @Override
    public void initViews() {
        // init must run first, because setListeners attaches to the adapters that init creates.
        init();
        setListeners();
    }

    private void init() {
        mProgress = new TGCustomProgress(getContext());
        // The presenter reports back through this view: showUploadFiles, onSubmitProblemResult,
        // onError and show/hideProgress.
        presenter = new ProblemPresenter(this);
        adapter = new ProblemImgAddAdapter(getContext());
        grid_problem_imgs.setAdapter(adapter);
        voiceAdapter = new ProblemVoiceAdapter();
        rv_problem_voice.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_problem_voice.setAdapter(voiceAdapter);

        initRecord();
    }

    private void setListeners() {
        adapter.setOnAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });

        et_problem_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts the text back to 500 after each edit, so a paste that brings it to 520
                // deletes characters 500 to 519. The delete fires afterTextChanged again, but the
                // length is then 500, so it does not loop.
                if (s.length() > 500) {
                    ToastUtil.showShortoastBottom(mContext, "最多输入500字");
                    s.delete(500, s.length());
                }
            }
        });

        voiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ada, View view, int position) {
                // Plays the tapped clip; once prepared, the play view gets the clip's duration and
                // the row starts animating, and on completion the same position stops animating.
                VoiceInfo voiceInfo = (VoiceInfo) ada.getItem(position);
                MediaPlayerManager.getInstance().start(voiceInfo.getFile(), new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) { // 准备好时回调
                        audioPlayView.setTotalTime(mp.getDuration());
                        audioPlayView.start();
                        voiceAdapter.startAnim(position);
                    }
                }, new MediaPlayer.OnCompletionListener() { // 播放完成时回调
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        voiceAdapter.stopAnim(position);
                    }
                });
            }
        });

        // Returning true consumes the long press, so the item click does not also start playback.
        voiceAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter ada, View view, int position) {
                // 删除确认框
                CustomDialog.Builder builder = new CustomDialog.Builder(getContext(), 2);
                builder.setBody("是否要删除该录音？")
                        .setOkOnClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ada.remove(position);
                                // Tells the record button the new clip count after the removal.
                                audioRecordButton.setRecordSize(ada.getItemCount());
                            }
                        });
                builder.creatDialog().show();

                return true;
            }
        });

        audioRecordButton.setPermissionRequestCallBack(new AudioRecordButton.PermissionRequestCallBack() {
            @SuppressLint("CheckResult")
            @Override
            public void applyPermission() {
                // Runs when the record button asks for permissions; if the request is refused, the
                // user is sent to the app's settings screen.
                RxPermissions rxPermissions = new RxPermissions(ProblemFragment.this);
                rxPermissions.request(PermissionUtils.PERMISSION_NECESSARY)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                if (!granted) {
                                    // 未授权的话，引导用户手动授权
                                    openAppDetailSettings();
                                }
                            }
                        });
            }
        });
    }

    private void initRecord() {
        VoiceManager.getInstance().init();
        // The listener sits on a singleton, so setting it here replaces any earlier one. Each
        // finished file is paired with the button's recorded time and appended to the voice list.
        RecordManager.getInstance().setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File file) {
                VoiceInfo voiceInfo = new VoiceInfo();
                voiceInfo.setFile(file);
                voiceInfo.setTotalTime(audioRecordButton.getRecordTime());
                audioRecordButton.setRecordSize(voiceAdapter.getItemCount());
                voiceAdapter.addData(voiceInfo);
            }
        });
    }

    /**
     * The picker activities return their choices as EventBus events, not through onActivityResult.
     */
    @OnClick({R.id.fl_belong_class, R.id.fl_question_type, R.id.txt_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_belong_class:
                startActivity(new Intent(getContext(), BelongClassFirstActivity.class));
                break;
            case R.id.fl_question_type:
                startActivity(new Intent(getContext(), ProblemTypeActivity.class));
                break;
            case R.id.txt_commit:
                onClickCommit();
                break;
        }
    }

    void onClickCommit() {
        // Checks run in order: all three course levels, then the type, then the text. The text
        // needs 5 or more characters only when there is no voice clip, so with one clip an empty
        // description passes.
        if (oneDirectoryId == 0 || twoDirectoryId == 0 || threeDirectoryId == 0) {
            ToastUtil.showShortoastBottom(mContext, "请选择所属课程");
            return;
        }
        if (problemTypeId == 0) {
            ToastUtil.showShortoastBottom(mContext, "请选择问题分类");
            return;
        }
        String problemDesc = et_problem_desc.getText().toString().trim();
        List<LocalMedia> datas = adapter.getDatas();
        List<VoiceInfo> data = voiceAdapter.getData();

        if (ListUtils.isEmpty(data)) {
            if (TextUtils.isEmpty(problemDesc) || problemDesc.length() < 5) {
                ToastUtil.showShortoastBottom(mContext, "请输入5-500字以内的问题");
                return;
            }
        }
        // Cleared so that a second commit does not append to URLs from an earlier attempt.
        images.clear();
        voices.clear();
        // 上传文字、语音、图片
        if (ListUtils.isEmpty(datas) && ListUtils.isEmpty(data)) {
            // No files at all submits at once, voices only uploads the voices, and any images
            // upload first, with the voices following from showUploadFiles.
            onSubmit();
            return;
        }
        if (ListUtils.isEmpty(datas) && !ListUtils.isEmpty(data)) {
            uploadVoice();
            return;
        }
        uploadImage(datas);
    }

    private void uploadImage(List<LocalMedia> lists) {
        List<MultipartBody.Part> list = new ArrayList<>();
        for (LocalMedia localMedia : lists) {
            // Only entries the picker marked as compressed are added, and each is sent from its
            // compressed file path under the form field "file".
            if (localMedia.isCompressed()) {
                String imgUrl = localMedia.getCompressPath();
                File file = new File(imgUrl);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                list.add(body);
            }
        }
        // Code 1 tells showUploadFiles that the result holds image URLs.
        presenter.uploadFiles(1, list);
    }

    private void uploadVoice() {
        List<VoiceInfo> data = voiceAdapter.getData();
        List<MultipartBody.Part> list = new ArrayList<>();
        for (VoiceInfo voiceInfo : data) {
            File file = voiceInfo.getFile();
            // Clips without a file are skipped.
            if (file == null) continue;
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            list.add(body);
        }
        // Code 2 tells showUploadFiles that the result holds voice URLs.
        presenter.uploadFiles(2, list);
    }

    private void onSubmit() {
        String desc = et_problem_desc.getText().toString().trim();
        // On a text-only submit the image and voice lists are not refilled, so they stay empty as
        // onClickCommit left them.
        presenter.onSubmitProblem(0, problemTypeId, oneDirectoryId, twoDirectoryId, threeDirectoryId, desc, images, voices);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProblemTypeEvent event) {
        // MAIN thread mode lets these handlers update the labels directly.
        problemTypeId = event.getId();
        problemTypeName = event.getName();
        txt_select_problem_type.setText(problemTypeName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProblemBelongClassOneEvent event) {
        // This event carries the first two levels; the third level and the label text come from
        // ProblemBelongClassTwoEvent, and a commit needs all three.
        oneDirectoryId = event.getOneDirectoryId();
        twoDirectoryId = event.getTwoDirectoryId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProblemBelongClassTwoEvent event) {
        threeDirectoryId = event.getThreeDirectoryId();
        directoryName = event.getDirectoryName();
        txt_select_course.setText(directoryName);
    }

    private void takePhoto() {
        // With MAX_SELECT 3 and two images already held, max is 1, so the picker allows one more.
        int max = MAX_SELECT - adapter.getDatas().size();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(max)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .compress(true)
                .cropCompressQuality(80)    // 压缩图片的质量 0-100
                .minimumCompressSize(400)   // 小于400KB的图片不压缩
                .imageFormat(".png")
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed picks are handled, and they are appended to the images already held, not
        // swapped in for them.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.addDatas(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onError(String error) {
        ToastUtil.showShortoastBottom(getContext(), error);
    }

    @Override
    public void onSubmitProblemResult() {
        ToastUtil.showShortoastBottom(getContext(), "问题提交成功");
        // Posts SwitchTabEvent(1) so that another subscriber can change the visible tab.
        EventBus.getDefault().post(new SwitchTabEvent(1));
    }

    @Override
    public void showUploadFiles(int method, List<UploadFileInfo> result) {
        // 上传文件结果
        switch (method) {
            case 1: // 图片
                // Collects the image URLs in result order. If voice clips exist they upload next
                // and the submit waits for their result; otherwise the submit happens now.
                images.clear();
                for (UploadFileInfo uploadFileInfo : result) {
                    images.add(uploadFileInfo.getUrl());
                }
                if (!ListUtils.isEmpty(voiceAdapter.getData())) {
                    uploadVoice();
                    return;
                }
                onSubmit();
                break;
            case 2: // 录音
                voices.clear();
                List<VoiceInfo> data = voiceAdapter.getData();
                // Pairs clip i with result i, taking the duration from the local clip and the URL
                // from the server, so the result must list the URLs in the same order as the
                // clips.
                for (int i = 0; i < data.size(); i++) {
                    voices.add(new VoiceInfo(data.get(i).getTotalTime(), result.get(i).getUrl()));
                }
                onSubmit();
                break;
        }
    }

    @Override
    public void showProgress() {
        // mProgress is created only in init, so these calls do nothing before then.
        if (mProgress != null) {
            mProgress.show(mContext, "上传中...", true, null);
        }
    }

    @Override
    public void hideProgress() {
        if (mProgress != null) {
            mProgress.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops playback and recording resources and detaches the listener, so the RecordManager
        // singleton no longer holds this fragment.
        MediaPlayerManager.getInstance().release();
        VoiceManager.getInstance().release();
        RecordManager.getInstance().setRecordResultListener(null);
    }
}
