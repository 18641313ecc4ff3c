/*
 * Shows the user's list of receiving addresses and lets them set a default, delete, edit or add
 * one, acting as the view side of a presenter pair. onCreate reads an optional "type" extra and
 * builds the list with its click callbacks, and each onResume calls refreshData unless a
 * confirmation dialog is open. refreshData chooses between a no-network page, a not-logged-in page
 * and presenter requests for addresses and region data. The presenter answers through the view
 * methods: showReceivingAddress fills the list, showProvinceAndCity keeps the AddressBean for the
 * add/edit screen, and showResult closes any open dialog and reloads after a delete or default
 * change.
 */
package com.lanbelio.androidapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.AddressAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.AddressBean;
import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.been.ReceiverAddressBean;
import com.lanbelio.androidapp.contract.TGReceivingAddressActivityContract;
import com.lanbelio.androidapp.customView.CustomDialog;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGReceivingAddressPresenter;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址管理
 */
public class ReceivingAddressActivity extends BaseActivity implements TGReceivingAddressActivityContract.IReceivingAddressView {

    private Context mContext;
    private TGCustomProgress mProgress;
    private Intent mIntent;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.add_receiving_address)
    LinearLayout add_receiving_address;
    @BindView(R.id.rv_receiving_address)
    RecyclerView rv_receiving_address;
    private TGReceivingAddressPresenter mPresenter;
    /**
     * Backing list shared with the adapter, which was built over this same instance, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<ReceiverAddressBean.InfoBean> mdatas;
    private AddressAdapter mAddressAdapter;
    /**
     * Region data from the presenter; it stays null until showProvinceAndCity runs, and while it
     * is null the add/edit screen is opened without a "DATA" extra.
     */
    private AddressBean mAddressBean;
    /**
     * Each dialog field is non-null only while its dialog is up; it is cleared by the cancel
     * button, by a cancel such as the back key, or in showResult, and onResume checks both before
     * reloading.
     */
    private CustomDialog mDeleteAddressDialog;
    private CustomDialog mChangeDefaultDialog;
    /**
     * Value of the "type" extra; when it equals "PersonalCenter", leaving by the back button or
     * back key sets RESULT_OK first.
     */
    private String Type;

    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;
    /**
     * Chooses what btnDefault does in OnClick: 0 means the no-network page is up and the button
     * retries refreshData, 2 means the not-logged-in page is up and the button opens login, and -1
     * means the page is hidden and the button does nothing.
     */
    private int btnDefaultState = -1;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;//整个界面内容
    /**
     * Looked up by id in initView rather than bound, and switched between VISIBLE and GONE by the
     * default-page methods.
     */
    View defaultView;//默认界面内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);//改变状态栏颜色为白色
        StatusBarCompat.StatusBarLightMode(this);//标注状态栏字体为黑色
        //接收
        if (getIntent().getExtras().getString("type") != null) {
            Type = getIntent().getExtras().getString("type");
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断是否已经有弹窗弹出，如果有，则不执行refreshData方法
        if (null == mChangeDefaultDialog && null == mDeleteAddressDialog) {
            refreshData();
        }
    }

    private void initView() {
        defaultView = findViewById(R.id.layout_default);
        mProgress = new TGCustomProgress(mContext);
        tvTitle.setText(getResources().getString(R.string.address_title));
        //获得布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//LinearLayoutManager.HORIZONTAL表示水平    LinearLayoutManager.VERTICAL表示竖直
        rv_receiving_address.setLayoutManager(linearLayoutManager);
        mdatas = new ArrayList<>();
        mAddressAdapter = new AddressAdapter(mdatas, mContext);
        rv_receiving_address.setAdapter(mAddressAdapter);

        mAddressAdapter.setOnItemClickListener(new AddressAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onIvaddressClick(View view, final int position) {
                final ReceiverAddressBean.InfoBean infoBean = mdatas.get(position);
                final int tableId = infoBean.getTableId();
                // Only an address not yet marked as default gets a confirmation dialog; tapping
                // the current default does nothing.
                if (!infoBean.isIsChangYong()) {
                    mChangeDefaultDialog = new CustomDialog.Builder(mContext, 2)
                            .setBody(mContext.getString(R.string.change_default_address))
                            .setCancleText("取消")
                            .setOKText("确定")
                            .setOkOnClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Passes 1 as the IsChangYong flag to make this address the
                                    // default; the dialog is left open here and is dismissed in
                                    // showResult once the presenter reports back.
                                    changeDefaultAddress(view,position,tableId,1);
                                }
                            }).setCancleOnClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    mChangeDefaultDialog = null;
                                }
                            }).creatDialog();
                    // A cancel such as the back key also clears the field, so the next onResume
                    // reloads the list again.
                    mChangeDefaultDialog.setOnCancelListener(d -> mChangeDefaultDialog = null);
                    mChangeDefaultDialog.show();
                }
            }

            @Override
            public void ondeleteClick(View view, final int position) {
                // The server id is captured when the dialog is built, not when OK is pressed.
                final int tableId = mdatas.get(position).getTableId();
                mDeleteAddressDialog = new CustomDialog.Builder(mContext, 2)
                        .setBody("确定要删除此收货地址么？")
                        .setCancleText("取消")
                        .setOKText("确定")
                        .setOkOnClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // The dialog is not dismissed here; showResult dismisses it and
                                // reloads the list after the delete completes.
                                mPresenter.deleteAddress(tableId);
                            }
                        }).setCancleOnClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                mDeleteAddressDialog = null;
                            }
                        }).creatDialog();
                mDeleteAddressDialog.setOnCancelListener(d -> mDeleteAddressDialog = null);
                mDeleteAddressDialog.show();
            }

            @Override
            public void onAdditeClick(View view, int position) {
                // Editing sends the tapped item under "CURRENT_ADDRESS" and, if already loaded,
                // the region data under "DATA".
                ReceiverAddressBean.InfoBean data = mdatas.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("CURRENT_ADDRESS", data);
                if (mAddressBean != null) {
                    bundle.putSerializable("DATA", mAddressBean);
                }
                //跳转到编辑界面
                readyGo(AddAddressActivity.class, bundle);
            }
        });

        // The presenter is created after the listeners are set; they read mPresenter only when a
        // button is pressed, and the first refreshData runs from onResume after onCreate returns.
        mPresenter = new TGReceivingAddressPresenter(this);

    }

    @Override
    protected void refreshData() {
        if (!TGCommonUtils.isNetworkConnected(this)) {
            //无网络状态
            showDefaultLayout();
        } else {
            // ll_content is not made visible here; showReceivingAddress does that once the address
            // list arrives.
            hideDefaultLayout();
            //有网络状态
            String loginState = TGConfig.getUserTableId();
            // An empty stored user table id is treated as logged out.
            if (TextUtils.isEmpty(loginState)) {
                showExitLoginDefaultLayout();
            } else {
                String authKey = TGConfig.getUserAuthKey();
                // A missing auth key is sent as an empty string.
                if (TextUtils.isEmpty(authKey)) {
                    authKey = "";
                }
                // The stored id must be a decimal integer string such as "42", or parseInt throws
                // NumberFormatException.
                mPresenter.getReceivingAddressData(Integer.parseInt(loginState), authKey);
                /*请求网络*/
                mPresenter.getCityData();
            }
        }

    }

    /**
     * Hides the main content and shows the no-network title, message and retry button.
     */
    private void showDefaultLayout() {
        //无网状态的缺省页
        btnDefaultState = 0;
        defaultView.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.VISIBLE);
        btnDefault.setVisibility(View.VISIBLE);

        tvDefaultTitle.setText(R.string.default_no_network_title);
        tvDefaultMsg.setText(R.string.default_no_network_msg);
        btnDefault.setText(R.string.default_no_network_btn);

    }

    private void hideDefaultLayout() {
        //取消无网状态缺省页
        btnDefaultState = -1;
        defaultView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
    }

    /**
     * Like the no-network page but without the message line, and with a button that leads to
     * login.
     */
    private void showExitLoginDefaultLayout() {
        //定制未登录的缺省页
        btnDefaultState = 2;
        defaultView.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.VISIBLE);

        tvDefaultTitle.setText(R.string.to_login_cjs_mess);
        btnDefault.setText(R.string.default_exitlogin_btn);

    }

    private void changeDefaultAddress(View view, int postion, int addressID, int IsChangYong) {
        mPresenter.changeDefaultAddress(addressID, IsChangYong);
    }

    @OnClick({R.id.btn_back, R.id.add_receiving_address,R.id.btn_default})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.btn_back:
                if ("PersonalCenter".equals(Type)) {
                    setResult(Activity.RESULT_OK, new Intent());
                }
                finish();
                break;
            case R.id.add_receiving_address:
                Bundle bundle = new Bundle();
                if (mAddressBean != null) {
                    bundle.putSerializable("DATA", mAddressBean);
                }
                //跳转到编辑界面
                readyGo(AddAddressActivity.class, bundle);
                break;
            case R.id.btn_default:
                // Any other state, including -1, leaves the click without effect.
                switch (btnDefaultState){
                    case 0:
                        //刷新界面
                        refreshData();
                        break;
                    case 2:
                        //跳转到登陆界面
                        mIntent = new Intent(mContext, LoginActivity.class);
                        mIntent.putExtra("goToPageType", "13");
                        startActivity(mIntent);
                        break;
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        mProgress.show(mContext, "正在加载...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showReceivingAddress(List<ReceiverAddressBean.InfoBean> info) {
        // Brings back the content that either default page hid.
        if(ll_content.getVisibility() == View.GONE){
            ll_content.setVisibility(View.VISIBLE);
        }
        // A null list is shown as an empty list.
        if (info == null) {
            mdatas.clear();
        } else {
            mdatas.clear();
            mdatas.addAll(info);
        }
        mAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public void exitLogin(String msg) {
        // When the stored state still says logged in, a dialog offers to log in or to close this
        // screen; otherwise the not-logged-in page is shown. TGConfig.exitToLogin runs after
        // either branch.
        if (TGConfig.getIsLogin()) {
            //提示用户退出去登陆
            CustomDialog dialog = new CustomDialog.Builder(mContext, 2)
                    .setBody(msg)
                    .setCancleText("取消")
                    .setCancleOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            finish();
                        }
                    })
                    .setOKText("立即登录")
                    .setOkOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                            startActivity(intent);
                        }
                    })
                    .creatDialog();
            dialog.show();
        } else {
            showExitLoginDefaultLayout();
        }
        TGConfig.exitToLogin(mContext, msg, Parameters.PAGE_TYPE_REFRESH);
    }

    @Override
    public void showResult(BaseResult baseResult) {
        if (mDeleteAddressDialog != null) {
            mDeleteAddressDialog.dismiss();
            mDeleteAddressDialog = null;
        }
        if (mChangeDefaultDialog != null) {
            mChangeDefaultDialog.dismiss();
            mChangeDefaultDialog = null;
        }
        refreshData();
    }

    @Override
    public void showProvinceAndCity(AddressBean addressBean) {
        mAddressBean = addressBean;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back button, including RESULT_OK for "PersonalCenter", and returns false
        // after finish instead of passing the key on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("PersonalCenter".equals(Type)) {
                setResult(Activity.RESULT_OK, new Intent());
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
