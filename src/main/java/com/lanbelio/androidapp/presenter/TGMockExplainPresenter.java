/*
 * Loads and acts on answer explanations for a mock-exam report through the MockExplainModel
 * created in the constructor. Two loaders fetch explanations for a report id, one for the wrong
 * questions and one for all question types. Both pass the result's listContainer to the same
 * showMockExplainData, so the view cannot tell which loader answered. addCollect adds a question
 * to the collection and tells the view when the reply is "001". Each method shows progress before
 * calling the model and hides it on either outcome. Codes other than "001", and in the loaders
 * other than "100", are only logged with DebugUtil.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.TiKuJiXiBean;
import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.contract.TGMockExplainContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.MockExplainModel;
import com.lanbelio.androidapp.utils.DebugUtil;

import java.util.List;

public class TGMockExplainPresenter implements TGMockExplainContract.IMockExplainPresenter {

    /**
     * TAG is taken from TGMockExamsPresenter, so log lines from this class carry that presenter's
     * name.
     */
    public static final String TAG = TGMockExamsPresenter.class.getSimpleName();

    private TGMockExplainContract.IMockExplainView mMockExplainView;
    private MockExplainModel model;

    public TGMockExplainPresenter(TGMockExplainContract.IMockExplainView mMockExplainView) {
        this.mMockExplainView = mMockExplainView;
        model = new MockExplainModel();
    }

    /**
     * 模考解析的抓取错题更多
     * @param reportId
     */
    @Override
    public void getMockExplainData(String reportId) {
        mMockExplainView.showProgress();
        model.getMockExplainData(reportId, new TGOnHttpCallBack<TiKuJiXiBean>() {
            @Override
            public void onSuccessful(TiKuJiXiBean result) {
                mMockExplainView.hideProgress();
                // getMsgCode is compared directly, so the result is expected to carry a code.
                // "001" shows the list, "100" calls exitLogin with the message content, and
                // anything else is logged.
                if (result.getMsgCode().equals("001")) {
                    List<TiKuJiXiBean.ListContainerBean> listContainers = result.getListContainer();
                    // The list is handed over as returned, with no null or empty check, so the
                    // view receives whatever listContainer holds.
                    mMockExplainView.showMockExplainData(listContainers);
                    DebugUtil.d(TAG, "获取模考错题解析成功了" + result.getMsgContent());
                } else if (result.getMsgCode().equals("100")) {
                    //被踢
                    mMockExplainView.exitLogin(result.getMsgContent());
                    DebugUtil.d(TAG, "获取模考错题解析被踢了" + result.getMsgContent());
                } else {
                    DebugUtil.d(TAG, "获取模考错题解析错误" + result.getMsgContent());
                }
            }

            @Override
            public void onFaild(String error) {
                mMockExplainView.hideProgress();
                // A transport failure reaches the view only as the hidden progress indicator, and
                // the error text goes to the log.
                DebugUtil.d(TAG, "获取模考错题解析错误" + error);
            }
        });
    }

    /**
     * 获取模考解析的所有题型
     * @param reportId
     */
    @Override
    public void getMockAllExplainData(String reportId) {
        mMockExplainView.showProgress();
        // Codes are handled the same way as in getMockExplainData, but this fetches every question
        // type for the report id instead of only the wrong questions.
        model.getMockAllExplainData(reportId, new TGOnHttpCallBack<TiKuJiXiBean>() {
            @Override
            public void onSuccessful(TiKuJiXiBean result) {
                mMockExplainView.hideProgress();
                // As in getMockExplainData, the code must be non-null here, because equals is
                // called on it directly.
                if (result.getMsgCode().equals("001")) {
                    List<TiKuJiXiBean.ListContainerBean> listContainerBeans = result.getListContainer();
                    mMockExplainView.showMockExplainData(listContainerBeans);
                    DebugUtil.d(TAG, "获取模考错题解析成功了" + result.getMsgContent());
                } else if (result.getMsgCode().equals("100")) {
                    //被踢
                    mMockExplainView.exitLogin(result.getMsgContent());
                    DebugUtil.d(TAG, "获取模考错题解析被踢了" + result.getMsgContent());
                } else {
                    DebugUtil.d(TAG, "获取模考错题解析错误" + result.getMsgContent());
                }

            }

            @Override
            public void onFaild(String error) {
                mMockExplainView.hideProgress();
                DebugUtil.d(TAG, "获取模考错题解析错误" + error);
            }
        });
    }

    /**
     * 添加收藏
     *
     * @param paperId
     * @param sbjId
     */
    @Override
    public void addCollect(String paperId, String sbjId) {
        mMockExplainView.showProgress();
        // Both ids pass to the model unchanged. showAddCollect takes no arguments, so the view has
        // to remember which question it asked to collect.
        model.addCollect(paperId, sbjId, new TGOnHttpCallBack<TiKuResult>() {
            @Override
            public void onSuccessful(TiKuResult result) {
                mMockExplainView.hideProgress();
                if (result.getMsgCode().equals("001")) {
                    DebugUtil.d(TAG, "添加收藏失败成功了");
                    mMockExplainView.showAddCollect();
                } else {
                    // A reply other than "001" only logs its message content. The view gets no
                    // error callback, just the hidden progress indicator.
                    DebugUtil.d(TAG, "添加收藏失败" + result.getMsgContent());
                }
            }

            @Override
            public void onFaild(String error) {
                // A failed request is handled like a rejected one: progress is hidden and the
                // error is logged without notifying the view.
                mMockExplainView.hideProgress();
                DebugUtil.d(TAG, "添加收藏失败" + error);
            }
        });
    }
}
