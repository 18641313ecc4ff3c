/*
 * Shows the signed-in user's order list and sends taps on an order to TGHtmlActivity. onCreate
 * builds the views, then refreshData either shows the no-network placeholder or asks
 * TGDingDanPresenter for data. The presenter answers through the IDingDanView callbacks: list,
 * cancel result, toast message, login expiry and progress. One placeholder layout serves three
 * states (no network, empty list, logged out), and btnDefaultState records which one is showing so
 * the placeholder button knows what to do. The datas list is handed to the adapter once and is
 * then refilled in place with clear and addAll.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.DingdanAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.been.DingDanInfo;
import com.lanbelio.androidapp.contract.TGDingDanContract;
import com.lanbelio.androidapp.customView.CustomDialog;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGDingDanPresenter;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;

public class DingdanListActivity extends BaseActivity implements TGDingDanContract.IDingDanView {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;

    /**
     * Filled in showDingDanList and read by the click handlers through the adapter position, so
     * its order must match the rows the adapter draws.
     */
    ArrayList<DingDanInfo.OrderList> datas = null;
    DingdanAdapter adapter = null;
    private TGDingDanPresenter presenter;
    private Context context;
    private TGCustomProgress progress;
    private View defaultView;
    /**
     * Placeholder state read by onClick for btnDefault: -1 hidden, 0 no network (retry), 1 empty
     * list (button hidden, click ignored), 2 logged out (opens login).
     */
    private int btnDefaultState = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingdan_list);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        // Must be set before initView, which uses context for the divider drawable, the adapter
        // and the intents.
        context = this;
        initView();
        // Runs after initView because the presenter is only created at the end of initView.
        refreshData();
    }

    @Override
    protected void refreshData() {
        // When offline the presenter is not called, so the old list stays as it was and the
        // placeholder's retry button (state 0) calls this method again.
        if (!TGCommonUtils.isNetworkConnected(this)) {
            showDefaultLayout();
        } else {
            hideDefaultLayout();
            presenter.getDingDanListeData();
        }
    }

    private void initView() {
        defaultView = findViewById(R.id.layout_default);
        tvTitle.setText(R.string.title_my_dingdan);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        Drawable divider = ContextCompat.getDrawable(context, R.drawable.divider_thick);
        recyclerview.addItemDecoration(recyclerview.new DividerItemDecoration(divider));
        recyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // XRecyclerView's own pull and load-more are off; pulling to refresh comes from the
        // enclosing SmartRefreshLayout, and the presenter call takes no page argument.
        recyclerview.setLoadingMoreEnabled(false);
        recyclerview.setPullRefreshEnabled(false);
        datas = new ArrayList<>();
        adapter = new DingdanAdapter(context, datas);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new DingdanAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final DingDanInfo.OrderList info = datas.get(position);
                Intent intent = new Intent(context, TGHtmlActivity.class);
                // Only the states "1", "4" and "0" open the web page, each passing that same state
                // as web_status; a tap on an order in any other state does nothing.
                switch (info.State) {
                    case "1":
                        intent.putExtra("web_uid", TGConfig.getUserTableId());
                        intent.putExtra("web_orderid", info.OrderId);
                        intent.putExtra("web_status", "1");
                        startActivity(intent);
                        break;
                    case "4":
                        intent.putExtra("web_uid", TGConfig.getUserTableId());
                        intent.putExtra("web_orderid", info.OrderId);
                        intent.putExtra("web_status", "4");
                        startActivity(intent);
                        break;
                    case "0":
                        intent.putExtra("web_uid", TGConfig.getUserTableId());
                        intent.putExtra("web_orderid", info.OrderId);
                        intent.putExtra("web_status", "0");
                        startActivity(intent);
                        break;
                }

            }

            @Override
            public void onPayClick(View view, int position) {
                DingDanInfo.OrderList info = datas.get(position);
                Intent intent = new Intent(context, TGHtmlActivity.class);
                // Same mapping as a row tap: the pay button opens the web page for states "1", "4"
                // and "0" and ignores others.
                switch (info.State) {
                    case "1":
                        intent.putExtra("web_uid", TGConfig.getUserTableId());
                        intent.putExtra("web_orderid", info.OrderId);
                        intent.putExtra("web_status", "1");
                        startActivity(intent);
                        break;
                    case "4":
                        intent.putExtra("web_uid", TGConfig.getUserTableId());
                        intent.putExtra("web_orderid", info.OrderId);
                        intent.putExtra("web_status", "4");
                        startActivity(intent);
                        break;
                    case "0":
                        intent.putExtra("web_uid", TGConfig.getUserTableId());
                        intent.putExtra("web_orderid", info.OrderId);
                        intent.putExtra("web_status", "0");
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public void onCancleClick(View view, final int position) {
                final DingDanInfo.OrderList info = datas.get(position);
                // KuaiDiStatus must be numeric text, because parseInt throws on anything else. A
                // value of 1 makes this button open the web page with a logistics extra instead of
                // cancelling; any other number asks for confirmation and then cancels.
                if (1 == Integer.parseInt(info.KuaiDiStatus)) {
                    Intent intent = new Intent(context, TGHtmlActivity.class);
                    intent.putExtra("web_uid", TGConfig.getUserTableId());
                    intent.putExtra("web_orderid", info.OrderId);
                    intent.putExtra("web_status", "1");
                    // This branch runs only when the parsed value is 1, so the extra carries the
                    // raw text, for example "1".
                    intent.putExtra("logistics", String.valueOf(info.KuaiDiStatus));
                    startActivity(intent);
                } else {
                    new CustomDialog.Builder(context, 2)
                            .setBody("确定取消订单")
                            .setOKText("确定")
                            .setOkOnClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The outcome comes back in showCancelOrder, which reloads the
                                    // list on success.
                                    presenter.cancelOrder(info.OrderId);
                                    dialog.dismiss();
                                }
                            })
                            .setCancleText("取消").creatDialog().show();
                }
            }
        });
        // Pulling down takes the same path as the first load; the spinner is stopped in
        // showDingDanList through finishRefresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // The activity passes itself as the view, so presenter results come back through the
        // IDingDanView methods below.
        presenter = new TGDingDanPresenter(this);
        progress = new TGCustomProgress(this);
    }


    @OnClick({R.id.btn_back, R.id.btn_default})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_default:
                // Acts on whichever placeholder the last show or hide method set.
                switch (btnDefaultState) {
                    case 0:
                        //重新加载按钮
                        refreshData();
                        break;
                    case 1:
                        break;
                    case 2:
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                        startActivity(intent);
                        break;
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        progress.show(context, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        progress.hide();
    }

    @Override
    public void showDingDanList(DingDanInfo dingDanInfo) {
        // refreshLayout is set to null when the bindings are cleared, so a response that arrives
        // after that returns without touching any views.
        if (refreshLayout == null) return;
        // The pull spinner is stopped before the result is checked, so it stops for both an empty
        // list and a filled one.
        refreshLayout.finishRefresh();
        datas.clear();
        datas.addAll(dingDanInfo.OrderList);
        // An empty OrderList switches to placeholder state 1 and keeps the list hidden.
        if (datas.size() == 0) {
            showEmptyDefaultLayout();
        } else {
            hideDefaultLayout();
            adapter.notifyDataSetChanged();
            // Every placeholder state hides refreshLayout and hideDefaultLayout does not show it
            // again, so it is made visible here.
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCancelOrder(BaseResult baseResult) {
        // The result is compared as the text "true"; TextUtils.equals returns false for null. On
        // success the list is reloaded through the presenter directly, without the network check
        // in refreshData.
        if (TextUtils.equals("true", baseResult.getResult())) {
            presenter.getDingDanListeData();
        }
    }

    @Override
    public void showInfo(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exitLogin(String mss) {
        // If the stored flag still says logged in, a dialog offers to close this page or to log in
        // again; otherwise the logged-out placeholder (state 2) is shown.
        if (TGConfig.getIsLogin()) {
            new CustomDialog.Builder(context, 2)
                    .setBody(mss)
                    .setCancleText("取消")
                    .setCancleOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).setOKText("立即登录")
                    .setOkOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                            startActivity(intent);
                        }
                    })
                    .creatDialog().show();
        } else {
            showExitLoginDefaultLayout();
        }
        // Runs after either branch, while the dialog is still open, because show does not wait for
        // the user.
        TGConfig.exitToLogin(context, mss, Parameters.PAGE_TYPE_REFRESH);
    }

    /**
     * State 0: title, message and retry button are all shown, and the list is hidden.
     */
    private void showDefaultLayout() {
        btnDefaultState = 0;
        defaultView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.VISIBLE);
        btnDefault.setVisibility(View.VISIBLE);
        tvDefaultTitle.setText(R.string.default_no_network_title);
        tvDefaultMsg.setText(R.string.default_no_network_msg);
        btnDefault.setText(R.string.default_no_network_btn);
    }

    /**
     * 启用内置默认页，空订单样式
     */
    private void showEmptyDefaultLayout() {
        // The message and button are hidden, so a click in state 1 cannot happen and the case in
        // onClick does nothing.
        btnDefaultState = 1;
        defaultView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.GONE);
        tvDefaultTitle.setText(R.string.default_null_dingdan_title);
        btnDefault.setText(R.string.default_null_btn);
    }

    private void showExitLoginDefaultLayout() {
        // State 2: the message is hidden and the button is shown, and in onClick the button opens
        // LoginActivity.
        btnDefaultState = 2;
        defaultView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.VISIBLE);
        tvDefaultTitle.setText(R.string.to_login_cjs_mess);
        btnDefault.setText(R.string.default_exitlogin_btn);
    }

    /**
     * 隐藏内置默认页，设置-1，默认值
     */
    private void hideDefaultLayout() {
        // Leaves refreshLayout as it is; callers that need the list visible set that themselves,
        // as showDingDanList does.
        btnDefaultState = -1;
        defaultView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
    }
}
