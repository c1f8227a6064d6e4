/*
 * Data holder for one card, with plain getters and setters over six fields and no checks, so the
 * strings and the nested alert stay null until set. The nested AlertBean is Serializable too,
 * which a serialized card needs: a non-null field of a non-serializable type would make writing
 * the card throw NotSerializableException.
 */
package com.garvoto.homestead.home.bean;

import java.io.Serializable;

/**
 * A card of the home page ("longSee", "greet", ...) with its texts and alert.
 */
public class CardsBean implements Serializable {
    private int id;
    /**
     * Free-form string. Nothing here limits it to a fixed set of card kinds, so readers get back
     * whatever the setter was given, including null.
     */
    private String type;
    private String topic;
    private String content;
    private String hint;
    private AlertBean alert;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public AlertBean getAlert() {
        return alert;
    }

    public void setAlert(AlertBean alert) {
        this.alert = alert;
    }

    /**
     * Alert attached to a card. Unlike the card, its id is a String, so the two ids can't be
     * compared without a conversion.
     */
    public static class AlertBean implements Serializable {
        private String id;
        private String status;
        private String tips;
        private String mobile;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
