/*
 * Holds a paged class list: result and error strings, total, page and record counts, a Type
 * string, and the entries. Each ClassList entry carries an id, name, teacher and image, status,
 * play time and position, and playback and document addresses, all as public strings. Entries
 * implement Android's Parcelable: writeToParcel writes fields in one order and CREATOR reads them
 * back in the same order, so an entry can travel in an Intent or Bundle. The outer class is not
 * Parcelable, so only entries or lists of them go through a Parcel.
 */
package com.lanbelio.androidapp.been;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首页直播回看
 */
public class LuBoAndHuiFangListBean {

    private String Result;
    private String errMsg;
    private String errCode;

    public String getResult() {
        return Result;
    }

    public String geterrMsg() {
        return errMsg;
    }

    public String geterrCode() {
        return errCode;
    }


    public String TotalCount;
    public String PageCount;
    public String RecordCount;
    public String Type;
    /**
     * The entries are reached through this public field directly, and it is null until assigned.
     */
    public List<ClassList> ClassList;

    /**
     * ClassList is a static nested class, so CREATOR can build it with new ClassList() without any
     * enclosing object.
     */
    public static class ClassList implements Parcelable {
        public String getPlayTime() {
            return PlayTime;
        }

        public void setPlayTime(String playTime) {
            PlayTime = playTime;
        }

        public String getTeacherImg() {
            return TeacherImg;
        }

        public String getJiangYiUrl() {
            return JiangYiUrl;
        }

        public String getStatueText() {
            return StatueText;
        }

        public String getStatue() {
            return Statue;
        }

        public String getClassName() {
            return ClassName;
        }

        public String getClassId() {
            return ClassId;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public String PlayTime;
        public String TeacherImg;
        public String JiangYiUrl;
        public String StatueText;
        public String Statue;
        public String ClassName;
        public String ClassId;
        public String TeacherName;
        public String TSTopUrl;
        public String MidPath;
        public String HighPath;
        public String OnePointHalfPath;
        public String TwoPath;


        public String BoFangUrl;
        /**
         * PlayPosition is a String here, while LRLectureBean.LessonListBean keeps it as a long.
         * Turning it into a number needs Long.parseLong plus a guard for null or empty text, which
         * would otherwise throw.
         */
        public String PlayPosition;

        public String getTSTopUrl() {
            return TSTopUrl;
        }

        public String getMidPath() {
            return MidPath;
        }

        public String getHighPath() {
            return HighPath;
        }

        public String getOnePointHalfPath() {
            return OnePointHalfPath;
        }

        public String getTwoPath() {
            return TwoPath;
        }

        public String getBoFangUrl() {
            return BoFangUrl;
        }

        public String getPlayPosition() {
            return PlayPosition;
        }

        //实现Parcelable接口
        public static final Creator<ClassList> CREATOR = new Creator<ClassList>() {
            @Override
            public ClassList createFromParcel(Parcel in) {
                // Fields are assigned directly because they are public and most have no setter.
                // Each readString must match the write at the same position: adding a field to
                // writeToParcel but not here, or at a different position, shifts every later value
                // into the wrong field.
                ClassList mClassList = new ClassList();
                mClassList.TeacherImg = in.readString();
                mClassList.JiangYiUrl = in.readString();
                mClassList.StatueText = in.readString();
                mClassList.Statue = in.readString();
                mClassList.ClassName = in.readString();
                mClassList.ClassId = in.readString();
                mClassList.TeacherName = in.readString();
                mClassList.TSTopUrl = in.readString();
                mClassList.MidPath = in.readString();
                mClassList.HighPath = in.readString();
                mClassList.OnePointHalfPath = in.readString();
                mClassList.TwoPath = in.readString();
                mClassList.BoFangUrl = in.readString();
                mClassList.PlayPosition = in.readString();
                // PlayTime is read last because writeToParcel writes it last, even though it is
                // declared first. Moving only one of the two lines would misalign the values; for
                // example, reading PlayTime first would give it the TeacherImg string.
                mClassList.PlayTime = in.readString();

                return mClassList;
            }

            @Override
            public ClassList[] newArray(int size) {
                // Returns an array of the requested size, with every element null.
                return new ClassList[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 means the written data holds no file descriptors, which matches fields that are
            // all strings.
            return 0;
        }

        /**
         * Writes fifteen strings in fixed order. writeString accepts null, and readString gives
         * it back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(TeacherImg);
            dest.writeString(JiangYiUrl);
            dest.writeString(StatueText);
            dest.writeString(Statue);
            dest.writeString(ClassName);
            dest.writeString(ClassId);
            dest.writeString(TeacherName);
            dest.writeString(TSTopUrl);
            dest.writeString(MidPath);
            dest.writeString(HighPath);
            dest.writeString(OnePointHalfPath);
            dest.writeString(TwoPath);
            dest.writeString(BoFangUrl);
            dest.writeString(PlayPosition);
            dest.writeString(PlayTime);
        }
    }
}
