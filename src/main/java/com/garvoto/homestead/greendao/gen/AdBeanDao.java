/*
 * greenDAO DAO that maps AdBean to the table AD_BEAN with eight columns. The Properties ordinals,
 * the column order in createTable, the bind positions (ordinal plus one) and the cursor offsets
 * must all agree. AbstractDao calls bindValues for inserts and updates, readEntity and readKey to
 * build entities from rows, and updateKeyAfterInsert to write the new row id back into the entity.
 * attachEntity gives each loaded entity the session. The id is a nullable Long on _id, so an
 * entity with a null id gets a key assigned by SQLite.
 */
package com.garvoto.homestead.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garvoto.homestead.bean.AdBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AD_BEAN".
 */
public class AdBeanDao extends AbstractDao<AdBean, Long> {

    public static final String TABLENAME = "AD_BEAN";

    /**
     * Properties of entity AdBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments: ordinal, Java type, field name, primary-key flag, column name. The ordinal is
         * also the cursor offset used in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Media_link = new Property(2, String.class, "media_link", false, "MEDIA_LINK");
        public final static Property Target_link = new Property(3, String.class, "target_link", false, "TARGET_LINK");
        /**
         * Show_second and Downloaded are primitive ints, so their columns are NOT NULL and they
         * are always bound.
         */
        public final static Property Show_second = new Property(4, int.class, "show_second", false, "SHOW_SECOND");
        public final static Property Downloaded = new Property(5, int.class, "downloaded", false, "DOWNLOADED");
        public final static Property FilePath = new Property(6, String.class, "filePath", false, "FILE_PATH");
        public final static Property Type = new Property(7, String.class, "type", false, "TYPE");
    }

    /**
     * Stays null when the DAO is built with the config-only constructor; attachEntity then hands
     * null to the entity.
     */
    private DaoSession daoSession;


    public AdBeanDao(DaoConfig config) {
        super(config);
    }

    public AdBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY column is an alias of SQLite's rowid, so an insert with no bound
        // id takes the next rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"AD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"MEDIA_LINK\" TEXT," + // 2: media_link
                "\"TARGET_LINK\" TEXT," + // 3: target_link
                "\"SHOW_SECOND\" INTEGER NOT NULL ," + // 4: show_second
                "\"DOWNLOADED\" INTEGER NOT NULL ," + // 5: downloaded
                "\"FILE_PATH\" TEXT," + // 6: filePath
                "\"TYPE\" TEXT);"); // 7: type
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdBean entity) {
        // Clearing first stops a reused statement from keeping the previous entity's values.
        // Parameters left unbound are NULL, which is how null strings are stored.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind positions are one-based: position 1 is ordinal 0 (the id), and so on up to 8
            // for type.
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String media_link = entity.getMedia_link();
        if (media_link != null) {
            stmt.bindString(3, media_link);
        }

        String target_link = entity.getTarget_link();
        if (target_link != null) {
            stmt.bindString(4, target_link);
        }
        // Always bound, even when unset, so these columns get 0 rather than NULL.
        stmt.bindLong(5, entity.getShow_second());
        stmt.bindLong(6, entity.getDownloaded());

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(7, filePath);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdBean entity) {
        // Same bindings for the platform SQLiteStatement; it must stay in step with the
        // DatabaseStatement version above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String media_link = entity.getMedia_link();
        if (media_link != null) {
            stmt.bindString(3, media_link);
        }

        String target_link = entity.getTarget_link();
        if (target_link != null) {
            stmt.bindString(4, target_link);
        }
        stmt.bindLong(5, entity.getShow_second());
        stmt.bindLong(6, entity.getDownloaded());

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(7, filePath);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }
    }

    @Override
    protected final void attachEntity(AdBean entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns start partway through a row, as in a joined query;
        // offset + 0 is the _id column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AdBean readEntity(Cursor cursor, int offset) {
        AdBean entity = new AdBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // media_link
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // target_link
                cursor.getInt(offset + 4), // show_second
                cursor.getInt(offset + 5), // downloaded
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // filePath
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AdBean entity, int offset) {
        // Refreshes an existing instance in place, reading the same offsets as the constructor
        // version.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMedia_link(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTarget_link(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShow_second(cursor.getInt(offset + 4));
        entity.setDownloaded(cursor.getInt(offset + 5));
        entity.setFilePath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(AdBean entity, long rowId) {
        // The row id returned by the insert becomes the entity's id; with INTEGER PRIMARY KEY it
        // equals _id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AdBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdBean entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows updates of stored AdBean rows through this DAO.
        return true;
    }

}
