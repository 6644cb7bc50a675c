/*
 * Single question record used for chapter, product, collection, log and wrong-question sources, as
 * told by type. It carries the stem, the option list, the server answer and an answer entered
 * locally. getFillAnswers and isRight read userLocalAnswer, and getFillAnswers first copies
 * userAnswer into it when it is empty, so calling getFillAnswers can change what isRight and
 * convert see later. convert packs the id, local answer, chapter id and testPageId into a
 * LocalQuestion. The parcel constructor reads fields in exactly the order writeToParcel writes
 * them.
 */
package com.torvetor.yunxuebao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvetor.yunxuebao.utils.LogUtils;
import com.torvetor.yunxuebao.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonQuestion implements Parcelable {

    /**
     * Values for type; Question.convert(boolean) sets TYPE_CHAPTER or TYPE_PRODUCT.
     */
    public static final int TYPE_CHAPTER = 1;
    public static final int TYPE_PRODUCT = 2;
    public static final int TYPE_COLLECT = 3;
    public static final int TYPE_LOG = 4;
    public static final int TYPE_WRONG = 5;
    /**
     * 数据类型，取值为 TYPE_CHAPTER、TYPE_PRODUCT、TYPE_COLLECT、TYPE_LOG、TYPE_WRONG 之一
     */
    private int type;
    private String outerId;
    private String logAnswer;
    private String categoryId;
    private String chapterId;
    /**
     * 问题ID
     */
    private String questionId;
    private String testRulePageId;
    private String analysis;
    private String answer;
    private int collectFlag;
    private int fraction;
    private String questionSourceId;
    private QuestionType questionType;
    private String stem;
    private String testPageId;
    private String userAnswer;
    private List<AnswerOption> answerList;
    /**
     * Answer entered on this device, with parts separated by '|' such as "A|C"; isRight and
     * convert read this field rather than userAnswer.
     */
    private String userLocalAnswer;

    /**
     * Concatenates, in list order, the option of each entry whose rightFlag is "1"; options
     * "A","B","C","D" with flags 1,0,1,0 give "AC", and a null or empty answerList gives "".
     */
    public String getChoiceRightAnswers(){
        String right = "";
        if(answerList!=null && answerList.size()>0){
            for(int i=0; i<answerList.size(); i++){
                AnswerOption answerOption = answerList.get(i);
                if("1".equals(answerOption.getRightFlag())){
                    right += answerOption.getOption();
                }
            }
        }
        return right;
    }

    /**
     * Builds one FillAnswer per entry in answerList, filled from the '|'-separated parts of the
     * local answer when their count equals the number of options and blank otherwise; with two
     * options, "x|y" gives "x" and "y", but "x" alone yields one part, not two, so both come back
     * blank.
     */
    public List<FillAnswer> getFillAnswers(){
        int answerSize = answerList==null?0:answerList.size();
        List<FillAnswer> fillAnswers = new ArrayList<>(answerSize);
        LogUtils.logd("------ > userLocalAnswer : " + userLocalAnswer);
        // Falls back to the server answer and stores it in userLocalAnswer, so the value stays for
        // later calls to isRight and convert.
        if(StringUtils.isEmpty(userLocalAnswer)){
            userLocalAnswer = getUserAnswer();
        }
        if(StringUtils.isNotEmpty(userLocalAnswer)){
            // -1 keeps empty trailing parts, so "x|" with two options gives "x" and "".
            String[] userLocalAnswers = userLocalAnswer.split("\\|", -1);
            LogUtils.logd("----- > answerSize = " + answerSize + "; userLocalAnswers.length = " + userLocalAnswers.length);
            if(userLocalAnswers.length == answerSize){
                for(int i=0; i<answerSize; i++){
                    FillAnswer fillAnswer = new FillAnswer(userLocalAnswers[i]);
                    fillAnswers.add(fillAnswer);
                }
                return fillAnswers;
            }
        }

        // Reached when there is no answer or the part count differs; blank entries keep one per
        // option, and no options gives an empty list.
        for(int i=0; i<answerSize; i++){
            FillAnswer fillAnswer = new FillAnswer("");
            fillAnswers.add(fillAnswer);
        }

        return fillAnswers;
    }

    /**
     * Looks only at the first option's rightFlag: true when it is "1", false when the list is null
     * or empty.
     */
    public boolean getTrueOrFalseRightAnswer(){
        if(answerList!=null && answerList.size()>0){
            AnswerOption answerOption = answerList.get(0);
            if("1".equals(answerOption.getRightFlag())){
                return true;
            }
        }
        return false;
    }

    /**
     * Needs questionType to be set and its type to be numeric text, since parseInt throws
     * NumberFormatException on anything else.
     */
    public boolean isRight(){
        boolean isRight = false;
        int type = Integer.parseInt(getQuestionType().getType());
        switch (type) {
            // Right when "the user answered 1" agrees with the first option's flag, so "0", or
            // anything else including null, is right when that flag is not "1".
            case 5:
                boolean rightAnswer = getTrueOrFalseRightAnswer();
                if("1".equalsIgnoreCase(userLocalAnswer) == rightAnswer){
                    isRight = true;
                }
                break;
            // Choice types 0, 1 and 2 compare the local answer's parts with the concatenated right
            // options; an empty local answer stays wrong.
            case 0:
            case 1:
            case 2:
                if(StringUtils.isNotEmpty(userLocalAnswer)){
                    String rightAnswers = getChoiceRightAnswers();
                    char[] rightOptions = rightAnswers.toCharArray();
                    // Without a limit, trailing empty parts are dropped, so "A|C|" still counts as
                    // two picks.
                    String[] localAnswers = userLocalAnswer.split("\\|");
                    // The number of picked options must equal the number of right options, and each
                    // right option must be picked, so "C|A" matches right answer "AC".
                    if(rightOptions.length == localAnswers.length){
                        List<String> pickedOptions = Arrays.asList(localAnswers);
                        boolean isAllRight = true;
                        for(char rightOption : rightOptions){
                            // Each right option is looked up as a one-character string, so picks
                            // must be single characters to match.
                            if(!pickedOptions.contains("" + rightOption)){
                                isAllRight = false;
                                break;
                            }
                        }
                        if(isAllRight){
                            isRight = true;
                        }
                    }
                }
                break;
            default:
                //其他题型不判断对错，一律视为正确
                isRight = true;
                break;
        }

        return isRight;
    }

    /**
     * Copies only the question id, local answer, chapter id and testPageId, which is stored as
     * productId; other fields are not carried over.
     */
    public LocalQuestion convert(){
        LocalQuestion localQuestion = new LocalQuestion();
        localQuestion.setQuestionId(getQuestionId());
        localQuestion.setUserAnswer(userLocalAnswer);
        localQuestion.setChapterId(getChapterId());
        localQuestion.setProductId(getTestPageId());
        return localQuestion;
    }

    /**
     * Only collectFlag 1 counts as collected; any other value means not collected.
     */
    public boolean isCollected(){
        return getCollectFlag() == 1;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOuterId() {
        return outerId;
    }

    public void setOuterId(String outerId) {
        this.outerId = outerId;
    }

    public String getLogAnswer() {
        return logAnswer;
    }

    public void setLogAnswer(String logAnswer) {
        this.logAnswer = logAnswer;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getTestRulePageId() {
        return testRulePageId;
    }

    public void setTestRulePageId(String testRulePageId) {
        this.testRulePageId = testRulePageId;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(int collectFlag) {
        this.collectFlag = collectFlag;
    }

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public String getQuestionSourceId() {
        return questionSourceId;
    }

    public void setQuestionSourceId(String questionSourceId) {
        this.questionSourceId = questionSourceId;
    }

    public QuestionType getQuestionType() {
        return questionType;
    }

    public void setQuestionType(QuestionType questionType) {
        this.questionType = questionType;
    }

    public String getStem() {
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public String getTestPageId() {
        return testPageId;
    }

    public void setTestPageId(String testPageId) {
        this.testPageId = testPageId;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public List<AnswerOption> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerOption> answerList) {
        this.answerList = answerList;
    }

    public String getUserLocalAnswer() {
        return userLocalAnswer;
    }

    public void setUserLocalAnswer(String userLocalAnswer) {
        this.userLocalAnswer = userLocalAnswer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the parcel format; the parcel constructor must read the same types in
     * the same sequence, or every later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.outerId);
        dest.writeString(this.logAnswer);
        dest.writeString(this.categoryId);
        dest.writeString(this.chapterId);
        dest.writeString(this.questionId);
        dest.writeString(this.testRulePageId);
        dest.writeString(this.analysis);
        dest.writeString(this.answer);
        dest.writeInt(this.collectFlag);
        dest.writeInt(this.fraction);
        dest.writeString(this.questionSourceId);
        // writeParcelable stores the class name with the data, which lets readParcelable in the
        // constructor rebuild the QuestionType.
        dest.writeParcelable(this.questionType, flags);
        dest.writeString(this.stem);
        dest.writeString(this.testPageId);
        dest.writeString(this.userAnswer);
        // Needs AnswerOption to be Parcelable; the constructor reads the list back through
        // AnswerOption.CREATOR.
        dest.writeTypedList(this.answerList);
        dest.writeString(this.userLocalAnswer);
    }

    public CommonQuestion() {
    }

    /**
     * Mirrors writeToParcel field by field; a new field must be added at the same position in
     * both.
     */
    protected CommonQuestion(Parcel in) {
        this.type = in.readInt();
        this.outerId = in.readString();
        this.logAnswer = in.readString();
        this.categoryId = in.readString();
        this.chapterId = in.readString();
        this.questionId = in.readString();
        this.testRulePageId = in.readString();
        this.analysis = in.readString();
        this.answer = in.readString();
        this.collectFlag = in.readInt();
        this.fraction = in.readInt();
        this.questionSourceId = in.readString();
        this.questionType = in.readParcelable(QuestionType.class.getClassLoader());
        this.stem = in.readString();
        this.testPageId = in.readString();
        this.userAnswer = in.readString();
        this.answerList = in.createTypedArrayList(AnswerOption.CREATOR);
        this.userLocalAnswer = in.readString();
    }

    public static final Creator<CommonQuestion> CREATOR = new Creator<CommonQuestion>() {
        @Override
        public CommonQuestion createFromParcel(Parcel source) {
            return new CommonQuestion(source);
        }

        @Override
        public CommonQuestion[] newArray(int size) {
            return new CommonQuestion[size];
        }
    };
}
