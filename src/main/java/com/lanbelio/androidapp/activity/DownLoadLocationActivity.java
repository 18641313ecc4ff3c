/*
 * Lets the user choose whether downloads go to phone storage or to a removable card, and switch a
 * separate flag, then saves both to TGConfig on submit. initView reads the stored values and
 * builds the radio group in code: a phone option always, and a divider and card option only when a
 * card path exists. Choices live only in the views until submit, so back leaves the stored
 * settings unchanged. Sizes are given in values labelled M and shown in G with one decimal once
 * they reach 1024.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.customView.TgRadioButton;
import com.lanbelio.androidapp.utils.DensityUtil;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

public class DownLoadLocationActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.teshucunchubutton)
    RadioButton teshucunchuButton;
    private Context context;
    /**
     * Mirrors teshucunchuButton's checked state: read from TGConfig in initView and flipped on
     * each click.
     */
    private boolean teshucunchuChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_load_location);
        context = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("下载位置管理");
        teshucunchuChecked = TGConfig.getTeShuCunChuLuJing();
        teshucunchuButton.setChecked(teshucunchuChecked);
        initRadioButton();
    }

    @OnClick({R.id.btn_back, R.id.btn_submit, R.id.teshucunchubutton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.teshucunchubutton:
                // A tap cannot uncheck a RadioButton on its own, so the field is flipped and
                // written back, which makes each tap toggle it.
                teshucunchuChecked = !teshucunchuChecked;
                teshucunchuButton.setChecked(teshucunchuChecked);
                break;
            case R.id.btn_submit:
                // The child indexes follow the order in initRadioButton: 0 is the phone option, 1
                // the divider, 2 the card option. If nothing is checked, neither branch runs and
                // the stored storage choice stays as it was.
                if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(0).getId()) {
                    TGConfig.setExternalStorage(false);
                } else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(2).getId()) {
                    TGConfig.setExternalStorage(true);
                }
                // Read from the button, which the click handler keeps equal to teshucunchuChecked.
                TGConfig.setTeShuCunChuLuJing(teshucunchuButton.isChecked());
                finish();
                break;
        }
    }

    private void initRadioButton() {
        TgRadioButton rbPhone = new TgRadioButton(context);
        rbPhone.setText("手机存储：" + getStorageSize());
        // Added first so that it sits at child index 0, which onClick checks.
        radioGroup.addView(rbPhone);
        String SDCardPath = TGCommonUtils.getSDCardPath();
        // With no card path only the phone option exists, and it is checked whatever the stored
        // setting says.
        if (TextUtils.isEmpty(SDCardPath)) {
            rbPhone.setChecked(true);
        } else {
            //插入分割线
            View lineView = new View(context);
            // The divider is one view 0.5 dp high, converted to pixels, and becomes child index 1.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 0.5f));
            lineView.setLayoutParams(params);
            lineView.setBackgroundColor(getResources().getColor(R.color.color_dcdee2));
            radioGroup.addView(lineView);
            TgRadioButton rbExtraSDCard = new TgRadioButton(context);
            rbExtraSDCard.setText("存储卡：" + getSDcardStorageSize());
            radioGroup.addView(rbExtraSDCard);
            // The stored choice is applied only when both options exist.
            if (TGConfig.getExternalStorage()) {
                rbExtraSDCard.setChecked(true);
            } else {
                rbPhone.setChecked(true);
            }
        }
    }

    private String getStorageSize() {
        long sdcardSize = TGCommonUtils.getSDcardSize();
        long availaleSize = TGCommonUtils.getSDcardAvailaleSize();
        // A total of 65536 gives 65536 / 1024 = 64, which is above 0, so it shows "64.0G"; a total
        // of 800 gives 0 and shows "800M". Available space is formatted the same way.
        return String.format("总共%s，可用%s", sdcardSize / 1024 > 0 ? String.format("%.1fG", sdcardSize / 1024f) : sdcardSize + "M", availaleSize / 1024 > 0 ? String.format("%.1fG", availaleSize / 1024f) : availaleSize + "M");
    }


    private String getSDcardStorageSize() {
        long sdcardSize = TGCommonUtils.getExternalSize();
        long availaleSize = TGCommonUtils.getExternalAvailaleSize();
        // A zero total returns "0" with no available figure, and an empty card path also returns
        // "0".
        if (sdcardSize == 0) {
            return sdcardSize + "";
        }
        String SDCardPath = TGCommonUtils.getSDCardPath();
        if (TextUtils.isEmpty(SDCardPath)) {
            return "0";
        }
        return String.format("总共%s，可用%s", sdcardSize / 1024 > 0 ? String.format("%.1fG", sdcardSize / 1024f) : sdcardSize + "M", availaleSize / 1024 > 0 ? String.format("%.1fG", availaleSize / 1024f) : availaleSize + "M");
    }
}
