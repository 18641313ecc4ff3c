/*
 * Runs a screen where a logged-in user applies to retake a course. refreshData checks login,
 * creates the presenter and asks for the reread state. showRereadState then does one of three
 * things: it reveals the form and loads the eligible courses, it asks the user to sign an
 * agreement, or it shows a blank message. The user types a name, ID number and adviser, picks a
 * course from a bottom picker fed by rereadClassBeans, and chooses an exam-result photo whose
 * upload returns a URL kept in imageFile. apply() checks all of this and sends one request, and on
 * success a confirmation page replaces the form and RESULT_OK is set.
 */
package com.lanbelio.androidapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.ApplyRereadSubmitRequest;
import com.lanbelio.androidapp.been.BaseResultNew;
import com.lanbelio.androidapp.been.OfferedClassResult;
import com.lanbelio.androidapp.been.RereadStateResult;
import com.lanbelio.androidapp.been.UploadPictureDataResult;
import com.lanbelio.androidapp.contract.TGApplyRereadContract;
import com.lanbelio.androidapp.customView.CustomDialog;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGApplyRereadPresenter;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.ZYPhotoUtils;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;
import com.lanbelio.androidapp.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 申请重读
 */
public class ApplyRereadActivity extends BaseActivity implements TGApplyRereadContract.IApplyRereadView {

    private Context mContext;
    private TGCustomProgress mProgress;
    private static final String TAG = "ApplyRereadActivity";
    private TGApplyRereadPresenter mPresenter;
    /**
     * The list the picker is actually bound to; it is refilled from rereadClassBeans each time the
     * picker opens, and onOptionsSelect indexes it by options1.
     */
    private ArrayList<OfferedClassResult.InfoBean> pickerViewBeans = new ArrayList<>();
    private ArrayList<OfferedClassResult.InfoBean> yearBeans = new ArrayList<>();
    private OptionsPickerView mPvCustomOptions;
    private TextView tv_title_pick;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_class_reread)
    TextView tvClassReread;
    @BindView(R.id.tv_upload_examination_results)
    TextView tvUploadExaminationResults;
    @BindView(R.id.iv_upload_examination_results)
    ImageView ivUploadExaminationResults;
    @BindView(R.id.tv_mainly_explain)
    TextView tvMainlyExplain;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_class_adviser)
    EditText etClassAdviser;
    @BindView(R.id.et_remark)
    EditText etRemark;
    private String userName;
    private String mobile;
    private int userId;
    private int myClassID;
    private LoadingStatePage loadingStatePage;
    private ArrayList<OfferedClassResult.InfoBean> offeredClassBeans = new ArrayList<>();
    /**
     * Courses from the last successful getRereadClass reply; empty until that reply arrives, so a
     * picker opened earlier shows nothing.
     */
    private ArrayList<OfferedClassResult.InfoBean> rereadClassBeans = new ArrayList<>();
    private String fullName;
    private String identityId;
    private String banZhuRen;
    private String remark;
    /**
     * orderID, newClassID and packageName are always set together from one picked item; newClassID
     * stays 0 until a pick, which apply() treats as "no course chosen".
     */
    private int orderID;
    private int newClassID;
    private int reCount;
    /**
     * URL returned by the upload call, not a local path; apply() refuses to submit while it is
     * empty.
     */
    private String imageFile;
    private String packageName;
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * The status bar is painted white with light-mode (dark) icons; mContext must be set before
     * initView, which hands it to the loading page and the progress dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_reread);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        mContext = this;
        initView();
    }

    /**
     * The loading page is added over flContent so it can hide the form until the state is known;
     * its refresh hook re-runs refreshData. The picker is built before the first refreshData so it
     * exists by the time any data arrives.
     */
    private void initView() {
        tvTitle.setText("申请重读");
        loadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                // 刷新请求
                refreshData();
            }

            @Override
            public void toLogin() {
                // 去登录
                readyGoToLogin();
            }
        };
        flContent.addView(loadingStatePage);
        mProgress = new TGCustomProgress(mContext);
        initCustomOptionPicker();
        refreshData();
    }

    private void initCustomOptionPicker() {
        // The picker is built once and reused. The select callback ignores an empty list and shows
        // a toast for entries whose getExists() is 0. Otherwise it copies the entry's package id,
        // order id and name into fields, e.g. picking index 1 with package id 12 sets newClassID
        // to 12.
        mPvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                if (pickerViewBeans.size() == 0) return;
                if (pickerViewBeans.get(options1).getExists() == 0) {
                    ToastUtil.showShortoastBottom(mContext, "该课程已申请重读");
                    return;
                }
                String tx = pickerViewBeans.get(options1).getPickerViewText();
                newClassID = pickerViewBeans.get(options1).getPackageID();
                orderID = pickerViewBeans.get(options1).getOrderID();
                packageName = pickerViewBeans.get(options1).getPackageName();
                tvClassReread.setText(tx);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        // The custom layout supplies its own buttons: confirm calls returnData(),
                        // which fires onOptionsSelect with the current wheel position, and then
                        // closes the picker; cancel only closes it. tv_title_pick is captured here
                        // for showRereadClassPickView.
                        final TextView tvCancle = (TextView) v.findViewById(R.id.tv_cancle);
                        TextView tvConfirme = (TextView) v.findViewById(R.id.tv_confirme);
                        tv_title_pick = (TextView) v.findViewById(R.id.tv_title_pick);
                        tvConfirme.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPvCustomOptions.returnData();
                                mPvCustomOptions.dismiss();
                            }
                        });

                        tvCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .build();

    }

    @Override
    protected void refreshData() {
        // Stops here when showNoLoginLayout() returns false, leaving the loading page to show its
        // login state.
        if (!loadingStatePage.showNoLoginLayout()) return;
        // The presenter is recreated on every refresh, so callbacks from an older presenter
        // instance may still arrive.
        mPresenter = new TGApplyRereadPresenter(this);
        userName = TGConfig.getNickName();
        mobile = TGConfig.getUserPhone();
        // If no table id is stored, userId keeps its previous value, which is 0 on first run.
        if (!TextUtils.isEmpty(TGConfig.getUserTableId())) {
            userId = Integer.valueOf(TGConfig.getUserTableId());
        }
        // The phone number, not the nickname, is what the user-name view shows.
        tvUserName.setText(mobile);
        mPresenter.getRereadState(userId);
    }

    @OnClick({R.id.btn_back, R.id.item_class_reread, R.id.item_upload_examination_results, R.id.btn_apply})
    public void onClick(View view) {
        // The keyboard is hidden before the picker or photo chooser opens, so it does not cover
        // them.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.item_class_reread:
                hideSoftInput();
                showRereadClassPickView();
                break;
            case R.id.item_upload_examination_results:
                hideSoftInput();
                ZYPhotoUtils.PhotoExam(this);
                break;
            case R.id.btn_apply:
                apply();
                break;
        }
    }

    /**
     * Checks run in a fixed order (name, ID number, adviser, course, image) and each failure shows
     * one toast and returns, so only the first problem is reported. Inputs are trimmed, so text
     * made only of spaces counts as empty. The remark may be empty.
     */
    private void apply() {

        fullName = etRealName.getText().toString().trim();
        if (TextUtils.isEmpty(fullName)) {
            ToastUtil.showShortToastCenter(mContext, "请输入真实姓名");
            return;
        }

        identityId = etIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(identityId)) {
            ToastUtil.showShortToastCenter(mContext, "请输入身份证号");
            return;
        }

        banZhuRen = etClassAdviser.getText().toString().trim();
        if (TextUtils.isEmpty(banZhuRen)) {
            ToastUtil.showShortToastCenter(mContext, "请输入班主任姓名");
            return;
        }

        remark = etRemark.getText().toString().trim();

        if (newClassID == 0) {
            ToastUtil.showShortToastCenter(mContext, "请选择重读课程");
            return;
        }

        if (TextUtils.isEmpty(imageFile)) {
            ToastUtil.showShortToastCenter(mContext, "请上传考试结果");
            return;
        }
        // Combines the profile values loaded in refreshData with the form values and the picked
        // course into a single submission.
        ApplyRereadSubmitRequest request = new ApplyRereadSubmitRequest(userName, fullName, identityId, mobile, banZhuRen, userId, orderID, newClassID, packageName, imageFile, remark);
        mPresenter.applyCSubmit(request);

    }

    /**
     * Copying rereadClassBeans into the picker list on every open means a course list that arrived
     * after an earlier open still appears.
     */
    private void showRereadClassPickView() {
        tv_title_pick.setText("选择重读课程");
        pickerViewBeans.clear();
        pickerViewBeans.addAll(rereadClassBeans);
        mPvCustomOptions.setPicker(pickerViewBeans);
        mPvCustomOptions.show();
    }


    /**
     * 显示弹出窗口
     */
    private void showDialogForAgreement() {
        // Signing opens the agreement screen for a result; on RESULT_OK, onActivityResult re-runs
        // refreshData to check the state again. Cancel or Back closes this screen, since the form
        // cannot be used without the agreement.
        new CustomDialog.Builder(mContext, 2).setBody("您需要先签署完成协议再申请重读").setOKText("去签署").setOkOnClickListener(new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("REQUESTCODE", Constants.REQUEST_REREAD_TO_MYAGREEMENT);
                readyGoForResult(MyAgreementActivity.class, Constants.REQUEST_REREAD_TO_MYAGREEMENT, bundle);
            }
        }).setCancleOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int e, KeyEvent msg) {
                // A repeat count of 0 makes a held Back key act only once; returning false leaves
                // the event to default dialog handling.
                if (e == KeyEvent.KEYCODE_BACK && msg.getRepeatCount() == 0) {
                    dialog.dismiss();
                    finish();
                }
                return false;
            }
        }).creatDialog().show();

    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void showInfo(String info) {
        DebugUtil.e(TAG, info);
    }

    @Override
    public void showProgress() {
        mProgress.show(ApplyRereadActivity.this, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showRereadState(RereadStateResult result) {

        // An empty or missing info list is treated like state 5.
        if (result.getInfo() == null || result.getInfo().size() <= 0) {
            loadingStatePage.showBlankLayout("未发现需要申请重读的课程，如有问题可联系班主任");
            return;
        }

        //重读状态 3 可申请重读  4 需先签署协议  5 无需重读
        int reState = result.getInfo().get(0).getReState();

        // Only the first entry's state is read. State 3 reveals the form and requests the course
        // list, state 4 opens the agreement dialog, and state 5 shows the blank message. Any other
        // value leaves the loading page as it was.
        switch (reState) {
            case 3:
                loadingStatePage.showSuccessLayout();
                mPresenter.getRereadClass(userId);
                break;
            case 4:
                //提示去签署
                showDialogForAgreement();
                break;
            case 5:
                loadingStatePage.showBlankLayout("未发现需要申请重读的课程，如有问题可联系班主任");
                break;
        }


    }

    @Override
    public void showRereadClass(OfferedClassResult result) {
        // The course list is replaced only when the code is "001"; other codes keep the previous
        // list.
        if ("001".equals(result.getMsgCode())) {
            rereadClassBeans.clear();
            rereadClassBeans.addAll(result.getInfo());
        }
    }


    @Override
    public void showUploadResult(UploadPictureDataResult result) {

        // On "001" the returned URL is stored and loaded with the default upload icon as
        // placeholder and error image, and the hint text is swapped for the picture.
        if (result.getMsgCode() != null && result.getMsgCode().equals("001")) {
            imageFile = result.getInfo();
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.icon_default_upload).error( R.drawable.icon_default_upload);
            Glide.with(mContext).load(imageFile).apply(requestOptions).into(ivUploadExaminationResults);
            ivUploadExaminationResults.setVisibility(View.VISIBLE);
            tvUploadExaminationResults.setVisibility(View.GONE);

        }

    }

    @Override
    public void showApplyCSubmit(BaseResultNew brn) {

        // On success the loading page shows a confirmation over the form, and RESULT_OK tells the
        // calling screen that an application was made.
        if (TextUtils.equals("001", brn.MsgCode)) {
            loadingStatePage.showEmptyApplyLayou("您的重读申请已经提交","工作人员将会尽快处理您的申请\n如有疑问请联系客服或班主任");
            setResult(Activity.RESULT_OK);
        }

    }

    @Override
    public void showIKnow(BaseResultNew brn) {

    }

    /**
     * 回调函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled picker or agreement screen changes
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Each compressed image becomes its own multipart part named "file" and its
                    // own upload; uncompressed picks are skipped. Every successful reply
                    // overwrites imageFile, so the last reply to arrive is the one submitted.
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) {
                            String path = media.getCompressPath();
                            File file = new File(path);
                            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            MultipartBody.Part supplierInfoListUplod = MultipartBody.Part.createFormData("file",
                                    file.getName(), requestFile);
                            mPresenter.uploadExamResult(Integer.parseInt(TGConfig.getUserTableId()), supplierInfoListUplod);
                        }
                    }
                    break;
                case Constants.REQUEST_REREAD_TO_MYAGREEMENT:
                    refreshData();
                    break;
            }
        }
    }


}
