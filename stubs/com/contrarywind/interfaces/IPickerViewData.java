// Stand-in for the Android-PickerView IPickerViewData, written from this app's calls.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
