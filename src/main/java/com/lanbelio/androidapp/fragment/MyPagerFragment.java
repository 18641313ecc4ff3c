/*
 * Shows the account page: a profile panel with avatar, nickname and VIP badge when logged in, or a
 * login prompt panel otherwise, plus a list of rows that each open another screen. newInstance
 * hands out one shared instance, and onCreateView reuses its single inflated view across view
 * cycles, detaching it from any old parent first. onCreateView binds the views, onResume reads the
 * login state from TGConfig again each time to switch the panels, and onDestroy unbinds and clears
 * the shared instance. Every row tap goes to onViewClicked, which the binding class attaches to
 * each id listed in @OnClick.
 */
package com.lanbelio.androidapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.ApplyRereadListActivity;
import com.lanbelio.androidapp.activity.ClassCacheActivity;
import com.lanbelio.androidapp.activity.DingdanListActivity;
import com.lanbelio.androidapp.activity.FeedbackActivity;
import com.lanbelio.androidapp.activity.LoginActivity;
import com.lanbelio.androidapp.activity.MainActivity;
import com.lanbelio.androidapp.activity.MyAgreementActivity;
import com.lanbelio.androidapp.activity.MyMockPageActivity;
import com.lanbelio.androidapp.activity.MyRedPacketActivity;
import com.lanbelio.androidapp.activity.PersonalCenterActivity;
import com.lanbelio.androidapp.activity.ProvinceQuestionActivity;
import com.lanbelio.androidapp.activity.RecommendActivity;
import com.lanbelio.androidapp.activity.SettingActivity;
import com.lanbelio.androidapp.activity.StudentServiceActivity;
import com.lanbelio.androidapp.customView.CircleImageView;
import com.lanbelio.androidapp.customView.CustomerServicePopupWindow;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.StatisticsUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

public class MyPagerFragment extends Fragment {
    @BindView(R.id.iv_my_red_packet)
    ImageView group;
    @BindView(R.id.tv_my_red_packet)
    TextView type;
    @BindView(R.id.iv_my_order_form)
    ImageView myOrderForGoods;
    @BindView(R.id.tv_my_order_from)
    TextView myOrderFrom;
    @BindView(R.id.item_my_order_form)
    RelativeLayout itemDingdan;
    @BindView(R.id.iv_my_class)
    ImageView myCurriculum;
    @BindView(R.id.tv_my_class)
    TextView itemKecheng;
    @BindView(R.id.item_my_class)
    RelativeLayout itemWodekecheng;
    @BindView(R.id.iv_cache_download)
    ImageView cache;
    @BindView(R.id.tv_cache_download)
    TextView itemJiangyiHuancun;
    @BindView(R.id.item_cache_download)
    RelativeLayout itemHuancun;
    @BindView(R.id.my_personal_center)
    RelativeLayout myPersonalCenter;
    @BindView(R.id.my_personal_center_two)
    RelativeLayout myPersonalCenterTwo;
    @BindView(R.id.my_personal_center_name_tv)
    TextView myPersonalCenterNameTv;
    @BindView(R.id.my_personal_center_name_iv)
    CircleImageView myPersonalCenterNameIv;
    @BindView(R.id.fragment_my_paper_vip_iv)
    ImageView fragmentMyPaperVipIv; // vip标记


    private RequestOptions mRequestOptions;
    private Context context;
    private SharedPreferences sp;
    private Intent intent;
    /**
     * Holds the instance returned by newInstance. It is read and written only under the class
     * lock, in newInstance and onDestroy.
     */
    private static MyPagerFragment mMyPagerFragment;
    /**
     * Inflated once per instance and returned again by later onCreateView calls, so the same view
     * objects are reused.
     */
    private View mView;

    /**
     * Returns the same instance until that instance is destroyed, so the cached mView and other
     * fields outlive any single view cycle. synchronized keeps two threads from creating two instances.
     */
    public static synchronized MyPagerFragment newInstance() {
        if (mMyPagerFragment == null) {
            mMyPagerFragment = new MyPagerFragment();
        }
        return mMyPagerFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root the layout's own root layout_ attributes are not applied at inflation;
        // the container supplies parameters when it adds the view.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_mypager, null);
        }
        // A reused mView may still sit in the container from the last view cycle. Android refuses
        // to add a child that already has a parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        // Set only here, so onResume's Glide call and every click intent rely on onCreateView
        // having run first.
        context = getContext();
        sp = getActivity().getSharedPreferences("success", Context.MODE_PRIVATE);
        // Binds the fields to mView and keeps the Unbinder that onDestroy later uses.
        initView();
        // Placeholder and error both use the default head portrait, so a slow, empty or failing
        // avatar load still shows an image.
        mRequestOptions = new RequestOptions();
        mRequestOptions.placeholder(R.drawable.head_portrait)
                .error(R.drawable.head_portrait);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    /**
     * The Unbinder stored here is the one released in onDestroy.
     */
    private void initView() {
        unbinder = ButterKnife.bind(this, mView);
    }

    /**
     * Replaced on each onCreateView. onDestroy calls unbind on it, so it has to be set before the
     * fragment is destroyed.
     */
    Unbinder unbinder;

    /**
     * Runs on every return to this fragment, so a login, logout or profile change made in another
     * activity shows up without rebuilding the view.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (TGConfig.getIsLogin()) {
            if (myPersonalCenterNameIv!=null){
                // An avatar value starting with "http" is used as a full URL; any other value is
                // appended to TGConsts.Imgs_URL, for example "/a.png" becomes Imgs_URL + "/a.png".
                Glide.with(context).load(TGConfig.getImgUrl().startsWith("http")? TGConfig.getImgUrl():TGConsts.Imgs_URL+TGConfig.getImgUrl()).apply(mRequestOptions).into(myPersonalCenterNameIv);
            }
            // Only the exact string "0" hides the VIP badge; any other value shows it.
            if (TGConfig.getIsVIP().equals("0")){fragmentMyPaperVipIv.setVisibility(View.GONE);}else {
                fragmentMyPaperVipIv.setVisibility(View.VISIBLE);
            }
            // Logged in: the profile panel shows with the nickname, and the login prompt panel is
            // hidden.
            myPersonalCenter.setVisibility(View.VISIBLE);
            myPersonalCenter.setVisibility(View.VISIBLE);
            myPersonalCenterNameTv.setText(TGConfig.getNickName());
            myPersonalCenterTwo.setVisibility(View.GONE);
            myPersonalCenterTwo.setVisibility(View.GONE);
        } else {
            // Logged out: only the login prompt panel is visible.
            myPersonalCenter.setVisibility(View.GONE);
            myPersonalCenter.setVisibility(View.GONE);
            myPersonalCenterTwo.setVisibility(View.VISIBLE);
            myPersonalCenterTwo.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Called when the fragment is shown or hidden with show/hide rather than replaced. On becoming
     * visible it sets a white status bar in light mode through StatusBarCompat; hiding changes
     * nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden){
            StatusBarCompat.setStatusBarColor(getActivity(), Color.WHITE);
            StatusBarCompat.StatusBarLightMode(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the statistics record for this fragment, keyed by its simple class name.
        StatisticsUtils.endStatis4Fragment(this.getClass().getSimpleName());
    }
    /**
     * Unbinds the views, then clears the shared instance under the same class lock that
     * newInstance uses, so the next newInstance call creates a new fragment. The identity check
     * clears the reference only while it still points to this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        synchronized (MyPagerFragment.class) {
            if (mMyPagerFragment == this) {
                mMyPagerFragment = null;
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * One handler for all the listed ids, dispatching on the clicked view's id. Most cases start
     * an activity through the shared intent field. Only the order form and apply-reread rows check
     * login first and send logged-out users to LoginActivity instead.
     */
    @OnClick({R.id.item_my_order_form, R.id.item_my_class, R.id.item_cache_download, R.id.item_my_mock_exam, R.id.item_my_red_packet, R.id.item_stage_test, R.id.btn_setting, R.id.item_recommend, R.id.item_student_services, R.id.item_feedback, R.id.item_customer_service, R.id.my_personal_center, R.id.my_personal_center_two, R.id.item_my_agreement, R.id.item_apply_reread})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_my_class:

                // Goes through MainActivity with a position extra of 2 instead of opening a course
                // screen directly.
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("PARAS_Position", 2);
                startActivity(intent);
                break;
            case R.id.item_cache_download:
                intent = new Intent(getContext(), ClassCacheActivity.class);
                startActivity(intent);
                break;
            case R.id.my_personal_center:
                // 跳转到个人中心的页面
                intent = new Intent(context, PersonalCenterActivity.class);
                startActivity(intent);
                break;
            // Always goes to LoginActivity with PAGE_TYPE_FINISHI, started from the host activity,
            // as the other login redirects are, rather than from the fragment.
            case R.id.my_personal_center_two:
                // 跳转到登录页面
                intent = new Intent(context, LoginActivity.class);
                intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                getActivity().startActivity(intent);
                break;
            case R.id.item_my_order_form:
                // 订单模块
                if (!TGConfig.getIsLogin()) {
                    // 跳转到登录页面
                    intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(context, DingdanListActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.item_my_mock_exam: // 我的模考
                intent = new Intent(context, MyMockPageActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_setting:
                intent = new Intent(context, SettingActivity.class);  // 设置
                startActivity(intent);
                break;
            case R.id.item_feedback:  // 反馈
                intent = new Intent(context, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.item_customer_service:  // 联系客服
                // Opens a popup over this screen instead of starting an activity, so the intent
                // field is left as it was.
                new CustomerServicePopupWindow(context).show();
                break;
            case R.id.item_my_red_packet:
                intent = new Intent(context, MyRedPacketActivity.class);
                startActivity(intent);
                break;
            case R.id.item_student_services:  // 学长服务
                intent = new Intent(context, StudentServiceActivity.class);
                startActivity(intent);
                break;
            case R.id.item_recommend:   // 推荐
                intent = new Intent(context, RecommendActivity.class);
                startActivity(intent);
                break;
            case R.id.item_stage_test: // 阶段测评
                // Reuses ProvinceQuestionActivity with fixed extras. SubjectID and PaperType are
                // passed as strings and PROVINCESORT as an int, so the receiver has to read each
                // with the matching getter, or it gets the default value.
                intent = new Intent(context, ProvinceQuestionActivity.class);
                intent.putExtra("PROVINCESORT", 0);
                intent.putExtra("special_name", "阶段测评");
                intent.putExtra("SubjectID", "-20");
                intent.putExtra("PaperType", "5");
                startActivity(intent);
                break;
            case R.id.item_my_agreement:  // 我的服务协议
                // go builds and starts its own intent from the given context.
                MyAgreementActivity.go(context);
                break;
            case R.id.item_apply_reread: // 申请重读
                if (!TGConfig.getIsLogin()) {
                    // 跳转到登录页面
                    intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(context, ApplyRereadListActivity.class);
                    startActivity(intent);
                }

                break;
            // Only ids listed in @OnClick reach this handler through the binding, so a view from
            // any other caller is ignored.
            default:
                break;

        }
    }
}
