/*
 * Carries a list of birthday entries alongside the fields inherited from CommonResponse. Each
 * DataBean row holds an employee's identifiers, name, department, designation, branch, date, image
 * name, document path, grouping key, like and comment counts, and a like flag. Every row value is
 * a String, and nothing is parsed or checked here.
 */
package com.orange.payroll_vivowb.ResponseModel;

import java.util.List;

public class BirthdayResponseModel extends CommonResponse {
    /**
     * Null until setData is called. getData returns the same list object, so callers share it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * IDs are Strings here, unlike the int ids in the attendance models, so comparing them
         * with those needs a conversion by the caller.
         */
        private String Emp_ID;
        private String Cmp_ID;
        /**
         * Counts are Strings, so arithmetic such as adding one to LikeCount needs parsing by the
         * caller, and a blank or non-numeric value is stored as given.
         */
        private String CommentCount;
        private String LikeCount;
        private String EmpName;
        private String Dept_Name;
        private String Desig_Name;
        private String Branch_Name;
        private String Branch_Code;
        /**
         * Date is a field name here, not a java.util.Date. No date type is imported, and the value
         * is a plain String.
         */
        private String Date;
        private String Image_Name;
        private String Groupby;
        private String DocPath;
        /**
         * Like_Flag is a String, not a boolean; which values mean liked is left to the callers.
         */
        private String Like_Flag;

        public String getLike_Flag() {
            return Like_Flag;
        }

        public void setLike_Flag(String like_Flag) {
            // Assigns without this. because the parameter differs from the field only in case. The
            // other setters use this. because their parameters share the field names exactly.
            Like_Flag = like_Flag;
        }

        public String getEmp_ID() {
            return Emp_ID;
        }

        public void setEmp_ID(String Emp_ID) {
            this.Emp_ID = Emp_ID;
        }

        public String getCmp_ID() {
            return Cmp_ID;
        }

        public void setCmp_ID(String Cmp_ID) {
            this.Cmp_ID = Cmp_ID;
        }

        public String getCommentCount() {
            return CommentCount;
        }

        public void setCommentCount(String CommentCount) {
            this.CommentCount = CommentCount;
        }

        public String getLikeCount() {
            return LikeCount;
        }

        public void setLikeCount(String LikeCount) {
            this.LikeCount = LikeCount;
        }

        public String getEmpName() {
            return EmpName;
        }

        public void setEmpName(String EmpName) {
            this.EmpName = EmpName;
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

        public String getBranch_Name() {
            return Branch_Name;
        }

        public void setBranch_Name(String Branch_Name) {
            this.Branch_Name = Branch_Name;
        }

        public String getBranch_Code() {
            return Branch_Code;
        }

        public void setBranch_Code(String Branch_Code) {
            this.Branch_Code = Branch_Code;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public String getImage_Name() {
            return Image_Name;
        }

        public void setImage_Name(String Image_Name) {
            this.Image_Name = Image_Name;
        }

        public String getGroupby() {
            return Groupby;
        }

        public void setGroupby(String Groupby) {
            this.Groupby = Groupby;
        }

        public String getDocPath() {
            return DocPath;
        }

        public void setDocPath(String DocPath) {
            this.DocPath = DocPath;
        }
    }
}
