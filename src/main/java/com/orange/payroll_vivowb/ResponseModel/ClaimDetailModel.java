/*
 * Maps a JSON response carrying a status flag, a message and a list of claim detail rows onto Java
 * objects through Gson, where @SerializedName ties each field to its JSON key. ClaimDetailModel is
 * the envelope, and each element of data is a DataBean holding one claim line, from limits and
 * currency to amount, description and attachment. DataBean also has two fields with no JSON
 * annotation, id and imageFileBase, which the nine-argument constructor fills when a row is built
 * locally rather than parsed. Both classes implement Serializable, so a parsed response can be
 * passed whole through Java serialization.
 */
package com.orange.payroll_vivowb.ResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also serializes the list in data. That works only if the
 * list's own class is serializable, as well as each DataBean in it.
 */
public class ClaimDetailModel implements Serializable {


    /**
     * This is a boxed Boolean rather than a boolean, so a response without a "status" key leaves
     * it null, and unboxing it directly in an if would throw NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Starts null and stays null when the JSON has no "data" key, so callers must check it before
     * iterating rather than expect an empty list.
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
     * Being static nested, it can be created and serialized without an outer ClaimDetailModel
     * instance. Gson builds one for each element of the "data" array.
     */
    public static class DataBean implements Serializable {

        /**
         * Numeric keys are boxed Integer, so absent or JSON null values become null rather than 0.
         * A fractional JSON number such as 12.5 cannot be read into Integer and makes the Gson
         * parse fail.
         */
        @SerializedName("Cmp_ID")
        @Expose
        private Integer cmpID;
        @SerializedName("Emp_ID")
        @Expose
        private Integer empID;
        @SerializedName("Claim_App_ID")
        @Expose
        private Integer claimAppID;
        @SerializedName("Claim_App_Amount")
        @Expose
        private Integer claimAppAmount;
        @SerializedName("Claim_App_Status")
        @Expose
        private String claimAppStatus;
        @SerializedName("Claim_App_Detail_ID")
        @Expose
        private Integer claimAppDetailID;
        @SerializedName("For_Date")
        @Expose
        private String forDate;
        @SerializedName("Claim_Max_Limit")
        @Expose
        private Integer claimMaxLimit;
        @SerializedName("Grade_Wise_Limit")
        @Expose
        private Integer gradeWiseLimit;
        @SerializedName("Desig_Wise_Limit")
        @Expose
        private Integer desigWiseLimit;
        @SerializedName("Branch_Wise_Limit")
        @Expose
        private Integer branchWiseLimit;
        @SerializedName("Claim_Limit_Type")
        @Expose
        private Integer claimLimitType;
        @SerializedName("Claim_Type")
        @Expose
        private String claimType;
        @SerializedName("Curr_ID")
        @Expose
        private Integer currID;
        @SerializedName("Curr_Name")
        @Expose
        private String currName;
        @SerializedName("Claim_Attachment")
        @Expose
        private String claimAttachment;
        /**
         * Claim_Amount is read as a String, while Claim_App_Amount above is an Integer. The amount
         * therefore keeps whatever text the server sent and must be parsed before any arithmetic.
         */
        @SerializedName("Claim_Amount")
        @Expose
        private String claimAmount;
        @SerializedName("Claim_Description")
        @Expose
        private String claimDescription;
        @SerializedName("Claim_Allow_Beyond_Limit")
        @Expose
        private Integer claimAllowBeyondLimit;
        @SerializedName("Claim_Apr_Deduct_From_Sal")
        @Expose
        private String claimAprDeductFromSal;
        @SerializedName("Curr_Rate")
        @Expose
        private Integer currRate;
        @SerializedName("Claim_Name")
        @Expose
        private String claimName;
        @SerializedName("Petrol_Km")
        @Expose
        private String petrolKm;
        @SerializedName("Claim_ID")
        @Expose
        private String claimID;

        /**
         * Gson calls this constructor when deserializing, so field initializers such as
         * imageFileBase = "" run before the JSON values are applied.
         */
        public DataBean() {
        }

        /**
         * Builds a row locally from nine strings taken by position, with forDate second and
         * claimID last. Fields not listed here, including every Integer limit and ID, stay null.
         * The argument overwrites imageFileBase, so passing null replaces its "" default.
         */
        public DataBean(String id, String forDate,String claimName, String petrolKm, String claimAmount, String claimDescription,
                        String claimAttachment, String imageFileBase,String claimID) {
            this.id = id;
            this.forDate=forDate;
            this.claimName = claimName;
            this.petrolKm = petrolKm;
            this.claimAmount = claimAmount;
            this.claimDescription = claimDescription;
            this.claimAttachment = claimAttachment;
            this.imageFileBase = imageFileBase;
            this.claimID=claimID;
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

        public Integer getClaimAppAmount() {
            return claimAppAmount;
        }

        public void setClaimAppAmount(Integer claimAppAmount) {
            this.claimAppAmount = claimAppAmount;
        }

        public String getClaimAmount() {
            return claimAmount;
        }

        public void setClaimAmount(String claimAmount) {
            this.claimAmount = claimAmount;
        }

        public String getClaimID() {
            return claimID;
        }

        public void setClaimID(String claimID) {
            this.claimID = claimID;
        }

        public String getClaimDescription() {
            return claimDescription;
        }

        public void setClaimDescription(String claimDescription) {
            this.claimDescription = claimDescription;
        }

        public Integer getCurrRate() {
            return currRate;
        }

        public void setCurrRate(Integer currRate) {
            this.currRate = currRate;
        }

        public String getClaimAppStatus() {
            return claimAppStatus;
        }

        public void setClaimAppStatus(String claimAppStatus) {
            this.claimAppStatus = claimAppStatus;
        }

        public String getClaimName() {
            return claimName;
        }

        public void setClaimName(String claimName) {
            this.claimName = claimName;
        }

        public String getCurrName() {
            return currName;
        }

        public void setCurrName(String currName) {
            this.currName = currName;
        }
        public String getPetrolKm() {
            return petrolKm;
        }

        public void setPetrolKm(String petrolKm) {
            this.petrolKm = petrolKm;
        }
        public Integer getClaimAppDetailID() {
            return claimAppDetailID;
        }

        public void setClaimAppDetailID(Integer claimAppDetailID) {
            this.claimAppDetailID = claimAppDetailID;
        }

        public Integer getClaimAppID() {
            return claimAppID;
        }

        public void setClaimAppID(Integer claimAppID) {
            this.claimAppID = claimAppID;
        }

        public String getForDate() {
            return forDate;
        }

        public void setForDate(String forDate) {
            this.forDate = forDate;
        }

        public Integer getClaimMaxLimit() {
            return claimMaxLimit;
        }

        public void setClaimMaxLimit(Integer claimMaxLimit) {
            this.claimMaxLimit = claimMaxLimit;
        }

        public Integer getGradeWiseLimit() {
            return gradeWiseLimit;
        }

        public void setGradeWiseLimit(Integer gradeWiseLimit) {
            this.gradeWiseLimit = gradeWiseLimit;
        }

        public Integer getDesigWiseLimit() {
            return desigWiseLimit;
        }

        public void setDesigWiseLimit(Integer desigWiseLimit) {
            this.desigWiseLimit = desigWiseLimit;
        }

        public Integer getBranchWiseLimit() {
            return branchWiseLimit;
        }

        public void setBranchWiseLimit(Integer branchWiseLimit) {
            this.branchWiseLimit = branchWiseLimit;
        }

        public Integer getClaimLimitType() {
            return claimLimitType;
        }

        public void setClaimLimitType(Integer claimLimitType) {
            this.claimLimitType = claimLimitType;
        }

        public String getClaimType() {
            return claimType;
        }

        public void setClaimType(String claimType) {
            this.claimType = claimType;
        }

        public Integer getCurrID() {
            return currID;
        }

        public void setCurrID(Integer currID) {
            this.currID = currID;
        }

        public String getClaimAttachment() {
            return claimAttachment;
        }

        public void setClaimAttachment(String claimAttachment) {
            this.claimAttachment = claimAttachment;
        }

        public Integer getClaimAllowBeyondLimit() {
            return claimAllowBeyondLimit;
        }

        public void setClaimAllowBeyondLimit(Integer claimAllowBeyondLimit) {
            this.claimAllowBeyondLimit = claimAllowBeyondLimit;
        }

        public String getClaimAprDeductFromSal() {
            return claimAprDeductFromSal;
        }

        public void setClaimAprDeductFromSal(String claimAprDeductFromSal) {
            this.claimAprDeductFromSal = claimAprDeductFromSal;
        }

        private String id;

        /**
         * Defaults to an empty string rather than null, so a row built through the no-argument
         * constructor reads as text until something sets it to null.
         */
        private String imageFileBase = "";


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImageFileBase() {
            return imageFileBase;
        }

        public void setImageFileBase(String imageFileBase) {
            this.imageFileBase = imageFileBase;
        }
    }
}
