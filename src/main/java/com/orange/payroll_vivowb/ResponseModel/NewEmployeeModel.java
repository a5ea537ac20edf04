/*
 * Read-only holder for one new joiner: five private String fields, each returned as is by its
 * getter and null when never filled in. There are no setters, so the values can only come from
 * whatever fills the fields directly.
 */
package com.orange.payroll_vivowb.ResponseModel;

/**
 * New-joiner row of the new employee list.
 */
public class NewEmployeeModel {

    private String EmployeeFullName;
    private String Designation;
    private String Department;
    private String BranchName;
    private String ReportingManagerName;

    public String getEmployeeFullName() {
        return EmployeeFullName;
    }

    public String getDesignation() {
        return Designation;
    }

    public String getDepartment() {
        return Department;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getReportingManagerName() {
        return ReportingManagerName;
    }
}
