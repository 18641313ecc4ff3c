/*
 * Binds question papers to rows with a title, a start button and an export button whose state
 * tracks whether the paper's PDF is already on disk. Each bind creates new click and state-change
 * listeners that capture the row's position. These listeners forward button events to the
 * OnRecyclerViewItemClickListener set by the caller, which must be set before any button is used.
 */
package com.lanbelio.androidapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.ElectiveListResult;
import com.lanbelio.androidapp.been.QuestionListBean;
import com.lanbelio.androidapp.customView.ExportButton;
import com.lanbelio.androidapp.utils.Constants;
import com.lanbelio.androidapp.utils.TGConfig;

import java.io.File;
import java.util.List;

public class ProvinceQuestionAdapter extends RecyclerView.Adapter<ProvinceQuestionAdapter.ViewHolder> {

	public List<QuestionListBean.ListContainerBean> datas =null;
	public ElectiveListResult.InfoBean item = null;
	private OnRecyclerViewItemClickListener itemClickListener = null;
	private Context context;


	public ProvinceQuestionAdapter(List<QuestionListBean.ListContainerBean> datas, Context context) {
		this.datas = datas;
		this.context = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.province_set_item, viewGroup,false);

		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int i) {
		if(datas!=null&&datas.size()>0){
			businessLogic(i,viewHolder,datas);
		}

		viewHolder.itemView.setTag(i);
	}

	@Override
	public int getItemCount() {
		return datas.size();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		TextView title_name;
		ExportButton tv_export;
		TextView tv_start;

		public ViewHolder(View itemView) {
			super(itemView);
			title_name = (TextView) itemView.findViewById(R.id.title_name);
			tv_export = (ExportButton)itemView.findViewById(R.id.tv_export);
			tv_start = (TextView) itemView.findViewById(R.id.tv_start);
		}
	}

	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
		this.itemClickListener = listener;
	}

	public interface OnRecyclerViewItemClickListener {
		void onStartClick(View view, int position);
		void onExportClick(View view, int position);
		void onPause(View view, int position);
		void onFinish(View view, int position);
	}
	/**
	 * position is final because the listeners created below capture it. A recycled holder is
	 * rebound with new listeners, so callbacks report the latest bound position.
	 */
	private void businessLogic(final int position, final ViewHolder holder, List<QuestionListBean.ListContainerBean> list){
		final QuestionListBean.ListContainerBean listContainerBean = list.get(position);

		//判断是否本地存在pdf
		String address = TGConfig.getPdf(String.valueOf(listContainerBean.getPaperID()));

		// The local PDF path comes from the paper ID. State 3 is set when the file exists, and
		// state 0 otherwise, so a recycled row does not keep another paper's state.
		File file = new File(address);
		if (!TextUtils.isEmpty(address) && file.exists()) {
			holder.tv_export.setCurrentState(3);
		} else {
			holder.tv_export.setCurrentState(0);
		}

		int OperateStatus = listContainerBean.getOperateStatus();

		// trim() needs getPaperName() to be non-null.
		holder.title_name.setText(listContainerBean.getPaperName().trim());
		// START gets its own background. CONTINUE, COMMIT and REDO share item_continue and differ
		// only in their text.
		switch (OperateStatus) {
			case Constants.START:
				holder.tv_start.setText(R.string.start);
				holder.tv_start.setBackgroundResource(R.drawable.item_start);
				break;
			case Constants.CONTINUE:
				holder.tv_start.setText(R.string.continue_question);
				holder.tv_start.setBackgroundResource(R.drawable.item_continue);
				break;
			case Constants.COMMIT:
				holder.tv_start.setText(R.string.jiaojuan);
				holder.tv_start.setBackgroundResource(R.drawable.item_continue);
				break;
			case Constants.REDO:
				holder.tv_start.setText(R.string.redo);
				holder.tv_start.setBackgroundResource(R.drawable.item_continue);
				break;
		}

		holder.tv_start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemClickListener.onStartClick(holder.tv_start, position);
			}
		});

		// The export button is hidden when the paper has no download URL, whatever on-disk state
		// was set above.
		if (TextUtils.isEmpty(listContainerBean.getDownUrl())) {
			holder.tv_export.setVisibility(View.GONE);
		} else {
			holder.tv_export.setVisibility(View.VISIBLE);
		}
		// ExportButton callbacks map to listener methods: pause to onPause, finish to onFinish,
		// and loading to onExportClick. Each call passes the export button and this row's
		// position.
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
				itemClickListener.onExportClick(holder.tv_export, position);
			}
		});

	}


}
