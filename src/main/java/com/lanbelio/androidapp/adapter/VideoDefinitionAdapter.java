/*
 * Lists video quality names with a check mark on the chosen one. A map from position to flag holds
 * the choice: it starts with false for every item given at construction and is reset on each
 * updatePosition call.
 */
package com.lanbelio.androidapp.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbelio.androidapp.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoDefinitionAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private Map<Integer,Boolean> map = new HashMap<>();
    public VideoDefinitionAdapter(List<String> data) {
        super(R.layout.recycler_item_video_definition,data);
        for (int i = 0; i < data.size(); i++) {
            map.put(i,false);
        }
    }

    /**
     * Clears every flag, then sets only the given position, so at most one row is checked. For
     * example, updatePosition(2) on three items leaves {0:false, 1:false, 2:true}.
     */
    public void updatePosition(int position){
        for (int i = 0; i < getData().size(); i++) {
            map.put(i,false);
        }
        map.put(position,true);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        int adapterPosition = helper.getAdapterPosition();
        helper.setText(R.id.txt_video_definition,item);
        // The flag is looked up by adapter position, so the map needs an entry for every row
        // shown.
        helper.setImageResource(R.id.img_check,map.get(adapterPosition) ? R.drawable.icon_register_check : R.drawable.icon_register_normal);
    }
}
