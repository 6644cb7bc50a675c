/*
 * Opens the local SQLite database yunxuebao.db through SQLiteOpenHelper. On first creation it
 * builds the single question table that QuestionDB reads and writes.
 */
package com.torvetor.yunxuebao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库帮助类
 */
public class DBHelper extends SQLiteOpenHelper {
    public static final String DB_PATH = "/data/data/com.torvetor.yunxuebao/databases/";
    public static final String DB_NAME = "yunxuebao.db";
    public static final int DB_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * SQLiteOpenHelper runs this only when the database file does not exist yet. question_id is
     * the primary key, so each question keeps at most one row, which holds its answer, its chapter
     * and product ids, and an integer position.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table question(question_id text primary key, " +
                "user_answer text," +
                "chapter_id text, " +
                "product_id text, " +
                "position integer)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
