/*
 * Lists handouts (NotesBean.InfoBean), each as a title plus an ExportButton. On bind, the handout
 * URL is mapped through TGConfig.getPdf to a local path, and the button starts in state 3 if that
 * file exists, or in state 0 if not. The button's state-change callbacks are forwarded with the
 * row position to the listener given to setOnItemClickListener. That listener must be set before
 * any button changes state, because the callbacks call it directly.
 */
package com.lanbelio.androidapp.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.NotesBean;
import com.lanbelio.androidapp.customView.ExportButton;
import com.lanbelio.androidapp.utils.TGConfig;

import java.io.File;
import java.util.List;

public class NotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * getItemCount reads the size of this list, so it must be non-null.
   */
  List<NotesBean.InfoBean> mDatas;

  private OnRecyclerViewItemClickListener itemClickListener = null;

  public NotesAdapter(List<NotesBean.InfoBean> datas) {
    mDatas = datas;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notes, parent, false);
    RecyclerView.ViewHolder vh = new ItemViewHolder(view);
    return vh;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

    // ItemViewHolder is the only holder type onCreateViewHolder creates here.
    if (holder instanceof ItemViewHolder) {
      if (mDatas != null && mDatas.size() > 0) {
        businessLogic(position, (ItemViewHolder) holder, mDatas);
      }
      holder.itemView.setTag(position);
    }
  }

  private void businessLogic(final int position, final ItemViewHolder holder, List<NotesBean.InfoBean> data) {
    final NotesBean.InfoBean itemData = data.get(position);
    holder.tv_notes_title.setText(itemData.getJiangyiTitle());
    //设置下载状态
    String pdf = TGConfig.getPdf(itemData.getJiangyiUrl());
    File pdfFile = new File(pdf);
    if (!TextUtils.isEmpty(pdf) && pdfFile.exists()) {
      // An existing local file puts the button into state 3, and no file into state 0, so a
      // recycled row does not keep the state of the handout it showed before.
      holder.tv_export.setCurrentState(3);
    } else {
      holder.tv_export.setCurrentState(0);
    }
    // Each bind replaces the previous listener. The captured holder and final position make the
    // callbacks report the row bound most recently.
    holder.tv_export.setStateChangeListener(new ExportButton.StateChangeListener() {
      @Override
      public void onPauseTask() {
        itemClickListener.onPause(holder.tv_export, position);
      }

      @Override
      public void onFinishTask() {
        itemClickListener.onFinish(holder.tv_export, position);
      }

      @Override
      public void onLoadingTask() {
        // Moving into the loading state is reported as onExportClick, not as a separate loading
        // callback.
        itemClickListener.onExportClick(holder.tv_export, position);
      }
    });
  }

  @Override
  public int getItemCount() {
    return mDatas.size();
  }

  /**
   * A non-static inner class, so each holder keeps a reference to its adapter.
   */
  public class ItemViewHolder extends RecyclerView.ViewHolder {
    private final TextView tv_notes_title;
    private final ExportButton tv_export;

    public ItemViewHolder(View view) {
      super(view);
      tv_notes_title = view.findViewById(R.id.tv_notes_title);
      tv_export = view.findViewById(R.id.tv_export);
    }
  }

  /**
   * Receives the export button and the row position for each of the button's three state changes.
   */
  public interface OnRecyclerViewItemClickListener {
    void onExportClick(View v, int position);
    void onPause(View v, int position);

    void onFinish(View v, int position);
  }

  public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

}
