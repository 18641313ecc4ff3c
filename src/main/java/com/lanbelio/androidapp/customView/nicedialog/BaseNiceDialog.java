/*
 * Base class for DialogFragments that are configured through chained setters and shown with show.
 * margin, height and outCancel are saved in onSaveInstanceState and read back in onCreate, so a
 * re-created fragment keeps them. onCreateView inflates the subclass layout and passes it to
 * convertView, and onStart sizes the window from these values.
 */
package com.lanbelio.androidapp.customView.nicedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lanbelio.androidapp.utils.DensityUtil;

/**
 * A DialogFragment that inflates intLayoutId and hands the view to convertView. margin is the gap
 * in dp on each side of the screen width; height is in dp, 0 wraps the content.
 */
public abstract class BaseNiceDialog extends DialogFragment {

    private static final String MARGIN = "margin";
    private static final String HEIGHT = "height";
    private static final String OUT_CANCEL = "out_cancel";

    private int margin;
    private int height;
    /**
     * Defaults to true, so the dialog is cancelable unless setOutCancel(false) is called.
     */
    private boolean outCancel = true;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme for this style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Values set through the setters are lost when the system re-creates the fragment, so they
        // are restored from the Bundle here.
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt(MARGIN);
            height = savedInstanceState.getInt(HEIGHT);
            outCancel = savedInstanceState.getBoolean(OUT_CANCEL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Example: a screen of 1080 and dip2px(margin) of 45 give a width of 1080 - 90 = 990.
        params.width = DensityUtil.getScreenWeight(getContext()) - 2 * DensityUtil.dip2px(getContext(), margin);
        // A height of 0 wraps the content; any other value goes through dip2px.
        params.height = height == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : DensityUtil.dip2px(getContext(), height);
        window.setAttributes(params);
        // outCancel false: neither a touch outside nor Back closes the dialog
        setCancelable(outCancel);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(MARGIN, margin);
        outState.putInt(HEIGHT, height);
        outState.putBoolean(OUT_CANCEL, outCancel);
    }

    /**
     * The setters only store values, which are applied in the next onStart, so call them before
     * show.
     */
    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseNiceDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        // The current time in milliseconds serves as the fragment tag.
        super.show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }
}
