// Stand-in for the PictureSelector 2.x LocalMedia, written from this app's calls.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String compressPath;

    public boolean isCompressed() {
        return compressPath != null;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
