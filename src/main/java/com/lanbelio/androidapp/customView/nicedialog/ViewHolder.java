/*
 * Wraps one inflated view and caches child lookups by id in a SparseArray, so repeated calls for
 * the same id search the view tree only once. Each setter goes through getView, casts the result
 * to the widget type it needs and applies one property.
 */
package com.lanbelio.androidapp.customView.nicedialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class  ViewHolder {
    private View convertView;
    private SparseArray<View> views;

    private ViewHolder(View convertView) {
        this.convertView = convertView;
        this.views = new SparseArray<View>();
    }

    public static ViewHolder create(View itemView ){
        return new ViewHolder(itemView);
    }

    /**
     * 通过viewId获取控件
     *
     * @param viewId
     * @return
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView(){
        return convertView;
    }

    public void setText(int viewId, String value){
        TextView view = getView(viewId);
        view.setText(value);
    }

    public void setText(int viewId, int strId){
        TextView view = getView(viewId);
        view.setText(strId);
    }

    /**
     * The int goes straight to setTextColor, which reads it as an ARGB color value.
     */
    public void setTextColor(int viewId, int textColorRes){
        TextView view = getView(viewId);
        view.setTextColor(textColorRes);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener){
        View view = getView(viewId);
        view.setOnClickListener(listener);
    }

    public void setBackgroundResource(int viewId, int resId){
        getView(viewId).setBackgroundResource(resId);
    }

    public void setBackgroundColor(int viewId, int resId){
        getView(viewId).setBackgroundColor(resId);
    }
}
