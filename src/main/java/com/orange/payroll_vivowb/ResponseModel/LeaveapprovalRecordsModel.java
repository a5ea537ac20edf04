/*
 * Carries a response whose payload is a list of flat records, each record holding forty text
 * values that are read and written only through plain getters and setters. The outer class adds
 * one field, data, to whatever CommonResponse holds. Each DataBean in that list is independent of
 * the others and of the outer object. No method validates, converts, copies or orders anything, so
 * the records are exactly what was assigned, and any parsing of numbers, dates or times is left to
 * the code that reads them.
 */
package com.orange.payroll_vivowb.ResponseModel;

import java.util.List;

public class LeaveapprovalRecordsModel extends CommonResponse {

    /**
     * Null until setData is called; an empty list and a null list are different states here, and
     * nothing in this class turns one into the other.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes what this model holds.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference as is, so a later change to the caller's list shows up here, and
     * passing null clears the records.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so a record can be created without an outer LeaveapprovalRecordsModel
     * instance and holds no reference to one.
     */
    public static class DataBean {

        /**
         * Every field below is a String and starts as null, so an identifier that looks numeric is
         * still text: two values compare character by character, not as numbers, unless the reader
         * parses them first.
         */
        private String Leave_Approval_ID;
        private String Row_ID;
        private String Cmp_ID;
        private String Leave_ID;
        private String Emp_ID;
        private String Emp_Full_Name;
        private String Leave_Name;
        private String Application_Code;
        private String Application_Status;
        private String Senior_Employee;
        private String Leave_Application_ID;
        private String Emp_first_name;
        private String Emp_Code;
        private String Branch_Name;
        private String Desig_Name;
        private String Alpha_Emp_code;
        private String Leave_Reason;
        private String Application_Date;
        private String Rpt_Level;
        private String Scheme_ID;
        private String Leave;
        private String Final_Approver;
        /**
         * Like the other Is_ fields, this is a String rather than a boolean, so a reader must
         * decide which text values count as set; an unset field reads as null, not as false.
         */
        private String Is_Fwd_Leave_Rej;
        private String From_Date;
        /**
         * The field name starts in lower case while its accessors are getTo_date and setTo_date;
         * anything that looks the field up by name must use to_date exactly.
         */
        private String to_date;
        private String Leave_Period;
        /**
         * Also lower-case, paired with getIs_pass_over and setIs_pass_over; a name-based lookup of
         * the field must use is_pass_over exactly.
         */
        private String is_pass_over;
        private String Actual_leave_id;
        private String Actual_cancel_wo_ho;
        private String Branch_id;
        private String Is_Backdated_Application;
        private String Leave_Type;
        private String Vertical_ID;
        private String SubVertical_Id;
        private String Dept_ID;
        private String Dept_Name;
        private String Leave_Application_Status;
        /**
         * In_Time and Out_Time are text too; no check ties them to each other or to the record's
         * dates.
         */
        private String In_Time;
        private String Out_Time;
        /**
         * Stored exactly as assigned; nothing here checks that the path is non-empty or points
         * anywhere.
         */
        private String Image_Path;

        /**
         * Each getter in this class returns its field directly and each setter assigns it without
         * checks, so null, empty text and values duplicated across records all pass through
         * unchanged.
         */
        public String getLeave_Approval_ID() {
            return Leave_Approval_ID;
        }

        public void setLeave_Approval_ID(String Leave_Approval_ID) {
            this.Leave_Approval_ID = Leave_Approval_ID;
        }

        public String getRow_ID() {
            return Row_ID;
        }

        public void setRow_ID(String Row_ID) {
            this.Row_ID = Row_ID;
        }

        public String getCmp_ID() {
            return Cmp_ID;
        }

        public void setCmp_ID(String Cmp_ID) {
            this.Cmp_ID = Cmp_ID;
        }

        public String getLeave_ID() {
            return Leave_ID;
        }

        public void setLeave_ID(String Leave_ID) {
            this.Leave_ID = Leave_ID;
        }

        public String getEmp_ID() {
            return Emp_ID;
        }

        public void setEmp_ID(String Emp_ID) {
            this.Emp_ID = Emp_ID;
        }

        public String getEmp_Full_Name() {
            return Emp_Full_Name;
        }

        public void setEmp_Full_Name(String Emp_Full_Name) {
            this.Emp_Full_Name = Emp_Full_Name;
        }

        public String getLeave_Name() {
            return Leave_Name;
        }

        public void setLeave_Name(String Leave_Name) {
            this.Leave_Name = Leave_Name;
        }

        public String getApplication_Code() {
            return Application_Code;
        }

        public void setApplication_Code(String Application_Code) {
            this.Application_Code = Application_Code;
        }

        public String getApplication_Status() {
            return Application_Status;
        }

        public void setApplication_Status(String Application_Status) {
            this.Application_Status = Application_Status;
        }

        public String getSenior_Employee() {
            return Senior_Employee;
        }

        public void setSenior_Employee(String Senior_Employee) {
            this.Senior_Employee = Senior_Employee;
        }

        public String getLeave_Application_ID() {
            return Leave_Application_ID;
        }

        public void setLeave_Application_ID(String Leave_Application_ID) {
            this.Leave_Application_ID = Leave_Application_ID;
        }

        public String getEmp_first_name() {
            return Emp_first_name;
        }

        public void setEmp_first_name(String Emp_first_name) {
            this.Emp_first_name = Emp_first_name;
        }

        public String getEmp_Code() {
            return Emp_Code;
        }

        public void setEmp_Code(String Emp_Code) {
            this.Emp_Code = Emp_Code;
        }

        public String getBranch_Name() {
            return Branch_Name;
        }

        public void setBranch_Name(String Branch_Name) {
            this.Branch_Name = Branch_Name;
        }

        public String getDesig_Name() {
            return Desig_Name;
        }

        public void setDesig_Name(String Desig_Name) {
            this.Desig_Name = Desig_Name;
        }

        public String getAlpha_Emp_code() {
            return Alpha_Emp_code;
        }

        public void setAlpha_Emp_code(String Alpha_Emp_code) {
            this.Alpha_Emp_code = Alpha_Emp_code;
        }

        public String getLeave_Reason() {
            return Leave_Reason;
        }

        public void setLeave_Reason(String Leave_Reason) {
            this.Leave_Reason = Leave_Reason;
        }

        public String getApplication_Date() {
            return Application_Date;
        }

        public void setApplication_Date(String Application_Date) {
            this.Application_Date = Application_Date;
        }

        public String getRpt_Level() {
            return Rpt_Level;
        }

        public void setRpt_Level(String Rpt_Level) {
            this.Rpt_Level = Rpt_Level;
        }

        public String getScheme_ID() {
            return Scheme_ID;
        }

        public void setScheme_ID(String Scheme_ID) {
            this.Scheme_ID = Scheme_ID;
        }

        /**
         * Leave is a separate field from Leave_Name, Leave_Type and Leave_ID; setting one never
         * updates another.
         */
        public String getLeave() {
            return Leave;
        }

        public void setLeave(String Leave) {
            this.Leave = Leave;
        }

        public String getFinal_Approver() {
            return Final_Approver;
        }

        public void setFinal_Approver(String Final_Approver) {
            this.Final_Approver = Final_Approver;
        }

        public String getIs_Fwd_Leave_Rej() {
            return Is_Fwd_Leave_Rej;
        }

        public void setIs_Fwd_Leave_Rej(String Is_Fwd_Leave_Rej) {
            this.Is_Fwd_Leave_Rej = Is_Fwd_Leave_Rej;
        }

        /**
         * Returns the raw start text. To order records or measure a span against getTo_date, parse
         * both strings with the same format, because string order matches date order only for some
         * layouts.
         */
        public String getFrom_Date() {
            return From_Date;
        }

        public void setFrom_Date(String From_Date) {
            this.From_Date = From_Date;
        }

        public String getTo_date() {
            return to_date;
        }

        public void setTo_date(String to_date) {
            this.to_date = to_date;
        }

        public String getLeave_Period() {
            return Leave_Period;
        }

        public void setLeave_Period(String Leave_Period) {
            this.Leave_Period = Leave_Period;
        }

        public String getIs_pass_over() {
            return is_pass_over;
        }

        public void setIs_pass_over(String is_pass_over) {
            this.is_pass_over = is_pass_over;
        }

        public String getActual_leave_id() {
            return Actual_leave_id;
        }

        public void setActual_leave_id(String Actual_leave_id) {
            this.Actual_leave_id = Actual_leave_id;
        }

        public String getActual_cancel_wo_ho() {
            return Actual_cancel_wo_ho;
        }

        public void setActual_cancel_wo_ho(String Actual_cancel_wo_ho) {
            this.Actual_cancel_wo_ho = Actual_cancel_wo_ho;
        }

        public String getBranch_id() {
            return Branch_id;
        }

        public void setBranch_id(String Branch_id) {
            this.Branch_id = Branch_id;
        }

        public String getIs_Backdated_Application() {
            return Is_Backdated_Application;
        }

        public void setIs_Backdated_Application(String Is_Backdated_Application) {
            this.Is_Backdated_Application = Is_Backdated_Application;
        }

        public String getLeave_Type() {
            return Leave_Type;
        }

        public void setLeave_Type(String Leave_Type) {
            this.Leave_Type = Leave_Type;
        }

        public String getVertical_ID() {
            return Vertical_ID;
        }

        public void setVertical_ID(String Vertical_ID) {
            this.Vertical_ID = Vertical_ID;
        }

        public String getSubVertical_Id() {
            return SubVertical_Id;
        }

        public void setSubVertical_Id(String SubVertical_Id) {
            this.SubVertical_Id = SubVertical_Id;
        }

        public String getDept_ID() {
            return Dept_ID;
        }

        public void setDept_ID(String Dept_ID) {
            this.Dept_ID = Dept_ID;
        }

        public String getDept_Name() {
            return Dept_Name;
        }

        public void setDept_Name(String Dept_Name) {
            this.Dept_Name = Dept_Name;
        }

        /**
         * Leave_Application_Status and Application_Status are distinct fields; nothing in this
         * class keeps them in step, so each must be set on its own.
         */
        public String getLeave_Application_Status() {
            return Leave_Application_Status;
        }

        public void setLeave_Application_Status(String Leave_Application_Status) {
            this.Leave_Application_Status = Leave_Application_Status;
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

        public String getImage_Path() {
            return Image_Path;
        }

        public void setImage_Path(String Image_Path) {
            this.Image_Path = Image_Path;
        }
    }
}
