/*
 * Read-only reply whose data list holds one id and name pair per outlet, laid out like
 * DistributorListModel.
 */
package com.orange.payroll_vivowb.ResponseModel;

import java.util.List;

/**
 * Reply of GetVertical with a distributor's VerticalID: its outlets (sub-verticals).
 */
public class OutletListModel extends CommonResponse {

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
        private int SubVerticalID;
        private String SubVerticalName;

        public int getSubVerticalID() {
            return SubVerticalID;
        }

        public String getSubVerticalName() {
            return SubVerticalName;
        }
    }
}
