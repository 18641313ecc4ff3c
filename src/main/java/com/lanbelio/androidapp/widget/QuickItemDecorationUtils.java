/*
 * Installs one global divider style for QuickItemDecoration: colour #EEEEEE and a width equal to
 * what DensityUtil.dip2px returns for 8.0F.
 */
package com.lanbelio.androidapp.widget;

import android.graphics.Color;

import com.jarvislau.quickitemdecoration.ItemDecorationConfig;
import com.jarvislau.quickitemdecoration.ItemDivider;
import com.jarvislau.quickitemdecoration.QuickItemDecoration;
import com.lanbelio.androidapp.application.TGApplication;
import com.lanbelio.androidapp.utils.DensityUtil;

/**
 * QuickItemDecoration-分割设置
 */

public class QuickItemDecorationUtils {
    /**
     * Reads TGApplication.mContext at call time, so call this only after that context has been
     * assigned.
     */
    public static void init(){
        QuickItemDecoration.setGlobalConfig(ItemDecorationConfig.GlobalConfig.getInstance(
                new ItemDecorationConfig()
                .create()
                .setItemDivider(new ItemDivider()
                .setColor(Color.parseColor("#EEEEEE"))
                .setWidth(DensityUtil.dip2px(TGApplication.mContext, 8.0F)))
                .build()));
    }
}
