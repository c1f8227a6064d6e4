/*
 * Supplies the greenDAO open helper that DaoManager uses, and decides what happens to the stored
 * schema when the database version rises.
 */
package com.garvoto.homestead.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.garvoto.homestead.greendao.gen.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class GreenDaoOpenHelper extends DaoMaster.OpenHelper {

    public GreenDaoOpenHelper(Context context, String name) {
        super(context, name);
    }

    public GreenDaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // Only an old version of 1 is handled: every greenDAO table is dropped, with missing
        // tables skipped, and onCreate rebuilds the current schema, so stored rows are lost; any
        // other old version leaves the database as it is.
        switch (oldVersion) {
            case 1:
                DaoManager.getInstance().getDaoMaster();
                DaoMaster.dropAllTables(db, true);
                onCreate(db);
                break;
        }
    }
}
