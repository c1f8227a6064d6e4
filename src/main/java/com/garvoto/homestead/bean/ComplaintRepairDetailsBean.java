/*
 * Holds everything shown for one repair or complaint order. The top level carries the order's text
 * fields and three separate string lists for pictures, videos and sound clips. Nested types carry
 * the processing trace as a list of dated steps and the user's rating and comment. Each nested
 * type is Serializable too, so the whole tree can be put into a Bundle as one object.
 */
package com.garvoto.homestead.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The details of one repair or complaint order: its media, its trace and the user's comment.
 */
public class ComplaintRepairDetailsBean implements Serializable {
    /**
     * The order's number as a string, kept apart from the numeric id that ComplaintRepairBean
     * carries.
     */
    private String number;
    private String type_text;
    private String contact_name;
    private String contact_phone;
    /**
     * A plain string; no date parsing happens in this class.
     */
    private String create_time;
    private String content;
    /**
     * Pictures, videos and sound clips come as three separate lists of strings. Each list stays
     * null until set, so a reader has to check each list for null and for emptiness on its own.
     */
    private List<String> image;
    private List<String> video;
    private List<String> voice;
    /**
     * Trace steps are kept in the order they were set; nothing here sorts them by create_time.
     */
    private List<TraceBean> trace;
    /**
     * Stays null until set, so an order the user has not yet rated has no CommentBean at all
     * rather than one holding zero stars.
     */
    private CommentBean comment;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public List<String> getVideo() {
        return video;
    }

    public void setVideo(List<String> video) {
        this.video = video;
    }

    public List<String> getVoice() {
        return voice;
    }

    public void setVoice(List<String> voice) {
        this.voice = voice;
    }

    public List<TraceBean> getTrace() {
        return trace;
    }

    public void setTrace(List<TraceBean> trace) {
        this.trace = trace;
    }

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    /**
     * Three star ratings are held as ints with no range check, so 0, negative values or values
     * above any star count pass through unchanged, beside the comment text.
     */
    public static class CommentBean implements Serializable {
        private int speed_star;
        private int attitude_star;
        private int service_star;
        private String content;

        public int getSpeed_star() {
            return speed_star;
        }

        public void setSpeed_star(int speed_star) {
            this.speed_star = speed_star;
        }

        public int getAttitude_star() {
            return attitude_star;
        }

        public void setAttitude_star(int attitude_star) {
            this.attitude_star = attitude_star;
        }

        public int getService_star() {
            return service_star;
        }

        public void setService_star(int service_star) {
            this.service_star = service_star;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * One step of the processing trace: its text and its creation time, both as plain strings.
     */
    public static class TraceBean implements Serializable {
        private String content;
        private String create_time;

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
    }
}
