// Stand-in for the PictureSelector 2.x PictureMimeType, written from this app's calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
