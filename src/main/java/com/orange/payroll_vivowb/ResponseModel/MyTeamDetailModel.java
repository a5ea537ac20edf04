/*
 * Plain holder for one team member's two ids, code, full name and an int flag, with no Gson
 * annotations and no Serializable marker.
 */
package com.orange.payroll_vivowb.ResponseModel;

public class MyTeamDetailModel {

    private int empID;
    private int cmpID;
    private String alphaEmpCode;
    private String empFullName;
    /**
     * A primitive int, so an unset flag reads as 0 rather than null, and cannot be told apart from
     * an explicit 0.
     */
    private int inOutFlag;

    public int getEmpID() {
        return empID;
    }

    public void setEmpID(int empID) {
        this.empID = empID;
    }

    public int getCmpID() {
        return cmpID;
    }

    public void setCmpID(int cmpID) {
        this.cmpID = cmpID;
    }

    public String getAlphaEmpCode() {
        return alphaEmpCode;
    }

    public void setAlphaEmpCode(String alphaEmpCode) {
        this.alphaEmpCode = alphaEmpCode;
    }

    public String getEmpFullName() {
        return empFullName;
    }

    public void setEmpFullName(String empFullName) {
        this.empFullName = empFullName;
    }

    public int getInOutFlag() {
        return inOutFlag;
    }

    public void setInOutFlag(int inOutFlag) {
        this.inOutFlag = inOutFlag;
    }

}
