/*
 * Holds one week of step data: the average and total as strings, plus a list of daily entries.
 * Each entry has an int step count, a date string and a weekday string. The fields are plain
 * getters and setters with no validation. The strings stay null when unset, and step_num stays 0.
 */
package com.garvoto.homestead.mine.healthy_index;

import java.util.List;

public class HealthyIndexWeekBean {

    private String avg_step;
    private String total_step;
    private List<StepListBean> step_list;

    public String getAvg_step() {
        return avg_step;
    }

    public void setAvg_step(String avg_step) {
        this.avg_step = avg_step;
    }

    public String getTotal_step() {
        return total_step;
    }

    public void setTotal_step(String total_step) {
        this.total_step = total_step;
    }

    public List<StepListBean> getStep_list() {
        return step_list;
    }

    public void setStep_list(List<StepListBean> step_list) {
        this.step_list = step_list;
    }

    /**
     * A single day in step_list.
     */
    public static class StepListBean {

        /**
         * A primitive int, so an unset count reads as 0 rather than null.
         */
        private int step_num;
        private String step_date;
        private String weekday;

        public String getStep_date() {
            return step_date;
        }

        public void setStep_date(String step_date) {
            this.step_date = step_date;
        }

        public String getWeekday() {
            return weekday;
        }

        public void setWeekday(String weekday) {
            this.weekday = weekday;
        }

        public int getStep_num() {
            return step_num;
        }

        public void setStep_num(int step_num) {
            this.step_num = step_num;
        }
    }
}
