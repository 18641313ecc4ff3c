// Stand-in for the Android-PickerView CustomListener, written from this app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
