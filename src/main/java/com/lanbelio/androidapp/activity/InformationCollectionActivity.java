/*
 * Shows a screen with a code image that the user can long-press to save. A long press inflates a
 * separate layout, renders its image view into a bitmap, and saves that bitmap to a file. A toast
 * then says whether the save worked. The back button closes the screen.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.utils.BitmapUtils;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.io.File;

/**
 * 信息采集
 */

public class InformationCollectionActivity extends BaseActivity {

    /**
     * Kept so the long-press listener can show toasts without referring to the outer activity.
     */
    private Context context;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    ImageView btnBack;


    @BindView(R.id.iv_wx_code)
    ImageView iv_wx_code;

    /**
     * Holds the last saved image file; null after a failed save.
     */
    private File wxCodeFile;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_collection);
        context = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initView();

    }

    private void initView() {

        tvTitle.setText(R.string.app_name);

        iv_wx_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // createBitmap runs on the UI thread during the long press, so each press renders
                // and saves again.
                if(createBitmap()){
                    ToastUtil.showShortoastBottom(context,"图片已保存!");

                }else{
                    ToastUtil.showShortoastBottom(context,"图片保存失败,请重试!");
                }
                // Returning false leaves the long press unconsumed, so a normal click can still be
                // delivered when the finger lifts.
                return false;
            }
        });
    }

    private boolean createBitmap(){

        // The layout is inflated with no parent and never attached, so the image view is rendered
        // on its own rather than taken from the visible screen.
        ImageView iv_layout = (ImageView) LayoutInflater.from(context).inflate(R.layout.layout_information_collection_save, null).findViewById(R.id.iv_layout_wx_code);
        wxCodeFile = BitmapUtils.saveBitmap(context, BitmapUtils.generateImageFromView(iv_layout, 100, 100));
        // Success is judged only by whether saveBitmap returned a file.
        if(wxCodeFile == null){
            return false;
        }else {
            return true;
        }
    }


    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        // Only the back button is handled, and any other id is ignored.
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        }
    }

}
