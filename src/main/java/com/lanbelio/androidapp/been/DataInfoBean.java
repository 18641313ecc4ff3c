/*
 * Holds one question type's name, id, answer count and rate. Its field names match those of
 * DataReportBean.InfoBean and DataReportDes.InfoBean combined.
 */
package com.lanbelio.androidapp.been;

public class DataInfoBean {
    /**
     * The name, count and rate start at an empty string and zero, so a new instance reads as a
     * blank row rather than returning null. QuestionTypeId defaults to 0.
     */
    private String QuestionTypeName = "";
    private int AnswerCount = 0;
    private double Rate = 0;
    private int QuestionTypeId;

    public String getQuestionTypeName() {
        return QuestionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        QuestionTypeName = questionTypeName;
    }

    public int getAnswerCount() {
        return AnswerCount;
    }

    public void setAnswerCount(int answerCount) {
        AnswerCount = answerCount;
    }

    public double getRate() {
        return Rate;
    }

    public void setRate(double rate) {
        Rate = rate;
    }

    public int getQuestionTypeId() {
        return QuestionTypeId;
    }

    public void setQuestionTypeId(int questionTypeId) {
        QuestionTypeId = questionTypeId;
    }
}
