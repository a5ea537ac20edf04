package com.orange.payroll_vivowb.ResponseModel;

/**
 * Reply of AttendanceInsert; data is "<In|Out>-HH:mm:ss-dd/MM/yyyy".
 */
public class AttendanceInsert extends CommonResponse {

    private String data;

    public String getData() {
        return data;
    }
}
