// Plain stand-in for the gensee live SDK's task result callback (a streaming service).
package com.gensee.taskret;

public interface OnTaskRet {
    void onTaskRet(boolean ret, int code, String desc);
}
