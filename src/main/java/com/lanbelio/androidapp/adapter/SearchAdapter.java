/*
 * Lists search results in a RecyclerView, showing each entry's subject content with every
 * occurrence of the current keyword coloured through HTML markup. setKeyWord has to be called
 * before rows are bound, because the highlight is built from it. All row clicks go through one
 * handler: each row view stores its adapter position in its tag at bind time, and onClick reads it
 * back to notify the registered listener.
 */
package com.lanbelio.androidapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.customView.AutoSplitTextView;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> implements View.OnClickListener {

    //条目点击监听
    private OnRecyclerViewItemClickListener itemClickListener = null;

    public List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> datas = null;
    private Context context;
    private String keyWord;

    public SearchAdapter(List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> data, Context context) {
        this.datas = data;
        this.context = context;
    }

    public void setKeyWord(String keyWord){
        this.keyWord = keyWord;
    }

    @Override
    public SearchAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //实例化展示的view
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search, viewGroup, false);
        //实例化viewholder
        ViewHolder viewHolder = new ViewHolder(v);

        // The adapter itself handles every row click; the row's position comes from the tag set in
        // onBindViewHolder.
        v.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SearchAdapter.ViewHolder viewHolder, int i) {
        //赋值
        if (datas != null && datas.size() > 0) {
            businessLogic(i, viewHolder, datas);
        }
        // The tag is refreshed on every bind, so a recycled row reports its new position rather
        // than an old one.
        viewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        AutoSplitTextView tv_search_item;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_search_item = itemView.findViewById(R.id.tv_search_item);
        }
    }

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    //setter
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }


    @Override
    public void onClick(View v) {
        // Clicks are ignored until a listener has been set.
        if (itemClickListener != null) {
            //注意这里使用getTag方法获取数据
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
    private void businessLogic(int i, ViewHolder holder, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> recordListBeansList) {
        final List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> dataList = recordListBeansList;

        String subjectsListBean = dataList.get(i).getSbjContent();
        if (subjectsListBean != null) {
            // Trimming comes before the replace, so the shown text has no leading or trailing
            // whitespace.
            subjectsListBean = subjectsListBean.trim();

            // String.replace swaps every literal match. For example, content "abab" with keyword
            // "b" becomes "a<font color='#f05b48'>b</font>a<font color='#f05b48'>b</font>", and
            // Html.fromHtml then turns the font tags into colour spans.
            String text = subjectsListBean.replace(keyWord, "<font color='#f05b48'>" + keyWord + "</font>");
            holder.tv_search_item.setText(Html.fromHtml(text));
        } else {
            // Setting empty text clears whatever a recycled row showed before.
            holder.tv_search_item.setText("");
        }
    }
}
