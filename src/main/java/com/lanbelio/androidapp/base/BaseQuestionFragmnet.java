/*
 * Serves as the base for one question page hosted by SearchDetailActivity. It inflates the
 * subclass layout once, reuses that root view when the view is recreated, binds ButterKnife views
 * and calls initView. Helpers show the stem with a coloured question-type label and load stem
 * pictures through Glide. Collecting works in two steps: changeCollection flips mCollectState and
 * updates the button through the InitCollection callback, asking for confirmation first when
 * removing. addCollection then sends the request and calls back again on success, or reverts the
 * state on failure. mInitCollection must be set before any collection method runs.
 */
package com.lanbelio.androidapp.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.SearchDetailActivity;
import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.customView.AutoSplitTextView;
import com.lanbelio.androidapp.customView.CustomDialog;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.utils.Constants;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.ImageUtils;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public abstract class BaseQuestionFragmnet extends Fragment{

    protected Context mContext;
    protected Unbinder mBind;
    protected View rootView;
    protected SearchDetailActivity mActivity;
    protected TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question;//单个题目的实体类
    protected InitCollection mInitCollection;
    /**
     * Set to true after a successful collect request and not reset in this class.
     */
    public boolean isCollectionClicked=false;//判断是否进行收藏操作
    protected  int sbjType;
    protected  int sbjId;//题目ID 设置收藏状态用到该参数
    protected int mCollectState;//用来记录当前的收藏状态 1--收藏 0--未收藏

    protected SpannableString mSpannableString;

    public TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX getQuestion() {
        return question;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext=activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView outlives onDestroyView, so a recreated view reuses the first inflated layout.
        // ButterKnife is still bound anew each time because onDestroyView unbinds it.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
        }
        mBind= ButterKnife.bind(this,rootView);
        // The host must be SearchDetailActivity, or this cast throws ClassCastException.
        mActivity= (SearchDetailActivity) getActivity();
        initView();
        return rootView;
    }
    /**
     * 初始化页面控件
     */
    protected abstract void initView();

    protected abstract int getLayoutResource();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if(rootView==null){
            rootView=view;
        }
        // super receives the retained root view whenever one exists.
        super.onViewCreated((rootView!=null?rootView:view), savedInstanceState);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Once mContext is cleared, the helpers that read it (showStem, addQuestionImages and the
        // collection dialog) work only while the fragment is attached.
        mContext=null;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBind.unbind();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示题干和题干的插图
     */
    protected void showStem(AutoSplitTextView tv_stem, final ImageView iv_stem_icon, int qType, String stem, String stemPic) {
        // Prefixes the stem with the label for its question type. Unknown types fall back to the
        // single-choice label.
        switch (qType) {
            case Constants.SUBJECT_SINGLE: //单选题
                mSpannableString = new SpannableString(mContext.getResources().getString(R.string.single_title)+stem);
                break;
            case Constants.SUBJECT_MULTISELECT: //多选题
                mSpannableString =new SpannableString(mContext.getResources().getString(R.string.multiselect_title)+stem);
                break;
            case Constants.SUBJECT_JUDGE: //判断题
                mSpannableString = new SpannableString(mContext.getResources().getString(R.string.judge_title)+stem);
                break;
            case Constants.SUBJECT_INDEFINITE: //不定项选择题

                mSpannableString = new SpannableString(mContext.getResources().getString(R.string.indefinite_title)+stem);
                break;
            default:
                mSpannableString = new SpannableString(mContext.getResources().getString(R.string.single_title)+stem);
                break;
        }

        // Colours characters 0 to 4, the start of the label, in blue. The combined text must be at
        // least five characters long, or setSpan throws IndexOutOfBoundsException.
        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3599fe")),0,5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_stem.setText(mSpannableString);

        tv_stem.setquestionType(qType);
        // No picture request is made when stemPic is null; otherwise the name is appended to the
        // image base URL.
        if (stemPic != null)
            addQuestionImages(TGConsts.Imgs_URL + stemPic, iv_stem_icon);
    }
    /**
     * 显示题目的插图
     */
    public void showStemSub(final TextView tv_stem_sub, final ImageView iv_stem_icon_sub, String stem, String stemPicSub) {

        // Unlike showStem, the sub-stem text is set plain, with no type label or colour.
        tv_stem_sub.setText(stem);
        if (stemPicSub != null)
            addQuestionImages(TGConsts.Imgs_URL + stemPicSub, iv_stem_icon_sub);
    }

    /**
     * 请求图片流
     */
    protected void addQuestionImages(String url, final ImageView iv_image) {

        RequestOptions options = new RequestOptions();
        options.error(R.drawable.load_fail_pic);
        options.placeholder(R.drawable.load_fail_pic);
        options.fitCenter();

        options.skipMemoryCache(true);
        // The loaded drawable arrives in onResourceReady, and the same bitmap is reused for the
        // tap-to-enlarge dialog.
        Glide.with(mContext).load(url).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                try {
                    // A drawable that is not a BitmapDrawable makes this cast throw. The exception
                    // is caught and only logged, so the ImageView gets no image and no click
                    // listener.
                    final Bitmap mBitmap = ((BitmapDrawable) drawable).getBitmap();
                    double originalWidth = mBitmap.getWidth();
                    double originalHeight = mBitmap.getHeight();

                    iv_image.setImageBitmap(mBitmap);
                    ImageUtils.scaleBitmap(mContext, originalWidth, originalHeight, iv_image);

                    iv_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ImageUtils.showDialog(mContext, mBitmap);
                        }
                    });
                }catch (Exception e){
                    DebugUtil.d("gitDrawable","格式转化错误");
                }
            }
        });
    }


    /**
     * 判断当前收藏状态  1--收藏 0--未收藏
     */
    protected int getCollectState(String state) {
        // Null or empty text gives 0, and so does any parsed value of 0 or below, while other
        // numbers pass through. For example, "1" gives 1 and "-2" gives 0. Text that is not a
        // number throws NumberFormatException from parseInt to the caller.
        int is_collection=0;
        if (state!=null&&!TextUtils.isEmpty(state)){
            is_collection=Integer.parseInt(state);
        }
        if (is_collection<=0){
           is_collection= 0;
        }
        return is_collection;
    }

    /**
     * 添加或者取消收藏
     */
    protected void addCollection(int sbjId) {
        // No collect state is included in the parameters, so this one call serves both adding and
        // removing.
        TGAPIService api = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        TGHttpParameters parmas = new TGHttpParameters();
        String authKey = TGConfig.getUserAuthKey();
        String userID = TGConfig.getUserTableId();
        // A missing user ID or auth key is sent as an empty string rather than left out.
        userID = TextUtils.isEmpty(userID) ? "" : userID;
        parmas.add("UserAuthKey", TextUtils.isEmpty(authKey) ? "" : authKey);
        parmas.add("UserID", userID);
        parmas.add("SbjId", sbjId);//添加问题ID
        parmas.add("TimeStamp", System.currentTimeMillis());

        Observable<TiKuResult> observable = api.addCollect("Android.SpecialExam.AddSpecialSubjectsCollection", "1", parmas.getJson(parmas));
        // The request runs on a new thread and its result is delivered on the main thread, so both
        // callbacks can update views.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Action1<TiKuResult>() {
                    @Override
                    public void call(TiKuResult result) {
                        // When this runs, mCollectState already holds the new state set before the
                        // request, so 0 means the item was just removed and 1 means it was just
                        // added.
                        isCollectionClicked=true;
                        if (mCollectState==0){
                            //如果未收藏  取消收藏显示
                            mInitCollection.cancleCollection();
                        }else if (mCollectState==1){
                            mInitCollection.showCollection();//点亮收藏按钮
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable ex) {
                        // On failure mCollectState and the button go back to the previous state.
                        DebugUtil.d("BaseFragment","添加收藏失败");
                        // A failed add turns 1 back into 0, and a failed removal turns 0 back into
                        // 1. initCollection then redraws the button for that value.
                        mCollectState = mCollectState==0 ? 1 : 0;
                        mInitCollection.initCollection(mCollectState);
                    }
                });
    }

    /**
     * 取消收藏对话框
     */
    protected void cancleCollectDialog() {
        // Shown by changeCollection after it has already set mCollectState to 0.
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext,
                2);
        builder.setBody(mContext.getResources().getString(R.string.cancleCollect))
                .setOKText(mContext.getResources().getString(R.string.confime))
                .setCancleText(mContext.getResources().getString(R.string.cancle))
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Confirming applies the pending state 0 to the button and then sends the
                        // request.
                        mInitCollection.initCollection(mCollectState);
                        addCollection(sbjId);
                        dialog.dismiss();

                    }

                })
                .setCancleOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Cancelling undoes the change changeCollection made, restoring 1 without
                        // sending any request.
                        mCollectState=1;
                        dialog.dismiss();
                    }
                }).creatDialog().show();
    }
    /**
     * 收藏和取消收藏
     */
    protected void changeCollection() {
        // Without a network the state is left untouched and only a toast appears.
        if (!TGCommonUtils.isNetworkConnected(mContext)) {
            ToastUtil.showShortoastBottom(mContext, "亲，请检查网络...");
            return;
        }
        // An add is applied to the button at once and sent immediately, while a removal only
        // stages 0 and asks for confirmation first. Any value other than 0 or 1 does nothing.
        if (mCollectState==0){
            mCollectState=1;
            mInitCollection.initCollection(mCollectState);
            addCollection(sbjId);
        }else if (mCollectState==1){
            mCollectState=0;
            cancleCollectDialog();
        }
    }


    /**
     * Implemented by the page that owns the collect button. initCollection draws the button for a
     * given state before a server reply or after a failure, while showCollection and
     * cancleCollection run only after a successful request.
     */
    public interface InitCollection{

        void initCollection(int collectState);

        void showCollection();

        void cancleCollection();
    }

}
