// Stand-in for the RxPermissions copy that PictureSelector 2.x carries, written from this app's calls.
package com.luck.picture.lib.permissions;

import android.support.v4.app.FragmentActivity;

public class RxPermissions extends com.tbruyelle.rxpermissions2.RxPermissions {

    public RxPermissions(FragmentActivity activity) {
        super(activity);
    }
}
