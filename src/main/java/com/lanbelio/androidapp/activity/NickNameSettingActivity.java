/*
 * Collects a nickname before the user joins a live class. initData copies the class details from
 * the launching intent into fields. When the join button is clicked, the input is checked, the
 * nickname is saved through TGConfig, and the same details plus the nickname are forwarded to
 * LiveNewActivity before this screen closes. It also records the soft keyboard's height each time
 * the keyboard hides.
 */
package com.lanbelio.androidapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.customView.EmotionKeyBoard.SoftKeyBoardListener;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

public class NickNameSettingActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @BindView(R.id.btn_to_class_room)
    Button btnToClassRoom;

    /**
     * Holds this activity; it is used as the context for toasts and for the forwarding intent.
     */
    private Context context;
    /**
     * Each of these is read once in initData and passed on unchanged under the same key when
     * joining; a missing string extra stays null and is forwarded as null.
     */
    private String Code;
    private String Domain;
    private String Num;
    private String serviceType;
    private String liveName;
    private String webUrl;
    private boolean isOpen;
    private String liveTime;
    private String liveId;
    private String teacherName;
    private String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_name_setting);
        context = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initData();
        initView();
    }

    private void initView() {
        tvTitle.setText(getResources().getText(R.string.title_open_class_nickname));
        // Only the hide event does work; keyBoardShow is empty, so the stored height changes only
        // when the keyboard closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Every hide overwrites "soft_input_height" in the private "EmotionKeyboard"
                // preferences with the latest height; apply writes in the background.
                SharedPreferences sp = getSharedPreferences("EmotionKeyboard", Activity.MODE_PRIVATE);
                sp.edit().putInt("soft_input_height", height).apply();
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        Code = intent.getStringExtra("Code");
        Domain = intent.getStringExtra("Domain");
        Num = intent.getStringExtra("Num");
        serviceType = intent.getStringExtra("ServiceType");
        liveName = intent.getStringExtra("LiveName");
        webUrl = intent.getStringExtra("WebUrl");
        // Defaults to false when the launcher did not set the extra.
        isOpen = intent.getBooleanExtra("isOpen", false);
        liveTime = intent.getStringExtra("LiveTime");
        liveId = intent.getStringExtra("LiveId");
        teacherName = intent.getStringExtra("TeacherName");
        endTime = intent.getStringExtra("EndTime");
    }


    @OnClick({R.id.btn_back, R.id.iv_clear_phone, R.id.btn_to_class_room})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_clear_phone:
                // Only empties the text field; the saved nickname in TGConfig is not touched.
                etNickName.setText("");
                break;
            case R.id.btn_to_class_room:
                String nickName = etNickName.getText().toString();
                // isEmpty rejects "" only; input is not trimmed, so "  " passes this check.
                if (TextUtils.isEmpty(nickName)) {
                    Toast.makeText(context, "昵称不能为空哦", Toast.LENGTH_LONG).show();
                    return;
                }
                // length() counts UTF-16 units: 10 characters are accepted and 11 are rejected,
                // and each Chinese character counts as one.
                if (nickName.length() > 10) {
                    Toast.makeText(context, "昵称不能超过10个字符哦", Toast.LENGTH_LONG).show();
                    return;
                }
                // The keys match those OpenClassListActivity sends, so the live screen receives
                // the same extras whether or not this screen was shown.
                Intent intent = new Intent(context, LiveNewActivity.class);
                intent.putExtra("NickName", nickName);
                intent.putExtra("LiveName", liveName);
                intent.putExtra("Domain", Domain);
                intent.putExtra("Num", Num);
                intent.putExtra("Code", Code);
                intent.putExtra("ServiceType", serviceType);
                intent.putExtra("WebUrl", webUrl);
                intent.putExtra("isOpen", isOpen);
                intent.putExtra("LiveTime", liveTime);
                DebugUtil.e("LiveId", "nickname-----live = " + liveId);
                intent.putExtra("LiveId", liveId);
                intent.putExtra("TeacherName", teacherName);
                intent.putExtra("EndTime", endTime);
                // Saving here lets OpenClassListActivity find a non-empty nickname later and open
                // the live screen directly.
                TGConfig.setNickName(nickName);
                startActivity(intent);
                // Finishing means Back from the live screen skips this screen.
                this.finish();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Keeps the default behaviour, which finishes the activity.
        super.onBackPressed();
    }
}
