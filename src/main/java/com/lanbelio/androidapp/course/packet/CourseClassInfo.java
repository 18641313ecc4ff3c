/*
 * Holds one node of the course package tree: its level, its type (exam target, class type or
 * sub-directory), its parent id and its display fields. CoursePackageAdapter reads these through
 * the providers' getInfo to pick a row form and to decide whether to show a download area.
 * CoursePackageFragment reads the ids from the same object to open the lesson list, the live list
 * or the notes export.
 */
package com.lanbelio.androidapp.course.packet;

import com.lanbelio.androidapp.base.IBaseInfo;

/**
 * 课程包中的课程信息，用于多级列表（考试目标、课程班型、课程子目录）
 */
public class CourseClassInfo implements IBaseInfo {

    /**
     * Id of the parent node; the fragment passes it first when opening the recorded lesson list or
     * the notes export.
     */
    private int ParentId;
    private int Type;                       // 类型 1考试目标 2课程班型 3 课程子目录
    private int Level;                      // 级别  1 2 3
    /**
     * Passed to ExportNotesActivity together with the parent id and class type.
     */
    private int ClassID;                    // 班型id 考试类型为 examId
    private int ClassType;                  // 班型类型
    private String ClassTypeName;           // 班型名称

    private int LessonCount;                // 课程节数
    private int IsLearn;
    /**
     * The fragment chooses the destination screen from its own classShowType, not from this field.
     */
    private int ClassShowType;      // 显示的是录播列表还是直播列表（1录播、2直播）
    /**
     * The adapter shows the download area only when this equals 1; any other value hides it.
     */
    private int HaveJiangYi;                // 是否有讲义 1有

    private int ExamId;
    private String ExamName;
    private int HaveChildRen;               // 是否有下级

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public int getClassID() {
        return ClassID;
    }

    public void setClassID(int classID) {
        ClassID = classID;
    }

    public int getClassType() {
        return ClassType;
    }

    public void setClassType(int classType) {
        ClassType = classType;
    }

    public String getClassTypeName() {
        return ClassTypeName;
    }

    public void setClassTypeName(String classTypeName) {
        ClassTypeName = classTypeName;
    }

    public int getLessonCount() {
        return LessonCount;
    }

    public void setLessonCount(int lessonCount) {
        LessonCount = lessonCount;
    }

    public int getIsLearn() {
        return IsLearn;
    }

    public void setIsLearn(int isLearn) {
        IsLearn = isLearn;
    }

    public int getClassShowType() {
        return ClassShowType;
    }

    public void setClassShowType(int classShowType) {
        ClassShowType = classShowType;
    }

    public int getHaveJiangYi() {
        return HaveJiangYi;
    }

    public void setHaveJiangYi(int haveJiangYi) {
        HaveJiangYi = haveJiangYi;
    }

    public int getExamId() {
        return ExamId;
    }

    public void setExamId(int examId) {
        ExamId = examId;
    }

    public String getExamName() {
        return ExamName;
    }

    public void setExamName(String examName) {
        ExamName = examName;
    }

    public int getHaveChildRen() {
        return HaveChildRen;
    }

    public void setHaveChildRen(int haveChildRen) {
        HaveChildRen = haveChildRen;
    }
}
