/*
 * Title bar built from head_view, with a left back icon, a title and a right icon. During
 * construction, onCreate inflates the layout, which fills the bound fields, then reads
 * HeadViewStyle attributes to set the icons, title text, title colour and visibility. Clicking the
 * left icon finishes the host Activity unless setLeftListener replaces that handler. The public
 * setters change the title, icons, listeners and visibility afterwards.
 */
package com.lanbelio.androidapp.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;

/**
 * 标题栏
 */
public class HeadView extends BaseRelativeLayout {

    private Drawable drawableLeft;
    private Drawable drawableRight;
    private String title;
    private boolean isShowDrawableLeft = true;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left_back)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;

    public HeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onCreate(@Nullable AttributeSet attrs) {
        // Must come before initAttrs, because mTvTitle, mIvLeft and mIvRight stay null until
        // setContentView binds them.
        setContentView(R.layout.head_view);

        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs){
        // Defaults when an attribute is absent: the left icon keeps the layout's image and is
        // shown, the right icon is hidden, the title text is left unchanged, and the title colour
        // falls back to color_222222. The TypedArray is recycled at the end and must not be read
        // after that.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeadViewStyle);

        // 属性下标: 0 左侧图标, 1 右侧图标, 2 标题, 3 是否显示左侧图标, 4 标题颜色
        drawableLeft = typedArray.getDrawable(0);
        drawableRight = typedArray.getDrawable(1);
        title = typedArray.getString(2);
        isShowDrawableLeft = typedArray.getBoolean(3,true);
        int titleColor = typedArray.getColor(4, ContextCompat.getColor(context,R.color.color_222222));
        if (drawableLeft != null){
            mIvLeft.setImageDrawable(drawableLeft);
        }
        if (drawableRight != null){
            mIvRight.setImageDrawable(drawableRight);
            mIvRight.setVisibility(VISIBLE);
        }else { mIvRight.setVisibility(GONE); }
        if (!TextUtils.isEmpty(title)) {mTvTitle.setText(title);}

        if (isShowDrawableLeft){
            mIvLeft.setVisibility(VISIBLE);
        }else {
            mIvLeft.setVisibility(GONE);
        }

        mTvTitle.setTextColor(titleColor);

        typedArray.recycle();
    }
    //==============================================================================================
    // 设置标题
    public void setTitle(String titleStr) {
        mTvTitle.setText(titleStr);
    }

    public void setTitle(int titleId) {
        mTvTitle.setText(titleId);
    }

    //==============================================================================================
    // 返回按钮
    @OnClick(R.id.iv_left_back)
    void onBack() {
        // A click does nothing when the view's context is not an Activity, for example a wrapped
        // context.
        if (context instanceof Activity){
            ((Activity) context).finish();
        }
    }

    //==============================================================================================
    // 返回的点击监听
    public void setLeftListener(OnClickListener listener){
        // Replaces the debounced listener that the binding attached, so after this call onBack no
        // longer finishes the Activity.
        mIvLeft.setOnClickListener(listener);
    }

    // 右侧的点击监听
    public void setRightListener(OnClickListener listener){
        mIvRight.setOnClickListener(listener);
    }

    // 设置右侧的按钮
    public void setDrawableRight(int drawableRight){
        // Takes a drawable resource id and always shows the icon, even if attributes or
        // setShowDrawableRight(false) had hidden it.
        mIvRight.setImageDrawable(context.getResources().getDrawable(drawableRight));
        mIvRight.setVisibility(VISIBLE);
    }

    // 设置左侧的按钮
    public void setDrawableLeft(int drawableLeft){
        mIvLeft.setImageDrawable(context.getResources().getDrawable(drawableLeft));
        mIvLeft.setVisibility(VISIBLE);
    }

    // 设置左侧的按钮是否显示
    public void setShowDrawableLeft(boolean showDrawableLeft){
        this.isShowDrawableLeft = showDrawableLeft;
        mIvLeft.setVisibility(showDrawableLeft ? VISIBLE : GONE);
    }

    // 设置右侧的按钮是否显示
    public void setShowDrawableRight(boolean showDrawableRight){
        mIvRight.setVisibility(showDrawableRight ? VISIBLE : GONE);
    }
}
