/*
 * Maps CommunityCircleListBean objects to rows of the COMMUNITY_CIRCLE_LIST_BEAN SQLite table
 * through greenDAO's AbstractDao. Writes go through bindValues, which fills statement positions 1
 * to 15. Reads go through readEntity, which takes the same columns from a cursor starting at a
 * given offset. The column ordinal k in Properties, the bind position k+1 and the cursor index
 * offset+k must therefore stay in step with the column order in createTable. The three list fields
 * are stored as TEXT by converter instances held in fields. Most methods first call
 * PatchProxy.proxy with changeQuickRedirect, and when the result reports isSupported they return
 * the proxy's result instead of running their own body.
 */
package com.garvoto.homestead.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.database.converter.PraiseBeanListConverter;
import com.garvoto.homestead.database.converter.ReplyBeanListConverter;
import com.garvoto.homestead.database.converter.StringListConverter;
import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleBean;
import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleListBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMMUNITY_CIRCLE_LIST_BEAN".
 */
public class CommunityCircleListBeanDao extends AbstractDao<CommunityCircleListBean, Long> {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class; it decides whether a
     * proxied method runs its own body or returns the proxy's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * createTable and dropTable spell the table name out literally instead of using this constant,
     * so a rename has to change all three places.
     */
    public static final String TABLENAME = "COMMUNITY_CIRCLE_LIST_BEAN";

    /**
     * Properties of entity CommunityCircleListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, a nullable Long mapped to _id, so an entity with a null
         * idx lets SQLite assign the row id on insert. Every ordinal below is the cursor offset
         * that readEntity adds, and bindValues uses the ordinal plus one as the bind position.
         */
        public final static Property Idx = new Property(0, Long.class, "idx", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Account_id = new Property(2, int.class, "account_id", false, "ACCOUNT_ID");
        public final static Property Community_id = new Property(3, int.class, "community_id", false, "COMMUNITY_ID");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Create_time = new Property(5, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Praise_count = new Property(6, int.class, "praise_count", false, "PRAISE_COUNT");
        public final static Property Reply_count = new Property(7, int.class, "reply_count", false, "REPLY_COUNT");
        public final static Property Head_photo = new Property(8, String.class, "head_photo", false, "HEAD_PHOTO");
        public final static Property Nickname = new Property(9, String.class, "nickname", false, "NICKNAME");
        public final static Property Community_name = new Property(10, String.class, "community_name", false, "COMMUNITY_NAME");
        /**
         * MEDIA, REPLY and PRAISE are typed String because the columns hold the converters' text
         * form of the entity's lists, not the lists themselves.
         */
        public final static Property Media = new Property(11, String.class, "media", false, "MEDIA");
        public final static Property Reply = new Property(12, String.class, "reply", false, "REPLY");
        public final static Property Praise = new Property(13, String.class, "praise", false, "PRAISE");
        public final static Property ListType = new Property(14, int.class, "listType", false, "LIST_TYPE");
    }

    /**
     * The same instance encodes in bindValues and decodes in readEntity, so the stored text must
     * be whatever convertToEntityProperty can read back from convertToDatabaseValue.
     */
    private final StringListConverter mediaConverter = new StringListConverter();
    private final ReplyBeanListConverter replyConverter = new ReplyBeanListConverter();
    private final PraiseBeanListConverter praiseConverter = new PraiseBeanListConverter();

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it keeps Java's
     * default of null, and attachEntity then hands null to each entity.
     */
    private DaoSession daoSession;


    public CommunityCircleListBeanDao(DaoConfig config) {
        super(config);
    }

    public CommunityCircleListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1683, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS
        // "COMMUNITY_CIRCLE_LIST_BEAN" (...), which does nothing when the table is already there.
        // With false, SQLite raises an error in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id and the TEXT columns accept NULL. The int columns are NOT NULL, matching the
        // primitive int fields that bindValues always binds.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMUNITY_CIRCLE_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: idx
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"ACCOUNT_ID\" INTEGER NOT NULL ," + // 2: account_id
                "\"COMMUNITY_ID\" INTEGER NOT NULL ," + // 3: community_id
                "\"CONTENT\" TEXT," + // 4: content
                "\"CREATE_TIME\" TEXT," + // 5: create_time
                "\"PRAISE_COUNT\" INTEGER NOT NULL ," + // 6: praise_count
                "\"REPLY_COUNT\" INTEGER NOT NULL ," + // 7: reply_count
                "\"HEAD_PHOTO\" TEXT," + // 8: head_photo
                "\"NICKNAME\" TEXT," + // 9: nickname
                "\"COMMUNITY_NAME\" TEXT," + // 10: community_name
                "\"MEDIA\" TEXT," + // 11: media
                "\"REPLY\" TEXT," + // 12: reply
                "\"PRAISE\" TEXT," + // 13: praise
                "\"LIST_TYPE\" INTEGER NOT NULL );"); // 14: listType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1684, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With ifExists false and no such table, SQLite rejects DROP TABLE
        // "COMMUNITY_CIRCLE_LIST_BEAN" with an error. With true, the statement succeeds either
        // way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMUNITY_CIRCLE_LIST_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement for one entity, putting the column with ordinal n at
     * position n+1, e.g. nickname, ordinal 9, at position 10.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, CommunityCircleListBean entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 1685, new Class[]{DatabaseStatement.class, CommunityCircleListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null object fields are skipped instead of bound, so clearing first is what makes those
        // positions NULL. Without it, a reused statement would keep the previous entity's values
        // there.
        stmt.clearBindings();

        Long idx = entity.getIdx();
        // A null idx leaves _id unbound, so SQLite allocates a new row id; a non-null idx writes
        // that exact key.
        if (idx != null) {
            stmt.bindLong(1, idx);
        }
        // Primitive int fields can't be null, so they are always bound and satisfy the NOT NULL
        // columns.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getAccount_id());
        stmt.bindLong(4, entity.getCommunity_id());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(6, create_time);
        }
        stmt.bindLong(7, entity.getPraise_count());
        stmt.bindLong(8, entity.getReply_count());

        String head_photo = entity.getHead_photo();
        if (head_photo != null) {
            stmt.bindString(9, head_photo);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(10, nickname);
        }

        String community_name = entity.getCommunity_name();
        if (community_name != null) {
            stmt.bindString(11, community_name);
        }

        List<String> media = entity.getMedia();
        if (media != null) {
            // Only a non-null list is encoded. A null list leaves MEDIA NULL, and readEntity turns
            // that back into a null list.
            stmt.bindString(12, mediaConverter.convertToDatabaseValue(media));
        }

        List<CommunityCircleBean.ListBean.ReplyBean> reply = entity.getReply();
        if (reply != null) {
            stmt.bindString(13, replyConverter.convertToDatabaseValue(reply));
        }

        List<CommunityCircleBean.ListBean.PraiseBean> praise = entity.getPraise();
        if (praise != null) {
            stmt.bindString(14, praiseConverter.convertToDatabaseValue(praise));
        }
        stmt.bindLong(15, entity.getListType());
    }

    /**
     * Same column layout as the DatabaseStatement overload, but for a raw Android SQLiteStatement;
     * a column change must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CommunityCircleListBean entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 1686, new Class[]{SQLiteStatement.class, CommunityCircleListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        stmt.clearBindings();

        Long idx = entity.getIdx();
        if (idx != null) {
            stmt.bindLong(1, idx);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getAccount_id());
        stmt.bindLong(4, entity.getCommunity_id());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(6, create_time);
        }
        stmt.bindLong(7, entity.getPraise_count());
        stmt.bindLong(8, entity.getReply_count());

        String head_photo = entity.getHead_photo();
        if (head_photo != null) {
            stmt.bindString(9, head_photo);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(10, nickname);
        }

        String community_name = entity.getCommunity_name();
        if (community_name != null) {
            stmt.bindString(11, community_name);
        }

        List<String> media = entity.getMedia();
        if (media != null) {
            stmt.bindString(12, mediaConverter.convertToDatabaseValue(media));
        }

        List<CommunityCircleBean.ListBean.ReplyBean> reply = entity.getReply();
        if (reply != null) {
            stmt.bindString(13, replyConverter.convertToDatabaseValue(reply));
        }

        List<CommunityCircleBean.ListBean.PraiseBean> praise = entity.getPraise();
        if (praise != null) {
            stmt.bindString(14, praiseConverter.convertToDatabaseValue(praise));
        }
        stmt.bindLong(15, entity.getListType());
    }

    @Override
    public final void attachEntity(CommunityCircleListBean entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 1687, new Class[]{CommunityCircleListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.attachEntity(entity);
        // The entity receives this DAO's session after the base class has attached it. It gets
        // null if the DAO was built without a session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return readKey_2(cursor, offset);
    }

    public Long readKey_2(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 1688, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // The key is the row's first column. A NULL _id yields null rather than the 0 that getLong
        // would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CommunityCircleListBean readEntity(Cursor cursor, int offset) {
        return readEntity_2(cursor, offset);
    }

    public CommunityCircleListBean readEntity_2(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 1689, new Class[]{Cursor.class, Integer.TYPE}, CommunityCircleListBean.class);
        if (result.isSupported) {
            return (CommunityCircleListBean) result.result;
        }
        // The argument order must match the entity's 15-argument constructor as well as the column
        // order. Each value k is read at offset + k, so with offset 0 nickname comes from index 9,
        // and with offset 15 it comes from index 24.
        CommunityCircleListBean entity = new CommunityCircleListBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // idx
                cursor.getInt(offset + 1), // id
                cursor.getInt(offset + 2), // account_id
                cursor.getInt(offset + 3), // community_id
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // create_time
                cursor.getInt(offset + 6), // praise_count
                cursor.getInt(offset + 7), // reply_count
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // head_photo
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // nickname
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // community_name
                cursor.isNull(offset + 11) ? null : mediaConverter.convertToEntityProperty(cursor.getString(offset + 11)), // media
                cursor.isNull(offset + 12) ? null : replyConverter.convertToEntityProperty(cursor.getString(offset + 12)), // reply
                cursor.isNull(offset + 13) ? null : praiseConverter.convertToEntityProperty(cursor.getString(offset + 13)), // praise
                cursor.getInt(offset + 14) // listType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommunityCircleListBean entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 1690, new Class[]{Cursor.class, CommunityCircleListBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        entity.setIdx(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setAccount_id(cursor.getInt(offset + 2));
        entity.setCommunity_id(cursor.getInt(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreate_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPraise_count(cursor.getInt(offset + 6));
        entity.setReply_count(cursor.getInt(offset + 7));
        entity.setHead_photo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNickname(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCommunity_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMedia(cursor.isNull(offset + 11) ? null : mediaConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setReply(cursor.isNull(offset + 12) ? null : replyConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setPraise(cursor.isNull(offset + 13) ? null : praiseConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setListType(cursor.getInt(offset + 14));
    }

    @Override
    public final Long updateKeyAfterInsert(CommunityCircleListBean entity, long rowId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 1691, new Class[]{CommunityCircleListBean.class, Long.TYPE}, Long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        entity.setIdx(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CommunityCircleListBean entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 1692, new Class[]{CommunityCircleListBean.class}, Long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // A null entity yields a null key instead of a NullPointerException.
        if (entity != null) {
            return entity.getIdx();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommunityCircleListBean entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 1693, new Class[]{CommunityCircleListBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Unlike getKey, this needs a non-null entity, because getIdx is called on it directly.
        return entity.getIdx() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Allows loaded entities to be written back through update calls on this DAO.
        return true;
    }

}
