/*
 * Lists the user's red envelopes in one state, chosen by the "red_envelopes_type" argument, with
 * paging and a link to usage instructions. initView registers on EventBus, builds the presenter
 * and the LoadingStatePage overlay, and configures the XRecyclerView. It then calls initWrapper,
 * whose adapter styles each row by mType. refreshData maps mType to a server status and requests
 * page pageIndex of pageSize items. The presenter replies through showdata, which merges pages
 * into list, or through showInfo, which rolls back a failed load-more. A refresh event on the bus
 * resets pageIndex to 1.
 */
package com.lanbelio.androidapp.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.ActivePageActivity;
import com.lanbelio.androidapp.activity.LoginActivity;
import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.base.BaseMyClassFragment;
import com.lanbelio.androidapp.been.RedEnvelopesBean;
import com.lanbelio.androidapp.contract.RedEnvelopesContract;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.presenter.RedEnvelopesPresenter;
import com.lanbelio.androidapp.utils.EventBusUtil;
import com.lanbelio.androidapp.utils.Parameters;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*我的--我的红包*/
public class RedEnvelopesFragment extends BaseMyClassFragment implements RedEnvelopesContract.IRedEnvelopesView{
    @BindView(R.id.red_recyclerview)
    XRecyclerView red_recyclerview;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.tv_Instructions)
    TextView tv_Instructions;//使用说明
    @BindView(R.id.rl_suoming)
    RelativeLayout rl_suoming;

    int pageIndex = 1;
    /**
     * Twenty items are requested per page; showdata decides on load-more by comparing list size
     * with totalPage.
     */
    private int pageSize = 20;
    private LoadingStatePage mLoadingStatePage;

    private List<RedEnvelopesBean.InfoBean> list;
    private LoadMoreWrapper mMLWrapper;

    private RedEnvelopesContract.IRedEnvelopesPresenter mPresenter;
    /**
     * Values outside 1 to 3 request status 1 and get no row styling and no empty-state message.
     */
    private int mType;//1可使用，2已使用，3已过期


    public static RedEnvelopesFragment newInstance() {
        RedEnvelopesFragment fragment = new RedEnvelopesFragment();
        return fragment;
    }
    @Override
    public int setContentView() {
        return R.layout.fragment_redenvelopes;
    }

    @Override
    protected void initView() {
        if(!EventBusUtil.isRegistered(this)){
            EventBusUtil.register(this);
        }
        // Without arguments this throws; a missing key gives 0, which refreshData sends as status
        // 1.
        mType=getArguments().getInt("red_envelopes_type");
        mPresenter=new RedEnvelopesPresenter(this);
        mLoadingStatePage = new LoadingStatePage(context) {
            @Override
            public void refresh() {
                // Retry reloads the current pageIndex, not page 1.
                refreshData();
            }
            @Override
            public void toLogin() {
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("goToPageType", Parameters.PAGE_TYPE_REFRESH);
                startActivity(intent);
            }
        };
        fl_content.addView(mLoadingStatePage);

        //设置recyclerview的布局管理器
        red_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        red_recyclerview.setPullRefreshEnabled(false);
        red_recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        red_recyclerview.setLoadingListener(loadingListener);
        // The adapter captures mType, so the row style is fixed for the life of this fragment.
        initWrapper(mType);

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // Only this exact string reloads from page 1; showdata clears list when that page arrives.
        if(msg.equals("evenbus_tag_refresh")){
            pageIndex = 1;
            refreshData();
        }

    }

    //加载更多
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {

        }
        @Override
        public void onLoadMore() {
            // For example, after the first load-more pageIndex becomes 2 before the request goes
            // out.
            pageIndex++;
            refreshData();

        }
    };

    /**
     * list must exist before getAdapter runs, because the adapter is built over this same instance
     * and later clear and addAll calls change it in place.
     */
    private void initWrapper(int type) {
        list = new ArrayList<>();
        CommonAdapter adapter = getAdapter(type);
        mMLWrapper = new LoadMoreWrapper<>(adapter);
        red_recyclerview.setAdapter(mMLWrapper);
    }
    private CommonAdapter getAdapter(int type) {
        CommonAdapter adapter = new CommonAdapter(context,
                R.layout.pagers_redenvelopes_item, list) {
            @Override
            protected void convert(ViewHolder holder, Object o, int i) {
                RelativeLayout rl_item= holder.getView(R.id.rl_item);
                TextView tv_money = holder.getView(R.id.tv_money);
                TextView tv_yuan = holder.getView(R.id.tv_yuan);
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_data = holder.getView(R.id.tv_data);
                TextView tv_des = holder.getView(R.id.tv_des);
                // The adapter position is treated as one past the list index, so i - 1 picks the
                // entry.
                RedEnvelopesBean.InfoBean infoBean=list.get(i-1);
                tv_money.setText(""+infoBean.getAccount());
                tv_title.setText(infoBean.getRemark());
                tv_data.setText("有效期："+infoBean.getTimetext());
                tv_des.setText(infoBean.getXiangmu());//使用范围
                // Type 1 gets the available background and red amount text; types 2 and 3 get
                // their own backgrounds with grey text; other values set no background or colour.
                switch (type){
                    case 1:
                        rl_item.setBackground(context.getResources().getDrawable(R.drawable.red_vialble));
                        tv_money.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                        tv_yuan.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                        break;
                    case 2:
                        rl_item.setBackground(context.getResources().getDrawable(R.drawable.red_used));
                        tv_money.setTextColor(context.getResources().getColor(R.color.color_999999));
                        tv_yuan.setTextColor(context.getResources().getColor(R.color.color_999999));
                        break;
                    case 3:
                        rl_item.setBackground(context.getResources().getDrawable(R.drawable.red_overdue));
                        tv_money.setTextColor(context.getResources().getColor(R.color.color_999999));
                        tv_yuan.setTextColor(context.getResources().getColor(R.color.color_999999));
                        break;
                }

            }
        };
        return adapter;
    }

    @Override
    protected void lazyLoadDate() {
        refreshData();
    }
    private void refreshData() {
        if (mLoadingStatePage.show()) {
            // Fragment type and server status differ for the last two types: type 1 sends 1, type
            // 2 sends 3, type 3 sends 2, and any other type falls back to 1.
            int status = 1;
            if (mType == 2) {
                status = 3;
            } else if (mType == 3) {
                status = 2;
            }
            mPresenter.getRedEnvelopesList(status,pageIndex,pageSize);
        }
    }

    //显示进度条
    @Override
    public void showProgress() {
        progress.show(context, getString(R.string.progress_loading), true, null);
    }

    //隐藏进度条
    @Override
    public void hideProgress() {
        progress.hide();
    }

    //显示我的红包
    @Override
    public void showdata(List<RedEnvelopesBean.InfoBean> infoBeans,int totalPage) {
        // A null list shows the empty state without touching list or pageIndex.
        if(infoBeans==null){
            showEmptyDataView();
        }else{
            if (pageIndex == 1) {
                list.clear();
            }
            list.addAll(infoBeans);
            if (list.size() == 0) {
                showEmptyDataView();
            } else {
                red_recyclerview.loadMoreComplete();
                // Load-more stays on while list.size() is below totalPage. For example, 40 items
                // against 45 keeps it on, and 45 or more turns it off.
                if (list.size() >= totalPage) {
                    red_recyclerview.setLoadingMoreEnabled(false);
                } else {
                    red_recyclerview.setLoadingMoreEnabled(true);
                }
                mMLWrapper.notifyDataSetChanged();
                red_recyclerview.setVisibility(View.VISIBLE);
                // The instructions bar appears only once at least one entry is shown.
                rl_suoming.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void showInfo(String info) {
        // The toast always shows a fixed network message and never displays the info text;
        // hideProgress is also called here.
        ToastUtil.showShortoastBottom(context,"亲，请检查网络");
        hideProgress();
        if (pageIndex > 1) {
            red_recyclerview.loadMoreComplete();
            // The requested page did not arrive, so the next load-more asks for it again.
            pageIndex = pageIndex - 1;
        }
    }
    private void showEmptyDataView() {
        // Each type has its own blank-state text, and type 1 also passes two extra strings to the
        // overlay.
        if(mType==1){
            mLoadingStatePage.showBlankLayout("竟然一点红包都没有", "搞点红包和优惠吧，这里找客服", "这");
        }else if(mType==2){
            mLoadingStatePage.showBlankLayout("您还没有已经使用的红包");
        }else if(mType==3){
            mLoadingStatePage.showBlankLayout("您还没有已失效的红包");
        }
    }

    @OnClick({R.id.tv_Instructions})
    public void onClick(View v) {
        switch (v.getId()){
            //使用说明
            case R.id.tv_Instructions:

                Intent intent = new Intent(context, ActivePageActivity.class);
                intent.putExtra("3", "http://m.edu.example/bk/bk_redeDes.html");
                intent.putExtra("all_url", true);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops posted refresh events from reaching the destroyed fragment.
        super.onDestroy();
        if(EventBusUtil.isRegistered(this)){
            EventBusUtil.unregister(this);
        }
    }
}
