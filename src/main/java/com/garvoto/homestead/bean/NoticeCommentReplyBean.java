/*
 * Plain data holder for one reply under a notice comment. It stores ids for the notice, the
 * comment, the sender and the receiver, the reply text, creation and update times as strings,
 * sender and receiver profiles, and a nested list of further replies of the same type. It has no
 * logic beyond field access, so it holds whatever the caller or a deserialiser puts in.
 */
package com.garvoto.homestead.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class NoticeCommentReplyBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * id : 9
     * notice_id : 17
     * from_id : 33
     * to_id : 33
     * comment_id : 9
     * content : 回复1.1.2
     * create_time : 2018-12-14 17:15:55
     * update_time : 1970-01-01 08:00:00
     */

    private int id;
    private int notice_id;
    private int from_id;
    private int to_id;
    private int comment_id;
    private String content;
    /**
     * Times are kept as text and are not parsed, so no format is checked here.
     */
    private String create_time;
    private String update_time;
    private SimpleUserInfoBean from;
    private SimpleUserInfoBean to;
    /**
     * Same type as the outer object, so replies can nest to any depth; the list is null when
     * nothing was set.
     */
    private List<NoticeCommentReplyBean> reply;

    public NoticeCommentReplyBean() {
    }

    /**
     * Builds a reply locally from a notice id, comment id, text, time and both profiles. It leaves
     * id, from_id and to_id at 0 and update_time at null, so callers that need those values must
     * set them afterwards.
     */
    public NoticeCommentReplyBean(int notice_id, int comment_id, String content,
                                  String create_time, SimpleUserInfoBean from, SimpleUserInfoBean to) {
        this.notice_id = notice_id;
        this.comment_id = comment_id;
        this.content = content;
        this.create_time = create_time;
        this.from = from;
        this.to = to;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setNotice_id(int notice_id) {
        this.notice_id = notice_id;
    }

    public int getNotice_id() {
        return notice_id;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }

    public int getFrom_id() {
        return from_id;
    }

    public void setTo_id(int to_id) {
        this.to_id = to_id;
    }

    public int getTo_id() {
        return to_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setFrom(SimpleUserInfoBean from) {
        this.from = from;
    }

    public SimpleUserInfoBean getFrom() {
        return from;
    }

    public SimpleUserInfoBean getTo() {
        return to;
    }

    public void setTo(SimpleUserInfoBean to) {
        this.to = to;
    }

    public void setReply(List<NoticeCommentReplyBean> reply) {
        this.reply = reply;
    }

    public List<NoticeCommentReplyBean> getReply() {
        return reply;
    }
}
