// Stand-in for the PictureSelector 2.x PictureConfig, written from this app's calls.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
}
