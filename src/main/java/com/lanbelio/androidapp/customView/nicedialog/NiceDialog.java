/*
 * Lets callers supply the layout id and a ViewConvertListener instead of subclassing
 * BaseNiceDialog. Both are saved and restored alongside the base class fields.
 */
package com.lanbelio.androidapp.customView.nicedialog;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * NiceDialog.init().setLayoutId(…).setConvertListener(…) then the BaseNiceDialog setters and show.
 * The listener is kept across a re-creation through its Parcelable form.
 */
public class NiceDialog extends BaseNiceDialog {

    private static final String LAYOUT = "layout";
    private static final String LISTENER = "listener";

    private int layoutId;
    private ViewConvertListener convertListener;

    public static NiceDialog init() {
        // The implicit no-argument constructor also lets the system re-create the fragment.
        return new NiceDialog();
    }

    public NiceDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base class restore and before onCreateView, so intLayoutId sees the
        // restored id.
        if (savedInstanceState != null) {
            layoutId = savedInstanceState.getInt(LAYOUT);
            convertListener = savedInstanceState.getParcelable(LISTENER);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(LAYOUT, layoutId);
        // The listener goes into the Bundle as a Parcelable, which is why ViewConvertListener must
        // implement Parcelable.
        outState.putParcelable(LISTENER, convertListener);
    }

    @Override
    public int intLayoutId() {
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // Without a listener, the inflated layout is shown as it is.
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }
}
