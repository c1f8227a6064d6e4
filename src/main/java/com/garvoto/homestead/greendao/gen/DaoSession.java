/*
 * Keeps one greenDAO session over a database and owns a DAO for AdBean and a DAO for
 * CommunityCircleListBean. The constructor clones each DAO's config from the supplied map and sets
 * up that copy's identity scope with the given type. It then builds the DAO around the copy and
 * registers it under its entity class. clear() empties both identity scopes, and the getters
 * return the DAOs built once at construction.
 */
package com.garvoto.homestead.greendao.gen;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.bean.AdBean;
import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleListBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends org.greenrobot.greendao.AbstractDaoSession {
    
    /**
     * PatchProxy checks in this class read this patch hook; while no patch is in place, each
     * method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;// patch标志变量


    private final AdBeanDao adBeanDao;
    private final CommunityCircleListBeanDao communityCircleListBeanDao;

    private final DaoConfig adBeanDaoConfig;
    private final DaoConfig communityCircleListBeanDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so the identity scope set up next belongs to this session, not to
        // the shared map entry; a map with no AdBeanDao entry makes get return null and this line
        // throw NullPointerException.
        adBeanDaoConfig = daoConfigMap.get(AdBeanDao.class).clone();
        adBeanDaoConfig.initIdentityScope(type);

        communityCircleListBeanDaoConfig = daoConfigMap.get(CommunityCircleListBeanDao.class)
                .clone();
        communityCircleListBeanDaoConfig.initIdentityScope(type);

        // Each DAO is handed this session and its prepared config; registering maps the entity
        // class to its DAO for the session's generic entity methods.
        adBeanDao = new AdBeanDao(adBeanDaoConfig, this);
        communityCircleListBeanDao = new CommunityCircleListBeanDao
                (communityCircleListBeanDaoConfig, this);

        registerDao(AdBean.class, adBeanDao);
        registerDao(CommunityCircleListBean.class, communityCircleListBeanDao);
    }
    
    public void clear() {
        // If a patch is active for clear, it runs instead and neither identity scope is touched
        // here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1712, new
                Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1712, new Class[0], Void.TYPE);
            return;
        } else {
            // Dropping cached entity instances makes later loads read from the database again; the
            // DAOs themselves stay usable.
            adBeanDaoConfig.clearIdentityScope();
            communityCircleListBeanDaoConfig.clearIdentityScope();
        }
    }

    public AdBeanDao getAdBeanDao() {
        return adBeanDao;
    }

    public CommunityCircleListBeanDao getCommunityCircleListBeanDao() {
        return communityCircleListBeanDao;
    }

}
