/*
 * Shows an image loaded with Glide from a URL in a translucent dialog. Tapping the image reports
 * to an optional callback and then closes; tapping the close icon only closes. Views are built in
 * onCreate, which runs when the dialog is first shown, so the URL has to be given through the
 * constructor before then. The callback is read only when the image is tapped, so it can be
 * registered at any time before that.
 */
package com.lanbelio.androidapp.customView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanbelio.androidapp.R;

public class PopUpDialog extends Dialog {

    private String imgUrl;

    private ImageView iv_img;
    private ImageView iv_close;
    /**
     * Null until setClicklistener is called; a tap on the image with no callback set only
     * dismisses.
     */
    private PopUpDialog.ClickListenerInterface clickListenerInterface;
    private Context context;

    public interface ClickListenerInterface {
        void onClick();
    }

    /**
     * This constructor leaves imgUrl null, and nothing else in this class assigns it.
     */
    public PopUpDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Only this constructor stores the image URL that init() uses.
     */
    public PopUpDialog(@NonNull Context context, String imgUrl) {
        super(context, R.style.popup_dialog);
        this.context = context;
        this.imgUrl = imgUrl;

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout, image load and click handlers are all set up here, on first creation rather
        // than in a constructor.
        init();
    }
    /**
     * 控件初始化
     */
    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_popup_dialog, null);
        iv_img = view.findViewById(R.id.iv_img);
        iv_close=view.findViewById(R.id.iv_close);
        Glide.with(context)
                .load(imgUrl)
                .into(iv_img);

        setContentView(view);
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so it fires while the dialog is still showing.
                if (clickListenerInterface != null) {
                    clickListenerInterface.onClick();
                }
                dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //此处可以用来设置Dialog的显示属性
        Window dialogWindow = getWindow();

        //获取对话框当前的参数值
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Alpha 0.8 makes the whole dialog window 80 percent opaque, the image included.
        lp.alpha=0.8f;
        dialogWindow.setAttributes(lp);
        // Only horizontal centering is requested here.
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);

    }

    public void setClicklistener(PopUpDialog.ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
