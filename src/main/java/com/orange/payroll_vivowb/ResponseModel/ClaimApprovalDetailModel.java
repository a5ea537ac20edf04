/*
 * Carries the parsed reply for claim approval detail rows. Gson fills status, msg and a data list
 * of DataBean, one per array element, holding amounts, exchange rate, petrol distances, limits and
 * the row's claim status. Both classes implement Serializable and DataBean is static, so a reply
 * can go through Java object serialization without an enclosing instance. No values are computed
 * here, and keys missing from the JSON leave their boxed fields null.
 */
package com.orange.payroll_vivowb.ResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field changes that value, and copies serialized before the change then fail to read with
 * InvalidClassException.
 */
public class ClaimApprovalDetailModel implements Serializable {

    /**
     * This is a boxed Boolean, so a missing status key leaves it null, and unboxing that null
     * throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Null when the key is missing or null, while an empty JSON array gives an empty list.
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
     * DataBean is a static nested class, so it can be created without an outer instance.
     * Serializing one does not pull in an enclosing reply object.
     */
    public static class DataBean implements Serializable {

        @SerializedName("DESIG_WISE_LIMIT")
        @Expose
        private Integer dESIGWISELIMIT;
        @SerializedName("CURRENCY")
        @Expose
        private String cURRENCY;
        @SerializedName("CMP_ID")
        @Expose
        private Integer cMPID;
        /**
         * Amounts, distances and the rate are Float, which keeps only about seven significant
         * digits. For example, an amount of 16777217 reads back as 16777216, and 0.1 is stored
         * approximately.
         */
        @SerializedName("PETROL_KM")
        @Expose
        private Float pETROLKM;
        @SerializedName("AMOUNT")
        @Expose
        private Float aMOUNT;
        /**
         * TOTALAMOUNT and TOTALAMOUNT_ONE arrive as separate keys. Neither is computed from AMOUNT
         * or EXCHANGE_RATE in this class, so each holds whatever the server sent.
         */
        @SerializedName("TOTALAMOUNT")
        @Expose
        private Float tOTALAMOUNT;
        @SerializedName("CLAIM_ID")
        @Expose
        private Integer cLAIMID;
        /**
         * Numeric here, unlike the string claim type in ClaimApplicationDetailModel, so values
         * from the two models cannot be compared directly.
         */
        @SerializedName("CLAIM_TYPE")
        @Expose
        private Integer cLAIMTYPE;
        @SerializedName("EXCHANGE_RATE")
        @Expose
        private Float eXCHANGERATE;
        /**
         * The date stays as the raw JSON string, with no parsing or format check.
         */
        @SerializedName("FOR_DATE")
        @Expose
        private String fORDATE;
        @SerializedName("TOTALAMOUNT_ONE")
        @Expose
        private Float tOTALAMOUNTONE;
        @SerializedName("APPLICATION_AMOUNT")
        @Expose
        private Float aPPLICATIONAMOUNT;
        @SerializedName("CLAIM_NAME")
        @Expose
        private String cLAIMNAME;
        /**
         * Curr_ID uses mixed case while most neighbouring keys are upper case. Gson matches keys
         * exactly, so the JSON must spell it exactly this way.
         */
        @SerializedName("Curr_ID")
        @Expose
        private Integer currID;
        @SerializedName("DESCRIPTION")
        @Expose
        private String dESCRIPTION;
        @SerializedName("CLAIM_APP_ID")
        @Expose
        private Integer cLAIMAPPID;
        @SerializedName("CLAIM_APP_DETAIL_ID")
        @Expose
        private Integer cLAIMAPPDETAILID;
        /**
         * Filled independently of PETROL_KM. It is null when the key is absent and is never a copy
         * of the claimed distance.
         */
        @SerializedName("APPROVED_PETROL_KM")
        @Expose
        private Float aPPROVEDPETROLKM;
        /**
         * All three limits and the limit type are Integer here, so a fractional value such as
         * 1500.5 makes parsing fail. ClaimApplicationDetailModel, by contrast, reads the grade and
         * branch limits as strings.
         */
        @SerializedName("CLAIM_MAX_LIMIT")
        @Expose
        private Integer cLAIMMAXLIMIT;
        @SerializedName("GRADE_WISE_LIMIT")
        @Expose
        private Integer gRADEWISELIMIT;
        @SerializedName("BRANCH_WISE_LIMIT")
        @Expose
        private Integer bRANCHWISELIMIT;

        @SerializedName("CLAIM_LIMIT_TYPE")
        @Expose
        private Integer cLAIMLIMITTYPE;

        @SerializedName("CLAIM_ATTACHMENT")
        @Expose
        private String cLAIMATTACHMENT;
        /**
         * An Integer with no yes/no meaning attached in this class, so callers compare the raw
         * number.
         */
        @SerializedName("CLAIM_ALLOW_BEYOND_LIMIT")
        @Expose
        private Integer cLAIMALLOWBEYONDLIMIT;
        @SerializedName("CLAIM_APR_DEDUCT_FROM_SAL")
        @Expose
        private String cLAIMAPRDEDUCTFROMSAL;

        /**
         * Read as raw text. As with Curr_ID, this key is matched with its exact mixed case.
         */
        @SerializedName("Claim_Status")
        @Expose
        private String claimStatus;

        public Integer getCMPID() {
            return cMPID;
        }

        public void setCMPID(Integer cMPID) {
            this.cMPID = cMPID;
        }

        /**
         * Getters return the stored boxed value, so float a = getAMOUNT() throws
         * NullPointerException when the key was missing.
         */
        public Float getAMOUNT() {
            return aMOUNT;
        }

        public void setAMOUNT(Float aMOUNT) {
            this.aMOUNT = aMOUNT;
        }

        public Float getTOTALAMOUNT() {
            return tOTALAMOUNT;
        }

        public void setTOTALAMOUNT(Float tOTALAMOUNT) {
            this.tOTALAMOUNT = tOTALAMOUNT;
        }

        public Integer getCLAIMID() {
            return cLAIMID;
        }

        public void setCLAIMID(Integer cLAIMID) {
            this.cLAIMID = cLAIMID;
        }

        public Float getTOTALAMOUNTONE() {
            return tOTALAMOUNTONE;
        }

        public void setTOTALAMOUNTONE(Float tOTALAMOUNTONE) {
            this.tOTALAMOUNTONE = tOTALAMOUNTONE;
        }

        public String getDESCRIPTION() {
            return dESCRIPTION;
        }

        public void setDESCRIPTION(String dESCRIPTION) {
            this.dESCRIPTION = dESCRIPTION;
        }

        public Float getEXCHANGERATE() {
            return eXCHANGERATE;
        }

        public void setEXCHANGERATE(Float eXCHANGERATE) {
            this.eXCHANGERATE = eXCHANGERATE;
        }

        public String getCLAIMNAME() {
            return cLAIMNAME;
        }

        public void setCLAIMNAME(String cLAIMNAME) {
            this.cLAIMNAME = cLAIMNAME;
        }

        public String getCURRENCY() {
            return cURRENCY;
        }

        public void setCURRENCY(String cURRENCY) {
            this.cURRENCY = cURRENCY;
        }

        public Float getAPPROVEDPETROLKM() {
            return aPPROVEDPETROLKM;
        }

        public void setAPPROVEDPETROLKM(Float aPPROVEDPETROLKM) {
            this.aPPROVEDPETROLKM = aPPROVEDPETROLKM;
        }

        public Integer getCLAIMAPPDETAILID() {
            return cLAIMAPPDETAILID;
        }

        public void setCLAIMAPPDETAILID(Integer cLAIMAPPDETAILID) {
            this.cLAIMAPPDETAILID = cLAIMAPPDETAILID;
        }

        public Integer getCLAIMAPPID() {
            return cLAIMAPPID;
        }

        public void setCLAIMAPPID(Integer cLAIMAPPID) {
            this.cLAIMAPPID = cLAIMAPPID;
        }

        public String getFORDATE() {
            return fORDATE;
        }

        public void setFORDATE(String fORDATE) {
            this.fORDATE = fORDATE;
        }

        public Float getAPPLICATIONAMOUNT() {
            return aPPLICATIONAMOUNT;
        }

        public void setAPPLICATIONAMOUNT(Float aPPLICATIONAMOUNT) {
            this.aPPLICATIONAMOUNT = aPPLICATIONAMOUNT;
        }

        public Integer getCLAIMMAXLIMIT() {
            return cLAIMMAXLIMIT;
        }

        public void setCLAIMMAXLIMIT(Integer cLAIMMAXLIMIT) {
            this.cLAIMMAXLIMIT = cLAIMMAXLIMIT;
        }

        public Integer getGRADEWISELIMIT() {
            return gRADEWISELIMIT;
        }

        public void setGRADEWISELIMIT(Integer gRADEWISELIMIT) {
            this.gRADEWISELIMIT = gRADEWISELIMIT;
        }

        public Integer getDESIGWISELIMIT() {
            return dESIGWISELIMIT;
        }

        public void setDESIGWISELIMIT(Integer dESIGWISELIMIT) {
            this.dESIGWISELIMIT = dESIGWISELIMIT;
        }

        public Integer getBRANCHWISELIMIT() {
            return bRANCHWISELIMIT;
        }

        public void setBRANCHWISELIMIT(Integer bRANCHWISELIMIT) {
            this.bRANCHWISELIMIT = bRANCHWISELIMIT;
        }

        public Integer getCLAIMLIMITTYPE() {
            return cLAIMLIMITTYPE;
        }

        public void setCLAIMLIMITTYPE(Integer cLAIMLIMITTYPE) {
            this.cLAIMLIMITTYPE = cLAIMLIMITTYPE;
        }

        public Integer getCLAIMTYPE() {
            return cLAIMTYPE;
        }

        public void setCLAIMTYPE(Integer cLAIMTYPE) {
            this.cLAIMTYPE = cLAIMTYPE;
        }

        public Float getPETROLKM() {
            return pETROLKM;
        }

        public void setPETROLKM(Float pETROLKM) {
            this.pETROLKM = pETROLKM;
        }

        public Integer getCurrID() {
            return currID;
        }

        public void setCurrID(Integer currID) {
            this.currID = currID;
        }

        public String getCLAIMATTACHMENT() {
            return cLAIMATTACHMENT;
        }

        public void setCLAIMATTACHMENT(String cLAIMATTACHMENT) {
            this.cLAIMATTACHMENT = cLAIMATTACHMENT;
        }

        public Integer getCLAIMALLOWBEYONDLIMIT() {
            return cLAIMALLOWBEYONDLIMIT;
        }

        public void setCLAIMALLOWBEYONDLIMIT(Integer cLAIMALLOWBEYONDLIMIT) {
            this.cLAIMALLOWBEYONDLIMIT = cLAIMALLOWBEYONDLIMIT;
        }

        public String getCLAIMAPRDEDUCTFROMSAL() {
            return cLAIMAPRDEDUCTFROMSAL;
        }

        public void setCLAIMAPRDEDUCTFROMSAL(String cLAIMAPRDEDUCTFROMSAL) {
            this.cLAIMAPRDEDUCTFROMSAL = cLAIMAPRDEDUCTFROMSAL;
        }

        public String getClaimStatus() {
            return claimStatus;
        }

        /**
         * Setters only change this in-memory copy, and nothing in this class writes values back to
         * the server.
         */
        public void setClaimStatus(String claimStatus) {
            this.claimStatus = claimStatus;
        }
    }
}
