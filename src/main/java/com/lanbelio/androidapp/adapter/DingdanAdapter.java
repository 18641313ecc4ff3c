/*
 * Binds a list of orders to rows showing order number, name, price, time and an expired marker,
 * and sets up to two action buttons according to the order state. The adapter itself is the click
 * listener for every clickable part of a row. Each view carries its list position as a tag, and
 * onClick maps the clicked view's id to one of three callbacks on the listener set with
 * setOnItemClickListener.
 */
package com.lanbelio.androidapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.DingDanInfo;

import java.util.ArrayList;

public class DingdanAdapter extends RecyclerView.Adapter<DingdanAdapter.ViewHolder> implements View.OnClickListener {

	private Context context = null;
	/** 数据集  */
	private ArrayList<DingDanInfo.OrderList> datas = null;
	/** 单个条目  */
	private DingDanInfo.OrderList item = null;

	/**
	 * 作用：数据适配器 构造函数
	 * */
	public DingdanAdapter(Context context, ArrayList<DingDanInfo.OrderList> datas) {
		this.context = context;
		this.datas = datas;
	}

	/**
	 * 作用: 创建ViewHolder
	 * @param parent  解析容器
	 * @param viewType  布局类型
	 */
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// 将视图填充到布局中
		View view = LayoutInflater.from(context).inflate(R.layout.item_dingdan, parent, false);
		return new ViewHolder(view);
	}

	/**
	 * 作用：数据绑定
	 * @param holder  布局
	 * @param position  索引
	 */
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// 判断数据集不为空
		if (datas != null && datas.size() > 0) {
			// 业务逻辑
			businessLogic(position, holder, datas);
		}
		// 设置条目属性信息
		holder.itemView.setTag(position);
	}

	/**
	 * 作用：获取数据集长度
	 */
	@Override
	public int getItemCount() {
		return datas.size();
	}

	/**
	 * 作用：业务逻辑
	 * @param position
	 * @param holder
	 * @param datas2
	 */
	private void businessLogic(int position, ViewHolder holder, ArrayList<DingDanInfo.OrderList> datas2) {

		// 获取单个条目
		item = datas2.get(position);

		// 设置条目属性信息
		holder.tv_purchase_state.setTag(position);
		// These position tags are read back in onClick to tell which order was tapped.
		holder.tv_details.setTag(position);
		String number = String.format("订单号：%s", item.OrderId);
		holder.tvDingdanhao.setText(number);
		holder.tvName.setText(item.ClassName);
		String price = String.format("¥%s", item.Cash);
		holder.tvPrice.setText(price);
		holder.tvTime.setText(item.Time);

		//是否过期
		if (item.IsExpire) {
			//已过期
			holder.tv_overdue.setVisibility(View.VISIBLE);
		} else {
			//未过期
			holder.tv_overdue.setVisibility(View.GONE);
		}
		// Any state other than "1", "0" or "4" sets no button text, visibility or listener, so
		// those views keep whatever the recycled row held.
		switch (item.State) {
			case  "1":/*交易成功*/
				// KuaiDiStatus is parsed as an int; only 1 shows the second button, and a
				// non-numeric value throws NumberFormatException.
				if (1 == Integer.parseInt(item.KuaiDiStatus)) {
					//交易成功，查看物流
					holder.tv_purchase_state.setVisibility(View.VISIBLE);
					holder.tv_details.setVisibility(View.VISIBLE);
					holder.tv_purchase_state.setText("交易成功");
					// The background is cleared because the pay state below gives this label a red
					// button background, and rows are reused.
					holder.tv_purchase_state.setBackground(null);
					holder.tv_details.setText("查看物流");
					holder.tv_details.setOnClickListener(this);
					holder.rl_dingdan_item.setOnClickListener(this);
				} else {
					//交易成功
					holder.tv_purchase_state.setVisibility(View.VISIBLE);
					holder.tv_details.setVisibility(View.GONE);
					holder.tv_purchase_state.setText("交易成功");
					holder.tv_purchase_state.setBackground(null);
					holder.rl_dingdan_item.setOnClickListener(this);
				}
				break;
			case  "0":/*待支付*/
				//去支付
				holder.tv_purchase_state.setVisibility(View.VISIBLE);
				// Only this state gives the label a button background and a click listener, which
				// makes it the pay action.
				holder.tv_purchase_state.setBackgroundResource(R.drawable.shape_shaixuan_red_btn);
				holder.tv_details.setVisibility(View.VISIBLE);
				holder.tv_details.setText("取消订单");
				holder.tv_purchase_state.setText("去支付");
				//监听
				holder.tv_purchase_state.setOnClickListener(this);
				holder.tv_details.setOnClickListener(this);
				holder.rl_dingdan_item.setOnClickListener(this);
				break;
			case  "4":/*已取消*/
				//交易取消
				holder.tv_purchase_state.setVisibility(View.VISIBLE);
				holder.tv_purchase_state.setBackground(null);
				holder.tv_details.setVisibility(View.GONE);
				holder.tv_purchase_state.setText("交易取消");
				holder.rl_dingdan_item.setOnClickListener(this);
				break;
		}


	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case  R.id.rl_dingdan_item:
				// Each branch unboxes the clicked view's tag as the position and calls the
				// listener set with setOnItemClickListener.
				this.itemClickListener.onItemClick(v, (int) v.getTag());
				break;

			case  R.id.tv_purchase_state:
				//支付
				this.itemClickListener.onPayClick(v, (int) v.getTag());
				break;

			case  R.id.tv_details:
				// tv_details taps always reach onCancleClick, whether the button reads cancel
				// order or view logistics, so the listener has to tell the two apart from the
				// order at that position.
				this.itemClickListener.onCancleClick(v, (int) v.getTag());
				break;
		}
	}

	/**
	 * 作用：缓存,查找优化
	 */
	class ViewHolder extends RecyclerView.ViewHolder {

		/** 订单号  */
		TextView tvDingdanhao;
		/** 名称  */
		TextView tvName;
		/** 金额  */
		TextView tvPrice;
		/** 时间  */
		TextView tvTime;
		/** 支付状态  */
		TextView tv_purchase_state;
		/** 取消订单、查看物流 */
		TextView tv_details;
		/** 单个条目  */
		RelativeLayout rl_dingdan_item;

		/** 过期 */
		TextView tv_overdue;

		/**
		 * Looks up each child view once, so binding does not repeat findViewById.
		 */
		public ViewHolder(View itemView) {

			super(itemView);
			tvDingdanhao = (TextView) itemView.findViewById(R.id.tv_dingdanhao);
			tvName = (TextView) itemView.findViewById(R.id.tv_name);
			tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
			tvTime = (TextView) itemView.findViewById(R.id.tv_time);
			tv_purchase_state = (TextView) itemView.findViewById(R.id.tv_purchase_state);
			tv_details = (TextView) itemView.findViewById(R.id.tv_details);
			rl_dingdan_item = (RelativeLayout) itemView.findViewById(R.id.rl_dingdan_item);

			tv_overdue = (TextView) itemView.findViewById(R.id.tv_overdue);
		}
	}

	/** 声明接口  */
	public interface OnRecyclerViewItemClickListener {

		void onItemClick(View view, int position);
		void onPayClick(View view, int position);
		void onCancleClick(View view, int position);
	}

	/** 条目点击监听  */
	private OnRecyclerViewItemClickListener itemClickListener = null;
	/**
	 * Must be set before any tap, since onClick calls it without a null check.
	 */
	public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

}
