/*
 * Shows question-bank modules as icon-and-name cells and sends a tap to a screen chosen by the
 * module's open code. convert loads the icon with Glide, sets the name and attaches a click
 * listener that captures that row's bean. doClickItem maps codes 1 to 8 to activities, adding
 * extras such as the page title, a SubjectID or the PaperType for some screens, and records an
 * analytics event for codes 2, 4, 6, 7 and 8.
 */
package com.lanbelio.androidapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.DataRecordActivity;
import com.lanbelio.androidapp.activity.ErrorProneActivity;
import com.lanbelio.androidapp.activity.LearningRecordActivity;
import com.lanbelio.androidapp.activity.MockExamsActivity;
import com.lanbelio.androidapp.activity.MyCollectionActivity;
import com.lanbelio.androidapp.activity.MyErrorProblemActivity;
import com.lanbelio.androidapp.activity.OverYearsQuestionsActivity;
import com.lanbelio.androidapp.activity.TiKuKaoShiActivity;
import com.lanbelio.androidapp.been.TiKuMoKuaiPeiZhiBean;

public class TiKuMoKuaiPeiZhiAdapter extends BaseQuickAdapter<TiKuMoKuaiPeiZhiBean, BaseViewHolder> {

    public TiKuMoKuaiPeiZhiAdapter() {
        super(R.layout.recycler_item_other_exam);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final TiKuMoKuaiPeiZhiBean item) {
        Glide.with(helper.getView(R.id.img_exam_icon)).load(item.getModelIcon()).into((ImageView) helper.getView(R.id.img_exam_icon));

        helper.setText(R.id.txt_exam_name, item.getModelName());

        // A new listener is attached on every bind and captures the current bean, so a recycled
        // cell opens the module it now shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Activities are started from the clicked view's context, so the adapter keeps no
                // context field.
                doClickItem(v.getContext(), item);
            }
        });

    }

    void doClickItem(Context context, TiKuMoKuaiPeiZhiBean item) {
        Intent intent;
        // A code outside 1 to 8 matches no case, so the tap does nothing.
        switch (item.getModelOpen()) {
            case 1:
                // Codes 1 and 5 start their screens with no extras.
                context.startActivity(new Intent(context, MockExamsActivity.class));

                break;
            case 2:
                // The MobclickAgent event is recorded before the screen opens, so the click is
                // counted even if the activity fails to start.
                MobclickAgent.onEvent(context, "TIKU_ZHENTI");
                intent = new Intent(context, OverYearsQuestionsActivity.class);
                intent.putExtra("PAGER_NAME", item.getModelName());
                // SubjectID is passed as the string "-20", not as a number, here and in codes 4
                // and 6.
                intent.putExtra("SubjectID", "-20");
                intent.putExtra("PaperType", item.getPageType());
                context.startActivity(intent);
                break;
            case 3:
                intent = new Intent(context, TiKuKaoShiActivity.class);
                // This screen receives "intelligenBrush" under the "tag" key plus the PaperType,
                // and no SubjectID.
                intent.putExtra("tag", "intelligenBrush");
                intent.putExtra("PaperType", item.getPageType());
                context.startActivity(intent);
                break;
            case 4:
                MobclickAgent.onEvent(context, "TIKU_MONI");
                intent = new Intent(context, ErrorProneActivity.class);
                intent.putExtra("SubjectID", "-20");
                context.startActivity(intent);

                break;
            case 5:
                context.startActivity(new Intent(context, DataRecordActivity.class));
                break;
            case 6:
                MobclickAgent.onEvent(context, "TIKU_XUEXI");
                intent = new Intent(context, LearningRecordActivity.class);
                intent.putExtra("SubjectID", "-20");
                intent.putExtra("PaperType", item.getPageType());
                context.startActivity(intent);
                break;
            case 7:
                MobclickAgent.onEvent(context, "TIKU_CUOTI");
                // Codes 7 and 8 log their events, then open their screens with no extras.
                context.startActivity(new Intent(context, MyErrorProblemActivity.class));
                break;
            case 8:
                MobclickAgent.onEvent(context, "TIKU_SHOUCANG");
                context.startActivity(new Intent(context, MyCollectionActivity.class));
                break;

        }
    }
}
