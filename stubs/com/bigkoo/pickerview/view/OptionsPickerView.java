// Stand-in for the Android-PickerView OptionsPickerView, written from this app's calls: a bottom dialog
// with the given layout on top and, in place of the wheels, one list per level; returnData hands the
// chosen indexes to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final Dialog dialog;
    private final OnOptionsSelectListener listener;
    private final ListView list1;
    private final ListView list2;
    private List<T> options1;
    private List<List<T>> options2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes, CustomListener customListener) {
        this.listener = listener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // With layoutRes 0 this stub shows only the lists, with no cancel or confirm bar, unlike
        // the library, which then falls back on its own layout with those buttons.
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        LinearLayout lists = new LinearLayout(context);
        int height = (int) (220 * context.getResources().getDisplayMetrics().density);
        root.addView(lists, ViewGroup.LayoutParams.MATCH_PARENT, height);
        list1 = newList(context, lists);
        list2 = newList(context, lists);
        list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fill(list2, options2 == null ? null : options2.get(position), 0);
            }
        });
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static ListView newList(Context context, LinearLayout parent) {
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        parent.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return list;
    }

    private void fill(ListView list, List<T> items, int checked) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_single_choice, texts));
        list.setVisibility(items == null ? View.GONE : View.VISIBLE);
        if (!texts.isEmpty()) {
            list.setItemChecked(checked, true);
        }
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        options1 = options1Items;
        options2 = options2Items;
        fill(list1, options1, 0);
        fill(list2, options2 == null || options2.isEmpty() ? null : options2.get(0), 0);
    }

    public void returnData() {
        if (options1 == null || options1.isEmpty()) {
            return;
        }
        int option2 = list2.getVisibility() == View.VISIBLE ? Math.max(list2.getCheckedItemPosition(), 0) : 0;
        // The third index is always 0 and the view always null in this stub, which has only two
        // levels, unlike the library's picker, which also takes a third level of options.
        listener.onOptionsSelect(Math.max(list1.getCheckedItemPosition(), 0), option2, 0, null);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
