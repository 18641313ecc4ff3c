/*
 * Event object carrying a first-level and a second-level directory id, the same pair that
 * IProblemListPresenter.onFindOneLevelTeacherReplyData takes. The constructor sets both fields,
 * and the setters can change them later.
 */
package com.lanbelio.androidapp.mine.problem.event;

public class ProblemBelongClassOneEvent {
    private int oneDirectoryId;
    private int twoDirectoryId;

    public ProblemBelongClassOneEvent(int oneDirectoryId, int twoDirectoryId) {
        this.oneDirectoryId = oneDirectoryId;
        this.twoDirectoryId = twoDirectoryId;
    }

    public int getOneDirectoryId() {
        return oneDirectoryId;
    }

    public void setOneDirectoryId(int oneDirectoryId) {
        this.oneDirectoryId = oneDirectoryId;
    }

    public int getTwoDirectoryId() {
        return twoDirectoryId;
    }

    public void setTwoDirectoryId(int twoDirectoryId) {
        this.twoDirectoryId = twoDirectoryId;
    }
}
