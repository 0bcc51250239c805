/*
 * greenDAO session that owns the single HistoryKeyWordDao and its configuration. The constructor
 * copies the DAO's config from the supplied map and gives the copy an identity scope. It then
 * builds the DAO with that copy and registers it for the HistoryKeyWord entity, so session-level
 * calls reach the same DAO that getHistoryKeyWordDao returns.
 */
package com.dalberex.ssds.ui.ds.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig historyKeyWordDaoConfig;

    private final HistoryKeyWordDao historyKeyWordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up below private to this session instead of
        // changing the shared config in the map. If the map has no entry for HistoryKeyWordDao,
        // get returns null and this line throws NullPointerException.
        historyKeyWordDaoConfig = daoConfigMap.get(HistoryKeyWordDao.class).clone();
        historyKeyWordDaoConfig.initIdentityScope(type);

        historyKeyWordDao = new HistoryKeyWordDao(historyKeyWordDaoConfig, this);

        registerDao(HistoryKeyWord.class, historyKeyWordDao);
    }
    
    /**
     * Empties only the cached entity identities; rows stored in the database are not touched.
     */
    public void clear() {
        historyKeyWordDaoConfig.clearIdentityScope();
    }

    public HistoryKeyWordDao getHistoryKeyWordDao() {
        return historyKeyWordDao;
    }

}
