/*
 * Row that shows only a title for the user's class list: the constructor finds the title view
 * once, and update writes the InfoBean's title into it on each bind.
 */
package com.lanbelio.androidapp.adapter.openClass;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.MyClassResult;

public class TeamMyClassViewHolder extends RecyclerView.ViewHolder {
    private final TextView mTitleView;

    public TeamMyClassViewHolder(View itemView) {
        super(itemView);
        mTitleView = (TextView) itemView.findViewById(R.id.title);
    }

    public void update(MyClassResult.InfoBean infoBean){
        mTitleView.setText(infoBean.getTitle());
    }
}
