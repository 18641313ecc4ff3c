/*
 * Lets the user pick one of three feedback categories, type a message and send it through
 * TGFeedBackPresenter. initView creates the presenter with the stored phone, or "anonymous" when
 * none is stored. The chosen category and text are pushed into it only when submit is tapped.
 * onCreate calls change(1) so the first category starts highlighted and selected. The text watcher
 * caps input at MAX_NUM characters and greys the submit label below MIN_NUM. A successful send
 * opens FeedbackSucceedActivity and closes this screen, while errors appear as a toast through
 * showInfo.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.contract.TGFeedBackContract;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGFeedBackPresenter;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

public class FeedbackActivity extends BaseActivity implements TGFeedBackContract.IFeedBackView{


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_kecheng)
    ImageView ivKecheng;
    @BindView(R.id.tv_kecheng)
    TextView tvKecheng;
    @BindView(R.id.btn_kecheng_jianyi)
    LinearLayout btnKechengJianyi;
    @BindView(R.id.iv_gongneng)
    ImageView ivGongneng;
    @BindView(R.id.tv_gongneng)
    TextView tvGongneng;
    @BindView(R.id.btn_gongneng_jianyi)
    LinearLayout btnGongnengJianyi;
    @BindView(R.id.iv_kadun)
    ImageView ivKadun;
    @BindView(R.id.tv_kadun)
    TextView tvKadun;
    @BindView(R.id.btn_kadun_bengkui)
    LinearLayout btnKadunBengkui;
    @BindView(R.id.et_yijian)
    EditText etYijian;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_zishu)
    TextView tvZishu;


    private Context context;
    private TGFeedBackPresenter presenter;
    private TGCustomProgress progress;
    /**
     * -1 means no category yet. It differs from every value passed to change, so the first call in
     * onCreate always applies its styling.
     */
    private int selected = -1;

    /**
     * Upper limit on input length; the watcher deletes anything past it.
     */
    private int MAX_NUM = 200;
    /**
     * Texts shorter than this are not sent, and the submit label stays grey.
     */
    private int MIN_NUM = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        context = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);// 状态栏白色
        StatusBarCompat.StatusBarLightMode(this);// 状态栏黑色字体
        initView();
        change(1);
    }

    private void initView() {
        tvTitle.setText("反馈意见");
        etYijian.addTextChangedListener(watcher);
        progress = new TGCustomProgress(context);
        String phone = TGConfig.getUserPhone();
        if (TextUtils.isEmpty(phone)){
            phone = "anonymous" ;
        }
        presenter = new TGFeedBackPresenter(this,phone);
    }

    @OnClick({R.id.btn_back, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit:
                String content = etYijian.getText().toString();
                if (TextUtils.isEmpty(content)){
                    return;
                }
                // Short texts are dropped silently. For example, "abcd" has length 4, below 5, so
                // nothing is sent, and the grey submit colour is the only hint.
                if (content.length() < MIN_NUM){
                    return;
                }
                presenter.setContent(content);
                // The category goes out as text, for example "2" after the second button is
                // chosen.
                presenter.setTypeID(String.valueOf(selected));
                // Content and type are set on every tap just before the send, so they always
                // reflect this tap's text and the current category.
                presenter.sendYiJian();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_kecheng_jianyi, R.id.btn_gongneng_jianyi, R.id.btn_kadun_bengkui})
    public void choose(View view) {
        // Maps the three category buttons to the values 1, 2 and 3 used by change and sent as the
        // type.
        int i = view.getId();
        if (i == R.id.btn_kecheng_jianyi) {
            change(1);

        } else if (i == R.id.btn_gongneng_jianyi) {
            change(2);

        } else if (i == R.id.btn_kadun_bengkui) {
            change(3);

        }
    }

    /**
     * Highlights the chosen category: its container gets the red shape, its icon the red drawable
     * and its text color_f05b48. The other two get a white background, grey icons and
     * color_222222. Choosing the current category again returns at once; tapping the second button
     * twice restyles only on the first tap.
     */
    private void change(int i) {

        if(selected != i){
            switch (i) {
                case 1:
                    btnKechengJianyi.setBackgroundResource(R.drawable.shape_shaixuan_red_btn);
                    btnGongnengJianyi.setBackgroundColor(getResources().getColor(R.color.color_white));
                    btnKadunBengkui.setBackgroundColor(getResources().getColor(R.color.color_white));

                    ivKecheng.setImageResource(R.drawable.kechengjianyi_red);
                    ivGongneng.setImageResource(R.drawable.gongnengjianyi_gray);
                    ivKadun.setImageResource(R.drawable.kadun_gray);

                    tvKecheng.setTextColor(getResources().getColor(R.color.color_f05b48));
                    tvGongneng.setTextColor(getResources().getColor(R.color.color_222222));
                    tvKadun.setTextColor(getResources().getColor(R.color.color_222222));
                    break;
                case 2:
                    btnKechengJianyi.setBackgroundColor(getResources().getColor(R.color.color_white));
                    btnGongnengJianyi.setBackgroundResource(R.drawable.shape_shaixuan_red_btn);
                    btnKadunBengkui.setBackgroundColor(getResources().getColor(R.color.color_white));

                    ivKecheng.setImageResource(R.drawable.kechengjianyi_gray);
                    ivGongneng.setImageResource(R.drawable.gongnengjianyi_red);
                    ivKadun.setImageResource(R.drawable.kadun_gray);

                    tvKecheng.setTextColor(getResources().getColor(R.color.color_222222));
                    tvGongneng.setTextColor(getResources().getColor(R.color.color_f05b48));
                    tvKadun.setTextColor(getResources().getColor(R.color.color_222222));
                    break;
                case 3:
                    btnKechengJianyi.setBackgroundColor(getResources().getColor(R.color.color_white));
                    btnGongnengJianyi.setBackgroundColor(getResources().getColor(R.color.color_white));
                    btnKadunBengkui.setBackgroundResource(R.drawable.shape_shaixuan_red_btn);

                    ivKecheng.setImageResource(R.drawable.kechengjianyi_gray);
                    ivGongneng.setImageResource(R.drawable.gongnengjianyi_gray);
                    ivKadun.setImageResource(R.drawable.kadun_red);

                    tvKecheng.setTextColor(getResources().getColor(R.color.color_222222));
                    tvGongneng.setTextColor(getResources().getColor(R.color.color_222222));
                    tvKadun.setTextColor(getResources().getColor(R.color.color_f05b48));
                    break;
                default:
                    break;
            }
            // Set for any new value. A value outside 1 to 3 changes no styling but still replaces
            // the selection.
            selected = i;
        }
    }

    @Override
    public void showProgress() {
        progress.show(this,getString(R.string.progress_sending),false,null);
    }

    @Override
    public void hideProgress() {
        progress.hide();
    }

    @Override
    public void showData(BaseResult baseResult) {
        // On success the result object is not read. The screen moves to the success page and
        // finishes so that Back does not return to the form.
        Intent intent = new Intent(context,FeedbackSucceedActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showInfo(String error) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // The colour follows the same limit that onClick enforces: 4 characters show grey, 5
            // show red.
            if (s.length() < MIN_NUM){
                btnSubmit.setTextColor(getResources().getColor(R.color.color_999999));
            }else{
                btnSubmit.setTextColor(getResources().getColor(R.color.color_f05b48));
            }

            int x = MAX_NUM ;
            // Deleting inside afterTextChanged makes the watcher run again with the shortened
            // text. For example, pasting 250 characters removes 50, and the second pass finds 200
            // and stops.
            if (s.length() > x){
                s.delete(x,s.length());
            }
            // Shows the current length against a literal 200, the same figure as MAX_NUM; after
            // the cut above it never exceeds "200/200".
            tvZishu.setText(String.valueOf(s.length() +"/200"));
        }
    };

}
