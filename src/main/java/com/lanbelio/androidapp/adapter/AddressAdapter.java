/*
 * Displays receiver addresses in a RecyclerView from a list the caller owns. Each row shows the
 * receiver's name, mobile number, province, city and street address run together, and an icon
 * marking whether the address is the default. The row body and three text views in each row share
 * one click listener. It reads the row position stored in the clicked view's tag and calls one of
 * the four methods of the listener registered through setOnItemClickListener.
 */
package com.lanbelio.androidapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.ReceiverAddressBean;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; the caller must change it and then notify the adapter.
     */
    private List<ReceiverAddressBean.InfoBean> mDatas = null;
    private OnRecyclerViewItemClickListener itemClickListener = null;
    private Context context;


    /**
     * The list must not be null, because getItemCount reads its size. The context is used to load
     * the marker drawables.
     */
    public AddressAdapter(List<ReceiverAddressBean.InfoBean> mDatas, Context context) {
        this.mDatas = mDatas;
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receiving_address, parent, false);
        RecyclerView.ViewHolder holder = new ItemViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            if (mDatas != null && mDatas.size() > 0) {
                businessLogic(position, (ItemViewHolder) holder, mDatas);
            }
            // The root view's tag is set as well, but the shared listener reads tags only from the
            // four child views.
            holder.itemView.setTag(position);
        }

    }

    private void businessLogic(int position, ItemViewHolder holder, final List<ReceiverAddressBean.InfoBean> mDatas) {
        final ReceiverAddressBean.InfoBean dateBean = mDatas.get(position);

        // Tags and listeners are set again on every bind because holders are recycled; each tag
        // holds the position at bind time, boxed as an Integer and unboxed by the listener's cast.
        holder.mRl_address_item.setOnClickListener(onClickListener);
        holder.mRl_address_item.setTag(position);
        holder.tv_default_select.setOnClickListener(onClickListener);
        holder.tv_default_select.setTag(position);
        holder.mTv_addite_address.setOnClickListener(onClickListener);
        holder.mTv_addite_address.setTag(position);
        holder.mTv_delete_address.setOnClickListener(onClickListener);
        holder.mTv_delete_address.setTag(position);

        String shengName=dateBean.getShengName();
        String shiName = dateBean.getShiName();
        holder.mTv_name.setText(dateBean.getShouHuoRen());
        holder.tv_name_phone.setText(dateBean.getMobile());
        // The parts are joined with no separator, so province "A", city "B" and address "C"
        // display as "ABC".
        holder.mTv_address.setText(shengName+shiName+dateBean.getDiZhi());
        if(dateBean.isIsChangYong()){
            Drawable drawable = context.getResources().getDrawable(R.drawable.address_selected);
            // setCompoundDrawables draws nothing without bounds, so each drawable is first sized
            // to its own minimum width and height.
            drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_default_select.setCompoundDrawables(drawable,null,null,null);
        }else{
            Drawable drawable = context.getResources().getDrawable(R.drawable.address_normal);
            drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_default_select.setCompoundDrawables(drawable,null,null,null);
        }

    }

    /**
     * 按钮点击事件对应的点击事件
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, int position);

        void onAdditeClick(View v, int position);

        void onIvaddressClick(View v, int position);

        void ondeleteClick(View v, int position);
    }

    /**
     * 按钮的监听事件
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_address_item:
                    // setOnItemClickListener must have been called before any click reaches here.
                    // A view id not matched by a case does nothing.
                    itemClickListener.onItemClick(view, (int) view.getTag());
                    break;
                case R.id.tv_default_select:
                    itemClickListener.onIvaddressClick(view, (int) view.getTag());
                    break;
                case R.id.tv_addite_address:
                    itemClickListener.onAdditeClick(view, (int) view.getTag());
                    break;
                case R.id.tv_delete_address:
                    itemClickListener.ondeleteClick(view, (int) view.getTag());
                    break;
            }
        }
    };

    /**
     * 设置点击回调
     */
    public void setOnItemClickListener(AddressAdapter.OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * Looks up the seven row views once per inflated row, so binding only sets their content.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTv_name;
        private final TextView tv_name_phone;
        private final TextView mTv_address;
        private final TextView mTv_addite_address;
        private final TextView mTv_delete_address;
        private final TextView tv_default_select;
        private final RelativeLayout mRl_address_item;

        public ItemViewHolder(View view) {
            super(view);
            mTv_name= (TextView) view.findViewById(R.id.tv_name);
            tv_name_phone= (TextView) view.findViewById(R.id.tv_name_phone);
            mTv_address= (TextView) view.findViewById(R.id.tv_address);
            mTv_addite_address= (TextView) view.findViewById(R.id.tv_addite_address);
            mTv_delete_address= (TextView) view.findViewById(R.id.tv_delete_address);
            tv_default_select= (TextView) view.findViewById(R.id.tv_default_select);
            mRl_address_item= (RelativeLayout) view.findViewById(R.id.rl_address_item);
        }


    }


}
