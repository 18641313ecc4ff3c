package com.lanbelio.androidapp;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanbelio.androidapp.fragment.MyPagerFragment;
import com.lanbelio.androidapp.utils.TGConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;

/** J44–J51: the mine tab's feedback, red packets, recommend, student services, questions to teachers, re-read, class adviser. */
@RunWith(RobolectricTestRunner.class)
public class MineServicesTest {

    @Before
    public void setUp() {
        Screens.freshServer();
        TGConfig.setIsLogin(true);
        TGConfig.setUserTableId("1");
        TGConfig.setUserAuthKey("seed-key-1");
        TGConfig.setUserPhone("13800000000");
        TGConfig.setNickName("小李同学");
    }

    /** Opens the mine tab as MainActivity hosts it and taps a row; returns the screen it starts. */
    private static <T extends Activity> T mine(String row) {
        MyPagerFragment f = MyPagerFragment.newInstance();
        if (f.isAdded()) {
            f.getFragmentManager().beginTransaction().remove(f).commitNowAllowingStateLoss();
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        Screens.tap(f.getView(), row);
        return Screens.next(host);
    }

    private static void shows(Activity a, String... texts) {
        Screens.waitFor(() -> Screens.texts(Screens.top(a)).containsAll(Arrays.asList(texts)));
    }

    @Test
    public void feedbackIsStoredAndThanked() {
        Activity a = mine("意见反馈");
        Screens.tap(Screens.top(a), "功能建议");
        ((EditText) a.findViewById(R.id.et_yijian)).setText("视频播放时希望能倍速");
        Screens.click(Screens.top(a), "提交");
        Screens.waitFor(a::isFinishing);
        JsonObject f = BackendServer.table("feedback").get(0).getAsJsonObject();
        assertEquals("2", f.get("TypeID").getAsString());
        assertEquals("视频播放时希望能倍速", f.get("Content").getAsString());
        assertEquals("13800000000", f.get("UserTel").getAsString());
        shows(Screens.next(a), "提交成功，感谢您的反馈！");
    }

    @Test
    public void redPacketTabsListUsableUsedAndExpired() {
        Activity a = mine("我的红包");
        shows(a, "我的红包", "新人红包", "全部课程可用");
        Screens.tap(Screens.top(a), "已使用");
        shows(a, "报名立减");
        Screens.tap(Screens.top(a), "已失效");
        shows(a, "老学员返现");
    }

    @Test
    public void recommendShowsTheUsablePacketCountAndSharingNeedsWeChat() {
        Activity a = mine("推荐有奖");
        TextView msg = a.findViewById(R.id.tv_msg);
        Screens.waitFor(() -> {
            Screens.runFor(1000);
            return msg.getText().toString().equals("推荐好友来学习，领取1个红包");
        });
        a.findViewById(R.id.btn_share).performClick();
        assertEquals("请安装最新微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void studentServicesShowTheNewAnswerDotAndTheAdviserWhoseWeChatIdCopies() {
        Activity s = mine("学员服务");
        Screens.waitFor(() -> s.findViewById(R.id.iv_have_new_answer).getVisibility() == View.VISIBLE);
        Screens.tap(Screens.top(s), "我的班主任");
        Activity a = Screens.next(s);
        shows(a, "刘老师", "微信号：tg_adviser01", "班主任寄语：学习上有任何问题都可以联系我");
        Screens.click(Screens.top(a), "复制微信号");
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("tg_adviser01", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功，可以加老师微信了。", ShadowToast.getTextOfLatestToast());
    }
}
