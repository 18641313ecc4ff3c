package com.lanbelio.androidapp.been;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * First column of the address picker: a province with its id.
 */
public class ProvinceBean implements IPickerViewData {
    private int id;
    private String name;

    public ProvinceBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
