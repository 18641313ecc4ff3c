/*
 * Holds a page of ClassList entries with record, page and total counts. All of these are kept as
 * Strings and need parsing before arithmetic.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class FreeClassListBean {
    public List<ClassList> ClassList;
    public String RecordCount;
    public String PageCount;
    public String TotalCount;

    public class ClassList {
        public String ClassId;
        public String ClassName;
        public String ClassImg;
        public String Price;
        public String LearnCount;
    }


}
