/*
 * Shows a student service menu whose entries open the answer-questions and class-adviser screens,
 * plus a badge image that appears when the server reports news. On creation the title is set. If a
 * user table ID is stored, a notice request runs on a new thread, and its result is delivered on
 * the main thread to show or hide the badge.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.mine.problem.ProblemActivity;
import com.lanbelio.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StudentServiceActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    private Context mContext;
    @BindView(R.id.iv_have_new_answer)
    ImageView iv_have_new_answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_service);
        mContext = this;
        initView();
    }

    private void initView() {
        tvTitle.setText("学员服务");
        String table_id = TGConfig.getUserTableId();
        if (!TextUtils.isEmpty(table_id)) {
            // The stored ID must be numeric, since Integer.parseInt throws on anything else. With
            // no stored ID the request is skipped, and the badge keeps the visibility set in the
            // layout.
            getProblemNotice(Integer.parseInt(table_id));
        }
    }

    private void getProblemNotice(int userId) {
        TGRequest.getInstance().getTgApi()
                .getProblemNotice(userId, 3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber(new TGOnHttpCallBack<BaseResult>() {
                    @Override
                    public void onSuccessful(BaseResult data) {
                        // Only an info value of exactly "true" shows the badge; any other value,
                        // including null, hides it.
                        if (TextUtils.equals("true", data.getInfo())) {
                            iv_have_new_answer.setVisibility(View.VISIBLE);
                        } else {
                            iv_have_new_answer.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFaild(String errorMsg) {

                    }
                }));
    }

    @OnClick({R.id.btn_back, R.id.item_answer_questions, R.id.item_my_class_adviser})
    public void onClick(View view) {
        // One handler serves all three bound views and tells them apart by view ID; readyGo comes
        // from BaseActivity.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.item_answer_questions:
                readyGo(ProblemActivity.class);
                break;
            case R.id.item_my_class_adviser:
                readyGo(MyClassAdviserActivity.class);
                break;
        }
    }
}
