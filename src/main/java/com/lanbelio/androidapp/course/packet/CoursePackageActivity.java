/*
 * Shows one course package as two tabs, each a CoursePackageFragment for the same package id, one
 * with CLASS_RECORDING and one with CLASS_LIVE. go() puts the id and name into the intent, and
 * onCreate reads them back to set the title and build the pager.
 */
package com.lanbelio.androidapp.course.packet;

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

import java.util.Arrays;
import java.util.List;

/**
 * 课程包：录播课、直播课两个标签
 */
public class CoursePackageActivity extends BaseActivity {

    /**
     * These views are used right after setContentView in onCreate, so they must already be bound
     * by then.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    public static void go(Context context, int packageId, String packageName) {
        Intent intent = new Intent(context, CoursePackageActivity.class);
        intent.putExtra("packageId", packageId);
        intent.putExtra("packageName", packageName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_package);
        tvTitle.setText(getIntent().getStringExtra("packageName"));
        // A start without the packageId extra gives 0.
        int packageId = getIntent().getIntExtra("packageId", 0);
        // Fragment order must match the title list below: recording first, live second.
        List<Fragment> fragments = Arrays.<Fragment>asList(
                CoursePackageFragment.newInstance(packageId, CoursePackageFragment.CLASS_RECORDING),
                CoursePackageFragment.newInstance(packageId, CoursePackageFragment.CLASS_LIVE));
        viewPager.setAdapter(new LRTabAdapter(getSupportFragmentManager(), fragments, Arrays.asList("录播课", "直播课")));
        tabLayout.setupWithViewPager(viewPager);
    }

    public void onBack() {
        finish();
    }
}
