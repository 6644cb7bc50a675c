/*
 * Question as received, with public fields and a QuestionType. Both convert methods copy its
 * fields into a CommonQuestion. convert(boolean) builds a new one and sets its type to
 * TYPE_CHAPTER or TYPE_PRODUCT. convert(CommonQuestion) fills the object passed in, keeps its type
 * and also copies userAnswer. The parcel constructor reads fields in the order writeToParcel
 * writes them.
 */
package com.torvetor.yunxuebao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Question implements Parcelable{

    public String analysis;
    public String answer;
    public String categoryId;
    public String chapterId;
    public int collectFlag;
    public int fraction;
    public String id;
    public String questionSourceId;
    public QuestionType questionType;
    /**
     * Parcelled, but copied by neither convert method.
     */
    public String questionTypeId;
    public String stem;
    public String testPageId;
    public String userAnswer;
    public List<AnswerOption> answerList;

    /**
     * Throws NullPointerException when questionType is null.
     */
    public String getTypeName(){
        return questionType.getName();
    }

    public boolean isCollected(){
        return collectFlag == 1;
    }

    public CommonQuestion convert(boolean isChapter){
        CommonQuestion commonQuestion = new CommonQuestion();
        // The new CommonQuestion gets no userAnswer or userLocalAnswer from this method, only the
        // type chosen here and the shared fields.
        commonQuestion.setType(isChapter?CommonQuestion.TYPE_CHAPTER:CommonQuestion.TYPE_PRODUCT);
        commonQuestion.setAnalysis(analysis);
        commonQuestion.setCategoryId(categoryId);
        commonQuestion.setChapterId(chapterId);
        commonQuestion.setCollectFlag(collectFlag);
        commonQuestion.setAnswer(answer);
        // Passes the same list instance, so a change to the list shows up in both objects.
        commonQuestion.setAnswerList(answerList);
        commonQuestion.setFraction(fraction);
        commonQuestion.setQuestionId(id);
        commonQuestion.setQuestionSourceId(questionSourceId);
        commonQuestion.setStem(stem);
        commonQuestion.setTestPageId(testPageId);
        commonQuestion.setQuestionType(questionType);
        return commonQuestion;
    }

    /**
     * Changes and returns the given object, leaving its type, outerId, logAnswer and
     * userLocalAnswer as they were; a null argument throws NullPointerException.
     */
    public CommonQuestion convert(CommonQuestion commonQuestion){
        commonQuestion.setAnalysis(analysis);
        commonQuestion.setCategoryId(categoryId);
        commonQuestion.setChapterId(chapterId);
        commonQuestion.setCollectFlag(collectFlag);
        commonQuestion.setAnswer(answer);
        commonQuestion.setAnswerList(answerList);
        commonQuestion.setFraction(fraction);
        commonQuestion.setQuestionId(id);
        commonQuestion.setQuestionSourceId(questionSourceId);
        commonQuestion.setStem(stem);
        commonQuestion.setTestPageId(testPageId);
        commonQuestion.setQuestionType(questionType);
        // Unlike convert(boolean), this copies userAnswer, which CommonQuestion.getFillAnswers
        // falls back to when no local answer exists.
        commonQuestion.setUserAnswer(userAnswer);
        return commonQuestion;
    }

    public Question() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the parcel constructor below field for field.
        dest.writeString(this.analysis);
        dest.writeString(this.answer);
        dest.writeString(this.categoryId);
        dest.writeString(this.chapterId);
        dest.writeInt(this.collectFlag);
        dest.writeInt(this.fraction);
        dest.writeString(this.id);
        dest.writeString(this.questionSourceId);
        dest.writeParcelable(this.questionType, flags);
        dest.writeString(this.questionTypeId);
        dest.writeString(this.stem);
        dest.writeString(this.testPageId);
        dest.writeString(this.userAnswer);
        dest.writeTypedList(this.answerList);
    }

    protected Question(Parcel in) {
        this.analysis = in.readString();
        this.answer = in.readString();
        this.categoryId = in.readString();
        this.chapterId = in.readString();
        this.collectFlag = in.readInt();
        this.fraction = in.readInt();
        this.id = in.readString();
        this.questionSourceId = in.readString();
        this.questionType = in.readParcelable(QuestionType.class.getClassLoader());
        this.questionTypeId = in.readString();
        this.stem = in.readString();
        this.testPageId = in.readString();
        this.userAnswer = in.readString();
        this.answerList = in.createTypedArrayList(AnswerOption.CREATOR);
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
