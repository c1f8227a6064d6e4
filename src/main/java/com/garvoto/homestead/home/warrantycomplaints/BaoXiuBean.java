/*
 * Holds two lists, repairs and complain, that both use the nested ComplainBean type. A repair type
 * and a complaint type therefore share the same id-and-title shape, so code can handle either list
 * the same way. Each list is null until set.
 */
package com.garvoto.homestead.home.warrantycomplaints;

import java.io.Serializable;
import java.util.List;

/**
 * The repair and complaint types that can be chosen.
 */
public class BaoXiuBean implements Serializable {
    private List<ComplainBean> repairs;
    private List<ComplainBean> complain;

    public List<ComplainBean> getRepairs() {
        return repairs;
    }

    public void setRepairs(List<ComplainBean> repairs) {
        this.repairs = repairs;
    }

    public List<ComplainBean> getComplain() {
        return complain;
    }

    public void setComplain(List<ComplainBean> complain) {
        this.complain = complain;
    }

    /**
     * id is an int and title is the display text. Nothing here makes ids unique across the two
     * lists.
     */
    public static class ComplainBean implements Serializable {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
