/*
 * Holds one record of eight strings that covers a date, company, employee, store and remark id,
 * plus a status and a clock-out value, and makes it Parcelable. Setters fill it after the empty
 * constructor, and writeToParcel flattens the eight fields in order. CREATOR rebuilds an instance
 * through the Parcel constructor, which reads them in that same order.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

public class SalesStockDateStatusModel implements Parcelable {
    /**
     * All eight values are strings, ClockOut included, so no date or flag parsing happens here and
     * any of them may be null.
     */
    private String ID,For_Date,Cmp_ID,Emp_ID,Store_ID,Mobile_Remark_ID,Stauts,ClockOut;

    /**
     * ClockOut is declared last on the field line and is also written and read last, eighth, in
     * the Parcel.
     */
    public String getClockOut() {
        return ClockOut;
    }

    public void setClockOut(String clockOut) {
        ClockOut = clockOut;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getFor_Date() {
        return For_Date;
    }

    public void setFor_Date(String for_Date) {
        For_Date = for_Date;
    }

    public String getCmp_ID() {
        return Cmp_ID;
    }

    public void setCmp_ID(String cmp_ID) {
        Cmp_ID = cmp_ID;
    }

    public String getEmp_ID() {
        return Emp_ID;
    }

    public void setEmp_ID(String emp_ID) {
        Emp_ID = emp_ID;
    }

    public String getStore_ID() {
        return Store_ID;
    }

    public void setStore_ID(String store_ID) {
        Store_ID = store_ID;
    }

    public String getMobile_Remark_ID() {
        return Mobile_Remark_ID;
    }

    public void setMobile_Remark_ID(String mobile_Remark_ID) {
        Mobile_Remark_ID = mobile_Remark_ID;
    }

    public String getStauts() {
        return Stauts;
    }

    public void setStauts(String stauts) {
        Stauts = stauts;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order aligned with the Parcel constructor, with ID first and ClockOut eighth.
        // A field inserted on one side only shifts every later value into the wrong field.
        dest.writeString(this.ID);
        dest.writeString(this.For_Date);
        dest.writeString(this.Cmp_ID);
        dest.writeString(this.Emp_ID);
        dest.writeString(this.Store_ID);
        dest.writeString(this.Mobile_Remark_ID);
        dest.writeString(this.Stauts);
        dest.writeString(this.ClockOut);
    }

    public SalesStockDateStatusModel() {
    }

    protected SalesStockDateStatusModel(Parcel in) {
        this.ID = in.readString();
        this.For_Date = in.readString();
        this.Cmp_ID = in.readString();
        this.Emp_ID = in.readString();
        this.Store_ID = in.readString();
        this.Mobile_Remark_ID = in.readString();
        this.Stauts = in.readString();
        this.ClockOut = in.readString();
    }

    public static final Parcelable.Creator<SalesStockDateStatusModel> CREATOR = new Parcelable.Creator<SalesStockDateStatusModel>() {
        @Override
        public SalesStockDateStatusModel createFromParcel(Parcel source) {
            return new SalesStockDateStatusModel(source);
        }

        @Override
        public SalesStockDateStatusModel[] newArray(int size) {
            return new SalesStockDateStatusModel[size];
        }
    };
}
