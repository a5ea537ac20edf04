/*
 * Holds one row of a leave cancellation list as public String fields plus row state (comment,
 * SpinnerSelectedItem, isChecked and the cata list), and passes it between Android components as a
 * Parcelable. Callers build it with one of two constructors or fill it through the setters.
 * writeToParcel and the Parcel constructor must share one field order, and CREATOR ties that
 * constructor to the framework.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LeaveCancelApplicationListModel implements Parcelable {
    /**
     * These fields are public and also have setters, so code may change them either way; nothing
     * is checked or converted, and dates, periods and flags all stay text.
     */
    public String  id,Status,for_date,Leave_Approval_ID,APPSTATUS,Day_Type,LEAVE_CANCEL_PERIOD,REMAIN_LEAVE_PERIOD,REMAIN_DAY,Is_Approve,Tran_ID,Actual_Leave_Day;
    public String comment,SpinnerSelectedItem;
    public boolean isChecked;
    /**
     * Package-private and null until a constructor or setCata supplies it; setCata keeps the
     * caller's list reference, so later changes to that list show up here.
     */
    List<String > cata;

    public String getActual_Leave_Day() {
        return Actual_Leave_Day;
    }

    public void setActual_Leave_Day(String actual_Leave_Day) {
        Actual_Leave_Day = actual_Leave_Day;
    }

    public String getTran_ID() {
        return Tran_ID;
    }

    public void setTran_ID(String tran_ID) {
        Tran_ID = tran_ID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getSpinnerSelectedItem() {
        return SpinnerSelectedItem;
    }

    public void setSpinnerSelectedItem(String spinnerSelectedItem) {
        SpinnerSelectedItem = spinnerSelectedItem;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getFor_date() {
        return for_date;
    }

    public void setFor_date(String for_date) {
        this.for_date = for_date;
    }

    public String getLeave_Approval_ID() {
        return Leave_Approval_ID;
    }

    public void setLeave_Approval_ID(String leave_Approval_ID) {
        Leave_Approval_ID = leave_Approval_ID;
    }

    public String getAPPSTATUS() {
        return APPSTATUS;
    }

    public void setAPPSTATUS(String APPSTATUS) {
        this.APPSTATUS = APPSTATUS;
    }

    public String getDay_Type() {
        return Day_Type;
    }

    public void setDay_Type(String day_Type) {
        Day_Type = day_Type;
    }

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

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public List<String> getCata() {
        return cata;
    }

    public void setCata(List<String> cata) {
        this.cata = cata;
    }

    /**
     * Sets only eight fields, so APPSTATUS, Day_Type, LEAVE_CANCEL_PERIOD, REMAIN_LEAVE_PERIOD,
     * REMAIN_DAY, Is_Approve, Tran_ID and Actual_Leave_Day stay null. spinnerSelectedItem comes
     * before status, so swapping those two String arguments still compiles but stores each in the
     * other's field.
     */
    public LeaveCancelApplicationListModel(String id, String comment, List<String> cata, String spinnerSelectedItem,String status,  String for_date, String leave_Approval_ID, boolean isChecked) {
        this.id = id;
        this.comment = comment;
        this.cata = cata;
        this.Status = status;
        this.for_date = for_date;
        this.SpinnerSelectedItem = spinnerSelectedItem;
        this.Leave_Approval_ID = leave_Approval_ID;
        this.isChecked = isChecked;
    }

    /**
     * Day_Type has no parameter here, so it stays null until setDay_Type runs or a parcel supplies
     * it.
     */
    public LeaveCancelApplicationListModel(String id, String comment, List<String> cata, String spinnerSelectedItem,String status,
                                           String for_date, String leave_Approval_ID, boolean isChecked,
                                           String LEAVE_CANCEL_PERIOD, String REMAIN_LEAVE_PERIOD,String REMAIN_DAY, String Is_Approve, String Tran_ID,String Actual_Leave_Day) {
        this.id = id;
        this.comment = comment;
        this.SpinnerSelectedItem = spinnerSelectedItem;
        this.Status = status;
        this.for_date = for_date;
        this.Leave_Approval_ID = leave_Approval_ID;
        this.APPSTATUS = APPSTATUS;
        this.LEAVE_CANCEL_PERIOD = LEAVE_CANCEL_PERIOD;
        this.REMAIN_LEAVE_PERIOD = REMAIN_LEAVE_PERIOD;
        this.REMAIN_DAY = REMAIN_DAY;
        this.Is_Approve = Is_Approve;
        this.isChecked = isChecked;
        this.cata = cata;
        this.Tran_ID = Tran_ID;
        this.Actual_Leave_Day = Actual_Leave_Day;
    }


    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the contents, which hold only strings, a
        // boolean and a string list.
        return 0;
    }

    /**
     * Writes sixteen values in a fixed order that the Parcel constructor reads back one for one;
     * adding, dropping or moving a write without the same change there shifts every later read, so
     * values land in the wrong fields or reading fails.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.comment);
        dest.writeString(this.SpinnerSelectedItem);
        dest.writeString(this.Status);
        dest.writeString(this.for_date);
        dest.writeString(this.Leave_Approval_ID);
        dest.writeString(this.APPSTATUS);
        dest.writeString(this.Day_Type);
        dest.writeString(this.LEAVE_CANCEL_PERIOD);
        dest.writeString(this.REMAIN_LEAVE_PERIOD);
        dest.writeString(this.REMAIN_DAY);
        dest.writeString(this.Is_Approve);
        // true goes out as byte 1 and false as 0; the reader maps any non-zero byte back to true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);

        // writeStringList stores the length first, or -1 for a null list, so a null cata is
        // restored as null and an empty one as an empty list.
        dest.writeStringList(this.cata);
        dest.writeString(this.Tran_ID);
        dest.writeString(this.Actual_Leave_Day);
    }

    /**
     * Mirrors writeToParcel step by step; for example, the byte read right after Is_Approve
     * becomes isChecked and the list after it becomes cata.
     */
    protected LeaveCancelApplicationListModel(Parcel in) {
        this.id = in.readString();
        this.comment = in.readString();
        this.SpinnerSelectedItem = in.readString();
        this.Status = in.readString();
        this.for_date = in.readString();
        this.Leave_Approval_ID = in.readString();
        this.APPSTATUS = in.readString();
        this.Day_Type = in.readString();
        this.LEAVE_CANCEL_PERIOD = in.readString();
        this.REMAIN_LEAVE_PERIOD = in.readString();
        this.REMAIN_DAY = in.readString();
        this.Is_Approve = in.readString();
        this.isChecked = in.readByte() != 0;
        this.cata = in.createStringArrayList();
        this.Tran_ID = in.readString();
        this.Actual_Leave_Day = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling;
     * createFromParcel passes the parcel to the protected constructor, and newArray returns an
     * array whose slots are all null.
     */
    public static final Parcelable.Creator<LeaveCancelApplicationListModel> CREATOR = new Parcelable.Creator<LeaveCancelApplicationListModel>() {
        @Override
        public LeaveCancelApplicationListModel createFromParcel(Parcel source) {
            return new LeaveCancelApplicationListModel(source);
        }

        @Override
        public LeaveCancelApplicationListModel[] newArray(int size) {
            return new LeaveCancelApplicationListModel[size];
        }
    };
}
