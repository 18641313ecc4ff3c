/*
 * Lets the user pick an exam from a list, stores the pick in TGConfig and returns it as the
 * activity result. The list is filled from cached JSON in TGConfig.getKeMuXinXi when it exists and
 * parses. Otherwise the presenter fetches it and delivers it through showDrawerLeftData. Item tap,
 * the back button and the system back key all set the result from TGConfig's current exam name and
 * id. The caller therefore receives the stored exam even when nothing new was picked.
 */
package com.lanbelio.androidapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.InterstedListAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.LanMuData;
import com.lanbelio.androidapp.contract.TGInterestContract;
import com.lanbelio.androidapp.presenter.TGInterestPresenter;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;

public class ChooseInterestActivity extends BaseActivity implements TGInterestContract.IInterestView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_view_intersted)
    ListView listViewIntersted;

    /**
     * Shared with the adapter and changed only in place, so notifyDataSetChanged is enough to show
     * new contents.
     */
    private ArrayList<LanMuData.LanMuList.ExamList> ziKeMuItems; //课程数据
    private InterstedListAdapter adapter;
    /**
     * -1 means that no entry matches the current exam; selectCurrentExam sets it to the matching
     * index.
     */
    private int selectedItem = -1;

    TGInterestPresenter presenter; //课程请求接口

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_interest);
        StatusBarCompat.setStatusBarColor(this,Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(R.string.title_choose_examination);
        ziKeMuItems = new ArrayList<>();
        presenter = new TGInterestPresenter(this);
        //课程集合不要每次都去取
        String keMuJson = TGConfig.getKeMuXinXi();
        if (!TextUtils.isEmpty(keMuJson)) {
        //从SP中获取到一级课程数据以后，解析的时候出现格式错误或者其他错误
            try {
                Gson gson = new GsonBuilder().create();
                // A JsonSyntaxException from parsing or mapping any element falls back to the
                // server request. Items added before the failure stay in the list until
                // showDrawerLeftData clears it.
                JsonArray jArray = new JsonParser().parse(keMuJson).getAsJsonArray();
                //转Gson
                for (JsonElement obj : jArray) {
                    LanMuData.LanMuList.ExamList keMuData = gson.fromJson(obj, LanMuData.LanMuList.ExamList.class);
                    ziKeMuItems.add(keMuData);
                }
            //解析出错的情况下，重新请求服务器数据
            } catch (JsonSyntaxException e) {
                presenter.getDrawerLeftData();
            }
        } else {
            //没有缓存数据时，请求服务器数据
            presenter.getDrawerLeftData();
        }
        // The adapter is created over the same list, so the later in-place refill in
        // showDrawerLeftData reaches it.
        adapter = new InterstedListAdapter(ziKeMuItems, this);
        //初始时选中当前的课程
        // This matching covers what was loaded from the cache; showDrawerLeftData repeats it for
        // the list from the server.
        selectCurrentExam();
        listViewIntersted.setAdapter(adapter);
        listViewIntersted.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedItem(position); //选中的时候设置选中项
                adapter.notifyDataSetChanged();
                // TGConfig is written before setActivityResult, because that method reads the exam
                // name and id back from TGConfig.
                TGConfig.setExamID(ziKeMuItems.get(position).getExamID());
                TGConfig.setExamName(ziKeMuItems.get(position).getExamName());
                setActivityResult();
                finish();
            }
        });
    }

    @OnClick({R.id.btn_back})
    public void onClick() {
        setActivityResult();
        finish();
    }

    //物理返回键的时候
    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so it is in place
        // when the caller is resumed.
        setActivityResult();
        super.onBackPressed();
    }

    private void setActivityResult() {
        Intent backIntent = new Intent();
        backIntent.putExtra("dir_name", TGConfig.getExamName());
        backIntent.putExtra("dir_id", TGConfig.getExamID());
        this.setResult(RESULT_OK, backIntent);
    }

    @Override
    public void showInfo(String msg) {
    }

    @Override
    public void showDrawerLeftData(LanMuData leftItems) {
        // Clearing first makes the server list replace any cached or partly parsed items instead
        // of adding to them.
        ziKeMuItems.clear();
        // Only the exams of the first LanMuList entry are shown; an empty list shows none.
        if (!leftItems.getLanMuList().isEmpty()) {
            ziKeMuItems.addAll(leftItems.getLanMuList().get(0).getExamList());
        }
        // Reset so that an index from the previous list is not kept when the new list has no
        // match.
        selectedItem = -1;
        selectCurrentExam();
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks the entry of the current exam in ziKeMuItems as selected.
     */
    private void selectCurrentExam() {
        // An empty or null current id selects nothing. The loop does not stop at the first match,
        // so the last match wins: with ids x, y, x and current id x, selectedItem ends at 2.
        String currentExamID = TGConfig.getExamID();
        if (!TextUtils.isEmpty(currentExamID)) {
            for (int i = 0; i < ziKeMuItems.size(); i++) {
                if (currentExamID.equals(ziKeMuItems.get(i).getExamID())) {
                    selectedItem = i;
                    adapter.setSelectedItem(selectedItem);
                }
            }
        }
    }

}
