/*
 * Extends BaseResult with a public list of OrderList records, each holding order strings and an
 * IsExpire flag.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class DingDanInfo extends BaseResult {
    public List<OrderList> OrderList;

    public class OrderList {
        public String OrderId;
        public String ClassName;
        public String Time;
        public String Cash;
        public String State;
        public boolean IsExpire;
        public String KuaiDiStatus;
    }

}
