/*
 * Abstract LinearLayout base whose constructor passes the XML attributes to the subclass's
 * onCreate, where the subclass inflates its layout with setContentView. Inflation binds
 * ButterKnife fields before the inflated view is added as a child.
 */
package com.lanbelio.androidapp.widget;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFrameLayout extends LinearLayout {

    protected Context context;

    Unbinder unbinder;

    public BaseFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        onCreate(attrs);
    }


    protected void setContentView(@LayoutRes int contentView) {
        // Inflating with attachToRoot false still applies this parent's layout params. Binding
        // before addView means the bound fields are set as soon as this returns.
        View view = LayoutInflater.from(context).inflate(contentView, this,
                false);
        unbinder = ButterKnife.bind(this, view);
        addView(view);
    }

    protected abstract void onCreate(@Nullable AttributeSet attrs);

}
