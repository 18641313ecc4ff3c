/*
 * A small popup that shows an image loaded with Glide and reports taps on that image through its
 * own single-method listener interface. The constructor inflates the layout and starts the image
 * load; show pins the popup to the bottom-right of the Activity window, above the navigation bar.
 */
package com.lanbelio.androidapp.customView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.utils.DensityUtil;

public class OnLinePopupWindpw extends PopupWindow implements View.OnClickListener{

    /**
     * Must be an Activity, since show casts it to reach the window's decor view.
     */
    private Context mContext;

    private OnClickListener onClickListener;

    public OnLinePopupWindpw(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_on_line, null);

        ImageView iv_bg =view.findViewById(R.id.iv_bg);
        iv_bg.setOnClickListener(this);

        RequestOptions mRequestOptions = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // Glide loads the drawable resource with center crop at high priority, leaving caching to
        // its automatic strategy.
        Glide.with(mContext).load(R.drawable.icon_live_voice_ing_min).apply(mRequestOptions).into(iv_bg);

        // An empty ColorDrawable gives the popup a transparent background.
        setBackgroundDrawable(new ColorDrawable());
        setContentView(view);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_bg:
                // Expects setOnClickListener to have been called before the image is tapped; the
                // tap is passed on with no arguments.
                onClickListener.onClick();
                break;

        }
    }

    public interface OnClickListener{
        void onClick();
    }

    public void show(){

        // With bottom-right gravity both offsets are measured in from that corner: 15dp from the
        // right edge, and the navigation bar height plus 132dp from the bottom.
        int xoff = DensityUtil.dip2px(mContext,15);
        int yoff = DensityUtil.getNavigationBarHeight(mContext) + DensityUtil.dip2px(mContext,132);
        showAtLocation(((Activity)mContext).getWindow().getDecorView(), Gravity.BOTTOM|Gravity.RIGHT, xoff, yoff);
    }

}
