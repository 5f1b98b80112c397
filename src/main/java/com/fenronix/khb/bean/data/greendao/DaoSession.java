/*
 * Built by DaoMaster.newSession from the master's per-DAO configs. It clones each config so this
 * session has its own identity scope of the requested type, then creates one DAO per entity on
 * those clones. The DAOs live as long as the session, and clear empties their caches.
 */
package com.fenronix.khb.bean.data.greendao;

import com.fenronix.khb.bean.ConfRecords;
import com.fenronix.khb.bean.ConfRecordsItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One session over the meeting-record schema, holding a DAO per entity.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig confRecordsDaoConfig;
    private final DaoConfig confRecordsItemDaoConfig;

    private final ConfRecordsDao confRecordsDao;
    private final ConfRecordsItemDao confRecordsItemDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null, and clone then fails, unless the master registered ConfRecordsDao;
        // DaoMaster's constructor registers both DAOs. The clone keeps this session's cache apart
        // from other sessions of the same master.
        confRecordsDaoConfig = daoConfigMap.get(ConfRecordsDao.class).clone();
        // With IdentityScopeType.Session, loading the same row twice returns the same object.
        confRecordsDaoConfig.initIdentityScope(type);

        confRecordsItemDaoConfig = daoConfigMap.get(ConfRecordsItemDao.class).clone();
        confRecordsItemDaoConfig.initIdentityScope(type);

        confRecordsDao = new ConfRecordsDao(confRecordsDaoConfig, this);
        confRecordsItemDao = new ConfRecordsItemDao(confRecordsItemDaoConfig, this);

        // Registering by entity class lets the session's generic insert, load and delete calls
        // find the right DAO.
        registerDao(ConfRecords.class, confRecordsDao);
        registerDao(ConfRecordsItem.class, confRecordsItemDao);
    }

    /**
     * Cached objects are dropped so later loads read fresh rows. Objects already handed out are
     * not changed.
     */
    public void clear() {
        confRecordsDaoConfig.clearIdentityScope();
        confRecordsItemDaoConfig.clearIdentityScope();
    }

    public ConfRecordsDao getConfRecordsDao() {
        return confRecordsDao;
    }

    public ConfRecordsItemDao getConfRecordsItemDao() {
        return confRecordsItemDao;
    }
}
