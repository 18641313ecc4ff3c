// Plain stand-in for the gensee live SDK's video view (a renderer): a plain View keeping its render mode.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GSVideoView extends View {
    public enum RenderMode {
        RM_FILL_CENTER_CROP
    }

    private RenderMode renderMode;

    public GSVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderMode(RenderMode mode) {
        renderMode = mode;
    }

    /** No frame has come yet: the background is the default picture. */
    public void renderDefault() {
        invalidate();
    }
}
