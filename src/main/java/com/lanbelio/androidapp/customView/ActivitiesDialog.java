/*
 * A dialog that loads an activity image into iv_img and closes when either the image or the close
 * button is tapped. An image tap also reports the activity id and the current user id through the
 * optional UserStaticticsInterface. If the info has a link, it then opens ActivePageActivity with
 * the link, a flag for whether the link is a full URL, the share flag and the activity id.
 */
package com.lanbelio.androidapp.customView;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.ActivePageActivity;
import com.lanbelio.androidapp.been.ActivitiesResult;
import com.lanbelio.androidapp.utils.TGConfig;

/**
 * 首页活动弹框：显示活动图片，点击后统计并打开活动页
 */
public class ActivitiesDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ActivitiesResult.InfoBean mInfo;
    private UserStaticticsInterface mStatictics;

    /**
     * Callback for counting image taps; if none is set, taps are not reported.
     */
    public interface UserStaticticsInterface {
        void addUserCount(int activeId, int userId);
    }

    public ActivitiesDialog(Context context, ActivitiesResult.InfoBean info) {
        super(context, R.style.popup_dialog);
        mContext = context;
        mInfo = info;
        setContentView(R.layout.layout_popup_dialog);
        ImageView ivImg = findViewById(R.id.iv_img);
        Glide.with(context).load(info.getImageUrl()).into(ivImg);
        ivImg.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    public void setUserStaticticsInterface(UserStaticticsInterface statictics) {
        mStatictics = statictics;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // dismiss runs for both buttons, and only the image goes on to reporting and opening the
        // page.
        if (v.getId() != R.id.iv_img) {
            return;
        }
        if (mStatictics != null) {
            String userId = TGConfig.getUserTableId();
            // An empty user table id is sent as 0; otherwise it is parsed, so "42" gives 42.
            mStatictics.addUserCount(mInfo.getActivityId(), TextUtils.isEmpty(userId) ? 0 : Integer.parseInt(userId));
        }
        if (!TextUtils.isEmpty(mInfo.getLinkUrl())) {
            Intent intent = new Intent(mContext, ActivePageActivity.class);
            // The keys "3", "all_url", "ACTIVE_ISSHARE" and "ActiveID" are the names under which
            // ActivePageActivity receives these values.
            intent.putExtra("3", mInfo.getLinkUrl());
            // 完整地址原样打开，相对地址由活动页拼上H5域名
            intent.putExtra("all_url", mInfo.getLinkUrl().startsWith("http"));
            intent.putExtra("ACTIVE_ISSHARE", mInfo.getIsShare());
            // The activity id goes into the intent as a string, though it is reported as an int
            // above.
            intent.putExtra("ActiveID", String.valueOf(mInfo.getActivityId()));
            mContext.startActivity(intent);
        }
    }
}
