package com.orange.payroll_vivowb.ResponseModel;

import java.util.List;

/**
 * Reply of GetState: the state names for the address editor.
 */
public class StateListModel extends CommonResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String State_Name;

        public String getState_Name() {
            return State_Name;
        }
    }
}
