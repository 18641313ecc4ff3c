/*
 * Binds cursor rows of cached handouts to list items that show a name cut from the local PDF path
 * and a status icon, and supports an edit mode with multi-select. Selection is kept as server_id
 * values rather than positions: setSelectedItems toggles one id, selectAll fills or empties the
 * list, and setCompileState(true) empties it on entering edit mode. bindView reads compileState
 * and the selected ids to pick a red, grey or finished icon. getItem turns a position into its
 * server_id and returns the record that TgDataApi.getCursorData gives for that id.
 */
package com.lanbelio.androidapp.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.utils.DataCleanManager;

import java.util.ArrayList;

public class HandoutCachingAdapter extends CursorAdapter{

    private Context mContext;
    private boolean compileState = false;//是否处于编辑状态
    /**
     * Holds server_id values, not row positions, so a selection stays with its record.
     */
    private ArrayList<Integer> selectedItems = new ArrayList<>();
    /**
     * Overwritten on each bindView and only read within that call.
     */
    private ViewHolder holder;

    public HandoutCachingAdapter(Context context, Cursor c) {
        super(context, c);
        this.mContext = context;
    }

    /**
     * 设置是否处于编辑状态
     * @param edit
     */
    public void setCompileState(boolean edit){
        // Leaving edit mode keeps the ids, but bindView then shows the finished icon for every
        // row.
        compileState = edit;
        if(edit){
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 设置选中的条目
     * @param position
     */
    public void setSelectedItems(int position){
        if(compileState == false){//非编辑状态
            return;
        }

        // With no cursor or a closed one the selection is left unchanged.
        Cursor cursor = getCursor();
        if(cursor == null || cursor.isClosed()){
            return;
        }

        cursor.moveToPosition(position);
        int dataID = cursor.getInt(cursor.getColumnIndex("server_id"));
        if(selectedItems.contains(dataID)){
            // The Integer cast selects remove(Object), removing the id value; without it
            // remove(int) would treat the id as an index. For example, tapping a row with id 12
            // adds 12, and tapping it again removes it.
            selectedItems.remove((Integer) dataID);
        }else{
            selectedItems.add(dataID);
        }
        notifyDataSetChanged();
    }

    /**
     * 全选或取消全选
     * @param isAll
     */
    public void selectAll(boolean isAll){
        // Clearing first makes selectAll(false) deselect everything and stops selectAll(true) from
        // adding ids twice.
        selectedItems.clear();
        if(isAll == true){
            Cursor cursor = getCursor();
            // moveToFirst returns false on an empty cursor, which leaves the selection empty.
            if(cursor != null && cursor.moveToFirst()){
                for (int i = 0; i < cursor.getCount(); i++){
                    cursor.moveToPosition(i);
                    int dataID = cursor.getInt(cursor.getColumnIndex("server_id"));
                    selectedItems.add(dataID);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 是否都已选中
     * @return
     */
    public boolean isSelectedAll(){
        // Compares the number of selected ids with the row count, so with zero rows and nothing
        // selected this returns true.
        return selectedItems.size() == getCount();
    }

    /**
     * 获取选中的条目的id
     * @return
     */
    public ArrayList<Integer> getSelectItems(){
        // The live list is returned, so changes made by the caller change the adapter's selection.
        return selectedItems;
    }

    @Override
    public Object getItem(int position) {
        Cursor cursor = getCursor();
        if(cursor == null || cursor.isClosed()){
            return null;
        }
        // The cursor is moved to the row before reading, since getItem can be called outside
        // binding.
        cursor.moveToPosition(position);
        int serverId = cursor.getInt(cursor.getColumnIndex("server_id"));
        return TgDataApi.getCursorData(mContext, serverId);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // CursorAdapter attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pdf_cache, parent, false);
        holder.tvClassName = (TextView) view.findViewById(R.id.tv_class_name);
        holder.ivChoose = (ImageView) view.findViewById(R.id.iv_choose);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // CursorAdapter has already moved the cursor to this row before calling bindView, so the
        // reads below need no moveToPosition.
        holder = (ViewHolder) view.getTag();

        //课程名称
        String className = cursor.getString(cursor.getColumnIndex("name"));
        //pdf缓存文件的大小
        long totalPdfSize = cursor.getLong(cursor.getColumnIndex("total_pdf_size"));
        //pdf的下载状态
        int pdfDownloadStatus = cursor.getInt(cursor.getColumnIndex("download_pdf"));
        //老师名称(章节名)
        String teacherName = cursor.getString(cursor.getColumnIndex("teacher_name"));
        //课件id
        int dataID = cursor.getInt(cursor.getColumnIndex("server_id"));

        String localPdfPath = cursor.getString(cursor.getColumnIndex("local_pdf_path"));
        // The name shown is the text between the last "/" and the last ".", so "/x/lesson1.pdf"
        // shows "lesson1". If either mark is missing, or the last "." comes before the last "/",
        // "未知" is shown.
        int start = localPdfPath.lastIndexOf("/");
        int end = localPdfPath.lastIndexOf(".");

        String fileName = "未知";
        if(start != -1 && end > start){
            fileName = localPdfPath.substring(start + 1, end);
        }

        holder.tvClassName.setText(fileName);//显示课件名

        String cacheSize = "0M";

        // The stored size is multiplied by 0.788 and then formatted, so 1000 becomes 788.0 before
        // formatting; a size of 0 keeps "0M".
        if(totalPdfSize != 0){
            double size = totalPdfSize * 0.788;
            cacheSize = DataCleanManager.getFormatSize(size);
        }

        // In edit mode the icon is red for a selected id and grey otherwise; outside edit mode
        // every row shows the finished icon.
        if(compileState){//编辑状态
            if(selectedItems.contains(dataID)){//已选中
                holder.ivChoose.setImageResource(R.drawable.choose_red);
            }else{
                holder.ivChoose.setImageResource(R.drawable.choose_grey);
            }
        }else{
            holder.ivChoose.setImageResource(R.drawable.handoupfinsh);
        }
    }

    /**
     * Created in newView and kept as the row view's tag.
     */
    private class ViewHolder{
        private TextView tvClassName;
        private ImageView ivChoose;
    }
}
