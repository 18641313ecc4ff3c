/*
 * Applies one fixed radio-button look in every constructor: a selector drawable as the button,
 * 10dp left and 15dp right padding, dark text at 15sp, and default layout params. Each constructor
 * stores the context before initView, which needs it for the dp conversions.
 */
package com.lanbelio.androidapp.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.utils.DensityUtil;

/**
 * Suppresses the lint hint that asks for the AppCompat radio button base class.
 */
@SuppressLint("AppCompatCustomView")
public class TgRadioButton extends RadioButton {
    private Context context;
    public TgRadioButton(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public TgRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public TgRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView(){
        setButtonDrawable(R.drawable.selector_radio_button);
        // dp values are converted to pixels, so the spacing keeps the same physical size on every
        // screen density.
        setPadding(DensityUtil.dip2px(context, 10), 0, DensityUtil.dip2px(context, 15), 0);
        setTextColor(getResources().getColor(R.color.color_222222));
        // The one-argument setTextSize takes its value in sp, so the text follows the user's font
        // scale.
        setTextSize(15);
        // MATCH_PARENT width and 55dp height. These params apply only if the view is added
        // without its own; params from inflation replace them.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context,55)));
    }
}
