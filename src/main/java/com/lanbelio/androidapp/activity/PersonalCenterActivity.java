/*
 * Personal-center screen: shows the user's avatar, nickname, phone and exam name read from
 * TGConfig, and opens other screens to change them. onClick starts a cropped camera capture or
 * launches an editor with a request code, and onActivityResult matches that code to update a text
 * view or to build a multipart upload of a new avatar file. The upload goes through
 * TGUploadPicturePresenter, which reports back through the view callbacks showUploadPictureData,
 * showProgress, hideProgress, showInfo and exitLogin. A successful upload both shows the new image
 * and stores its returned path in TGConfig, so the next onCreate loads it.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.UploadPictureDataResult;
import com.lanbelio.androidapp.contract.TGUploadPictureContract;
import com.lanbelio.androidapp.customView.CircleImageView;
import com.lanbelio.androidapp.customView.CustomDialog;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.presenter.TGUploadPicturePresenter;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Serves as the view for TGUploadPicturePresenter; the presenter's results and progress come back
 * through the interface methods below.
 */
public class PersonalCenterActivity extends BaseActivity implements TGUploadPictureContract.IUploadPictureView {

    /**
     * Request codes for readyGoForResult. They must stay distinct from REQUEST_CAMERA_CODE (1) and
     * PictureConfig.CHOOSE_REQUEST, which onActivityResult also matches.
     */
    public static final int PERSONAL_NAME = 10002;
    public static final int PERSONAL_ADDRESS = 10001;
    public static final int PERSONAL_EXAM = 10003;

    private static final int REQUEST_LIST_CODE = 0;
    /**
     * Passed to toCameraActivity and matched again in onActivityResult to recognise the camera
     * result.
     */
    private static final int REQUEST_CAMERA_CODE = 1;
    @BindView(R.id.activity_personal_name_tv)
    TextView activityPersonalNameTv;
    @BindView(R.id.activity_personal_address_tv)
    TextView activityPersonalAddressTv;
    @BindView(R.id.activity_personal_phone_tv)
    TextView activityPersonalPhoneTv;
    @BindView(R.id.activity_personal_exam_tv)
    TextView activityPersonalExamTv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.activity_personal_head_iv)
    CircleImageView activityPersonalHeadIv;
    /**
     * Replaced wholesale by each album result rather than appended to.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * A new presenter is created for each upload in onActivityResult; it is null until the first
     * one.
     */
    private TGUploadPicturePresenter mTGUploadPicturePresenter;
    /**
     * Created in onCreate; showProgress and hideProgress rely on it being set by then.
     */
    private TGCustomProgress mProgress;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        mProgress = new TGCustomProgress(this);
        String imgUri;

        // Placeholder and error image are the same default head, so both a pending load and a
        // failed URL show the default avatar.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.head_portrait)
                .error(R.drawable.head_portrait);

        // The stored image path may be absolute or relative: a value starting with "http" (which
        // also matches "https") is used as is, while e.g. "avatar/1.png" becomes TGConsts.Imgs_URL
        // + "avatar/1.png".
        if (TGConfig.getImgUrl().startsWith("http")) {
            imgUri = TGConfig.getImgUrl();
        } else {
            imgUri = TGConsts.Imgs_URL + TGConfig.getImgUrl();
        }
        Glide.with(PersonalCenterActivity.this).load(imgUri).apply(options).into(activityPersonalHeadIv);
        activityPersonalNameTv.setText(TGConfig.getNickName());
        activityPersonalPhoneTv.setText(TGConfig.getUserPhone());
        // The address row always starts with a fixed prompt string; no stored address is read
        // here, and a PERSONAL_ADDRESS result does not change it.
        activityPersonalAddressTv.setText("去设置");
        tvTitle.setText(R.string.personal_center);
        String examName = TGConfig.getExamName();
        // Without a stored exam name the layout's default text is left in place.
        if (examName != null) {
            activityPersonalExamTv.setText(examName);
        }
        // Registers Glide as the loader ISNav uses for its images; this must happen before the
        // head row's click calls toCameraActivity.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
    }

    /**
     * One handler for all six bound views; the phone row has no case, so a click on it falls to
     * default and does nothing.
     */
    @OnClick({R.id.btn_back, R.id.activity_personal_head_rl, R.id.activity_personal_name_rl, R.id.activity_personal_adress_rl, R.id.activity_personal_phone_rl, R.id.activity_personal_exam_rl})
    public void onClick(View view) {
        // Created for every click, though only the name and address cases pass it on.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.activity_personal_head_rl: // 点击获取头像
                // Crops to a 1:1 aspect ratio with a 200 x 200 output image.
                ISCameraConfig config = new ISCameraConfig.Builder()
                        .needCrop(true) // 选择图片后是否裁剪
                        .cropSize(1, 1, 200, 200) // 裁剪比例及输出图宽高
                        .build();

                ISNav.getInstance().toCameraActivity(this, config, REQUEST_CAMERA_CODE);
                break;
            case R.id.activity_personal_name_rl: // name
                // Sends the current nickname so the editor can prefill it; the edited name comes
                // back under the "name" extra.
                bundle.putString("name", activityPersonalNameTv.getText().toString().trim());
                readyGoForResult(ModifyNickNameActivity.class, PERSONAL_NAME, bundle);
                break;
            case R.id.activity_personal_adress_rl: // 去修改地址
                bundle.putString("type", "PersonalCenter");
                readyGoForResult(ReceivingAddressActivity.class, PERSONAL_ADDRESS, bundle);
                break;
            case R.id.activity_personal_exam_rl: // 点击修改职业/行业
                bundle.putString("type", "PersonalCenter");
                // The chosen item comes back under the "dir_name" extra, handled in
                // onActivityResult.
                readyGoForResult(ChooseInterestActivity.class, PERSONAL_EXAM);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so BaseActivity still sees every result before this class filters it.
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so a cancelled edit or pick leaves the
        // screen unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PERSONAL_NAME: // 用户昵称修改成功
                    activityPersonalNameTv.setText(data.getStringExtra("name"));
                    break;
                case PERSONAL_ADDRESS:
                    break;
                case PERSONAL_EXAM:
                    activityPersonalExamTv.setText(data.getStringExtra("dir_name"));
                    break;
                case REQUEST_CAMERA_CODE: // 启动相机
                    // The camera screen returns the cropped file's path under "result"; the file
                    // is sent as a multipart part named "file" with its own file name.
                    if (data != null) {
                        String path = data.getStringExtra("result");
                        File oldFile = new File(path);
                        RequestBody RequestBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), oldFile);
                        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", oldFile.getName(), RequestBody);
                        mTGUploadPicturePresenter = new TGUploadPicturePresenter(this);
                        // The user table id must be a decimal integer string, otherwise parseInt
                        // throws here.
                        mTGUploadPicturePresenter.getUploadPicture(Integer.parseInt(TGConfig.getUserTableId()), filePart);
                    }
                    break;
                // One upload request is sent per selected entry, and only entries marked
                // compressed are uploaded; the others are skipped without notice.
                case PictureConfig.CHOOSE_REQUEST: // 相册
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) {
                            String compressPath = media.getCompressPath();
                            File oldFile = new File(compressPath);
                            RequestBody RequestBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), oldFile);
                            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", oldFile.getName(), RequestBody);
                            mTGUploadPicturePresenter = new TGUploadPicturePresenter(this);
                            mTGUploadPicturePresenter.getUploadPicture(Integer.parseInt(TGConfig.getUserTableId()), filePart);
                        }

                    }
                    break;
            }
        }
    }

    /**
     * Called by the presenter with the server's reply to an avatar upload.
     */
    @Override
    public void showUploadPictureData(UploadPictureDataResult dataResult) {
        //001代表成功
        if (dataResult.getMsgCode().equals("001")) {
            ToastUtil.showShortToastCenter(this, "修改成功");
            String imgUri;
            // Same absolute-or-relative rule as in onCreate; the raw info value, not the expanded
            // URL, is saved below, so onCreate rebuilds the full URL the same way.
            if (dataResult.getInfo().startsWith("http")) {
                imgUri = dataResult.getInfo();
            } else {
                imgUri = TGConsts.Imgs_URL + dataResult.getInfo();
            }
            Glide.with(this).load(imgUri).into(activityPersonalHeadIv);
            TGConfig.setImgUrl(dataResult.getInfo());
        } else { //其余错误码
            // Any code other than the success code shows the server's error message, and the
            // avatar and stored path stay unchanged.
            ToastUtil.showShortToastCenter(this, dataResult.getErrMsg());
        }
    }

    @Override
    public void exitLogin(String msg) {
        // When logged in, a dialog offers cancel, which closes the dialog and finishes this
        // screen, or login, which opens LoginActivity with PAGE_TYPE_FINISHI; exitToLogin below
        // runs in either case, right after the dialog is shown.
        if (TGConfig.getIsLogin()) {
            new CustomDialog.Builder(PersonalCenterActivity.this,2).setBody(msg).setCancleText("取消").setCancleOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            }).setOKText("立即登录").setOkOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent(PersonalCenterActivity.this,LoginActivity.class);
                    intent.putExtra("goToPageType",Parameters.PAGE_TYPE_FINISHI);
                    startActivity(intent);
                }
            }).creatDialog().show();
        }
        TGConfig.exitToLogin(this, msg,Parameters.PAGE_TYPE_REFRESH);
    }

    @Override
    public void showProgress() {
        mProgress.show(this, "正在加载...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showInfo(String msg) {
        // Presenter messages are shown as a short centred toast.
        ToastUtil.showShortToastCenter(this, msg);
    }
}
