/*
 * Holds a teacher name and an image path as two strings, with plain getters and setters and no
 * checks.
 */
package com.lanbelio.androidapp.been;

public class TeacherBean {

    private String TeacherName;
    private String ImagePath;

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String ImagePath) {
        this.ImagePath = ImagePath;
    }
}
