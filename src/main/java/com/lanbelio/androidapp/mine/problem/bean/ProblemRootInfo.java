package com.lanbelio.androidapp.mine.problem.bean;

import com.google.gson.annotations.SerializedName;
import com.lanbelio.androidapp.base.IBaseInfo;

import java.util.List;

/**
 * Data of the problem list and detail replies: one page of problems under the List key.
 */
public class ProblemRootInfo implements IBaseInfo {
    @SerializedName("List")
    private List<ProblemListInfo> list;

    public List<ProblemListInfo> getList() {
        return list;
    }
}
