package com.orange.payroll_vivowb.ResponseModel;

import java.util.List;

/**
 * Reply of GetReason for the grievance (help-desk) reasons.
 */
public class ReasonModel extends CommonResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String Reason_Name;

        public String getReason_Name() {
            return Reason_Name;
        }
    }
}
