/*
 * Multi-type list adapter for a problem-detail thread. It registers two delegates: answer rows for
 * items whose isQuestion() is false and question rows for the rest, so each item is bound by
 * exactly one delegate.
 */
package com.lanbelio.androidapp.adapter.problemdetail;

import android.content.Context;

import com.lanbelio.androidapp.been.ProblemDetailBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class ProblemDetailAdapter extends MultiItemTypeAdapter<ProblemDetailBean.InfoBean> {
    
    public ProblemDetailAdapter(Context context, List<ProblemDetailBean.InfoBean> datas) {
        super(context, datas);
        addItemViewDelegate(new ProblemAnswerItemDelagate(context));//老师回复代理
        addItemViewDelegate(new ProblemQuestionItemDelagate(context));//用户问题代理
    }
    
}
