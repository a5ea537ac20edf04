/*
 * Holds one leave cancellation entry with row state (SpinnerSelectedItem, isChecked and the cata
 * list), and passes it between Android components as a Parcelable. It is either built empty and
 * filled through setters or built through the nine-argument constructor. writeToParcel and the
 * Parcel constructor share one field order, and CREATOR ties that constructor to the framework.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LeaveCancelApproveDetailModel implements Parcelable {
    /**
     * Of these fields, id, AssignAs, Comment, ForDate, Period, AppComment, Status, Tran_ID and
     * SpinnerSelectedItem are written to the parcel in writeToParcel, along with cata.
     */
    private String id, AssignAs, Comment, ForDate, Period, AppComment,Status,Tran_ID,SpinnerSelectedItem;
    /**
     * Public and also reachable through isChecked and setChecked; defaults to false.
     */
    public boolean isChecked;
    /**
     * Package-private and null until set; setCata stores the caller's list reference itself.
     */
    List<String > cata;

    public String getTran_ID() {
        return Tran_ID;
    }

    public void setTran_ID(String tran_ID) {
        Tran_ID = tran_ID;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAssignAs() {
        return AssignAs;
    }

    public void setAssignAs(String assignAs) {
        AssignAs = assignAs;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getForDate() {
        return ForDate;
    }

    public void setForDate(String forDate) {
        ForDate = forDate;
    }

    public String getPeriod() {
        return Period;
    }

    public void setPeriod(String period) {
        Period = period;
    }

    public String getAppComment() {
        return AppComment;
    }

    public void setAppComment(String appComment) {
        AppComment = appComment;
    }

    /**
     * AssignAs, Period and AppComment get no argument here and stay null until their setters run
     * or a parcel supplies them.
     */
    public LeaveCancelApproveDetailModel(String id, String Tran_ID, String comment, List<String> cata, String spinnerSelectedItem, String status, String forDate, String id1, boolean isChecked) {
        this.id = id;
        this.Tran_ID = Tran_ID;
        this.Comment = comment;
        this.cata = cata;
        this.Status = status;
        this.ForDate = forDate;
        this.SpinnerSelectedItem = spinnerSelectedItem;
        this.id = id1;
        this.isChecked = isChecked;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the contents.
        return 0;
    }

    /**
     * Unlike LeaveCancelApplicationListModel, this class writes the flag byte last, after cata, so
     * a parcel from one class cannot be read by the other; any change to this order must be copied
     * into the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.AssignAs);
        dest.writeString(this.Comment);
        dest.writeString(this.ForDate);
        dest.writeString(this.Period);
        dest.writeString(this.AppComment);
        dest.writeString(this.Status);
        dest.writeString(this.Tran_ID);
        dest.writeString(this.SpinnerSelectedItem);
        // A null cata is written as length -1 and restored as null, while an empty list is
        // restored empty.
        dest.writeStringList(this.cata);

        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every string and cata null and isChecked false; the object is then filled through the
     * setters.
     */
    public LeaveCancelApproveDetailModel() {
    }

    /**
     * Reads the nine strings, the cata list and then the flag byte, in the order writeToParcel
     * wrote them.
     */
    protected LeaveCancelApproveDetailModel(Parcel in) {
        this.id = in.readString();
        this.AssignAs = in.readString();
        this.Comment = in.readString();
        this.ForDate = in.readString();
        this.Period = in.readString();
        this.AppComment = in.readString();
        this.Status = in.readString();
        this.Tran_ID = in.readString();
        this.SpinnerSelectedItem = in.readString();
        this.cata = in.createStringArrayList();
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Android finds this field by the name CREATOR when unparceling; createFromParcel delegates to
     * the protected Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<LeaveCancelApproveDetailModel> CREATOR = new Parcelable.Creator<LeaveCancelApproveDetailModel>() {
        @Override
        public LeaveCancelApproveDetailModel createFromParcel(Parcel source) {
            return new LeaveCancelApproveDetailModel(source);
        }

        @Override
        public LeaveCancelApproveDetailModel[] newArray(int size) {
            return new LeaveCancelApproveDetailModel[size];
        }
    };
}
