/*
 * A Gson-mapped response wrapper holding a status flag, a message and a list of DataBean records.
 * Each field is bound to a JSON key through @SerializedName, so the Java names can change freely
 * but the string values must match the server's keys exactly, including case. @Expose marks every
 * field for inclusion when Gson is built to skip fields without that annotation. Both classes
 * implement Serializable, so a parsed response can be passed whole in an Intent or Bundle.
 */
package com.orange.payroll_vivowb.ResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CompOffRecordDetailModel implements Serializable {

    /**
     * A Boolean object rather than a primitive, so it is null when the key is missing; unboxing it
     * straight into a boolean then throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Starts null and stays null when the JSON has no "data" key, so callers must handle null as
     * well as an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<DataBean> data = null;

    public Boolean getStatus() {
        return status;
    }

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
     * A non-static inner class: each instance refers to an enclosing CompOffRecordDetailModel,
     * building one by hand needs outer.new DataBean(), and Java serialization of a DataBean also
     * writes its enclosing object.
     */
    public class DataBean implements Serializable {

        /**
         * Identifiers are Integer objects: a JSON number maps directly, a missing key leaves null,
         * and a value Gson cannot read as an integer makes parsing fail with JsonSyntaxException.
         */
        @SerializedName("Compoff_App_ID")
        @Expose
        private Integer compoffAppID;
        @SerializedName("Dept_ID")
        @Expose
        private Integer deptID;
        @SerializedName("Emp_ID")
        @Expose
        private Integer empID;
        @SerializedName("S_Emp_ID")
        @Expose
        private Integer sEmpID;
        @SerializedName("Emp_Full_Name")
        @Expose
        private String empFullName;
        @SerializedName("Mobile_No")
        @Expose
        private String mobileNo;
        @SerializedName("Work_Email")
        @Expose
        private String workEmail;
        @SerializedName("Other_Email")
        @Expose
        private String otherEmail;
        /**
         * Date and hours are kept as the server's strings; no date or time parsing happens here,
         * so any format handling belongs to the caller.
         */
        @SerializedName("Extra_Work_Date")
        @Expose
        private String extraWorkDate;
        @SerializedName("Extra_Work_Hours")
        @Expose
        private String extraWorkHours;
        @SerializedName("Extra_Work_Reason")
        @Expose
        private String extraWorkReason;
        /**
         * Kept as text, so any check on the status compares strings exactly as the server sends
         * them.
         */
        @SerializedName("Application_Status")
        @Expose
        private String applicationStatus;
        @SerializedName("Application_Date")
        @Expose
        private String applicationDate;
        @SerializedName("Desig_Id")
        @Expose
        private Integer desigId;
        @SerializedName("Branch_ID")
        @Expose
        private Integer branchID;
        @SerializedName("Grd_ID")
        @Expose
        private Integer grdID;
        @SerializedName("Alpha_Emp_Code")
        @Expose
        private String alphaEmpCode;
        /**
         * The key is all upper case, unlike the mixed-case keys above; Gson matches keys
         * case-sensitively, so a differently cased key from the server leaves this null.
         */
        @SerializedName("COMPOFF_TYPE")
        @Expose
        private String cOMPOFFTYPE;

        public Integer getCompoffAppID() {
            return compoffAppID;
        }

        public void setCompoffAppID(Integer compoffAppID) {
            this.compoffAppID = compoffAppID;
        }

        public Integer getDeptID() {
            return deptID;
        }

        public void setDeptID(Integer deptID) {
            this.deptID = deptID;
        }

        public Integer getEmpID() {
            return empID;
        }

        public void setEmpID(Integer empID) {
            this.empID = empID;
        }

        public Integer getSEmpID() {
            return sEmpID;
        }

        public void setSEmpID(Integer sEmpID) {
            this.sEmpID = sEmpID;
        }

        public String getEmpFullName() {
            return empFullName;
        }

        public void setEmpFullName(String empFullName) {
            this.empFullName = empFullName;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getWorkEmail() {
            return workEmail;
        }

        public void setWorkEmail(String workEmail) {
            this.workEmail = workEmail;
        }

        public String getOtherEmail() {
            return otherEmail;
        }

        public void setOtherEmail(String otherEmail) {
            this.otherEmail = otherEmail;
        }

         public String getExtraWorkDate() {
            return extraWorkDate;
        }

        public void setExtraWorkDate(String extraWorkDate) {
            this.extraWorkDate = extraWorkDate;
        }

        public String getExtraWorkHours() {
            return extraWorkHours;
        }

        public void setExtraWorkHours(String extraWorkHours) {
            this.extraWorkHours = extraWorkHours;
        }

        public String getExtraWorkReason() {
            return extraWorkReason;
        }

        public void setExtraWorkReason(String extraWorkReason) {
            this.extraWorkReason = extraWorkReason;
        }

        public String getApplicationStatus() {
            return applicationStatus;
        }

        public void setApplicationStatus(String applicationStatus) {
            this.applicationStatus = applicationStatus;
        }

        public String getApplicationDate() {
            return applicationDate;
        }

        public void setApplicationDate(String applicationDate) {
            this.applicationDate = applicationDate;
        }

        public Integer getDesigId() {
            return desigId;
        }

        public void setDesigId(Integer desigId) {
            this.desigId = desigId;
        }

        public Integer getBranchID() {
            return branchID;
        }

        public void setBranchID(Integer branchID) {
            this.branchID = branchID;
        }

        public Integer getGrdID() {
            return grdID;
        }

        public void setGrdID(Integer grdID) {
            this.grdID = grdID;
        }

        public String getAlphaEmpCode() {
            return alphaEmpCode;
        }

        public void setAlphaEmpCode(String alphaEmpCode) {
            this.alphaEmpCode = alphaEmpCode;
        }

        public String getCOMPOFFTYPE() {
            return cOMPOFFTYPE;
        }

        public void setCOMPOFFTYPE(String cOMPOFFTYPE) {
            this.cOMPOFFTYPE = cOMPOFFTYPE;
        }

    }
}
