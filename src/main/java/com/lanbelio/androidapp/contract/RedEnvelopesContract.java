/*
 * Roles for a paged list of red envelopes. The presenter asks with a type, current page and page
 * size, and the model also needs a user id. The view receives the InfoBean list plus the total
 * page count, which tells a pager when to stop.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.RedEnvelopesBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class RedEnvelopesContract {
    public interface IRedEnvelopesView {
        void showProgress();

        void hideProgress();

        void showdata(List<RedEnvelopesBean.InfoBean> infoBeans, int totalPage);

        void showInfo(String info);
    }

    public interface IRedEnvelopesPresenter {
        void getRedEnvelopesList(int type, int currentPage, int pageNumber);
    }

    public interface IRedEnvelopesModel {
        void getRedEnvelopesList(int type, int userId, int pageIndex, int pageSize, TGOnHttpCallBack<RedEnvelopesBean> callBack);
    }
}
