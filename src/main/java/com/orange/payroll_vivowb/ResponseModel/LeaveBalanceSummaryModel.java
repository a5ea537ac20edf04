/*
 * Carries a leave-balance response made up of a status flag, a message and one record per leave,
 * bound from JSON through Gson's @SerializedName keys. Each record gives a leave identifier, code,
 * name and type, Double amounts for opening, credit, used, closing and actual closing, and an
 * Integer Display_leave_balance value. Nothing here derives or checks one amount against the
 * others; each is kept exactly as received.
 */
package com.orange.payroll_vivowb.ResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LeaveBalanceSummaryModel implements Serializable {


    /**
     * A boxed Boolean, so a missing key yields null, and unboxing it in a condition would throw
     * NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * An absent data key leaves this null, not an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<DataBean> data = null;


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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * An inner, non-static class that is Serializable, like the outer class.
     */
    public class DataBean implements Serializable {

        /**
         * The incoming keys mix cases, such as LEAVE_ID, Leave_Code and leave_credit, and Gson
         * matches them case-sensitively, so each annotation must keep its exact spelling.
         */
        @SerializedName("LEAVE_ID")
        @Expose
        private Integer lEAVEID;
        @SerializedName("Leave_Code")
        @Expose
        private String leaveCode;
        @SerializedName("LEAVE_NAME")
        @Expose
        private String lEAVENAME;
        /**
         * The amounts are boxed Doubles, so fractional values like 0.5 bind, but a missing key
         * leaves null and arithmetic on it throws when unboxed.
         */
        @SerializedName("leave_credit")
        @Expose
        private Double leaveCredit;
        @SerializedName("Leave_Used")
        @Expose
        private Double leaveUsed;
        @SerializedName("LEAVE_CLOSING")
        @Expose
        private Double lEAVECLOSING;
        /**
         * An Integer rather than a Boolean, so callers compare it numerically and must null-check
         * it first.
         */
        @SerializedName("Display_leave_balance")
        @Expose
        private Integer displayLeaveBalance;
        /**
         * Kept separately from LEAVE_CLOSING; this class sets each from its own key and never
         * computes one from the other.
         */
        @SerializedName("Actual_Leave_Closing")
        @Expose
        private Double actualLeaveClosing;
        @SerializedName("Leave_Opening")
        @Expose
        private Double leaveOpening;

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

        /**
         * Declared among the methods, and the placement has no effect on Gson binding, which finds
         * fields by reflection.
         */
        @SerializedName("Leave_Type")
        @Expose
        private String leaveType;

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

        public Integer getLEAVEID() {
            return lEAVEID;
        }

        public void setLEAVEID(Integer lEAVEID) {
            this.lEAVEID = lEAVEID;
        }

        public Integer getDisplayLeaveBalance() {
            return displayLeaveBalance;
        }

        public void setDisplayLeaveBalance(Integer displayLeaveBalance) {
            this.displayLeaveBalance = displayLeaveBalance;
        }

        public Double getActualLeaveClosing() {
            return actualLeaveClosing;
        }

        public void setActualLeaveClosing(Double actualLeaveClosing) {
            this.actualLeaveClosing = actualLeaveClosing;
        }

        public String getLeaveType() {
            return leaveType;
        }

        public void setLeaveType(String leaveType) {
            this.leaveType = leaveType;
        }

    }
}
