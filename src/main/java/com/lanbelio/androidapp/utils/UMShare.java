/*
 * Wraps an activity and creates a share popup for it; the two-argument share supplies the
 * title_share string resource as the title and delegates to the three-argument overload.
 */
package com.lanbelio.androidapp.utils;

import android.app.Activity;

import com.lanbelio.androidapp.R;

public class UMShare {

    private Activity mActivity;
    private UMShareBroard shareBroard;

    public UMShare(Activity activity) {
        this.mActivity = activity;
        shareBroard = new UMShareBroard(mActivity);
    }

    public void share(String url, String content) {
        share(url, content, mActivity.getString(R.string.title_share));
    }

    public void share(String url, String content, String title) {

    }


}
