/*
 * Gson data classes for a JSON reply made of a status flag, a message and two lists of
 * leave-application rows. Example is the envelope: its data key maps to a list of Datum and its
 * data1 key to a list of Data1. Each row class maps server field names to Java fields through
 * @SerializedName. All three are non-static inner classes of DummyModel1 that only hold parsed
 * values through getters and setters.
 */
package com.orange.payroll_vivowb.Activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DummyModel1 {
    /**
     * Envelope for the whole reply. data and data1 are separate lists and can both be present in
     * one reply.
     */
    public class Example {

        @SerializedName("status")
        @Expose
        private Boolean status;
        @SerializedName("msg")
        @Expose
        private String msg;
        /**
         * Both lists start as null. A reply without the key keeps them null, not empty, so check
         * before iterating.
         */
        @SerializedName("data")
        @Expose
        private List<Datum> data = null;
        @SerializedName("data1")
        @Expose
        private List<Data1> data1 = null;

        /**
         * Returns the parsed value as it is, null included.
         */
        public Boolean getStatus() {
            return status;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * Returns the stored list reference itself, so changes made through it change this object.
         */
        public List<Datum> getData() {
            return data;
        }

        /**
         * Setters are plain assignments with no validation or copying. Gson fills the fields by
         * reflection and does not call them.
         */
        public void setData(List<Datum> data) {
            this.data = data;
        }

        public List<Data1> getData1() {
            return data1;
        }

        public void setData1(List<Data1> data1) {
            this.data1 = data1;
        }

    }

    /**
     * Row type for the data1 list. It holds leave fields and employee image fields in one flat
     * object.
     */
    public class Data1 {

        /**
         * Integer ids are boxed, so a missing key reads as null; unboxing to int then throws.
         */
        @SerializedName("Leave_Application_ID")
        @Expose
        private Integer leaveApplicationID;
        /**
         * Dates are kept as the raw strings from the server; nothing here parses them or checks
         * their format.
         */
        @SerializedName("From_Date")
        @Expose
        private String fromDate;
        @SerializedName("To_Date")
        @Expose
        private String toDate;
        /**
         * Double, so fractional values such as 0.5 are kept, and a JSON number such as 2 becomes
         * 2.0.
         */
        @SerializedName("Leave_Period")
        @Expose
        private Double leavePeriod;
        @SerializedName("Comment")
        @Expose
        private String comment;
        @SerializedName("Application_Status")
        @Expose
        private String applicationStatus;
        @SerializedName("System_Date")
        @Expose
        private String systemDate;
        @SerializedName("Rpt_Level")
        @Expose
        private String rptLevel;
        @SerializedName("Emp_Full_Name")
        @Expose
        private String empFullName;
        @SerializedName("Image_Name")
        @Expose
        private String imageName;
        @SerializedName("Image_Path")
        @Expose
        private String imagePath;
        /**
         * Declared last, while its accessors come first; the order of fields and methods has no
         * effect on Gson mapping.
         */
        @SerializedName("Tran_ID")
        @Expose
        private Integer tranID;

        /**
         * Each accessor below returns or stores the field as it is, with no conversion and no
         * default for null.
         */
        public Integer getTranID() {
            return tranID;
        }

        public void setTranID(Integer tranID) {
            this.tranID = tranID;
        }

        public Integer getLeaveApplicationID() {
            return leaveApplicationID;
        }

        public void setLeaveApplicationID(Integer leaveApplicationID) {
            this.leaveApplicationID = leaveApplicationID;
        }

        public String getFromDate() {
            return fromDate;
        }

        public void setFromDate(String fromDate) {
            this.fromDate = fromDate;
        }

        public String getToDate() {
            return toDate;
        }

        public void setToDate(String toDate) {
            this.toDate = toDate;
        }

        public Double getLeavePeriod() {
            return leavePeriod;
        }

        public void setLeavePeriod(Double leavePeriod) {
            this.leavePeriod = leavePeriod;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getApplicationStatus() {
            return applicationStatus;
        }

        public void setApplicationStatus(String applicationStatus) {
            this.applicationStatus = applicationStatus;
        }

        public String getSystemDate() {
            return systemDate;
        }

        public void setSystemDate(String systemDate) {
            this.systemDate = systemDate;
        }

        public String getRptLevel() {
            return rptLevel;
        }

        public void setRptLevel(String rptLevel) {
            this.rptLevel = rptLevel;
        }

        public String getEmpFullName() {
            return empFullName;
        }

        public void setEmpFullName(String empFullName) {
            this.empFullName = empFullName;
        }

        public String getImageName() {
            return imageName;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

    }

    /**
     * Row type for the data list. Application_Status and AppStatus are read from two separate JSON
     * keys into two separate fields.
     */
    public class Datum {

        @SerializedName("Leave_Application_ID")
        @Expose
        private Integer leaveApplicationID;
        @SerializedName("Application_Status")
        @Expose
        private String applicationStatus;
        /**
         * Kept apart from applicationStatus; Gson fills each field only from its own key, so one
         * can be null while the other is set.
         */
        @SerializedName("AppStatus")
        @Expose
        private String appStatus;
        /**
         * Boxed like the other ids, so an absent Cmp_ID or Leave_ID stays null.
         */
        @SerializedName("Cmp_ID")
        @Expose
        private Integer cmpID;
        @SerializedName("Leave_ID")
        @Expose
        private Integer leaveID;
        @SerializedName("From_Date")
        @Expose
        private String fromDate;
        @SerializedName("To_Date")
        @Expose
        private String toDate;
        @SerializedName("Application_Date")
        @Expose
        private String applicationDate;
        /**
         * Two separate day counts, read from LeaveAppDays and LeaveApprDays. Both are Double, so
         * values such as 1.5 survive.
         */
        @SerializedName("LeaveAppDays")
        @Expose
        private Double leaveAppDays;
        @SerializedName("LeaveApprDays")
        @Expose
        private Double leaveApprDays;
        @SerializedName("Leave_Code")
        @Expose
        private String leaveCode;
        @SerializedName("Leave_Assign_As")
        @Expose
        private String leaveAssignAs;
        @SerializedName("Leave_Reason")
        @Expose
        private String leaveReason;
        @SerializedName("Leave_Name")
        @Expose
        private String leaveName;
        /**
         * Plain strings copied from the reply without trimming or checks.
         */
        @SerializedName("Senior_Employee")
        @Expose
        private String seniorEmployee;
        @SerializedName("Emp_Full_Name")
        @Expose
        private String empFullName;
        @SerializedName("Emp_Superior")
        @Expose
        private String empSuperior;

        /**
         * The accessors from here to the end of the class only read or assign their field.
         */
        public Integer getLeaveApplicationID() {
            return leaveApplicationID;
        }

        public void setLeaveApplicationID(Integer leaveApplicationID) {
            this.leaveApplicationID = leaveApplicationID;
        }

        public String getApplicationStatus() {
            return applicationStatus;
        }

        public void setApplicationStatus(String applicationStatus) {
            this.applicationStatus = applicationStatus;
        }

        public String getAppStatus() {
            return appStatus;
        }

        public void setAppStatus(String appStatus) {
            this.appStatus = appStatus;
        }

        public Integer getCmpID() {
            return cmpID;
        }

        public void setCmpID(Integer cmpID) {
            this.cmpID = cmpID;
        }

        public Integer getLeaveID() {
            return leaveID;
        }

        public void setLeaveID(Integer leaveID) {
            this.leaveID = leaveID;
        }

        public String getFromDate() {
            return fromDate;
        }

        public void setFromDate(String fromDate) {
            this.fromDate = fromDate;
        }

        public String getToDate() {
            return toDate;
        }

        public void setToDate(String toDate) {
            this.toDate = toDate;
        }

        public String getApplicationDate() {
            return applicationDate;
        }

        public void setApplicationDate(String applicationDate) {
            this.applicationDate = applicationDate;
        }

        public Double getLeaveAppDays() {
            return leaveAppDays;
        }

        public void setLeaveAppDays(Double leaveAppDays) {
            this.leaveAppDays = leaveAppDays;
        }

        public Double getLeaveApprDays() {
            return leaveApprDays;
        }

        public void setLeaveApprDays(Double leaveApprDays) {
            this.leaveApprDays = leaveApprDays;
        }

        public String getLeaveCode() {
            return leaveCode;
        }

        public void setLeaveCode(String leaveCode) {
            this.leaveCode = leaveCode;
        }

        public String getLeaveAssignAs() {
            return leaveAssignAs;
        }

        public void setLeaveAssignAs(String leaveAssignAs) {
            this.leaveAssignAs = leaveAssignAs;
        }

        public String getLeaveReason() {
            return leaveReason;
        }

        public void setLeaveReason(String leaveReason) {
            this.leaveReason = leaveReason;
        }

        public String getLeaveName() {
            return leaveName;
        }

        public void setLeaveName(String leaveName) {
            this.leaveName = leaveName;
        }

        public String getSeniorEmployee() {
            return seniorEmployee;
        }

        public void setSeniorEmployee(String seniorEmployee) {
            this.seniorEmployee = seniorEmployee;
        }

        public String getEmpFullName() {
            return empFullName;
        }

        public void setEmpFullName(String empFullName) {
            this.empFullName = empFullName;
        }

        /**
         * Returns null when the reply had no Emp_Superior key.
         */
        public String getEmpSuperior() {
            return empSuperior;
        }

        public void setEmpSuperior(String empSuperior) {
            this.empSuperior = empSuperior;
        }

    }
}
