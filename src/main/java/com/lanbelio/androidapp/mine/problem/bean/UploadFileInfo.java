package com.lanbelio.androidapp.mine.problem.bean;

import com.lanbelio.androidapp.base.IBaseInfo;

/**
 * One uploaded file; the server answers in the order the files were sent.
 */
public class UploadFileInfo implements IBaseInfo {
    private String Url;

    public String getUrl() {
        return Url;
    }
}
