/*
 * Models one cancellation row that can be ticked, can carry a chosen spinner value and a list of
 * category strings, and can be passed between Android components as a Parcelable. The Parcel
 * constructor must read the fields with the same types and in the same order that writeToParcel
 * writes them. The CREATOR field is how the platform reaches that constructor.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Row item that can be passed through a Parcel. Its state is parcelled; see
 * writeToParcel.
 */
public class  CacellationDetailInfo implements Parcelable {
   private String id,Tran_ID;
    private String Day_Type;


    private String AssignAs;
    private String Comment;
    private String ForDate;
    private String Period;
    private String AppComment;
    private String SpinnerSelectedItem;
    private String Status;
   /**
    * Public as well as reachable through isChecked() and setChecked, so code holding the object
    * can change it directly without the setter.
    */
   public boolean isChecked;
   /**
    * Package-private, and stored by reference in both the constructor and setCata, so later
    * changes to the caller's list show up here.
    */
   List<String> cata;


    /**
     * Sets only id, Tran_ID, Comment, cata, Status, ForDate, SpinnerSelectedItem and isChecked.
     * AssignAs, Period, AppComment and Day_Type stay null until their setters run.
     */
    public CacellationDetailInfo(String id, String tran_ID, String comment, List<String> cata, String spinnerSelectedItem,String Status,String forDate,String id1,boolean isChecked) {
        this.id = id;
        Tran_ID = tran_ID;
        Comment = comment;
        this.cata = cata;
        this.Status = Status;
        ForDate = forDate;
        SpinnerSelectedItem = spinnerSelectedItem;
        // Runs after the earlier this.id = id, so the id that remains stored is id1.
        this.id=id1;
        this.isChecked=isChecked;
    }

    public String getDay_Type() {
        return Day_Type;
    }

    public void setDay_Type(String day_Type) {
        Day_Type = day_Type;
    }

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


    @Override
    public int describeContents() {
        // 0 means no field carries a file descriptor.
        return 0;
    }

    /**
     * Writes id, AssignAs, Comment, ForDate, Period, AppComment, Status, isChecked and then
     * Tran_ID, Day_Type, SpinnerSelectedItem and cata.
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
        // A boolean goes out as one byte, 1 or 0, and the reading side treats any nonzero byte as
        // true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.Tran_ID);
        dest.writeString(this.Day_Type);
        dest.writeString(this.SpinnerSelectedItem);
        dest.writeStringList(this.cata);
    }

    /**
     * Leaves every field null and isChecked false.
     */
    public CacellationDetailInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Inserting, removing or reordering a field
     * on one side without the other shifts every later read onto the wrong value.
     */
    protected CacellationDetailInfo(Parcel in) {
        this.id = in.readString();
        this.AssignAs = in.readString();
        this.Comment = in.readString();
        this.ForDate = in.readString();
        this.Period = in.readString();
        this.AppComment = in.readString();
        this.Status = in.readString();
        this.isChecked = in.readByte() != 0;
        this.Tran_ID = in.readString();
        this.Day_Type = in.readString();
        this.SpinnerSelectedItem = in.readString();
        // createStringArrayList builds a new list from the parcel data, so the rebuilt object
        // shares no list with the sender.
        this.cata = in.createStringArrayList();
    }

    /**
     * Android looks up this public static final field by the name CREATOR to rebuild instances
     * from a Parcel, so renaming or removing it breaks unparcelling.
     */
    public static final Parcelable.Creator<CacellationDetailInfo> CREATOR = new Parcelable.Creator<CacellationDetailInfo>() {
        @Override
        public CacellationDetailInfo createFromParcel(Parcel source) {
            return new CacellationDetailInfo(source);
        }

        @Override
        public CacellationDetailInfo[] newArray(int size) {
            // Supplies a typed array of the requested size for unparcelling arrays; its entries
            // start as null.
            return new CacellationDetailInfo[size];
        }
    };
}
