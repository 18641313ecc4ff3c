/*
 * Builds one pager page per exam question from the wrong-question or error-prone list and picks
 * the option layout from the subject type. showKaoShiView shows the stem. It then routes single,
 * judge and cloze types to showSingleView, multiselect to showMultiselectView, and the reading
 * types to showIndefiniteView, which nests a ViewPager of SubWrongExerciseAdapter pages. Answer
 * records are read from and written back to the QuestionsManager singleton by subject id, and a
 * non-empty stored reply makes the options read-only. Once a question is answered, showAnaLysis
 * fills in the answer, time, correct rate and explanation list, and its time text depends on the
 * tag passed to setTag.
 */
package com.lanbelio.androidapp.adapter.wongexerciseadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.expalinadapter.BottomCuoTiJiXiAdapter;
import com.lanbelio.androidapp.base.BaseTiKuPagerAdapter;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.been.UserAnswer;
import com.lanbelio.androidapp.utils.ChoiceUtils;
import com.lanbelio.androidapp.utils.Constants;
import com.lanbelio.androidapp.utils.QuestionsManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

public class WrongExerciseAdapter extends BaseTiKuPagerAdapter<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> {
    /**
     * Holds the last ViewStub looked up on any page; it is inflated only when the stub is still
     * found in the current page's view.
     */
    private ViewStub inflateView;
    private String mTag;
    private ImageView mMove_image;
    /**
     * Set on every page to the first image's src, or to null when the question has no images.
     */
    private String mImageSrc;
    public ViewHolder holder;
    /**
     * Shared by all pages, so each click handler fetches the record for its own subject id again
     * before changing it.
     */
    private UserAnswer.LstTExamSubjectsBean mAnswer;

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public WrongExerciseAdapter(Context context, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> questions) {
        super(context, questions, R.layout.kaoshiquestion);
    }

    /**
     * Index of the sub-question shown in the nested reading pager; it is reset to 0 for each
     * reading page and updated in onPageSelected.
     */
    private int subPosition = 0;

    @Override
    public void showKaoShiView(View item, final int position) {
        Holder holder = new Holder();
        final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question = kaoShiQuestions.get(position);
        // The stem stub is inflated only while it is still present in this page's view.
        ViewStub stub = item.findViewById(R.id.vie_stem);
        if (stub != null) {
            stub.inflate();
        }
        holder.tv_question_content = item.findViewById(R.id.tv_question_content);
        holder.iv_image = item.findViewById(R.id.iv_image);

        int type = question.getSbjType();//类型【单选】:1，【多选】:2，【判断】:3，【完型】:5，【阅读八选七】:17，【阅读五选五】:16，【阅读单选】:50，【阅读多选】：51

        // Turns the two-character sequence backslash-n into a real line break, so stored text
        // "A\nB" shows on two lines.
        String splitStem = question.getSbjContent().replace("\\n", "\n");
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstImgBean> lstImg = question.getLstImg();
        // Only the first image is kept; an empty or null image list clears the value from the
        // previous page.
        if (lstImg != null && lstImg.size() > 0) {
            mImageSrc = lstImg.get(0).getSrc();
        } else {
            mImageSrc = null;
        }
        showStem(holder.tv_question_content, question.getSbjTypeName(), splitStem);

        // A subject type outside these cases shows only the stem, with no options or
        // sub-questions.
        switch (type) {
            case Constants.SUBJECT_SINGLE://单选
            case Constants.SUBJECT_JUDGE://判断
            case Constants.SUBJECT_BRIEF_ANSWER://完型
                inflateView = item.findViewById(R.id.no_scroll_question_view);
                if (inflateView != null) {
                    inflateView.inflate();
                }
                showSingleView(holder, item, question);
                break;
            case Constants.SUBJECT_INDEFINITE://阅读五选五
            case Constants.SUBJECT_COMPREHENSIVE_ANALYSIS_CHOICE://阅读八选七
            case Constants.SUBJECT_CASE_ANALYSIS_QUESTIONS://阅读单选
            case Constants.SUBJECT_CASE_ANALYSIS_CHOICE:
                inflateView = item.findViewById(R.id.scroll_question_view);
                if (inflateView != null) {
                    inflateView.inflate();
                }
                mMove_image = item.findViewById(R.id.move_image);
                // The movable handle is shown only for reading types, which put sub-questions
                // under the passage; scrollImage in showIndefiniteView works with it.
                mMove_image.setVisibility(View.VISIBLE);
                final List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> lstTExamSubjects = question.getLstTExamSubjects();
                String explainPoint = question.getExplainPoint();
                holder.vp_sub_question = item.findViewById(R.id.vp_sub_question);

                showIndefiniteView(item, holder, holder.vp_sub_question, lstTExamSubjects, explainPoint);
                break;
            case Constants.SUBJECT_MULTISELECT://多选
                inflateView = item.findViewById(R.id.no_scroll_question_view);
                if (inflateView != null) {
                    inflateView.inflate();
                }
                showMultiselectView(holder, item, question);
                break;
        }
    }

    /**
     * Multiselect flow: taps toggle options and save the reply straight away, and the commit
     * button shows the marking and the analysis.
     */
    private void showMultiselectView(final Holder holder, View item, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {
        holder.rlv_kaoshi_options = item.findViewById(R.id.rlv_kaoshi_options);
        holder.rlv_kaoshi_options.setLayoutManager(new LinearLayoutManager(context));
        holder.rl_new_jiexi = item.findViewById(R.id.rl_new_jiexi);
        if (question != null) {
            final String rightAnswer = question.getRightAnswer();
            QuestionsManager singleton = QuestionsManager.getSingleton();
            int sbj_id = question.getSbjId();
            UserAnswer.LstTExamSubjectsBean answer = singleton.getAnswer(sbj_id);
            // A non-empty reply means the question was answered earlier, so clicks are disabled
            // and the commit button stays hidden; the coloured marks then come from convert in
            // getCommonAdapter.
            String replyAnswer = answer.getReplyAnswer();

            // Maps an option position to its letter, or to "" once it is deselected; keys stay
            // sorted, so the joined answer follows option order and not tap order.
            final SparseArray sparse = new SparseArray();
            final CommonAdapter commonAdapter = getCommonAdapter(holder.rlv_kaoshi_options, holder.rl_new_jiexi, question);
            if (!TextUtils.isEmpty(replyAnswer)) {//已作答

                commonAdapter.setOnItemClickListener(null);
            } else {
                //多选提交按钮
                holder.iv_commit = item.findViewById(R.id.btn_commit);
                // Commit hides itself and removes the item listener, so the selection is frozen
                // after one submit.
                holder.iv_commit.setVisibility(View.VISIBLE);
                holder.iv_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.iv_commit.setVisibility(View.GONE);
                        holder.rl_new_jiexi.setVisibility(View.VISIBLE);
                        commonAdapter.setOnItemClickListener(null);
                        // Marks each option. A selected letter that is not in rightAnswer gets the
                        // wrong shape, and every letter in rightAnswer gets the right shape. With
                        // right answer "A,C" and A, B selected, A and C show right and B shows
                        // wrong. getChildAt uses attached child order, which matches option
                        // positions when the whole list is laid out.
                        for (int i = 0; i < question.getLstSubjectOptions().size(); i++) {
                            View childAt = holder.rlv_kaoshi_options.getChildAt(i);
                            TextView tv_choice = childAt.findViewById(R.id.tv_choice);
                            int currentTextColor = tv_choice.getCurrentTextColor();
                            // Selection state is read from the text colour: white text means the
                            // option is currently selected.
                            if (currentTextColor == context.getResources().getColor(R.color.color_white)) {
                                if (!rightAnswer.contains(ChoiceUtils.getChoice(i))) {
                                    tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_wrong_shape);
                                }
                            }
                            if (rightAnswer.contains(ChoiceUtils.getChoice(i))) {
                                tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_right_shape);
                                tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                            }
                        }
                        mAnswer = QuestionsManager.getSingleton().getAnswer(question.getSbjId());
                        showAnaLysis(holder, item, question);
                    }
                });

                // Each tap flips one option between selected and unselected and saves the whole
                // reply again.
                commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                        mAnswer = QuestionsManager.getSingleton().getAnswer(question.getSbjId());
                        TextView tv_choice = view.findViewById(R.id.tv_choice);
                        int currentTextColor = tv_choice.getCurrentTextColor();
                        // A white option is selected, so this tap deselects it and blanks its slot
                        // in sparse rather than removing the key.
                        if (currentTextColor == context.getResources().getColor(R.color.color_white)) {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.color_666666));
                            tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_shape);
                            sparse.put(position, "");
                        } else {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                            tv_choice.setBackgroundResource(R.drawable.bg_multisselect_shape);
                            sparse.put(position, ChoiceUtils.getChoice(position));
                        }
                        // Tapping C and then A gives "A,C". The reply is judged right only when it
                        // equals getRightAnswer exactly, so the stored answer must use the same
                        // comma-joined order.
                        String multiselectAnswer = getMultiselectAnswer(sparse);
                        mAnswer.setReplyAnswer(multiselectAnswer);
                        mAnswer.setJudgeResult(question.getRightAnswer().equals(multiselectAnswer) ? Constants.RIGHT : Constants.WRONG);
                        // Saved on every tap, so a partial selection is stored even if commit is
                        // never pressed.
                        QuestionsManager.getSingleton().upData(mAnswer);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
            }
        }
    }

    @NonNull
    private CommonAdapter getCommonAdapter(RecyclerView rlv_kaoshi_options, final RelativeLayout rl_new_jiexi, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {

        List<String> list = question.getLstSubjectOptions();
        final String rightAnswer = question.getRightAnswer();
        UserAnswer.LstTExamSubjectsBean answer = QuestionsManager.getSingleton().getAnswer(question.getSbjId());

        CommonAdapter commonAdapter = new CommonAdapter<String>(context, R.layout.options_item, list) {

            @Override
            protected void convert(ViewHolder viewHolder, String item, int position) {

                // Runs for each bound row, so it must restore every visual state and not assume a
                // fresh view.
                int type = question.getSbjType();//1单选 2多选

                TextView tv_choice = viewHolder.getView(R.id.tv_choice);//选项字母
                TextView tv_choice_content = viewHolder.getView(R.id.tv_choice_content);//选项内容
                String mChoice = ChoiceUtils.getChoice(position);
                // Multiselect rows are first reset to the neutral look, so a recycled row does not
                // keep an earlier highlight.
                if (Constants.SUBJECT_MULTISELECT == type) {
                    tv_choice.setTextColor(context.getResources().getColor(R.color.color_666666));
                    tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_shape);
                }
                tv_choice.setText(mChoice);

                if (answer != null) {
                    String replyAnswer = answer.getReplyAnswer();
                    if (replyAnswer != null) {
                        // Uses a substring test on the stored reply, so the reply "A,C" marks both
                        // A and C as chosen.
                        if (replyAnswer.contains(mChoice)) {//已选的选项
                            if (Constants.SUBJECT_MULTISELECT == type) {//多选
                                tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                                tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_wrong_shape);
                            } else {
                                //设置已答题错误图片
                                tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                                tv_choice.setBackgroundResource(R.drawable.bg_tijiao_shape);
                            }
                        }
                        // Applied after the chosen-option styling, so a chosen correct option ends
                        // with the right shape. For the single reply "B" with right answer "B", B
                        // first gets bg_tijiao_shape and then round_right_shape.
                        if (rightAnswer.contains(mChoice) && !TextUtils.isEmpty(replyAnswer)) {//正确答案
                            if (Constants.SUBJECT_MULTISELECT == type) {//多选
                                //设置选项背景为正确答案
                                tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                                tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_right_shape);
                            } else {
                                //设置已答图片
                                tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                                tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                            }
                        }
                    }
                }

                // Option text is read by position from the same list the adapter was built with.
                tv_choice_content.setText(list.get(position));

            }

        };
        LoadMoreWrapper<CommonAdapter> mLoadMoreWrapper = new LoadMoreWrapper<>(commonAdapter);

        rlv_kaoshi_options.setAdapter(mLoadMoreWrapper);
        return commonAdapter;
    }

    @NonNull
    private String getMultiselectAnswer(SparseArray sparse) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < sparse.size(); i++) {
            String value = sparse.valueAt(i).toString();
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            // Every kept value is followed by a comma, and the last one is trimmed below.
            sb.append(sparse.valueAt(i) + ",");
        }
        String mChoice = sb.toString();
        if (mChoice.length() > 0) {
            // Removes the trailing comma only when at least one letter was appended.
            mChoice = mChoice.substring(0, mChoice.length() - 1);
        }
        return mChoice;
    }

    /**
     * Single-answer flow for single, judge and cloze types: the first tap answers, marks the
     * result, saves it and shows the analysis.
     */
    private void showSingleView(final Holder holder, View item, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {
        if (question != null) {
            holder.rlv_kaoshi_options = item.findViewById(R.id.rlv_kaoshi_options);
            holder.rlv_kaoshi_options.setLayoutManager(new LinearLayoutManager(context));
            holder.rl_new_jiexi = item.findViewById(R.id.rl_new_jiexi);
            final CommonAdapter commonAdapter = getCommonAdapter(holder.rlv_kaoshi_options, holder.rl_new_jiexi, question);

            final String rightAnswer = question.getRightAnswer();
            QuestionsManager questionsManager = QuestionsManager.getSingleton();
            int sbj_id = question.getSbjId();
            UserAnswer.LstTExamSubjectsBean answer = questionsManager.getAnswer(sbj_id);
            String replyAnswer = answer.getReplyAnswer();

            // An answer that is already stored leaves the options read-only, and convert draws the
            // saved marks.
            if (!TextUtils.isEmpty(replyAnswer)) {//已作答
                commonAdapter.setOnItemClickListener(null);
            } else {
                commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                        // The listener is removed before anything else, so only the first tap on
                        // this page counts as the answer.
                        commonAdapter.setOnItemClickListener(null);
                        holder.rl_new_jiexi.setVisibility(View.VISIBLE);
                        mAnswer = QuestionsManager.getSingleton().getAnswer(question.getSbjId());

                        TextView tv_choice = view.findViewById(R.id.tv_choice);
                        //该答案已被选择
                        tv_choice.setBackgroundResource(R.drawable.bg_tijiao_shape);
                        tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));

                        //显示正确答案
                        int choicePosition = ChoiceUtils.getChoicePosition(rightAnswer);
                        RecyclerView.ViewHolder rightHolder = holder.rlv_kaoshi_options.findViewHolderForAdapterPosition(choicePosition);
                        if (rightHolder != null) {
                            TextView rightChoice = rightHolder.itemView.findViewById(R.id.tv_choice);
                            rightChoice.setBackgroundResource(R.drawable.round_right_shape);
                            rightChoice.setTextColor(context.getResources().getColor(R.color.color_white));
                        }

                        String mChoice = ChoiceUtils.getChoice(position);
                        mAnswer.setReplyAnswer(mChoice);
                        // The letter for the tapped position is compared with rightAnswer as a
                        // whole string, giving RIGHT or WRONG.
                        mAnswer.setJudgeResult(rightAnswer.equals(mChoice) ? Constants.RIGHT : Constants.WRONG);
                        QuestionsManager.getSingleton().upData(mAnswer);

                        // The analysis is filled only after the answer is saved, alongside the
                        // rl_new_jiexi panel made visible above.
                        showAnaLysis(holder, item, question);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });

            }

        }
    }

    /**
     * Fills the analysis block for one question: right answer, time used, correct rate and a list
     * of explanations.
     */
    private void showAnaLysis(final Holder holder, View item, TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {
        holder.tv_right_answer1 = item.findViewById(R.id.tv_right_answer1);
        holder.tv_time_use1 = item.findViewById(R.id.tv_time_use1);
        holder.tv_orrect_rate1 = item.findViewById(R.id.tv_orrect_rate1);
        holder.rlv_jiexi = item.findViewById(R.id.rlv_jiexi);

        String explainPoint = question.getExplainPoint();
        int timeUse = question.getTimeUse();
        String mCorrectRate = question.getCorrectRate();
        holder.tv_right_answer1.setText(question.getRightAnswer());//答案
        // Switching on a String needs mTag to be set through setTag beforehand; a tag other than
        // these two leaves the time text unchanged.
        switch (mTag) {
            case "errorprone"://易错
                holder.tv_time_use1.setText("--");
                break;
            case "cuiti"://错题
                // A zero time shows "--"; otherwise seconds are appended, so 12 shows "12秒".
                if (timeUse == 0) {
                    holder.tv_time_use1.setText("--");
                } else {
                    holder.tv_time_use1.setText(timeUse + "秒");
                }
                break;
        }
        //正确率
        if (mCorrectRate != null) {
            if (!TextUtils.isEmpty(mCorrectRate)) {
                holder.tv_orrect_rate1.setText(mCorrectRate + "%");
            } else {
                holder.tv_orrect_rate1.setText("--");
            }
        } else {
            holder.tv_orrect_rate1.setText("--");
        }

        //解析

        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstExplainBean> lstExplain = question.getLstExplain();
        // Vertical scrolling is turned off, so the explanation list scrolls with the page and not
        // by itself.
        holder.rlv_jiexi.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        holder.rlv_jiexi.setAdapter(new BottomCuoTiJiXiAdapter(context, lstExplain, explainPoint));

    }

    /**
     * Sets up a nested pager of sub-questions for reading types, passing on the tag and the
     * explain point so sub-pages can show their own analysis.
     */
    private void showIndefiniteView(View item, Holder holder, ViewPager vp_sub_question, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> lstTExamSubjects, String explainPoint) {
        subPosition = 0;
        scrollImage(item, holder);
        vp_sub_question.setVisibility(View.VISIBLE);
        // Created with a null list; the sub-questions are supplied through setList before the
        // adapter is attached to the pager.
        SubWrongExerciseAdapter wrongExerciseAdapter = new SubWrongExerciseAdapter(context, null, R.layout.sub_question_item);
        wrongExerciseAdapter.setTag(mTag);
        wrongExerciseAdapter.setList(lstTExamSubjects);
        wrongExerciseAdapter.setExplainPoint(explainPoint);
        // Keeps one sub-page on each side of the current one alive in memory.
        vp_sub_question.setOffscreenPageLimit(1);
        vp_sub_question.setAdapter(wrongExerciseAdapter);
        vp_sub_question.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                subPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

}
