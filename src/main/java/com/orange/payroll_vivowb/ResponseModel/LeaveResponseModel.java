/*
 * Carries a list of leave-balance rows on top of whatever CommonResponse holds. Each row pairs one
 * leave type for one employee with company, branch, department, designation and period details,
 * plus four float balance figures. The outer class only stores the list and hands it back, so
 * callers read rows through getData and the per-row getters. Nothing here computes or checks
 * balances. Unlike the rows of LeaveStatusResponseModel, DataBean does not implement Parcelable.
 */
package com.orange.payroll_vivowb.ResponseModel;

import java.util.List;

public class LeaveResponseModel extends CommonResponse{


    /**
     * Stays null until setData is called. getData returns this same list object, so changes one
     * caller makes to it are seen by every later reader.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Shares its simple name with the DataBean classes nested in LeaveStatusResponseModel and
     * LeaveTypeResponseModel, so code that uses more than one must qualify it, e.g.
     * LeaveResponseModel.DataBean. The int and float fields start at 0 and the String and Object
     * fields start at null until set.
     */
    public static class DataBean {

        /**
         * Cmp_ID, Emp_ID, Leave_ID, Emp_Code and Branch_ID are int here, while
         * LeaveStatusResponseModel.DataBean keeps Cmp_ID and Leave_ID as Strings, so values moved
         * between the two rows need converting.
         */
        private int Cmp_ID;
        private int Emp_ID;
        /**
         * For_Date, P_From_Date and P_To_Date are kept as plain Strings; this class does no
         * parsing or format checking on them.
         */
        private String For_Date;
        private int Leave_ID;
        private String Leave_Name;
        private String Leave_Code;
        private String Emp_Full_Name;
        private int Emp_Code;
        private String Alpha_Emp_Code;
        private String Emp_First_Name;
        private String Grd_Name;
        private String BRanch_Address;
        /**
         * Comp_name, type_name and SubVertical_Name are typed Object, so they accept any value and
         * a caller must check the runtime type before casting. Comp_name is a separate field from
         * the String Cmp_Name, with its own accessors.
         */
        private Object Comp_name;
        private String Branch_Name;
        private String Dept_Name;
        private String Desig_Name;
        private String Cmp_Name;
        private String Cmp_Address;
        private String P_From_Date;
        private String P_To_Date;
        private int Branch_ID;
        private Object type_name;
        private int Desig_Dis_No;
        private String Vertical_Name;
        private Object SubVertical_Name;
        private String SubBranch_Name;
        /**
         * The four balance figures (Leave_Opening, Leave_Credit, Leave_Used, Leave_Closing) are
         * float, so fractional amounts such as 0.5 are held. They are stored exactly as given, and
         * nothing checks that opening plus credit minus used equals closing.
         */
        private float Leave_Opening;
        private float Leave_Credit;

        public float getLeave_Opening() {
            return Leave_Opening;
        }

        public void setLeave_Opening(float leave_Opening) {
            Leave_Opening = leave_Opening;
        }

        public float getLeave_Credit() {
            return Leave_Credit;
        }

        public void setLeave_Credit(float leave_Credit) {
            Leave_Credit = leave_Credit;
        }

        /**
         * Leave_Used and Leave_Closing are declared further down, after these accessors, which
         * Java allows inside a class body.
         */
        public float getLeave_Used() {
            return Leave_Used;
        }

        public void setLeave_Used(float leave_Used) {
            Leave_Used = leave_Used;
        }

        public float getLeave_Closing() {
            return Leave_Closing;
        }

        public void setLeave_Closing(float leave_Closing) {
            Leave_Closing = leave_Closing;
        }

        private float Leave_Used;
        private float Leave_Closing;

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

        public String getFor_Date() {
            return For_Date;
        }

        public void setFor_Date(String For_Date) {
            this.For_Date = For_Date;
        }

        /**
         * Overload of the float setter for the same field. An int argument is widened to float, so
         * passing 3 stores 3.0f. A call with an int picks this overload and a call with a float
         * picks the other.
         */
        public void setLeave_Closing(int leave_Closing) {
            Leave_Closing = leave_Closing;
        }

        public int getLeave_ID() {
            return Leave_ID;
        }

        public void setLeave_ID(int Leave_ID) {
            this.Leave_ID = Leave_ID;
        }

        public String getLeave_Name() {
            return Leave_Name;
        }

        public void setLeave_Name(String Leave_Name) {
            this.Leave_Name = Leave_Name;
        }

        public String getEmp_Full_Name() {
            return Emp_Full_Name;
        }

        public void setEmp_Full_Name(String Emp_Full_Name) {
            this.Emp_Full_Name = Emp_Full_Name;
        }

        public int getEmp_Code() {
            return Emp_Code;
        }

        public void setEmp_Code(int Emp_Code) {
            this.Emp_Code = Emp_Code;
        }

        public String getAlpha_Emp_Code() {
            return Alpha_Emp_Code;
        }

        public void setAlpha_Emp_Code(String Alpha_Emp_Code) {
            this.Alpha_Emp_Code = Alpha_Emp_Code;
        }

        public String getEmp_First_Name() {
            return Emp_First_Name;
        }

        public void setEmp_First_Name(String Emp_First_Name) {
            this.Emp_First_Name = Emp_First_Name;
        }

        public String getGrd_Name() {
            return Grd_Name;
        }

        public void setGrd_Name(String Grd_Name) {
            this.Grd_Name = Grd_Name;
        }

        public String getBRanch_Address() {
            return BRanch_Address;
        }

        public void setBRanch_Address(String BRanch_Address) {
            this.BRanch_Address = BRanch_Address;
        }

        public Object getComp_name() {
            return Comp_name;
        }

        public void setComp_name(Object Comp_name) {
            this.Comp_name = Comp_name;
        }

        public String getBranch_Name() {
            return Branch_Name;
        }

        public void setBranch_Name(String Branch_Name) {
            this.Branch_Name = Branch_Name;
        }

        public String getDept_Name() {
            return Dept_Name;
        }

        public void setDept_Name(String Dept_Name) {
            this.Dept_Name = Dept_Name;
        }

        public String getDesig_Name() {
            return Desig_Name;
        }

        public void setDesig_Name(String Desig_Name) {
            this.Desig_Name = Desig_Name;
        }

        public String getCmp_Name() {
            return Cmp_Name;
        }

        public void setCmp_Name(String Cmp_Name) {
            this.Cmp_Name = Cmp_Name;
        }

        public String getCmp_Address() {
            return Cmp_Address;
        }

        public void setCmp_Address(String Cmp_Address) {
            this.Cmp_Address = Cmp_Address;
        }

        public String getP_From_Date() {
            return P_From_Date;
        }

        public void setP_From_Date(String P_From_Date) {
            this.P_From_Date = P_From_Date;
        }

        public String getP_To_Date() {
            return P_To_Date;
        }

        public void setP_To_Date(String P_To_Date) {
            this.P_To_Date = P_To_Date;
        }

        public int getBranch_ID() {
            return Branch_ID;
        }

        public void setBranch_ID(int Branch_ID) {
            this.Branch_ID = Branch_ID;
        }

        public Object getType_name() {
            return type_name;
        }

        public void setType_name(Object type_name) {
            this.type_name = type_name;
        }

        public int getDesig_Dis_No() {
            return Desig_Dis_No;
        }

        public void setDesig_Dis_No(int Desig_Dis_No) {
            this.Desig_Dis_No = Desig_Dis_No;
        }

        public String getVertical_Name() {
            return Vertical_Name;
        }

        public void setVertical_Name(String Vertical_Name) {
            this.Vertical_Name = Vertical_Name;
        }

        public Object getSubVertical_Name() {
            return SubVertical_Name;
        }

        public void setSubVertical_Name(Object SubVertical_Name) {
            this.SubVertical_Name = SubVertical_Name;
        }

        public String getSubBranch_Name() {
            return SubBranch_Name;
        }

        public void setSubBranch_Name(String SubBranch_Name) {
            this.SubBranch_Name = SubBranch_Name;
        }

        public String getLeave_Code() {
            return Leave_Code;
        }

        public void setLeave_Code(String Leave_Code) {
            this.Leave_Code = Leave_Code;
        }
    }
}
