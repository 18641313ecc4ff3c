/*
 * Packs a user id, class id and op type as ints, parsing two of them from strings in the
 * constructor.
 */
package com.lanbelio.androidapp.been;

import android.text.TextUtils;

public class TGOpenRequest {

    private int UserId;
    private int ClassId;
    private int OpType;

    /**
     * TextUtils.isEmpty treats null and "" as empty, which leaves the field at 0; any other string
     * goes through Integer.valueOf. So ("12", 3, "") gives UserId 12, ClassId 3 and OpType 0,
     * while "a1" throws NumberFormatException.
     */
    public TGOpenRequest(String UserId,int ClassId,String OpType){
        if(!TextUtils.isEmpty(UserId)){
            this.UserId = Integer.valueOf(UserId);
        }
        this.ClassId = ClassId;
        if(!TextUtils.isEmpty(OpType)){
            this.OpType = Integer.valueOf(OpType);
        }
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int ClassId) {
        this.ClassId = ClassId;
    }

    public int getOpType() {
        return OpType;
    }

    public void setOpType(int OpType) {
        this.OpType = OpType;
    }
}
