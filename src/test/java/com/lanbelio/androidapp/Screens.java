package com.lanbelio.androidapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbelio.androidapp.utils.TGConfig;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the backend stand-in in this JVM, the main looper, and what a screen shows.
 */
public final class Screens {
    private static BackendServer server;

    private Screens() {
    }

    /**
     * Starts the backend stand-in once per JVM on the port that the tg.server setting names. Each test calls it first:
     * it also renews what the process keeps between tests (ButterKnife's click gate, the default EventBus that
     * undestroyed screens stay on, the one MyPagerFragment).
     */
    public static synchronized BackendServer server() {
        openClicks();
        clear(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        clear(com.lanbelio.androidapp.fragment.MyPagerFragment.class, "mMyPagerFragment");
        if (server == null) {
            try {
                server = BackendServer.start(java.net.URI.create(System.getProperty("tg.server")).getPort());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        return server;
    }

    /** Puts the stand-in back to its seed, for tests that count what every user did. */
    public static synchronized BackendServer freshServer() {
        server();
        try {
            BackendServer.reset();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** Opens ButterKnife's click gate again: each click shuts it until a posted runnable runs, which a test that ends on a click never lets run. */
    private static void clear(Class<?> c, String field) {
        try {
            java.lang.reflect.Field f = c.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void openClicks() {
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The session that logging in as seed user 1 (13800000000) leaves. */
    public static void logIn() {
        TGConfig.setIsLogin(true);
        TGConfig.setUserTableId("1");
        TGConfig.setUserAuthKey("seed-key-1");
    }

    /** Calls an APIService method of the stand-in with the req fields, as the app's models send them. */
    public static com.google.gson.JsonObject api(String method, Object... kv) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        com.google.gson.JsonObject req = new com.google.gson.JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            req.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        }
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("tg.server")
                    + "/api/APIService.aspx?v=1&method=" + method).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(("req=" + java.net.URLEncoder.encode(req.toString(), "UTF-8")).getBytes("UTF-8"));
            return com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds: answers from the server arrive on other threads. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the splash and other timers run. */
    public static void runFor(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The dialog on top, if one shows. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The root view that takes input: this screen's dialog on top, else the screen itself. */
    public static View top(Activity activity) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (d.isShowing() && c == activity) {
                return d.getWindow().getDecorView();
            }
        }
        return activity.getWindow().getDecorView();
    }

    /** The visible texts under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Clicks the visible view that shows this text. */
    public static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the text as a finger would: the nearest clickable view under it (a list row, a tab) takes the click. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen that this one asked for last, as the system would, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        android.content.Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) {
            throw new AssertionError("no screen started from " + from);
        }
        try {
            Class<T> c = (Class<T>) Class.forName(i.getComponent().getClassName());
            return org.robolectric.Robolectric.buildActivity(c, i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
