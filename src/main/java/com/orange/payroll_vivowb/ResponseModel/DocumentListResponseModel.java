/*
 * Holds a response that extends CommonResponse with a list of DataBean rows, each carrying a
 * document's id, title, description, tooltip, from and to dates, employee and department ids, an
 * Is_Mobile_Read int, a type and a path. The rows only store what they are given; dates and paths
 * stay as text and nothing here opens, checks or formats them.
 */
package com.orange.payroll_vivowb.ResponseModel;

import java.util.List;

/**
 * Only the data list is declared here; everything else comes from CommonResponse.
 */
public class DocumentListResponseModel extends CommonResponse {

    /**
     * Null until set, and getData returns this same list rather than a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so rows can be created without an outer instance; unlike the dashboard rows
     * it does not implement Serializable.
     */
    public static class DataBean {

        private int Doc_ID;
        private String Doc_Title;
        private String Description;
        private String Doc_Tooltip;
        /**
         * Doc_FromDate and Doc_ToDate are raw strings, so range checks need parsing first.
         */
        private String Doc_FromDate;
        private String Doc_ToDate;
        private int Emp_ID;
        private int Dept_Id;
        /**
         * Kept as an int, not a boolean, and reads 0 when never set.
         */
        private int Is_Mobile_Read;
        private String DocType;
        private String DocPath;

        public int getDoc_ID() {
            return Doc_ID;
        }

        public void setDoc_ID(int Doc_ID) {
            // The parameter has the field's exact name, so this. is what makes the assignment
            // reach the field; without it the parameter would be assigned to itself.
            this.Doc_ID = Doc_ID;
        }

        public String getDoc_Title() {
            return Doc_Title;
        }

        public void setDoc_Title(String Doc_Title) {
            this.Doc_Title = Doc_Title;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getDoc_Tooltip() {
            return Doc_Tooltip;
        }

        public void setDoc_Tooltip(String Doc_Tooltip) {
            this.Doc_Tooltip = Doc_Tooltip;
        }

        public String getDoc_FromDate() {
            return Doc_FromDate;
        }

        public void setDoc_FromDate(String Doc_FromDate) {
            this.Doc_FromDate = Doc_FromDate;
        }

        public String getDoc_ToDate() {
            return Doc_ToDate;
        }

        public void setDoc_ToDate(String Doc_ToDate) {
            this.Doc_ToDate = Doc_ToDate;
        }

        public int getEmp_ID() {
            return Emp_ID;
        }

        public void setEmp_ID(int Emp_ID) {
            this.Emp_ID = Emp_ID;
        }

        public int getDept_Id() {
            return Dept_Id;
        }

        public void setDept_Id(int Dept_Id) {
            this.Dept_Id = Dept_Id;
        }

        public int getIs_Mobile_Read() {
            return Is_Mobile_Read;
        }

        public void setIs_Mobile_Read(int Is_Mobile_Read) {
            this.Is_Mobile_Read = Is_Mobile_Read;
        }

        public String getDocType() {
            return DocType;
        }

        public void setDocType(String DocType) {
            this.DocType = DocType;
        }

        public String getDocPath() {
            return DocPath;
        }

        public void setDocPath(String DocPath) {
            this.DocPath = DocPath;
        }
    }
}
