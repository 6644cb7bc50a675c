/*
 * Stores and reads the user's answers to questions in the local question table. There is one
 * shared instance, and it keeps one writable database opened through DBHelper. addOrUpdate first
 * looks a question up by id, then inserts a new row or changes only the answer of the existing
 * one. The other queries gather saved answers into maps keyed by question id, either by chapter or
 * by product, or return the highest saved position for a chapter or product.
 */
package com.torvetor.yunxuebao.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvetor.yunxuebao.bean.LocalQuestion;

import java.util.HashMap;
import java.util.Map;

/**
 * 题目本地数据库操作类
 */
public class QuestionDB {

    /**
     * A single writable connection, opened once in the constructor and used by every query and
     * write.
     */
    private SQLiteDatabase db;
    private static QuestionDB questionDB;

    private QuestionDB(Context context) {
        DBHelper dbHelper = new DBHelper(context);
        db = dbHelper.getWritableDatabase();
    }

    /**
     * synchronized, so two threads calling at the same time still build only one instance. The
     * context passed on the first call is the one used to open the database. Later contexts are
     * ignored.
     */
    public synchronized static QuestionDB getInstance(Context context) {
        if (questionDB == null) {
            questionDB = new QuestionDB(context);
        }

        return questionDB;
    }

    /**
     * Returns a new map from question id to a LocalQuestion that has only its id and user answer
     * filled in. If the chapter has no saved rows, the map is empty. question_id is the primary
     * key, so no key appears twice.
     */
    public Map<String, LocalQuestion> queryQestionMapByChapterId(String chapterId) {
        Map<String, LocalQuestion> questionMap = new HashMap<>();

        // 查询本地已保存
        String sql = "select question_id, user_answer from question where chapter_id = ?";
        String[] bindArgs = new String[] {chapterId};

        Cursor cursor = db.rawQuery(sql, bindArgs);
        while (cursor.moveToNext()) {
            LocalQuestion localQuestion = new LocalQuestion();
            String questionId = cursor.getString(cursor.getColumnIndex("question_id"));
            localQuestion.setQuestionId(questionId);
            String userAnswer = cursor.getString(cursor.getColumnIndex("user_answer"));
            localQuestion.setUserAnswer(userAnswer);
            questionMap.put(localQuestion.getQuestionId(), localQuestion);
        }
        cursor.close();

        return questionMap;
    }

    /**
     * Works the same way as queryQestionMapByChapterId, but filters on product_id.
     */
    public Map<String, LocalQuestion> queryQestionMapByProductId(String productId) {
        Map<String, LocalQuestion> questionMap = new HashMap<>();

        // 查询本地已保存
        String sql = "select question_id, user_answer from question where product_id = ?";
        String[] bindArgs = new String[] {productId};

        Cursor cursor = db.rawQuery(sql, bindArgs);
        while (cursor.moveToNext()) {
            LocalQuestion localQuestion = new LocalQuestion();
            String questionId = cursor.getString(cursor.getColumnIndex("question_id"));
            localQuestion.setQuestionId(questionId);
            String userAnswer = cursor.getString(cursor.getColumnIndex("user_answer"));
            localQuestion.setUserAnswer(userAnswer);
            questionMap.put(localQuestion.getQuestionId(), localQuestion);
        }
        cursor.close();

        return questionMap;
    }

    /**
     * max() with no GROUP BY always yields exactly one row, so moveToFirst succeeds even when the
     * product has no rows. In that case the column holds SQL NULL.
     */
    public int queryLastPositionByProductId(String productId) {
        int result = 0;

        String sql = "select max(position) from question where product_id = ?";
        String[] bindArgs = new String[] {productId};
        Cursor cursor = db.rawQuery(sql, bindArgs);
        if (cursor.moveToFirst()) {
            result = cursor.getInt(0);
        }
        cursor.close();

        return result;
    }

    /**
     * Works the same way as queryLastPositionByProductId, but filters on chapter_id.
     */
    public int queryLastPositionByChapterId(String chapterId) {
        int result = 0;

        String sql = "select max(position) from question where chapter_id = ?";
        String[] bindArgs = new String[] {chapterId};
        Cursor cursor = db.rawQuery(sql, bindArgs);
        if (cursor.moveToFirst()) {
            result = cursor.getInt(0);
        }
        cursor.close();

        return result;
    }

    /**
     * 更新已有本地题目作答数据，或添加新的
     *
     * @param localQuestion 本地题目作答信息
     */
    public void addOrUpdate(LocalQuestion localQuestion) {
        if (localQuestion == null) {
            return;
        }

        LocalQuestion dbQuestion = queryByQuestionId(localQuestion.getQuestionId());
        if (dbQuestion != null) {
            updateQuestion(localQuestion);
        } else {
            addQuestion(localQuestion);
        }
    }

    /**
     * 添加新的本地题目作答数据
     *
     * @param question 本地题目作答信息
     */
    public void addQuestion(LocalQuestion question) {
        // Fails with an SQL constraint error if a row with this question_id already exists, since
        // question_id is the primary key. That is why addOrUpdate checks first.
        String insertSql = "insert into question(question_id, user_answer, chapter_id, product_id, position) " +
                "values (?, ?, ? ,?, ?)";
        // position is bound as a string, for example 5 becomes "5", because every bind argument in
        // this array is a String.
        String[] bindArgs = new String[] {question.getQuestionId(), question.getUserAnswer(), question.getChapterId(),
        question.getProductId(), "" + question.getPosition()};
        db.execSQL(insertSql, bindArgs);
    }

    /**
     * 更新已有本地题目作答数据
     *
     * @param localQuestion 本地题目作答信息
     */
    public void updateQuestion(LocalQuestion localQuestion) {
        // Changes only user_answer. The chapter, product and position from the first insert are
        // kept.
        String updateSql = "update question set user_answer = ? where question_id = ?";
        String[] bindArgs = new String[] {localQuestion.getUserAnswer(), localQuestion.getQuestionId()};
        db.execSQL(updateSql, bindArgs);
    }

    /**
     * Returns null when no row matches. A returned LocalQuestion has only its id and answer set,
     * even though the query selects every column. The cursor is closed on both return paths.
     */
    public LocalQuestion queryByQuestionId(String questionId) {
        String sql = "select * from question where question_id = ?";
        String[] bindArgs = new String[] {questionId};

        Cursor cursor = db.rawQuery(sql, bindArgs);
        if (cursor.moveToFirst()) {
            LocalQuestion localQuestion = new LocalQuestion();
            localQuestion.setQuestionId(cursor.getString(cursor.getColumnIndex("question_id")));
            localQuestion.setUserAnswer(cursor.getString(cursor.getColumnIndex("user_answer")));
            cursor.close();
            return localQuestion;
        }
        cursor.close();
        return null;
    }
}
