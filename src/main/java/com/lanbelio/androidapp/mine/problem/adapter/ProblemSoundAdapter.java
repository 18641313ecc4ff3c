/*
 * Shows voice clips with their length and plays a speaking animation on at most one clip at a
 * time. mapAnim holds a playing flag for each position, all set to false in the constructor.
 * startAnim clears every flag, rebinds the row that was playing and then marks the chosen row;
 * stopAnim clears a single flag. convert switches between the static and animated icons according
 * to the flag.
 */
package com.lanbelio.androidapp.mine.problem.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.mine.problem.bean.VoiceInfo;
import com.lanbelio.androidapp.utils.ListUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问答的
 */
public class ProblemSoundAdapter extends BaseQuickAdapter<VoiceInfo, BaseViewHolder> {

    private Map<Integer, Boolean> mapAnim = new HashMap<>();

    public ProblemSoundAdapter(List<VoiceInfo> data) {
        super(R.layout.recycler_item_problem_voice, data);

        mapAnim.clear();
        if (!ListUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                mapAnim.put(i, false);
            }
        }
    }

    public void startAnim(int key) {
        // Walks indices 0 to size-1, which match the keys the constructor put. For example, with
        // clips 0, 1 and 2 and clip 1 playing, startAnim(2) rebinds row 1, then marks and rebinds
        // row 2.
        for (int i = 0; i < mapAnim.size(); i++) {
            if (i != key && Boolean.TRUE.equals(mapAnim.get(i))) {
                notifyItemChanged(i);
            }
            mapAnim.put(i, false);
        }
        mapAnim.put(key, true);
        notifyItemChanged(key);
    }

    public void stopAnim(int key) {
        mapAnim.put(key, false);
        notifyItemChanged(key);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VoiceInfo item) {
        // The length is shown unconverted with a seconds mark, so 12 becomes 12″.
        helper.setText(R.id.txt_problem_voice_time, item.getTotalTime() + "″");
        int position = helper.getAdapterPosition();

        ImageView imgVoiceAnim = helper.getView(R.id.img_voice_anim);
        ImageView imgVoiceNoAnim = helper.getView(R.id.img_voice_no_anim);
        if (mapAnim.containsKey(position) && mapAnim.get(position)) {
            imgVoiceNoAnim.setVisibility(View.GONE);
            imgVoiceAnim.setVisibility(View.VISIBLE);
        } else {
            imgVoiceNoAnim.setVisibility(View.VISIBLE);
            imgVoiceAnim.setVisibility(View.GONE);
        }
        // The drawable is started on every bind, whether or not the animated icon is visible.
        AnimationDrawable speakingAnimation = (AnimationDrawable) imgVoiceAnim.getBackground();
        speakingAnimation.start();
    }
}
