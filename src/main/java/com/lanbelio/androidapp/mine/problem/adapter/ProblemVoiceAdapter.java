/*
 * Same two-icon voice list as ProblemSoundAdapter, but data arrives through setNewData and lengths
 * are treated as milliseconds. setNewData rebuilds mapAnim with a false flag for each position
 * before passing the list to the base adapter, so the flags match the new rows. startAnim and
 * stopAnim change those flags and rebind rows, and convert turns each length into whole seconds,
 * rounding up.
 */
package com.lanbelio.androidapp.mine.problem.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class ProblemVoiceAdapter extends BaseQuickAdapter<VoiceInfo, BaseViewHolder> {

    private Map<Integer, Boolean> mapAnim = new HashMap<>();
    public ProblemVoiceAdapter() {
        super(R.layout.recycler_item_problem_voice);
    }

    @Override
    public void setNewData(@Nullable List<VoiceInfo> data) {
        // Cleared before the base call, so no flag left from an earlier list can mark a row of the
        // new list as playing.
        mapAnim.clear();
        if (!ListUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                mapAnim.put(i, false);
            }
        }
        super.setNewData(data);
    }

    /**
     * Clears every row's position, rebinding a row that was playing, then marks key as playing
     * and rebinds that row.
     */
    public void startAnim(int key) {
        for (int i = 0; i < getData().size(); i++) {
            // put returns the previous flag, so a row is rebound only if it was playing and is not
            // the row about to start.
            if (Boolean.TRUE.equals(mapAnim.put(i, false)) && i != key) {
                notifyItemChanged(i);
            }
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
        int position = helper.getAdapterPosition();
        long totalTime;
        // Rounds up to whole seconds: 3000 gives 3, 3001 gives 4, 999 gives 1, and 0 gives 0.
        if (item.getTotalTime() % 1000 == 0) {
            totalTime = item.getTotalTime() / 1000;
        } else {
            totalTime = item.getTotalTime() / 1000 + 1;
        }
        helper.setText(R.id.txt_problem_voice_time,  totalTime + "″");

        ImageView imgVoiceAnim = helper.getView(R.id.img_voice_anim);
        ImageView imgVoiceNoAnim = helper.getView(R.id.img_voice_no_anim);

        // note: 是否开启动画
        if (mapAnim.containsKey(position) && mapAnim.get(position)) {
            imgVoiceNoAnim.setVisibility(View.GONE);
            imgVoiceAnim.setVisibility(View.VISIBLE);
        } else {
            imgVoiceNoAnim.setVisibility(View.VISIBLE);
            imgVoiceAnim.setVisibility(View.GONE);
        }
        // The drawable is started on every bind, even while the animated icon is hidden.
        AnimationDrawable speakingAnimation = (AnimationDrawable) imgVoiceAnim.getBackground();
        speakingAnimation.start();
    }
}
