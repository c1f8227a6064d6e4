/*
 * Offers reflective create, read, update and delete calls on the plain SQLite file opened by
 * SqLiteDataBase, where each entity class maps to a table named after its simple name. ClassUtil
 * turns an object's fields into ContentValues for writes and turns cursor rows back into objects
 * for reads. init must run once with any Context before getInstance returns anything but null, and
 * later init calls are ignored. The where and params arguments go to SQLite as a selection whose ?
 * placeholders are bound from params in order.
 */
package com.garvoto.homestead.database.Helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.database.utils.ClassUtil;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class DBHelper {

    /**
     * Static hook that each PatchProxy guard in this class passes along with the method's number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static DBHelper instance;
    private Context context;
    private SqLiteDataBase dataBase;

    //获取对象
    public static DBHelper getInstance() {
        return instance;
    }

    //初始化数据库
    public static void init(Context c) {
        if (PatchProxy.isSupport(new Object[]{c}, null, changeQuickRedirect, true, 1104, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{c}, null, changeQuickRedirect, true, 1104, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (instance != null) {
            return;
        }
        instance = new DBHelper();
        // The application context is kept instead of c, so the static instance does not hold on to
        // an Activity.
        instance.context = c.getApplicationContext();
        instance.dataBase = new SqLiteDataBase(instance.context);
    }

    //私有化单例
    private DBHelper() {

    }

    private SqLiteDataBase getDB() {
        return dataBase;
    }

    //获取 SQLiteDatabase 对象
    private SQLiteDatabase getWritable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1105, new Class[0], SQLiteDatabase.class)) {
            return (SQLiteDatabase) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1105, new Class[0], SQLiteDatabase.class);
        }
        // SQLiteOpenHelper opens the file on first use and calls SqLiteDataBase.onCreate if the
        // file is new.
        return getDB().getWritableDatabase();
    }

    private SQLiteDatabase getReadable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1106, new Class[0], SQLiteDatabase.class)) {
            return (SQLiteDatabase) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1106, new Class[0], SQLiteDatabase.class);
        }
        return getDB().getReadableDatabase();
    }

    @SuppressWarnings("Unchecked")
    public long countOf(Class c, String where, String... params) {
        if (PatchProxy.isSupport(new Object[]{c, where, params}, this, changeQuickRedirect, false, 1107, new Class[]{Class.class, String.class, String[].class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{c, where, params}, this, changeQuickRedirect, false, 1107, new Class[]{Class.class, String.class, String[].class}, Long.TYPE)).longValue();
        }
        // The where text is always appended after " where ", so it must be a non-empty condition;
        // for example, countOf(AdBean.class, "x = ?", "1") runs "select count(*) from AdBean where
        // x = ?" with 1 bound.
        String sql = "select count(*) from " + c.getSimpleName() + " where " + where;
        Cursor cursor = getReadable().rawQuery(sql, params);
        // A count query always yields exactly one row, so moving to the first row and reading
        // column 0 gives the total.
        cursor.moveToFirst();
        long r = cursor.getLong(0);
        cursor.close();
        return r;
    }

    /**
     * 判断某张表是否存在
     *
     * @param clz 表对应的实体类
     * @return true 存在 false 不存在
     */
    @SuppressWarnings("Unchecked")
    public boolean isTableExist(Class clz) {
        if (PatchProxy.isSupport(new Object[]{clz}, this, changeQuickRedirect, false, 1108, new Class[]{Class.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{clz}, this, changeQuickRedirect, false, 1108, new Class[]{Class.class}, Boolean.TYPE)).booleanValue();
        } else if (clz == null) {
            return false;
        } else {
            boolean result = false;
            try {
                StringBuilder builder = new StringBuilder();
                // sqlite_master lists the tables in the file, and matching its name column against
                // the class's trimmed simple name tells whether that table exists.
                builder.append("select count(*) as c from Sqlite_master  where type ='table' and name ='");
                builder.append(clz.getSimpleName().trim());
                builder.append("' ");
                String sql = builder.toString();
                SQLiteDatabase database = getReadable();
                Cursor cursor = null;
                cursor = database.rawQuery(sql, null);
                // No row or a count of zero means false, and any exception during the query also
                // ends in false.
                if (!cursor.moveToNext() || cursor.getInt(0) <= 0) {
                    result = false;
                } else {
                    result = true;
                }
                cursor.close();
                return result;
            } catch (Exception e) {
            }
            return result;
        }
    }

    @SuppressWarnings("Unchecked")
    public <T> List<T> queryAll(Class<T> c, String where, String... params) {
        String[] columns;
        if (PatchProxy.isSupport(new Object[]{c, where, params}, this, changeQuickRedirect, false, 1109, new Class[]{Class.class, String.class, String[].class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{c, where, params}, this, changeQuickRedirect, false, 1109, new Class[]{Class.class, String.class, String[].class}, List.class);
        }
        // 取实体类的全部字段作为查询列
        Map<String, String> fields = ClassUtil.getFields(c);
        Set<String> f = fields.keySet();
        // Every field that ClassUtil reports becomes a selected column, so each of them has to
        // exist in the table or SQLite rejects the query.
        columns = f.toArray(new String[f.size()]);
        SQLiteDatabase db = getReadable();
        // A null where selects all rows, and with no order requested the rows come back in
        // whatever order SQLite returns.
        Cursor cursor = db.query(c.getSimpleName(), columns, where, params, null, null, null);
        List<T> result = ClassUtil.createObjects(c, cursor); // 一个类集合
        cursor.close();
        return result;
    }

    // 从数据库查询数据
    public <T> T query(Class<T> c, String where, String... params) {

        if (PatchProxy.isSupport(new Object[]{c, where, params}, this, changeQuickRedirect, false, 1110, new Class[]{Class.class, String.class, String[].class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{c, where, params}, this, changeQuickRedirect, false, 1110, new Class[]{Class.class, String.class, String[].class}, Object.class);
        }

        System.out.println("is clz null : " + (c == null));
        // Runs the full query and keeps only the first row, giving null when no row matches.
        List<T> result = queryAll(c, where, params);
        if (result == null || result.size() == 0) {
            return null;
        } else {
            return result.get(0);
        }
    }

    @SuppressWarnings("Unchecked")
    public <T> int insert(T d) {
        if (PatchProxy.isSupport(new Object[]{d}, this, changeQuickRedirect, false, 1111, new Class[]{Object.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{d}, this, changeQuickRedirect, false, 1111, new Class[]{Object.class}, Integer.TYPE)).intValue();
        }
        ContentValues values = ClassUtil.putFieldValue(d);
        SQLiteDatabase db = getWritable();
        // insert yields the new row id, or -1 when SQLite rejects the row, and that value is
        // narrowed to int here.
        int result = (int) db.insert(d.getClass().getSimpleName(), null, values); // 用insert方法插入
        return result;
    }

    public <T> void replace(T d) {
        if (PatchProxy.isSupport(new Object[]{d}, this, changeQuickRedirect, false, 1112, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{d}, this, changeQuickRedirect, false, 1112, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        ContentValues values = ClassUtil.putFieldValue(d);
        SQLiteDatabase db = getWritable();

        // REPLACE deletes any row that conflicts on a unique or primary key before inserting, so
        // it acts as insert-or-overwrite.
        db.replace(d.getClass().getSimpleName(), null, values);// 用replace插入
    }

    public <T> void delete(Class<T> c, String where, String... params) {
        if (PatchProxy.isSupport(new Object[]{c, where, params}, this, changeQuickRedirect, false, 1113, new Class[]{Class.class, String.class, String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{c, where, params}, this, changeQuickRedirect, false, 1113, new Class[]{Class.class, String.class, String[].class}, Void.TYPE);
            return;
        }
        SQLiteDatabase db = getWritable();
        // A null where removes every row in the table.
        db.delete(c.getSimpleName(), where, params);
    }

    // 修改

    public <T> void update(T d, String where, String... params) {
        if (PatchProxy.isSupport(new Object[]{d, where, params}, this, changeQuickRedirect, false, 1114, new Class[]{Object.class, String.class, String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{d, where, params}, this, changeQuickRedirect, false, 1114, new Class[]{Object.class, String.class, String[].class}, Void.TYPE);
            return;
        }
        ContentValues values = ClassUtil.putFieldValue(d);

        SQLiteDatabase db = getWritable();
        // Every field from putFieldValue is written into each matching row, not just the fields
        // that changed.
        db.update(d.getClass().getSimpleName(), values, where, params);
    }

    public Cursor queryOnline() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1115, new Class[0], Cursor.class)) {
            return (Cursor) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1115, new Class[0], Cursor.class);
        }
        SQLiteDatabase db = getReadable();
        // An empty selection adds no WHERE clause, so lastTime is read from every row of
        // OnlineStateBean; the caller owns the returned cursor and has to close it.
        Cursor cursor = db.query("OnlineStateBean", new String[]{"lastTime"}, "", null, null, null, null);

        return cursor;
    }
}
