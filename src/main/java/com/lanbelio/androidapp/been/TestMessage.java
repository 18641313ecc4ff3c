/*
 * Records one test attempt: paper and user ids, start, end and creation times as strings, a long
 * use time, a nickname, an image string and a list of answer entries. Values are stored as given,
 * so nothing here checks that EndTime follows StartTime or that TotalUseTime matches the two.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class TestMessage {
    private int PaperId;
    private String StartTime;
    private long TotalUseTime;//使用时间
    private int UserId;
    private String EndTime;
    private String CreateTime;
    private String NickName;
    private String ImgUlr;

    public int getPaperId() {
        return PaperId;
    }

    public void setPaperId(int paperId) {
        PaperId = paperId;
    }

    public String getStartTime() {
        return StartTime;
    }

    public long getTotalUseTime() {
        return TotalUseTime;
    }

    public void setTotalUseTime(long totalUseTime) {
        TotalUseTime = totalUseTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getImgUlr() {
        return ImgUlr;
    }

    public void setImgUlr(String imgUlr) {
        ImgUlr = imgUlr;
    }

    /**
     * The field shares the class name but is reached only through getAnsList and setAnsList.
     * JavaBeans introspection therefore sees a property "ansList", while a mapper that reads
     * fields by name sees "TestMessage".
     */
    private List<UserAnswer.LstTExamSubjectsBean> TestMessage;
    public List<UserAnswer.LstTExamSubjectsBean> getAnsList() {
        return TestMessage;
    }

    public void setAnsList(List<UserAnswer.LstTExamSubjectsBean> ansList) {
        TestMessage = ansList;
    }
}
