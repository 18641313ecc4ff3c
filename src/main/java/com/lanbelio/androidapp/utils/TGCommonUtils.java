/*
 * Groups network checks, file helpers and the download storage logic. getCurrSelectPath picks the
 * download root from the removable card or phone storage, according to TGConfig. The create
 * methods build folders under that root, and the size methods report volume totals, free space and
 * the space taken by the app's folders, all in MB. Several methods read TGApplication.mContext, so
 * the application must have set it first.
 */
package com.lanbelio.androidapp.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lanbelio.androidapp.application.TGApplication;
import com.lanbelio.androidapp.http.TGConsts;

import java.io.File;
import java.util.List;

/**
 * Storage sizes are in MB. "SDcard" means the phone's own storage, "External" the removable card.
 */
public class TGCommonUtils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Mobile data or any other type gives false, even when connected.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static boolean isUrlEmpty(String url) {
        // Whitespace-only counts as empty.
        return url == null || url.trim().length() == 0;
    }

    public static boolean isNotBlank(List<?> list) {
        return list != null && list.size() > 0;
    }

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * An HLS playlist is removed with its folder, since its segments lie beside it; any other
     * file alone.
     */
    public static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        // For "/d/123/index.m3u8" the folder "/d/123" is passed on; for "/d/123/a.pdf" the file
        // itself is.
        ZYFileUtils.DeleteFile(file.getName().endsWith(".m3u8") ? file.getParentFile() : file);
    }

    /**
     * 取 url 最后一段作文件名
     */
    public static String getNameFromUrl(String url) {
        // Returns everything after the last slash, query included: "a/b/c.pdf" gives "c.pdf", a
        // string with no slash comes back whole, and a trailing slash gives "".
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * 存储卡(外置SD卡)上本应用的目录，没有时为 ""
     */
    public static String getSDCardPath() {
        // getExternalFilesDirs returns one entry per storage volume with the primary first, so
        // index 1 is the first secondary volume. An entry is null while its volume is unavailable.
        File[] dirs = ContextCompat.getExternalFilesDirs(TGApplication.mContext, null);
        return dirs.length > 1 && dirs[1] != null ? dirs[1].getAbsolutePath() : "";
    }

    /**
     * 手机存储上的下载目录；特殊存储路径时用应用自己的目录
     */
    private static String getPhonePath() {
        // When this TGConfig flag is set, the app's own external files folder is used, and it can
        // be null. Otherwise the path is a fixed folder under the storage root.
        if (TGConfig.getTeShuCunChuLuJing()) {
            File dir = TGApplication.mContext.getExternalFilesDir(null);
            return dir == null ? null : dir.getAbsolutePath();
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + TGConsts.APP_ROOT_DIRECTORY + File.separator + TGConsts.APP_DOWNLOAD_DIRECTORY;
    }

    /**
     * 当前选择的下载根目录；null 表示没有可用的存储
     */
    public static String getCurrSelectPath() {
        // Order: the card when the user chose it and it is present; else null when primary storage
        // is not mounted; else the phone path, which may itself be null.
        if (TGConfig.getExternalStorage() && !TextUtils.isEmpty(getSDCardPath())) {
            return getSDCardPath();
        }
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return getPhonePath();
    }

    /**
     * 视频目录：已有本地路径时为其所在目录，否则为 下载根目录/serverId；没有可用的存储时用应用自己的文件目录
     */
    public static File createTsVideoDir(Context context, String localPath, String serverId) {
        File dir;
        if (!TextUtils.isEmpty(localPath)) {
            dir = new File(localPath).getParentFile();
        } else {
            String root = getCurrSelectPath();
            // With no storage root, the internal files dir is used so a video always gets a
            // folder, unlike createPdfDir, which returns null.
            dir = new File(root == null ? context.getFilesDir().getAbsolutePath() : root, serverId);
        }
        // The mkdirs result is not checked, so the File is returned whether or not the folder now
        // exists.
        dir.mkdirs();
        return dir;
    }

    /**
     * 讲义目录：下载根目录/dirName
     */
    public static File createPdfDir(Context context, String dirName) {
        String root = getCurrSelectPath();
        if (root == null) {
            // Callers must handle null when no storage is available.
            return null;
        }
        File dir = new File(root, dirName);
        dir.mkdirs();
        return dir;
    }

    public static void openPdfFile(String path, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this start from a context that is not an activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/pdf");
        // If no installed app can view PDFs, startActivity throws ActivityNotFoundException to the
        // caller.
        context.startActivity(intent);
    }

    public static long getSDcardSize() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? getTotalSize(Environment.getExternalStorageDirectory().getAbsolutePath()) : 0;
    }

    public static long getSDcardAvailaleSize() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? getAvailableSize(Environment.getExternalStorageDirectory().getAbsolutePath()) : 0;
    }

    public static long getExternalSize() {
        String path = getSDCardPath();
        return TextUtils.isEmpty(path) ? 0 : getTotalSize(path);
    }

    public static long getExternalAvailaleSize() {
        String path = getSDCardPath();
        return TextUtils.isEmpty(path) ? 0 : getAvailableSize(path);
    }

    /**
     * 手机存储上缓存已占用的大小
     */
    public static float getSDUsedSize() {
        String path = getPhonePath();
        // Bytes are divided by 1024 twice into MB as a float, so 1,572,864 bytes gives 1.5.
        return path == null ? 0 : getDirSize(new File(path)) / 1024f / 1024f;
    }

    /**
     * 存储卡上缓存已占用的大小
     */
    public static float getExternalUsedSize() {
        String path = getSDCardPath();
        // Measures the whole app folder on the card, not only the downloads.
        return TextUtils.isEmpty(path) ? 0 : getDirSize(new File(path)) / 1024f / 1024f;
    }

    private static long getTotalSize(String path) {
        StatFs statFs = new StatFs(path);
        // Blocks times block size gives bytes, which are divided down to whole MB: 15,000,000
        // blocks of 4096 bytes give 58593 MB.
        return statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 1024 / 1024;
    }

    private static long getAvailableSize(String path) {
        StatFs statFs = new StatFs(path);
        // Counts only the free blocks that apps may use, so space the system keeps back is
        // excluded.
        return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong() / 1024 / 1024;
    }

    private static long getDirSize(File file) {
        // A missing path is not a file and lists as null, so it counts as 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    /**
     * 该界面是否在最前面；className 为 Activity 的简单类名
     */
    public static boolean isForeground(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        // Matching on "." plus the simple name means "MainActivity" matches "com.x.MainActivity"
        // but not "com.x.OtherMainActivity".
        return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && tasks.get(0).topActivity.getClassName().endsWith("." + className);
    }

    /**
     * 触摸点是否落在 view 上
     */
    public static boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = ev.getRawX();
        float y = ev.getRawY();
        // Both sides use raw screen coordinates and the edges are inclusive, so a view at (100,
        // 200) with width 50 contains x = 150.
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }

    /**
     * 软键盘是否弹出(当前有焦点输入框且输入法活动)
     */
    public static boolean isSoftInputShow(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive(view) is true when the input method is serving that focused view.
        return focus != null && imm.isActive(focus);
    }

    public static void closeKeybord(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token tells which window's keyboard to hide, so the view must be
        // attached to a window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
