/*
 * Sets the database schema at version 2, registers the DAO classes, creates or drops all their
 * tables together, and opens sessions that share the registered configs. newSession shows the
 * order of calls: a DevOpenHelper opens a writable database, a DaoMaster wraps it, and the master
 * builds a DaoSession. OpenHelper creates every table when the database is first created.
 * DevOpenHelper meets any version change by dropping all tables and recreating them, so stored
 * rows are lost on upgrade. As in the DAOs, most methods first let PatchProxy answer through
 * changeQuickRedirect.
 */
package com.garvoto.homestead.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passed to both the master and the open helper. Raising it makes an existing database run
     * DevOpenHelper.onUpgrade on its next open, which wipes its tables.
     */
    public static final int SCHEMA_VERSION = 2;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1703, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The tables are created one after another. If execSQL throws on the first, the second is
        // never created.
        AdBeanDao.createTable(db, ifNotExists);
        CommunityCircleListBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1704, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AdBeanDao.dropTable(db, ifExists);
        CommunityCircleListBeanDao.dropTable(db, ifExists);
    }

    /**
     * Opens a writable database through a {@link DevOpenHelper} and starts a session on it.
     */
    public static DaoSession newDevSession(Context context, String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, name}, null, changeQuickRedirect, true, 1705, new Class[]{Context.class, String.class}, DaoSession.class);
        if (result.isSupported) {
            return (DaoSession) result.result;
        }
        // getWritableDb may first create or upgrade the database file, which runs onCreate or
        // onUpgrade before any session exists.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        // Calls newSession_2 directly, so only that method's proxy check applies, not the one in
        // newSession.
        return new DaoMaster(db).newSession_2();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registered class gets a DaoConfig in daoConfigMap, which every session built here
        // receives. A DAO class left out of this list would have no config in those sessions.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AdBeanDao.class);
        registerDaoClass(CommunityCircleListBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1709, new Class[0], AbstractDaoSession.class);
        if (result.isSupported) {
            return (DaoSession) result.result;
        }
        return newSession_2();
    }

    public DaoSession newSession_2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1706, new Class[0], DaoSession.class);
        if (result.isSupported) {
            return (DaoSession) result.result;
        }
        // IdentityScopeType.Session keeps one object per key for the life of the session, so
        // loading the same row twice returns the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 1708, new Class[]{IdentityScopeType.class}, AbstractDaoSession.class);
        if (result.isSupported) {
            return (DaoSession) result.result;
        }
        return newSession_3(type);
    }

    public DaoSession newSession_3(IdentityScopeType type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 1707, new Class[]{IdentityScopeType.class}, DaoSession.class);
        if (result.isSupported) {
            return (DaoSession) result.result;
        }
        // The caller picks the identity scope, e.g. None, so that each load builds a fresh object.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public static ChangeQuickRedirect changeQuickRedirect;

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 1711, new Class[]{Database.class}, Void.TYPE).isSupported) {
                return;
            }
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only for a new database, where the tables can't exist yet. Passing false makes
            // an unexpected existing table raise an error instead of being skipped.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            if (PatchProxy.proxy(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, 1710, new Class[]{Database.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS lets the drop succeed even if an older schema lacked one of the tables.
            // onCreate then builds every table at the current version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
