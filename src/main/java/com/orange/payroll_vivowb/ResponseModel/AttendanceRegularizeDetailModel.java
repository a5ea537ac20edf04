/*
 * Holds one attendance-regularization response: a boolean outcome, a message and a list of
 * DataBean rows, each a flat set of employee, shift, leave, late/early, approval and display
 * values. Nothing here is computed or validated. Every value goes in through a setter and comes
 * back unchanged through its getter, so any meaning given to the codes and flags lives in the
 * callers. The outer class and DataBean both implement Serializable, so the whole object graph,
 * list included, can be written with Java serialization.
 */
package com.orange.payroll_vivowb.ResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialization id is computed from the class structure.
 * Adding, removing or retyping a field here or in DataBean changes that id, and previously
 * serialized copies will then fail to read back.
 */
public class AttendanceRegularizeDetailModel implements Serializable {

    /**
     * A fresh instance holds false until setStatus runs. The accessor uses the boolean form
     * isStatus, which is distinct from DataBean's String getStatus.
     */
    private boolean status;
    private String msg;
    /**
     * Null until setData is called. getData hands back this same list object, not a copy, so
     * changes a caller makes to it are seen by every other holder of this model.
     */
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable because the outer class reaches these objects through data. Java
     * serialization throws NotSerializableException on any reachable object that does not
     * implement it.
     */
    public static class DataBean implements Serializable {

        /**
         * Fields keep mixed capitalisation and underscores, and each getter and setter pair is
         * named after its field, so renaming a field means renaming both accessors to match. Unset
         * ints read as 0 and Strings as null, so a 0 here cannot be told apart from a value that
         * was never set.
         */
        private int Emp_Id;
        private int Cmp_ID;
        private String Comp_Name;
        private String Alpha_Emp_Code;
        private String Emp_full_Name;
        private String Branch_Name;
        private String Dept_Name;
        private String Grd_Name;
        private String Desig_Name;
        /**
         * Dates such as this one, Left_date, For_Date, In_Date and Out_Date are plain Strings. No
         * format is parsed or enforced, so a malformed value is stored exactly as given.
         */
        private String Date_of_join;
        private String Left_date;
        /**
         * The only double in the row, so it can carry a fractional value such as 0.5 where the
         * other counters are whole ints.
         */
        private double P_days;
        private int Emp_Late_mark;
        private int Emp_Early_mark;

        private int shift_id;
        private String shift_name;
        private String sh_in_time;
        private String sh_out_time;
        private String holiday;

        private String RowColor;
        private String DBRD_Code;
        private String Branch_Address;
        private int branch_ID;

        /**
         * late_time, late_minutes, late_minute and early_time, early_out, Early_minute are six
         * separate ints, each with its own accessors. None is derived from another, so setting one
         * leaves the rest unchanged.
         */
        private int late_time;
        private int early_time;
        private int late_minutes;
        private int early_out;
        private int late_minute;
        private int Early_minute;
        /**
         * Is_* flags here and below are ints rather than booleans. Nothing in this class limits
         * them to 0 and 1, so callers decide which values count as set.
         */
        private int Is_Leave_App;
        private String Leave_code;
        private String Leave_Count;
        private String OD;
        private String OD_Count;
        /**
         * Status is independent of Status_2, RowStatus, Main_Status and Detail_Status; each is set
         * and read on its own, and writing one does not touch the others.
         */
        private String Status;

        private int Is_Cancel_Late_In;
        private int Is_Cancel_Early_Out;
        /**
         * Early_Limit and late_limit are Strings while the late and early amounts above are ints,
         * so any comparison between them needs parsing by the caller.
         */
        private String Early_Limit;

        private int Is_Late_Calc_On_HO_WO;
        private int Is_Early_Calc_On_HO_WO;
        private int R_Emp_ID;
        private String Other_Reason;
        private String Half_Full_Day;
        private String Reason;

        public int getEmp_Id() {
            return Emp_Id;
        }

        public void setEmp_Id(int emp_Id) {
            // The assignment works without this. only because the parameter differs from the field
            // in case alone. Renaming the parameter to exactly Emp_Id would turn this into a
            // self-assignment and leave the field at 0; the same holds for every setter written
            // this way.
            Emp_Id = emp_Id;
        }

        public int getCmp_ID() {
            return Cmp_ID;
        }

        public void setCmp_ID(int cmp_ID) {
            Cmp_ID = cmp_ID;
        }

        public int getBranch_ID() {
            return branch_ID;
        }

        public void setBranch_ID(int branch_ID) {
            this.branch_ID = branch_ID;
        }

        /**
         * Fields are declared between accessors at several points in this class. Without
         * initializers, their position changes neither their default values nor how the accessors
         * behave.
         */
        private String For_Date;
        /**
         * R_Emp_ID1 is separate from R_Emp_ID. Each has its own getter and setter, and neither
         * copies the other.
         */
        private int R_Emp_ID1;

        public String getFor_Date() {
            return For_Date;
        }

        public void setFor_Date(String for_Date) {
            For_Date = for_Date;
        }

        private String Status_2;
        private int Row_ID;
        private String In_Date;
        private String Out_Date;

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getLeave_code() {
            return Leave_code;
        }

        public void setLeave_code(String leave_code) {
            Leave_code = leave_code;
        }

        public String getLeave_Count() {
            return Leave_Count;
        }

        public void setLeave_Count(String leave_Count) {
            Leave_Count = leave_Count;
        }

        public String getOD() {
            return OD;
        }

        public void setOD(String OD) {
            this.OD = OD;
        }

        public String getOD_Count() {
            return OD_Count;
        }

        public void setOD_Count(String OD_Count) {
            this.OD_Count = OD_Count;
        }

        public String getWO_HO() {
            return WO_HO;
        }

        public void setWO_HO(String WO_HO) {
            this.WO_HO = WO_HO;
        }

        /**
         * Declared after the accessors that use it. Java resolves instance fields anywhere in the
         * class body, so getWO_HO and setWO_HO still read and write this field.
         */
        private String WO_HO;
        private String RowStatus;

        public String getStatus_2() {
            return Status_2;
        }

        public void setStatus_2(String status_2) {
            Status_2 = status_2;
        }

        public int getRow_ID() {
            return Row_ID;
        }

        public void setRow_ID(int row_ID) {
            Row_ID = row_ID;
        }

        public String getIn_Date() {
            return In_Date;
        }

        public void setIn_Date(String in_Date) {
            In_Date = in_Date;
        }


        public String getOut_Date() {
            return Out_Date;
        }

        public void setOut_Date(String out_Date) {
            Out_Date = out_Date;
        }

        public int getShift_id() {
            return shift_id;
        }

        public void setShift_id(int shift_id) {
            this.shift_id = shift_id;
        }

        public String getShift_name() {
            return shift_name;
        }

        public void setShift_name(String shift_name) {
            this.shift_name = shift_name;
        }

        public String getSh_in_time() {
            return sh_in_time;
        }

        public void setSh_in_time(String sh_in_time) {
            this.sh_in_time = sh_in_time;
        }

        public String getSh_out_time() {
            return sh_out_time;
        }

        public void setSh_out_time(String sh_out_time) {
            this.sh_out_time = sh_out_time;
        }

        public String getHoliday() {
            return holiday;
        }

        public void setHoliday(String holiday) {
            this.holiday = holiday;
        }

        public String getLate_limit() {
            return late_limit;
        }

        public void setLate_limit(String late_limit) {
            this.late_limit = late_limit;
        }

        /**
         * late_limit is lower-case while Early_Limit is capitalised, and the accessor names follow
         * each field, so the pair is getLate_limit and getEarly_Limit.
         */
        private String late_limit;


        public String getReason() {
            return Reason;
        }

        public void setReason(String reason) {
            Reason = reason;
        }

        public String getHalf_Full_Day() {
            return Half_Full_Day;
        }

        public void setHalf_Full_Day(String half_Full_Day) {
            Half_Full_Day = half_Full_Day;
        }

        public String getChk_By_Superior() {
            return Chk_By_Superior;
        }

        public void setChk_By_Superior(String chk_By_Superior) {
            Chk_By_Superior = chk_By_Superior;
        }

        public String getSup_Comment() {
            return Sup_Comment;
        }

        public void setSup_Comment(String sup_Comment) {
            Sup_Comment = sup_Comment;
        }

        /**
         * Both are Strings with no restriction on content. A null here means the setter was never
         * called or was passed null.
         */
        private String Chk_By_Superior;
        private String Sup_Comment;


        public int getIs_Cancel_Late_In() {
            return Is_Cancel_Late_In;
        }

        public void setIs_Cancel_Late_In(int is_Cancel_Late_In) {
            Is_Cancel_Late_In = is_Cancel_Late_In;
        }

        public int getIs_Cancel_Early_Out() {
            return Is_Cancel_Early_Out;
        }

        public void setIs_Cancel_Early_Out(int is_Cancel_Early_Out) {
            Is_Cancel_Early_Out = is_Cancel_Early_Out;
        }

        public String getEarly_Limit() {
            return Early_Limit;
        }

        public void setEarly_Limit(String early_Limit) {
            Early_Limit = early_Limit;
        }

        public String getMain_Status() {
            return Main_Status;
        }

        public void setMain_Status(String main_Status) {
            Main_Status = main_Status;
        }

        public String getDetail_Status() {
            return Detail_Status;
        }

        public void setDetail_Status(String detail_Status) {
            Detail_Status = detail_Status;
        }

        private String Main_Status;
        /**
         * Separate from Status and Main_Status; setMain_Status does not fill this field.
         */
        private String Detail_Status;

        public int getIs_Late_Calc_On_HO_WO() {
            return Is_Late_Calc_On_HO_WO;
        }

        public void setIs_Late_Calc_On_HO_WO(int is_Late_Calc_On_HO_WO) {
            Is_Late_Calc_On_HO_WO = is_Late_Calc_On_HO_WO;
        }

        public int getIs_Early_Calc_On_HO_WO() {
            return Is_Early_Calc_On_HO_WO;
        }

        public void setIs_Early_Calc_On_HO_WO(int is_Early_Calc_On_HO_WO) {
            Is_Early_Calc_On_HO_WO = is_Early_Calc_On_HO_WO;
        }

        public int getLate_minute() {
            return late_minute;
        }

        public void setLate_minute(int late_minute) {
            this.late_minute = late_minute;
        }

        public int getEarly_minute() {
            return Early_minute;
        }

        public void setEarly_minute(int early_minute) {
            Early_minute = early_minute;
        }

        public int getIs_Leave_App() {
            return Is_Leave_App;
        }

        public void setIs_Leave_App(int is_Leave_App) {
            Is_Leave_App = is_Leave_App;
        }

        public String getOther_Reason() {
            return Other_Reason;
        }

        public void setOther_Reason(String other_Reason) {
            Other_Reason = other_Reason;
        }

        public int getR_Emp_ID() {
            return R_Emp_ID;
        }

        public void setR_Emp_ID(int r_Emp_ID) {
            R_Emp_ID = r_Emp_ID;
        }

        public String getDate_of_join() {
            return Date_of_join;
        }

        public void setDate_of_join(String date_of_join) {
            Date_of_join = date_of_join;
        }

        public String getLeft_date() {
            return Left_date;
        }

        public void setLeft_date(String left_date) {
            Left_date = left_date;
        }

        public int getLate_time() {
            return late_time;
        }

        public void setLate_time(int late_time) {
            this.late_time = late_time;
        }

        public int getEarly_time() {
            return early_time;
        }

        public void setEarly_time(int early_time) {
            this.early_time = early_time;
        }

        public int getLate_minutes() {
            return late_minutes;
        }

        public void setLate_minutes(int late_minutes) {
            this.late_minutes = late_minutes;
        }

        public int getEarly_out() {
            return early_out;
        }

        public void setEarly_out(int early_out) {
            this.early_out = early_out;
        }

        public String getAlpha_Emp_Code() {
            return Alpha_Emp_Code;
        }

        public void setAlpha_Emp_Code(String alpha_Emp_Code) {
            Alpha_Emp_Code = alpha_Emp_Code;
        }

        public String getEmp_full_Name() {
            return Emp_full_Name;
        }

        public void setEmp_full_Name(String emp_full_Name) {
            Emp_full_Name = emp_full_Name;
        }

        public String getBranch_Name() {
            return Branch_Name;
        }

        public void setBranch_Name(String branch_Name) {
            Branch_Name = branch_Name;
        }

        public String getDept_Name() {
            return Dept_Name;
        }

        public void setDept_Name(String dept_Name) {
            Dept_Name = dept_Name;
        }

        public String getGrd_Name() {
            return Grd_Name;
        }

        public void setGrd_Name(String grd_Name) {
            Grd_Name = grd_Name;
        }

        public String getDesig_Name() {
            return Desig_Name;
        }

        public void setDesig_Name(String desig_Name) {
            Desig_Name = desig_Name;
        }

        public String getBranch_Address() {
            return Branch_Address;
        }

        public void setBranch_Address(String branch_Address) {
            Branch_Address = branch_Address;
        }

        public String getComp_Name() {
            return Comp_Name;
        }

        public void setComp_Name(String comp_Name) {
            Comp_Name = comp_Name;
        }

        public String getDBRD_Code() {
            return DBRD_Code;
        }

        public void setDBRD_Code(String DBRD_Code) {
            this.DBRD_Code = DBRD_Code;
        }

        public double getP_days() {
            // Returns the stored double unchanged. Callers that show it as a whole number must
            // round or format it themselves.
            return P_days;
        }

        public void setP_days(double p_days) {
            P_days = p_days;
        }

        public int getEmp_Late_mark() {
            return Emp_Late_mark;
        }

        public void setEmp_Late_mark(int emp_Late_mark) {
            Emp_Late_mark = emp_Late_mark;
        }

        public int getEmp_Early_mark() {
            return Emp_Early_mark;
        }

        public void setEmp_Early_mark(int emp_Early_mark) {
            Emp_Early_mark = emp_Early_mark;
        }

        public String getDisable_Comment() {
            return Disable_Comment;
        }

        public void setDisable_Comment(String disable_Comment) {
            Disable_Comment = disable_Comment;
        }

        /**
         * Declared after its accessors, like several other fields; it is null until
         * setDisable_Comment runs.
         */
        private String Disable_Comment;

        public int getGrd_ID() {
            return Grd_ID;
        }

        public void setGrd_ID(int grd_ID) {
            Grd_ID = grd_ID;
        }

        public int getR_Emp_ID1() {
            return R_Emp_ID1;
        }

        public void setR_Emp_ID1(int r_Emp_ID1) {
            R_Emp_ID1 = r_Emp_ID1;
        }

        public String getRowStatus() {
            return RowStatus;
        }

        public void setRowStatus(String rowStatus) {
            RowStatus = rowStatus;
        }

        public String getRowColor() {
            return RowColor;
        }

        public void setRowColor(String rowColor) {
            RowColor = rowColor;
        }

        /**
         * Grd_ID is separate from Grd_Name. Setting one does not fill the other, and Grd_ID reads
         * 0 when unset.
         */
        private int Grd_ID;
    }
}
