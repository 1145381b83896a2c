/*
 * Opens doc.db at version 1 through SQLiteOpenHelper. Because onCreate and onUpgrade do nothing, a
 * table exists only after some caller runs createTable.
 */
package com.galnelor.doc.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database "doc.db". Each DAO creates its own table through createTable.
 */
public class DbManager extends SQLiteOpenHelper {

    private static final String DB_NAME = "doc.db";
    /**
     * Raising this number would call onUpgrade, which is empty, so existing tables would stay as
     * they are.
     */
    private static final int DB_VERSION = 1;

    public DbManager(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Runs the given SQL on the writable database, and the first such call creates the database
     * file.
     */
    public void createTable(String createSql) {
        getWritableDatabase().execSQL(createSql);
    }

    public void deleteTable(String tableName) {
        // Removes every row but keeps the table itself.
        getWritableDatabase().execSQL("DELETE FROM " + tableName);
    }
}
