/*
 * Wraps a response whose data is a list of LoginResp.Data1Bean rows, the same row type LoginResp
 * returns in data1.
 */
package com.orange.payroll_vivowb.ResponseModel;

import java.io.Serializable;
import java.util.List;

public class LoginPreviladgeRes extends CommonResponse implements Serializable {

    private List<LoginResp.Data1Bean> data;

    public List<LoginResp.Data1Bean> getData() {
        return data;
    }

    public void setData(List<LoginResp.Data1Bean> data) {
        this.data = data;
    }
}
