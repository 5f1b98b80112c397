/*
 * Stores and looks up conference records and their items in a local SQLite database through
 * greenDAO. One shared instance, built by the first getInstance call, opens the database once and
 * keeps one DAO session that serves both DAOs. Inserts replace rows that have the same primary
 * key, lookups match on the record name, and deletes remove the items and records that share a
 * record name. Query methods log any exception and return null instead of throwing it.
 */
package com.fenronix.khb.utils.DBUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenronix.khb.bean.ConfRecords;
import com.fenronix.khb.bean.ConfRecordsItem;
import com.fenronix.khb.bean.data.greendao.ConfRecordsDao;
import com.fenronix.khb.bean.data.greendao.ConfRecordsItemDao;
import com.fenronix.khb.bean.data.greendao.DaoMaster;
import com.fenronix.khb.bean.data.greendao.DaoSession;

import java.util.List;

public class DBControllerData {


    private final ConfRecordsDao dataCacheDao;

    private final ConfRecordsItemDao confRecordsItemDao;

    private Context context;





    private static DBControllerData mDbController;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    /**
     * 数据库名称
     */
    private String dbName = "conffDatass.db";

    /**
     * 管理各种实体对象的Dao
     */
    private DaoSession mDaoSession;
    private DaoMaster.DevOpenHelper mHelper;
    /**
     * Opens the writable database through DevOpenHelper before it creates the DaoMaster, so both
     * DAOs below are usable as soon as construction ends. The context is kept so the helper can be
     * rebuilt if it is ever null.
     */
    public DBControllerData(Context context) {
        this.context = context;

        mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();

        dataCacheDao = mDaoSession.getConfRecordsDao();

        confRecordsItemDao = mDaoSession.getConfRecordsItemDao();
    }

    /**
     * Creates the instance lazily with double-checked locking. Only the context passed on the
     * first call is used; contexts passed on later calls are ignored.
     */
    public static DBControllerData getInstance(Context context) {
        if (mDbController == null) {
            synchronized (DBControllerData.class) {
                if (mDbController == null) {
                    mDbController = new DBControllerData(context);
                }
            }
        }
        return mDbController;
    }

    /**
     * 取得可读数据库
     */
    private SQLiteDatabase getReadableDatabase() {

        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return mHelper.getReadableDatabase();
    }

    /**
     * 取得可写数据库
     */
    private SQLiteDatabase getWritableDatabase() {

        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return mHelper.getWritableDatabase();
    }




    /**
     * insertOrReplace overwrites an existing row with the same primary key instead of failing on a
     * duplicate.
     */
    public void insertOrReplaceConfRecords(ConfRecords confRecords) {

        dataCacheDao.insertOrReplace(confRecords);
    }
    public void insertOrReplaceConfRecordsItem(ConfRecordsItem confRecords) {

        confRecordsItemDao.insertOrReplace(confRecords);
    }




    /**
     * Despite the parameter name, this is an exact match on RecordName. It returns an empty list
     * when nothing matches, and null only when the query throws.
     */
    public List<ConfRecords> searchRecordsByWhere(String where) {
        try {
            List<ConfRecords> list = dataCacheDao.queryBuilder().where(ConfRecordsDao
                    .Properties.RecordName.eq(where)).list();

            return list;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }



    public List<ConfRecordsItem> searchRecordsItemAll() {
        try {
            return confRecordsItemDao.queryBuilder().list();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Bulk-deletes in SQL every row whose RecordName equals the argument, items first and then
     * records. Entities already loaded into the session are not detached from its cache.
     */
    public void delete(String recordName) {
        confRecordsItemDao.queryBuilder().where(ConfRecordsItemDao.Properties.RecordName.eq(recordName)).buildDelete().executeDeleteWithoutDetachingEntities();
        dataCacheDao.queryBuilder().where(ConfRecordsDao.Properties.RecordName.eq(recordName)).buildDelete().executeDeleteWithoutDetachingEntities();

    }

    /**
     * Deletes one item by its key, then every ConfRecords row with the same record name; other
     * items that share that name are kept. A null or empty lookup ends the method early, and any
     * exception is only logged.
     */
    public void delete(ConfRecordsItem mData) {

        try {
            confRecordsItemDao.delete(mData);
            List<ConfRecords> confRecords = searchRecordsByWhere(mData.getRecordName());

            if (confRecords == null||confRecords.size() == 0) return;
            for (ConfRecords confRecord : confRecords) {
                dataCacheDao.delete(confRecord);

            }
        }catch (Exception e){
            e.printStackTrace();

        }


    }
}
