/*
 * Shows a fixed four-entry list and marks the entry whose index is stored in TGConfig. A tap saves
 * the tapped index back to TGConfig and closes the screen. The stored value is a plain list
 * position from 0 to 3.
 */
package com.lanbelio.androidapp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.VideoDefinitionAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.utils.TGConfig;

import java.util.Arrays;
import java.util.List;

public class VideoDefinitionActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private VideoDefinitionAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_video_definition);
        initView();
    }

    private void initView(){
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("缓存清晰度");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The order of these entries sets the stored values. For example, tapping the third entry
        // stores 2, and the next visit marks that same entry.
        String[] strings = new String[]{"每次手动选择","标清(480)","高清(720)","超清(1080)"};
        List<String> list  =Arrays.asList(strings);
        mAdapter = new VideoDefinitionAdapter(list);
        recyclerView.setAdapter(mAdapter);
        // This marks the saved choice before any tap happens. updatePosition takes the same index
        // that TGConfig stores.
        mAdapter.updatePosition(TGConfig.getVideoDefinitionValue());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap updates the mark, saves the index and then finishes at once. No confirm
                // step follows.
                mAdapter.updatePosition(position);
                TGConfig.setVideoDefinitionValue(position);
                finish();
            }
        });
    }
}
