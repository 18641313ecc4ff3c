// Stand-in for the imgsel camera screen, written from this app's calls: it takes a photo with the
// system camera (MediaStore.ACTION_IMAGE_CAPTURE), crops it to the configured aspect and size when asked,
// saves it as a JPEG in the cache directory and returns its path in the "result" extra.
// It must be declared in the manifest.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.yuyh.library.imgsel.config.ISCameraConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ISCameraActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap photo = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (photo != null) {
            ISCameraConfig config = (ISCameraConfig) getIntent().getSerializableExtra("config");
            if (config != null && config.needCrop) {
                photo = crop(photo, config);
            }
            File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                setResult(RESULT_OK, new Intent().putExtra("result", file.getPath()));
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }

    /** Cuts the centre to aspectX:aspectY and scales it to outputX by outputY. */
    private static Bitmap crop(Bitmap src, ISCameraConfig config) {
        int w = src.getWidth();
        int h = w * config.aspectY / config.aspectX;
        if (h > src.getHeight()) {
            h = src.getHeight();
            w = h * config.aspectX / config.aspectY;
        }
        Bitmap cut = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        return Bitmap.createScaledBitmap(cut, config.outputX, config.outputY, true);
    }
}
