/*
 * Carries one overtime-details response made up of a status flag, a message and a list of per-day
 * records, bound from JSON through Gson's @SerializedName keys. Each record holds company,
 * employee and branch identifiers, a date, hour values kept as text, actual in and out times, an
 * editability number, a day flag, an application status and comp-off figures. The getters return
 * the stored references unchanged, so the list and its records are shared with whoever holds the
 * model.
 */
package com.orange.payroll_vivowb.ResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EmployeeOTDetailsModel implements Serializable {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Set to null explicitly, which is also the default, so a response with no data key leaves
     * getData returning null rather than an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<DataBean> data = null;

    public Boolean getStatus() {
        return status;
    }

    /**
     * Takes a boxed Boolean, so null is accepted and stored; an unguarded if (getStatus()) would
     * then throw NullPointerException on unboxing.
     */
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
     * This is an inner class, not static, so each instance holds a reference to the outer model.
     * It is Serializable, and the outer model it references is Serializable too.
     */
    public class DataBean implements Serializable {

        /**
         * The identifiers are boxed Integers, so a missing key leaves null, and a value that is
         * not numeric makes Gson's parse fail rather than storing text.
         */
        @SerializedName("Cmp_ID")
        @Expose
        private Integer cmpID;
        @SerializedName("Emp_ID")
        @Expose
        private Integer empID;
        @SerializedName("Branch_ID")
        @Expose
        private Integer branchID;
        @SerializedName("For_Date")
        @Expose
        private String forDate;
        /**
         * Hour values are Strings in whatever format the source sends, so any arithmetic on shift,
         * worked or OT hours needs parsing first.
         */
        @SerializedName("Shift_Hours")
        @Expose
        private String shiftHours;
        @SerializedName("Working_Hour")
        @Expose
        private String workingHour;
        @SerializedName("Actual_Worked_Hrs")
        @Expose
        private String actualWorkedHrs;
        @SerializedName("OT_Hour")
        @Expose
        private String oTHour;
        @SerializedName("In_Time_Actual")
        @Expose
        private String inTimeActual;
        @SerializedName("Out_Time_Actual")
        @Expose
        private String outTimeActual;
        /**
         * Held as an Integer rather than a Boolean, so callers compare it numerically and must
         * null-check it when the key is absent.
         */
        @SerializedName("Is_Editable")
        @Expose
        private Integer isEditable;
        @SerializedName("DayFlag")
        @Expose
        private String dayFlag;
        @SerializedName("Application_Status")
        @Expose
        private String applicationStatus;
        /**
         * A Double, so fractional comp-off days survive binding; unboxing a null value in
         * arithmetic throws NullPointerException.
         */
        @SerializedName("CompOff_Days")
        @Expose
        private Double compOffDays;

        /**
         * These accessors come before their field, which Java allows inside a class body; where a
         * field is declared does not affect Gson binding.
         */
        public Integer getCompOffTranID() {
            return compOffTranID;
        }

        public void setCompOffTranID(Integer compOffTranID) {
            this.compOffTranID = compOffTranID;
        }

        @SerializedName("CompOff_Tran_ID")
        @Expose
        private Integer compOffTranID;

        public Integer getCmpID() {
            return cmpID;
        }

        public void setCmpID(Integer cmpID) {
            this.cmpID = cmpID;
        }

        public Integer getEmpID() {
            return empID;
        }

        public void setEmpID(Integer empID) {
            this.empID = empID;
        }

        public Integer getBranchID() {
            return branchID;
        }

        public void setBranchID(Integer branchID) {
            this.branchID = branchID;
        }

        public String getForDate() {
            return forDate;
        }

        public void setForDate(String forDate) {
            this.forDate = forDate;
        }

        public String getShiftHours() {
            return shiftHours;
        }

        public void setShiftHours(String shiftHours) {
            this.shiftHours = shiftHours;
        }

        public String getWorkingHour() {
            return workingHour;
        }

        public void setWorkingHour(String workingHour) {
            this.workingHour = workingHour;
        }

        public String getActualWorkedHrs() {
            return actualWorkedHrs;
        }

        public void setActualWorkedHrs(String actualWorkedHrs) {
            this.actualWorkedHrs = actualWorkedHrs;
        }

        /**
         * The field oTHour binds to the key OT_Hour through its annotation; the getter's
         * capitalisation has no effect on parsing.
         */
        public String getOTHour() {
            return oTHour;
        }

        public void setOTHour(String oTHour) {
            this.oTHour = oTHour;
        }

        public String getInTimeActual() {
            return inTimeActual;
        }

        public void setInTimeActual(String inTimeActual) {
            this.inTimeActual = inTimeActual;
        }

        public String getOutTimeActual() {
            return outTimeActual;
        }

        public void setOutTimeActual(String outTimeActual) {
            this.outTimeActual = outTimeActual;
        }

        public Integer getIsEditable() {
            return isEditable;
        }

        public void setIsEditable(Integer isEditable) {
            this.isEditable = isEditable;
        }

        public String getDayFlag() {
            return dayFlag;
        }

        public void setDayFlag(String dayFlag) {
            this.dayFlag = dayFlag;
        }

        public String getApplicationStatus() {
            return applicationStatus;
        }

        public void setApplicationStatus(String applicationStatus) {
            this.applicationStatus = applicationStatus;
        }

        public Double getCompOffDays() {
            return compOffDays;
        }

        public void setCompOffDays(Double compOffDays) {
            this.compOffDays = compOffDays;
        }

    }
}
