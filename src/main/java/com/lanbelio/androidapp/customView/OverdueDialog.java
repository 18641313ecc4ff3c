/*
 * Shows a fixed-width modal dialog that leads either to a new reread application or to the result
 * of an existing one, depending on the state passed in. The constructor stores the state, remark
 * and ID and builds the views at once, so setTitle and setMessage can be called right after
 * construction. Pressing the OK button starts one of two activities and then dismisses, while the
 * close icon only dismisses.
 */
package com.lanbelio.androidapp.customView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.ApplyRereadActivity;
import com.lanbelio.androidapp.activity.ApplyRereadResultActivity;

/**
 * 判断是否逾期显示对话框
 */
public class OverdueDialog extends Dialog implements View.OnClickListener{
    private TextView tv_title;
    private TextView tv_message;
    private View iv_close;
    private Button btn_ok;
    private Context mContext;
    /**
     * Every value other than 3 selects the result screen and is passed there unchanged as the
     * "restate" extra, along with remark and reApplyReadID.
     */
    private int jumpState;//跳转状态，为3时跳转到申请页面
    private String remark;//备注
    private int reApplyReadID;
    public OverdueDialog(@NonNull Context context,int jumpState,String remark,int reApplyReadID) {
        super(context,R.style.Dialog);
        this.mContext = context;
        this.jumpState = jumpState;
        this.remark=remark;
        this.reApplyReadID=reApplyReadID;
        initView();
    }

    private void initView() {
        // Touches outside the dialog do not cancel it, so it closes through the OK button, the
        // close icon or the back key.
        setCanceledOnTouchOutside(false);
        //获取布局的view
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_overdue,null);
        //将view添加到dialog中去
        addContentView(view,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = getWindow();
        // The context is cast to Activity, so this dialog must be built with an Activity context;
        // any other Context throws ClassCastException here.
        WindowManager m = ((Activity)mContext).getWindowManager();

        //获取对话框当前的参数值
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Example: a 1080-pixel-wide display gives a dialog 864 pixels wide; the height in p is
        // left as it was.
        p.width = (int) (m.getDefaultDisplay().getWidth() * 0.8); //宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
        setContentView(view);
        tv_title = view.findViewById(R.id.tv_title);
        tv_message = view.findViewById(R.id.tv_message);
        btn_ok = view.findViewById(R.id.btn_ok);
        iv_close = view.findViewById(R.id.iv_close);

        // Both clickable views share this dialog's onClick, which dispatches on the view ID.
        btn_ok.setOnClickListener(this);
        iv_close.setOnClickListener(this);

    }

    public void setTitle(String text){
        // Writes into the inflated title view, which initView has already looked up in the
        // constructor.
        tv_title.setText(text);
    }

    public void setMessage(String text){
        tv_message.setText(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_ok:
                //跳转到申请页面
                if (jumpState==3){
                    // This branch passes no extras, so the apply screen receives neither the
                    // remark nor the ID.
                    mContext.startActivity(new Intent(mContext, ApplyRereadActivity.class));
                }else {//查看详情
                    Intent intent=new Intent(mContext,ApplyRereadResultActivity.class);
                    intent.putExtra("restate",jumpState);
                    intent.putExtra("remark",remark);
                    intent.putExtra("REAPPLYREADID",reApplyReadID);
                    mContext.startActivity(intent);
                }
                // The dialog is dismissed after the activity is started, in either branch.
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
