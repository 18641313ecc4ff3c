/*
 * Shows a full-screen share popup in which six text buttons and an outside view all close the
 * popup when clicked. The constructor inflates the layout and configures the window before it
 * calls initView. initView needs the inflated content to look up each button. A single click
 * listener, which tells the views apart by id, is attached to every one of them.
 */
package com.lanbelio.androidapp.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanbelio.androidapp.R;

public class UMShareBroard extends PopupWindow {

    private final View contentView;

    private TextView tv_share_qq, tv_share_qqzone, tv_share_weibo,
            tv_share_weixin, tv_share_circle, tv_share_cancle;

    public UMShareBroard(Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.share_board_popup_window, null);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        // Both sizes are MATCH_PARENT, so the content fills the popup's window; clicks on
        // view_share_outside inside the layout dismiss it as well.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(contentView);
        initView();
    }

    private void initView() {
        tv_share_qq = (TextView) contentView.findViewById(R.id.tv_share_qq);
        tv_share_qqzone = (TextView) contentView.findViewById(R.id.tv_share_qqzone);
        tv_share_weibo = (TextView) contentView.findViewById(R.id.tv_share_weibo);
        tv_share_weixin = (TextView) contentView.findViewById(R.id.tv_share_weixin);
        tv_share_circle = (TextView) contentView.findViewById(R.id.tv_share_circle);
        tv_share_cancle = (TextView) contentView.findViewById(R.id.tv_share_cancle);
        // The field has no initializer, so it is still null on the single call from the
        // constructor, and one listener is created here.
        if (listener == null) {
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every listed id, including view_share_outside, only dismisses the popup; any
                    // other id does nothing.
                    switch (view.getId()) {
                        case R.id.tv_share_qq:
                            dismiss();
                            break;
                        case R.id.tv_share_qqzone:
                            dismiss();
                            break;
                        case R.id.tv_share_weibo:
                            dismiss();
                            break;
                        case R.id.tv_share_weixin:
                            dismiss();
                            break;
                        case R.id.tv_share_circle:
                            dismiss();
                            break;
                        case R.id.tv_share_cancle:
                            dismiss();
                            break;
                        case R.id.view_share_outside:
                            dismiss();
                            break;
                        default:
                            break;
                    }
                }
            };
        }

        tv_share_qq.setOnClickListener(listener);
        tv_share_qqzone.setOnClickListener(listener);
        tv_share_weibo.setOnClickListener(listener);
        tv_share_weixin.setOnClickListener(listener);
        tv_share_circle.setOnClickListener(listener);
        tv_share_cancle.setOnClickListener(listener);

        tv_share_qq.setOnClickListener(listener);
        // The outside view is looked up directly rather than kept in a field, and it gets the same
        // listener.
        contentView.findViewById(R.id.view_share_outside).setOnClickListener(listener);

    }

    //点击事件的接口
    public interface ShareBoardListener {


    }

    //点击事件的接口对象
    private ShareBoardListener shareBoardListener;
    /**
     * Created once in initView and shared by the six text views and the outside view; clicks are
     * told apart by view id.
     */
    private View.OnClickListener listener;

    public void setShareBoardListener(ShareBoardListener shareBoardListener) {
        this.shareBoardListener = shareBoardListener;
    }
}
