/*
 * Turns three-level category trees into flat row lists in which each expanded node is followed by
 * its visible children, and remembers which nodes are expanded across rebuilds. One process-wide
 * instance holds three separate expansion maps, one each for changeData, changeWrongData and
 * changeCollectionData. Callers record a node's flag with add/delete (or the Wr and Collection
 * variants) and then call the matching change method. That method builds fresh ItemData objects
 * and reads each node's flag by its special ID. changeTestReportDate builds the same kind of tree
 * for report rows, but returns only the top level and never reads the maps.
 */
package com.lanbelio.androidapp.utils;

import com.lanbelio.androidapp.been.ItemData;
import com.lanbelio.androidapp.been.ReportItemData;
import com.lanbelio.androidapp.been.TestReportBean;
import com.lanbelio.androidapp.been.ThreeBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ThreeListManager {
    /**
     * Published through double-checked locking in getSingleton; volatile ensures a thread that
     * sees a non-null reference also sees the maps the constructor created.
     */
    private volatile static ThreeListManager singleton;
    /**
     * Expansion flags read by changeData, keyed by special ID; LinkedHashMap keeps keys in
     * first-insertion order, and a key never stored reads as collapsed.
     */
    private LinkedHashMap<Integer, Boolean> arrayMap;
    /**
     * Same role for changeWrongData; entries here never affect the other two maps.
     */
    private LinkedHashMap<Integer, Boolean> arrayMapWr;
    /**
     * Same role for changeCollectionData.
     */
    private LinkedHashMap<Integer, Boolean> arrayMapCollction;

    /**
     * Flat result of the three flattening methods; the same instance is cleared, refilled and
     * handed back on every call, so a list returned earlier changes when any of those methods runs
     * again.
     */
    private final List<ItemData> mList = new ArrayList<>();
    /**
     * Result of changeTestReportDate, reused and returned the same way as mList.
     */
    private final List<ReportItemData> reportList = new ArrayList<>();

    private ThreeListManager() {
        this.arrayMap = new LinkedHashMap<>();
        this.arrayMapWr = new LinkedHashMap<>();
        this.arrayMapCollction = new LinkedHashMap<>();
    }

    /**
     * Lazily creates the shared instance; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static ThreeListManager getSingleton() {
        if (singleton == null) {
            synchronized (ThreeListManager.class) {
                if (singleton == null) {
                    singleton = new ThreeListManager();
                }
            }
        }
        return singleton;
    }

    /**
     * Records the flag read by changeData; the change methods look nodes up with getSpecialID(),
     * so the key given here must be that ID. Putting an existing key replaces its flag.
     */
    public void add(int position, Boolean status) {
        arrayMap.put(position, status);
    }

    /**
     * Same as add, but for the map read by changeWrongData.
     */
    public void addWr(int position, Boolean status) {
        arrayMapWr.put(position, status);
    }

    /**
     * Same as add, but for the map read by changeCollectionData.
     */
    public void addCollection(int position, Boolean status) {
        arrayMapCollction.put(position, status);
    }

    /**
     * Returns false for a key never stored, otherwise the stored flag; a stored true makes
     * changeData emit that node's children right after it.
     */
    public Boolean getExPand(int position) {
        Boolean flag = false;
        if (arrayMap.containsKey(position)) {
            flag = arrayMap.get(position);
        }
        return flag;
    }

    /**
     * Same lookup against the changeWrongData map.
     */
    public Boolean getExPandWr(int position) {
        Boolean flag = false;
        if (arrayMapWr.containsKey(position)) {
            flag = arrayMapWr.get(position);
        }
        return flag;
    }

    /**
     * Same lookup against the changeCollectionData map.
     */
    public Boolean getExPandCollection(int position) {
        Boolean flag = false;
        if (arrayMapCollction.containsKey(position)) {
            flag = arrayMapCollction.get(position);
        }
        return flag;
    }

    /**
     * Stores false instead of removing the key; getExPand reads this the same as an absent key,
     * but the key stays in the map until a clear.
     */
    public void delete(int position) {
        arrayMap.put(position, false);
    }

    public void deleteWr(int position) {
        arrayMapWr.put(position, false);
    }

    public void deleteCollection(int position) {
        arrayMapCollction.put(position, false);
    }

    /**
     * Clears all three maps, so every node in every view starts collapsed; deleteAllWr and
     * deleteAllCollection each clear only one map.
     */
    public void deleteAll() {
        if (arrayMap != null) {
            arrayMap.clear();
        }
        if (arrayMapWr != null) {
            arrayMapWr.clear();
        }
        if (arrayMapCollction != null) {
            arrayMapCollction.clear();
        }
    }

    public void deleteAllWr() {
        arrayMapWr.clear();
    }

    public void deleteAllCollection() {
        arrayMapCollction.clear();
    }


    /**
     * Builds the tree for the plain view, copying level, done count, operate status, ID, name and
     * total at every level, then flattens it into mList using arrayMap. Example: parents A (flag
     * true) and B, where A has children a1 (flag true, children x and y) and a2; the result is A,
     * a1, x, y, a2, B. Grandchildren are always added collapsed, and their own flags are never
     * read. infoBeanList must not be null.
     */
    public List<ItemData> changeData(List<ThreeBean.InfoBean> infoBeanList) {
        // Must clear first because mList is shared; without this, rows from the previous call
        // would stay in front of the new ones.
        mList.clear();
        for (int i = 0; i < infoBeanList.size(); i++) {
            ThreeBean.InfoBean infNparentBean = infoBeanList.get(i);
            // New objects are made on each call, so expand starts false and is only set true from
            // the map below; the map is the state that survives rebuilds.
            ItemData itemDataParent = new ItemData();
            itemDataParent.setLevel(infNparentBean.getLevel());
            itemDataParent.setDoneCount(infNparentBean.getDoneNum());
            itemDataParent.setExpand(false);
            itemDataParent.setOperateStatus(infNparentBean.getOperateStatus());
            itemDataParent.setSpecialID(infNparentBean.getSpecialID());
            itemDataParent.setSpecialName(infNparentBean.getSpecialName());
            itemDataParent.setTotalNum(infNparentBean.getTotalNum());


            List<ThreeBean.InfoBean.SubClassBeanX> itemChildList = infNparentBean.getSubClass();
            // A null or empty child list skips setSubClass, leaving whatever value ItemData starts
            // with.
            if (null != itemChildList && itemChildList.size() > 0) {

                List<ItemData> dataList = new ArrayList<>();
                for (int j = 0; j < itemChildList.size(); j++) {
                    ThreeBean.InfoBean.SubClassBeanX itemChildBean = itemChildList.get(j);
                    ItemData itemData = new ItemData();
                    itemData.setLevel(itemChildBean.getLevel());
                    itemData.setDoneCount(itemChildBean.getDoneNum());
                    itemData.setExpand(false);
                    itemData.setOperateStatus(itemChildBean.getOperateStatus());
                    itemData.setSpecialID(itemChildBean.getSpecialID());
                    itemData.setSpecialName(itemChildBean.getSpecialName());
                    itemData.setTotalNum(itemChildBean.getTotalNum());


                    List<ThreeBean.InfoBean.SubClassBeanX.SubClassBean> subClassChildBeanList = itemChildBean.getSubClass();
                    if (null != subClassChildBeanList && subClassChildBeanList.size() > 0) {
                        List<ItemData> dataList2 = new ArrayList<>();
                        for (int k = 0; k < subClassChildBeanList.size(); k++) {
                            ThreeBean.InfoBean.SubClassBeanX.SubClassBean SuperChildBean = subClassChildBeanList.get(k);
                            ItemData itemData2 = new ItemData();
                            itemData2.setLevel(SuperChildBean.getLevel());
                            itemData2.setDoneCount(SuperChildBean.getDoneNum());
                            itemData2.setExpand(false);
                            itemData2.setOperateStatus(SuperChildBean.getOperateStatus());
                            itemData2.setSpecialID(SuperChildBean.getSpecialID());
                            itemData2.setSpecialName(SuperChildBean.getSpecialName());
                            itemData2.setTotalNum(SuperChildBean.getTotalNum());

                            dataList2.add(itemData2);
                        }
                        itemData.setSubClass(dataList2);

                    }


                    dataList.add(itemData);
                }
                itemDataParent.setSubClass(dataList);
            }

            // The parent row goes in before its children, so each expanded node is immediately
            // followed by its visible descendants.
            mList.add(itemDataParent);

            // Only parents whose ID maps to true contribute children. A child's own flag is read
            // only when its parent is expanded, so a child marked expanded under a collapsed
            // parent stays hidden.
            if (getExPand(itemDataParent.getSpecialID())) {
                itemDataParent.setExpand(true);
                List<ItemData> subClassdataList1 = itemDataParent.getSubClass();
                for (ItemData item : subClassdataList1) {
                    Boolean expand2 = getExPand(item.getSpecialID());
                    // Each child is added whether or not it is expanded; its flag only decides
                    // whether its grandchildren follow it.
                    mList.add(item);
                    if (expand2) {
                        item.setExpand(true);
                        List<ItemData> subClassdataList2 = item.getSubClass();
                        // Grandchildren are appended as one block in source order.
                        mList.addAll(subClassdataList2);
                    }
                }
            }
        }


        return mList;
    }

    /**
     * Same build-and-flatten as changeData, but driven by arrayMapWr and without copying done
     * count or operate status, so those fields keep ItemData's own values.
     */
    public List<ItemData> changeWrongData(List<ThreeBean.InfoBean> infoBeanList) {
        mList.clear();
        for (int i = 0; i < infoBeanList.size(); i++) {
            ThreeBean.InfoBean infNparentBean = infoBeanList.get(i);
            ItemData itemDataParent = new ItemData();
            itemDataParent.setLevel(infNparentBean.getLevel());
            itemDataParent.setExpand(false);
            itemDataParent.setSpecialID(infNparentBean.getSpecialID());
            itemDataParent.setSpecialName(infNparentBean.getSpecialName());
            itemDataParent.setTotalNum(infNparentBean.getTotalNum());

            List<ThreeBean.InfoBean.SubClassBeanX> itemChildList = infNparentBean.getSubClass();
            if (null != itemChildList && itemChildList.size() > 0) {
                List<ItemData> dataList = new ArrayList<>();
                for (int j = 0; j < itemChildList.size(); j++) {
                    ThreeBean.InfoBean.SubClassBeanX itemChildBean = itemChildList.get(j);
                    ItemData itemData = new ItemData();
                    itemData.setLevel(itemChildBean.getLevel());
                    itemData.setExpand(false);
                    itemData.setSpecialID(itemChildBean.getSpecialID());
                    itemData.setSpecialName(itemChildBean.getSpecialName());
                    itemData.setTotalNum(itemChildBean.getTotalNum());

                    List<ThreeBean.InfoBean.SubClassBeanX.SubClassBean> subClassChildBeanList = itemChildBean.getSubClass();
                    if (null != subClassChildBeanList && subClassChildBeanList.size() > 0) {
                        List<ItemData> dataList2 = new ArrayList<>();
                        for (int k = 0; k < subClassChildBeanList.size(); k++) {
                            ThreeBean.InfoBean.SubClassBeanX.SubClassBean SuperChildBean = subClassChildBeanList.get(k);
                            ItemData itemData2 = new ItemData();
                            itemData2.setLevel(SuperChildBean.getLevel());
                            itemData2.setExpand(false);
                            itemData2.setSpecialID(SuperChildBean.getSpecialID());
                            itemData2.setSpecialName(SuperChildBean.getSpecialName());
                            itemData2.setTotalNum(SuperChildBean.getTotalNum());
                            dataList2.add(itemData2);
                        }
                        itemData.setSubClass(dataList2);
                    }
                    dataList.add(itemData);
                }
                itemDataParent.setSubClass(dataList);
            }

            mList.add(itemDataParent);

            // Reads the Wr map, so expanding a node in this view does not expand the same ID in
            // the other two views.
            if (getExPandWr(itemDataParent.getSpecialID())) {
                itemDataParent.setExpand(true);
                List<ItemData> subClassdataList1 = itemDataParent.getSubClass();
                for (ItemData item : subClassdataList1) {
                    Boolean expand2 = getExPandWr(item.getSpecialID());
                    mList.add(item);
                    if (expand2) {
                        item.setExpand(true);
                        List<ItemData> subClassdataList2 = item.getSubClass();
                        mList.addAll(subClassdataList2);
                    }
                }
            }
        }
        return mList;
    }


    /**
     * Same as changeWrongData, including the same five copied fields, but driven by
     * arrayMapCollction.
     */
    public List<ItemData> changeCollectionData(List<ThreeBean.InfoBean> infoBeanList) {
        mList.clear();
        for (int i = 0; i < infoBeanList.size(); i++) {
            ThreeBean.InfoBean infNparentBean = infoBeanList.get(i);
            ItemData itemDataParent = new ItemData();
            itemDataParent.setLevel(infNparentBean.getLevel());
            itemDataParent.setExpand(false);
            itemDataParent.setSpecialID(infNparentBean.getSpecialID());
            itemDataParent.setSpecialName(infNparentBean.getSpecialName());
            itemDataParent.setTotalNum(infNparentBean.getTotalNum());

            List<ThreeBean.InfoBean.SubClassBeanX> itemChildList = infNparentBean.getSubClass();
            if (null != itemChildList && itemChildList.size() > 0) {

                List<ItemData> dataList = new ArrayList<>();
                for (int j = 0; j < itemChildList.size(); j++) {
                    ThreeBean.InfoBean.SubClassBeanX itemChildBean = itemChildList.get(j);
                    ItemData itemData = new ItemData();
                    itemData.setLevel(itemChildBean.getLevel());
                    itemData.setExpand(false);
                    itemData.setSpecialID(itemChildBean.getSpecialID());
                    itemData.setSpecialName(itemChildBean.getSpecialName());
                    itemData.setTotalNum(itemChildBean.getTotalNum());

                    List<ThreeBean.InfoBean.SubClassBeanX.SubClassBean> subClassChildBeanList = itemChildBean.getSubClass();
                    if (null != subClassChildBeanList && subClassChildBeanList.size() > 0) {
                        List<ItemData> dataList2 = new ArrayList<>();
                        for (int k = 0; k < subClassChildBeanList.size(); k++) {
                            ThreeBean.InfoBean.SubClassBeanX.SubClassBean SuperChildBean = subClassChildBeanList.get(k);
                            ItemData itemData2 = new ItemData();
                            itemData2.setLevel(SuperChildBean.getLevel());
                            itemData2.setExpand(false);
                            itemData2.setSpecialID(SuperChildBean.getSpecialID());
                            itemData2.setSpecialName(SuperChildBean.getSpecialName());
                            itemData2.setTotalNum(SuperChildBean.getTotalNum());
                            dataList2.add(itemData2);
                        }
                        itemData.setSubClass(dataList2);
                    }
                    dataList.add(itemData);
                }

                itemDataParent.setSubClass(dataList);

            }


            mList.add(itemDataParent);

            // Reads only the Collection map.
            if (getExPandCollection(itemDataParent.getSpecialID())) {
                itemDataParent.setExpand(true);
                List<ItemData> subClassdataList1 = itemDataParent.getSubClass();
                for (ItemData item : subClassdataList1) {
                    Boolean expand2 = getExPandCollection(item.getSpecialID());
                    mList.add(item);
                    if (expand2) {
                        item.setExpand(true);
                        List<ItemData> subClassdataList2 = item.getSubClass();
                        mList.addAll(subClassdataList2);
                    }
                }

            }
        }
        return mList;
    }

    /**
     * Builds the report tree, copying parent ID, right count, right percentage and use time as
     * well as level, ID, name and total at every level. Unlike the other three methods it does not
     * flatten: reportList holds only top-level nodes with their children nested through
     * setSubClass, every expand flag is false, and no expansion map is read.
     */
    public List<ReportItemData> changeTestReportDate(List<TestReportBean.InfoBean.LstTSpecialExamGroupBean> infoBeanList) {
        // Cleared because reportList is reused and returned on every call.
        reportList.clear();
        for (int i = 0; i < infoBeanList.size(); i++) {
            TestReportBean.InfoBean.LstTSpecialExamGroupBean infNparentBean = infoBeanList.get(i);
            ReportItemData itemDataParent = new ReportItemData();
            itemDataParent.setLevel(infNparentBean.getLevel());
            itemDataParent.setExpand(false);
            itemDataParent.setSpecialID(infNparentBean.getSpecialID());
            itemDataParent.setSpecialName(infNparentBean.getSpecialName());
            itemDataParent.setTotalNum(infNparentBean.getTotalNum());
            itemDataParent.setParentSpecialID(infNparentBean.getParentSpecialID());
            itemDataParent.setRightNum(infNparentBean.getRightNum());
            itemDataParent.setRightPer(infNparentBean.getRightPer());
            itemDataParent.setUseTime(infNparentBean.getUseTime());
            List<TestReportBean.InfoBean.LstTSpecialExamGroupBean.SubClassBeanX> itemChildList = infNparentBean.getSubClass();
            if (null != itemChildList && itemChildList.size() > 0) {

                List<ReportItemData> dataList = new ArrayList<>();
                for (int j = 0; j < itemChildList.size(); j++) {
                    TestReportBean.InfoBean.LstTSpecialExamGroupBean.SubClassBeanX itemChildBean = itemChildList.get(j);
                    ReportItemData itemData = new ReportItemData();
                    itemData.setLevel(itemChildBean.getLevel());
                    itemData.setExpand(false);
                    itemData.setSpecialID(itemChildBean.getSpecialID());
                    itemData.setSpecialName(itemChildBean.getSpecialName());
                    itemData.setTotalNum(itemChildBean.getTotalNum());
                    itemData.setParentSpecialID(itemChildBean.getParentSpecialID());
                    itemData.setRightNum(itemChildBean.getRightNum());
                    itemData.setRightPer(itemChildBean.getRightPer());
                    itemData.setUseTime(itemChildBean.getUseTime());
                    List<TestReportBean.InfoBean.LstTSpecialExamGroupBean.SubClassBeanX.SubClassBean> subClassChildBeanList = itemChildBean.getSubClass();
                    if (null != subClassChildBeanList && subClassChildBeanList.size() > 0) {
                        List<ReportItemData> dataList2 = new ArrayList<>();
                        for (int k = 0; k < subClassChildBeanList.size(); k++) {
                            TestReportBean.InfoBean.LstTSpecialExamGroupBean.SubClassBeanX.SubClassBean SuperChildBean = subClassChildBeanList.get(k);
                            ReportItemData itemData2 = new ReportItemData();
                            itemData2.setLevel(SuperChildBean.getLevel());
                            itemData2.setExpand(false);
                            itemData2.setSpecialID(SuperChildBean.getSpecialID());
                            itemData2.setSpecialName(SuperChildBean.getSpecialName());
                            itemData2.setTotalNum(SuperChildBean.getTotalNum());
                            itemData2.setParentSpecialID(SuperChildBean.getParentSpecialID());
                            itemData2.setRightNum(SuperChildBean.getRightNum());
                            itemData2.setRightPer(SuperChildBean.getRightPer());
                            itemData2.setUseTime(SuperChildBean.getUseTime());
                            dataList2.add(itemData2);
                        }
                        itemData.setSubClass(dataList2);
                    }
                    dataList.add(itemData);
                }

                itemDataParent.setSubClass(dataList);

            }


            // Only the top-level node is added; its children are reachable only through its
            // subclass list.
            reportList.add(itemDataParent);


        }
        return reportList;
    }
}
