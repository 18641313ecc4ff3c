/*
 * Event object carrying a third-level directory id and a directory name string. The id matches the
 * one IProblemListPresenter.onFindTwoLevelTeacherReplyData takes, but the name has no counterpart
 * in that call.
 */
package com.lanbelio.androidapp.mine.problem.event;

public class ProblemBelongClassTwoEvent {
    private int threeDirectoryId;
    private String directoryName;

    public ProblemBelongClassTwoEvent(int threeDirectoryId, String directoryName) {
        this.threeDirectoryId = threeDirectoryId;
        this.directoryName = directoryName;
    }

    public int getThreeDirectoryId() {
        return threeDirectoryId;
    }

    public void setThreeDirectoryId(int threeDirectoryId) {
        this.threeDirectoryId = threeDirectoryId;
    }

    public String getDirectoryName() {
        return directoryName;
    }

    public void setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
    }
}
