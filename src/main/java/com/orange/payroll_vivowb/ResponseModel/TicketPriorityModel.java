/*
 * Holds one ticket priority record as six nullable strings and lets Android flatten it into a
 * Parcel and rebuild it, for example to pass it through an Intent. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, Tran_ID through Modify_Date, because a
 * Parcel is read back by position. The framework uses CREATOR to build single instances and
 * arrays.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketPriorityModel implements Parcelable {

    private String Tran_ID;
    private String Cmp_ID;
    private String Priority_Name;
    private String Hours_Limit;
    private String UserID;

    public String getTran_ID() {
        return Tran_ID;
    }

    public void setTran_ID(String tran_ID) {
        Tran_ID = tran_ID;
    }

    public String getCmp_ID() {
        return Cmp_ID;
    }

    public void setCmp_ID(String cmp_ID) {
        Cmp_ID = cmp_ID;
    }

    public String getPriority_Name() {
        return Priority_Name;
    }

    public void setPriority_Name(String priority_Name) {
        Priority_Name = priority_Name;
    }

    public String getHours_Limit() {
        return Hours_Limit;
    }

    public void setHours_Limit(String hours_Limit) {
        Hours_Limit = hours_Limit;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getModify_Date() {
        return Modify_Date;
    }

    public void setModify_Date(String modify_Date) {
        Modify_Date = modify_Date;
    }

    /**
     * Modify_Date is declared after its accessors, but it is still the sixth and last value
     * written to and read from the parcel.
     */
    private String Modify_Date;

    @Override
    public int describeContents() {
        // Zero means the flattened data contains no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout; a new field has to go in here and at the same
        // position in the Parcel constructor, or every later read picks up the wrong value.
        dest.writeString(this.Tran_ID);
        dest.writeString(this.Cmp_ID);
        dest.writeString(this.Priority_Name);
        dest.writeString(this.Hours_Limit);
        dest.writeString(this.UserID);
        dest.writeString(this.Modify_Date);
    }

    public TicketPriorityModel() {
    }

    protected TicketPriorityModel(Parcel in) {
        // Reads come back in writeToParcel's order; a field that was null when written is returned
        // as null.
        this.Tran_ID = in.readString();
        this.Cmp_ID = in.readString();
        this.Priority_Name = in.readString();
        this.Hours_Limit = in.readString();
        this.UserID = in.readString();
        this.Modify_Date=in.readString();
    }

    /**
     * The framework calls createFromParcel to rebuild an instance; newArray only allocates an
     * array whose slots are all null.
     */
    public static final Parcelable.Creator<TicketPriorityModel> CREATOR = new Parcelable.Creator<TicketPriorityModel>() {
        @Override
        public TicketPriorityModel createFromParcel(Parcel source) {
            return new TicketPriorityModel(source);
        }

        @Override
        public TicketPriorityModel[] newArray(int size) {
            return new TicketPriorityModel[size];
        }
    };
}
