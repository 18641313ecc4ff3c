/*
 * Data holder for one entry of a problem list. It carries the text, two time fields, two integer
 * flags, a class exam name and a type name, the poster's nickname and head picture, and lists of
 * image strings, VoiceInfo recordings and tags. Every field has a plain getter and setter with no
 * checks or conversion.
 */
package com.lanbelio.androidapp.mine.problem.bean;

import com.lanbelio.androidapp.base.IBaseInfo;

import java.util.List;

public class ProblemListInfo implements IBaseInfo {

    private int ProblemId;
    private String ProblemContent;
    /**
     * Both time fields are kept as strings, and nothing here parses them or relates CreateTimeStr
     * to CreateTime.
     */
    private String CreateTimeStr;
    private String CreateTime;
    /**
     * Status and IsProblem stay raw ints with no boolean helpers, unlike ProblemConfigInfo, so
     * callers compare the values themselves.
     */
    private int Status;
    private int IsProblem;
    private String ClassExamName;
    private String ProblemTypeName;
    private String NickName;
    private String HeadPicture;
    /**
     * The three list fields stay null until a setter runs, so readers must handle null as well as
     * an empty list.
     */
    private List<String> ImageList;
    private List<VoiceInfo> LuYinList;
    private List<String> Tags;

    public int getProblemId() {
        return ProblemId;
    }

    public void setProblemId(int problemId) {
        ProblemId = problemId;
    }

    public String getProblemContent() {
        return ProblemContent;
    }

    public void setProblemContent(String problemContent) {
        ProblemContent = problemContent;
    }

    public String getCreateTimeStr() {
        return CreateTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        CreateTimeStr = createTimeStr;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * The getter returns the stored list itself, not a copy, so a caller that edits it edits this
     * object; LuYinList and Tags behave the same way.
     */
    public List<String> getImageList() {
        return ImageList;
    }

    public void setImageList(List<String> imageList) {
        ImageList = imageList;
    }

    public List<VoiceInfo> getLuYinList() {
        return LuYinList;
    }

    public void setLuYinList(List<VoiceInfo> luYinList) {
        LuYinList = luYinList;
    }

    public int getIsProblem() {
        return IsProblem;
    }

    public void setIsProblem(int isProblem) {
        IsProblem = isProblem;
    }

    public String getClassExamName() {
        return ClassExamName;
    }

    public void setClassExamName(String classExamName) {
        ClassExamName = classExamName;
    }

    public String getProblemTypeName() {
        return ProblemTypeName;
    }

    public void setProblemTypeName(String problemTypeName) {
        ProblemTypeName = problemTypeName;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getHeadPicture() {
        return HeadPicture;
    }

    public void setHeadPicture(String headPicture) {
        HeadPicture = headPicture;
    }

    public List<String> getTags() {
        return Tags;
    }

    public void setTags(List<String> tags) {
        Tags = tags;
    }
}
