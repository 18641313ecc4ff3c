/*
 * A full-screen popup that hosts a finger-drawing scratch view. initPopupWindow must run before
 * showAtBottom, because it adds the DraftView to fl_content, wires the clear and close buttons,
 * and sets the content view. showAtBottom then registers the dismiss listener and shows the popup.
 */
package com.lanbelio.androidapp.customView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lanbelio.androidapp.R;

/**
 * 做题时的草稿纸：手指涂写，可清空，关闭后内容丢弃
 */
public class TuYaPopupWindow extends PopupWindow {

    private Activity mActivity;

    public TuYaPopupWindow(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mActivity = activity;
        // Focusable, so the popup receives key input, including Back to dismiss it.
        setFocusable(true);
    }

    /**
     * view里的fl_content放画板，tv_clear清空，iv_close关闭
     */
    public void initPopupWindow(View view) {
        // Each call adds another DraftView to fl_content.
        final DraftView draftView = new DraftView(mActivity);
        ((FrameLayout) view.findViewById(R.id.fl_content)).addView(draftView);
        view.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                draftView.clear();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
    }

    public void showAtBottom(View parent, OnDismissListener listener) {
        setOnDismissListener(listener);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private static class DraftView extends View {

        /**
         * A single Path collects every stroke until clear resets it.
         */
        private Path mPath = new Path();
        private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DraftView(Context context) {
            super(context);
            mPaint.setColor(Color.BLACK);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            // The stroke is 3 dp in pixels; for example, a density of 2 gives 6 px.
            mPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density * 3);
        }

        void clear() {
            // reset empties the path, and invalidate redraws the blank view.
            mPath.reset();
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // A down event starts a new stroke; every other action, including up and cancel,
            // extends the stroke with a line.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mPath.moveTo(event.getX(), event.getY());
            } else {
                mPath.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true keeps move events coming after the down event.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(mPath, mPaint);
        }
    }
}
