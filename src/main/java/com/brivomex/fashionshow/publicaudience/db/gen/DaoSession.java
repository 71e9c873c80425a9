/*
 * Holds one DAO for each of the three tables (user info, tab bar and index functions) over one
 * database. Each DAO gets its own copy of the shared config, with an identity scope of the
 * requested type. The DAOs are registered by entity class so session-level operations can find
 * them, and clear() empties all three identity caches.
 */
package com.brivomex.fashionshow.publicaudience.db.gen;

import com.brivomex.fashionshow.publicaudience.entity.MainIndexFunc;
import com.brivomex.fashionshow.publicaudience.entity.MainTabBar;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig mainTabBarDaoConfig;
    private final DaoConfig mainIndexFuncDaoConfig;

    private final UserInfoDao userInfoDao;
    private final MainTabBarDao mainTabBarDao;
    private final MainIndexFuncDao mainIndexFuncDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned so that this session's identity scope stays separate from other
        // sessions built from the same map. The map must contain all three DAO classes, or get
        // returns null and the clone throws.
        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        mainTabBarDaoConfig = daoConfigMap.get(MainTabBarDao.class).clone();
        mainTabBarDaoConfig.initIdentityScope(type);

        mainIndexFuncDaoConfig = daoConfigMap.get(MainIndexFuncDao.class).clone();
        mainIndexFuncDaoConfig.initIdentityScope(type);

        // The DAOs are created only after their configs have identity scopes, because each DAO
        // takes its config at construction.
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        mainTabBarDao = new MainTabBarDao(mainTabBarDaoConfig, this);
        mainIndexFuncDao = new MainIndexFuncDao(mainIndexFuncDaoConfig, this);

        // Maps each entity class to its DAO, so generic session calls given a UserInfo, MainTabBar
        // or MainIndexFunc object reach the right table.
        registerDao(UserInfo.class, userInfoDao);
        registerDao(MainTabBar.class, mainTabBarDao);
        registerDao(MainIndexFunc.class, mainIndexFuncDao);
    }

    /**
     * Empties the cached entity instances. Later reads build new objects from the database instead
     * of returning earlier ones.
     */
    public void clear() {
        userInfoDaoConfig.clearIdentityScope();
        mainTabBarDaoConfig.clearIdentityScope();
        mainIndexFuncDaoConfig.clearIdentityScope();
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public MainTabBarDao getMainTabBarDao() {
        return mainTabBarDao;
    }

    public MainIndexFuncDao getMainIndexFuncDao() {
        return mainIndexFuncDao;
    }
}
