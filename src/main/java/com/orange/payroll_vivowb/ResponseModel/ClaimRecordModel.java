/*
 * Carries one claim summary row of eight strings, such as code, employee name, date, status and
 * attachment names, and makes it Parcelable so it can be handed between Android components.
 * writeToParcel and the Parcel constructor mirror each other field for field, and CREATOR connects
 * the platform to that constructor.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is a nullable String with no default, and unset values are written and read back as
 * null.
 */
public class ClaimRecordModel implements Parcelable {
    private String code;
    private String empFullName;
    private String alphaEmpCode;
    private String claimAppDate;
    private String imageName;
    private String status;
    private String claimAppDoc;
    private String claimName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEmpFullName() {
        return empFullName;
    }

    public void setEmpFullName(String empFullName) {
        this.empFullName = empFullName;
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

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getClaimAppDoc() {
        return claimAppDoc;
    }

    public void setClaimAppDoc(String claimAppDoc) {
        this.claimAppDoc = claimAppDoc;
    }

    public String getClaimName() {
        return claimName;
    }

    public void setClaimName(String claimName) {
        this.claimName = claimName;
    }

    /**
     * Writes the eight strings in declaration order, and this order is the parcel layout. If
     * status were written before imageName here but still read after it below, the two values
     * would swap on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.empFullName);
        dest.writeString(this.alphaEmpCode);
        dest.writeString(this.claimAppDate);
        dest.writeString(this.imageName);
        dest.writeString(this.status);
        dest.writeString(this.claimAppDoc);
        dest.writeString(this.claimName);
    }

    public ClaimRecordModel() {
    }

    /**
     * Reads the eight strings back in the same order they were written.
     */
    protected ClaimRecordModel(Parcel in) {
        this.code = in.readString();
        this.empFullName = in.readString();
        this.alphaEmpCode = in.readString();
        this.claimAppDate = in.readString();
        this.imageName = in.readString();
        this.status = in.readString();
        this.claimAppDoc = in.readString();
        this.claimName = in.readString();
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay public static final and be named CREATOR for Android to find it when unparcelling.
     */
    public static final Creator<ClaimRecordModel> CREATOR = new Creator<ClaimRecordModel>() {
        @Override
        public ClaimRecordModel createFromParcel(Parcel source) {
            return new ClaimRecordModel(source);
        }

        @Override
        public ClaimRecordModel[] newArray(int size) {
            return new ClaimRecordModel[size];
        }
    };
}
