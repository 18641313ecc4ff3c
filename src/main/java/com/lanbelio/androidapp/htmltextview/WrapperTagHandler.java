package com.lanbelio.androidapp.htmltextview;

import android.support.annotation.Nullable;
import android.text.Editable;

import org.xml.sax.Attributes;

/**
 * 代理处理html标签，需要自行定义渲染规则
 */

public interface WrapperTagHandler {

    /**
     * html标签的渲染
     *
     * @param opening 标签开始的时候为true,结束的时候为false
     * @param tag 标签，比如"del" , "ins" 等
     * @param output 保存html内容的Editable
     * @param attributes 根据标签返回对应属性
     * @return boolean 是否已处理渲染
     */
    boolean handleTag(boolean opening, String tag, Editable output, @Nullable Attributes attributes);

}
