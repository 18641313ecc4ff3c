/*
 * Binds each ProblemListInfo into a question card showing avatar, nickname, time, optional text,
 * tag chips, up to three thumbnails and a nested list of voice clips. The action button's label
 * and visibility come from the type given to setType, compared with ProblemListFragment's TYPE_
 * constants. A tap on that button goes to the look-detail listener with the row position. A voice
 * tap reports the clip URL through OnClickUrlListener and starts the playing animation in the
 * sound adapter, which a delayed task stops after the clip's length. Call setType before rows are
 * bound, because convert reads it then; the listeners are read only when a tap happens.
 */
package com.lanbelio.androidapp.mine.problem.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.application.TGApplication;
import com.lanbelio.androidapp.htmltextview.RichTextHelper;
import com.lanbelio.androidapp.mine.problem.bean.ProblemListInfo;
import com.lanbelio.androidapp.mine.problem.bean.VoiceInfo;
import com.lanbelio.androidapp.mine.problem.ProblemListFragment;
import com.lanbelio.androidapp.utils.DensityUtil;
import com.lanbelio.androidapp.utils.ListUtils;
import com.lanbelio.androidapp.widget.flowlayout.FlowLayout;
import com.lanbelio.androidapp.widget.flowlayout.TagAdapter;
import com.lanbelio.androidapp.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师问答的adapter
 */
public class ProblemListAdapter extends BaseQuickAdapter<ProblemListInfo, BaseViewHolder> {

    public ProblemListAdapter() {
        super(R.layout.recycler_item_problem);
    }

    /**
     * If type matches none of the four TYPE_ constants checked in convert, the action button keeps
     * whatever label and visibility the recycled view had.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    private OnItemClickListener onLookDetailClickListener;

    public void setOnLookDetailClickListener(OnItemClickListener onItemClickListener) {
        this.onLookDetailClickListener = onItemClickListener;
    }

    private OnClickUrlListener onClickUrlListener;

    public void setOnClickUrlListener(OnClickUrlListener onClickUrlListener) {
        this.onClickUrlListener = onClickUrlListener;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, final ProblemListInfo item) {
        // This position is read once at bind time and reused later by the button's click handler.
        final int position = holder.getAdapterPosition();

        RoundedImageView roundedImageView = holder.getView(R.id.img_avatar);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.icon_problem_default)
                .centerCrop();
        Glide.with(roundedImageView)
                .load(item.getHeadPicture())
                .apply(requestOptions)
                .into(roundedImageView);

        holder.setText(R.id.txt_problem_title, item.getNickName());
        holder.setText(R.id.txt_problem_create_time, item.getCreateTimeStr());

        // BaseViewHolder.setGone(id, visible) shows the view when the flag is true and sets it to
        // GONE otherwise, so an empty description collapses.
        if (TextUtils.isEmpty(item.getProblemContent())) {
            holder.setGone(R.id.txt_problem_desc, false);
        } else {
            holder.setText(R.id.txt_problem_desc, item.getProblemContent());
            holder.setGone(R.id.txt_problem_desc, true);
        }

        if (ProblemListFragment.TYPE_TEACHER_REPLY == type) {
            holder.setText(R.id.txt_look_detail, "去回复");
            holder.setGone(R.id.txt_look_detail, true);
        } else if (ProblemListFragment.TYPE_PROBLEM_DETAIL == type) {
            holder.setText(R.id.txt_look_detail, "追问");
            // In problem-detail mode the follow-up button appears only on the row at position 0
            // and stays hidden on every later row.
            holder.setGone(R.id.txt_look_detail, position == 0);
        } else if (ProblemListFragment.TYPE_MY == type) {
            holder.setText(R.id.txt_look_detail, "查看详情");
            holder.setGone(R.id.txt_look_detail, true);
        } else if (ProblemListFragment.TYPE_REPLAY_DETAIL == type) {
            //消失，不处理
            holder.setGone(R.id.txt_look_detail, false);
        }

        addProblemTags(holder, item.getTags());
        addProblemImages(holder, item.getImageList());

        final RecyclerView recyclerVoice = holder.getView(R.id.rv_problem_voice);
        // Both scroll directions are disabled, so the nested voice list never scrolls on its own
        // inside the card.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerVoice.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerVoice.setLayoutManager(linearLayoutManager);
        // A new sound adapter is built on every bind, so a rebound card starts with every clip's
        // animation stopped.
        final ProblemSoundAdapter adapterVoice = new ProblemSoundAdapter(item.getLuYinList());
        recyclerVoice.setAdapter(adapterVoice);
        adapterVoice.setOnItemClickListener(new OnItemClickListener() {
            // Maps each voice row position to its pending stop task. This lets a repeat tap on the
            // same clip cancel the earlier timer and start the full duration again. The map
            // belongs to this listener, and so to a single bind of the card.
            private final SparseArray<Runnable> pendingStops = new SparseArray<>();

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Without a URL listener, a tap does nothing at all, not even start the animation.
                if (onClickUrlListener != null) {
                    final VoiceInfo voiceInfo = (VoiceInfo) adapter.getItem(position);
                    onClickUrlListener.onResult(OnClickUrlListener.TYPE_SOUND, voiceInfo.getUrl());

                    Runnable oldStop = pendingStops.get(position);
                    if (oldStop != null) {
                        TGApplication.getHandler().removeCallbacks(oldStop);
                    }
                    adapterVoice.startAnim(position);
                    Runnable stop = new Runnable() {
                        @Override
                        public void run() {
                            // The task removes its own entry first, so a later tap finds no stale
                            // task to cancel.
                            pendingStops.remove(position);
                            adapterVoice.stopAnim(position);
                        }
                    };
                    pendingStops.put(position, stop);
                    // getTotalTime is read as seconds here: a value of 5 stops the animation after
                    // 5000 ms, and the 1000L factor makes the product a long.
                    TGApplication.getHandler().postDelayed(stop, voiceInfo.getTotalTime() * 1000L);
                }
            }
        });

        holder.getView(R.id.txt_look_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLookDetailClickListener != null) {
                    onLookDetailClickListener.onItemClick(ProblemListAdapter.this, v, position);
                }
            }
        });
    }

    /**
     * Chips are built only from non-empty strings, so ["math", "", null] yields a single chip.
     * tagStrs must be non-null because it is iterated directly.
     */
    private void addProblemTags(BaseViewHolder holder, List<String> tagStrs) {
        TagFlowLayout flowTags = holder.getView(R.id.flow_tags);
        final List<String> tags = new ArrayList<>();
        for (String item : tagStrs) {
            if (!TextUtils.isEmpty(item)) {
                tags.add(item);
            }
        }

        // The dp values 8 and 2 are converted to pixels and used as the chips' horizontal and
        // vertical padding.
        final int paddingValue = DensityUtil.dip2px(flowTags.getContext(), 8);
        final int itemHeightValue = DensityUtil.dip2px(flowTags.getContext(), 2);

        TagAdapter<String> tagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String data) {
                TextView textView = new TextView(parent.getContext());
                textView.setTextSize(11);
                textView.setText(data);
                textView.setPadding(paddingValue, itemHeightValue, paddingValue, itemHeightValue);
                textView.setTextColor(Color.parseColor("#E5645F"));
                textView.setBackgroundResource(R.drawable.shape_problem_my_label_bg);
                return textView;
            }
        };
        flowTags.setAdapter(tagAdapter);
    }

    /**
     * Fills the three fixed thumbnail slots in order. Unused slots are set to INVISIBLE rather
     * than GONE, so they keep their space: two URLs show slots 1 and 2 and leave slot 3 blank. An
     * empty list hides the whole image area.
     */
    private void addProblemImages(BaseViewHolder holder, final List<String> imgUrls) {
        final LinearLayout linearContainer = holder.getView(R.id.ll_image_area);

        if (ListUtils.isEmpty(imgUrls)) {
            linearContainer.setVisibility(View.GONE);
        } else {

            final List<ImageView> viewList = new ArrayList<>();
            viewList.add((ImageView) holder.getView(R.id.img_problem_url_1));
            viewList.add((ImageView) holder.getView(R.id.img_problem_url_2));
            viewList.add((ImageView) holder.getView(R.id.img_problem_url_3));

            // imgUrls must hold at most three entries, one for each slot in viewList.
            for (int i = 0; i < imgUrls.size(); i++) {
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.icon_problem_content_default)
                        .centerCrop();
                Glide.with(viewList.get(i))
                        .load(imgUrls.get(i))
                        .apply(requestOptions)
                        .into(viewList.get(i));
                viewList.get(i).setVisibility(View.VISIBLE);

                // The index is copied into a final local so each thumbnail's listener opens its
                // own URL.
                final int finalI = i;
                viewList.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        RichTextHelper.showDialog(v.getContext(), imgUrls.get(finalI));
                    }
                });
            }

            for (int i = imgUrls.size(); i < viewList.size(); i++) {
                viewList.get(i).setVisibility(View.INVISIBLE);
            }
            // The area is made visible again explicitly, because a recycled card may have had it
            // hidden.
            linearContainer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Callback for taps on media; this adapter only ever sends TYPE_SOUND.
     */
    public interface OnClickUrlListener {
        int TYPE_IMAGE = 1;
        int TYPE_SOUND = 2;
        void onResult(int type, String url);
    }
}
