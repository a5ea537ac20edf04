/*
 * Mutable holder for a single Type string; it extends and implements nothing.
 */
package com.orange.payroll_vivowb.RealmModel;

public class DashBoardModel {

    String Type;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
