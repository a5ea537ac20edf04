/*
 * Holds one row of leave-related data as strings, a checked flag and a list of strings, and can be
 * passed between Android components through a Parcel. Fields are reachable directly as public
 * members and also through getters and setters. Both routes change the same state that gets
 * written. Two constructors fill different subsets of fields, and any field a constructor skips
 * stays null. The parcel layout is twelve strings, a byte for the flag, the string list, then
 * three strings, and the Parcel constructor reads that exact sequence.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ViewDetailModel implements Parcelable {
    /**
     * Public fields let callers assign them without setters; whatever value they hold is what
     * writeToParcel sends.
     */
    public String id ;
    public String comment;
    public String SpinnerSelectedItem;
    public String  Status;
    public String  for_date;
    public String Leave_Approval_ID;
    public String APPSTATUS;

    public String getTran_ID() {
        return Tran_ID;
    }

    public void setTran_ID(String tran_ID) {
        Tran_ID = tran_ID;
    }

    public String Tran_ID;
    public String Is_Approve;
    public String LEAVE_CANCEL_PERIOD;
    public String REMAIN_LEAVE_PERIOD;

    public String getDay_Type() {
        return Day_Type;
    }

    public void setDay_Type(String day_Type) {
        Day_Type = day_Type;
    }

    public String Day_Type;
    public String getActual_Leave_Day() {
        return Actual_Leave_Day;
    }

    public void setActual_Leave_Day(String actual_Leave_Day) {
        Actual_Leave_Day = actual_Leave_Day;
    }

    public String Actual_Leave_Day;
    public String REMAIN_DAY;

    public String getLEAVE_CANCEL_PERIOD() {
        return LEAVE_CANCEL_PERIOD;
    }

    public void setLEAVE_CANCEL_PERIOD(String LEAVE_CANCEL_PERIOD) {
        this.LEAVE_CANCEL_PERIOD = LEAVE_CANCEL_PERIOD;
    }

    public String getREMAIN_LEAVE_PERIOD() {
        return REMAIN_LEAVE_PERIOD;
    }

    public void setREMAIN_LEAVE_PERIOD(String REMAIN_LEAVE_PERIOD) {
        this.REMAIN_LEAVE_PERIOD = REMAIN_LEAVE_PERIOD;
    }

    public String getREMAIN_DAY() {
        return REMAIN_DAY;
    }

    public void setREMAIN_DAY(String REMAIN_DAY) {
        this.REMAIN_DAY = REMAIN_DAY;
    }

    public String getIs_Approve() {
        return Is_Approve;
    }

    public void setIs_Approve(String is_Approve) {
        Is_Approve = is_Approve;
    }

    public String getAPPSTATUS() {
        return APPSTATUS;
    }

    public void setAPPSTATUS(String APPSTATUS) {
        this.APPSTATUS = APPSTATUS;
    }

    public String getLeave_Approval_ID() {
        return Leave_Approval_ID;
    }

    public void setLeave_Approval_ID(String leave_Approval_ID) {
        Leave_Approval_ID = leave_Approval_ID;
    }

    public String getFor_date() {
        return for_date;
    }

    public void setFor_date(String for_date) {
        this.for_date = for_date;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getSpinnerSelectedItem() {
        return SpinnerSelectedItem;
    }

    public void setSpinnerSelectedItem(String spinnerSelectedItem) {
        SpinnerSelectedItem = spinnerSelectedItem;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    /**
     * isChecked goes into the parcel as a single byte, 1 for true and 0 for false.
     */
    public boolean isChecked;


    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
    /**
     * cata has package access, and the list given to a constructor or setCata is stored by
     * reference, not copied.
     */
    List<String> cata;
    public List<String> getCata() {
        return cata;
    }

    public void setCata(List<String> cata) {
        this.cata = cata;
    }
    /**
     * Arguments map by position: sp to SpinnerSelectedItem, s to Status, s1 to for_date and s2 to
     * Leave_Approval_ID. Tran_ID, Day_Type, the period and remain fields and Is_Approve stay null.
     */
    public ViewDetailModel(String id, String comment, List<String> subCategories, String sp, String s, String s1, String s2, boolean isChecked) {
        this.id = id;
        this.comment = comment;
        this.cata = subCategories;
        this.Status = s;
        this.for_date = s1;
        this.SpinnerSelectedItem=sp;
        this.Leave_Approval_ID=s2;
        this.isChecked = isChecked;
    }

    /**
     * The trailing strings map by position: s3 LEAVE_CANCEL_PERIOD, s4 REMAIN_LEAVE_PERIOD, s5
     * REMAIN_DAY, s6 Is_Approve, s7 Tran_ID, s8 Actual_Leave_Day, s9 Day_Type. Since all of them
     * are String, swapping two arguments still compiles.
     */
    public ViewDetailModel(String id, String comment, List<String> subCategories, String sp, String s, String s1, String s2,boolean isChecked,String s3, String s4, String s5, String s6,String s7, String s8, String s9) {
        this.id = id;
        this.comment = comment;
        this.SpinnerSelectedItem=sp;
        this.Status = s;
        this.for_date = s1;
        this.Leave_Approval_ID=s2;
        this.APPSTATUS=APPSTATUS;
        this.LEAVE_CANCEL_PERIOD = s3;
        this.REMAIN_LEAVE_PERIOD = s4;
        this.REMAIN_DAY = s5;
        this.Is_Approve = s6;
        this.isChecked = isChecked;
        this.cata = subCategories;
        this.Tran_ID = s7;
        this.Actual_Leave_Day = s8;
        this.Day_Type = s9;

    }

    // Reads fields in the same order writeToParcel writes them.
    protected ViewDetailModel(Parcel in) {
        id = in.readString();
        comment = in.readString();
        SpinnerSelectedItem = in.readString();
        Status = in.readString();
        for_date = in.readString();
        Leave_Approval_ID = in.readString();
        APPSTATUS = in.readString();
        // Day_Type fills this slot and is filled again by the last read, so the object keeps the
        // final slot's value. Both slots must stay so the positions of later reads still line up.
        Day_Type = in.readString();
        LEAVE_CANCEL_PERIOD = in.readString();
        REMAIN_LEAVE_PERIOD = in.readString();
        REMAIN_DAY = in.readString();
        Is_Approve = in.readString();
        // Any nonzero byte is read as true.
        isChecked = in.readByte() != 0;
        // createStringArrayList gives a fresh ArrayList, or null if a null list was written.
        cata = in.createStringArrayList();
        Tran_ID = in.readString();
        Actual_Leave_Day = in.readString();
        Day_Type = in.readString();
    }

    public static final Creator<ViewDetailModel> CREATOR = new Creator<ViewDetailModel>() {
        @Override
        public ViewDetailModel createFromParcel(Parcel in) {
            return new ViewDetailModel(in);
        }

        @Override
        public ViewDetailModel[] newArray(int size) {
            return new ViewDetailModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are in the flattened data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means inserting its write here and its read at the same position in the
        // Parcel constructor.
        dest.writeString(id);
        dest.writeString(comment);
        dest.writeString(SpinnerSelectedItem);
        dest.writeString(Status);
        dest.writeString(for_date);
        dest.writeString(Leave_Approval_ID);
        dest.writeString(APPSTATUS);
        dest.writeString(Day_Type);
        dest.writeString(LEAVE_CANCEL_PERIOD);
        dest.writeString(REMAIN_LEAVE_PERIOD);
        dest.writeString(REMAIN_DAY);
        dest.writeString(Is_Approve);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeStringList(cata);
        dest.writeString(Tran_ID);
        dest.writeString(Actual_Leave_Day);
        dest.writeString(Day_Type);
    }
}
