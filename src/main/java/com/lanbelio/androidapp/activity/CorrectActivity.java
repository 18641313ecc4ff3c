/*
 * Lets the user report a problem with a question. The user picks one or more of four ranges with
 * check boxes, types up to 200 characters, and submits through TGCorrectPresenter, which answers
 * through the progress and result callbacks this class implements. The question id and type come
 * from the launching intent. A text watcher keeps a live character count and cuts input that goes
 * over the limit. On submit, getRange joins the checked labels, and sending happens only when at
 * least one box is checked and the network is up. Both success and error close the screen.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.contract.TGCorrectContract;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGCorrectPresenter;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目纠错页面
 **/

public class CorrectActivity extends BaseActivity implements TGCorrectContract.IContrectView {

    @BindView(R.id.tv_datika_title)
    TextView tv_datika_title;
    @BindView(R.id.btn_datika_back)
    ImageView btn_datika_back;
    @BindView(R.id.ckb_option1)
    CheckBox ckb_option1;
    @BindView(R.id.ckb_option2)
    CheckBox ckb_option2;
    @BindView(R.id.ckb_option3)
    CheckBox ckb_option3;
    @BindView(R.id.ckb_option4)
    CheckBox ckb_option4;
    @BindView(R.id.et_correct_content)
    EditText et_correct_content;
    @BindView(R.id.tv_input_num)
    TextView tv_num;
    @BindView(R.id.tv_correct_tijiao)
    TextView tv_correct_tijiao;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;

    /**
     * Holds the boxes in a fixed order, option1 to option4. getRange emits labels in this order,
     * not in the order they were clicked.
     */
    private List<CheckBox> checkBoxList;

    private Context mContext;
    private TGCustomProgress mCustomProgress;
    private String mSubjectID;
    private String mSubjectType;
    private TGCorrectPresenter mTgCorrectPresenter;
    /**
     * Rebuilt on every getRange call, so it only holds the working text of the latest call.
     */
    private StringBuffer mStringBuffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initView();
    }

    private void initView() {
        mCustomProgress = new TGCustomProgress(mContext);
        tv_datika_title.setText("题目纠错");
        // Both extras are passed unchanged to the presenter and are null if absent.
        mSubjectID = getIntent().getStringExtra("SubjectID");
        mSubjectType = getIntent().getStringExtra("SubjectType");
        mTgCorrectPresenter = new TGCorrectPresenter(this);

        checkBoxList = new ArrayList<>();
        checkBoxList.add(ckb_option1);
        checkBoxList.add(ckb_option2);
        checkBoxList.add(ckb_option3);
        checkBoxList.add(ckb_option4);
        et_correct_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is counted after trimming, so leading and trailing spaces do not
                // count toward the 200.
                String str = s.toString().trim();
                if (str.length() > 200) {
                    // Over the limit, the field is replaced with the first 200 trimmed characters.
                    // For example, a 230-character paste keeps 200 and shows 200/200 in red.
                    // setText runs this watcher again, which lands in the == 200 branch and
                    // returns before this call continues.
                    String new_content = str.substring(0, 200);
                    et_correct_content.setText(new_content);
                    tv_num.setText(new_content.length() + "/" + 200);
                    tv_num.setTextColor(getResources().getColor(R.color.color_f05b48));
                    ToastUtil.showShortToastCenter(mContext, "仅限200字以内哦");
                } else if(str.length() == 200){
                    tv_num.setTextColor(getResources().getColor(R.color.color_f05b48));
                    tv_num.setText(str.length() + "/" + 200);
                    return;
                }else {
                    tv_num.setTextColor(getResources().getColor(R.color.color_999999));
                    tv_num.setText(str.length() + "/" + 200);
                    return;
                }
                // Reached only after truncation. It moves the cursor to the end of the shortened
                // text.
                et_correct_content.setSelection(et_correct_content.getText().length());
            }
        });

    }

    @OnClick({R.id.btn_datika_back, R.id.ckb_option1, R.id.ckb_option2, R.id.ckb_option3, R.id.ckb_option4,
            R.id.tv_correct_tijiao})
    public void onClick(View view) {

        // Clicks on the check boxes also arrive here but match no case. Each box toggles itself,
        // and its state is read later by getRange.
        switch (view.getId()) {
            case R.id.btn_datika_back:
                this.finish();
                break;
            case R.id.tv_correct_tijiao:
                String range = getRange();
                // An empty range blocks submission with a prompt. The description text itself may
                // be empty.
                if (!TextUtils.isEmpty(range)) {

                    String question = et_correct_content.getText().toString().trim();
                    // Without a network nothing is sent, and only a toast is shown.
                    if (TGCommonUtils.isNetworkConnected(mContext)) {
                        mTgCorrectPresenter.senCorrectData(mSubjectID, mSubjectType, range, question);
                    } else {
                        ToastUtil.showShortToastCenter(mContext,
                                getResources().getString(R.string.default_no_network_title));
                    }
                } else {
                    ToastUtil.showShortToastCenter(mContext, "请选择纠错范围");
                }
                break;
        }
    }


    @Override
    public void showProgress() {
        // Shows the progress dialog created in initView. hideProgress hides that same instance.
        mCustomProgress.show(mContext, "正在加载...", true, null);
    }

    @Override
    public void hideProgress() {
        mCustomProgress.hide();
    }

    @Override
    public void showInfo() {
        Toast.makeText(mContext, "您的问题已提交", Toast.LENGTH_SHORT).show();
        // Both outcomes close the screen, and only success shows a confirmation.
        this.finish();
    }

    @Override
    public void showError() {
        this.finish();
    }

    /**
     * Joins the labels of the checked boxes with commas and drops the trailing comma. For example,
     * boxes 1 and 3 labelled X and Z give "X,Z". With nothing checked, the result is an empty
     * string.
     */
    public String getRange() {
        mStringBuffer = new StringBuffer();
        for (CheckBox checkBox : checkBoxList) {
            if (checkBox.isChecked()) {
                mStringBuffer.append(checkBox.getText().toString() + ",");
            }
        }

        String range = mStringBuffer.toString();
        // This guard keeps substring from running on an empty string, where the end index would be
        // -1.
        if (range.length() > 0) {
            int endIndex = range.length() - 1;
            range = range.substring(0, endIndex);
        }
        return range;
    }

}
