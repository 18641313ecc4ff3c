// Plain stand-in for the gensee live SDK's local camera preview (a device and renderer): a plain View.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LocalTextureVideoView extends View {
    public LocalTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
