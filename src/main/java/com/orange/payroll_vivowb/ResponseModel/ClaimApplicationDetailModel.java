/*
 * Holds the parsed reply for a claim-application detail request. Gson reads the top-level status,
 * msg and data keys into the outer object, and turns each element of the data array into one Data
 * row. Rows are only carried here, never checked or computed, so any rule about amounts, limits or
 * dates lives with the code that reads them. Every field is a boxed type, so a key missing from
 * the JSON leaves that field null rather than zero or false.
 */
package com.orange.payroll_vivowb.ResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClaimApplicationDetailModel {

    /**
     * This is a boxed Boolean and stays null when the reply lacks the key, so a plain if
     * (getStatus()) throws NullPointerException on such a reply.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Starts as null and stays null when the reply has no data key or sends null for it, while an
     * empty JSON array gives an empty list. Callers must check for null before iterating.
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

    /**
     * Returns the list Gson built, not a copy, so changes made through the returned list show up
     * in this object.
     */
    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }


    /**
     * Data is a non-static inner class, so creating one by hand in Java needs an enclosing
     * instance, as in model.new Data().
     */
    public class Data {

        @SerializedName("Cmp_ID")
        @Expose
        private Integer cmpID;
        /**
         * Amounts and the rate are Double, so decimal values such as 0.1 are held as binary
         * approximations, and a sum over many rows can drift in its last digits.
         */
        @SerializedName("Claim_Amount")
        @Expose
        private Double claimAmount;
        @SerializedName("Application_Amount")
        @Expose
        private Double applicationAmount;
        /**
         * Integer fields are read as exact ints, so a fractional JSON value such as 12.5 for one
         * of them makes parsing fail instead of truncating to 12.
         */
        @SerializedName("Claim_ID")
        @Expose
        private Integer claimID;
        @SerializedName("Claim_Description")
        @Expose
        private String claimDescription;
        @SerializedName("Curr_Rate")
        @Expose
        private Double currRate;
        @SerializedName("Claim_Name")
        @Expose
        private String claimName;
        @SerializedName("Curr_Name")
        @Expose
        private String currName;
        @SerializedName("Petrol_Km")
        @Expose
        private Double petrolKm;
        @SerializedName("Claim_App_Detail_ID")
        @Expose
        private Integer claimAppDetailID;
        @SerializedName("Claim_App_ID")
        @Expose
        private Integer claimAppID;
        /**
         * The date is kept as the raw JSON string, and no format is enforced or parsed here.
         */
        @SerializedName("For_Date")
        @Expose
        private String forDate;
        /**
         * The limit keys are typed unevenly. Claim_Max_Limit and Desig_Wise_Limit are numbers,
         * while Grade_Wise_Limit and Branch_Wise_Limit are strings, so comparing a string limit
         * against an amount needs a parse step first.
         */
        @SerializedName("Claim_Max_Limit")
        @Expose
        private Integer claimMaxLimit;
        @SerializedName("Grade_Wise_Limit")
        @Expose
        private String gradeWiseLimit;
        @SerializedName("Desig_Wise_Limit")
        @Expose
        private Integer desigWiseLimit;
        @SerializedName("Branch_Wise_Limit")
        @Expose
        private String branchWiseLimit;
        @SerializedName("Claim_Limit_Type")
        @Expose
        private String claimLimitType;
        /**
         * Held as text here, while ClaimApprovalDetailModel reads its claim type as an Integer, so
         * values from the two models are not directly comparable.
         */
        @SerializedName("Claim_Type")
        @Expose
        private String claimType;
        @SerializedName("Curr_ID")
        @Expose
        private Integer currID;
        /**
         * Petrol_Km1 is a separate JSON key from Petrol_Km. Gson fills each field only from its
         * own key, so one can be null while the other is set.
         */
        @SerializedName("Petrol_Km1")
        @Expose
        private Double petrolKm1;
        @SerializedName("Claim_Attachment")
        @Expose
        private String claimAttachment;
        /**
         * Gson picks the key from the annotation value, not the field name. Renaming this field
         * does not change parsing, but changing the annotation string does.
         */
        @SerializedName("CLAIM_ALLOW_BEYOND_LIMIT")
        @Expose
        private Integer cLAIMALLOWBEYONDLIMIT;
        /**
         * Kept as text, and whatever value the server sends is passed through unchanged.
         */
        @SerializedName("Claim_Apr_Deduct_From_Sal")
        @Expose
        private String claimAprDeductFromSal;

        public Integer getCmpID() {
            return cmpID;
        }

        public void setCmpID(Integer cmpID) {
            this.cmpID = cmpID;
        }

        public Double getClaimAmount() {
            return claimAmount;
        }

        public void setClaimAmount(Double claimAmount) {
            this.claimAmount = claimAmount;
        }

        public Double getApplicationAmount() {
            return applicationAmount;
        }

        public void setApplicationAmount(Double applicationAmount) {
            this.applicationAmount = applicationAmount;
        }

        public Integer getClaimID() {
            return claimID;
        }

        public void setClaimID(Integer claimID) {
            this.claimID = claimID;
        }

        public String getClaimDescription() {
            return claimDescription;
        }

        public void setClaimDescription(String claimDescription) {
            this.claimDescription = claimDescription;
        }

        public Double getCurrRate() {
            return currRate;
        }

        public void setCurrRate(Double currRate) {
            this.currRate = currRate;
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

        public Double getPetrolKm() {
            return petrolKm;
        }

        public void setPetrolKm(Double petrolKm) {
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

        public String getGradeWiseLimit() {
            return gradeWiseLimit;
        }

        public void setGradeWiseLimit(String gradeWiseLimit) {
            this.gradeWiseLimit = gradeWiseLimit;
        }

        public Integer getDesigWiseLimit() {
            return desigWiseLimit;
        }

        public void setDesigWiseLimit(Integer desigWiseLimit) {
            this.desigWiseLimit = desigWiseLimit;
        }

        public String getBranchWiseLimit() {
            return branchWiseLimit;
        }

        public void setBranchWiseLimit(String branchWiseLimit) {
            this.branchWiseLimit = branchWiseLimit;
        }

        public String getClaimLimitType() {
            return claimLimitType;
        }

        public void setClaimLimitType(String claimLimitType) {
            this.claimLimitType = claimLimitType;
        }

        public String getClaimType() {
            return claimType;
        }

        public void setClaimType(String claimType) {
            this.claimType = claimType;
        }

        public Double getPetrolKm1() {
            return petrolKm1;
        }

        public void setPetrolKm1(Double petrolKm1) {
            this.petrolKm1 = petrolKm1;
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

        public Integer getCLAIMALLOWBEYONDLIMIT() {
            return cLAIMALLOWBEYONDLIMIT;
        }

        public void setCLAIMALLOWBEYONDLIMIT(Integer cLAIMALLOWBEYONDLIMIT) {
            this.cLAIMALLOWBEYONDLIMIT = cLAIMALLOWBEYONDLIMIT;
        }

        public String getClaimAprDeductFromSal() {
            return claimAprDeductFromSal;
        }

        /**
         * Setters only change this in-memory object, and nothing in this class writes values back
         * to the server.
         */
        public void setClaimAprDeductFromSal(String claimAprDeductFromSal) {
            this.claimAprDeductFromSal = claimAprDeductFromSal;
        }

    }

}
