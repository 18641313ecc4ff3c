/*
 * Response that adds a nested Info, with learned minutes and a percent, to the BaseResultNew
 * fields.
 */
package com.lanbelio.androidapp.been;

public class UserLearn extends BaseResultNew{
    /**
     * Info : {"LearnMin":0,"Percent":0}
     * MsgCode : 200
     */
    public Info Info;

    public class Info{
        public int LearnMin;
        public int Percent;
    }

}
