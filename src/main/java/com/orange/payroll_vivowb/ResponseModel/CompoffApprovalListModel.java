/*
 * A Gson-mapped response for a list of comp-off applications awaiting approval: a status flag, a
 * message and a list of DataBean records. Each DataBean field is bound to a JSON key through
 * @SerializedName, so Java names may change but the key strings must match the server's exactly,
 * including case. @Expose marks every field for inclusion when Gson is set to skip unannotated
 * fields. Both classes implement Serializable so a parsed list can be passed in an Intent or
 * Bundle; field and accessor order has no effect on mapping.
 */
package com.orange.payroll_vivowb.ResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CompoffApprovalListModel implements Serializable {

    /**
     * A Boolean object, so a missing key gives null and unboxing it into a boolean throws
     * NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Stays null when the response lacks "data", so callers must check for null before iterating.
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
     * A non-static inner class, so each instance refers to an enclosing CompoffApprovalListModel;
     * building one by hand needs outer.new DataBean(), and serializing it also writes the outer
     * object.
     */
    public class DataBean implements Serializable {

        @SerializedName("Alpha_Emp_Code")
        @Expose
        private String alphaEmpCode;
        @SerializedName("Application_Status")
        @Expose
        private String applicationStatus;
        @SerializedName("Branch_Name")
        @Expose
        private String branchName;
        @SerializedName("Compoff_App_ID")
        @Expose
        private Integer compoffAppID;
        /**
         * A Double, so fractional day counts map directly: JSON 0.5 gives 0.5 and JSON 1 gives
         * 1.0; a missing key leaves null.
         */
        @SerializedName("CompOff_Days")
        @Expose
        private Double compOffDays;
        @SerializedName("CompOff_Type")
        @Expose
        private String compOffType;
        @SerializedName("Desig_Name")
        @Expose
        private String desigName;
        @SerializedName("Emp_ID")
        @Expose
        private Integer empID;
        @SerializedName("Emp_Full_Name")
        @Expose
        private String empFullName;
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
         * An Integer here, while CompOffStatusModel holds OT_Type as a String, so copying between
         * them needs a conversion guarded against null.
         */
        @SerializedName("OT_Type")
        @Expose
        private Integer oTType;
        @SerializedName("Emp_First_Name")
        @Expose
        private String empFirstName;
        /**
         * The key ends in lower-case "code", unlike "Alpha_Emp_Code" above; keys match
         * case-sensitively, and the value is an Integer that stays null when absent.
         */
        @SerializedName("Emp_code")
        @Expose
        private Integer empCode;
        /**
         * Upper-case key, matched exactly; a differently cased key from the server leaves this
         * null.
         */
        @SerializedName("SENIOR_EMPLOYEE")
        @Expose
        private String sENIOREMPLOYEE;

        public Integer getCompoffAppID() {
            return compoffAppID;
        }

        public void setCompoffAppID(Integer compoffAppID) {
            this.compoffAppID = compoffAppID;
        }

        public Integer getEmpID() {
            return empID;
        }

        public void setEmpID(Integer empID) {
            this.empID = empID;
        }

        public String getEmpFullName() {
            return empFullName;
        }

        public void setEmpFullName(String empFullName) {
            this.empFullName = empFullName;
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

        public String getApplicationStatus() {
            return applicationStatus;
        }

        public void setApplicationStatus(String applicationStatus) {
            this.applicationStatus = applicationStatus;
        }

        public String getSENIOREMPLOYEE() {
            return sENIOREMPLOYEE;
        }

        public void setSENIOREMPLOYEE(String sENIOREMPLOYEE) {
            this.sENIOREMPLOYEE = sENIOREMPLOYEE;
        }

        public String getEmpFirstName() {
            return empFirstName;
        }

        public void setEmpFirstName(String empFirstName) {
            this.empFirstName = empFirstName;
        }

        public Integer getEmpCode() {
            return empCode;
        }

        public void setEmpCode(Integer empCode) {
            this.empCode = empCode;
        }

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public String getDesigName() {
            return desigName;
        }

        public void setDesigName(String desigName) {
            this.desigName = desigName;
        }

        public String getAlphaEmpCode() {
            return alphaEmpCode;
        }

        public void setAlphaEmpCode(String alphaEmpCode) {
            this.alphaEmpCode = alphaEmpCode;
        }

        public String getExtraWorkReason() {
            return extraWorkReason;
        }

        public void setExtraWorkReason(String extraWorkReason) {
            this.extraWorkReason = extraWorkReason;
        }

          public String getCompOffType() {
            return compOffType;
        }

        public void setCompOffType(String compOffType) {
            this.compOffType = compOffType;
        }

        public Integer getOTType() {
            return oTType;
        }

        public void setOTType(Integer oTType) {
            this.oTType = oTType;
        }

        /**
         * May return null when the key was missing, so callers doing arithmetic must check before
         * unboxing to double.
         */
        public Double getCompOffDays() {
            return compOffDays;
        }

        public void setCompOffDays(Double compOffDays) {
            this.compOffDays = compOffDays;
        }
    }
}
