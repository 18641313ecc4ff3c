/*
 * Loads the open-class list for a user and turns it into a flat list of section headers and class
 * entries for a multi-type list view. On success the raw result goes to the view first. Then
 * fullData groups the live entries by the status of the first entry in each info block, and
 * buildData walks those groups in insertion order, emitting one header per status followed by its
 * entries. The dataSource and title maps are presenter fields shared by the two helpers.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.adapter.MyClassMultiItem;
import com.lanbelio.androidapp.been.OpenClassResult;
import com.lanbelio.androidapp.contract.TGOpenClassContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGOpenClassModel;
import com.lanbelio.androidapp.utils.ListUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class TGOpenClassPresenter implements TGOpenClassContract.IOpenClassPresenter {

    TGOpenClassContract.IOpenClassModel model;

    TGOpenClassContract.IOpenClassView view;
    /**
     * Maps each status to its live entries, in the order each status first appears. LinkedHashMap
     * keeps that order for buildData.
     */
    private Map<Integer, List<OpenClassResult.InfoBean.LiveListsBean>> dataSource = new LinkedHashMap<>();
    /**
     * Maps each status to its section title, taken from the first info block that introduced that
     * status. Later blocks with the same status do not change it.
     */
    private Map<Integer, String> title = new TreeMap<>();


    public TGOpenClassPresenter(TGOpenClassContract.IOpenClassView view) {
        this.view = view;
        this.model = new TGOpenClassModel();
    }

    @Override
    public void getOpenClassList(int userid) {
        view.showProgress();
        model.getOpenClassList(userid, new TGOnHttpCallBack<OpenClassResult>() {
            @Override
            public void onSuccessful(OpenClassResult data) {
                view.hideProgress();
                view.showOpenClassList(data);

                List<MyClassMultiItem> items = new ArrayList<>();
                // Grouping starts from an empty map on each reply, so entries from an earlier load
                // are not added a second time.
                dataSource.clear();

                fullData(data.getInfo());

                buildData(items);
                view.showOpenClassList(items);
            }

            @Override
            public void onFaild(String msg) {
                view.hideProgress();
            }
        });
    }

    private void fullData(List<OpenClassResult.InfoBean> info) {

        // An empty info list leaves dataSource empty, and buildData then adds nothing.
        if (ListUtils.isEmpty(info)) {
            return;
        }

        for (OpenClassResult.InfoBean infoBean : info) {
            // Blocks with no live entries are skipped, so they never produce a header.
            if (ListUtils.isEmpty(infoBean.getLiveLists())) {
                continue;
            }
            // A whole block is filed under its first entry's status. For example, block A (status
            // 2) followed by block B (status 2) gives one group holding A's entries and then B's.
            if (dataSource.containsKey(infoBean.getLiveLists().get(0).getStatue())) {
                List<OpenClassResult.InfoBean.LiveListsBean> liveLists = dataSource.get(infoBean.getLiveLists().get(0).getStatue());
                liveLists.addAll(infoBean.getLiveLists());
            } else {
                // The block's own list object is stored, so later addAll calls for the same status
                // append to that same list.
                List<OpenClassResult.InfoBean.LiveListsBean> liveLists = infoBean.getLiveLists();
                dataSource.put(infoBean.getLiveLists().get(0).getStatue(), liveLists);
                title.put(infoBean.getLiveLists().get(0).getStatue(), infoBean.getTitle());
            }
        }

    }

    private void buildData(List<MyClassMultiItem> items) {
        if (dataSource.isEmpty()){
            return;
        }

        // Keys come back in insertion order. For statuses 2 then 1 the items are header 2, its
        // entries, header 1, its entries.
        Set<Integer> keySets = dataSource.keySet();
        for (Integer keySet : keySets) {
            // item type 1: section header, item type 0: class entry
            MyClassMultiItem header = new MyClassMultiItem(1);
            header.setTitle(title.get(keySet));
            header.setState(keySet);
            items.add(header);
            for (OpenClassResult.InfoBean.LiveListsBean contentItem : dataSource.get(keySet)) {
                MyClassMultiItem content = new MyClassMultiItem(0);
                // Each entry also carries its group's status, not only the header.
                content.setState(keySet);
                content.setOpenClassBean(contentItem);
                items.add(content);
            }
        }
    }
}
