// Plain stand-in for the gensee live SDK's document view (a renderer): a plain View.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GSDocViewGx extends View {
    private boolean fill;

    public GSDocViewGx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showFillView() {
        fill = true;
        invalidate();
    }
}
