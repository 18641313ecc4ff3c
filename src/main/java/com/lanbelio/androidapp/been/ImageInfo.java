package com.lanbelio.androidapp.been;

/**
 * An image embedded in question text as {"img":…,"width":…,"height":…} between two <img> markers.
 * Width and height are kept as text, so numbers and strings both parse.
 */
public class ImageInfo {
    private String img;
    private String width;
    private String height;

    public String getImg() {
        return img;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
