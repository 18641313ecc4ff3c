/*
 * A base activity whose subclasses get shared lifecycle plumbing, navigation helpers and mock-exam
 * button logic. onCreate registers with EventBus only when a subclass opts in, and onDestroy
 * undoes it. setContentView binds ButterKnife views, which onDestroy then unbinds. onResume and
 * onPause open and close a statistics session. The mock-exam helpers share one string state code:
 * getMockState turns a type and a state number into a code, and showDefaultBtnBg, onClickHandIn
 * and onClickReport each switch on that code to style a button or to act on a tap.
 */
package com.lanbelio.androidapp.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.LoginActivity;
import com.lanbelio.androidapp.activity.MockExamsQuestionsActivity;
import com.lanbelio.androidapp.activity.MockReportActivity;
import com.lanbelio.androidapp.activity.TestReportActivity;
import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.been.UserAnswer;
import com.lanbelio.androidapp.customView.ErrorProneDialog;
import com.lanbelio.androidapp.utils.EventBusUtil;
import com.lanbelio.androidapp.utils.IntentUtils;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.QuestionsManager;
import com.lanbelio.androidapp.utils.StatisticsUtils;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGPreferences;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity {

    /**
     * Built from the runtime class, so each subclass gets its own simple name here rather than
     * "BaseActivity".
     */
    public final String TAG = this.getClass().getSimpleName();
    /**
     * Set only when the int overload of setContentView runs, so it stays null for subclasses that
     * never call it; onDestroy checks for that.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The isRegistered check keeps this instance from being registered twice. Subclasses that
        // keep the default false never receive onEvent.
        if (isRegisterEventBus() && !EventBusUtil.isRegistered(this)) {
            EventBusUtil.register(this);
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding runs after super.setContentView so the inflated layout exists when ButterKnife
        // looks up views. The setContentView(View) overloads are not overridden and do no binding.
        unbinder = ButterKnife.bind(this);
    }

    /**
     * 是否注册事件分发
     *
     * @return true绑定EventBus事件分发，默认不绑定，子类需要绑定的话复写此方法返回true.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Events are delivered on the main thread whatever thread posted them. Only the exact string
     * "evenbus_tag_refresh" triggers refreshData; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String Event) {
        if (Event.equals("evenbus_tag_refresh")) {
            refreshData();
        }
    }

    /**
     * 刷新页面数据，子类按需复写
     */
    protected void refreshData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This mirrors the onCreate condition, so isRegisterEventBus must return the same value at
        // both points, or the subscriber stays registered.
        if (isRegisterEventBus() && EventBusUtil.isRegistered(this)) {
            EventBusUtil.unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same simple-name key as onPause, so each visible period of the activity is
        // recorded as one start/end pair.
        StatisticsUtils.startStatis4Activity(this.getClass().getSimpleName(), this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsUtils.endStatis4Activity(this.getClass().getSimpleName(), this);
    }


    /**
     * Activity跳转(不带参数)
     *
     * @param aimActivityClass 要调整的Activity
     */
    protected void readyGo(Class<?> aimActivityClass) {
        Intent intent = new Intent(this, aimActivityClass);
        startActivity(intent);
    }

    /**
     * Activity跳转(带参数);@param aimActivityClass 要调整的Activity@param bundle 携带参数
     */
    protected void readyGo(Class<?> aimActivityClass, Bundle bundle) {
        Intent intent = new Intent(this, aimActivityClass);
        // A null bundle is allowed; the intent is then sent without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 结束当前Activity并跳转(不带参数)
     *
     * @param aimActivityClass 要跳到的Activity
     */
    protected void readyGoThenKill(Class<?> aimActivityClass) {
        Intent intent = new Intent(this, aimActivityClass);
        startActivity(intent);
        // The target is started before finish(), so the current activity leaves the back stack and
        // Back does not return to it.
        finish();
    }

    /**
     * 结束当前Activity并跳转(带参数)
     *
     * @param aimActivityClass 要跳到的Activity
     * @param bundle           带的数据
     */
    protected void readyGoThenKill(Class<?> aimActivityClass, Bundle bundle) {
        Intent intent = new Intent(this, aimActivityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }

    /**
     * 跳转并等待返回结果(不带参数)
     *
     * @param aimActivity 要跳到的Activity
     * @param requestCode 请求码
     */
    protected void readyGoForResult(Class<?> aimActivity, int requestCode) {
        Intent intent = new Intent(this, aimActivity);
        // The result comes back through onActivityResult with this same requestCode, which the
        // subclass uses to tell its requests apart.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转并等待返回结果(带参数)
     *
     * @param aimActivity 要跳到的Activity
     * @param requestCode 请求码
     * @param bundle      带的数据
     */
    protected void readyGoForResult(Class<?> aimActivity, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, aimActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转到登陆页面
     */
    protected void readyGoToLogin() {
        Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
        // Passes Parameters.PAGE_TYPE_REFRESH under the key "goToPageType" for LoginActivity to
        // read.
        intent.putExtra("goToPageType", Parameters.PAGE_TYPE_REFRESH);
        startActivity(intent);
    }

    /**
     * 点击模考按钮
     */
    protected void onClickHandIn(String state, int pagerId, String testID) {
        // The state comes from getMockState. Codes with no case here, such as "0", "14" or the
        // empty string, make a tap do nothing.
        switch (state) {
            case "03":
                ToastUtil.showShortToastCenter(this, TGCommonUtils.getString(this, R.string.overtime));
                break;
            case "12":
                //开始考试
                TGPreferences.setBooleanValue("cannot_test", false);
                Intent intent7 = new Intent(BaseActivity.this, MockExamsQuestionsActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putInt("MOCK_EXAMS_PAGERID", pagerId);
                intent7.putExtras(bundle3);
                startActivity(intent7);
                break;
            case "13":
                //继续考试
                List<UserAnswer.LstTExamSubjectsBean> allMockExamAnswers = QuestionsManager
                        .getSingleton().getAllMockExamAnswers(String.valueOf(pagerId));
                // Resuming needs stored answers for this paper ID. A null or empty list gets the
                // same overtime toast as state "03".
                if (allMockExamAnswers != null && allMockExamAnswers.size() > 0) {
                    Intent intent8 = new Intent(BaseActivity.this, MockExamsQuestionsActivity.class);
                    Bundle bundle8 = new Bundle();
                    bundle8.putInt("MOCK_EXAMS_PAGERID", pagerId);
                    intent8.putExtras(bundle8);
                    startActivity(intent8);
                } else {
                    ToastUtil.showShortToastCenter(this, TGCommonUtils.getString(this, R.string.overtime));
                }
                break;
            case "16":
                //查看报告
                Intent intent10 = new Intent(BaseActivity.this, TestReportActivity.class);
                intent10.putExtra("reportID", testID);
                intent10.putExtra("tag", "MOCK_REPORT");
                startActivity(intent10);
                break;
        }

    }

    /**
     * 点击查看模考报告
     */
    protected void onClickReport(String state, int pagerId, String testID) {
        // The toasts fall into three groups. "0", "02", "1", "12" and "13" say the report is
        // available only after the exam ends. "03" to "06" and "15" say the user did not take this
        // exam. "14" asks the user to wait for the report to be generated. Only "16" navigates,
        // and an unlisted code does nothing.
        switch (state) {
            case "0":
                ToastUtil.showShortToastCenter(this, "考试结束后方可查看模考报告");
                break;
            case "02":
                ToastUtil.showShortToastCenter(this, "考试结束后方可查看模考报告");
                break;
            case "03":
                ToastUtil.showShortToastCenter(this, "您未参加本次模考，请关注下期模考");
                break;
            case "04":
                ToastUtil.showShortToastCenter(this, "您未参加本次模考，请关注下期模考");
                break;
            case "05":
                ToastUtil.showShortToastCenter(this, "您未参加本次模考，请关注下期模考");
                break;
            case "06":
                ToastUtil.showShortToastCenter(this, "您未参加本次模考，请关注下期模考");
                break;
            case "1":
                ToastUtil.showShortToastCenter(this, "考试结束后方可查看模考报告");
                break;
            case "12":
                ToastUtil.showShortToastCenter(this, "考试结束后方可查看模考报告");
                break;
            case "13":
                ToastUtil.showShortToastCenter(this, "考试结束后方可查看模考报告");
                break;
            case "14":
                ToastUtil.showShortToastCenter(this, "系统将在全体考生提交试卷10分钟后生成报告，请耐心等待");
                break;
            case "15":
                ToastUtil.showShortToastCenter(this, "您未参加本次模考，请关注下期模考");
                break;
            case "16":
                //查看报告
                Intent intent10 = new Intent(BaseActivity.this, MockReportActivity.class);
                Bundle bundle10 = new Bundle();
                bundle10.putInt("MOCK_EXAMS_PAGERID", pagerId);
                intent10.putExtras(bundle10);
                startActivity(intent10);
                break;
        }

    }

    /**
     * 根据状态设置按钮样式
     */
    protected void showDefaultBtnBg(TextView tv, String state) {
        // Colored text with the join shape marks an actionable state, and white text on a grey
        // background marks a closed one. For example, getMockState(1, 3) gives "12", which sets
        // colored text, the join shape and the startExam label. An unlisted code, including the
        // empty string, leaves the TextView unchanged.
        switch (state) {
            case "0":
                tv.setTextColor(getResources().getColor(R.color.color_f05b48));
                tv.setBackgroundResource(R.drawable.model_join_shape);
                tv.setText(TGCommonUtils.getString(this, R.string.to_sing_up));
                break;
            case "02":
                tv.setTextColor(getResources().getColor(R.color.color_f05b48));
                tv.setBackgroundResource(R.drawable.model_join_shape);
                tv.setText(TGCommonUtils.getString(this, R.string.to_sing_up));
                break;
            case "03":
                tv.setTextColor(getResources().getColor(R.color.color_f05b48));
                tv.setBackgroundResource(R.drawable.model_join_shape);
                tv.setText(TGCommonUtils.getString(this, R.string.in_exam));
                break;
            case "04":
                tv.setTextColor(getResources().getColor(R.color.color_white));
                tv.setBackgroundResource(R.drawable.shape_grey_bt);
                tv.setText(TGCommonUtils.getString(this, R.string.endExam));
                break;
            case "05":
                tv.setTextColor(getResources().getColor(R.color.color_white));
                tv.setBackgroundResource(R.drawable.shape_grey_bt);
                tv.setText(TGCommonUtils.getString(this, R.string.endExam));
                break;
            case "06":
                tv.setTextColor(getResources().getColor(R.color.color_white));
                tv.setBackgroundResource(R.drawable.shape_grey_bt);
                tv.setText(TGCommonUtils.getString(this, R.string.endExam));
                break;
            case "1":
                //报名成功
                tv.setTextColor(getResources().getColor(R.color.color_white));
                tv.setBackgroundResource(R.drawable.shape_red_bt);
                tv.setText(TGCommonUtils.getString(this, R.string.sing_up_success));
                break;
            case "12":
                //开始考试
                tv.setTextColor(getResources().getColor(R.color.color_f05b48));
                tv.setBackgroundResource(R.drawable.model_join_shape);
                tv.setText(TGCommonUtils.getString(this, R.string.startExam));
                break;
            case "13":
                //继续考试
                tv.setTextColor(getResources().getColor(R.color.color_f05b48));
                tv.setBackgroundResource(R.drawable.model_join_shape);
                tv.setText(TGCommonUtils.getString(this, R.string.in_exam));
                break;
            case "14":
                //交卷中
                tv.setTextColor(getResources().getColor(R.color.color_white));
                tv.setBackgroundResource(R.drawable.shape_grey_bt);
                tv.setText(TGCommonUtils.getString(this, R.string.commit));
                break;
            case "15":
                tv.setTextColor(getResources().getColor(R.color.color_white));
                tv.setBackgroundResource(R.drawable.shape_grey_bt);
                tv.setText(TGCommonUtils.getString(this, R.string.endExam));
                break;
            case "16":
                //查看报告
                tv.setTextColor(getResources().getColor(R.color.color_f05b48));
                tv.setBackgroundResource(R.drawable.model_join_shape);
                tv.setText(TGCommonUtils.getString(this, R.string.show_explain));
                break;
        }

    }

    /**
     * The dialog is built with the given context, but the OK action calls toLeyu, which uses this
     * activity. Both buttons dismiss the dialog first.
     */
    public void vipDialog(Context context) {
        new ErrorProneDialog.Builder(context)
                .setBody(TGCommonUtils.getString(context, R.string.error_prone_des))
                .setCancleOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setOKText("咨询学习规划师")
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        toLeyu("10100850");
                    }
                })
                .creatDialog()
                .show();
    }

    /**
     * Dials through IntentUtils.dialKFPhone with this activity as the context.
     */
    public void toLeyu(final String carCode) {
        IntentUtils.dialKFPhone(this);
    }

    /**
     * Explains that storage permission is needed and offers a button that opens this app's system
     * settings page, where the user can grant it by hand.
     */
    protected void openAppDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("部分功能需要您的“存储权限”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The "package:" URI points the settings action at this app's own details page.
                intent.setData(Uri.parse("package:" + getPackageName()));
                // NEW_TASK opens settings in its own task. NO_HISTORY and EXCLUDE_FROM_RECENTS
                // keep that page out of the back stack and the recents list once the user leaves
                // it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        // With a null listener, the negative button just closes the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * modelType 0 maps states to the zero-prefixed codes, and modelType 1 maps them to the
     * two-digit and "1" codes. For example, (0, 5) gives "03", and (1, 7) gives "16". modelState
     * 6, any other state, or any other modelType leaves the empty string, which matches no case in
     * the three switches that consume it, so those calls do nothing.
     */
    protected String getMockState(int modelType, int modelState) {
        String state = "";
        switch (modelType) {
            case 0:
                switch (modelState) {
                    case 1:
                        state = "05";
                        break;
                    case 2:
                        state = "04";
                        break;
                    case 3:
                        state = "02";
                        break;
                    case 4:
                        state = "0";
                        break;
                    case 5:
                        state = "03";
                        break;
                    case 7:
                        state = "06";
                        break;
                }
                break;
            case 1:
                switch (modelState) {
                    case 1:
                        state = "15";
                        break;
                    case 2:
                        state = "14";
                        break;
                    case 3:
                        state = "12";
                        break;
                    case 4:
                        state = "1";
                        break;
                    case 5:
                        state = "13";
                        break;
                    case 7:
                        state = "16";
                        break;
                }
                break;
        }
        return state;
    }

}
