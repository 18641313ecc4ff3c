/*
 * Robolectric tests of the launcher. Each test starts LauncherActivity with a MAIN/LAUNCHER intent
 * and drives the consent dialog, the guide or the splash. It then checks which activity the
 * launcher started and which TGConfig flags it left. The first three tests rely on the consent
 * dialog showing on launch. The last test sets the agreement and first-launch flags itself so that
 * the splash path is taken. Routes are read with getNextStartedActivity, which hands back the
 * started intents one at a time.
 */
package com.lanbelio.androidapp;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanbelio.androidapp.activity.ActivePageActivity;

import com.lanbelio.androidapp.activity.LauncherActivity;
import com.lanbelio.androidapp.activity.LoginActivity;
import com.lanbelio.androidapp.activity.LoginGuidanceActivity;
import com.lanbelio.androidapp.activity.MainActivity;
import com.lanbelio.androidapp.utils.TGConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the consent dialog, the guide or the splash, and the route by login state. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test reads the TGConfig flags and the server as
        // Screens.server() leaves them.
        Screens.server();
    }

    private LauncherActivity launch() {
        // setup() drives the activity through create, start and resume, so the dialog, guide or
        // splash is already on screen when the test reads it.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    @Test
    public void declineClosesTheLauncherAndAsksAgainNextTime() {
        LauncherActivity a = launch();
        assertTrue(Screens.texts(Screens.top(a)).contains("同意"));
        Screens.click(Screens.top(a), "不同意");
        // Declining must finish the launcher and also leave the agreement flag false, so the
        // dialog is offered again on the next start.
        assertTrue(a.isFinishing());
        assertTrue(!TGConfig.getIsAgreement());
    }

    @Test
    public void consentLinksOpenThePolicyAndServicePages() {
        LauncherActivity a = launch();
        TextView body = (TextView) Screens.top(a).findViewById(R.id.tvAgreement);
        // The consent text carries its links as ClickableSpans, and exactly two are expected. The
        // policy link comes first and the service link second.
        ClickableSpan[] links = ((Spanned) body.getText()).getSpans(0, body.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(body);
        // The policy intent is kept so that a real ActivePageActivity can be built from it. The
        // service intent is checked only through the URL in its "3" extra.
        Intent policy = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivePageActivity.class.getName(), policy.getComponent().getClassName());
        links[1].onClick(body);
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("3").endsWith("/items/service/"));
        // Building the page checks the extra end to end: its WebView must load a URL ending in
        // /items/policy/.
        ActivePageActivity page = Robolectric.buildActivity(ActivePageActivity.class, policy).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/items/policy/"));
    }

    @Test
    public void firstStartShowsTheGuideAndStartLeadsToLogInGuidance() {
        LauncherActivity a = launch();
        Screens.click(Screens.top(a), "同意");
        assertNull(Screens.dialog());
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_guide).getVisibility());
        a.findViewById(R.id.btn_start).performClick();
        assertEquals(LoginGuidanceActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The start button also clears the first-launch flag, so later starts show the splash
        // instead of the guide.
        assertTrue(!TGConfig.getIsFirstLauncher());
    }

    @Test
    public void laterStartsShowTheSplashAndRouteByLoginState() {
        // With both flags set, neither the dialog nor the guide shows; fl_launcher is visible
        // instead.
        TGConfig.setIsAgreement(true);
        TGConfig.setIsFirstLauncher(false);
        LauncherActivity a = launch();
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_launcher).getVisibility());
        // The route is read only after Screens.runFor(3500). While logged out, it leads to
        // LoginGuidanceActivity.
        Screens.runFor(3500);
        assertEquals(LoginGuidanceActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Logged in but with the agreement step incomplete, the launcher goes to LoginActivity and
        // sets the login flag back to false.
        TGConfig.setIsLogin(true);
        TGConfig.setAgreementComplete(false);
        a = launch();
        Screens.runFor(3500);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!TGConfig.getIsLogin());

        // The login flag cleared by the case above is set again, and this time MainActivity is
        // expected.
        TGConfig.setIsLogin(true);
        a = launch();
        Screens.runFor(3500);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
