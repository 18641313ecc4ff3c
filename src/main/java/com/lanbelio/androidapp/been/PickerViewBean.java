/*
 * Pairs a display name with an int id and gives the name to a picker as its item text.
 */
package com.lanbelio.androidapp.been;

import com.contrarywind.interfaces.IPickerViewData;

public  class PickerViewBean implements IPickerViewData {
        private int id;
        private String name;

        public PickerViewBean(String name, int id) {
            this.name = name;
            this.id = id;
        }

        @Override
        public String getPickerViewText() {
            return this.name;
        }


    }
