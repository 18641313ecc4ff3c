/*
 * Builds the pages of an exam pager: each page shows one question's stem, then, by question type,
 * a list of options or a nested pager of sub-questions. An option tap writes the selection and the
 * added answer time into the answer held by QuestionsManager and calls upData. Selecting a
 * single-choice option also posts a ChangePagerEvent. For compound questions, ChangeSubPagerEvent
 * arrives through EventBus and either turns the nested pager of the current primary page after 200
 * ms or resets and posts a ChangePagerEvent. The constructor registers with EventBus, and the
 * registration lasts until unRegisterEventBus is called.
 */
package com.lanbelio.androidapp.adapter.questionadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseTiKuPagerAdapter;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.been.UserAnswer;
import com.lanbelio.androidapp.event.ChangePagerEvent;
import com.lanbelio.androidapp.event.ChangeSubPagerEvent;
import com.lanbelio.androidapp.htmltextview.HtmlTextView;
import com.lanbelio.androidapp.htmltextview.RichTextHelper;
import com.lanbelio.androidapp.utils.ChoiceUtils;
import com.lanbelio.androidapp.utils.Constants;
import com.lanbelio.androidapp.utils.QuestionsManager;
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

public class KaoShiViewPagerAdapter extends BaseTiKuPagerAdapter<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> {
    
    /**
     * One ChangePagerEvent(true) instance, reused for every single-choice post.
     */
    private ChangePagerEvent mChangePagerEvent;
    /**
     * Reassigned on every showKaoShiView call, so it refers only to the stub of the page built
     * most recently.
     */
    private ViewStub         inflateView;
    private ImageView        mMove_image;
    private int subPosition = 0;                            //获取复合题目的子题
    /**
     * Subscription of the pending 200 ms page-turn timer. It is replaced each time onEventSub
     * schedules one and is exposed through getSubFanYeScribe.
     */
    private Subscription             mSubFanYeScribe;
    /**
     * Set by setPrimaryItem; onEventSub looks up the nested pager inside this view.
     */
    private View                     mCurrentView;
    /**
     * Answer of the question tapped last, fetched again from QuestionsManager on each click before
     * it is changed.
     */
    private UserAnswer.LstTExamSubjectsBean mAnswer;                    //用户的答案
    public KaoShiViewPagerAdapter(Context context, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> kaoShiQuestions, int whichTitle) {
        super(context, kaoShiQuestions, whichTitle);
        mChangePagerEvent = new ChangePagerEvent(true);
        // Registers so that onEventSub receives ChangeSubPagerEvent on the main thread.
        EventBus.getDefault().register(this);
    }
    
    public Subscription getSubFanYeScribe() {
        return mSubFanYeScribe;
    }
    
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Records the page ViewPager reports as current. The object is cast to View, so the pages
        // this adapter creates must be Views.
        mCurrentView = (View) object;
    }
    
    public View getPrimaryItem(){
        return mCurrentView;
    }
    @Override
    public void showKaoShiView(View view, int position) {
        // A fresh Holder per page, with its fields filled from this page's view.
        Holder holder = new Holder();
        final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX questionBean = kaoShiQuestions.get(position);
        ViewStub view_stem = view.findViewById(R.id.vie_stem);
        // Once a ViewStub is inflated it is replaced in the hierarchy, so on a page already built
        // the lookup finds no stub and inflation is skipped.
        if (view_stem != null) {
            view_stem.inflate();
        }
        holder.tv_question_content = view.findViewById(R.id.tv_question_content);
        holder.iv_image = view.findViewById(R.id.iv_image);
        // Turns each literal backslash-n pair in the content into a real line break before it is
        // shown.
        String question_content = questionBean.getSbjContent().replace("\\n", "\n");
        showStem(holder.tv_question_content,questionBean.getSbjTypeName(),question_content);
        int type = questionBean.getSbjType();
        // Types not listed in the cases get only the stem, with no options or sub-pager.
        switch (type) {
            case Constants.SUBJECT_MULTISELECT:    //多选题
                inflateView = view.findViewById(R.id.no_scroll_question_view);
                if (inflateView != null)
                    inflateView.inflate();
                holder.rlv_kaoshi_options = view.findViewById(R.id.rlv_kaoshi_options);
                // Multiple choice keeps a normally scrolling list, unlike the single, judge and
                // brief-answer types below, which disable vertical scrolling.
                holder.rlv_kaoshi_options.setLayoutManager(new LinearLayoutManager(context));
                showMultiselectView(holder.rlv_kaoshi_options, questionBean);
                break;
            case Constants.SUBJECT_SINGLE:    //单选题
            case Constants.SUBJECT_JUDGE:    //是非题
            case Constants.SUBJECT_BRIEF_ANSWER:    //名词术语
                inflateView = view.findViewById(R.id.no_scroll_question_view);
                if (inflateView != null)
                    inflateView.inflate();
                holder.rlv_kaoshi_options = view.findViewById(R.id.rlv_kaoshi_options);
                holder.rlv_kaoshi_options.setLayoutManager(new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                showSingleView(holder.rlv_kaoshi_options, questionBean);
                break;
            case Constants.SUBJECT_INDEFINITE:    //复合题
            case Constants.SUBJECT_COMPREHENSIVE_ANALYSIS_CHOICE:
            case Constants.SUBJECT_CASE_ANALYSIS_QUESTIONS:
            case Constants.SUBJECT_CASE_ANALYSIS_CHOICE:
                // Compound types use a different stub, show move_image and hand the sub-question
                // list to a nested pager.
                inflateView = view.findViewById(R.id.scroll_question_view);
                if (inflateView != null)
                    inflateView.inflate();
                mMove_image = view.findViewById(R.id.move_image);
                mMove_image.setVisibility(View.VISIBLE);
                holder.vp_sub_question =view.findViewById(R.id.vp_sub_question);
                showIndefiniteView(view, holder, holder.vp_sub_question, questionBean.getLstTExamSubjects());
                break;
        }
    }
    
    /**
     * 多选题的处理
     *
     * @param questionBean
     */
    private void showMultiselectView(final RecyclerView mRecyclerView, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX questionBean) {
        if (questionBean != null) {
            // Keyed by option position, with the choice string or "" when deselected. SparseArray
            // iterates keys in ascending order, so the saved answer follows option order: picking
            // position 2 then position 0 still writes choice(0) before choice(2).
            final SparseArray<String> sparse = new SparseArray<>();
            //做过再做(保持与题库页一致)
            final String replyAnswer = QuestionsManager.getSingleton().getAnswer(questionBean.getSbjId()).getReplyAnswer();
            final String[] split = replyAnswer.split(",");
            for (int i = 0; i < split.length; i++) {
                sparse.put(ChoiceUtils.getChoicePosition(split[i]), split[i]);
            }
    
            CommonAdapter commonAdapter = getCommonAdapter(mRecyclerView, questionBean);
            commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                    final int sbjId = questionBean.getSbjId();
                    mAnswer = QuestionsManager.getSingleton().getAnswer(sbjId);
                    //做过再做(保持与题库页一致)
                    if(!TextUtils.isEmpty(replyAnswer) && replyAnswer.contains(ChoiceUtils.getChoice(position))) {
                        sparse.put(position, ChoiceUtils.getChoice(position));
                    }
    
                    TextView tv_choice = view.findViewById(R.id.tv_choice);
                    // The choice text's color holds the selected state: white means selected. A
                    // tap on a white option deselects it and stores "", and any other color
                    // selects it.
                    if (tv_choice.getCurrentTextColor() == context.getResources().getColor(R.color.color_white)) {
                        tv_choice.setTextColor(context.getResources().getColor(R.color.color_666666));
                        tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_shape);
                        sparse.put(position, "");
                    } else {
                        tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                        tv_choice.setBackgroundResource(R.drawable.bg_multisselect_shape);
                        sparse.put(position, ChoiceUtils.getChoice(position));
                    }
                    // Joins the non-empty values with commas and trims the last comma. For
                    // example, values "", choice(1) and choice(3) give choice(1)+","+choice(3);
                    // with nothing selected the reply becomes "".
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < sparse.size(); i++) {
                        if (!TextUtils.isEmpty(sparse.valueAt(i).toString())) {
                            buffer.append(sparse.valueAt(i) + ",");
                        }
                    }
                    String options = buffer.toString();
                    int selectOptions = options.length();
                    if (selectOptions > 0) {
                        options = options.substring(0, selectOptions - 1);
                    }
                    mAnswer.setReplyAnswer(options);

                    //设置做题时间
                    int ms = QuestionsManager.getSingleton().getTime();
                    // Adds the span since the last recorded start to the time used, then moves the
                    // start to now. For example, start 100, now 130 and prior use 20 give timeUse
                    // 50 and start 130.
                    int timeUse = mAnswer.getTimeUse();
                    timeUse = ms - mAnswer.getStartTime() + timeUse;
                    mAnswer.setTimeUse(timeUse);
                    mAnswer.setStartTime(ms);
    
                    //更新阅卷
                    QuestionsManager.getSingleton().upData(mAnswer);
                }
    
                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
    }
    
    /**
     * 单选题的处理
     */
    private void showSingleView(final RecyclerView mRecyclerView, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX questionBean) {
        if (questionBean != null) {
            CommonAdapter commonAdapter = getCommonAdapter(mRecyclerView, questionBean);
            commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                    // The answer is fetched per click, so the write below always targets this
                    // question's entry.
                    mAnswer = QuestionsManager.getSingleton().getAnswer(questionBean.getSbjId());
                    TextView tv_choice = view.findViewById(R.id.tv_choice);
                    // White text means this option is already selected, so the tap clears it and
                    // the reply becomes "".
                    if (tv_choice.getCurrentTextColor() == context.getResources().getColor(R.color.color_white)) {
                        tv_choice.setTextColor(context.getResources().getColor(R.color.color_666666));
                        tv_choice.setBackgroundResource(R.drawable.bg_option_shape);
                        mAnswer.setReplyAnswer("");
                    } else {
                        tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                        tv_choice.setBackgroundResource(R.drawable.bg_select_shape);
                        //获取所有Item的view：循环取所有可见的view，然后findViewById，再setTextColor
                        for (int i = 0; i < questionBean.getLstSubjectOptions().size(); i++) {
                            View view1 = mRecyclerView.getChildAt(i);
                            if (view1 != null) {
                                TextView tv_choice1 = view1.findViewById(R.id.tv_choice);
                                if (i != position) {
                                    tv_choice1.setTextColor(context.getResources().getColor(R.color.color_666666));
                                    tv_choice1.setBackgroundResource(R.drawable.bg_option_shape);
                                }
                            }
                        }
                        mAnswer.setReplyAnswer(ChoiceUtils.getChoice(position));
                        // Posted only when an option becomes selected, not when one is cleared.
                        EventBus.getDefault().post(mChangePagerEvent);
                    }
    
                    //设置做题时间
                    int ms = QuestionsManager.getSingleton().getTime();
                    int timeUse = mAnswer.getTimeUse();
                    timeUse = ms - mAnswer.getStartTime() + timeUse;
                    mAnswer.setTimeUse(timeUse);
                    mAnswer.setStartTime(ms);
    
                    //更新阅卷
                    QuestionsManager.getSingleton().upData(mAnswer);
                }
    
                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
    }
    
    /**
     * 选项适配器
     *
     * @param questionBean
     * @return
     */
    @NonNull
    private CommonAdapter getCommonAdapter(RecyclerView mRecyclerView, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX questionBean) {
        final List<String> options = questionBean.getLstSubjectOptions();
        // Fetched once when the adapter is built; each bind reads this answer's reply at bind time
        // to mark the chosen options.
        final UserAnswer.LstTExamSubjectsBean answer = QuestionsManager.getSingleton().getAnswer(questionBean.getSbjId());
        CommonAdapter commonAdapter = new CommonAdapter<String>(context, R.layout.options_item, options) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                int sbjType = questionBean.getSbjType();
                TextView tv_choice = holder.getView(R.id.tv_choice);
                HtmlTextView tv_choice_content = holder.getView(R.id.tv_choice_content);
                String choice = ChoiceUtils.getChoice(position);
                // Multiple-choice rows are reset to the unselected style before the check below,
                // because rows are recycled; single-choice rows are not reset here.
                if (Constants.SUBJECT_MULTISELECT == sbjType) {
                    tv_choice.setTextColor(context.getResources().getColor(R.color.color_666666));
                    tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_shape);
                }
    
                tv_choice.setText(choice);
    
                //对于已做的题目（状态改变）
                if (answer != null) {
                    String replyAnswer = answer.getReplyAnswer();
                    // A substring test on the reply string, so a comma-joined multiple answer
                    // marks each listed choice.
                    if (replyAnswer.contains(choice)) {
                        if (Constants.SUBJECT_MULTISELECT == sbjType) {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                            tv_choice.setBackgroundResource(R.drawable.bg_multisselect_shape);
                        } else {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                            tv_choice.setBackgroundResource(R.drawable.bg_select_shape);
                        }
                    }
                }
    
                RichTextHelper.setRichText(tv_choice_content, s);
            }
            
        };
        // The list shows the wrapper, but the inner adapter is returned so callers attach their
        // click listener to it.
        mRecyclerView.setAdapter(new LoadMoreWrapper(commonAdapter));
        
        return commonAdapter;
    }
    
    /**
     * 不定项的处理
     */
    private void showIndefiniteView(View view,Holder holder, final ViewPager mSubViewPager, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> beans) {
        // Each compound page starts at sub-question 0; the field is shared by all pages and is
        // changed later by onEventSub.
        subPosition = 0;    //子题默认从 0 开始
        scrollImage(view,holder);
        mSubViewPager.setVisibility(View.VISIBLE);
        // Built with no data; the sub-question list is supplied through setList instead.
        SubQuestionAdapter adapter = new SubQuestionAdapter(context, null, R.layout.sub_question_item);
        adapter.setList(beans);
    
        // Keeps one sub-page on each side of the current one alive.
        mSubViewPager.setOffscreenPageLimit(1);// 左右预加载1个页面
        mSubViewPager.setAdapter(adapter);
        
    }
    
    /**
     * SubQuestionAdapter中Item view被点击后通知该adapter执行滚动翻页
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSub(ChangeSubPagerEvent event) {
        // Only events flagged as sub-question changes are handled; the others are ignored.
        if (event.isSubChange()) {
            subPosition = event.getPosition();
            int sum = event.getSize();
            // If the reported position is below the size, the next sub-page is shown: position 1
            // with size 3 moves the nested pager to page 2. Otherwise, for example position 3 with
            // size 3, subPosition returns to 0 and a ChangePagerEvent is posted.
            if (subPosition < sum) {
                subPosition += 1;
                // Looked up on the current primary page, not on the page passed to
                // showIndefiniteView, so the page turn applies to whatever page is primary when
                // the event arrives.
                ViewPager mSubViewPager = getPrimaryItem().findViewById(R.id.vp_sub_question);
                // Waits 200 ms and switches to the main thread. subPosition is read when the timer
                // fires, so a later event before then changes which page is shown.
                mSubFanYeScribe = Observable.timer(200, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                mSubViewPager.setCurrentItem(subPosition);
                            }
                        });
            } else {
                subPosition = 0;
                // Posts a new event instead of the shared mChangePagerEvent field, with the same
                // true flag.
                EventBus.getDefault().post(new ChangePagerEvent(true));
            }
        }
    }
    
    public void unRegisterEventBus() {
        // Counterpart of the registration in the constructor; until it runs, EventBus keeps
        // delivering events to this adapter.
        EventBus.getDefault().unregister(this);
    }

}
