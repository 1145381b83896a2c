/*
 * Stores search terms in one SQLite table and reads them back newest first. The constructor makes
 * sure the table exists, then keeps one writable and one readable handle for the object's
 * lifetime. Every method below works through those handles. Inserting a name first removes every
 * earlier row with that name, so each name appears once and a repeated search moves back to the
 * top.
 */
package com.galnelor.doc.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.IntDef;

import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.manager.DbManager;
import com.galnelor.doc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDao {

    public static final String TABLE_NAME = "SEARCH_HISTORY_TABLE";
    public static final String SEARCH_ID = "SEARCH_ID";
    public static final String SEARCH_NAME = "SEARCH_NAME";
    public static final String SEARCH_TYPE = "SEARCH_TYPE";
    public static final String DOC_FLOW = "DOC_FLOW";

    /**
     * SEARCH_ID is AUTOINCREMENT, so SQLite never reuses the id of a deleted row. Each newer
     * insert gets a larger id, and the DESC ordering in the queries depends on that.
     */
    public static final String CREATE_SEARCH_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
            SEARCH_NAME + " TEXT" + ", " +
            SEARCH_TYPE + " INTEGER" + ", " +
            DOC_FLOW + " TEXT" + ", " +
            SEARCH_ID + " INTEGER PRIMARY KEY AUTOINCREMENT);";

    /**
     * 表示常用用药
     */
    public final static int SEARCH_TYPE_COM_MED = 1;

    private final DbManager mDbManager;
    private final SQLiteDatabase mWritableDb;
    private final SQLiteDatabase mReadableDb;

    /**
     * The table is created before the handles are taken, so the queries can run on a fresh
     * install. IF NOT EXISTS makes building this object again harmless.
     */
    public SearchHistoryDao(Context context) {
        mDbManager = new DbManager(context);
        //创建表
        mDbManager.createTable(CREATE_SEARCH_TABLE_SQL);
        mWritableDb = mDbManager.getWritableDatabase();
        mReadableDb = mDbManager.getReadableDatabase();
    }

    /**
     * An empty name is dropped without writing. Example: with rows a (id 1) and b (id 2),
     * insert("a") deletes id 1 and adds id 3, so queryAll then returns [a, b]. The delete matches
     * by name only, across every type and DOC_FLOW.
     */
    public void insert(String name, @SearchType int type) {
        if (StringUtils.isEmpty(name)) {
            return;
        }
        //需要插入之前先把其删除掉，这样可以保证不会出现重复的数据
        deleteByName(name);
        ContentValues cv = new ContentValues();
        cv.put(SEARCH_NAME, name);
        cv.put(SEARCH_TYPE, type);
        // Tags the row with the current account's doc flow, which queryLimit and deleteByDocFlow
        // filter on.
        cv.put(DOC_FLOW, AccountManager.getInstance().getDocFlow());
        NBSSQLiteInstrumentation.insert(mWritableDb, TABLE_NAME, null, cv);
    }

    public List<String> queryAll() {
        List<String> hisList = new ArrayList<>();
        String sql;
        // If the handle is closed, the query is skipped and an empty list is returned.
        if (mReadableDb.isOpen()) {
            sql = "SELECT * FROM " + TABLE_NAME + " ORDER BY " + SEARCH_ID + " DESC ";
            Cursor cursor = NBSSQLiteInstrumentation.rawQuery(mReadableDb, sql, null);
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(SEARCH_NAME));
                hisList.add(name);
            }
            cursor.close();
        }
        return hisList;
    }

    public List<String> queryLimit(int limit, String docFlow) {
        List<String> hisList = new ArrayList<>();
        String sql;
        if (mReadableDb.isOpen()) {
            // LIMIT 0,limit means offset 0 and at most limit rows, so 10 gives the ten newest
            // names for that doc flow. SQLite treats a negative limit as no limit.
            sql = "SELECT * FROM " + TABLE_NAME + " where " + DOC_FLOW + "=? ORDER BY " + SEARCH_ID + " DESC LIMIT 0," + limit;
            Cursor cursor = NBSSQLiteInstrumentation.rawQuery(mReadableDb, sql, new String[]{String.valueOf(docFlow)});
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(SEARCH_NAME));
                hisList.add(name);
            }
            cursor.close();
        }
        return hisList;
    }

    public List<String> queryByType(@SearchType int type, int limit) {
        List<String> hisList = new ArrayList<>();
        String sql;
        if (mReadableDb.isOpen()) {
            // The int type is joined into the SQL text. With SEARCH_TYPE_COM_MED and limit 5, this
            // returns up to five of the newest type-1 names.
            sql = "SELECT * FROM " + TABLE_NAME + " where " + SEARCH_TYPE + "=" + type + " ORDER BY " + SEARCH_ID + " DESC LIMIT 0," + limit;
            Cursor cursor = NBSSQLiteInstrumentation.rawQuery(mReadableDb, sql, null);
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(SEARCH_NAME));
                hisList.add(name);
            }
            cursor.close();
        }
        return hisList;
    }

    public void deleteByName(String name) {
        NBSSQLiteInstrumentation.delete(mWritableDb, TABLE_NAME, SEARCH_NAME + " = ?", new String[]{name});
    }

    public void deleteAll() {
        mDbManager.deleteTable(TABLE_NAME);
    }

    public void deleteByDocFlow(String docFlow) {
        NBSSQLiteInstrumentation.delete(mWritableDb, TABLE_NAME, DOC_FLOW + " = ?", new String[]{String.valueOf(docFlow)});
    }

    /**
     * The source-retained IntDef lets lint restrict type arguments to the listed constant. It has
     * no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SEARCH_TYPE_COM_MED})
    public @interface SearchType {
    }
}
