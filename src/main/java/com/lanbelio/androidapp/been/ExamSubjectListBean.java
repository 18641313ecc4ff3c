/*
 * Holds two public lists, one of type id and name pairs and one of subject id and name pairs, all
 * as Strings.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class ExamSubjectListBean {

    public List<BxTypeList> BxTypeList;

    public List<ExamSubjectListBean.BxList> BxList;

    public List<BxTypeList> getBxTypeList() {
        return BxTypeList;
    }

    public List<BxList> getBxList() {
        return BxList;
    }

    /**
     * Inner, not static, so creating one with new needs an enclosing ExamSubjectListBean instance.
     */
    public class BxTypeList {
        public String TypeName;
        public String TypeId;
    }

    public class BxList {
        public String SubjectId;
        public String SubjectName;
    }
}
