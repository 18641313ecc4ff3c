/*
 * Binds rows of a download-record cursor to list items that show the name, duration, size,
 * progress and either a live speed or a status text. It also keeps a selection of rows, keyed by
 * server_id, for selection mode. setCompileState, setSelectedItems and selectAll change that mode
 * or the selection, and each calls notifyDataSetChanged so bindView redraws the choose icons.
 * newView stores a ViewHolder in the row's tag. bindView reads the cursor columns and keeps size
 * and time samples in that holder between binds to estimate speed.
 */
package com.lanbelio.androidapp.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.utils.DataCleanManager;
import com.lanbelio.androidapp.utils.StringUtils;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import java.util.ArrayList;

public class ClassCacheAdapter extends CursorAdapter {
    /**
     * True while the list is in selection mode; bindView then shows a red or grey choose icon
     * instead of the play icon.
     */
    private boolean compileState = false;
    private ViewHolder holder;
    /**
     * Holds server_id values, not list positions, so a selection stays with its record even if the
     * cursor order changes.
     */
    private ArrayList<Integer> selectedItems = new ArrayList<>();

    private Context mContext;

    public ClassCacheAdapter(Context context, Cursor cursor) {
        super(context, cursor);
        this.mContext = context;
    }

    /**
     * Entering selection mode starts from an empty selection; leaving it keeps the ids, so
     * getSelectItems can still be read afterwards.
     */
    public void setCompileState(boolean isCompile) {
        this.compileState = isCompile;
        if (isCompile) {
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Toggles the record at a list position; does nothing outside selection mode or when the
     * cursor is missing or closed.
     */
    public void setSelectedItems(int position) {
        if (compileState) {
            Cursor cursor = getCursor();
            if (cursor == null || cursor.isClosed()) return;
            cursor.moveToPosition(position);
            int sid = cursor.getInt(cursor.getColumnIndex("server_id"));
            if (selectedItems.contains(sid)) {
                // The Integer cast makes this call remove(Object) and drop the id value; without
                // it, remove(int) would treat sid as an index.
                selectedItems.remove((Integer) sid);
            } else {
                selectedItems.add(sid);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * With select true, adds the server_id of every cursor row after clearing; with an empty
     * cursor moveToFirst fails and the selection stays empty.
     */
    public void selectAll(boolean select) {
        selectedItems.clear();
        if (select) {
            Cursor cursor = getCursor();
            if (cursor != null && cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    int sid = cursor.getInt(cursor.getColumnIndex("server_id"));
                    selectedItems.add(sid);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Compares counts only, so with no rows and nothing selected it returns true.
     */
    public boolean isSelectedAll() {
        return selectedItems.size() == getCount();
    }

    public ArrayList<Integer> getSelectItems() {
        return selectedItems;
    }

    @Override
    public Object getItem(int position) {
        Cursor cursor = getCursor();
        if (cursor == null || cursor.isClosed()) return null;
        cursor.moveToPosition(position);
        int sid = cursor.getInt(cursor.getColumnIndex("server_id"));
        return TgDataApi.getCursorData(mContext, sid);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        View view = LayoutInflater.from(context).inflate(R.layout.item_class_cache, parent, false);
        holder.tvClassName = (TextView) view.findViewById(R.id.tv_class_name);
        holder.ivChoose = (ImageView) view.findViewById(R.id.iv_choose);
        holder.tvClassInfo = (TextView) view.findViewById(R.id.tv_class_info);
        holder.tvDownloadSpeed = (TextView) view.findViewById(R.id.tv_download_speed);
        holder.tvTotalSize = (TextView) view.findViewById(R.id.tv_total_size);
        holder.pb_download = (ProgressBar) view.findViewById(R.id.pb_download);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        holder = (ViewHolder) view.getTag();
        String name = cursor.getString(cursor.getColumnIndex("name"));
        long downloadSize = cursor.getLong(cursor.getColumnIndex("download_size"));
        long totalSize = cursor.getLong(cursor.getColumnIndex("total_size"));
        long totalTime = cursor.getLong(cursor.getColumnIndex("total_time"));
        long currentTime = System.currentTimeMillis();
        int downloadStatus = cursor.getInt(cursor.getColumnIndex("download_status"));
        int rowSid = cursor.getInt(cursor.getColumnIndex("server_id"));
        // A recycled view now showing a different record drops its speed samples, so a speed is
        // never computed across two records.
        if (holder.boundSid != rowSid) {
            holder.boundSid = rowSid;
            holder.starSize = 0;
            holder.startTime = 0;
            holder.speed = 0;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(name + "*");
        holder.tvClassName.setText(style);
        //处理总大小
        String totalSizeStr;
        if (totalSize == 0) {
            totalSizeStr = "未知大小";
        } else {
            // The reported size is scaled by 0.788 before formatting, so a total_size of 1000 is
            // formatted as 788.
            totalSizeStr = DataCleanManager.getFormatSize(totalSize * 0.788);
        }
        //处理总时长
        String totalTimeStr;
        if (totalTime == 0) {
            totalTimeStr = "未知";
        } else {
            // total_time is divided by 1000 before second2HD, so 90000 is passed as 90.
            totalTimeStr = StringUtils.second2HD(totalTime / 1000);
        }
        holder.tvTotalSize.setText(totalSizeStr);
        // Finished records hide progress, speed and size and put the size into the info line
        // instead; unfinished ones show all three plus a status text.
        if (downloadStatus == TgCourseData.STATUS_DONE) {
            holder.pb_download.setVisibility(View.GONE);
            holder.tvDownloadSpeed.setVisibility(View.GONE);
            holder.tvTotalSize.setVisibility(View.GONE);
            //已下载完成
            String classInfo = String.format("%s 时长%s %s", "", totalTimeStr, totalSizeStr);
            holder.tvClassInfo.setText(classInfo);
        } else {
            //未下载完成
            String classInfo = String.format("%s 时长%s", "", totalTimeStr);
            holder.tvClassInfo.setText(classInfo);
            holder.pb_download.setVisibility(View.VISIBLE);
            holder.tvDownloadSpeed.setVisibility(View.VISIBLE);
            holder.tvTotalSize.setVisibility(View.VISIBLE);
            // Reset to grey on each bind because only the paused case turns the text red, and a
            // recycled view would otherwise keep that color.
            holder.tvDownloadSpeed.setTextColor(context.getResources().getColor(R.color.color_999999));
            // Network checks come first: with no connection, or on a non-Wi-Fi connection with the
            // mobile-download setting off, a fixed notice replaces any status.
            if (!TGCommonUtils.isNetworkConnected(mContext)) {
                holder.tvDownloadSpeed.setText("搜索网络...");
            } else {
                if (!TGCommonUtils.isWifiConnected(mContext) && !TGConfig.get4gDawnload()) {
                    holder.tvDownloadSpeed.setText("运营商网络下暂停");
                } else {
                    if (downloadStatus == TgCourseData.STATUS_DOWNLOADING) {
                        // A new sample is taken only when the downloaded size has changed since
                        // the last bind; otherwise the previous speed is shown again.
                        if (holder.starSize != downloadSize) {
                            // The first sample for a holder has no earlier point, so speed starts
                            // at 0.
                            if (holder.startTime == 0 || holder.starSize == 0) {
                                holder.speed = 0;
                            } else {
                                // Size gained over elapsed seconds, with the seconds scaled by
                                // 0.788: from 1000 to 3000 over 2000 ms gives 2000 / (2 × 0.788) ≈
                                // 1269 per second.
                                holder.speed = (downloadSize - holder.starSize) / ((double) (currentTime - holder.startTime) / 1000 * 0.788);
                            }
                            holder.startTime = currentTime;
                            holder.starSize = downloadSize;
                        }
                        holder.tvDownloadSpeed.setText(StringUtils.getFormatSpeed(holder.speed));
                    } else if (downloadStatus == TgCourseData.STATUS_PADDING) {
                        holder.tvDownloadSpeed.setText("等待下载");
                    } else if (downloadStatus == TgCourseData.STATUS_PAUSE) {
                        holder.tvDownloadSpeed.setText("已暂停");
                        holder.tvDownloadSpeed.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                    }
                }
            }
        }
        int progress = 0;
        if (totalSize != 0) {
            // Integer percent, multiplied in long before dividing: 250 of 1000 gives 25. A zero
            // total_size leaves 0 and avoids division by zero.
            progress = (int) (downloadSize * 100 / totalSize);
        }
        int sid = cursor.getInt(cursor.getColumnIndex("server_id"));
        holder.pb_download.setProgress(progress);
        // The icon reflects selection only in selection mode; otherwise every row shows the play
        // icon.
        if (compileState) {
            if (selectedItems.contains(sid)) {
                holder.ivChoose.setImageResource(R.drawable.choose_red);
            } else {
                holder.ivChoose.setImageResource(R.drawable.choose_grey);
            }
        } else {
            holder.ivChoose.setImageResource(R.drawable.play_waiting);
        }
    }

    /**
     * Caches one row's views plus its speed samples: boundSid names the record the samples belong
     * to, starSize and startTime hold the last sample, and speed holds the last computed rate.
     */
    private class ViewHolder {
        TextView tvClassName;
        ImageView ivChoose;
        TextView tvClassInfo;
        TextView tvDownloadSpeed;
        TextView tvTotalSize;
        ProgressBar pb_download;
        int boundSid = -1;
        long starSize = 0;
        long startTime = 0;
        double speed = 0;
    }
}
