/*
 * Holds one shift's identifier, name, start time, end time and duration, all as strings, and makes
 * them Parcelable so a shift can be passed between Android components. writeToParcel writes the
 * five fields in a fixed order, and the Parcel constructor reads them back in that same order.
 * CREATOR ties the two together when the platform rebuilds an object.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

public class  ShiftTimeModel implements Parcelable {

    private String Shift_ID;
    private String Shift_Name;
    private String Shift_St_Time;
    private String Shift_End_Time;
    /**
     * The duration stays a string and is not computed from the start and end times.
     */
    private String Shift_Dur;

    public String getShift_ID() {
        return Shift_ID;
    }

    public void setShift_ID(String shift_ID) {
        Shift_ID = shift_ID;
    }

    public String getShift_Name() {
        return Shift_Name;
    }

    public void setShift_Name(String shift_Name) {
        Shift_Name = shift_Name;
    }

    public String getShift_St_Time() {
        return Shift_St_Time;
    }

    public void setShift_St_Time(String shift_St_Time) {
        Shift_St_Time = shift_St_Time;
    }

    public String getShift_End_Time() {
        return Shift_End_Time;
    }

    public void setShift_End_Time(String shift_End_Time) {
        Shift_End_Time = shift_End_Time;
    }

    public String getShift_Dur() {
        return Shift_Dur;
    }

    public void setShift_Dur(String shift_Dur) {
        Shift_Dur = shift_Dur;
    }


    /**
     * Android finds this public static field by the name CREATOR. newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Parcelable.Creator<ShiftTimeModel> CREATOR = new Parcelable.Creator<ShiftTimeModel>() {
        @Override
        public ShiftTimeModel createFromParcel(Parcel source) {
            return new ShiftTimeModel(source);
        }

        @Override
        public ShiftTimeModel[] newArray(int size) {
            return new ShiftTimeModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor exactly, because a Parcel
        // carries no field names: adding a field on one side only shifts every later value.
        // writeString accepts null, and readString gives null back for it.
        dest.writeString(this.Shift_ID);
        dest.writeString(this.Shift_Name);
        dest.writeString(this.Shift_St_Time);
        dest.writeString(this.Shift_End_Time);
        dest.writeString(this.Shift_Dur);

    }

    public ShiftTimeModel() {
    }

    protected ShiftTimeModel(Parcel in) {
        this.Shift_ID = in.readString();
        this.Shift_Name = in.readString();
        this.Shift_St_Time = in.readString();
        this.Shift_End_Time = in.readString();
        this.Shift_Dur = in.readString();
    }
}
