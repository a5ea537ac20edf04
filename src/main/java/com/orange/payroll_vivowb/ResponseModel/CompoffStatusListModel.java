/*
 * Holds a parsed response made of a Boolean status, a message text and two lists of row objects,
 * one of DataBean and one of DataBean1. Each field is tied to a JSON key through Gson's
 * @SerializedName, so the key text, not the Java field name, decides what is read and written. The
 * rows only store values: dates stay as the text received, day counts are Doubles, ids are
 * Integers, and nothing is parsed, checked or linked. Every field is a boxed type or a list, so
 * any of them is null when its key is absent and callers must check before use.
 */
package com.orange.payroll_vivowb.ResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompoffStatusListModel {

    /**
     * Boxed Boolean rather than boolean, so a response without a "status" key leaves it null
     * instead of false.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * Raw message text from the "msg" key; nothing here formats or checks it.
     */
    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * The explicit null changes nothing over the default; the list stays null when the response
     * has no "data" key, so iterating it without a check throws NullPointerException.
     */
    @SerializedName("data")
    @Expose
    private List<DataBean> data = null;

    /**
     * A second list from the "data1" key with its own row type; it is filled independently of data
     * and may be null, empty or of a different length.
     */
    @SerializedName("data1")
    @Expose
    private List<DataBean1> data1 = null;

    /**
     * Returns the boxed value as is; assigning it to a boolean or using it directly in an if
     * unboxes it and throws NullPointerException when the key was missing.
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
     * Hands back the same list object the model holds, not a copy, so adding or removing rows
     * through it changes this model.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list by reference; later changes to that list are seen through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<DataBean1> getData1() {
        return data1;
    }

    public void setData1(List<DataBean1> data1) {
        this.data1 = data1;
    }

    /**
     * A non-static inner class, so creating one with new outside this class needs an enclosing
     * CompoffStatusListModel instance, as in outer.new DataBean().
     */
    public class DataBean {

        /**
         * The same "Leave_Application_ID" key appears in DataBean1, so callers can match rows of
         * the two lists by this value; nothing in this model does the matching.
         */
        @SerializedName("Leave_Application_ID")
        @Expose
        private Integer leaveApplicationID;
        /**
         * From_Date and To_Date are kept as the exact text received; comparing or sorting them as
         * dates requires parsing them first.
         */
        @SerializedName("From_Date")
        @Expose
        private String fromDate;
        @SerializedName("To_Date")
        @Expose
        private String toDate;
        /**
         * Double allows fractional day values such as 0.5; like every boxed field here it is null
         * when the key is absent, so arithmetic on it must guard against null.
         */
        @SerializedName("LeaveAppDays")
        @Expose
        private Double leaveAppDays;
        @SerializedName("LeaveApprDays")
        @Expose
        private Double leaveApprDays;
        @SerializedName("Leave_Reason")
        @Expose
        private String leaveReason;
        @SerializedName("Application_Date")
        @Expose
        private String applicationDate;
        /**
         * Application_Status and the AppStatus field below come from two different keys and are
         * stored separately; setting one does not touch the other.
         */
        @SerializedName("Application_Status")
        @Expose
        private String applicationStatus;
        @SerializedName("Leave_Name")
        @Expose
        private String leaveName;
        @SerializedName("Leave_Assign_As")
        @Expose
        private String leaveAssignAs;
        @SerializedName("Leave_Code")
        @Expose
        private String leaveCode;
        @SerializedName("Emp_Full_Name")
        @Expose
        private String empFullName;
        /**
         * Integer, not int, so a missing "Cmp_ID" gives null rather than 0.
         */
        @SerializedName("Cmp_ID")
        @Expose
        private Integer cmpID;
        @SerializedName("Leave_ID")
        @Expose
        private Integer leaveID;
        @SerializedName("AppStatus")
        @Expose
        private String appStatus;
        @SerializedName("Senior_Employee")
        @Expose
        private String seniorEmployee;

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

        public String getLeaveReason() {
            return leaveReason;
        }

        public void setLeaveReason(String leaveReason) {
            this.leaveReason = leaveReason;
        }

        public String getApplicationDate() {
            return applicationDate;
        }

        public void setApplicationDate(String applicationDate) {
            this.applicationDate = applicationDate;
        }

        public String getApplicationStatus() {
            return applicationStatus;
        }

        public void setApplicationStatus(String applicationStatus) {
            this.applicationStatus = applicationStatus;
        }

        public String getLeaveName() {
            return leaveName;
        }

        public void setLeaveName(String leaveName) {
            this.leaveName = leaveName;
        }

        public String getLeaveAssignAs() {
            return leaveAssignAs;
        }

        public void setLeaveAssignAs(String leaveAssignAs) {
            this.leaveAssignAs = leaveAssignAs;
        }

        public String getLeaveCode() {
            return leaveCode;
        }

        public void setLeaveCode(String leaveCode) {
            this.leaveCode = leaveCode;
        }

        public String getEmpFullName() {
            return empFullName;
        }

        public void setEmpFullName(String empFullName) {
            this.empFullName = empFullName;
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

        public String getAppStatus() {
            return appStatus;
        }

        public void setAppStatus(String appStatus) {
            this.appStatus = appStatus;
        }

        public String getSeniorEmployee() {
            return seniorEmployee;
        }

        public void setSeniorEmployee(String seniorEmployee) {
            this.seniorEmployee = seniorEmployee;
        }

    }

    /**
     * Row type for the "data1" list, also a non-static inner class; it repeats some keys of
     * DataBean (Leave_Application_ID, From_Date, To_Date, Application_Status, Emp_Full_Name) but
     * is a separate type with no conversion between the two.
     */
    public class DataBean1 {

        /**
         * Tran_ID is the only id among these fields that DataBean lacks; it is a nullable Integer
         * like the others.
         */
        @SerializedName("Tran_ID")
        @Expose
        private Integer tranID;
        @SerializedName("Leave_Application_ID")
        @Expose
        private Integer leaveApplicationID;
        @SerializedName("From_Date")
        @Expose
        private String fromDate;
        @SerializedName("To_Date")
        @Expose
        private String toDate;
        /**
         * Leave_Period is a Double, so it holds fractional values and is null when the key is
         * missing.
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
        /**
         * System_Date stays as raw text like the other date fields; no parsing or time zone
         * handling happens here.
         */
        @SerializedName("System_Date")
        @Expose
        private String systemDate;
        /**
         * Kept as a String, so if it holds digits, sorting by it is textual: "10" comes before
         * "9".
         */
        @SerializedName("Rpt_Level")
        @Expose
        private String rptLevel;
        @SerializedName("Emp_Full_Name")
        @Expose
        private String empFullName;
        /**
         * Image_Name and Image_Path are stored as two separate strings; nothing here joins them
         * into one location.
         */
        @SerializedName("Image_Name")
        @Expose
        private String imageName;
        @SerializedName("Image_Path")
        @Expose
        private String imagePath;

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
}
