/*
 * Drives the home tab. It builds the screen once, asks a presenter for three pieces of data, and
 * renders the replies into a free-class list, an image carousel and a live-class card. Control
 * comes from lifecycle callbacks or a retry tap into refreshData, which either swaps in an offline
 * placeholder or fires three presenter requests. The presenter answers through showAppBanner,
 * showAppBannerData and showLiveNowClass. These fill shared fields (items, mAppBannerDataResult,
 * liveInfo) that the click handlers read later, so list, banner and live-card taps act on the
 * latest reply. A static instance and a cached root view let the same fragment and layout be
 * reused.
 */
package com.lanbelio.androidapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.ActivePageActivity;
import com.lanbelio.androidapp.activity.FreeClassListActivity;
import com.lanbelio.androidapp.activity.LiveNewActivity;
import com.lanbelio.androidapp.activity.LoginActivity;
import com.lanbelio.androidapp.activity.MockExamsActivity;
import com.lanbelio.androidapp.activity.MyGradeActivity;
import com.lanbelio.androidapp.activity.NickNameSettingActivity;
import com.lanbelio.androidapp.activity.OpenClassListActivity;
import com.lanbelio.androidapp.activity.TGHtmlActivity;
import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.adapter.FreeAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.AppBannerDataResult;
import com.lanbelio.androidapp.been.AppBannerResult;
import com.lanbelio.androidapp.been.LiveNowResult;
import com.lanbelio.androidapp.contract.TGHomeFragmentContract;
import com.lanbelio.androidapp.customView.HomePageScrollView;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.fragment.backFragment.BackHandledFragment;
import com.lanbelio.androidapp.presenter.TGHomeFragmentPresenter;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.StatisticsUtils;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, the carousel's click listener and the target of the annotated
 * click bindings, all on top of BackHandledFragment.
 */
public class HomeFragment extends BackHandledFragment implements OnBannerListener, TGHomeFragmentContract.IHomeFragmentView,View.OnClickListener{
    @BindView(R.id.iv_teacher_head)
    ImageView iv_teacher_head;
    @BindView(R.id.tv_live_state)
    TextView tvLiveState;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_live_name)
    TextView tvLiveName;
    @BindView(R.id.fl_live)
    FrameLayout flLive;
    @BindView(R.id.free_class_recycler)
    RecyclerView freeClassRecycler;
    @BindView(R.id.home_scrollView)
    HomePageScrollView homeScrollView;
    @BindView(R.id.home_banner)
    Banner mHomeBanner;
    @BindView(R.id.iv_gif)
    ImageView iv_gif;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_open_class)
    RelativeLayout layoutOpenClass;
    @BindView(R.id.layout_receive_material)
    RelativeLayout layoutReceiveMaterial;
    @BindView(R.id.layout_learning_progress)
    RelativeLayout layoutLearningProgress;
    @BindView(R.id.layout_job_search)
    RelativeLayout layout_job_search;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.btn_default)
    Button btnDefault;
    /**
     * Rotation on the teacher head; null or not yet started means showLivingAnimation loads a new
     * one, and it is reset to null once the class is no longer live.
     */
    private Animation circle_anim;
    /**
     * Only assigned through setCallBack, and only invoked by a banner whose link type is 1.
     */
    private CallBack callback;
    View defaultView;
    private FreeAdapter freeAdapter;
    /**
     * Backing list handed to FreeAdapter, mutated in place with clear and addAll so the adapter
     * sees updates; replacing the reference would detach it from the adapter.
     */
    private ArrayList<AppBannerResult.InfoBean> items;
    /**
     * Last live-class reply, read later by the live card click and toLiveActivity.
     */
    private LiveNowResult.InfoBean liveInfo;
    private TGCustomProgress customProgress;
    private TGHomeFragmentPresenter homeFragmentPresenter;
    /**
     * Banner image URLs, kept index-aligned with mAppBannerDataResult.
     */
    private List<String> mImage = new ArrayList<>();
    /**
     * Holds only the banner entries that have an image, so a carousel position maps straight onto
     * it.
     */
    private List<AppBannerDataResult.InfoBean> mAppBannerDataResult;
    private View mView; // 缓存Fragment view

    /**
     * Shared instance handed out by newInsteance and cleared in onDestroy.
     */
    public static HomeFragment mHomeFragment;

    Unbinder unbinder;
    private Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // view 复用处理，避免重复创建
        if (mView == null) {
            // Inflated with no root so it is not attached here; the container adds the returned
            // view itself.
            mView = inflater.inflate(R.layout.fragment_home, null);
        }
        // 缓存的mView需要判断是否已经被加入到parent中，如果有则需要从parent中删除
        ViewGroup parent = (ViewGroup) mView.getParent();
        // A view can have only one parent, and adding a cached view that is still attached
        // elsewhere throws IllegalStateException.
        if (parent != null) {
            parent.removeView(mView);
        }
        // Binding and initView run on every call, even for a reused view, so the adapter,
        // presenter and progress dialog are rebuilt each time; onDestroyView releases the binding.
        unbinder = ButterKnife.bind(this, mView);
        // Captured for click handlers, Glide and network checks that run after this method
        // returns.
        context=getContext();
        initView();
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The status bar is styled here and again each time the tab is shown, in onHiddenChanged.
        setStatusBar();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load waits until here, after initView has created the presenter and context is
        // set; refreshData needs both.
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page statistics under the simple class name; onPause ends them under the same
        // key, so the two must stay paired.
        StatisticsUtils.startStatis4Fragment(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsUtils.endStatis4Fragment(getClass().getSimpleName());
    }

    private void initView() {
        // The placeholder container is looked up directly, while its text views and button come
        // from the bindings.
        defaultView = mView.findViewById(R.id.layout_default);

        // Resets the scroll position to the top whenever the view is set up.
        homeScrollView.smoothScrollTo(0,0);
        initFreeData();
        // Created with this fragment as its view, so its replies arrive in the show methods below.
        homeFragmentPresenter=new TGHomeFragmentPresenter(this);
        customProgress=new TGCustomProgress(getContext());
        RequestOptions requestOptions = new RequestOptions().centerCrop().priority(Priority.HIGH).
                diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // Loads the animated drawable into iv_gif, which is made visible only while a class is
        // live.
        Glide.with(this).load(R.drawable.icon_living_motion).apply(requestOptions).into(iv_gif);

    }

    private void showLivingAnimation(){
        // Starts a rotation only when none exists or the current one never started, so repeated
        // live replies do not restart it.
        if (circle_anim == null || !circle_anim.hasStarted()) {
            circle_anim = AnimationUtils.loadAnimation(context, R.anim.rotate_home);
            LinearInterpolator interpolator = new LinearInterpolator();  //设置匀速旋转
            circle_anim.setInterpolator(interpolator);
            iv_teacher_head.startAnimation(circle_anim);
        }
    }
    private void initFreeData() {
        items=new ArrayList<>();
        freeAdapter=new FreeAdapter(getContext(),items);
        freeAdapter.setOnItemClickListener(new FreeAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes into the same items list the adapter displays. The event
                // FREE_CLASS is logged with the title before the list screen opens with the
                // entry's appBannerId and title.
                AppBannerResult.InfoBean infoBean = items.get(position);
                MobclickAgent.onEvent(context, "FREE_CLASS",infoBean.getTitle());
                Intent classIntent=new Intent(context, FreeClassListActivity.class);
                classIntent.putExtra("paras_appbannerid",infoBean.getAppBannerId());
                classIntent.putExtra("PARAS_TITLE",infoBean.getTitle());
                startActivity(classIntent);
            }
        });
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A vertical linear layout manager, so the free classes stack as rows.
        freeClassRecycler.setLayoutManager(layoutManager);
        freeClassRecycler.setAdapter(freeAdapter);
    }

    /**
     * Lazily creates one shared instance; synchronized so concurrent callers get the same object
     * until onDestroy clears it.
     */
    public static synchronized HomeFragment newInsteance() {
        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
        }
        return mHomeFragment;
    }

    /**
     * The annotation routes taps on these six ids here, which makes implementing
     * View.OnClickListener unnecessary for these views.
     */
    @OnClick({
            R.id.layout_open_class,   R.id.layout_receive_material,
            R.id.layout_learning_progress,R.id.layout_job_search,R.id.fl_live,R.id.btn_default})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_default:
                // Retry button of the offline placeholder; it reruns the same load as start-up.
                refreshData();
                break;
            case R.id.fl_live:
                // Only status 1 opens the live screen; any other status leaves the tap with no
                // effect.
                if (liveInfo.getStatue() == 1){
                    toLiveActivity();
                }
                break;
            case R.id.layout_job_search:
                Intent jobIntent = new Intent(getContext(), ActivePageActivity.class);
                // Opens a fixed job-search page under extra key "3", with all_url set to true.
                jobIntent.putExtra("3", "https://jobs.example/jobsearch/search.html");
                jobIntent.putExtra("all_url", true);
                startActivity(jobIntent);
                break;
            case R.id.layout_learning_progress:
                //我的成绩
                if (!TGConfig.getIsLogin()) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(),  MyGradeActivity.class));
                }
                break;
            case R.id.layout_open_class:
                startActivity(new Intent(getContext(), OpenClassListActivity.class));
                break;
            case R.id.layout_receive_material:
                // The consult screen opens only with a connection; otherwise a short toast reports
                // the missing network.
                if (TGCommonUtils.isNetworkConnected(context)) {
                    toConsult();
                } else {
                    ToastUtil.showShortoastBottom(context, TGCommonUtils.getString(context,R.string.no_network_upgrade));
                }

                break;
        }
    }

    /**
     * The stored nickname decides the route. Without one, the user goes to NickNameSettingActivity
     * with the full live details so that screen can continue on. With one, the user goes straight
     * to LiveNewActivity. Both intents carry the same extras except NickName, and WebUrl comes
     * from getWebUrl for the setting screen but from getZhiBoUrl for the live screen.
     */
    private void toLiveActivity() {
        String nickName=TGConfig.getNickName();
        if (TextUtils.isEmpty(nickName)){
            Intent intent=new Intent(context, NickNameSettingActivity.class);
            intent.putExtra("LiveName", liveInfo.getLiveName());
            intent.putExtra("Domain", liveInfo.getDomain());
            intent.putExtra("Num", liveInfo.getNum());
            intent.putExtra("Code", liveInfo.getCode());
            intent.putExtra("ServiceType",liveInfo.getServiceType());
            intent.putExtra("WebUrl",liveInfo.getWebUrl());
            intent.putExtra("isOpen", true);
            intent.putExtra("LiveTime", liveInfo.getLiveTime());
            // Appending "" turns the id into a String extra, so the receiver must read it as a
            // String.
            intent.putExtra("LiveId", liveInfo.getLiveId() + "");
            intent.putExtra("TeacherName", liveInfo.getTeacherName());
            intent.putExtra("EndTime", liveInfo.getEndTime());
            startActivity(intent);
        }else {
            Intent intent = new Intent(context, LiveNewActivity.class);
            intent.putExtra("NickName",nickName);
            intent.putExtra("LiveName", liveInfo.getLiveName());
            intent.putExtra("Domain", liveInfo.getDomain());
            intent.putExtra("Num", liveInfo.getNum());
            intent.putExtra("Code", liveInfo.getCode());
            intent.putExtra("ServiceType",liveInfo.getServiceType());
            intent.putExtra("WebUrl",liveInfo.getZhiBoUrl());
            intent.putExtra("isOpen", true);
            intent.putExtra("LiveTime", liveInfo.getLiveTime());
            intent.putExtra("LiveId", liveInfo.getLiveId() + "");
            intent.putExtra("TeacherName", liveInfo.getTeacherName());
            intent.putExtra("EndTime", liveInfo.getEndTime());
            startActivity(intent);
        }

    }

    /**
     * Casts the host to BaseActivity, so hosting this fragment in any other activity class throws
     * ClassCastException here.
     */
    private void toConsult() {
        ((BaseActivity)(getActivity())).toLeyu("LEYU_ID_PLACEHOLDER");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; mView stays cached and is bound again by the next
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void showProgress() {
        // Shows the loading dialog with the localized loading text.
        customProgress.show(getContext(),getString(R.string.progress_loading),true,null);
    }

    @Override
    public void hideProgress() {
        customProgress.hide();
    }

    @Override
    public void showAppBanner(AppBannerResult result) {
        // A null result does nothing. An empty or missing info list keeps the previous items, but
        // the adapter is still notified.
        if (result!=null){
            if (result.getInfo() != null && result.getInfo().size() > 0) {
                items.clear();
                items .addAll(result.getInfo());
            }
            freeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAppBannerData(AppBannerDataResult result) {
        if (result != null && result.getInfo() != null && result.getInfo().size() > 0) {
            // Both lists are rebuilt on each reply. Entries with an empty newImage are dropped
            // from both, so position i in the carousel is entry i here. For example, info [A with
            // image, B without, C with image] gives mImage [A, C], and tapping position 1 opens C.
            mAppBannerDataResult = new ArrayList<>();
            if (mImage != null && mImage.size() != 0) {
                mImage.clear();
            }
            for (int i = 0; i < result.getInfo().size(); i++) {

                String newImage = result.getInfo().get(i).getNewImage();
                if (!TextUtils.isEmpty(newImage)) {
                    mImage.add(newImage);
                    mAppBannerDataResult.add(result.getInfo().get(i));
                }
            }
            //设置图片加载器
            mHomeBanner.setBannerStyle(1).setImageLoader(new MyLoader()).setImages(mImage).
                    setBannerAnimation(Transformer.Default).setDelayTime(3000).isAutoPlay(true)
                    .setIndicatorGravity(6).setOnBannerListener(this).start();
        }
    }

    @Override
    public void showLiveNowClass(LiveNowResult result) {
        // Overwritten even with null; a null reply hides the whole live card.
        liveInfo=result.getInfo();
        if (liveInfo!=null){
            flLive.setVisibility(View.VISIBLE);
            tvLiveName.setText(liveInfo.getLiveName());
            // Teacher name and live time share one line, separated by three spaces.
            tvTeacherName.setText(liveInfo.getTeacherName() + "   " + liveInfo.getLiveTime());
            RequestOptions options = new RequestOptions();
            options.error(R.drawable.icon_live_default);
            options.placeholder(R.drawable.icon_live_default);
            options.fitCenter();
            options.circleCrop();
            final String bigImagePath = liveInfo.getBigImagePath();
            // Loading into a SimpleTarget instead of the ImageView means the drawable is set by
            // hand and tagged with its path. Error and placeholder use the same default icon.
            Glide.with(context).load(bigImagePath).
                    apply(options).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    iv_teacher_head.setImageDrawable(resource);
                    iv_teacher_head.setTag(bigImagePath);
                }
            });
            // Status 1 is shown as live, with the gif and rotation. Every other status is shown as
            // a preview, with the gif hidden and any running rotation cleared and nulled so the
            // next live reply starts it fresh.
            if (liveInfo.getStatue() == 1) {
                tvLiveState.setText("正在直播");
                iv_gif.setVisibility(View.VISIBLE);
                showLivingAnimation();
            } else {
                tvLiveState.setText("直播预告");
                iv_gif.setVisibility(View.GONE);
                if (circle_anim != null && circle_anim.hasStarted()) {
                    iv_teacher_head.clearAnimation();
                    circle_anim.cancel();
                    circle_anim = null;
                }
            }
        }else {
            flLive.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // The click position is used directly as an index into the entries of the last banner
        // response that have an image. Link types 0, 1, 2, 4 and 5 are handled, and any other value does nothing.
        int linkType = mAppBannerDataResult.get(position).getLinkType();
        Intent intent = new Intent();
        switch (linkType){
            case 0:
                intent.setClass(context, ActivePageActivity.class);
                intent.putExtra("3", mAppBannerDataResult.get(position).getNewSrc());
                intent.putExtra("ACTIVE_ISSHARE", mAppBannerDataResult.get(position).getIsShare());
                intent.putExtra("ActiveID", String.valueOf(mAppBannerDataResult.get(position).getActivityId()));
                startActivity(intent);
                break;
            case 1:
                callback.getResult();
                break;
            case 2:
                intent.setClass(context, OpenClassListActivity.class);
                startActivity(intent);
                break;
            case 4:
                intent.setClass(context, TGHtmlActivity.class);
                intent.putExtra("web_pid", mAppBannerDataResult.get(position).getNewSrc());
                intent.putExtra("web_uid", TGConfig.getUserTableId() == null ? "" : TGConfig.getUserTableId());
                startActivity(intent);
                break;

            case 5:
                intent.setClass(context, MockExamsActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * The only way callback is set; link-type-1 banners call it.
     */
    public void setCallBack(CallBack callback) {
        this.callback = callback;
    }

    /**
     * Single-method hook run when a link-type-1 banner is tapped.
     */
    public interface CallBack {
        void getResult();
    }

    @Override
    public void showInfo(String msg) {
        // Short toast for presenter messages.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tabs switched with hide and show do not get onResume, so each re-show restyles the
        // status bar and reloads all three requests here.
        if (!hidden) {
            // 该Fragment是显示状态 则执行设置为显示状态时的方法
            setStatusBar();
            refreshData();
        }
    }
    private void setStatusBar(){
        StatusBarCompat.setStatusBarColor(getActivity(), Color.WHITE);
        // 设置状态栏文字颜色及图标为深色
        StatusBarCompat.StatusBarLightMode(getActivity());
    }
    public void refreshData(){
        // Offline shows the placeholder and sends no request; online hides it and fires the three
        // presenter calls.
        if (!TGCommonUtils.isNetworkConnected(context)){
            showDefaultLayout();
        }else {
            hideDefaultLayout();
            homeFragmentPresenter.getAppBanner();
            // The carousel data is requested with a fixed key string.
            homeFragmentPresenter.getAppBannerData("LunBo");
            // The user id stays 0 when no id is stored; a stored "42" becomes 42.
            int userId = 0;
            if (!TextUtils.isEmpty(TGConfig.getUserTableId())) {
                userId = Integer.parseInt(TGConfig.getUserTableId());
            }
            homeFragmentPresenter.getLiveNowClass(userId);
        }
    }

    /**
     * Replaces the scrolling content with the placeholder and fills in the no-network title,
     * message and retry label.
     */
    private void showDefaultLayout() {
        defaultView.setVisibility(View.VISIBLE);
        homeScrollView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.VISIBLE);
        tvDefaultTitle.setText(R.string.default_no_network_title);
        tvDefaultMsg.setText(R.string.default_no_network_msg);
        btnDefault.setText(R.string.default_no_network_btn);
    }


    /**
     * Reverses showDefaultLayout; the title and button texts are left as set, hidden along with
     * their container.
     */
    private void hideDefaultLayout() {
        homeScrollView.setVisibility(View.VISIBLE);
        defaultView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared instance so the next newInsteance call builds a new fragment.
        mHomeFragment = null;
    }

    /**
     * Carousel image loader. Path is cast to String because setImages receives mImage, and
     * banner_default serves as both placeholder and error image.
     */
    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.banner_default)
                    .error(R.drawable.banner_default);
            Glide.with(context).load((String) path)
                    .apply(requestOptions).into(imageView);
        }
    }


}
