/*
 * Starts fixed destinations. Two helpers open ActivePageActivity on a hard-coded policy or
 * service-terms page address. A third opens the phone dialer with the support number read from
 * TgConfigUtils.
 */
package com.lanbelio.androidapp.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lanbelio.androidapp.activity.ActivePageActivity;
import com.lanbelio.androidapp.been.TgConfigUtils;

public class IntentUtils {
    /**
     * 转到协议和隐私政策
     *
     * @param context
     */
    public static void goAgreePage(Context context) {
        Intent intent = new Intent(context, ActivePageActivity.class);
        // The page address travels under the extra key "3", and all_url=true goes with it. The two
        // page helpers differ only in this address.
        intent.putExtra("3", "https://portal.example/items/policy/");
        intent.putExtra("all_url", true);
        context.startActivity(intent);
    }

    /**
     * 用户协议
     *
     * @param context
     */
    public static void goUserAgreements(Context context) {
        Intent intent = new Intent(context, ActivePageActivity.class);
        intent.putExtra("3", "https://portal.example/items/service/");
        intent.putExtra("all_url", true);
        context.startActivity(intent);
    }

    /**
     * 打电话
     */
    public static void dialKFPhone(Context context) {
        String mobile = TgConfigUtils.getKeFuReXian();
        // ACTION_DIAL only fills in the number in the dialer; the user still has to place the
        // call.
        Intent it = new Intent(Intent.ACTION_DIAL);
        it.setData(Uri.parse("tel:" + mobile));
        try {
            context.startActivity(it);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
