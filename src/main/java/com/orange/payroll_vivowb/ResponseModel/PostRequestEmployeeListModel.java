/*
 * Wraps a response made of a success flag, a message and a list of DataBean records, each a flat
 * set of ids and names with getters and setters. No field carries a serialized-name annotation.
 * Any mapping by field name therefore depends on these exact spellings and casings, such as
 * emp_name next to Cmp_Name.
 */
package com.orange.payroll_vivowb.ResponseModel;

import java.util.List;

public class PostRequestEmployeeListModel {

    /**
     * status is a primitive boolean, so it reads false when never set. data stays null until set;
     * it is not an empty list.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The int fields default to 0 when unset, so an absent value cannot be told apart from a
         * real 0.
         */
        private int Emp_Branch;
        private int Dept_ID;
        private int Vertical_ID;
        /**
         * SubVertical_ID and BranchName are typed Object, so they hold whatever type is stored.
         * Callers must check the runtime type with instanceof before casting.
         */
        private Object SubVertical_ID;
        private int Login_ID;
        private String Login_Name;
        private String emp_name;
        private String Cmp_Name;
        private Object BranchName;

        public int getEmp_Branch() {
            return Emp_Branch;
        }

        public void setEmp_Branch(int Emp_Branch) {
            this.Emp_Branch = Emp_Branch;
        }

        public int getDept_ID() {
            return Dept_ID;
        }

        public void setDept_ID(int Dept_ID) {
            this.Dept_ID = Dept_ID;
        }

        public int getVertical_ID() {
            return Vertical_ID;
        }

        public void setVertical_ID(int Vertical_ID) {
            this.Vertical_ID = Vertical_ID;
        }

        public Object getSubVertical_ID() {
            return SubVertical_ID;
        }

        public void setSubVertical_ID(Object SubVertical_ID) {
            this.SubVertical_ID = SubVertical_ID;
        }

        public int getLogin_ID() {
            return Login_ID;
        }

        public void setLogin_ID(int Login_ID) {
            this.Login_ID = Login_ID;
        }

        public String getLogin_Name() {
            return Login_Name;
        }

        public void setLogin_Name(String Login_Name) {
            this.Login_Name = Login_Name;
        }

        public String getEmp_name() {
            return emp_name;
        }

        public void setEmp_name(String emp_name) {
            this.emp_name = emp_name;
        }

        public String getCmp_Name() {
            return Cmp_Name;
        }

        public void setCmp_Name(String Cmp_Name) {
            this.Cmp_Name = Cmp_Name;
        }

        public Object getBranchName() {
            return BranchName;
        }

        public void setBranchName(Object BranchName) {
            this.BranchName = BranchName;
        }
    }
}
