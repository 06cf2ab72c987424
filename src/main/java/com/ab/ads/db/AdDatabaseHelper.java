/*
 * Opens a SQLite database through SQLiteOpenHelper. The shorter constructors default the cursor
 * factory to null and the version to DB_VERSION. onCreate runs one schema statement when the file
 * is first created, and onUpgrade only prints the new version.
 */
package com.ab.ads.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.StringDecoder;
import com.adbright.commonlib.utils.LogUtil;

public class AdDatabaseHelper extends SQLiteOpenHelper{

    private static Integer DB_VERSION = 1;

    public AdDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public AdDatabaseHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public AdDatabaseHelper(Context context, String name) {
        this(context, name, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtil.log(StringDecoder.decode(new byte[]{}, ""),StringDecoder.decode(new byte[]{}, ""), true);
        // Runs only when the database file does not yet exist; execSQL takes a single statement.
        db.execSQL(StringDecoder.decode(new byte[]{}, ""));

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        System.out.println(StringDecoder.decode(new byte[]{}, "") + newVersion);
    }
}
