package com.lanbelio.androidapp.htmltextview;

import android.support.annotation.Nullable;
import android.view.View;

/**
 * 监听标签a点击
 */

public interface OnClickATagListener {

    /**
     * 点击a标签的回调
     *
     * @param widget v
     * @param spannedText 标签包裹的文字，可能为空
     * @param href 标签内的href，可能为空
     */
    boolean onClick(View widget, String spannedText, @Nullable String href);

}
