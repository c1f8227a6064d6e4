/*
 * Holds SQLite column type names and builds CREATE TABLE statements from an entity class. The
 * table is named after the class's simple name, and its columns come from ClassUtil.getFields.
 * Each builder first hands the call to a PatchProxy replacement when one is registered for it.
 */
package com.garvoto.homestead.database.Helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.database.utils.ClassUtil;

import java.util.Map;

public final class DBConstant {

    // sqlite column type 数据库data 字段
    public static final String DB_TYPE_STRING = "TEXT";
    public static final String DB_TYPE_INT = "INTEGER";
    /**
     * int and long both map to INTEGER because SQLite stores either width in its single integer
     * storage class.
     */
    public static final String DB_TYPE_LONG = "INTEGER";
    public static final String DB_TYPE_DOUBLE = "double";
    public static final String DB_TYPE_FLOAT = "float";
    public static final String DB_TYPE_BYTES = "BLOB";

    public static final String DB_COL_ID = "id";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static String createTable(Class cls) {
        // When PatchProxy reports a replacement for this method, keyed by its number and
        // signature, that result is returned and the body is skipped; the same guard recurs in the
        // methods below.
        if (PatchProxy.isSupport(new Object[]{cls}, null, changeQuickRedirect, true, 1102, new Class[]{Class.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{cls}, null, changeQuickRedirect, true, 1102, new Class[]{Class.class}, String.class);
        }
        //获取类中的所有字段
        Map<String, String> column = ClassUtil.getFields(cls);
        return createTable(cls.getSimpleName(), column);
    }

    /**
     * @param columns   key为表的字段,value为表字段对应的类型
     */
    public static String createTable(String tableName, Map<String, String> columns) {
        if (PatchProxy.isSupport(new Object[]{tableName, columns}, null, changeQuickRedirect, true, 1103, new Class[]{String.class, Map.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{tableName, columns}, null, changeQuickRedirect, true, 1103, new Class[]{String.class, Map.class}, String.class);
        }
        StringBuilder sql = new StringBuilder();
        int i = 0;
        // "if not exists" makes the statement do nothing when the table is already there.
        sql.append("create table if not exists ").append(tableName).append("(");

        // 设置主鍵
        sql.append("id integer primary key autoincrement, ");
        //遍历实体类的全部字段，设置成表列
        for (String column : columns.keySet()) {
            // The key column is always written first as an autoincrement id, so an id entry from
            // the map is skipped rather than declared twice.
            if (column.equals("id")) {
                continue;
            }
            // The id clause already ends in a comma and a space, so only the second and later
            // columns need a separator; for example, table AdBean with entries a→TEXT and
            // b→INTEGER gives "create table if not exists AdBean(id integer primary key
            // autoincrement, a TEXT, b INTEGER);", with a and b in the map's iteration order.
            if (i != 0) {
                sql.append(", ");
            }
            sql.append(column).append(" ").append(columns.get(column));
            ++i;
        }
        sql.append(");");
        return sql.toString();
    }
}
