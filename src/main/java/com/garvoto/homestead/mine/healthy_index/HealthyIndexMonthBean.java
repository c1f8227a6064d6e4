/*
 * Holds a month's step statistics from a BaseBean response: the average and total as strings, plus
 * a list of entries, each pairing a date string with an integer step count.
 */
package com.garvoto.homestead.mine.healthy_index;

import com.example.hxy_baseproject.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class HealthyIndexMonthBean extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;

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

    /**
     * Returns the stored list itself, not a copy, and null when none was set.
     */
    public List<StepListBean> getStep_list() {
        return step_list;
    }

    public void setStep_list(List<StepListBean> step_list) {
        this.step_list = step_list;
    }

    public static class StepListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String step_date;
        /**
         * A primitive int, so an unset count reads as 0 rather than null.
         */
        private int step_num;

        public String getStep_date() {
            return step_date;
        }

        public void setStep_date(String step_date) {
            this.step_date = step_date;
        }

        public int getStep_num() {
            return step_num;
        }

        public void setStep_num(int step_num) {
            this.step_num = step_num;
        }
    }
}
