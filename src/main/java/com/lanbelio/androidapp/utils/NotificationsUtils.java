/*
 * Checks whether the app may post notifications. If it may not, it offers a dialog that opens the
 * system page where the user can turn them on.
 */
package com.lanbelio.androidapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;

/**
 * 通知权限：预约直播提醒需要打开通知
 */
public class NotificationsUtils {

    public static boolean notificationIsOpen(Context context) {
        // Reads the app-wide switch; individual channels are not checked.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void otificationSettingDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("预约直播需要开启通知，才能收到开课提醒")
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent;
                        // API 26 and up have a notification page for each app, chosen by the
                        // package extra. Older systems open the app's details page through a
                        // package: URI instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                        } else {
                            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        }
                        // activity is captured as final so the click handler can launch the
                        // settings page from it after the dialog is shown.
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
