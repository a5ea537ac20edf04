/*
 * Holds one approval-queue row of claim data as plain strings and lets it cross Android component
 * boundaries as a Parcelable. Callers fill it through the no-argument constructor and the setters.
 * writeToParcel flattens the fields in a fixed sequence, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence to rebuild an equal copy. Every field is
 * a String, so identifiers, dates, levels and flags get no type checks here, and callers must
 * parse or compare them as text. No field is validated, and any may be null.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable lets instances travel in Intent or Bundle extras, where Android rebuilds
 * them through the static CREATOR field.
 */
public class ClaimApprovalRecordModel implements Parcelable {

    /**
     * Each field holds raw text exactly as set and has no default, so it stays null until its
     * setter runs or a parcel supplies it.
     */
    private String empID;
    private String empFullName;
    private String supervisor;
    private String sEmpID;
    private String claimAppID;
    private String claimAppCode;
    private String branchName;
    private String desigName;
    private String alphaEmpCode;
    private String claimAppDate;
    private String claimAppStatus;
    private String claimApprovalId;
    private String rptLevel;
    private String schemeID;
    private String finalApprover;
    private String isFwdLeaveRej;
    private String desigID;
    private String tranID;
    private String submitFlag;
    private String branchID;
    private String grdID;
    private String attachment;
    private String applicationStatus;
    /**
     * This name is capitalised unlike the other fields, which is why its setter below can assign
     * it without "this": the parameter name differs only in the case of its first letter.
     */
    private String MobileAttachment;

    public String getEmpID() {
        return empID;
    }

    public void setEmpID(String empID) {
        this.empID = empID;
    }

    public String getEmpFullName() {
        return empFullName;
    }

    public void setEmpFullName(String empFullName) {
        this.empFullName = empFullName;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    public String getSEmpID() {
        return sEmpID;
    }

    public void setSEmpID(String sEmpID) {
        this.sEmpID = sEmpID;
    }

    public String getClaimAppID() {
        return claimAppID;
    }

    public void setClaimAppID(String claimAppID) {
        this.claimAppID = claimAppID;
    }

    public String getClaimAppCode() {
        return claimAppCode;
    }

    public void setClaimAppCode(String claimAppCode) {
        this.claimAppCode = claimAppCode;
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

    public String getClaimAppDate() {
        return claimAppDate;
    }

    public void setClaimAppDate(String claimAppDate) {
        this.claimAppDate = claimAppDate;
    }

    public String getClaimAppStatus() {
        return claimAppStatus;
    }

    public void setClaimAppStatus(String claimAppStatus) {
        this.claimAppStatus = claimAppStatus;
    }

    public String getClaimApprovalId() {
        return claimApprovalId;
    }

    public void setClaimApprovalId(String claimApprovalId) {
        this.claimApprovalId = claimApprovalId;
    }

    public String getRptLevel() {
        return rptLevel;
    }

    public void setRptLevel(String rptLevel) {
        this.rptLevel = rptLevel;
    }

    public String getSchemeID() {
        return schemeID;
    }

    public void setSchemeID(String schemeID) {
        this.schemeID = schemeID;
    }

    public String getFinalApprover() {
        return finalApprover;
    }

    public void setFinalApprover(String finalApprover) {
        this.finalApprover = finalApprover;
    }

    public String getIsFwdLeaveRej() {
        return isFwdLeaveRej;
    }

    public void setIsFwdLeaveRej(String isFwdLeaveRej) {
        this.isFwdLeaveRej = isFwdLeaveRej;
    }

    public String getDesigID() {
        return desigID;
    }

    public void setDesigID(String desigID) {
        this.desigID = desigID;
    }

    public String getTranID() {
        return tranID;
    }

    public void setTranID(String tranID) {
        this.tranID = tranID;
    }

    public String getSubmitFlag() {
        return submitFlag;
    }

    public void setSubmitFlag(String submitFlag) {
        this.submitFlag = submitFlag;
    }

    public String getBranchID() {
        return branchID;
    }

    public void setBranchID(String branchID) {
        this.branchID = branchID;
    }

    public String getGrdID() {
        return grdID;
    }

    public void setGrdID(String grdID) {
        this.grdID = grdID;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getApplicationStatus() {
        return applicationStatus;
    }

    public void setApplicationStatus(String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public String getMobileAttachment() {
        return MobileAttachment;
    }

    public void setMobileAttachment(String mobileAttachment) {
        MobileAttachment = mobileAttachment;
    }

    /**
     * Writes all 24 fields as one string each, and this order is the parcel layout. Adding,
     * removing or reordering a field must be mirrored in the Parcel constructor, or every later
     * field will be read into the wrong slot. writeString accepts null, so unset fields round-trip
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.empID);
        dest.writeString(this.empFullName);
        dest.writeString(this.supervisor);
        dest.writeString(this.sEmpID);
        dest.writeString(this.claimAppID);
        dest.writeString(this.claimAppCode);
        dest.writeString(this.branchName);
        dest.writeString(this.desigName);
        dest.writeString(this.alphaEmpCode);
        dest.writeString(this.claimAppDate);
        dest.writeString(this.claimAppStatus);
        dest.writeString(this.claimApprovalId);
        dest.writeString(this.rptLevel);
        dest.writeString(this.schemeID);
        dest.writeString(this.finalApprover);
        dest.writeString(this.isFwdLeaveRej);
        dest.writeString(this.desigID);
        dest.writeString(this.tranID);
        dest.writeString(this.submitFlag);
        dest.writeString(this.branchID);
        dest.writeString(this.grdID);
        dest.writeString(this.attachment);
        dest.writeString(this.applicationStatus);
        dest.writeString(this.MobileAttachment);
    }

    /**
     * Used to build an instance by hand before the setters fill it. Declaring the Parcel
     * constructor removes Java's implicit default constructor, so this one must stay explicit.
     */
    public ClaimApprovalRecordModel() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. For example, the fifth
     * read lands in claimAppID because claimAppID was the fifth write. Within this file, only
     * CREATOR calls this constructor.
     */
    protected ClaimApprovalRecordModel(Parcel in) {
        this.empID = in.readString();
        this.empFullName = in.readString();
        this.supervisor = in.readString();
        this.sEmpID = in.readString();
        this.claimAppID = in.readString();
        this.claimAppCode = in.readString();
        this.branchName = in.readString();
        this.desigName = in.readString();
        this.alphaEmpCode = in.readString();
        this.claimAppDate = in.readString();
        this.claimAppStatus = in.readString();
        this.claimApprovalId = in.readString();
        this.rptLevel = in.readString();
        this.schemeID = in.readString();
        this.finalApprover = in.readString();
        this.isFwdLeaveRej = in.readString();
        this.desigID = in.readString();
        this.tranID = in.readString();
        this.submitFlag = in.readString();
        this.branchID = in.readString();
        this.grdID = in.readString();
        this.attachment = in.readString();
        this.applicationStatus = in.readString();
        this.MobileAttachment = in.readString();
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors that would call for the
     * CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unparcelling, so
     * renaming it or making it non-static breaks reading the object back from an Intent or Bundle.
     */
    public static final Creator<ClaimApprovalRecordModel> CREATOR = new Creator<ClaimApprovalRecordModel>() {
        @Override
        public ClaimApprovalRecordModel createFromParcel(Parcel source) {
            return new ClaimApprovalRecordModel(source);
        }

        @Override
        public ClaimApprovalRecordModel[] newArray(int size) {
            return new ClaimApprovalRecordModel[size];
        }
    };
}
