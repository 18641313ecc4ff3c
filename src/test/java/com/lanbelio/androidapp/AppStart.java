package com.lanbelio.androidapp;

import android.app.Activity;
import android.content.Intent;

import com.lanbelio.androidapp.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: `mvn -B test -Dtest=AppStart` starts the backend stand-in and launches LauncherActivity
 * with the MAIN/LAUNCHER intent, lets the splash run and prints the screen reached with its texts.
 * With -Dagree=true it taps the consent dialog's agree button, then starts the app a second time.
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
            System.out.println("== second start");
            launch();
        }
    }

    private Activity current;

    private void launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        current = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        follow();
    }

    /** Lets timers and answers run, follows the screens started, and prints the one reached. */
    private void follow() {
        for (int i = 0; i < 5; i++) {
            Screens.runFor(4000);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                break;
            }
            try {
                Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(c, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        System.out.println("== on screen: " + current.getClass().getSimpleName()
                + (Screens.dialog() != null ? " with a dialog" : ""));
        for (String t : Screens.texts(Screens.top(current))) {
            System.out.println("   " + t.replace('\n', ' '));
        }
    }
}
