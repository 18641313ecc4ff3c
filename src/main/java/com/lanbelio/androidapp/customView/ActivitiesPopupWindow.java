/*
 * A full-screen, focusable popup that shows the image from an Advertisement's info over a dimmed
 * background. show() places it centered in the anchor's window. Tapping the image or the close
 * button dismisses it, and an image tap whose getSpikUrl value is not empty also opens
 * ActivePageActivity with that URL.
 */
package com.lanbelio.androidapp.customView;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.ActivePageActivity;
import com.lanbelio.androidapp.been.Advertisement;

/**
 * 点播页的活动广告弹窗，点击图片进入活动页
 */
public class ActivitiesPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private Advertisement.InfoBean mInfo;

    public ActivitiesPopupWindow(Context context, Advertisement advertisement) {
        // The layout is inflated with no parent, so the popup's size comes from the MATCH_PARENT
        // values passed here, and the last argument makes it focusable.
        super(LayoutInflater.from(context).inflate(R.layout.layout_popup_dialog, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mContext = context;
        mInfo = advertisement.getInfo();
        // ARGB color with alpha 0x80 over black, about half opacity, which dims what lies behind
        // the popup.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        ImageView ivImg = getContentView().findViewById(R.id.iv_img);
        Glide.with(context).load(mInfo.getImageUrl()).into(ivImg);
        ivImg.setOnClickListener(this);
        getContentView().findViewById(R.id.iv_close).setOnClickListener(this);
    }

    public void show(View anchor) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /**
     * 横竖屏切换后按新屏幕重新布局
     */
    public void update(Configuration newConfig) {
        // Only a popup that is showing is re-laid out; when hidden, the call does nothing.
        if (isShowing()) {
            update();
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Close taps, and image taps with an empty URL, only dismiss.
        if (v.getId() == R.id.iv_img && !TextUtils.isEmpty(mInfo.getSpikUrl())) {
            Intent intent = new Intent(mContext, ActivePageActivity.class);
            intent.putExtra("3", mInfo.getSpikUrl());
            // 完整地址原样打开，相对地址由活动页拼上H5域名
            intent.putExtra("all_url", mInfo.getSpikUrl().startsWith("http"));
            // Unlike ActivitiesDialog, no ACTIVE_ISSHARE extra is sent here.
            intent.putExtra("ActiveID", String.valueOf(mInfo.getActivityId()));
            mContext.startActivity(intent);
        }
    }
}
