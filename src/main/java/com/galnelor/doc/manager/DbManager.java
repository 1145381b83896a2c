package com.galnelor.doc.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database "doc.db". Each DAO creates its own table through createTable.
 */
public class DbManager extends SQLiteOpenHelper {

    private static final String DB_NAME = "doc.db";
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

    public void createTable(String createSql) {
        getWritableDatabase().execSQL(createSql);
    }

    /**
     * Deletes every row of the table. A table name cannot be a bound parameter, so only plain
     * identifiers (the DAOs' name constants) are accepted.
     */
    public void deleteTable(String tableName) {
        if (tableName == null || !tableName.matches("[A-Za-z_][A-Za-z0-9_]*")) {
            throw new IllegalArgumentException("bad table name: " + tableName);
        }
        getWritableDatabase().execSQL("DELETE FROM " + tableName);
    }
}
