/*
 * Holds a remark entry as an id and a name, both strings, and makes it Parcelable so it can be
 * passed between Android components.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

public class RemarkTypeModel implements Parcelable {
    private String Mobile_Remark_ID,Remark_Name;

    public String getMobile_Remark_ID() {
        return Mobile_Remark_ID;
    }

    public void setMobile_Remark_ID(String mobile_Remark_ID) {
        Mobile_Remark_ID = mobile_Remark_ID;
    }

    public String getRemark_Name() {
        return Remark_Name;
    }

    public void setRemark_Name(String remark_Name) {
        Remark_Name = remark_Name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters here: the id is written first and the name second, and the Parcel
        // constructor reads them in that order. Swapping either side swaps the two values.
        dest.writeString(this.Mobile_Remark_ID);
        dest.writeString(this.Remark_Name);
    }

    /**
     * Leaves both fields null until they are set.
     */
    public RemarkTypeModel() {
    }

    protected RemarkTypeModel(Parcel in) {
        this.Mobile_Remark_ID = in.readString();
        this.Remark_Name = in.readString();
    }

    public static final Parcelable.Creator<RemarkTypeModel> CREATOR = new Parcelable.Creator<RemarkTypeModel>() {
        @Override
        public RemarkTypeModel createFromParcel(Parcel source) {
            return new RemarkTypeModel(source);
        }

        @Override
        public RemarkTypeModel[] newArray(int size) {
            return new RemarkTypeModel[size];
        }
    };
}
