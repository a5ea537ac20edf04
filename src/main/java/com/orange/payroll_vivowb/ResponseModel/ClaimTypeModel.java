/*
 * Describes one claim type and its limits as twelve strings, including grade, branch and
 * designation limits, an attachment requirement, a kilometre cap and a rate per kilometre. It
 * carries this between Android components as a Parcelable. Values are kept as text, so callers
 * must parse any limit or rate before comparing it or doing arithmetic. writeToParcel and the
 * Parcel constructor keep the same twelve-field order, and CREATOR links the platform to that
 * constructor.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

public class ClaimTypeModel implements Parcelable {
    /**
     * Field names are capitalised and underscored, so each setter's parameter differs from its
     * field in the case of the first letter, and the plain assignment without "this" still writes
     * the field. All twelve fields start null.
     */
    private String Claim_ID,Claim_Name,Claim_Max_Limit,Grade_Wise_Limit,Branch_Wise_Limit,Claim_Limit_Type,Claim_Type,Attach_Mandatory,Claim_Allow_Beyond_Limit,Max_Limit_Km,Rate_Per_Km,Desig_Wise_Limit;

    public String getClaim_ID() {
        return Claim_ID;
    }

    public void setClaim_ID(String claim_ID) {
        Claim_ID = claim_ID;
    }

    public String getClaim_Name() {
        return Claim_Name;
    }

    public void setClaim_Name(String claim_Name) {
        Claim_Name = claim_Name;
    }

    public String getClaim_Max_Limit() {
        return Claim_Max_Limit;
    }

    public void setClaim_Max_Limit(String claim_Max_Limit) {
        Claim_Max_Limit = claim_Max_Limit;
    }

    public String getGrade_Wise_Limit() {
        return Grade_Wise_Limit;
    }

    public void setGrade_Wise_Limit(String grade_Wise_Limit) {
        Grade_Wise_Limit = grade_Wise_Limit;
    }

    public String getBranch_Wise_Limit() {
        return Branch_Wise_Limit;
    }

    public void setBranch_Wise_Limit(String branch_Wise_Limit) {
        Branch_Wise_Limit = branch_Wise_Limit;
    }

    public String getClaim_Limit_Type() {
        return Claim_Limit_Type;
    }

    public void setClaim_Limit_Type(String claim_Limit_Type) {
        Claim_Limit_Type = claim_Limit_Type;
    }

    public String getClaim_Type() {
        return Claim_Type;
    }

    public void setClaim_Type(String claim_Type) {
        Claim_Type = claim_Type;
    }

    public String getAttach_Mandatory() {
        return Attach_Mandatory;
    }

    public void setAttach_Mandatory(String attach_Mandatory) {
        Attach_Mandatory = attach_Mandatory;
    }

    public String getClaim_Allow_Beyond_Limit() {
        return Claim_Allow_Beyond_Limit;
    }

    public void setClaim_Allow_Beyond_Limit(String claim_Allow_Beyond_Limit) {
        Claim_Allow_Beyond_Limit = claim_Allow_Beyond_Limit;
    }

    public String getMax_Limit_Km() {
        return Max_Limit_Km;
    }

    public void setMax_Limit_Km(String max_Limit_Km) {
        Max_Limit_Km = max_Limit_Km;
    }

    public String getRate_Per_Km() {
        return Rate_Per_Km;
    }

    public void setRate_Per_Km(String rate_Per_Km) {
        Rate_Per_Km = rate_Per_Km;
    }

    public String getDesig_Wise_Limit() {
        return Desig_Wise_Limit;
    }

    public void setDesig_Wise_Limit(String desig_Wise_Limit) {
        Desig_Wise_Limit = desig_Wise_Limit;
    }

    /**
     * The twelve writes follow the order of the field list, with Desig_Wise_Limit last even though
     * the other limit fields come early. Any new field must sit at the same position here and in
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Claim_ID);
        dest.writeString(this.Claim_Name);
        dest.writeString(this.Claim_Max_Limit);
        dest.writeString(this.Grade_Wise_Limit);
        dest.writeString(this.Branch_Wise_Limit);
        dest.writeString(this.Claim_Limit_Type);
        dest.writeString(this.Claim_Type);
        dest.writeString(this.Attach_Mandatory);
        dest.writeString(this.Claim_Allow_Beyond_Limit);
        dest.writeString(this.Max_Limit_Km);
        dest.writeString(this.Rate_Per_Km);
        dest.writeString(this.Desig_Wise_Limit);
    }

    public ClaimTypeModel() {
    }

    /**
     * Reads the values back in write order, so Desig_Wise_Limit is the twelfth read. Any mismatch
     * with the writes shifts later values into the wrong fields.
     */
    protected ClaimTypeModel(Parcel in) {
        this.Claim_ID = in.readString();
        this.Claim_Name = in.readString();
        this.Claim_Max_Limit = in.readString();
        this.Grade_Wise_Limit = in.readString();
        this.Branch_Wise_Limit = in.readString();
        this.Claim_Limit_Type = in.readString();
        this.Claim_Type = in.readString();
        this.Attach_Mandatory = in.readString();
        this.Claim_Allow_Beyond_Limit = in.readString();
        this.Max_Limit_Km = in.readString();
        this.Rate_Per_Km = in.readString();
        this.Desig_Wise_Limit = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR. Its newArray returns a typed array of nulls of
     * the requested size.
     */
    public static final Creator<ClaimTypeModel> CREATOR = new Creator<ClaimTypeModel>() {
        @Override
        public ClaimTypeModel createFromParcel(Parcel source) {
            return new ClaimTypeModel(source);
        }

        @Override
        public ClaimTypeModel[] newArray(int size) {
            return new ClaimTypeModel[size];
        }
    };
}
