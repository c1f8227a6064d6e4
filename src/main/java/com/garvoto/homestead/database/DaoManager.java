/*
 * Gives the app one shared access point to the greenDAO database file app_database.db and runs the
 * queries on circle and ad records. init must receive the Application before the first
 * getDaoMaster or getDaoSession call, because the open helper is built from it. The master and
 * session are created lazily on first use and cached in fields that every caller shares.
 * closeConnection drops both, so the next access reopens them. Circle rows are split by a list
 * type value, and type 3 holds the temporary circle that putTempCircle replaces.
 */
package com.garvoto.homestead.database;

import android.app.Application;

import com.garvoto.homestead.bean.AdBean;
import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleListBean;
import com.garvoto.homestead.greendao.gen.AdBeanDao;
import com.garvoto.homestead.greendao.gen.CommunityCircleListBeanDao;
import com.garvoto.homestead.greendao.gen.DaoMaster;
import com.garvoto.homestead.greendao.gen.DaoSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DaoManager {
    private static final String TAG = DaoManager.class.getSimpleName();
    private static final String DB_NAME = "app_database.db";
    /**
     * Created eagerly when the class loads, so getInstance never returns null, even before init
     * has run.
     */
    private static volatile DaoManager manager = new DaoManager();
	//apk的环境中, 其实的 application都是全局的, 所有用Application 不会有内存泄漏的问题
    private Application mApplication;
    private DaoSession mDaoSession;
    private DaoMaster mDaoMaster;
    private DaoMaster.DevOpenHelper mHelper;

    public static DaoManager getInstance() {
        return manager;
    }

    private DaoManager() {
        setDebug();
    }

    public void init(Application application) {
        mApplication = application;
    }

    public DaoMaster getDaoMaster() {
        if (mDaoMaster == null) {
            // Opening the writable database here creates the file, or runs
            // GreenDaoOpenHelper.onUpgrade, on first use; it is built from mApplication, so init
            // must already have run.
            GreenDaoOpenHelper helper = new GreenDaoOpenHelper(mApplication, DB_NAME, null);
            mDaoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return mDaoMaster;
    }

    public DaoSession getDaoSession() {
        if (mDaoSession == null) {
            if (mDaoMaster == null) {
                mDaoMaster = getDaoMaster();
            }
            // One session is reused by every later caller, and its entity cache lives until
            // closeDaoSession clears it.
            mDaoSession = mDaoMaster.newSession();
        }
        return mDaoSession;
    }

    public void setDebug() {
    }

    public List<CommunityCircleListBean> queryCircleList(CommunityCircleListBeanDao dao, int indexType) {
        if (dao == null) {
            dao = getDaoSession().getCommunityCircleListBeanDao();
        }
        // Returns every row whose list type equals indexType, with no order requested from the
        // query.
        List<CommunityCircleListBean> localBeanList = dao.queryBuilder().where(CommunityCircleListBeanDao.Properties.ListType.eq(indexType)).list();
        if (localBeanList == null) {
            return new ArrayList<>();
        }
        return localBeanList;
    }

    public CommunityCircleListBean queryCircleById(CommunityCircleListBeanDao dao, int circleId, int listType) {
        CommunityCircleListBeanDao communityCircleListBeanDao = dao;
        if (communityCircleListBeanDao == null) {
            communityCircleListBeanDao = getInstance().getDaoSession().getCommunityCircleListBeanDao();
        }
        // Returns null when no row has both the id and the list type; greenDAO's unique() throws
        // if more than one row does.
        return communityCircleListBeanDao.queryBuilder().where(communityCircleListBeanDao.queryBuilder().and(CommunityCircleListBeanDao.Properties.ListType.eq(listType),
                CommunityCircleListBeanDao.Properties.Id.eq(circleId))).unique();
    }

    /**
     * Deletes the given circle
     *
     */
    public void deleteCircleById(CommunityCircleListBean communityCircleListBean) {
        getInstance().getDaoSession().getCommunityCircleListBeanDao().delete(communityCircleListBean);
    }

    public CommunityCircleListBean queryTempCircleById(CommunityCircleListBeanDao dao, int circleId) {
        // List type 3 is the slot for the temporary circle, the same type that putTempCircle
        // clears before inserting.
        return queryCircleById(dao, circleId, 3);
    }

    public void putTempCircle(CommunityCircleListBeanDao dao, CommunityCircleListBean communityCircleListBean) {
        if (dao == null) {
            dao = getInstance().getDaoSession().getCommunityCircleListBeanDao();
        }
        // Only the earlier temporary row goes, so the cached feeds (list types 1 and 2) stay.
        if (dao.count() > 0) {
            dao.deleteInTx(queryCircleList(dao, 3));
        }
        dao.insert(communityCircleListBean);
    }

    public List<AdBean> queryDownloadedAd() {
        return queryDownloadedAd(null);
    }

    public List<AdBean> queryDownloadedAd(AdBeanDao adBeanDao) {
        if (adBeanDao == null) {
            adBeanDao = DaoManager.getInstance().getDaoSession().getAdBeanDao();
        }
        QueryBuilder<AdBean> queryBuilder = adBeanDao.queryBuilder();
        // All three conditions must hold: Downloaded equals 1 and the file path is neither null
        // nor empty, so only ads with a stored file path come back.
        queryBuilder.where(queryBuilder.and(AdBeanDao.Properties.Downloaded.eq(1),
                AdBeanDao.Properties.FilePath.isNotNull(), AdBeanDao.Properties.FilePath.notEq("")));

        return queryBuilder.list();
    }

    public void closeConnection() {
        // The database is closed before the session is cleared, and after both calls getDaoSession
        // rebuilds the master and session from the saved Application.
        closeHelper();
        closeDaoSession();
    }

    public void closeHelper() {
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
        if (mDaoMaster != null) {
            // Closing the master's database releases the SQLite connection, and nulling the field
            // makes getDaoMaster open a fresh one.
            mDaoMaster.getDatabase().close();
            mDaoMaster = null;
        }
    }

    public void closeDaoSession() {
        if (mDaoSession != null) {
            // clear() empties the session's identity scope, so cached entity objects are not
            // handed out again after reconnecting.
            mDaoSession.clear();
            mDaoSession = null;
        }
    }
}
