// Stand-in for PictureSelector 2.x, written from this app's calls: the gallery is the system picker
// (ACTION_GET_CONTENT); obtainMultipleResult reads the picked images from its result and, when the
// request asked for compression, writes each one to a file in the cache directory.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** The request last started, whose options apply to the result that comes back. */
    static PictureSelectionModel sRequest;

    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        // The mime type is ignored and the picker always asks for images, whereas PictureSelector
        // would list videos or audio for those types.
        return new PictureSelectionModel(this);
    }

    Context getContext() {
        return mActivity.getApplicationContext();
    }

    void startForResult(Intent intent, int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        PictureSelectionModel request = sRequest;
        for (Uri uri : uris) {
            // PictureSelector's gallery stops the user at maxSelectNum, but the system picker
            // allows any count, so extra picks are dropped here; for example, five picks with a
            // maximum of three give three media.
            if (request != null && result.size() >= request.maxSelectNum) {
                break;
            }
            // This code sets only the compress path, whereas PictureSelector also gives each media
            // the path of the picked file.
            LocalMedia media = new LocalMedia();
            if (request != null && request.compress) {
                media.setCompressPath(compress(request, uri));
            }
            result.add(media);
        }
        return result;
    }

    /** Re-encodes the image as a JPEG unless it is under the minimum size, which is copied as it is. */
    private static String compress(PictureSelectionModel request, Uri uri) {
        Context context = request.selector.getContext();
        File out = new File(context.getCacheDir(), "picture_" + System.nanoTime() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            byte[] image = bytes.toByteArray();
            Bitmap bitmap = image.length < request.minimumCompressSize * 1024 ? null
                    : BitmapFactory.decodeByteArray(image, 0, image.length);
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, request.quality, os);
            } else {
                os.write(image);
            }
            return out.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
