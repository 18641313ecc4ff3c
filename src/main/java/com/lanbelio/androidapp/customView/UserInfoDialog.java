/*
 * An empty Dialog with the R.style.Dialog theme; it sets no content view or behaviour of its own.
 */
package com.lanbelio.androidapp.customView;

import android.app.Dialog;
import android.content.Context;

import com.lanbelio.androidapp.R;

/**
 * 我的课程页的用户信息弹框（页面只声明未使用）
 */
public class UserInfoDialog extends Dialog {

    public UserInfoDialog(Context context) {
        super(context, R.style.Dialog);
    }
}
