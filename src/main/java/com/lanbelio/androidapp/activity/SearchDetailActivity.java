/*
 * Shows one search-result question in full. It reads the question from the launching intent, picks
 * a question fragment by the question's subject type, and places it in the single frame container
 * under a fixed tag. The tag is kept in mTag so that onBackPressed can find the same fragment
 * again and check its collection flag. If that flag is set, a string event is posted on EventBus.
 * After recreation the fragment manager restores the fragment, and only the tag is read back from
 * it.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.base.BaseQuestionFragmnet;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.fragment.questionFragments.IndefiniteFragment;
import com.lanbelio.androidapp.fragment.questionFragments.MultiselectFragment;
import com.lanbelio.androidapp.fragment.questionFragments.SingleFragment;
import com.lanbelio.androidapp.utils.Constants;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import org.greenrobot.eventbus.EventBus;

/**
 * Function: 搜素结果详情页
 */

public class SearchDetailActivity extends BaseActivity {

    /**
     * Container that holds the one question fragment added by initView.
     */
    @BindView(R.id.fl_search_detail)
    FrameLayout fl_search_detail;


    private Context mContext;
    /**
     * Tag of the fragment in the container. It is set by initView on a fresh start or read from
     * the restored fragment, and onBackPressed uses it for the lookup.
     */
    private String mTag;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_detail);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        // Only a fresh start adds a fragment. After recreation the fragment manager has already
        // restored it, and adding again would stack a second fragment in the same container.
        if (savedInstanceState == null) {
            initView();
        } else if (getSupportFragmentManager().findFragmentById(R.id.fl_search_detail) != null) {
            mTag = getSupportFragmentManager().findFragmentById(R.id.fl_search_detail).getTag();
        }

    }


    private void initView() {
        // The intent must carry the question under the key "question". It is handed on unchanged
        // to the fragment through the arguments bundle.
        TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question = (TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX) getIntent().getSerializableExtra("question");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mTag = "";
        Bundle bundle = new Bundle();
        bundle.putSerializable("question", question);
        // Unmatched subject types fall into the default branch with the single-choice case, so
        // every type gets a fragment. The two indefinite-style cases both use IndefiniteFragment
        // and differ only in tag; for example, the comprehensive-analysis type is added with tag
        // "17".
        switch (question.getSbjType()) {
            case Constants.SUBJECT_SINGLE:
            default:
                mTag = String.valueOf(1);
                //单选题
                SingleFragment singleFragment = SingleFragment.newInstance();
                singleFragment.setArguments(bundle);
                transaction.add(R.id.fl_search_detail, singleFragment, mTag).commit();
                break;
            case Constants.SUBJECT_MULTISELECT:
                mTag = String.valueOf(2);
                //多选题
                MultiselectFragment multiSelectFragment = MultiselectFragment.newInstance();
                multiSelectFragment.setArguments(bundle);
                transaction.add(R.id.fl_search_detail, multiSelectFragment, mTag).commit();
                break;
            case Constants.SUBJECT_INDEFINITE:
                //不定项
                mTag = String.valueOf(16);
                IndefiniteFragment indefiniteFragment = IndefiniteFragment.newInstance();
                indefiniteFragment.setArguments(bundle);
                transaction.add(R.id.fl_search_detail, indefiniteFragment, mTag).commit();
                break;
            case Constants.SUBJECT_COMPREHENSIVE_ANALYSIS_CHOICE:
                mTag = String.valueOf(17);
                IndefiniteFragment fragment = IndefiniteFragment.newInstance();
                fragment.setArguments(bundle);
                transaction.add(R.id.fl_search_detail, fragment, mTag).commit();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The lookup runs after super.onBackPressed and uses the stored tag. If no fragment has
        // that tag, the result is null and no event is posted.
        BaseQuestionFragmnet currentFragment = (BaseQuestionFragmnet) getSupportFragmentManager().findFragmentByTag(mTag);
        if (currentFragment != null && currentFragment.isCollectionClicked){
            EventBus.getDefault().post("refresh_search");
        }
    }
}
