package com.orange.payroll_vivowb.ResponseModel;

import java.util.List;

/**
 * Reply of GetReason: the reason names for clocking, regularization and the help desk.
 */
public class CheckInOutReasonModel extends CommonResponse {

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
