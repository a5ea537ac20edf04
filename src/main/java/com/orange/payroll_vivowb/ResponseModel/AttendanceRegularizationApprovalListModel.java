/*
 * Response envelope holding a status flag, a message and a list of DataBean rows. Each row carries
 * one employee's request: ids, codes, reason, dates, times and several int flags. Both classes are
 * plain mutable beans with no logic. Both implement Serializable, so a whole response or a single
 * row can go through Java serialization.
 */
package com.orange.payroll_vivowb.ResponseModel;

import java.io.Serializable;
import java.util.List;

public class AttendanceRegularizationApprovalListModel implements Serializable {

    /**
     * status is a primitive, so it reads false when never set; msg and data read null in that
     * case.
     */
    private boolean status;
    private String msg;
    private List<DataBean> data;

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

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object. It
     * is null until setData runs.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so rows can be built without an outer instance. It is Serializable because the outer
     * class holds a List of these rows: serializing the outer object with a row that could not be
     * serialized would throw NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * The ids and Rpt_Level are ints, so an unset one reads 0 rather than null, and that
         * cannot be told apart from a real 0.
         */
        private int Cmp_ID;
        private int Emp_ID;
        private String Emp_Name;
        private String Emp_Full_Name;
        private int IO_Tran_Id;
        private String Emp_Code;
        /**
         * Emp_Code and Alpha_Emp_code are separate strings, and nothing here links one to the
         * other.
         */
        private String Alpha_Emp_code;
        private String Reason;
        /**
         * Dates such as App_Date and For_Date are kept as text exactly as received; nothing here
         * parses or compares them.
         */
        private String App_Date;
        private int Rpt_Level;
        private int Scheme_ID;
        private String Leave;
        private int Final_Approver;
        /**
         * Is_Fwd_Leave_Rej, is_pass_over, Is_Cancel_Late_In and Is_Cancel_Early_Out are ints
         * rather than booleans, so any int value, not only 0 and 1, can be stored and read back.
         */
        private int Is_Fwd_Leave_Rej;
        private String Superior;
        private String For_Date;
        /**
         * In_Time and Out_Time are held apart from Actual_In_Time and Actual_Out_Time; nothing in
         * this class derives one pair from the other or checks one against the other.
         */
        private String In_Time;
        private String Out_Time;
        private int is_pass_over;
        private int Branch_id;
        private int Is_Cancel_Late_In;
        private int Is_Cancel_Early_Out;
        /**
         * Half_Full_day is free text rather than an enum, so any string is accepted.
         */
        private String Half_Full_day;
        /**
         * Image_Path is a plain string, and no path or URL check is made on it.
         */
        private String Image_Path;
        private String Actual_In_Time;
        private String Actual_Out_Time;

        public int getCmp_ID() {
            return Cmp_ID;
        }

        public void setCmp_ID(int Cmp_ID) {
            this.Cmp_ID = Cmp_ID;
        }

        public int getEmp_ID() {
            return Emp_ID;
        }

        public void setEmp_ID(int Emp_ID) {
            this.Emp_ID = Emp_ID;
        }

        public String getEmp_Name() {
            return Emp_Name;
        }

        public void setEmp_Name(String Emp_Name) {
            this.Emp_Name = Emp_Name;
        }

        public String getEmp_Full_Name() {
            return Emp_Full_Name;
        }

        public void setEmp_Full_Name(String Emp_Full_Name) {
            this.Emp_Full_Name = Emp_Full_Name;
        }

        public int getIO_Tran_Id() {
            return IO_Tran_Id;
        }

        public void setIO_Tran_Id(int IO_Tran_Id) {
            this.IO_Tran_Id = IO_Tran_Id;
        }

        public String getEmp_Code() {
            return Emp_Code;
        }

        public void setEmp_Code(String Emp_Code) {
            this.Emp_Code = Emp_Code;
        }

        public String getAlpha_Emp_code() {
            return Alpha_Emp_code;
        }

        public void setAlpha_Emp_code(String Alpha_Emp_code) {
            this.Alpha_Emp_code = Alpha_Emp_code;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public String getApp_Date() {
            return App_Date;
        }

        public void setApp_Date(String App_Date) {
            this.App_Date = App_Date;
        }

        public int getRpt_Level() {
            return Rpt_Level;
        }

        public void setRpt_Level(int Rpt_Level) {
            this.Rpt_Level = Rpt_Level;
        }

        public int getScheme_ID() {
            return Scheme_ID;
        }

        public void setScheme_ID(int Scheme_ID) {
            this.Scheme_ID = Scheme_ID;
        }

        public String getLeave() {
            return Leave;
        }

        public void setLeave(String Leave) {
            this.Leave = Leave;
        }

        public int getFinal_Approver() {
            return Final_Approver;
        }

        public void setFinal_Approver(int Final_Approver) {
            this.Final_Approver = Final_Approver;
        }

        public int getIs_Fwd_Leave_Rej() {
            return Is_Fwd_Leave_Rej;
        }

        public void setIs_Fwd_Leave_Rej(int Is_Fwd_Leave_Rej) {
            this.Is_Fwd_Leave_Rej = Is_Fwd_Leave_Rej;
        }

        public String getSuperior() {
            return Superior;
        }

        public void setSuperior(String Superior) {
            this.Superior = Superior;
        }

        public String getFor_Date() {
            return For_Date;
        }

        public void setFor_Date(String For_Date) {
            this.For_Date = For_Date;
        }

        public String getIn_Time() {
            return In_Time;
        }

        public void setIn_Time(String In_Time) {
            this.In_Time = In_Time;
        }

        public String getOut_Time() {
            return Out_Time;
        }

        public void setOut_Time(String Out_Time) {
            this.Out_Time = Out_Time;
        }

        /**
         * The getter and setter keep the field's lower-case is_pass_over spelling, unlike the
         * other flags.
         */
        public int getIs_pass_over() {
            return is_pass_over;
        }

        public void setIs_pass_over(int is_pass_over) {
            this.is_pass_over = is_pass_over;
        }

        public int getBranch_id() {
            return Branch_id;
        }

        public void setBranch_id(int Branch_id) {
            this.Branch_id = Branch_id;
        }

        public int getIs_Cancel_Late_In() {
            return Is_Cancel_Late_In;
        }

        public void setIs_Cancel_Late_In(int Is_Cancel_Late_In) {
            this.Is_Cancel_Late_In = Is_Cancel_Late_In;
        }

        public int getIs_Cancel_Early_Out() {
            return Is_Cancel_Early_Out;
        }

        public void setIs_Cancel_Early_Out(int Is_Cancel_Early_Out) {
            this.Is_Cancel_Early_Out = Is_Cancel_Early_Out;
        }

        public String getHalf_Full_day() {
            return Half_Full_day;
        }

        public void setHalf_Full_day(String Half_Full_day) {
            this.Half_Full_day = Half_Full_day;
        }

        public String getImage_Path() {
            return Image_Path;
        }

        public void setImage_Path(String Image_Path) {
            this.Image_Path = Image_Path;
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
    }
}
