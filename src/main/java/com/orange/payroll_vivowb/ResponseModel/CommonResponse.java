package com.orange.payroll_vivowb.ResponseModel;

import java.io.Serializable;

/**
 * Envelope of every JSON reply: "status" and "msg". Subclasses add their own "data".
 */
public class CommonResponse implements Serializable {

    private boolean status;
    private String msg;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
