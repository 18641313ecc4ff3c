/*
 * Handles an incoming link URI: it reads the name and age query parameters, shows them in a toast,
 * then routes on the PushType parameter to one of three screens. Each route starts the target
 * activity with JPUSH_TAG set to true and finishes this one; with no PushType, or an unknown one,
 * the activity stays open.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.lanbelio.androidapp.base.BaseActivity;

public class PushTempActivity extends BaseActivity {
    private Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Intent intent = getIntent();
        
        // Returns with no toast and no routing when there is no intent.
        if (intent == null) return;

        Uri uri = intent.getData();
        String name = uri.getQueryParameter("name");
        String ageStr = uri.getQueryParameter("age");
        // Integer.parseInt throws NumberFormatException for null as well as for non-numeric text,
        // so both land in the catch and age stays -1.
        int age = -1;
        try {
            age = Integer.parseInt(ageStr);
        } catch (NumberFormatException e) {
            // A missing or non-integer age is shown as -1, the same default used for the extra.
        }

        intent.getStringExtra("name");
        intent.getIntExtra("age", -1);

        // For a URI with name=a&age=7 this shows "name a,age 7"; a missing name appears as "null".
        Toast.makeText(this, "name " + name + ",age " + age, Toast.LENGTH_SHORT).show();
        openCustomActions(uri);
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Routes by the PushType query parameter: "1" opens the open-class list, "2" the custom class
     * list, "3" the active page. Other values, or none, do nothing.
     */
    private void openCustomActions(Uri uri) {
        String pushType = uri.getQueryParameter("PushType");
        // LinkUrl may be absent and is passed on as null.
        String linkUrl = uri.getQueryParameter("LinkUrl");
        // Without a PushType the switch is skipped, so nothing is launched and this activity is
        // not finished.
        if (pushType == null) return;

        switch (pushType) {
            case "1":
                //公开课页面
                goto_open_class(context, linkUrl);
                break;
            case "2":
                //定制课程列表页面
                goto_custom_class(context, linkUrl);
                break;
            case "3":
                //活动页面
                goto_active_page(context, linkUrl);
                break;
            default:
                break;
        }
    }

    private void goto_open_class(Context context, String linkUrl) {
        Intent intent = new Intent(context, OpenClassListActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is set on every route.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("JPUSH_TAG", true);
        context.startActivity(intent);
        // Finishing right after the launch keeps this activity off the back stack.
        finish();
    }

    private void goto_custom_class(Context context, String linkUrl) {
        Intent intent = new Intent(context, MyClassListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("JPUSH_TAG", true);
        context.startActivity(intent);
        finish();
    }

    private void goto_active_page(Context context, String linkUrl) {
        Intent intent = new Intent(context, ActivePageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The link URL travels under the extra key "3".
        intent.putExtra("3", linkUrl);
        intent.putExtra("JPUSH_TAG", true);
        context.startActivity(intent);
        finish();
    }
}
