/*
 * Stores one int free play count, defaulting to 0, behind a getter and setter.
 */
package com.lanbelio.androidapp.been;

import com.lanbelio.androidapp.base.IBaseInfo;

public class FreePlayInfo implements IBaseInfo {
    private int FreePlayCount;

    public int getFreePlayCount() {
        return FreePlayCount;
    }

    public void setFreePlayCount(int freePlayCount) {
        FreePlayCount = freePlayCount;
    }
}
