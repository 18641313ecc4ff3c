/*
 * Feeds an expandable list in which each group is a class entry and each child is one of its class
 * types, with group and child data kept in two parallel lists indexed by group position. A null or
 * empty list passed to the constructor or a setter is replaced by an empty list, so counts read 0
 * rather than failing on null; the setters do not notify, so the caller refreshes the view. Group
 * rows show the exam name, or else the directory name, plus an up or down arrow. Child rows show
 * the type name, a learned marker and, when a handout exists, a download area whose taps go to
 * OnDownListener.
 */
package com.lanbelio.androidapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.LRChooseClass;

import java.util.ArrayList;
import java.util.List;

public class LRCourseHomeItemAdapter extends BaseExpandableListAdapter{
    private LayoutInflater inflater;
    private GroupHolder groupHolder;
    private ChildHolder holder = null;
    private ArrayList<LRChooseClass.ResultDataBean.ClassListBean> mGroupList;
    /**
     * Entry i must be the child list of mGroupList entry i; getChildrenCount and getChild read
     * only this list.
     */
    private ArrayList<List<LRChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean>> mChildList;
    private Context mContext;


    public LRCourseHomeItemAdapter(Context context, ArrayList<LRChooseClass.ResultDataBean.ClassListBean> groupList, ArrayList<List<LRChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean>> childList) {
        mContext = context;
        if(groupList != null && !groupList.isEmpty()){
            mGroupList = groupList;
        }else{
            mGroupList = new ArrayList<>();
        }

        if(childList != null && !childList.isEmpty()){
            mChildList = childList;
        }else{
            mChildList = new ArrayList<>();
        }

        // One inflater is shared by the group and child views.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setOnDownListener(OnDownListener listener){
        onDownListener = listener;
    }

    public void setGroupList(ArrayList<LRChooseClass.ResultDataBean.ClassListBean> groupList){
        if(groupList != null && !groupList.isEmpty()){
            mGroupList = groupList;
        }else{
            mGroupList = new ArrayList<>();
        }
    }

    public void setChildList(ArrayList<List<LRChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean>> childList){
        if(childList != null && !childList.isEmpty()){
            mChildList = childList;
        }else{
            mChildList = new ArrayList<>();
        }
    }
    

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Throws if either index is outside the child lists.
        return mChildList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child id is 0; hasStableIds returns false, so the list does not rely on these ids.
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final LRChooseClass.ResultDataBean.ClassListBean classListBean = mGroupList.get(groupPosition);

        LRChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean child = null;
        String content = "", learnStatus = "";
        // Whether a child is read depends on the group bean's own class type list, not on
        // mChildList; when that list is empty, child stays null.
        int classTypeListSize = classListBean.getClassTypeList().size();

        if(classTypeListSize > 0){
            child = mChildList.get(groupPosition).get(childPosition);
            content = child.getClassTypeName();
            learnStatus = child.getIsLearn();
        }

        if (convertView == null){
            convertView = inflater.inflate(R.layout.course_home_fragment_child_item, null);
            holder = new ChildHolder();
            holder.childName = (TextView)convertView.findViewById(R.id.course_home_child_name);
            holder.childNewTip = (ImageView) convertView.findViewById(R.id.iv_course_home_child_spit);
            holder.llDownPdfArea = (LinearLayout) convertView.findViewById(R.id.ll_download_area);
            convertView.setTag(holder);
        }else{
            holder = ((ChildHolder)convertView.getTag());
        }


        // With no child data, the row view is returned after holder setup and before any text or
        // visibility is set.
        if(child == null){
            return convertView;
        }

        // learnStatus is compared with TextUtils.equals, which accepts null, so a null status
        // leaves the marker hidden.
        holder.childName.setText(content);

        //显示当前章节是否学习过
        if(TextUtils.equals(learnStatus, "1")){
            holder.childNewTip.setVisibility(View.VISIBLE);
        }else{
            holder.childNewTip.setVisibility(View.INVISIBLE);
        }

        //是否有pdf
        if(child.getHaveJiangYi() == 1){//有pdf
            holder.llDownPdfArea.setVisibility(View.VISIBLE);
        }else{//无pdf
            holder.llDownPdfArea.setVisibility(View.GONE);
        }

        //下载点击事件
        holder.llDownPdfArea.setOnClickListener(new View.OnClickListener() {
            // A new listener is set on each bind so the click carries the positions the recycled
            // view now shows.
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOnDownListener has been called.
                if(onDownListener != null){
                    onDownListener.onDownload(groupPosition, childPosition, classListBean);
                }
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws when mChildList has fewer entries than mGroupList, since getGroupCount counts
        // groups from the other list.
        return mChildList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Always null, so group data must be read from the group list the caller supplied.
        return null;
    }

    @Override
    public int getGroupCount() {
        // Returns 0 when the constructor or setGroupList received null or an empty list.
        return mGroupList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null){
            convertView = inflater.inflate(R.layout.course_home_fragment_group_item, null);
            groupHolder = new GroupHolder();
            groupHolder.groupName = (TextView)convertView.findViewById(R.id.tv_course_home_group_name);
            groupHolder.ivArrow = (ImageView) convertView.findViewById(R.id.ic_course_home_group_arrow);
            convertView.setTag(groupHolder);

        }else{
            groupHolder = (GroupHolder) convertView.getTag();
        }

        String groupName = "";
        LRChooseClass.ResultDataBean.ClassListBean classListBean = mGroupList.get(groupPosition);

        // The exam name wins when examId is above 0; otherwise the directory name is used when
        // directoryId is above 0. For example, examId 3 and directoryId 7 shows the exam name, and
        // both at 0 leaves the text empty.
        if(classListBean.getExamId() > 0){
            groupName = classListBean.getExamName();

        }else if(classListBean.getDirectoryId() > 0){
            groupName = classListBean.getDirectoryName();
        }

        groupHolder.groupName.setText(groupName);


        // The arrow points up while the group is expanded and down while collapsed, and it is set
        // on every bind so recycled views follow the current state.
        if (isExpanded){
            groupHolder.ivArrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.course_home_group_up_black_arrow));

        }else{
            groupHolder.ivArrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.course_home_group_down_black_arrow));

        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False tells the list not to match rows by id, which fits the constant 0 ids returned
        // above.
        return false;
    }


    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Every child is selectable, so the list delivers child click events for all rows.
        return true;
    }

    private static class GroupHolder {
        TextView groupName;
        ImageView arrowRg;
        ImageView ivArrow;
    }

    /**
     * Filled once per inflated child view and kept as its tag.
     */
    private static class ChildHolder{
        TextView childName;
        ImageView childNewTip;
        LinearLayout llDownPdfArea;
    }

    /**
     * Stays null until setOnDownListener is called.
     */
    private OnDownListener onDownListener;//下载监听器

    /**
     * 下载监听器
     */
    public interface OnDownListener{
        /**
         * 点击下载按钮
         * @param groupPosition 点击的条目所在的类组索引
         * @param childPosition 点击的条目的索引
         * @param classListBean 点击的条目所在的类组
         */
        void onDownload(int groupPosition, int childPosition, LRChooseClass.ResultDataBean.ClassListBean classListBean);
    }
}
