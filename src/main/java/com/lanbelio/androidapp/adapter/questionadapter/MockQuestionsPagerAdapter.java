/*
 * Builds each page of a mock exam pager and records the user's answers. showKaoShiView inflates
 * the question stem, then picks a layout by subject type: a non-scrolling option list for
 * single-choice, judge and brief-answer questions, a scrolling option list for multiselect, or a
 * nested ViewPager of sub-questions for the analysis and comprehensive types. Option taps fetch
 * the question's answer from the QuestionsManager singleton, update its reply and time used, then
 * store and commit all answers for mPagerId. The constructor registers the adapter with the
 * default EventBus, so unRegisterEventBus must be called to drop it. ChangeSubPagerEvent either
 * advances the nested pager inside the view last passed to setPrimaryItem or posts
 * ChangePagerEvent once the sub-questions run out.
 */
package com.lanbelio.androidapp.adapter.questionadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.base.BaseTiKuPagerAdapter;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.been.UserAnswer;
import com.lanbelio.androidapp.event.ChangePagerEvent;
import com.lanbelio.androidapp.event.ChangeSubPagerEvent;
import com.lanbelio.androidapp.htmltextview.HtmlTextView;
import com.lanbelio.androidapp.utils.ChoiceUtils;
import com.lanbelio.androidapp.utils.Constants;
import com.lanbelio.androidapp.utils.QuestionsManager;
import com.lanbelio.androidapp.utils.TGPreferences;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * @describtion mock试题适配器
 */
public class MockQuestionsPagerAdapter extends BaseTiKuPagerAdapter<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> {

    /**
     * Answer object last fetched by a click handler. Every tap overwrites it, so it only means
     * anything inside the handler that just set it.
     */
    private UserAnswer.LstTExamSubjectsBean mAnswer;
    private ViewStub inflateView;
    /**
     * Nested-pager index that onSubEvent moves to. It is reset to 0 whenever a sub-question pager
     * is built and when the last sub-question is passed.
     */
    private int subPosition = 0;
    /**
     * One shared event built with true. It is posted after a single-choice pick and after the last
     * sub-question.
     */
    private ChangePagerEvent mChangePagerEvent = new ChangePagerEvent(true);
    /**
     * Page view the ViewPager last made primary. onSubEvent searches it for the nested
     * sub-question pager.
     */
    private View mCurrentView;
    /**
     * Src of the question's first image, or null when the question has no images.
     */
    private String mImageSrc;
    private ImageView mMove_image;
    /**
     * Subscription of the most recent 100 ms page-turn timer, exposed so the owner can unsubscribe
     * it.
     */
    private Subscription mSubFanYeScribe;

    public Subscription getSubFanYeScribe() {
        return mSubFanYeScribe;
    }

    /**
     * Registering here keeps the adapter referenced by the EventBus until unRegisterEventBus is
     * called.
     */
    public MockQuestionsPagerAdapter(Context context, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> questions, int pagerId) {
        super(context, questions, pagerId);
        EventBus.getDefault().register(this);
    }

    /**
     * Only records the primary page view, so getPrimaryItem returns the page currently on screen.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mCurrentView = (View) object;
    }

    public View getPrimaryItem() {
        return mCurrentView;
    }

    @Override public void showKaoShiView(View view, int position) {
        final Holder holder = new Holder();
        TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX questionsBean = kaoShiQuestions.get(position);

        // After a ViewStub inflates, it leaves the view hierarchy and findViewById returns null.
        // The null checks on stubs here and below keep a page view that is bound again from being
        // inflated twice.
        ViewStub view_stem = (ViewStub) view.findViewById(R.id.vie_stem);
        if (view_stem != null) {
            view_stem.inflate();
        }
        holder.tv_question_content = (HtmlTextView) view.findViewById(R.id.tv_question_content);
        holder.iv_image = (ImageView) view.findViewById(R.id.iv_image);

        final int sbjType = questionsBean.getSbjType();
        // Turns literal backslash-n sequences into real line breaks, so "A\\nB" shows as two
        // lines.
        String sbjContent = (questionsBean.getSbjContent()).replace("\\n","\n");

        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstImgBean> lstImg = questionsBean.getLstImg();//用第一张图片的src作为图片的地址
        if (lstImg != null && lstImg.size() > 0) {
            mImageSrc = lstImg.get(0).getSrc();
        } else {
            mImageSrc = null;
        }
        showStem(holder.tv_question_content, questionsBean.getSbjTypeName(), sbjContent);
        switch (sbjType) {
            case Constants.SUBJECT_SINGLE:
            case Constants.SUBJECT_JUDGE:
            // Brief-answer questions share the single-choice path, including its tap handling.
            case Constants.SUBJECT_BRIEF_ANSWER://单选，判断题两种的题型一样，
                inflateView = (ViewStub) view.findViewById(R.id.no_scroll_question_view);
                if (inflateView != null) {
                    inflateView.inflate();
                }
                holder.rlv_kaoshi_options = (RecyclerView) view.findViewById(R.id.rlv_kaoshi_options);
                // This layout manager refuses vertical scrolling, so the option list never scrolls
                // by itself inside the page.
                holder.rlv_kaoshi_options.setLayoutManager(new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                showSingleView(holder.rlv_kaoshi_options, questionsBean);
                break;
            case Constants.SUBJECT_MULTISELECT://多选
                inflateView = (ViewStub) view.findViewById(R.id.no_scroll_question_view);
                if (inflateView != null) {
                    inflateView.inflate();
                }
                holder.rlv_kaoshi_options = (RecyclerView) view.findViewById(R.id.rlv_kaoshi_options);
                // Multiselect uses a normal, scrollable LinearLayoutManager.
                holder.rlv_kaoshi_options.setLayoutManager(new LinearLayoutManager(context));
                showMultiselectView(holder.rlv_kaoshi_options, questionsBean);
                break;
            case Constants.SUBJECT_COMPREHENSIVE_ANALYSIS_CHOICE://分析题
            case Constants.SUBJECT_CASE_ANALYSIS_QUESTIONS:
            case Constants.SUBJECT_CASE_ANALYSIS_CHOICE:
            case Constants.SUBJECT_INDEFINITE://综合题
                inflateView = (ViewStub) view.findViewById(R.id.scroll_question_view);
                if (inflateView != null) {
                    inflateView.inflate();
                }
                // Assumes the scroll stub's layout contains move_image, which is shown only for
                // sub-question types.
                mMove_image = (ImageView) view.findViewById(R.id.move_image);
                mMove_image.setVisibility(View.VISIBLE);
                holder.vp_sub_question = (ViewPager) view.findViewById(R.id.vp_sub_question);
                showIndefiniteView(view, holder, holder.vp_sub_question, questionsBean.getLstTExamSubjects());
                break;
        }
    }

    /**
     * 多选题目
     */
    private void showMultiselectView(RecyclerView mRecyclerView, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX questionsBean) {
        if (questionsBean != null) {
            // Seeds a position-to-letter map from the saved reply. Each comma-separated letter is
            // keyed by ChoiceUtils.getChoicePosition, so later toggles edit the map instead of the
            // string.
            UserAnswer.LstTExamSubjectsBean answer = QuestionsManager.getSingleton().getAnswer(questionsBean.getSbjId());
            final SparseArray<String> sparseArray = new SparseArray<>();
            String answerRe = answer.getReplyAnswer();
            String[] split = answerRe.split(",");
            for (int i = 0; i < split.length; i++) {
                sparseArray.put(ChoiceUtils.getChoicePosition(split[i]), split[i]);
            }
            // Snapshot of the reply when the page was bound. Later taps do not change it.
            final String replyAnswer = answerRe;

            final CommonAdapter kaoShiAdapter = getCommonAdapter(mRecyclerView, questionsBean);
            kaoShiAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    //考试模式禁止答题
                    if (TGPreferences.getBooleangerValue("cannot_test")) {
                        ToastUtil.showShortToastCenter(context, context.getResources().getString(R.string.cannot_test));
                    } else {
                        mAnswer = QuestionsManager.getSingleton().getAnswer(questionsBean.getSbjId());
                        // If the tapped letter was in the original reply, it is put back before
                        // the toggle below. The toggle then decides the final state for that
                        // position.
                        if (!TextUtils.isEmpty(replyAnswer) && replyAnswer.contains(ChoiceUtils.getChoice(position))) {
                            sparseArray.put(position, ChoiceUtils.getChoice(position));
                        }
                        TextView choiceTV = (TextView) view.findViewById(R.id.tv_choice);
                        // Selection state is read from the text colour: white means selected.
                        // Tapping a selected option blanks its entry (stores ""), which keeps the
                        // key but drops the letter.
                        if (choiceTV.getCurrentTextColor() == context.getResources().getColor(R.color.color_white)) {
                            choiceTV.setTextColor(context.getResources().getColor(R.color.color_666666));
                            choiceTV.setBackgroundResource(R.drawable.bg_multisnormal_shape);
                            sparseArray.put(position, "");
                        } else {
                            choiceTV.setTextColor(context.getResources().getColor(R.color.color_white));
                            choiceTV.setBackgroundResource(R.drawable.bg_multisselect_shape);
                            sparseArray.put(position, ChoiceUtils.getChoice(position));
                        }
                        // SparseArray iterates in ascending key order, so letters join by option
                        // position, not tap order. For example, {0:"A", 1:"", 2:"C"} gives "A,C,"
                        // before trimming.
                        final StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < sparseArray.size(); i++) {
                            if (!TextUtils.isEmpty(sparseArray.valueAt(i).toString())){
                                stringBuffer.append(sparseArray.valueAt(i) + ",");
                            }
                        }
                        String string = stringBuffer.toString();
                        // Drops the trailing comma. When nothing is selected the reply stays "".
                        if (string.length() > 0) {
                            string = string.substring(0, string.length() - 1);
                        }
                        mAnswer.setReplyAnswer(string);
                        // Adds the time since the last recorded start to the time used, then
                        // restarts the clock. With getTime 130, startTime 100 and timeUse 20,
                        // timeUse becomes 50 and startTime becomes 130.
                        int sec = QuestionsManager.getSingleton().getTime();
                        int timeUse = mAnswer.getTimeUse();
                        int time = sec - mAnswer.getStartTime();
                        mAnswer.setTimeUse(timeUse + time);
                        mAnswer.setStartTime(sec);
                        QuestionsManager.getSingleton().upData(mAnswer);//每次选择完答案更新答案
                        QuestionsManager.getSingleton().commitAllAnswers(mPagerId);//每次选择完答案提交最新答案

                    }
                }
                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
    }

    /**
     * 单选和判断题目
     */
    private void showSingleView(RecyclerView mRecyclerView, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX questionsBean) {
        if (questionsBean != null) {
            final CommonAdapter kaoShiAdapter = getCommonAdapter(mRecyclerView, questionsBean);
            kaoShiAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    if (TGPreferences.getBooleangerValue("cannot_test")) {//考试模式禁止答题
                        ToastUtil.showShortToastCenter(context, context.getResources().getString(R.string.cannot_test));
                    } else {
                        mAnswer = QuestionsManager.getSingleton().getAnswer(questionsBean.getSbjId());
                        TextView choiceTV = (TextView) view.findViewById(R.id.tv_choice);
                        // Tapping the option that is already selected clears the reply. No
                        // page-change event is posted in that case.
                        if (choiceTV.getCurrentTextColor() == context.getResources().getColor(R.color.color_white)) {
                            choiceTV.setTextColor(context.getResources().getColor(R.color.color_666666));
                            choiceTV.setBackgroundResource(R.drawable.bg_option_shape);
                            mAnswer.setReplyAnswer("");
                        } else {
                            choiceTV.setTextColor(context.getResources().getColor(R.color.color_white));
                            choiceTV.setBackgroundResource(R.drawable.bg_select_shape);
                            // Restyles every other attached child to the unselected look, so only
                            // one option appears picked. Children that are not attached return
                            // null and are skipped; convert restyles them from the answer when
                            // they bind.
                            for (int i = 0; i < questionsBean.getLstSubjectOptions().size(); i++) {
                                if (mRecyclerView.getChildAt(i) != null) {
                                    TextView choiceTV1 = (TextView) mRecyclerView.getChildAt(i).findViewById(R.id.tv_choice);
                                    if (i != position) {
                                        choiceTV1.setTextColor(context.getResources().getColor(R.color.color_666666));
                                        choiceTV1.setBackgroundResource(R.drawable.bg_option_shape);
                                    }
                                }
                            }
                            mAnswer.setReplyAnswer(ChoiceUtils.getChoice(position));
                            // A new pick notifies ChangePagerEvent subscribers through the shared
                            // event.
                            EventBus.getDefault().post(mChangePagerEvent);
                        }
                        // Same time accounting as the multiselect handler. It runs for both
                        // selecting and clearing.
                        int sec = QuestionsManager.getSingleton().getTime();
                        int timeUse = mAnswer.getTimeUse();
                        int time = sec - mAnswer.getStartTime();
                        mAnswer.setTimeUse(timeUse + time);
                        mAnswer.setStartTime(sec);
                        QuestionsManager.getSingleton().upData(mAnswer);//每次选择完答案更新答案
                        QuestionsManager.getSingleton().commitAllAnswers(mPagerId);//每次选择完答案提交最新答案
                    }
                }
                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
    }
    @NonNull
    private CommonAdapter getCommonAdapter(final RecyclerView mRecyclerView, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX questionsBean) {
        // Raw option list. Each item is cast to CharSequence when its row is bound.
        final List lstSubjectOptions = questionsBean.getLstSubjectOptions();
        // Answer fetched once when the adapter is built. Every row compares its letter against
        // this object's reply.
        final UserAnswer.LstTExamSubjectsBean answer = QuestionsManager.getSingleton().getAnswer(questionsBean.getSbjId());
        CommonAdapter kaoShiAdapter = new CommonAdapter(context, R.layout.options_item, lstSubjectOptions) {
            @Override
            protected void convert(ViewHolder holder, Object item, int position) {
                int sbjType = questionsBean.getSbjType();
                TextView choiceTV = holder.getView(R.id.tv_choice);
                TextView choiceTV_content = holder.getView(R.id.tv_choice_content);
                String choice = ChoiceUtils.getChoice(position);
                // Multiselect rows start in the unselected style on every bind, so a recycled row
                // does not keep another option's selected look.
                if (Constants.SUBJECT_MULTISELECT == sbjType) {
                    choiceTV.setTextColor(context.getResources().getColor(R.color.color_666666));
                    choiceTV.setBackgroundResource(R.drawable.bg_multisnormal_shape);
                }
                choiceTV.setText(choice);
                // A substring test on the reply: with a reply of "A,C", rows lettered A and C get
                // the selected style.
                if (answer != null && answer.getReplyAnswer().contains(choice)) {
                    if (Constants.SUBJECT_MULTISELECT == sbjType) {
                        choiceTV.setTextColor(context.getResources().getColor(R.color.color_white));
                        choiceTV.setBackgroundResource(R.drawable.bg_multisselect_shape);
                    } else {
                        choiceTV.setTextColor(context.getResources().getColor(R.color.color_white));
                        choiceTV.setBackgroundResource(R.drawable.bg_select_shape);
                    }
                }
                choiceTV_content.setText((CharSequence) lstSubjectOptions.get(position));
            }
        };
        // The list shows a LoadMoreWrapper around the option adapter. The inner adapter is
        // returned because callers attach click listeners to it.
        mRecyclerView.setAdapter(new LoadMoreWrapper<>(kaoShiAdapter));
        return kaoShiAdapter;
    }
    /**
     * 综合题
     */
    private void showIndefiniteView(View view, final Holder holder, ViewPager vp_sub_question, final List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> mSubQuestionsList) {
        // A fresh sub-question pager starts at index 0. onSubEvent relies on this field when it
        // advances.
        subPosition = 0;
        scrollImage(view, holder);
        vp_sub_question.setVisibility(View.VISIBLE);
        // Created with a null list, which setList then replaces. The adapter gets the same pager
        // id so its answers are committed under this exam page.
        SubMockQuestionAdapter subMockQuestionAdapter = new SubMockQuestionAdapter(context, null, com.lanbelio.androidapp.R.layout.sub_question_item);
        subMockQuestionAdapter.setPagerId(mPagerId);
        subMockQuestionAdapter.setList(mSubQuestionsList);
        // Keeps one sub-question page loaded on each side of the visible one.
        vp_sub_question.setOffscreenPageLimit(1);
        vp_sub_question.setAdapter(subMockQuestionAdapter);

    }

    /**
     * 分析题作答
     */
    private void showAnalysisView(View view, Holder holder, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX questionsBean) {
        scrollImage(view, holder);
        // Starts a new answer object holding only the subject id. It replaces whatever mAnswer
        // held before.
        mAnswer = new UserAnswer.LstTExamSubjectsBean();
        mAnswer.setSbjId(questionsBean.getSbjId());
        holder.src_content = (ScrollView) view.findViewById(R.id.src_content);
        holder.et_analysis = (EditText) view.findViewById(R.id.et_analysis);
        holder.et_analysis.setVisibility(View.VISIBLE);
        holder.et_analysis.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override public void afterTextChanged(Editable editable) {

                // Each edit replaces the reply with the full current text of the box.
                mAnswer.setReplyAnswer(editable.toString());
            }
        });
    }

    /**
     * 综合题和分析题子题翻页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubEvent(ChangeSubPagerEvent event) {
        // Events with isSubChange false are ignored.
        if (event.isSubChange()) {
            subPosition = event.getPosition();
            int size = event.getSize();

            // Moves to the next sub-question while the reported position is below the size;
            // otherwise it posts the page-change event. For example, with size 3, position 1
            // targets page 2, and position 3 resets to 0 and posts.
            if (subPosition < size) {
                subPosition = subPosition + 1;
                // The nested pager is looked up in the current primary page view, so this only
                // works after setPrimaryItem has run.
                final ViewPager mSubViewPager = (ViewPager) getPrimaryItem().findViewById(R.id.vp_sub_question);
                // The 100 ms timer reads the subPosition field when it fires. A second event
                // within that window changes which page is set.
                mSubFanYeScribe = Observable.timer(100, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override public void call(Long aLong) {
                                mSubViewPager.setCurrentItem(subPosition);
                            }
                        });
            } else {
                subPosition = 0;
                EventBus.getDefault().post(mChangePagerEvent);
            }
        }
    }

    /**
     * Undoes the registration made in the constructor. Call it when the adapter is discarded.
     */
    public void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

}
