/*
 * Holds a response made of a status flag, a message and two lists of rows. DataBean rows carry an
 * employee's ids, names, reasons, a date and two pairs of in and out times. Data1Bean rows carry a
 * date, a reason, an application status, a level, a system date and times. The class has no logic
 * and, unlike the Parcelable models beside it, cannot be put into a Parcel. It is filled through
 * its setters and read through its getters.
 */
package com.orange.payroll_vivowb.ResponseModel;

import java.util.List;

public class RegularizeApprovalDetailModel {

    /**
     * This is a primitive boolean, so it reads as false when it is never set.
     */
    private boolean status;
    private String msg;
    /**
     * Both lists stay null, not empty, until they are set, and getData and getData1 return null in
     * that case.
     */
    private List<DataBean> data;
    private List<Data1Bean> data1;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        // Returns the stored list itself, so changes a caller makes to it are visible here as
        // well.
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<Data1Bean> getData1() {
        return data1;
    }

    public void setData1(List<Data1Bean> data1) {
        this.data1 = data1;
    }

    /**
     * Every int field here (EMP_ID, IO_TRAN_ID, IS_CANCEL_LATE_IN, IS_CANCEL_EARLY_OUT,
     * Attendance_Reg_Editable and CMP_ID) is primitive, so an unset value reads as 0 rather than
     * null. Times and dates are kept as strings, and nothing in this class parses them.
     */
    public static class DataBean {

        private int EMP_ID;
        /**
         * IN_TIME and OUT_TIME are stored apart from Actual_In_Time and Actual_Out_Time, and this
         * class does not compare or reconcile the two pairs.
         */
        private String IN_TIME;
        private String REASON;
        private String OTHER_REASON;
        private int IO_TRAN_ID;
        private String EMP_FULL_NAME;
        private String FOR_DATE;
        private String OUT_TIME;
        private String EMP_NAME;
        private int IS_CANCEL_LATE_IN;
        private int IS_CANCEL_EARLY_OUT;
        private int Attendance_Reg_Editable;
        private String HALF_FULL_DAY;
        private int CMP_ID;
        private String Actual_In_Time;
        private String Actual_Out_Time;

        public int getEMP_ID() {
            return EMP_ID;
        }

        /**
         * The parameter shadows the field, so this. is required. Without it the assignment would
         * set the parameter to itself and leave EMP_ID at 0.
         */
        public void setEMP_ID(int EMP_ID) {
            this.EMP_ID = EMP_ID;
        }

        public String getIN_TIME() {
            return IN_TIME;
        }

        public void setIN_TIME(String IN_TIME) {
            this.IN_TIME = IN_TIME;
        }

        public String getREASON() {
            return REASON;
        }

        public void setREASON(String REASON) {
            this.REASON = REASON;
        }

        public String getOTHER_REASON() {
            return OTHER_REASON;
        }

        public void setOTHER_REASON(String OTHER_REASON) {
            this.OTHER_REASON = OTHER_REASON;
        }

        public int getIO_TRAN_ID() {
            return IO_TRAN_ID;
        }

        public void setIO_TRAN_ID(int IO_TRAN_ID) {
            this.IO_TRAN_ID = IO_TRAN_ID;
        }

        public String getEMP_FULL_NAME() {
            return EMP_FULL_NAME;
        }

        public void setEMP_FULL_NAME(String EMP_FULL_NAME) {
            this.EMP_FULL_NAME = EMP_FULL_NAME;
        }

        public String getFOR_DATE() {
            return FOR_DATE;
        }

        public void setFOR_DATE(String FOR_DATE) {
            this.FOR_DATE = FOR_DATE;
        }

        public String getOUT_TIME() {
            return OUT_TIME;
        }

        public void setOUT_TIME(String OUT_TIME) {
            this.OUT_TIME = OUT_TIME;
        }

        public String getEMP_NAME() {
            return EMP_NAME;
        }

        public void setEMP_NAME(String EMP_NAME) {
            this.EMP_NAME = EMP_NAME;
        }

        public int getIS_CANCEL_LATE_IN() {
            return IS_CANCEL_LATE_IN;
        }

        public void setIS_CANCEL_LATE_IN(int IS_CANCEL_LATE_IN) {
            this.IS_CANCEL_LATE_IN = IS_CANCEL_LATE_IN;
        }

        public int getIS_CANCEL_EARLY_OUT() {
            return IS_CANCEL_EARLY_OUT;
        }

        public void setIS_CANCEL_EARLY_OUT(int IS_CANCEL_EARLY_OUT) {
            this.IS_CANCEL_EARLY_OUT = IS_CANCEL_EARLY_OUT;
        }

        public String getHALF_FULL_DAY() {
            return HALF_FULL_DAY;
        }

        public void setHALF_FULL_DAY(String HALF_FULL_DAY) {
            this.HALF_FULL_DAY = HALF_FULL_DAY;
        }

        public int getCMP_ID() {
            return CMP_ID;
        }

        public void setCMP_ID(int CMP_ID) {
            this.CMP_ID = CMP_ID;
        }

        public String getActual_In_Time() {
            return Actual_In_Time;
        }

        public void setActual_In_Time(String Actual_In_Time) {
            this.Actual_In_Time = Actual_In_Time;
        }

        public String getActual_Out_Time() {
            return Actual_Out_Time;
        }

        public void setActual_Out_Time(String Actual_Out_Time) {
            this.Actual_Out_Time = Actual_Out_Time;
        }

        public int getAttendance_Reg_Editable() {
            return Attendance_Reg_Editable;
        }

        /**
         * The parameter name differs from the field name, so this assignment needs no this.,
         * unlike the other setters in DataBean.
         */
        public void setAttendance_Reg_Editable(int attendance_Reg_Editable) {
            Attendance_Reg_Editable = attendance_Reg_Editable;
        }
    }

    /**
     * Second row type, read through getData1 and independent of DataBean; nothing here links a
     * Data1Bean to a DataBean row except values both hold, such as FOR_DATE. APPLICATION_STATUS
     * and RPT_LEVEL read 0 when unset, and the dates and times remain strings.
     */
    public static class Data1Bean {

        private String FOR_DATE;
        private String REASON;
        private int APPLICATION_STATUS;
        private int RPT_LEVEL;
        private String SYSTEM_DATE;
        private String IN_TIME;
        private String OUT_TIME;

        public String getFOR_DATE() {
            return FOR_DATE;
        }

        public void setFOR_DATE(String FOR_DATE) {
            this.FOR_DATE = FOR_DATE;
        }

        public String getREASON() {
            return REASON;
        }

        public void setREASON(String REASON) {
            this.REASON = REASON;
        }

        public int getAPPLICATION_STATUS() {
            return APPLICATION_STATUS;
        }

        public void setAPPLICATION_STATUS(int APPLICATION_STATUS) {
            this.APPLICATION_STATUS = APPLICATION_STATUS;
        }

        public int getRPT_LEVEL() {
            return RPT_LEVEL;
        }

        public void setRPT_LEVEL(int RPT_LEVEL) {
            this.RPT_LEVEL = RPT_LEVEL;
        }

        public String getSYSTEM_DATE() {
            return SYSTEM_DATE;
        }

        public void setSYSTEM_DATE(String SYSTEM_DATE) {
            this.SYSTEM_DATE = SYSTEM_DATE;
        }

        public String getIN_TIME() {
            return IN_TIME;
        }

        public void setIN_TIME(String IN_TIME) {
            this.IN_TIME = IN_TIME;
        }

        public String getOUT_TIME() {
            return OUT_TIME;
        }

        public void setOUT_TIME(String OUT_TIME) {
            this.OUT_TIME = OUT_TIME;
        }
    }
}
