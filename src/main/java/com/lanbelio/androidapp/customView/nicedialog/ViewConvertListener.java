/*
 * Abstract callback that sets up a dialog's views through a ViewHolder, made Parcelable so it can
 * be written to and read from a Parcel. writeToParcel writes nothing, so state held by a concrete
 * listener is not carried through the Parcel.
 */
package com.lanbelio.androidapp.customView.nicedialog;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewConvertListener implements Parcelable {

    /**
     * view的基本属性设置都放在这里
     * @param holder
     */
    protected abstract void convertView(ViewHolder holder,BaseNiceDialog dialog);
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public ViewConvertListener() {
    }

    protected ViewConvertListener(Parcel in) {

    }

    public static final Parcelable.Creator<ViewConvertListener> CREATOR = new Parcelable.Creator<ViewConvertListener>() {
        @Override
        public ViewConvertListener createFromParcel(Parcel source) {
            // Nothing was written, so the rebuilt listener is an anonymous subclass whose
            // convertView leaves the views unchanged.
            return new ViewConvertListener(source) {
                @Override
                protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                }
            };
        }

        @Override
        public ViewConvertListener[] newArray(int size) {
            return new ViewConvertListener[size];
        }
    };
}
