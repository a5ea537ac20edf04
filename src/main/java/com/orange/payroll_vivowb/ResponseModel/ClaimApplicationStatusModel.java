/*
 * Carries the parsed reply that lists claim applications. Gson fills status, msg and the data
 * array, turning each array element into a Data row with the applicant's identifiers, the
 * application code, date, amount and state. Nothing is validated or derived here, and keys missing
 * from the JSON leave their boxed fields null. Data is an inner class, so rows built from Java
 * code are tied to an outer instance.
 */
package com.orange.payroll_vivowb.ResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClaimApplicationStatusModel {

    /**
     * Null when the reply lacks the key, and unboxing that null in a condition throws
     * NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Null, not an empty list, when the data key is missing or null; an empty JSON array yields an
     * empty list.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data = null;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }


    /**
     * Data is a non-static inner class, so building one by hand needs an enclosing instance, as in
     * model.new Data().
     */
    public class Data {

        /**
         * Keys are matched exactly, so S_Emp_ID and Emp_ID fill different fields. A reply that
         * sent emp_id in lower case would leave empID null.
         */
        @SerializedName("S_Emp_ID")
        @Expose
        private Integer sEmpID;
        @SerializedName("Cmp_ID")
        @Expose
        private Integer cmpID;
        @SerializedName("Emp_ID")
        @Expose
        private Integer empID;
        @SerializedName("Claim_App_ID")
        @Expose
        private Integer claimAppID;
        /**
         * Stored as an Integer, so a fractional amount such as 250.75 in the JSON makes the parse
         * fail rather than truncating to 250.
         */
        @SerializedName("Claim_App_Amount")
        @Expose
        private Integer claimAppAmount;
        /**
         * Emp_code is numeric while Alpha_Emp_Code is text, so a code containing letters, such as
         * A12, can only appear in the alpha field.
         */
        @SerializedName("Emp_code")
        @Expose
        private Integer empCode;
        @SerializedName("Emp_Full_Name")
        @Expose
        private String empFullName;
        @SerializedName("Alpha_Emp_Code")
        @Expose
        private String alphaEmpCode;
        @SerializedName("Emp_Full_Name_New")
        @Expose
        private String empFullNameNew;
        @SerializedName("Branch_ID")
        @Expose
        private Integer branchID;
        @SerializedName("Desig_ID")
        @Expose
        private Integer desigID;
        @SerializedName("Grd_ID")
        @Expose
        private Integer grdID;
        @SerializedName("Claim_App_Code")
        @Expose
        private String claimAppCode;
        @SerializedName("Claim_Name")
        @Expose
        private String claimName;
        /**
         * The date and status values are kept as raw strings; no date parsing or fixed set of
         * status values is enforced.
         */
        @SerializedName("Claim_App_Date")
        @Expose
        private String claimAppDate;
        @SerializedName("Claim_App_Status")
        @Expose
        private String claimAppStatus;
        @SerializedName("Draft_status")
        @Expose
        private String draftStatus;
        /**
         * Submit_Flag is numeric and Draft_status is text. Nothing here ties the two together, so
         * any rule linking them is up to callers.
         */
        @SerializedName("Submit_Flag")
        @Expose
        private Integer submitFlag;
        @SerializedName("Claim_App_Doc")
        @Expose
        private String claimAppDoc;
        @SerializedName("Attachment")
        @Expose
        private String attachment;

        /**
         * The accessors are ordered differently from the fields, but each getter and setter
         * touches only the field it is named after.
         */
        public Integer getClaimAppID() {
            return claimAppID;
        }

        public void setClaimAppID(Integer claimAppID) {
            this.claimAppID = claimAppID;
        }

        public String getClaimAppCode() {
            return claimAppCode;
        }

        public void setClaimAppCode(String claimAppCode) {
            this.claimAppCode = claimAppCode;
        }

        public String getClaimName() {
            return claimName;
        }

        public void setClaimName(String claimName) {
            this.claimName = claimName;
        }

        public String getClaimAppDate() {
            return claimAppDate;
        }

        public void setClaimAppDate(String claimAppDate) {
            this.claimAppDate = claimAppDate;
        }

        public Integer getClaimAppAmount() {
            return claimAppAmount;
        }

        public void setClaimAppAmount(Integer claimAppAmount) {
            this.claimAppAmount = claimAppAmount;
        }

        public String getClaimAppStatus() {
            return claimAppStatus;
        }

        public void setClaimAppStatus(String claimAppStatus) {
            this.claimAppStatus = claimAppStatus;
        }

        public Integer getCmpID() {
            return cmpID;
        }

        public void setCmpID(Integer cmpID) {
            this.cmpID = cmpID;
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

        public Integer getEmpCode() {
            return empCode;
        }

        public void setEmpCode(Integer empCode) {
            this.empCode = empCode;
        }

        public String getAlphaEmpCode() {
            return alphaEmpCode;
        }

        public void setAlphaEmpCode(String alphaEmpCode) {
            this.alphaEmpCode = alphaEmpCode;
        }

        public String getEmpFullName() {
            return empFullName;
        }

        public void setEmpFullName(String empFullName) {
            this.empFullName = empFullName;
        }

        public String getEmpFullNameNew() {
            return empFullNameNew;
        }

        public void setEmpFullNameNew(String empFullNameNew) {
            this.empFullNameNew = empFullNameNew;
        }

        public Integer getBranchID() {
            return branchID;
        }

        public void setBranchID(Integer branchID) {
            this.branchID = branchID;
        }

        public Integer getDesigID() {
            return desigID;
        }

        public void setDesigID(Integer desigID) {
            this.desigID = desigID;
        }

        public Integer getGrdID() {
            return grdID;
        }

        public void setGrdID(Integer grdID) {
            this.grdID = grdID;
        }

        public String getDraftStatus() {
            return draftStatus;
        }

        public void setDraftStatus(String draftStatus) {
            this.draftStatus = draftStatus;
        }

        public Integer getSubmitFlag() {
            return submitFlag;
        }

        public void setSubmitFlag(Integer submitFlag) {
            this.submitFlag = submitFlag;
        }

        public String getClaimAppDoc() {
            return claimAppDoc;
        }

        public void setClaimAppDoc(String claimAppDoc) {
            this.claimAppDoc = claimAppDoc;
        }

        /**
         * Returns the raw attachment string as received, and it is null when the key is absent.
         */
        public String getAttachment() {
            return attachment;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

    }
}
