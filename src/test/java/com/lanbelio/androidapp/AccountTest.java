/*
 * Robolectric tests that drive the account screens with taps and typed text against a local
 * BackendServer. They cover login, registration, password reset, agreement signing, profile
 * editing, addresses and settings. After each flow they check both the app's saved state in
 * TGConfig and the rows the server stored. Robolectric only records the intents an activity
 * starts, so each next screen is built by hand from the intent read off the current screen's
 * shadow. Steps that depend on a server reply go through Screens.waitFor before anything is
 * asserted.
 */
package com.lanbelio.androidapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanbelio.androidapp.activity.ActivePageActivity;
import com.lanbelio.androidapp.activity.AddAddressActivity;
import com.lanbelio.androidapp.activity.CheckSmsCodeActivity;
import com.lanbelio.androidapp.activity.ChooseInterestActivity;
import com.lanbelio.androidapp.activity.FindPasswordActivity;

import com.lanbelio.androidapp.activity.LoginActivity;
import com.lanbelio.androidapp.activity.LoginGuidanceActivity;
import com.lanbelio.androidapp.activity.MainActivity;
import com.lanbelio.androidapp.activity.ModifyNickNameActivity;
import com.lanbelio.androidapp.activity.MyAgreementActivity;
import com.lanbelio.androidapp.activity.PasswordSettingActivity;
import com.lanbelio.androidapp.activity.PersonalCenterActivity;
import com.lanbelio.androidapp.activity.ReSetPasswordActivity;
import com.lanbelio.androidapp.activity.ReceivingAddressActivity;
import com.lanbelio.androidapp.activity.RegisterActivity;
import com.lanbelio.androidapp.activity.SettingActivity;
import com.lanbelio.androidapp.activity.VideoDefinitionActivity;
import com.lanbelio.androidapp.utils.TGConfig;
import com.suke.widget.SwitchButton;
import com.yuyh.library.imgsel.ISCameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        // The fixed phone numbers and row ids the tests look up (users 1, 4 and 5, address TableId
        // 1, agreement id 2) are read from the server state this call provides.
        Screens.freshServer();
    }

    /** The screen that an activity started, created as the system would. */
    private static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call to next
        // moves past one started screen. peekNextStartedActivity leaves the intent queued.
        return start(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent i) {
        try {
            // Loads the class named in the intent's component and runs the lifecycle through
            // setup(). The intent is passed in so that extras reach the screen's getIntent().
            return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded fails the test instead of returning null.
            throw new AssertionError(e);
        }
    }

    /** The screen that the activity starts once the server has answered. */
    private static <T extends Activity> T nextAfterAnswer(Activity from) {
        // Peeks so that the intent stays queued for next to consume. The wait ends as soon as the
        // screen has started anything.
        Screens.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** The code that the stand-in issued to the phone (it prints it; there is no SMS gateway). */
    private static String smsCode(String phone) {
        // Scans the server's sms table and returns the Code of the first row, in table order,
        // whose Mobile equals the phone. If no row matches, the test fails.
        for (JsonElement e : BackendServer.table("sms")) {
            if (phone.equals(e.getAsJsonObject().get("Mobile").getAsString())) {
                return e.getAsJsonObject().get("Code").getAsString();
            }
        }
        throw new AssertionError("no code for " + phone);
    }

    /**
     * Returns the first row of the named table whose key column, read as an int, equals value, or
     * null when no row does. Every row is expected to carry the key column.
     */
    private static JsonObject row(String table, String key, int value) {
        for (JsonElement e : BackendServer.table(table)) {
            if (e.getAsJsonObject().get(key).getAsInt() == value) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String toastAfterAnswer() {
        // press clears toasts beforehand, so this waits for the toast raised by the reply rather
        // than returning one from an earlier step.
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the row of a list that shows this text. */
    private static void pick(View root, String text) {
        // Runs pending work first, so rows added by the tap that opened the list are present
        // before the search.
        Screens.runFor(0);
        // Only rows currently attached as list children are searched, so the wanted row must be on
        // screen. The first list and the first row showing the text win.
        for (ListView list : lists(root, new ArrayList<>())) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i);
                if (Screens.texts(v).contains(text)) {
                    // Goes through the list's item click listener with the row's adapter position,
                    // as a real tap would.
                    list.performItemClick(v, list.getPositionForView(v), 0);
                    return;
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Collects ListViews under v depth-first in child order. It does not descend into a ListView,
     * so lists nested inside rows are not collected.
     */
    private static List<ListView> lists(View v, List<ListView> out) {
        if (v instanceof ListView) {
            out.add((ListView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                lists(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /** A tap; the toasts before it are dropped. */
    private static void press(Activity a, int id) {
        // Clearing toasts here lets toastAfterAnswer wait for a new toast instead of seeing an
        // older one.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        // Runs the work the click queued, so a local reaction such as a validation toast is
        // visible to the next assertion.
        Screens.runFor(0);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Reaches the login screen the way a user does, through the guidance screen's 登录 button.
     */
    private static LoginActivity openLogin() {
        ActivityController<LoginGuidanceActivity> guide = Robolectric.buildActivity(LoginGuidanceActivity.class).setup();
        Screens.click(Screens.top(guide.get()), "登录");
        return next(guide.get());
    }

    /**
     * Returns the same screen so callers can wait on it finishing or read its toast.
     */
    private static LoginActivity logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        press(login, R.id.btn_login);
        return login;
    }

    @Test
    public void logInStoresTheUserAndReturnsToTheMainScreen() {
        ActivityController<LoginGuidanceActivity> guide = Robolectric.buildActivity(LoginGuidanceActivity.class).setup();
        Screens.click(Screens.top(guide.get()), "登录");
        LoginActivity login = logIn(next(guide.get()), "13800000000", "123456");
        // Login completes asynchronously, and the screen finishing is the sign that the reply was
        // handled.
        Screens.waitFor(login::isFinishing);
        assertTrue(TGConfig.getIsLogin());
        assertEquals("1", TGConfig.getUserTableId());
        assertEquals("小李同学", TGConfig.getNickName());
        // Pausing and resuming the guidance screen is expected to make it notice the stored login
        // and start MainActivity, which the next line checks.
        guide.pause().resume();
        assertEquals(MainActivity.class.getName(), shadowOf(guide.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = logIn(openLogin(), "13800000000", "654321");
        assertEquals("用户名或密码错误", toastAfterAnswer());
        // A failed login shows the server's message as a toast and also puts a retry message on
        // the screen, which stays open.
        assertTrue(Screens.texts(Screens.top(login)).contains("登录失败，请重新登录"));
        assertTrue(!TGConfig.getIsLogin() && !login.isFinishing());
    }

    @Test
    public void registerWithAnSmsCodePickAnExamAndLogIn() {
        ActivityController<LoginGuidanceActivity> guide = Robolectric.buildActivity(LoginGuidanceActivity.class).setup();
        Screens.click(Screens.top(guide.get()), "注册");
        RegisterActivity register = next(guide.get());
        type(register, R.id.et_phone, "13300000001");
        ((CheckBox) register.findViewById(R.id.cb_register)).setChecked(true);
        press(register, R.id.btn_register);
        CheckSmsCodeActivity check = nextAfterAnswer(register);
        // The phone number is shown with the +86 prefix in front of the digits that were typed.
        assertTrue(Screens.texts(Screens.top(check)).contains("短信验证码已发送至+8613300000001"));
        type(check, R.id.et_msg_code, smsCode("13300000001"));
        press(check, R.id.btn_next);
        PasswordSettingActivity setting = nextAfterAnswer(check);
        assertEquals("请选择感兴趣的科目", ((TextView) setting.findViewById(R.id.tv_interest)).getHint().toString());
        press(setting, R.id.ll_interest);
        // Peeked before next consumes it, because receiveResult needs the original request intent
        // to route the result back to the request that made it.
        Intent toExam = shadowOf(setting).peekNextStartedActivity();
        ChooseInterestActivity choose = next(setting);
        ListView list = choose.findViewById(R.id.list_view_intersted);
        Screens.waitFor(() -> list.getAdapter().getCount() > 0);
        // Picking the first exam sets ChooseInterestActivity's result intent. The test hands that
        // result to the password screen by hand, since the two activities were built separately.
        shadowOf(list).performItemClick(0);
        shadowOf(setting).receiveResult(toExam, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        type(setting, R.id.et_password, "abc123");
        type(setting, R.id.et_password_affirm, "abc123");
        press(setting, R.id.btn_register_ok);
        LoginActivity login = nextAfterAnswer(setting);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The row with UserTableId 6 is expected to be the user just registered.
        JsonObject user = row("users", "UserTableId", 6);
        assertEquals("13300000001", user.get("UserName").getAsString());
        // The exam chosen earlier is saved in TGConfig and must be the first liked class stored
        // for the new user.
        assertEquals(TGConfig.getExamID(), user.get("likeClass").getAsJsonArray().get(0).getAsString());
        logIn(login, "13300000001", "abc123");
        Screens.waitFor(login::isFinishing);
        assertEquals("6", TGConfig.getUserTableId());
    }

    @Test
    public void resetAForgottenPasswordBySms() {
        LoginActivity login = openLogin();
        press(login, R.id.tv_lost);
        FindPasswordActivity find = next(login);
        type(find, R.id.et_phone, "13500000000");
        press(find, R.id.btn_next);
        CheckSmsCodeActivity check = nextAfterAnswer(find);
        type(check, R.id.et_msg_code, smsCode("13500000000"));
        press(check, R.id.btn_next);
        ReSetPasswordActivity reset = nextAfterAnswer(check);
        type(reset, R.id.et_password, "newpw1");
        type(reset, R.id.et_password_affirm, "newpw1");
        press(reset, R.id.btn_ok);
        login = nextAfterAnswer(reset);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The old password must now be refused and the new one accepted.
        logIn(login, "13500000000", "123456");
        assertEquals("用户名或密码错误", toastAfterAnswer());
        logIn(login, "13500000000", "newpw1");
        Screens.waitFor(login::isFinishing);
        assertEquals("5", TGConfig.getUserTableId());
    }

    @Test
    public void anUnsignedAgreementIsSignedBeforeTheLoginCompletes() throws Exception {
        LoginActivity login = logIn(openLogin(), "13900000000", "123456");
        // This account has an unsigned agreement, so the login screen opens the agreement list
        // instead of finishing.
        MyAgreementActivity agreements = nextAfterAnswer(login);
        Screens.waitFor(() -> Screens.texts(Screens.top(agreements)).contains("《课程服务协议》"));
        // Back is refused with a toast while the agreement is unsigned.
        agreements.onBackPressed();
        assertEquals("您需要签定协议之后才能关闭当前页面", ShadowToast.getTextOfLatestToast());
        Screens.click(Screens.top(agreements), "签署协议");
        ActivePageActivity page = next(agreements);
        // the page's form posts the signing; its answer calls the app's Active.agreementback()
        HttpURLConnection post = (HttpURLConnection) new URL(page.getIntent().getStringExtra("3")).openConnection();
        // Sends an empty POST to the URL the page was given in extra "3". The server's reply must
        // contain the call to the app's Active.agreementback().
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.getOutputStream().close();
        assertTrue(new String(post.getInputStream().readAllBytes(), "UTF-8").contains("Active.agreementback()"));
        // Instead of running the page's script, the test calls the registered Active interface
        // directly through reflection. setAccessible lets the call through even if the interface
        // class is not accessible from the test.
        Object js = shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("Active");
        Method back = js.getClass().getMethod("agreementback");
        back.setAccessible(true);
        back.invoke(js);
        // Signing lets the pending login finish as well.
        Screens.waitFor(login::isFinishing);
        assertTrue(agreements.isFinishing() && TGConfig.isAgreementComplete());
        // Read from the decor view, because the agreement list shows the empty-state texts after
        // it reloads.
        Screens.waitFor(() -> Screens.texts(agreements.getWindow().getDecorView()).containsAll(Arrays.asList("您还没有要签的协议哦", "查看")));
        // Agreement id 2 is marked as signed on the server.
        assertEquals(1, row("agreements", "id", 2).get("signed").getAsInt());
    }

    @Test
    public void editTheAvatarNicknameAndExam() throws Exception {
        LoginActivity login = logIn(openLogin(), "13600000000", "123456");
        Screens.waitFor(login::isFinishing);
        // Built directly, since the login has already been stored.
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        assertTrue(Screens.texts(Screens.top(center)).containsAll(Arrays.asList("考生甲", "13600000000")));

        press(center, R.id.activity_personal_head_rl);
        Intent toCamera = shadowOf(center).peekNextStartedActivity();
        ISCameraActivity camera = next(center);
        // A blank 400×300 ARGB bitmap is returned as the camera's data extra. ISCameraActivity's
        // own result then carries a file path in the result extra.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // The result takes two hops: from the camera app back to ISCameraActivity, and then from
        // ISCameraActivity back to the personal centre.
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", photo));
        shadowOf(center).receiveResult(toCamera, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        assertEquals("修改成功", toastAfterAnswer());
        // The server stores the image path, and the app keeps the full URL that ends with it.
        assertTrue(TGConfig.getImgUrl().endsWith(row("users", "UserTableId", 4).get("ImgUrl").getAsString()));
        byte[] sent = Files.readAllBytes(Paths.get(shadowOf(camera).getResultIntent().getStringExtra("result")));
        // The bytes served from the new image URL must equal the file that was uploaded.
        assertArrayEquals(sent, new URL(TGConfig.getImgUrl()).openStream().readAllBytes());

        press(center, R.id.activity_personal_name_rl);
        Intent toName = shadowOf(center).peekNextStartedActivity();
        ModifyNickNameActivity name = next(center);
        // The surrounding spaces must be trimmed before saving, as the next check shows.
        type(name, R.id.activity_modify_nick_name_et, " 新昵称 ");
        press(name, R.id.iv_share);
        Screens.waitFor(name::isFinishing);
        shadowOf(center).receiveResult(toName, Activity.RESULT_OK, shadowOf(name).getResultIntent());
        assertEquals("新昵称", row("users", "UserTableId", 4).get("NicName").getAsString());

        press(center, R.id.activity_personal_exam_rl);
        Intent toExam = shadowOf(center).peekNextStartedActivity();
        ChooseInterestActivity choose = next(center);
        ListView list = choose.findViewById(R.id.list_view_intersted);
        // Waits for at least two exams so that position 1 exists.
        Screens.waitFor(() -> list.getAdapter().getCount() > 1);
        shadowOf(list).performItemClick(1);
        shadowOf(center).receiveResult(toExam, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertTrue(Screens.texts(Screens.top(center)).containsAll(Arrays.asList("新昵称", TGConfig.getExamName())));
    }

    @Test
    public void addEditSetDefaultAndDeleteAddresses() {
        // Logs in as user 1 and waits for the login screen to finish.
        Screens.waitFor(logIn(openLogin(), "13800000000", "123456")::isFinishing);
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        press(center, R.id.activity_personal_adress_rl);
        // Built with the intent the personal centre started, so the list gets its extras.
        ActivityController<ReceivingAddressActivity> list = Robolectric.buildActivity(ReceivingAddressActivity.class,
                shadowOf(center).getNextStartedActivity()).setup();
        ReceivingAddressActivity addresses = list.get();
        // One-element array so the lambda below can store the intent.
        Intent[] toForm = new Intent[1];
        // Presses add again on each poll until the started intent carries DATA. Each pass consumes
        // the intent, so earlier intents without DATA are dropped.
        Screens.waitFor(() -> {
            press(addresses, R.id.add_receiving_address);
            toForm[0] = shadowOf(addresses).getNextStartedActivity();
            return toForm[0].hasExtra("DATA");
        });
        AddAddressActivity form = start(toForm[0]);
        type(form, R.id.tv_user_name, "王五");
        type(form, R.id.tv_phone_num, "13600000001");
        // Opens the city picker. A province is chosen, then a city, then the choice is confirmed.
        press(form, R.id.tv_city);
        pick(Screens.top(form), "广东省");
        pick(Screens.top(form), "深圳市");
        Screens.click(Screens.top(form), "确定");
        type(form, R.id.tv_detail_address, "科技园1号");
        Screens.click(Screens.top(form), "保存");
        Screens.waitFor(form::isFinishing);
        // Index 1 is expected to be the new address, after the one row the table held before.
        JsonObject added = BackendServer.table("addresses").get(1).getAsJsonObject();
        // A new address is not the default, so IsChangYong is 0. The three fields are joined into
        // one string so that a mismatch shows all of them at once.
        assertEquals("王五 深圳市 0", added.get("ShouHuoRen").getAsString() + " " + added.get("ShiName").getAsString() + " " + added.get("IsChangYong"));

        // Pausing and resuming makes the list reload, so the new address appears.
        list.pause().resume();
        RecyclerView rows = addresses.findViewById(R.id.rv_receiving_address);
        Screens.waitFor(() -> Screens.texts(rows).contains("广东省深圳市科技园1号"));
        // Row 1 of the RecyclerView is the new address. Making it the default and confirming must
        // clear the flag on address TableId 1 and set it on the new row.
        rows.getChildAt(1).findViewById(R.id.tv_default_select).performClick();
        Screens.click(Screens.top(addresses), "确定");
        Screens.waitFor(() -> row("addresses", "TableId", 1).get("IsChangYong").getAsInt() == 0);
        assertEquals(1, row("addresses", "TableId", added.get("TableId").getAsInt()).get("IsChangYong").getAsInt());

        // Edits the new address in place, so its TableId stays the same.
        rows.getChildAt(1).findViewById(R.id.tv_addite_address).performClick();
        form = next(addresses);
        type(form, R.id.tv_user_name, "王六");
        Screens.click(Screens.top(form), "保存");
        Screens.waitFor(form::isFinishing);
        assertEquals("王六", row("addresses", "TableId", added.get("TableId").getAsInt()).get("ShouHuoRen").getAsString());

        // Deleting row 0 must leave one address on the server, and the old row's text must leave
        // the list.
        rows.getChildAt(0).findViewById(R.id.tv_delete_address).performClick();
        Screens.click(Screens.top(addresses), "确定");
        Screens.waitFor(() -> BackendServer.table("addresses").size() == 1);
        Screens.waitFor(() -> !Screens.texts(rows).contains("李明"));
    }

    @Test
    public void anAddressWithoutAReceiverIsNotSent() {
        Screens.logIn();
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        type(form, R.id.tv_phone_num, "13600000001");
        type(form, R.id.tv_detail_address, "科技园1号");
        Screens.click(Screens.top(form), "保存");
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());
        // The check stops before any request is sent or any screen is started.
        assertTrue(!form.isFinishing() && shadowOf(form).getNextStartedActivity() == null);
    }

    @Test
    public void aWrongSmsCodeAndMismatchedPasswordsAreRefused() {
        // Read before any step, so the end of the test can prove the password is unchanged.
        String stored = row("users", "UserTableId", 5).get("Password").getAsString();
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(find, R.id.et_phone, "13500000000");
        press(find, R.id.btn_next);
        CheckSmsCodeActivity check = nextAfterAnswer(find);
        String code = smsCode("13500000000");
        // Guarantees a code that differs from the one issued: if the issued code happens to be
        // 000000, 111111 is typed instead.
        type(check, R.id.et_msg_code, code.equals("000000") ? "111111" : "000000");
        press(check, R.id.btn_next);
        assertEquals("验证码错误", toastAfterAnswer());
        assertNull(shadowOf(check).getNextStartedActivity());
        type(check, R.id.et_msg_code, code);
        press(check, R.id.btn_next);
        ReSetPasswordActivity reset = nextAfterAnswer(check);
        type(reset, R.id.et_password, "newpw1");
        type(reset, R.id.et_password_affirm, "newpw2");
        press(reset, R.id.btn_ok);
        // The mismatch is caught locally, so the toast is present right after the press with no
        // wait for the server.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(reset).getNextStartedActivity());
        assertEquals(stored, row("users", "UserTableId", 5).get("Password").getAsString());
    }

    @Test
    public void settingsClearTheCacheCheckForUpdatesAndLogOut() throws Exception {
        Screens.waitFor(logIn(openLogin(), "13800000000", "123456")::isFinishing);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchButton play = settings.findViewById(R.id.switch_button_play);
        play.toggle();
        // Gives the toggle a second of run time before its state is compared with TGConfig.
        Screens.runFor(1000);
        assertEquals(play.isChecked(), TGConfig.get4gPlay());

        Screens.click(Screens.top(settings), "视频清晰度");
        VideoDefinitionActivity definition = next(settings);
        Screens.tap(Screens.top(definition), "高清(720)");
        // 高清(720) is expected to map to definition value 2, and choosing it closes the screen.
        assertTrue(definition.isFinishing() && TGConfig.getVideoDefinitionValue() == 2);

        press(settings, R.id.item_download_location);
        Activity location = next(settings);
        // The second text on the download location screen reports the phone's total storage.
        assertTrue(Screens.texts(Screens.top(location)).get(1).startsWith("手机存储：总共"));
        Screens.click(Screens.top(location), "使用特殊存储路径");
        Screens.click(Screens.top(location), "确定");
        assertTrue(location.isFinishing() && TGConfig.getTeShuCunChuLuJing());

        // A 2048-byte file makes sure the cache is not empty before it is cleared.
        Files.write(new File(settings.getCacheDir(), "old.bin").toPath(), new byte[2048]);
        press(settings, R.id.item_clear_cache);
        Screens.click(Screens.top(settings), "清除");
        assertEquals("缓存清除完成", ShadowToast.getTextOfLatestToast());
        assertEquals(0, settings.getCacheDir().list().length);

        press(settings, R.id.item_check_upgrade);
        assertEquals("已是最新版本", toastAfterAnswer());

        press(settings, R.id.item_about);
        assertTrue(Screens.texts(Screens.top(next(settings))).contains("关于我们"));

        Screens.click(Screens.top(settings), "退出登录");
        Screens.click(Screens.top(settings), "退出");
        // Logging out clears the login flag, closes settings and opens LoginActivity.
        assertTrue(!TGConfig.getIsLogin() && settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
