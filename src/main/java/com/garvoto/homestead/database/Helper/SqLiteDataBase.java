/*
 * Opens the plain SQLite file database.db that DBHelper uses, which is a different file from
 * greenDAO's app_database.db, and creates its tables when the file is first made.
 */
package com.garvoto.homestead.database.Helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.bean.AdBean;

public class SqLiteDataBase extends SQLiteOpenHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String DB_NAME = "database.db";
    public static final int DB_VERSION = 1;

    public SqLiteDataBase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        if (PatchProxy.isSupport(new Object[]{sqLiteDatabase}, this, changeQuickRedirect, false, 1116, new Class[]{SQLiteDatabase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sqLiteDatabase}, this, changeQuickRedirect, false, 1116, new Class[]{SQLiteDatabase.class}, Void.TYPE);
            return;
        }
        // Each class listed here gets a table named after it, built by DBConstant.createTable, so
        // a new entity needs its class added to this array.
        Class[] clazz = new Class[]{AdBean.class};
        for (int i = 0; i < clazz.length; i++) {
            String sql = DBConstant.createTable(clazz[i]);
            sqLiteDatabase.execSQL(sql);
        }
    }

    /**
     * The body is empty, so raising DB_VERSION triggers this call without altering any existing
     * table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }
}
