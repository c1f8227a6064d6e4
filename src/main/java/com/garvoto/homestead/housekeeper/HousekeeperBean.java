/*
 * Holds a list of staff entries. Each entry has an id, an icon, job text, a user name, a status
 * given both as an int and as display text, and a nested statistics block. Every type is
 * Serializable, so the list can be written out as one object graph; dropping Serializable from any
 * nested class would make that throw NotSerializableException once the field is non-null.
 */
package com.garvoto.homestead.housekeeper;

import java.io.Serializable;
import java.util.List;

/**
 * The community's staff (housekeepers) with their work statistics.
 */
public class HousekeeperBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private int staff_id;
        private String icon;
        private String job_text;
        private String username;
        /**
         * status and status_text are stored separately and never reconciled here, so either may be
         * set without the other.
         */
        private int status;
        private String status_text;
        /**
         * Null until set, so calling getStatistics().getGrade() without a check throws
         * NullPointerException for an entry that has no statistics.
         */
        private StatisticsBean statistics;

        public int getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(int staff_id) {
            this.staff_id = staff_id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getJob_text() {
            return job_text;
        }

        public void setJob_text(String job_text) {
            this.job_text = job_text;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        /**
         * grade is a String while the two counts are ints. The class does not relate the counts to
         * each other, so each shows whatever value it was set to.
         */
        public static class StatisticsBean implements Serializable {
            private String grade;
            private int disposedCount;
            private int finishedCount;

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public int getDisposedCount() {
                return disposedCount;
            }

            public void setDisposedCount(int disposedCount) {
                this.disposedCount = disposedCount;
            }

            public int getFinishedCount() {
                return finishedCount;
            }

            public void setFinishedCount(int finishedCount) {
                this.finishedCount = finishedCount;
            }
        }
    }
}
