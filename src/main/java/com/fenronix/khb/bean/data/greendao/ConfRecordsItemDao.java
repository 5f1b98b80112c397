/*
 * Maps ConfRecordsItem to the CONF_RECORDS_ITEM table in the same way ConfRecordsDao maps the
 * lines. Properties ordinals, CREATE TABLE column order, bind parameter n+1 and cursor offset + n
 * all refer to the same four columns. The SQLite row id is the key and is copied into the entity
 * after insert.
 */
package com.fenronix.khb.bean.data.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenronix.khb.bean.ConfRecordsItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONF_RECORDS_ITEM": one text record of a meeting (its lines are ConfRecords rows
 * with the same record name).
 */
public class ConfRecordsItemDao extends AbstractDao<ConfRecordsItem, Long> {

    public static final String TABLENAME = "CONF_RECORDS_ITEM";

    /**
     * Properties of entity ConfRecordsItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps the Java property id to the column _id, the table's AUTOINCREMENT key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConfId = new Property(1, String.class, "confId", false, "CONF_ID");
        public final static Property RecordName = new Property(2, String.class, "recordName", false, "RECORD_NAME");
        /**
         * Primitive long, matching the NOT NULL column, so it is always bound and read without a
         * null test.
         */
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "CREATE_TIME");
    }

    public ConfRecordsItemDao(DaoConfig config) {
        super(config);
    }

    public ConfRecordsItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ifNotExists true adds IF NOT EXISTS and makes the call a no-op on an existing table.
        // With false, execSQL fails if the table exists.
        db.execSQL("CREATE TABLE " + constraint + "\"CONF_RECORDS_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONF_ID\" TEXT," + // 1: confId
                "\"RECORD_NAME\" TEXT," + // 2: recordName
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 3: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONF_RECORDS_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConfRecordsItem entity) {
        // The statement is reused, and null fields are not bound, so clearing first turns each
        // skipped parameter into SQL NULL instead of a stale value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound so AUTOINCREMENT assigns the next key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameters are 1-based: confId (ordinal 1) binds at 2 and recordName (ordinal 2) at 3.
        String confId = entity.getConfId();
        if (confId != null) {
            stmt.bindString(2, confId);
        }
        String recordName = entity.getRecordName();
        if (recordName != null) {
            stmt.bindString(3, recordName);
        }
        // Always bound, because the column is NOT NULL.
        stmt.bindLong(4, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConfRecordsItem entity) {
        // Mirrors the DatabaseStatement overload for the raw Android statement, and both must stay
        // in step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String confId = entity.getConfId();
        if (confId != null) {
            stmt.bindString(2, confId);
        }
        String recordName = entity.getRecordName();
        if (recordName != null) {
            stmt.bindString(3, recordName);
        }
        stmt.bindLong(4, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 of this entity's block starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ConfRecordsItem readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order: id, confId, recordName, createTime.
        // confId and recordName are both String, so swapping them would compile and go unnoticed.
        return new ConfRecordsItem(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // confId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // recordName
                cursor.getLong(offset + 3) // createTime
        );
    }

    @Override
    public void readEntity(Cursor cursor, ConfRecordsItem entity, int offset) {
        // Refills an instance greenDAO already holds, as on refresh, and must read the same
        // offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConfId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRecordName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ConfRecordsItem entity, long rowId) {
        // The row id is stored in the entity so later updates and deletes by key find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ConfRecordsItem entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ConfRecordsItem entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update rows of this entity in place.
        return true;
    }
}
