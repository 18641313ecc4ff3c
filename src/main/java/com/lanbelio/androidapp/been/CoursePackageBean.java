/*
 * Describes one package with an int id, exam, subject, type and image strings, and a list of
 * TeacherBean entries.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class CoursePackageBean {

    /**
     * PackageID is the only numeric field; every other scalar here is a String.
     */
    private int PackageID;
    private String ExamName;
    private String SubjectName;
    private String PackageTypeName;
    /**
     * PackageImage is held as a String, and this class does nothing to load or check it.
     */
    private String PackageImage;
    /**
     * Null until assigned. setTeacherList stores the caller's list reference, so later changes to
     * that list show through getTeacherList.
     */
    private List<TeacherBean> TeacherList;

    public int getPackageID() {
        return PackageID;
    }

    public void setPackageID(int PackageID) {
        this.PackageID = PackageID;
    }

    public String getExamName() {
        return ExamName;
    }

    public void setExamName(String ExamName) {
        this.ExamName = ExamName;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String SubjectName) {
        this.SubjectName = SubjectName;
    }

    public String getPackageTypeName() {
        return PackageTypeName;
    }

    public void setPackageTypeName(String PackageTypeName) {
        this.PackageTypeName = PackageTypeName;
    }

    public List<TeacherBean> getTeacherList() {
        return TeacherList;
    }

    public void setTeacherList(List<TeacherBean> TeacherList) {
        this.TeacherList = TeacherList;
    }

    public String getPackageImage() {
        return PackageImage;
    }

    public void setPackageImage(String PackageImage) {
        this.PackageImage = PackageImage;
    }

}
