/*
 * getList returns a single ListBean object rather than a collection. That object carries one day's
 * date and weekday text, the dates of the neighbouring days, and that day's time ranges, all as
 * strings.
 */
package com.garvoto.homestead.home.warrantycomplaints;

import java.io.Serializable;
import java.util.List;

/**
 * The repair times of one day, with the days before and after.
 */
public class BaoXiuTimeBean implements Serializable {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String week;
        /**
         * All three dates are plain strings. No format is enforced, and nothing checks that
         * prev_date comes before curr_date or that curr_date comes before next_date.
         */
        private String curr_date;
        private String prev_date;
        private String next_date;
        /**
         * Each slot is held as one string; the class does not split it into a start and an end.
         * The list is null until set.
         */
        private List<String> time_range;

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getCurr_date() {
            return curr_date;
        }

        public void setCurr_date(String curr_date) {
            this.curr_date = curr_date;
        }

        public String getPrev_date() {
            return prev_date;
        }

        public void setPrev_date(String prev_date) {
            this.prev_date = prev_date;
        }

        public String getNext_date() {
            return next_date;
        }

        public void setNext_date(String next_date) {
            this.next_date = next_date;
        }

        public List<String> getTime_range() {
            return time_range;
        }

        public void setTime_range(List<String> time_range) {
            this.time_range = time_range;
        }
    }
}
