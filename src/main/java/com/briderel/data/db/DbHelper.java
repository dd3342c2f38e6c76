/*
 * Opens the app's SQLite file briderel.db at version 1, with no tables, as a single Guice
 * singleton.
 */
package com.briderel.data.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.briderel.application.QmcApplication;
import com.google.inject.Singleton;

/** The app database file (version 1, no tables yet). */
@Singleton
public class DbHelper extends SQLiteOpenHelper {

    /**
     * Uses the application context, so QmcApplication must be set up first.
     */
    public DbHelper() {
        super(QmcApplication.getAppContext(), "briderel.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
