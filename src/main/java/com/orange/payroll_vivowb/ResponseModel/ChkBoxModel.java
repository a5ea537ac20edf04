/*
 * Pairs a text label with a checked flag and makes the pair Parcelable so it can be passed between
 * Android components; writeToParcel and the Parcel constructor must keep the same string-then-byte
 * order.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

public class ChkBoxModel implements Parcelable {
  private String textname;
    /**
     * Public as well as reachable through isChecked() and setChecked, so it can be changed
     * directly.
     */
    public boolean isChecked;

    public ChkBoxModel(String textname, boolean isChecked) {
        this.textname = textname;
        this.isChecked = isChecked;
    }

    public String getTextname() {
        return textname;
    }

    public void setTextname(String textname) {
        this.textname = textname;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.textname);
        // Stored as byte 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves textname null and isChecked false.
     */
    public ChkBoxModel() {
    }

    protected ChkBoxModel(Parcel in) {
        this.textname = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ChkBoxModel> CREATOR = new Parcelable.Creator<ChkBoxModel>() {
        @Override
        public ChkBoxModel createFromParcel(Parcel source) {
            return new ChkBoxModel(source);
        }

        @Override
        public ChkBoxModel[] newArray(int size) {
            return new ChkBoxModel[size];
        }
    };
}
