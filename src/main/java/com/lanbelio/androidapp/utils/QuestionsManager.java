/*
 * Holds the answers for one exam session in memory and saves them to TGPreferences. The key is the
 * user table id from TGConfig followed by the exam id. addQuestionsAnswers starts a session: it
 * restores saved answers if any exist, or else builds blank entries from the exam's questions.
 * While building, it records the display number of the first unanswered question. add and upData
 * then record answers keyed by subject id. commitAllAnswers saves the map as JSON, and
 * deleteAllAnswerData wipes memory and storage.
 */
package com.lanbelio.androidapp.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.been.UserAnswer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QuestionsManager {
    private QuestionsManager() {
    }

    private static volatile QuestionsManager singleton;

    public static QuestionsManager getSingleton() {
        if (singleton == null) {
            synchronized (QuestionsManager.class) {
                if (singleton == null) {
                    singleton = new QuestionsManager();
                }
            }
        }
        return singleton;
    }

    /**
     * Last list loaded from preferences by getAllMockExamAnswers; it is replaced on each
     * successful load.
     */
    private List<UserAnswer.LstTExamSubjectsBean> answerList = new ArrayList<>();
    /**
     * Result of the last queryIsDone scan; deleteAllAnswerData resets it to false.
     */
    private boolean mIsAdd = false;
    /**
     * Display number of the first unanswered question found by addQuestionsAnswers, or an empty
     * string if every question has a reply.
     */
    private String mFnanum = "";
    /**
     * Keyed by subject id, in insertion order. Putting a duplicate id replaces the value but keeps
     * the first entry's position.
     */
    private LinkedHashMap<Integer, UserAnswer.LstTExamSubjectsBean> arrayMap = new LinkedHashMap<>();
    private TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX mQuestion;
    private long mTimeUse;

    public String getFnanum() {
        return mFnanum;
    }

    /**
     * Same effect as upData: a new id is appended, and an existing id has its entry replaced.
     */
    public void add(UserAnswer.LstTExamSubjectsBean subjects) {
        arrayMap.put(subjects.getSbjId(), subjects);
    }

    /**
     * Stops at the first entry with a non-empty reply and returns true; if no entry has a reply,
     * it returns false. With an empty map, the loop is skipped and the previous flag value is
     * returned.
     */
    public boolean queryIsDone() {
        if (arrayMap != null && arrayMap.size() > 0) {
            for (Map.Entry<Integer, UserAnswer.LstTExamSubjectsBean> iterator : arrayMap.entrySet()) {
                UserAnswer.LstTExamSubjectsBean subjects = iterator.getValue();
                if (subjects != null && !TextUtils.isEmpty(subjects.getReplyAnswer())) {
                    mIsAdd = true;
                    break;
                } else {
                    mIsAdd = false;
                }
            }
        }
        return mIsAdd;
    }

    public void upData(UserAnswer.LstTExamSubjectsBean subjects) {
        arrayMap.put(subjects.getSbjId(), subjects);
    }


    /**
     * Returns null when the id has no entry.
     */
    public UserAnswer.LstTExamSubjectsBean getAnswer(int sbjId) {
        UserAnswer.LstTExamSubjectsBean subjects = null;
        if (arrayMap != null && arrayMap.size() > 0) {
            subjects = arrayMap.get(sbjId);
        }
        return subjects;
    }

    public List<UserAnswer.LstTExamSubjectsBean> getAllData() {
        return sparseToList();
    }

    /**
     * If nothing is stored under the key, the current field list is returned as the same object,
     * not a copy. Otherwise the parsed list replaces the field and is returned.
     */
    public List<UserAnswer.LstTExamSubjectsBean> getAllMockExamAnswers(String examId) {
        List<UserAnswer.LstTExamSubjectsBean> myAnswerList;
        String lstTExamSubjectsBeans = TGPreferences.getAnswer(TGConfig.getUserTableId() + examId);
        if (lstTExamSubjectsBeans == null || TextUtils.isEmpty(lstTExamSubjectsBeans)) {
            myAnswerList = answerList;
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<List<UserAnswer.LstTExamSubjectsBean>>() {
            }.getType();
            answerList = gson.fromJson(lstTExamSubjectsBeans, type);
            myAnswerList = answerList;
        }
        return myAnswerList;
    }

    public void deleteAllAnswerData(int examId) {
        arrayMap.clear();
        answerList.clear();
        // String.valueOf makes the + a string concatenation, so the key matches the one built from
        // a String examId in commitAllAnswers.
        TGPreferences.deleteAllQuestions(TGConfig.getUserTableId() + String.valueOf(examId));
        mIsAdd = false;
        mFnanum = "";
    }

    public void commitAllAnswers(String examId) {
        List<UserAnswer.LstTExamSubjectsBean> answerList = sparseToList();
        // Map values are serialized in insertion order. The local list hides the answerList field,
        // which stays unchanged here.
        String lstTExamSubjectsBeans = new Gson().toJson(answerList);
        TGPreferences.putAnswer(TGConfig.getUserTableId() + examId, lstTExamSubjectsBeans);

    }

    private List<UserAnswer.LstTExamSubjectsBean> sparseToList() {
        List<UserAnswer.LstTExamSubjectsBean> lists = new ArrayList<>();
        if (arrayMap != null && arrayMap.size() > 0) {
            for (Map.Entry<Integer, UserAnswer.LstTExamSubjectsBean> iterator : arrayMap.entrySet()) {
                UserAnswer.LstTExamSubjectsBean subjects = iterator.getValue();
                lists.add(subjects);
            }
        }
        return lists;
    }

    public boolean addQuestionsAnswers(String examId, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX>
            mekExamSubjects) {
        // Clears all session state first, so nothing from a previous exam survives.
        arrayMap.clear();
        answerList.clear();
        mFnanum = "";
        if (examId != null && !TextUtils.isEmpty(examId)) {
            // Saved answers take priority. When any exist, the question list argument is ignored
            // and the method returns early.
            List<UserAnswer.LstTExamSubjectsBean> allMockExamAnswers = getAllMockExamAnswers(examId);
            if (allMockExamAnswers != null && allMockExamAnswers.size() > 0) {
                for (UserAnswer.LstTExamSubjectsBean subjects : allMockExamAnswers) {
                    // Every restored entry has its start time cleared to 0 before it goes back
                    // into the map.
                    subjects.setStartTime(0);
                    arrayMap.put(subjects.getSbjId(), subjects);
                    if (TextUtils.isEmpty(subjects.getReplyAnswer())) {
                        String defineNO = subjects.getDefineNO();
                        // Only the first unanswered entry in saved order sets mFnanum. For
                        // example, with subjects 10 (answered), 11 and 12 (both blank), mFnanum
                        // becomes 11's defineNO.
                        if (TextUtils.isEmpty(mFnanum)) {
                            mFnanum = defineNO;
                        }
                    }
                }
                return true;
            }
        }
        if (mekExamSubjects != null && mekExamSubjects.size() > 0) {
            for (int index = 0; index < mekExamSubjects.size(); index++) {
                mQuestion = mekExamSubjects.get(index);
                // The displayed number is one-based; a question whose NO is 0 is shown as "1".
                int examNo = mQuestion.getNO() + 1;
                switch (mQuestion.getSbjType()) {
                    case Constants.SUBJECT_SINGLE:  //单选
                    case Constants.SUBJECT_MULTISELECT:  //多选
                    case Constants.SUBJECT_JUDGE:  //判断
                    // Each plain question becomes one entry holding its score, right answer and
                    // time used. A blank reply is stored as an empty string.
                    case Constants.SUBJECT_BRIEF_ANSWER: {
                        UserAnswer.LstTExamSubjectsBean subjects = new UserAnswer.LstTExamSubjectsBean();
                        subjects.setSbjId(mQuestion.getSbjId());
                        subjects.setScore(mQuestion.getScore());
                        subjects.setRightAnswer(mQuestion.getRightAnswer());
                        subjects.setDefineNO(String.valueOf(examNo));
                        subjects.setTimeUse(mQuestion.getTimeUse());
                        if (!TextUtils.isEmpty(mQuestion.getReplyAnswer())) {
                            subjects.setReplyAnswer(mQuestion.getReplyAnswer());
                        } else {
                            subjects.setReplyAnswer("");
                            if (TextUtils.isEmpty(mFnanum)) {
                                mFnanum = String.valueOf(mQuestion.getNO() + 1);
                            }
                        }
                        add(subjects);
                    }
                    break;
                    case Constants.SUBJECT_INDEFINITE:  //阅读（问答）题
                    case Constants.SUBJECT_COMPREHENSIVE_ANALYSIS_CHOICE:  //阅读（问答）题
                    case Constants.SUBJECT_CASE_ANALYSIS_QUESTIONS:  //手风琴上中下
                    // Grouped question types record only the first child subject, under the
                    // parent's display number. Groups with no children add nothing.
                    case Constants.SUBJECT_CASE_ANALYSIS_CHOICE: {//手风琴大题

                        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> lstSbjsVol =
                                mQuestion.getLstTExamSubjects();
                        if (lstSbjsVol != null && lstSbjsVol.size() > 0) {
                            TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean sbjBeanx =
                                    lstSbjsVol.get(0);
                            UserAnswer.LstTExamSubjectsBean subject = new UserAnswer.
                                    LstTExamSubjectsBean();
                            String NO = String.valueOf(examNo);
                            subject.setDefineNO(NO);
                            subject.setSbjId(sbjBeanx.getSbjId());
                            subject.setScore(sbjBeanx.getScore());
                            subject.setRightAnswer(sbjBeanx.getRightAnswer());
                            subject.setTimeUse(sbjBeanx.getTimeUse());
                            if (!TextUtils.isEmpty(sbjBeanx.getReplyAnswer())) {
                                subject.setReplyAnswer(sbjBeanx.getReplyAnswer());
                            } else {
                                subject.setReplyAnswer("");
                                if (TextUtils.isEmpty(mFnanum)) {
                                    mFnanum = NO;
                                }
                            }
                            add(subject);
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        }
        // Every path returns true, whether or not anything was added.
        return true;
    }

    public int getTime() {
        // Current time in whole seconds since the epoch, truncated to int.
        long time = System.currentTimeMillis() / 1000;//转为秒
        return (int) time;
    }
}
