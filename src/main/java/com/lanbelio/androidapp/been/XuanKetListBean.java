/*
 * Holds a page of purchasable course packages: total, page and record counts as strings, plus a
 * PackageList of PackageListBeen entries, each with id, name, price, description, intro link,
 * teacher and buyer counts, class-type tags and teacher images. Fields are public and there are
 * only getters, so values are filled by writing the fields directly.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class XuanKetListBean {

    /**
     * PackageList : [{"PackageId":"4","PackageName":"计算机基础","Price":150,"PackageInfo":"包含了所有可选语言考试需要的计算机基础知识","IntroUrl":""},{"PackageId":"2","PackageName":"考试报名费","Price":370,"PackageInfo":"计算机软件、C语言、C++、C#、python考试报名费","IntroUrl":""}]
     * TotalCount : 2
     * PageCount : 1
     * RecordCount : 1
     */

    public String TotalCount;
    public String PageCount;
    public String RecordCount;

    public String getTotalCount() {
        return TotalCount;
    }

    public String getPageCount() {
        return PageCount;
    }

    public String getRecordCount() {
        return RecordCount;
    }

    public List<PackageListBeen> getPackageList() {
        return PackageList;
    }

    public List<PackageListBeen> PackageList;

    /**
     * Non-static inner class, so each package holds a reference to its enclosing list and cannot
     * be created without one; ClassTypeBeen and TeacherImgsBeen likewise belong to a package
     * instance.
     */
    public class PackageListBeen {
        /**
         * PackageId : 4
         * PackageName : 计算机基础
         * Price : 150
         * PackageInfo : 包含了所有可选语言考试需要的计算机基础知识
         * IntroUrl :
         */

        public String PackageId;
        public String PackageName;
        /**
         * Price is text though the sample sends 150; any arithmetic needs parsing first.
         */
        public String Price;
        public String PackageInfo;
        public String IntroUrl;
        public String TeacherNum;
        public String BuyCount;
        public List<ClassTypeBeen> ClassType;
        public List<TeacherImgsBeen> TeacherImgs;

        public String getTeacherNum() {
            return TeacherNum;
        }

        /**
         * Returns the BuyCount field; there is no getter named after that field.
         */
        public String getLearnCount() {
            return BuyCount;
        }


        public class TeacherImgsBeen{
            /**
             * ImgUrl :
             */

            public String ImgUrl;
            public String getImgUrl() {
                return ImgUrl;
            }
        }

        public class ClassTypeBeen{
            /**
             * TypeId : 17
             * TypeName : 考试论道
             */

            public String TypeId;
            public String TypeName;

            public String getTypeId() {
                return TypeId;
            }

            public String getTypeName() {
                return TypeName;
            }
        }

        public String getPackageName() {
            return PackageName;
        }

        public String getPrice() {
            return Price;
        }

        public String getPackageInfo() {
            return PackageInfo;
        }


        public String getPackageId() {
            return PackageId;
        }


        public String getIntroUrl() {
            return IntroUrl;
        }


        public List<TeacherImgsBeen> getTeacherImgs() {
            return TeacherImgs;
        }


        public List<ClassTypeBeen> getClassType() {
            return ClassType;
        }

    }
}
