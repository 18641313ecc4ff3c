/*
 * Renders a view into a bitmap, and saves bitmaps as full-quality JPEG files on external storage.
 * Each saved file is then registered with the media store and the media scanner so galleries can
 * list it. generateImageFromView forces the view to an exact size off screen and reads its drawing
 * cache. saveBitmap takes any bitmap, picks a folder by device brand and names the file by the
 * current minute. It returns the file, or null when compression or writing fails.
 */
package com.lanbelio.androidapp.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.MeasureSpec;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapUtils {

	public static Bitmap generateImageFromView(View view, int layoutWidth, int layoutHeight) {
		view.setDrawingCacheEnabled(true);
		view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

		// EXACTLY specs force the given width and height whatever the view's own layout params
		// are, so a view that was never attached still gets a size before layout.
		view.measure(MeasureSpec.makeMeasureSpec(layoutWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(layoutHeight, MeasureSpec.EXACTLY));
		view.layout(0, 0, layoutWidth, layoutHeight);
		// The white background is set before the cache is read, so transparent areas come out
		// white in the bitmap.
		view.setBackgroundColor(Color.WHITE);

		Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
		view.destroyDrawingCache();
		return bitmap;
	}

	public static File saveBitmap(Context context, Bitmap bitmaps) {
		Date date = new Date();
		String dateStr = new SimpleDateFormat("yyyy-MM-dd-HH-mm").format(date) + ".jpg";
		String savePath;
		// Only the brand string decides the folder; the second and final branches give the same
		// path.
		if (Build.BRAND.equals("Xiaomi")) {
			savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
		} else if(Build.BRAND.equals("honor")){
			savePath = Environment.getExternalStorageDirectory().getPath() + "/Pictures/Screenshots/";
		}else {
			savePath = Environment.getExternalStorageDirectory().getPath() + "/Pictures/Screenshots/";
		}
		File filePic;
		File dir = new File(savePath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// The name has minute resolution, so a second save within the same minute reuses the name,
		// and the stream below overwrites the earlier file.
		filePic = new File(savePath, dateStr);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(filePic);
			// compress returns false when the bitmap cannot be encoded; that path skips media
			// registration and returns null.
			if (bitmaps.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
				fos.flush();
				fos.close();
				try {
					MediaStore.Images.Media.insertImage(context.getContentResolver(), filePic.getAbsolutePath(),
							dateStr, null);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}

				// Make the new image visible in the gallery
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					MediaScannerConnection.scanFile(context, new String[]{ filePic.getAbsolutePath() }, null, null);
				} else {
					Intent localIntent;
					if (filePic.isDirectory()) {
						localIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED);
						localIntent.setClassName("com.android.providers.media",
								"com.android.providers.media.MediaScannerReceiver");
						localIntent.setData(Uri.fromFile(Environment.getExternalStorageDirectory()));
					} else {
						localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						localIntent.setData(Uri.fromFile(filePic));
					}
					context.sendBroadcast(localIntent);
				}
				return filePic;
			}
			return null;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
