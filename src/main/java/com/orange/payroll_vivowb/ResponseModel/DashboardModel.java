/*
 * Holds a dashboard response: a boolean status, a message, one Data1Bean of summary counts and a
 * list of DataBean rows with dates, shift, status and employee fields. Everything is plain fields
 * behind getters and setters; no method computes, validates or converts anything, so dates and
 * times remain the text received and counts remain as given. The outer class and both nested
 * classes implement Serializable, so a filled model can be written out whole by Java
 * serialization, provided the list it holds is serializable too. Primitive fields fall back to 0
 * or false when never set, which makes an unset value look the same as a real zero.
 */
package com.orange.payroll_vivowb.ResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * No field has a mapping annotation, so any reflective mapper that matches keys by field name
 * depends on these exact spellings and casings; renaming a field changes the key it reads. Java
 * serialization derives the class version from the class shape since none is declared here, so
 * adding or removing fields makes earlier serialized forms unreadable.
 */
public class DashboardModel implements Serializable {

    /**
     * Primitive boolean, so it reads false both when the response said false and when the value
     * was never set.
     */
    private boolean status;
    private String msg;
    /**
     * A single Data1Bean object, unlike data which is a list; it is null until set.
     */
    private Data1Bean data1;
    /**
     * Null until set; callers must check it before iterating, and the list returned is the one
     * held here, not a copy.
     */
    private List<DataBean> data;

    /**
     * Boolean getter uses the is prefix, so bean-style tools see the property as status.
     */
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

    public Data1Bean getData1() {
        return data1;
    }

    public void setData1(Data1Bean data1) {
        this.data1 = data1;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so rows can be created without an enclosing DashboardModel
     * and serialized along with it.
     */
    public static class DataBean implements Serializable {

        private String Branch_Name;
        private String Dept_Name;
        private String Grd_Name;
        private String Desig_Name;
        /**
         * Date_of_join and Left_date are raw text; an empty or null Left_date is passed through
         * unchanged.
         */
        private String Date_of_join;
        private String Left_date;
        /**
         * late_time and early_out are ints and read 0 when never set, which cannot be told apart
         * from a true zero.
         */
        private int late_time;
        private int early_out;
        private String For_Date;
        private String In_Date;
        private String Out_Date;
        /**
         * shift_id is a String while branch_ID and the other ids are ints, so comparing it with a
         * numeric id needs a conversion.
         */
        private String shift_id;
        private String shift_name;
        private String sh_in_time;
        private String sh_out_time;
        private String holiday;
        private String late_limit;
        private String DBRD_Code;
        private String Reason;
        private String Half_Full_Day;
        private String Chk_By_Superior;
        private String Sup_Comment;
        /**
         * Is_Cancel_Late_In is text while Is_Cancel_Early_Out on the next line is an int, so the
         * two must be read and compared in different ways.
         */
        private String Is_Cancel_Late_In;
        private int Is_Cancel_Early_Out;
        /**
         * R_Emp_ID and R_Emp_ID1 further down are separate fields with separate getters; setting
         * one leaves the other unchanged.
         */
        private int R_Emp_ID;
        private String Early_Limit;
        private String Main_Status;
        private String Detail_Status;
        private int Row_ID;
        private int Emp_Id;
        private int Cmp_ID;
        private int branch_ID;
        private int Is_Late_Calc_On_HO_WO;
        private int Is_Early_Calc_On_HO_WO;
        /**
         * late_minute here and late_minutes below are distinct fields; getLate_minute and
         * getLate_minutes each return only their own.
         */
        private int late_minute;
        private int Early_minute;
        private int Is_Leave_App;
        private String Other_Reason;
        private String Status;
        private String Leave_code;
        private String Leave_Count;
        private String OD;
        private String OD_Count;
        private String WO_HO;
        private String Status_2;

        private int late_minutes;
        private int early_time;
        private String Alpha_Emp_Code;
        private String Emp_full_Name;
        private String Branch_Address;
        private String Comp_Name;
        /**
         * A double, so fractional values such as 0.5 are kept; it defaults to 0.0 when never set.
         */
        private double P_days;
        private int Emp_Late_mark;
        private int Emp_Early_mark;
        private String Disable_Comment;
        private int Grd_ID;
        private int R_Emp_ID1;

        public int getEmp_Id() {
            return Emp_Id;
        }

        public void setEmp_Id(int emp_Id) {
            // The parameter emp_Id differs from the field Emp_Id only by case, which is why no
            // this. is needed; giving the parameter the field's exact name would turn this into a
            // self-assignment and the field would stay unchanged.
            Emp_Id = emp_Id;
        }


        public int getCmp_ID() {
            return Cmp_ID;
        }

        public void setCmp_ID(int cmp_ID) {
            Cmp_ID = cmp_ID;
        }

        /**
         * The getter is named with a capital B but reads the lower-case field branch_ID, so tools
         * that pair getters and fields by name see different spellings.
         */
        public int getBranch_ID() {
            return branch_ID;
        }

        public void setBranch_ID(int branch_ID) {
            this.branch_ID = branch_ID;
        }

        public String getFor_Date() {
            return For_Date;
        }

        public void setFor_Date(String for_Date) {
            For_Date = for_Date;
        }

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

        public String getShift_id() {
            return shift_id;
        }

        public void setShift_id(String shift_id) {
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

        public String getIs_Cancel_Late_In() {
            return Is_Cancel_Late_In;
        }

        public void setIs_Cancel_Late_In(String is_Cancel_Late_In) {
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

        /**
         * Returns late_minutes, not late_minute; choosing the wrong getter gives the other field's
         * value.
         */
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

        /**
         * Returned as stored; nothing rounds it, so 0.5 stays 0.5.
         */
        public double getP_days() {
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
    }

    /**
     * Static nested and Serializable; it holds only stored numbers and ties them together in no
     * way.
     */
    public static class Data1Bean implements Serializable {

        /**
         * Total is stored as given, not summed from Present, WO, HO, OD, Absent and Leave here, so
         * it need not equal their sum.
         */
        private double Total;
        private double Present;
        private double WO;
        private double HO;
        private double OD;
        private double Absent;
        private double Leave;
        private double D_Present;
        /**
         * Primitive int, so an unset emp_id reads 0.
         */
        private int emp_id;

        public int getEmp_id() {
            return emp_id;
        }

        public void setEmp_id(int emp_id) {
            this.emp_id = emp_id;
        }

        public double getPresent() {
            return Present;
        }

        public void setPresent(double present) {
            Present = present;
        }

        public double getWO() {
            return WO;
        }

        public void setWO(double WO) {
            this.WO = WO;
        }

        public double getHO() {
            return HO;
        }

        public void setHO(double HO) {
            this.HO = HO;
        }

        public double getOD() {
            return OD;
        }

        public void setOD(double OD) {
            this.OD = OD;
        }

        public double getAbsent() {
            return Absent;
        }

        public void setAbsent(double absent) {
            Absent = absent;
        }

        public double getLeave() {
            return Leave;
        }

        public void setLeave(double leave) {
            Leave = leave;
        }

        public double getTotal() {
            return Total;
        }

        public void setTotal(double total) {
            Total = total;
        }

        /**
         * D_Present is a separate stored value from Present; neither is derived from the other.
         */
        public double getD_Present() {
            return D_Present;
        }

        public void setD_Present(double d_Present) {
            D_Present = d_Present;
        }
    }
}
