package com.lanbelio.androidapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.lanbelio.androidapp.activity.LauncherActivity;
import com.lanbelio.androidapp.activity.LoginGuidanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: `mvn -B test -Dtest=AppStart` starts the backend stand-in and launches LauncherActivity
 * with the MAIN/LAUNCHER intent, lets the splash run and prints the screen reached with its texts.
 * With -Dagree=true it taps the consent dialog's agree button and the guide's start button, then starts the
 * app a second time; with -Dlogin=PHONE:PASSWORD it also logs in where the app asks for it.
 * With -Drobolectric.graphicsMode=NATIVE (where Robolectric has native graphics: x86-64 Linux, macOS, Windows)
 * each screen reached is also saved as a picture in target/start-N.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Screens.server();
        launch();
        if (Boolean.getBoolean("agree")) {
            System.out.println("== tap 同意");
            Screens.click(Screens.top(current), "同意");
            follow();
            System.out.println("== swipe to the last guide page and tap start");
            ((android.support.v4.view.ViewPager) current.findViewById(R.id.vp_guide)).setCurrentItem(2);
            current.findViewById(R.id.btn_start).performClick();
            follow();
            System.out.println("== second start");
            launch();
        }
    }

    private final Deque<ActivityController<? extends Activity>> back = new ArrayDeque<>();
    private ActivityController<? extends Activity> screen;
    private Activity current;
    private int shots;

    private void launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        back.clear();
        show(Robolectric.buildActivity(LauncherActivity.class, intent).setup());
        follow();
    }

    private void show(ActivityController<? extends Activity> next) {
        screen = next;
        current = next.get();
    }

    /** Lets timers and answers run, follows the screens started or returned to, and prints the one reached. */
    private void follow() {
        for (int i = 0; i < 8; i++) {
            Screens.runFor(4000);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                try {
                    Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    if (!current.isFinishing()) {
                        back.push(screen.pause().stop());
                    }
                    show(Robolectric.buildActivity(c, next).setup());
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            } else if (current.isFinishing() && !back.isEmpty()) {
                screen.pause().stop().destroy();
                show(back.pop().restart().resume());
            } else {
                break;
            }
        }
        String login = System.getProperty("login");
        if (login != null && current instanceof LoginGuidanceActivity) {
            System.out.println("== log in as " + login);
            current.findViewById(R.id.btn_login).performClick();
            follow();
            ((EditText) current.findViewById(R.id.et_phone)).setText(login.split(":")[0]);
            ((EditText) current.findViewById(R.id.et_password)).setText(login.split(":")[1]);
            current.findViewById(R.id.btn_login).performClick();
            follow();
            return;
        }
        System.out.println("== on screen: " + current.getClass().getSimpleName()
                + (Screens.dialog() != null ? " with a dialog" : ""));
        for (String t : Screens.texts(current.getWindow().getDecorView())) {
            System.out.println("   " + t.replace('\n', ' '));
        }
        if (Screens.dialog() != null) {
            System.out.println("   dialog: " + Screens.texts(Screens.top(current)));
        }
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            return;
        }
        View root = current.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        root.draw(canvas);
        if (Screens.dialog() != null) {
            View d = Screens.top(current);
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        String file = "target/start-" + (++shots) + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("   (picture: " + file + ")");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
