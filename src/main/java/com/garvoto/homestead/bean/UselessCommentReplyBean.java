/*
 * Models one comment with its text, time, sender, receiver and replies. The replies list holds the
 * same type, so a reply could carry replies of its own, though the sample shows one level.
 * childCount gives a null-safe count of direct replies.
 */
package com.garvoto.homestead.bean;

import java.util.List;

public class UselessCommentReplyBean {

    /**
     * id : 1
     * content : 好好好
     * create_time : 2019-07-08 12:40:50
     * sender : {"account_id":1,"nickname":"啊啊啊","head_photo":"xxxxxxx.jpg"}
     * receiver : {"account_id":1,"nickname":"吧吧吧","head_photo":"xxxxxxx.jpg"}
     * replies : [{"id":1,"content":"好好好","create_time":"2019-07-08 12:40:50","sender":{"account_id":1,"nickname":"啊啊啊","head_photo":"xxxxxxx.jpg"},"receiver":{"account_id":1,"nickname":"吧吧吧","head_photo":"xxxxxxx.jpg"}}]
     */

    private int id;
    private String content;
    private String create_time;
    /**
     * Sender and receiver reuse the simple user bean, so each has only an id, a nickname and a
     * photo.
     */
    private SimpleUserInfoBean sender;
    private SimpleUserInfoBean receiver;
    /**
     * May be null when the data has no replies, which is why childCount checks for null instead of
     * calling size directly.
     */
    private List<UselessCommentReplyBean> replies;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public SimpleUserInfoBean getSender() {
        return sender;
    }

    public void setSender(SimpleUserInfoBean sender) {
        this.sender = sender;
    }

    public SimpleUserInfoBean getReceiver() {
        return receiver;
    }

    public void setReceiver(SimpleUserInfoBean receiver) {
        this.receiver = receiver;
    }

    public List<UselessCommentReplyBean> getReplies() {
        return replies;
    }

    public void setReplies(List<UselessCommentReplyBean> replies) {
        this.replies = replies;
    }

    public int childCount(){
        // Counts direct replies only, not nested ones; a null list yields 0. For example, two
        // replies that each have one reply give 2.
        return replies!=null?replies.size():0;
    }
}
