/*
 * Screen for entering a receiver address (name, phone, province and city, detail) and submitting
 * it through TGAddAddressPresenter, either as a new address or as an edit of one passed in.
 * onCreate sets the layout and status bar, then initView reads optional extras: "CURRENT_ADDRESS"
 * pre-fills the form and ids, and "DATA" supplies the province/city tree that getOptionData turns
 * into two index-aligned lists for a two-level picker. Picking a city stores its ids in
 * mCurrentPid and mCurrentCid. Save checks the fields in order and checks the network, then sends
 * an AddAddressRequest. The presenter's callbacks show or hide progress, finish on success, or
 * prompt a new login. btnDefaultState decides what the fallback layout's button does.
 */
package com.lanbelio.androidapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.AddAddressRequest;
import com.lanbelio.androidapp.been.AddressBean;
import com.lanbelio.androidapp.been.CityBean;
import com.lanbelio.androidapp.been.ProvinceBean;
import com.lanbelio.androidapp.been.ReceiverAddressBean;
import com.lanbelio.androidapp.contract.TGAddAddressContract;
import com.lanbelio.androidapp.customView.CustomDialog;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGAddAddressPresenter;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：添加收货地址页面
 */

public class AddAddressActivity extends BaseActivity implements TGAddAddressContract.IAddAddressView {

    /**
     * Built last in initView; receives the save request and calls back into this view through the
     * contract methods.
     */
    private TGAddAddressPresenter mPresenter;
    private TGCustomProgress mProgress;
    /**
     * Set in onCreate before initView runs, because initView already uses it to build the progress
     * dialog.
     */
    private AddAddressActivity mContext;
    /**
     * Stays null when no "DATA" extra arrives, so tapping the city field then does nothing.
     */
    private OptionsPickerView mPvCustomOptions;
    private String mUserName;
    private String mPhoneNume;
    private String mCity;
    private String mDetail_address;
    /**
     * Province and city ids sent with the request, filled from the edited address or from the
     * picker; they stay 0 if neither happened and are cast to int when the request is built.
     */
    private long mCurrentPid;
    private long mCurrentCid;
    private AddressBean mData;                      //Address对象
    /**
     * Entry i here and entry i of citys describe the same province; the picker's first index reads
     * both lists, so they must grow together.
     */
    private ArrayList<ProvinceBean> provinceItems = new ArrayList<>();  //省
    private ArrayList<CityBean> cityItems = null;               //市
    private ArrayList<ArrayList<CityBean>> citys = new ArrayList<>();
    /**
     * 0 means add; when editing, this holds the edited address's table id, which is sent in the
     * request.
     */
    private int mTableID = 0;
    /**
     * 默认布局按钮状态，默认为-1，网络出错为0，表示“重新加载”，为2时跳转登录
     */
    private int btnDefaultState = -1;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_name)
    EditText tv_user_name;
    @BindView(R.id.tv_phone_num)
    EditText tv_phone_num;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_detail_address)
    EditText tv_detail_address;
    @BindView(R.id.ll_detail_address)
    LinearLayout ll_detail_address;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;
    /**
     * Looked up by hand in initView rather than bound like the fields around it.
     */
    View defaultView;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initView();
    }

    /**
     * For each province in mData, adds a ProvinceBean and a fresh list of its CityBeans at the
     * same index; two provinces with 3 and 5 cities give provinceItems of size 2 and citys of
     * sizes [3, 5]. Nothing is built, and no picker exists, when mData is null.
     */
    private void getOptionData() {
        //处理options数据
        List<AddressBean.InfoBean> info;
        int shengId;
        String shengName;
        List<AddressBean.InfoBean.CityRecordListBean> cityRecordList;
        if (mData != null) {
            info = mData.getInfo();
            for (int i = 0; i < info.size(); i++) {
                AddressBean.InfoBean shengInfoBean = info.get(i);
                shengId = shengInfoBean.getShengId();
                shengName = shengInfoBean.getShengName();
                provinceItems.add(new ProvinceBean(shengId, shengName));

                cityRecordList = shengInfoBean.getCityRecordList();
                // A new list for each province; reusing one would make every province show the
                // same cities.
                cityItems = new ArrayList<>();
                for (int j = 0; j < cityRecordList.size(); j++) {
                    AddressBean.InfoBean.CityRecordListBean cityRecordListBean = cityRecordList.get(j);
                    int shiId = cityRecordListBean.getShiId();
                    String shiName = cityRecordListBean.getShiName();
                    cityItems.add(new CityBean(shiId, shiName));
                }
                citys.add(cityItems);
            }
            // Called only after both lists are full, because setPicker reads them.
            initCustomOptionPicker();//条件选择器初始化，自定义布局
        }
    }

    private void initView() {
        defaultView = findViewById(R.id.layout_default);
        mProgress = new TGCustomProgress(mContext);
        tvTitle.setText(mContext.getResources().getString(R.string.add_address));
        // Without extras, mTableID stays 0 and mData stays null, so the form starts empty and has
        // no picker.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            ReceiverAddressBean.InfoBean infoBean = (ReceiverAddressBean.InfoBean) bundle.getSerializable("CURRENT_ADDRESS");
            if (null != infoBean) {
                tv_user_name.setText(infoBean.getShouHuoRen());
                tv_phone_num.setText(infoBean.getMobile());
                // Same province-plus-city text that onOptionsSelect writes, so save sees a
                // non-empty city either way.
                tv_city.setText(infoBean.getShengName() + infoBean.getShiName());
                tv_detail_address.setText(infoBean.getDiZhi());
                mTableID = infoBean.getTableId();
                mCurrentPid = infoBean.getShengId();
                mCurrentCid = infoBean.getShiId();
            } else {
                mTableID = 0;//修改的话不能为0， 添加的话为0
            }

            // Read after the pre-fill so that getOptionData, called next, has the tree.
            mData = (AddressBean) bundle.getSerializable("DATA");
        }

        getOptionData();
        // The presenter is created only after the form is ready, so requests can only start from a
        // later click.
        mPresenter = new TGAddAddressPresenter(this);
    }

    /**
     * 显示默认布局，无网络或网络错误
     */
    private void showDefaultLayout() {
        // State 0 turns btn_default into a network re-check.
        btnDefaultState = 0;
        defaultView.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.VISIBLE);
        btnDefault.setVisibility(View.VISIBLE);
        tvDefaultTitle.setText(R.string.default_no_network_title);
        tvDefaultMsg.setText(R.string.default_no_network_msg);
        btnDefault.setText(R.string.default_no_network_btn);
    }

    /**
     * 隐藏默认布局
     */
    private void hideDefaultLayout() {
        // State -1 matches no case in the btn_default switch, so that button then does nothing.
        btnDefaultState = -1;
        defaultView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        ll_content.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_back, R.id.tv_city, R.id.tv_save, R.id.delete_user_name, R.id.delete_phone_num, R.id.delete_detail_address
            , R.id.btn_default})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.delete_user_name:
                tv_user_name.setText("");
                break;
            case R.id.delete_phone_num:
                tv_phone_num.setText("");
                break;
            case R.id.delete_detail_address:
                tv_detail_address.setText("");
                break;
            case R.id.tv_city:
                // Hides the soft keyboard, if shown, before the picker appears.
                if (TGCommonUtils.isSoftInputShow(mContext)) {
                    TGCommonUtils.closeKeybord(tv_phone_num, mContext);
                }
                if (mPvCustomOptions != null) {
                    mPvCustomOptions.show();
                }
                break;
            case R.id.tv_save:
                // Checks run in order: name, phone, city, detail. The first empty one shows a
                // toast and stops. Values are trimmed, so text that is only spaces counts as
                // empty.
                mUserName = tv_user_name.getText().toString().trim();
                if (TextUtils.isEmpty(mUserName)) {
                    ToastUtil.showShortToastCenter(mContext, "请填写收货人");
                } else {
                    mPhoneNume = tv_phone_num.getText().toString().trim();
                    if (TextUtils.isEmpty(mPhoneNume)) {
                        ToastUtil.showShortToastCenter(mContext, "请填写手机号");
                    } else {
                        mCity = tv_city.getText().toString().trim();
                        if (TextUtils.isEmpty(mCity)) {
                            ToastUtil.showShortToastCenter(mContext, "请填写城市");
                        } else {
                            mDetail_address = tv_detail_address.getText().toString().trim();
                            if (TextUtils.isEmpty(mDetail_address)) {
                                ToastUtil.showShortToastCenter(mContext, "填写详细地址");
                                // The detail row is shown while the detail is empty and hidden
                                // once it is filled.
                                ll_detail_address.setVisibility(View.VISIBLE);
                            } else {
                                ll_detail_address.setVisibility(View.GONE);
                                //判断是否有网络
                                boolean has_network = TGCommonUtils.isNetworkConnected(this);
                                // With no network the fallback layout replaces the form and no
                                // request is sent; its button re-checks later.
                                if (!has_network) {//无网络
                                    showDefaultLayout();
                                    return;
                                }
                                hideDefaultLayout();
                                String uid = TGConfig.getUserTableId();
                                // The user id is parsed from config as an int; mTableID decides
                                // add versus edit on the other side.
                                AddAddressRequest addAddressRequest = new AddAddressRequest(Integer.parseInt(uid), mUserName, mTableID, mDetail_address, (int) mCurrentPid, (int) mCurrentCid, mPhoneNume);
                                mPresenter.getAddAddressResult(addAddressRequest);
                            }
                        }
                    }
                }
                break;
            case R.id.btn_default:
                // Case 2 opens login with page type "13" and closes this screen; case 0 re-checks
                // the network and restores the form if it is back.
                switch (btnDefaultState) {
                    case 2:
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("goToPageType", "13");
                        startActivity(intent);
                        finish();
                        break;
                    case 0:
                        //判断是否有网络
                        boolean has_network = TGCommonUtils.isNetworkConnected(this);
                        if (!has_network) {//无网络
                            showDefaultLayout();
                            return;
                        }
                        hideDefaultLayout();
                        break;
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        // Guarded so no dialog is shown on an activity that is already finishing.
        if (!isFinishing()) {
            mProgress.show(mContext, "正在加载...", true, null);
        }
    }

    @Override
    public void hideProgress() {
        if (!isFinishing()) {
            mProgress.hide();
        }
    }

    @Override
    public void exitLogin(String message) {
        //已登录时弹出重新登录的对话框
        boolean isLogin = TGConfig.getIsLogin();
        // The dialog appears only for a logged-in user; the exitToLogin call below runs in both
        // cases.
        if (isLogin) {
            new CustomDialog.Builder(mContext, 2)
                    .setBody(message)
                    .setCancleText("取消")
                    .setCancleOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Cancelling closes this screen as well as the dialog.
                            finish();
                        }
                    })
                    .setOKText("立即登录")
                    .setOkOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                            startActivity(intent);
                        }
                    }).creatDialog().show();
        }
        TGConfig.exitToLogin(mContext, message, Parameters.PAGE_TYPE_REFRESH);
    }

    @Override
    public void showAddAddressResult() {
        // Success just closes the screen; no result is handed back.
        finish();
    }

    /**
     * Confirm and cancel come from the custom layout's own buttons, not the picker's default ones.
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        mPvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                String tx = provinceItems.get(options1).getPickerViewText()
                        + citys.get(options1).get(option2).getName();
                mCurrentPid = provinceItems.get(options1).getId();
                mCurrentCid = citys.get(options1).get(option2).getId();
                tv_city.setText(tx);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvConfirme = (TextView) v.findViewById(R.id.tv_confirme);
                final TextView tvCancle = (TextView) v.findViewById(R.id.tv_cancle);
                tvConfirme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData fires onOptionsSelect with the current positions; the dialog
                        // is dismissed afterwards.
                        mPvCustomOptions.returnData();
                        mPvCustomOptions.dismiss();
                    }
                });

                tvCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPvCustomOptions.dismiss();
                    }
                });

            }
        })
                .build();

        // Two levels: province list and per-province city lists, already filled by getOptionData.
        mPvCustomOptions.setPicker(provinceItems, citys);//二级选择器

    }
}
