/*
 * Loads the user's classes page by page and gathers their lessons by the group state across calls,
 * then flattens them into one list of title and lesson rows for the view. The dataSource and title
 * maps are fields shared by fullData and buildData and live as long as the presenter. Loading page
 * 1 clears the lessons so that a refresh starts over, while later pages add to them. The view
 * always receives the full list built so far together with a flag telling whether more pages
 * exist. getOpenAppointment sends its reply straight to the view with no progress and no shared
 * state.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.adapter.MyClassMultiItem;
import com.lanbelio.androidapp.been.MyClassResult;
import com.lanbelio.androidapp.been.OpenAppointmentBean;
import com.lanbelio.androidapp.contract.TGMyClassFragmentContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGMyClassFragmentModel;
import com.lanbelio.androidapp.utils.ListUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class TGMyClassFragmentPresenter implements TGMyClassFragmentContract.IMyClassFragmentPresenter {
    TGMyClassFragmentContract.IMyClassFragmentView view;
    TGMyClassFragmentContract.IMyClassFragmentModel model;

    public TGMyClassFragmentPresenter(TGMyClassFragmentContract.IMyClassFragmentView view) {
        this.view = view;
        this.model = new TGMyClassFragmentModel();
    }

    @Override
    public void getMyClassFragmentList(boolean flag, int userId, int PageIndex) {
        // The flag only decides whether the spinner is shown. hideProgress is called on every
        // reply whether or not it was shown.
        if(flag) {
            view.showProgress();
        }
        model.getMyClassFragmentList(userId, PageIndex, new TGOnHttpCallBack<MyClassResult>() {
            @Override
            public void onSuccessful(MyClassResult bean) {
                view.hideProgress();
                List<MyClassMultiItem> multiItemList = new ArrayList<>();
                // Clearing on page 1 drops the lessons from earlier loads. The title map is not
                // cleared, but fullData writes a fresh title each time a state is new again after
                // the clear.
                if (PageIndex == 1) {
                    dataSource.clear();
                    fullData(bean.getInfo());
                } else {
                    fullData(bean.getInfo());
                }
                // The list is rebuilt from every page loaded so far. For example, after pages 1
                // and 2 it holds both pages' lessons, so the view should replace its data rather
                // than append to it.
                buildData(multiItemList);
                // more pages exist only if some group has lessons and the last page is not reached
                boolean flag = false;
                if (bean != null && !ListUtils.isEmpty(bean.getInfo())) {
                    List<MyClassResult.InfoBean> info = bean.getInfo();
                    for (MyClassResult.InfoBean infoBean : info) {
                        // For example, with pageIndex 2 and pageCount 3, one group that has
                        // lessons is enough to set the flag. On page 3 it stays false, and it also
                        // stays false when every group is empty.
                        if (!ListUtils.isEmpty(infoBean.getLiveLists()) && bean.getPageIndex() < bean.getPageCount()) {
                            flag = true;
                            break;
                        }
                    }
                }
                view.showMyClassFragmentList(multiItemList, flag);
            }

            @Override
            public void onFaild(String errMsg) {
                view.hideProgress();
            }
        });
    }

    @Override
    public void getOpenAppointment(String userTableId, int liveId, String opType) {
        // No progress is shown for this call, and a failure is ignored, so the view only hears
        // about success.
        model.getOpenAppointment(userTableId, liveId, opType, new TGOnHttpCallBack<OpenAppointmentBean>() {
            @Override
            public void onSuccessful(OpenAppointmentBean result) {
                view.showOpenAppointmentData(result);
            }

            @Override
            public void onFaild(String errMsg) {

            }
        });
    }

    /**
     * A LinkedHashMap keeps states in the order they were first seen, which fixes the order of the
     * sections. The title map holds the title from the first group seen with each state.
     */
    private Map<Integer, List<MyClassResult.InfoBean.LiveListsBean>> dataSource = new LinkedHashMap<>();
    private Map<Integer, String> title = new TreeMap<>();

    /**
     * Groups with no lessons are skipped entirely, so they create neither a section nor a title.
     */
    private void fullData(List<MyClassResult.InfoBean> info) {
        if (ListUtils.isEmpty(info)) {
            return;
        }
        for (MyClassResult.InfoBean infoBean : info) {
            if (ListUtils.isEmpty(infoBean.getLiveLists())) {
                continue;
            }

            // A state that came up on an earlier page gets the new lessons added to its list, and
            // its first title is kept.
            if (dataSource.containsKey(infoBean.getState())) {
                dataSource.get(infoBean.getState()).addAll(infoBean.getLiveLists());
            } else {
                List<MyClassResult.InfoBean.LiveListsBean> liveLists = infoBean.getLiveLists();
                // The list from the response is stored itself, so lessons from later pages are
                // added into that same list object.
                dataSource.put(infoBean.getState(), liveLists);
                title.put(infoBean.getState(), infoBean.getTitle());
            }
        }
    }

    /**
     * For each state it adds a title row made with 1, then a row made with 0 for each of its
     * lessons. For example, state 2 with two lessons followed by state 1 with one lesson gives
     * five rows: title, lesson, lesson, title, lesson.
     */
    private void buildData(List<MyClassMultiItem> list) {
        if (dataSource.isEmpty()) {
            return;
        }
        final Set<Integer> integers = dataSource.keySet();
        integers.forEach(integer -> {
            MyClassMultiItem myClassMultiItemTitle = new MyClassMultiItem(1);
            myClassMultiItemTitle.setTitle(title.get(integer));
            myClassMultiItemTitle.setState(integer);
            list.add(myClassMultiItemTitle);
            dataSource.get(integer)
                    .forEach(liveListsBean -> {
                        MyClassMultiItem myClassMultiItem = new MyClassMultiItem(0);
                        myClassMultiItem.setState(integer);
                        myClassMultiItem.setMyClassBean(liveListsBean);
                        list.add(myClassMultiItem);
                    });
        });
    }
}
