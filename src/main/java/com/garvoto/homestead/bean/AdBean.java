package com.garvoto.homestead.bean;

import androidx.annotation.StringDef;

import com.garvoto.homestead.greendao.gen.AdBeanDao;
import com.garvoto.homestead.greendao.gen.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Entity
public class AdBean {

    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_VIDEO = "video";

    @StringDef({AdBean.TYPE_IMAGE, AdBean.TYPE_VIDEO})
    @Retention(RetentionPolicy.SOURCE)
    @interface AdType {
    }

    @Id
    private Long id;

    private String title;
    private String media_link;
    private String target_link;
    private int show_second;

    private int downloaded;
    private String filePath;
    private String type;


    @Generated(hash = 1773796745)
    public AdBean(Long id, String title, String media_link, String target_link,
            int show_second, int downloaded, String filePath, String type) {
        this.id = id;
        this.title = title;
        this.media_link = media_link;
        this.target_link = target_link;
        this.show_second = show_second;
        this.downloaded = downloaded;
        this.filePath = filePath;
        this.type = type;
    }

    @Generated(hash = 1370718264)
    public AdBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMedia_link() {
        return this.media_link;
    }

    public void setMedia_link(String media_link) {
        this.media_link = media_link;
    }

    public String getTarget_link() {
        return this.target_link;
    }

    public void setTarget_link(String target_link) {
        this.target_link = target_link;
    }

    public int getShow_second() {
        return this.show_second;
    }

    public void setShow_second(int show_second) {
        this.show_second = show_second;
    }

    public int getDownloaded() {
        return this.downloaded;
    }

    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 1967307957)
    private transient AdBeanDao myDao;

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 275055941)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAdBeanDao() : null;
    }

}
