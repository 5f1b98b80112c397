/*
 * Maps ConfRecords to the CONF_RECORDS table for greenDAO. Properties gives each column an
 * ordinal, createTable lays the columns out in that order, bindValues writes an entity into a
 * statement, and readEntity reads a cursor row back. The ordinal, the CREATE TABLE position and
 * the cursor offset must agree, so a new column has to go in at the same place in each of these.
 * The key is the SQLite row id, assigned on insert and copied back into the entity.
 */
package com.fenronix.khb.bean.data.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenronix.khb.bean.ConfRecords;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONF_RECORDS": one subtitle line of a meeting text record.
 */
public class ConfRecordsDao extends AbstractDao<ConfRecords, Long> {

    public static final String TABLENAME = "CONF_RECORDS";

    /**
     * Properties of entity ConfRecords.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. The last argument is the SQL column name, so the column is
         * _id while the Java property is id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConfId = new Property(1, String.class, "confId", false, "CONF_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        /**
         * long.class rather than Long.class marks a column that cannot be null, matching NOT NULL
         * in createTable.
         */
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "CREATE_TIME");
        public final static Property RecordName = new Property(4, String.class, "recordName", false, "RECORD_NAME");
        public final static Property UserNickName = new Property(5, String.class, "userNickName", false, "USER_NICK_NAME");
        public final static Property OriginalContent = new Property(6, String.class, "originalContent", false, "ORIGINAL_CONTENT");
        public final static Property TransContent = new Property(7, String.class, "transContent", false, "TRANS_CONTENT");
    }

    public ConfRecordsDao(DaoConfig config) {
        super(config);
    }

    public ConfRecordsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "CONF_RECORDS"
        // (...) and does nothing if the table is already there. With false, execSQL fails on an
        // existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONF_RECORDS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONF_ID\" TEXT," + // 1: confId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 3: createTime
                "\"RECORD_NAME\" TEXT," + // 4: recordName
                "\"USER_NICK_NAME\" TEXT," + // 5: userNickName
                "\"ORIGINAL_CONTENT\" TEXT," + // 6: originalContent
                "\"TRANS_CONTENT\" TEXT);"); // 7: transContent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error through execSQL when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONF_RECORDS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConfRecords entity) {
        // The statement is reused between entities, and null fields are skipped below instead of
        // being bound. Clearing first makes a skipped parameter SQL NULL rather than the previous
        // entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // Leaving parameter 1 unbound for a null id lets AUTOINCREMENT pick the key; for example,
        // the insert after row 7 gets 8.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // SQL parameters are 1-based, so property ordinal n binds at n+1; for example, confId,
        // ordinal 1, goes to parameter 2.
        bindString(stmt, 2, entity.getConfId());
        bindString(stmt, 3, entity.getUserId());
        stmt.bindLong(4, entity.getCreateTime());
        bindString(stmt, 5, entity.getRecordName());
        bindString(stmt, 6, entity.getUserNickName());
        bindString(stmt, 7, entity.getOriginalContent());
        bindString(stmt, 8, entity.getTransContent());
    }

    /**
     * Skips nulls because Android's bindString throws on a null value, and the cleared binding
     * already stands for NULL.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the raw Android statement. The two must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ConfRecords entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getConfId());
        bindString(stmt, 3, entity.getUserId());
        stmt.bindLong(4, entity.getCreateTime());
        bindString(stmt, 5, entity.getRecordName());
        bindString(stmt, 6, entity.getUserNickName());
        bindString(stmt, 7, entity.getOriginalContent());
        bindString(stmt, 8, entity.getTransContent());
    }

    private static void bindString(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so column n sits at
        // offset + n.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ConfRecords readEntity(Cursor cursor, int offset) {
        ConfRecords entity = new ConfRecords();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ConfRecords entity, int offset) {
        // getLong on NULL gives 0, so the isNull test is what keeps an unset key null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConfId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // CREATE_TIME is NOT NULL, so it is read without an isNull test.
        entity.setCreateTime(cursor.getLong(offset + 3));
        entity.setRecordName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserNickName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOriginalContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTransContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(ConfRecords entity, long rowId) {
        // The row id is written back so the same object can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ConfRecords entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ConfRecords entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update existing rows of this entity as well as insert
        // them.
        return true;
    }
}
