/*
 * Read-only reply whose data list holds one id and name pair per distributor.
 */
package com.orange.payroll_vivowb.ResponseModel;

import java.util.List;

/**
 * Reply of GetVertical with VerticalID 0: the distributors (verticals) of the employee.
 */
public class DistributorListModel extends CommonResponse {

    private List<DataBean> data;

    /**
     * Gives the same value as isStatus, under a get-style name.
     */
    public boolean getStatus() {
        return isStatus();
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A primitive int, so it stays 0 when never set.
         */
        private int VerticalID;
        private String VerticalName;

        public int getVerticalID() {
            return VerticalID;
        }

        public String getVerticalName() {
            return VerticalName;
        }
    }
}
