/*
 * Shows one class type of a course package as two tabs, live and playback, built from a
 * CourseClassInfo passed as a serializable intent extra. go() stores the info, and onCreate reads
 * it back, sets the title from its class type name and gives both fragments the same parent id,
 * class type and class id.
 */
package com.lanbelio.androidapp.course.packetLiveList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.LRTabAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.course.packet.CourseClassInfo;

import java.util.Arrays;
import java.util.List;

/**
 * 课程包里一个直播班型：直播、回放两个标签
 */
public class PacketLiveListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    public static void go(Context context, CourseClassInfo info) {
        Intent intent = new Intent(context, PacketLiveListActivity.class);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the course package layout, so the same tv_title, tab_layout and view_pager ids
        // are bound here.
        setContentView(R.layout.activity_course_package);
        // onCreate reads info at once, so the screen expects the "info" extra that go() puts in.
        CourseClassInfo info = (CourseClassInfo) getIntent().getSerializableExtra("info");
        tvTitle.setText(info.getClassTypeName());
        // 班型的上级节点是考试
        List<Fragment> fragments = Arrays.<Fragment>asList(
                PacketLiveListFragment.newInstance(info.getParentId(), info.getClassType(), info.getClassID()),
                PacketRecordListFragment.newInstance(info.getParentId(), info.getClassType(), info.getClassID()));
        // Titles line up with the fragment list: PacketLiveListFragment is the live tab and
        // PacketRecordListFragment the playback tab.
        viewPager.setAdapter(new LRTabAdapter(getSupportFragmentManager(), fragments, Arrays.asList("直播", "回放")));
        tabLayout.setupWithViewPager(viewPager);
    }

    public void onBack() {
        finish();
    }
}
