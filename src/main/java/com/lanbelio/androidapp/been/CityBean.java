package com.lanbelio.androidapp.been;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * Second column of the address picker: a city with its id.
 */
public class CityBean implements IPickerViewData {
    private int id;
    private String name;

    public CityBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
