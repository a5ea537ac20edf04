package com.orange.payroll_vivowb.ResponseModel;

/**
 * Reply of the leave validation/application calls; data is a plain string (to-date or id).
 */
public class ValidationModel extends CommonResponse {

    private String data;

    public String getData() {
        return data;
    }
}
