/*
 * Connects the course-package screen to CoursePackageModel. A request shows progress, and the
 * model's callback hides it and then routes the response to logout, an info message or tree
 * building. bulidData sorts the flat class list by level and nests it into OneProvider,
 * TwoProvider and ThreeProvider items, which go to the view in one call.
 */
package com.lanbelio.androidapp.course.packet;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.course.packet.provider.OneProvider;
import com.lanbelio.androidapp.course.packet.provider.ThreeProvider;
import com.lanbelio.androidapp.course.packet.provider.TwoProvider;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CoursePackagePresenter implements CoursePackageContract.ICourseRecordingPresenter {

    private CoursePackageContract.ICourseRecordingModel packageModel;

    private CoursePackageContract.ICourseRecordingView packageView;

    public CoursePackagePresenter (CoursePackageContract.ICourseRecordingView packageView) {
        this.packageView = packageView;
        this.packageModel = new CoursePackageModel();
    }

    @Override
    public void getClassByPackageId(int packageId, int classShowType) {

        // Both callback paths call hideProgress, so the indicator ends on success and on failure
        // alike.
        packageView.showProgress();

        packageModel.getClassByPackageId(packageId, classShowType, new TGOnHttpCallBack<HttpResponse<List<CourseClassInfo>>>() {
            @Override
            public void onSuccessful(HttpResponse<List<CourseClassInfo>> t) {

                packageView.hideProgress();

                // Error code "100" is checked first and leads to exitLogin with the server
                // message. Otherwise a non-empty message is shown as info, and data is built only
                // when there is no message.
                if (t.getErrCode() != null && t.getErrCode().equals("100")) {
                    packageView.exitLogin(t.getErrMsg());
                } else if (t.getErrMsg() != null && !TextUtils.isEmpty(t.getErrMsg())) {
                    packageView.showInfo(t.getErrMsg());
                } else {
                    bulidData(t.getData());
                }
            }

            @Override
            public void onFaild(String faild) {

                packageView.hideProgress();
                packageView.showInfo(faild);
            }
        });
    }

    /**
     * 构建recyclerview数据
     */
    private void bulidData(List<CourseClassInfo> classInfos) {

        List<MultiItemEntity> mData = new ArrayList<>();
        // Null or empty data still reaches the view, as an empty list.
        if (ListUtils.isEmpty(classInfos)) {
            packageView.showClassByPackageIdData(mData);
            return;
        }

        List<CourseClassInfo> infosOne = new ArrayList<>();
        List<CourseClassInfo> infosTwo = new ArrayList<>();
        List<CourseClassInfo> infosThree = new ArrayList<>();
        CourseClassInfo tmp;
        // First pass sorts items by level; levels other than 1, 2 and 3 match no case and are left
        // out.
        for (int i = 0; i < classInfos.size(); i++) {
            tmp = classInfos.get(i);
            switch (tmp.getLevel()) {
                case 1:
                    infosOne.add(tmp);
                    break;
                case 2:
                    infosTwo.add(tmp);
                    break;
                case 3:
                    infosThree.add(tmp);
                    break;
            }
        }

        // Second pass links items by id: each level-2 item whose parentId equals this item's
        // examId becomes its child, and level-3 items attach to level-2 items the same way.
        // Example: a level-1 item with examId 5 takes a level-2 item with parentId 5 and examId 9,
        // which takes a level-3 item with parentId 9. Items without a matching parent do not
        // appear.
        for (CourseClassInfo data1 : infosOne) {
            OneProvider oneProvider = new OneProvider();
            oneProvider.setInfo(data1);

            for (CourseClassInfo data2 : infosTwo) {
                if (data1.getExamId() == data2.getParentId()) {
                    TwoProvider twoProvider = new TwoProvider();
                    twoProvider.setInfo(data2);

                    for (CourseClassInfo data3 : infosThree) {
                        if (data2.getExamId() == data3.getParentId()) {

                            ThreeProvider threeProvider = new ThreeProvider();
                            // The level-3 object from the response is overwritten in place with
                            // its parent's examId and examName before it is wrapped.
                            data3.setExamId(data2.getExamId());
                            data3.setExamName(data2.getExamName());

                            threeProvider.setInfo(data3);
                            twoProvider.addSubItem(threeProvider);
                        }
                    }

                    oneProvider.addSubItem(twoProvider);
                }
            }

            mData.add(oneProvider);
        }

        packageView.showClassByPackageIdData(mData);
    }
}
