/*
 * A Parcelable holder for one comp-off leave record: twelve String fields plus a public isChecked
 * flag, each set through a setter and read through a getter. writeToParcel writes the twelve
 * strings and then the flag as one byte, and the Parcel constructor reads them back in the same
 * order. CREATOR hands that constructor to the Android framework when an instance is rebuilt from
 * a Parcel, for example after being placed in an Intent or Bundle. Credit, debit, balance and
 * limit values stay as raw strings, so nothing here parses or checks them as numbers or dates.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

public class CompOffLeaveModel implements Parcelable {
    private String Leave_Tran_ID;
    private String Cmp_ID;
    private String Emp_ID;
    private String For_Date;
    private String CompOff_Credit;
    private String CompOff_Debit;
    private String CompOff_balance;
    private String Branch_ID;
    private String Is_CompOff;
    private String CompOff_Days_Limit;
    private String CompOff_Type;
    private String Total_Balance;

    /**
     * Public and also wrapped by accessors, so callers may set it either way; it starts false and,
     * unlike the other fields, is parcelled as a byte rather than a string.
     */
    public boolean isChecked=false;


    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getLeave_Tran_ID() {
        return Leave_Tran_ID;
    }

    public void setLeave_Tran_ID(String leave_Tran_ID) {
        Leave_Tran_ID = leave_Tran_ID;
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

    public String getFor_Date() {
        return For_Date;
    }

    public void setFor_Date(String for_Date) {
        For_Date = for_Date;
    }

    public String getCompOff_Credit() {
        return CompOff_Credit;
    }

    public void setCompOff_Credit(String compOff_Credit) {
        CompOff_Credit = compOff_Credit;
    }

    public String getCompOff_Debit() {
        return CompOff_Debit;
    }

    public void setCompOff_Debit(String compOff_Debit) {
        CompOff_Debit = compOff_Debit;
    }

    public String getCompOff_balance() {
        return CompOff_balance;
    }

    public void setCompOff_balance(String compOff_balance) {
        CompOff_balance = compOff_balance;
    }

    public String getBranch_ID() {
        return Branch_ID;
    }

    public void setBranch_ID(String branch_ID) {
        Branch_ID = branch_ID;
    }

    public String getIs_CompOff() {
        return Is_CompOff;
    }

    public void setIs_CompOff(String is_CompOff) {
        Is_CompOff = is_CompOff;
    }

    public String getCompOff_Days_Limit() {
        return CompOff_Days_Limit;
    }

    public void setCompOff_Days_Limit(String compOff_Days_Limit) {
        CompOff_Days_Limit = compOff_Days_Limit;
    }

    public String getCompOff_Type() {
        return CompOff_Type;
    }

    public void setCompOff_Type(String compOff_Type) {
        CompOff_Type = compOff_Type;
    }

    public String getTotal_Balance() {
        return Total_Balance;
    }

    public void setTotal_Balance(String total_Balance) {
        Total_Balance = total_Balance;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, the only case the Parcelable
        // contract flags here.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format: the Parcel constructor must read in exactly this
        // sequence, so adding, removing or reordering a field means changing both methods together
        // or every later value lands in the wrong field.
        dest.writeString(this.Leave_Tran_ID);
        dest.writeString(this.Cmp_ID);
        dest.writeString(this.Emp_ID);
        dest.writeString(this.For_Date);
        dest.writeString(this.CompOff_Credit);
        dest.writeString(this.CompOff_Debit);
        dest.writeString(this.CompOff_balance);
        dest.writeString(this.Branch_ID);
        dest.writeString(this.Is_CompOff);
        dest.writeString(this.CompOff_Days_Limit);
        dest.writeString(this.CompOff_Type);
        dest.writeString(this.Total_Balance);
        // The boolean becomes one byte: true is written as 1 and false as 0.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every string null and isChecked false until the setters run.
     */
    public CompOffLeaveModel() {
    }

    protected CompOffLeaveModel(Parcel in) {
        this.Leave_Tran_ID = in.readString();
        this.Cmp_ID = in.readString();
        this.Emp_ID = in.readString();
        this.For_Date = in.readString();
        this.CompOff_Credit = in.readString();
        this.CompOff_Debit = in.readString();
        this.CompOff_balance = in.readString();
        this.Branch_ID = in.readString();
        this.Is_CompOff = in.readString();
        this.CompOff_Days_Limit = in.readString();
        this.CompOff_Type = in.readString();
        this.Total_Balance = in.readString();
        // Any nonzero byte reads back as true, so 1 gives true and 0 gives false.
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Android looks this field up by the exact name CREATOR through reflection, so it must stay
     * public, static and final with this name.
     */
    public static final Parcelable.Creator<CompOffLeaveModel> CREATOR = new Parcelable.Creator<CompOffLeaveModel>() {
        @Override
        public CompOffLeaveModel createFromParcel(Parcel source) {
            return new CompOffLeaveModel(source);
        }

        @Override
        public CompOffLeaveModel[] newArray(int size) {
            // Returns an array of the requested size filled with nulls; the framework fills the
            // slots itself.
            return new CompOffLeaveModel[size];
        }
    };
}
