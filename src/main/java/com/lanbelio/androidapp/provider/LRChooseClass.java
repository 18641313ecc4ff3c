package com.lanbelio.androidapp.provider;

import android.net.Uri;

/**
 * URI of the "chooseclass" table of LRDatabaseHelper (lessons downloaded from the choose-class
 * page).
 */
public class LRChooseClass {

    public static final String AUTHORITY = "com.lanbelio.androidapp.provider.LRChooseClass";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/chooseclass");

    private LRChooseClass() {}
}
