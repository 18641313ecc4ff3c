// Stand-in for the imgsel ISNav, written from this app's calls.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;

public class ISNav {

    private static final ISNav INSTANCE = new ISNav();

    /** Kept for the library's image grid, which this stand-in does not have. */
    private ImageLoader imageLoader;

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoader loader) {
        imageLoader = loader;
    }

    /** The photo comes back to the activity under requestCode, its file path in the "result" extra. */
    public void toCameraActivity(Activity activity, ISCameraConfig config, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ISCameraActivity.class).putExtra("config", config), requestCode);
    }
}
