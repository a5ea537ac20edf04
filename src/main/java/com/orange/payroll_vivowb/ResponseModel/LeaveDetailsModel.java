/*
 * Maps a JSON reply about leave into a status flag, a message and three lists, each with its own
 * row type. Data rows carry application, employee and leave details, Data1 rows carry dated
 * entries with a status and Rpt_Level, and Data2 rows carry leave balance figures. Gson fills each
 * field from the JSON key named in its @SerializedName, and the getters and setters read and write
 * those fields unchanged. All the types are Serializable, so a parsed reply can travel through
 * Java serialization as one object.
 */
package com.orange.payroll_vivowb.ResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LeaveDetailsModel implements Serializable {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * A reply without "data" leaves this list null, not empty, so callers must check it before
     * iterating; the same holds for data1 and data2.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data = null;
    /**
     * Keys are matched exactly, so a reply that renames or recases "data1" or "data2" leaves that
     * list null with no parse error.
     */
    @SerializedName("data1")
    @Expose
    private List<Data1> data1 = null;

    @SerializedName("data2")
    @Expose
    private List<Data2> data2 = null;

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

    public List<Data> getData() {
        return data;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show up in getData.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data1> getData1() {
        return data1;
    }

    public void setData1(List<Data1> data1) {
        this.data1 = data1;
    }

    public List<Data2> getData2() {
        return data2;
    }

    public void setData2(List<Data2> data2) {
        this.data2 = data2;
    }

    /**
     * One entry of "data1". It is a non-static inner class that is Serializable, so it also
     * serializes the enclosing LeaveDetailsModel through its hidden outer reference.
     * Gson can still fill it in when the whole envelope is parsed.
     */
    public class Data1 implements Serializable {
        /**
         * Uses From_Date and To_Date with underscores, whereas Data reads FromDate and ToDate;
         * each class fills only from its own spelling.
         */
        @SerializedName("From_Date")
        @Expose
        private String fromDate;
        @SerializedName("To_Date")
        @Expose
        private String toDate;
        /**
         * Boxed, so a missing value reads as null; a JSON number 2 or 1.5 is stored as 2.0 or 1.5.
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
         * Like the dates above, systemDate and rptLevel keep the raw JSON text; Gson does not
         * parse or check their format here.
         */
        @SerializedName("System_Date")
        @Expose
        private String systemDate;
        @SerializedName("Rpt_Level")
        @Expose
        private String rptLevel;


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

        /**
         * Returns null when Leave_Period was absent; assigning the result to a double unboxes it
         * and then throws NullPointerException.
         */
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

    }


    /**
     * One entry of "data". Its five int fields (cmpID, sEmpID, leaveApplicationID, nightHalt and
     * empID) stay 0 when their key is absent or JSON null, so 0 cannot be told apart from a
     * missing value, while its String and Double fields read as null in that case.
     */
    public class Data implements Serializable {

        @SerializedName("Cmp_ID")
        @Expose
        private int cmpID;
        /**
         * Read from "S_Emp_ID" and returned by getSEmpID with a capital S; it is a separate value
         * from empID, which comes from "Emp_ID".
         */
        @SerializedName("S_Emp_ID")
        @Expose
        private int sEmpID;
        @SerializedName("Leave_Application_ID")
        @Expose
        private int leaveApplicationID;
        @SerializedName("Application_Date")
        @Expose
        private String applicationDate;
        @SerializedName("Application_Code")
        @Expose
        private String applicationCode;
        @SerializedName("Application_Status")
        @Expose
        private String applicationStatus;
        @SerializedName("Application_Comments")
        @Expose
        private String applicationComments;
        @SerializedName("Leave_ID")
        @Expose
        private String leaveID;
        @SerializedName("Leave_Name")
        @Expose
        private String leaveName;
        @SerializedName("Leave_Code")
        @Expose
        private String leaveCode;
        @SerializedName("FromDate")
        @Expose
        private String fromDate;
        @SerializedName("ToDate")
        @Expose
        private String toDate;
        /**
         * Boxed like Data1's leavePeriod, so it is null rather than 0 when absent.
         */
        @SerializedName("Leave_Period")
        @Expose
        private Double leavePeriod;
        @SerializedName("Leave_Assign_As")
        @Expose
        private String leaveAssignAs;
        @SerializedName("Half_Leave_Date")
        @Expose
        private String halfLeaveDate;
        @SerializedName("Leave_Reason")
        @Expose
        private String leaveReason;
        /**
         * An int, so a JSON 1 reads as 1 and a missing key as 0; a JSON true or false here makes
         * Gson fail with a JsonSyntaxException.
         */
        @SerializedName("NightHalt")
        @Expose
        private int nightHalt;
        /**
         * These two keys begin with a lower-case "leave", unlike the rest; the casing must match
         * the reply exactly or the fields stay null.
         */
        @SerializedName("leave_Out_time")
        @Expose
        private String leaveOutTime;
        @SerializedName("leave_In_time")
        @Expose
        private String leaveInTime;

        /**
         * imageName and imagePath are kept as separate raw strings; nothing here joins them.
         */
        @SerializedName("Image_Name")
        @Expose
        private String imageName;
        @SerializedName("Image_Path")
        @Expose
        private String imagePath;

        /**
         * Held as a single String; any structure inside it is not parsed here.
         */
        @SerializedName("Leave_CompOff_Dates")
        @Expose
        private String leaveCompOffDates;
        @SerializedName("EmployeeName")
        @Expose
        private String employeeName;
        /**
         * employeeName and employeeFullName come from separate keys, and each getter returns only
         * its own field, with no fallback from one to the other.
         */
        @SerializedName("EmployeeFullName")
        @Expose
        private String employeeFullName;
        @SerializedName("Emp_ID")
        @Expose
        private int empID;

        public String getEmployeeFullName() {
            return employeeFullName;
        }

        public void setEmployeeFullName(String employeeFullName) {
            this.employeeFullName = employeeFullName;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        /**
         * Returns 0 when "Emp_ID" was absent or null, since that is the field's default.
         */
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

        public int getSEmpID() {
            return sEmpID;
        }

        public void setSEmpID(int sEmpID) {
            this.sEmpID = sEmpID;
        }

        public int getLeaveApplicationID() {
            return leaveApplicationID;
        }

        public void setLeaveApplicationID(int leaveApplicationID) {
            this.leaveApplicationID = leaveApplicationID;
        }

        public String getApplicationDate() {
            return applicationDate;
        }

        public void setApplicationDate(String applicationDate) {
            this.applicationDate = applicationDate;
        }

        public String getApplicationCode() {
            return applicationCode;
        }

        public void setApplicationCode(String applicationCode) {
            this.applicationCode = applicationCode;
        }

        public String getApplicationStatus() {
            return applicationStatus;
        }

        public void setApplicationStatus(String applicationStatus) {
            this.applicationStatus = applicationStatus;
        }

        public String getApplicationComments() {
            return applicationComments;
        }

        public void setApplicationComments(String applicationComments) {
            this.applicationComments = applicationComments;
        }

        public String getLeaveID() {
            return leaveID;
        }

        public void setLeaveID(String leaveID) {
            this.leaveID = leaveID;
        }

        public String getLeaveName() {
            return leaveName;
        }

        public void setLeaveName(String leaveName) {
            this.leaveName = leaveName;
        }

        public String getLeaveCode() {
            return leaveCode;
        }

        public void setLeaveCode(String leaveCode) {
            this.leaveCode = leaveCode;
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

        public String getLeaveAssignAs() {
            return leaveAssignAs;
        }

        public void setLeaveAssignAs(String leaveAssignAs) {
            this.leaveAssignAs = leaveAssignAs;
        }

        public String getHalfLeaveDate() {
            return halfLeaveDate;
        }

        public void setHalfLeaveDate(String halfLeaveDate) {
            this.halfLeaveDate = halfLeaveDate;
        }

        public String getLeaveReason() {
            return leaveReason;
        }

        public void setLeaveReason(String leaveReason) {
            this.leaveReason = leaveReason;
        }

        public int getNightHalt() {
            return nightHalt;
        }

        public void setNightHalt(int nightHalt) {
            this.nightHalt = nightHalt;
        }

        public String getLeaveOutTime() {
            return leaveOutTime;
        }

        public void setLeaveOutTime(String leaveOutTime) {
            this.leaveOutTime = leaveOutTime;
        }

        public String getLeaveInTime() {
            return leaveInTime;
        }

        public void setLeaveInTime(String leaveInTime) {
            this.leaveInTime = leaveInTime;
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

        public String getLeaveCompOffDates() {
            return leaveCompOffDates;
        }

        public void setLeaveCompOffDates(String leaveCompOffDates) {
            this.leaveCompOffDates = leaveCompOffDates;
        }

    }




    /**
     * One entry of "data2", a leave balance row. Like Data1 it is a non-static inner class that is
     * Serializable, so it also serializes the enclosing LeaveDetailsModel through its hidden outer
     * reference.
     */
    public class Data2 implements Serializable {

        /**
         * Leave_Type is mixed case while LEAVE_NAME and LEAVE_ID are upper case; the field names
         * lEAVENAME and lEAVEID surface as getLEAVENAME and getLEAVEID.
         */
        @SerializedName("Leave_Type")
        @Expose
        private String leaveType;
        @SerializedName("LEAVE_NAME")
        @Expose
        private String lEAVENAME;
        @SerializedName("LEAVE_ID")
        @Expose
        private String lEAVEID;
        /**
         * Kept as the text sent in the reply; nothing in this class derives it from the numeric
         * fields below.
         */
        @SerializedName("Display_leave_balance")
        @Expose
        private String displayLeaveBalance;
        /**
         * This and the other Double fields in the row are boxed and null when absent; for example,
         * a row with only "LEAVE_CLOSING": 3 gives getLEAVECLOSING() 3.0 and
         * getActualLeaveClosing() null.
         */
        @SerializedName("Actual_Leave_Closing")
        @Expose
        private Double actualLeaveClosing;


        @SerializedName("Leave_Code")
        @Expose
        private String leaveCode;
        @SerializedName("LEAVE_CLOSING")
        @Expose
        private Double lEAVECLOSING;
        /**
         * The key "leave_credit" is lower case, unlike its neighbours, and must match that way.
         */
        @SerializedName("leave_credit")
        @Expose
        private Double leaveCredit;
        @SerializedName("Leave_Used")
        @Expose
        private Double leaveUsed;
        @SerializedName("Leave_Opening")
        @Expose
        private Double leaveOpening;

        /**
         * Returns the boxed value; arithmetic such as getLeaveOpening() + getLeaveCredit() unboxes
         * both and throws NullPointerException if either is null.
         */
        public Double getLeaveOpening() {
            return leaveOpening;
        }

        public void setLeaveOpening(Double leaveOpening) {
            this.leaveOpening = leaveOpening;
        }

        public Double getLeaveUsed() {
            return leaveUsed;
        }

        public void setLeaveUsed(Double leaveUsed) {
            this.leaveUsed = leaveUsed;
        }

        public Double getLeaveCredit() {
            return leaveCredit;
        }

        public void setLeaveCredit(Double leaveCredit) {
            this.leaveCredit = leaveCredit;
        }

        public Double getLEAVECLOSING() {
            return lEAVECLOSING;
        }

        public void setLEAVECLOSING(Double lEAVECLOSING) {
            this.lEAVECLOSING = lEAVECLOSING;
        }

        public String getLeaveCode() {
            return leaveCode;
        }

        public void setLeaveCode(String leaveCode) {
            this.leaveCode = leaveCode;
        }

        public String getLEAVENAME() {
            return lEAVENAME;
        }

        public void setLEAVENAME(String lEAVENAME) {
            this.lEAVENAME = lEAVENAME;
        }

        public String getLEAVEID() {
            return lEAVEID;
        }

        public void setLEAVEID(String lEAVEID) {
            this.lEAVEID = lEAVEID;
        }

        public String getDisplayLeaveBalance() {
            return displayLeaveBalance;
        }

        public void setDisplayLeaveBalance(String displayLeaveBalance) {
            this.displayLeaveBalance = displayLeaveBalance;
        }

        public Double getActualLeaveClosing() {
            return actualLeaveClosing;
        }

        public void setActualLeaveClosing(Double actualLeaveClosing) {
            this.actualLeaveClosing = actualLeaveClosing;
        }

        /**
         * Returns the raw "Leave_Type" text, or null when the key was absent.
         */
        public String getLeaveType() {
            return leaveType;
        }

        public void setLeaveType(String leaveType) {
            this.leaveType = leaveType;
        }

    }
}
