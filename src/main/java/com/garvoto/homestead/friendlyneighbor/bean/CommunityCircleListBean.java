package com.garvoto.homestead.friendlyneighbor.bean;

import com.garvoto.homestead.database.converter.PraiseBeanListConverter;
import com.garvoto.homestead.database.converter.ReplyBeanListConverter;
import com.garvoto.homestead.database.converter.StringListConverter;
import com.garvoto.homestead.greendao.gen.CommunityCircleListBeanDao;
import com.garvoto.homestead.greendao.gen.DaoSession;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.ArrayList;
import java.util.List;

/**
 * Local copy of one neighbour-circle post (CommunityCircleBean.ListBean). listType says which list
 * the row belongs to: 1 the "all" feed cache, 2 the feed cache, 3 the post open on the detail
 * screen.
 */
@Entity
public class CommunityCircleListBean {

    @Id(autoincrement = true)
    private Long idx;

    private int id;
    private int account_id;
    private int community_id;
    private String content;
    private String create_time;
    private int praise_count;
    private int reply_count;
    private String head_photo;
    private String nickname;
    private String community_name;

    @Convert(converter = StringListConverter.class, columnType = String.class)
    private List<String> media;

    @Convert(converter = ReplyBeanListConverter.class, columnType = String.class)
    private List<CommunityCircleBean.ListBean.ReplyBean> reply;

    @Convert(converter = PraiseBeanListConverter.class, columnType = String.class)
    private List<CommunityCircleBean.ListBean.PraiseBean> praise;

    private int listType;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CommunityCircleListBeanDao myDao;

    @Generated
    public CommunityCircleListBean(Long idx, int id, int account_id, int community_id, String content,
            String create_time, int praise_count, int reply_count, String head_photo, String nickname,
            String community_name, List<String> media, List<CommunityCircleBean.ListBean.ReplyBean> reply,
            List<CommunityCircleBean.ListBean.PraiseBean> praise, int listType) {
        this.idx = idx;
        this.id = id;
        this.account_id = account_id;
        this.community_id = community_id;
        this.content = content;
        this.create_time = create_time;
        this.praise_count = praise_count;
        this.reply_count = reply_count;
        this.head_photo = head_photo;
        this.nickname = nickname;
        this.community_name = community_name;
        this.media = media;
        this.reply = reply;
        this.praise = praise;
        this.listType = listType;
    }

    @Generated
    public CommunityCircleListBean() {
    }

    /**
     * A new row (no idx yet) holding the fields of the given post under the given list type.
     */
    public CommunityCircleListBean(CommunityCircleBean.ListBean bean, int listType) {
        this(null, bean.getId(), bean.getAccount_id(), bean.getCommunity_id(), bean.getContent(),
                bean.getCreate_time(), bean.getPraise_count(), bean.getReply_count(), bean.getHead_photo(),
                bean.getNickname(), bean.getCommunity_name(), bean.getMedia(), bean.getReply(),
                bean.getPraise(), listType);
    }

    public static List<CommunityCircleListBean> createList(List<CommunityCircleBean.ListBean> beans, int listType) {
        List<CommunityCircleListBean> list = new ArrayList<>();
        if (beans != null) {
            for (CommunityCircleBean.ListBean bean : beans) {
                list.add(new CommunityCircleListBean(bean, listType));
            }
        }
        return list;
    }

    /**
     * The post that the row holds, or null for a null row.
     */
    public static CommunityCircleBean.ListBean translate(CommunityCircleListBean listBean) {
        if (listBean == null) {
            return null;
        }
        CommunityCircleBean.ListBean bean = new CommunityCircleBean.ListBean();
        listBean.fillTo(bean);
        return bean;
    }

    public static List<CommunityCircleBean.ListBean> translateList(List<CommunityCircleListBean> listBeans) {
        List<CommunityCircleBean.ListBean> list = new ArrayList<>();
        if (listBeans != null) {
            for (CommunityCircleListBean listBean : listBeans) {
                list.add(translate(listBean));
            }
        }
        return list;
    }

    /**
     * Copies this row's post fields into the given post.
     */
    public void fillTo(CommunityCircleBean.ListBean bean) {
        bean.setId(id);
        bean.setAccount_id(account_id);
        bean.setCommunity_id(community_id);
        bean.setContent(content);
        bean.setCreate_time(create_time);
        bean.setPraise_count(praise_count);
        bean.setReply_count(reply_count);
        bean.setHead_photo(head_photo);
        bean.setNickname(nickname);
        bean.setCommunity_name(community_name);
        bean.setMedia(media);
        bean.setReply(reply);
        bean.setPraise(praise);
    }

    public Long getIdx() {
        return this.idx;
    }

    public void setIdx(Long idx) {
        this.idx = idx;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAccount_id() {
        return this.account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public int getCommunity_id() {
        return this.community_id;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getPraise_count() {
        return this.praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public int getReply_count() {
        return this.reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public String getHead_photo() {
        return this.head_photo;
    }

    public void setHead_photo(String head_photo) {
        this.head_photo = head_photo;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCommunity_name() {
        return this.community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public List<String> getMedia() {
        return this.media;
    }

    public void setMedia(List<String> media) {
        this.media = media;
    }

    public List<CommunityCircleBean.ListBean.ReplyBean> getReply() {
        return this.reply;
    }

    public void setReply(List<CommunityCircleBean.ListBean.ReplyBean> reply) {
        this.reply = reply;
    }

    public List<CommunityCircleBean.ListBean.PraiseBean> getPraise() {
        return this.praise;
    }

    public void setPraise(List<CommunityCircleBean.ListBean.PraiseBean> praise) {
        this.praise = praise;
    }

    public int getListType() {
        return this.listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context.
     */
    @Generated
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context.
     */
    @Generated
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context.
     */
    @Generated
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCommunityCircleListBeanDao() : null;
    }
}
