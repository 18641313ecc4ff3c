/*
 * Row that shows only a title for the open-class list: the constructor finds the title view once,
 * and update copies the OpenClassResult InfoBean's title into it on each bind.
 */
package com.lanbelio.androidapp.adapter.openClass;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.OpenClassResult;

public class TeamViewHolder extends RecyclerView.ViewHolder {
    private final TextView mTitleView;

    public TeamViewHolder(View itemView) {
        super(itemView);
        mTitleView = (TextView) itemView.findViewById(R.id.title);
    }

    public void update(OpenClassResult.InfoBean infoBean){
        mTitleView.setText(infoBean.getTitle());
    }
}
