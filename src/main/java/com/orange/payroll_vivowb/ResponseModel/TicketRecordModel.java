/*
 * Carries one ticket record of seven strings, covering a type, a department, a company, a user and
 * a system timestamp. It can be sent through a Parcel so it can move between Android components.
 * writeToParcel writes the fields from Ticket_Type_ID to User_ID in declaration order, and the
 * protected constructor reads them back in that same order. CREATOR connects that constructor to
 * the framework, so changing the order or count in only one place misaligns every field after the
 * change.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketRecordModel implements Parcelable {
    private String Ticket_Type_ID;
    private String Cmp_ID;
    private String Ticket_Type;
    private String Ticket_Dept_ID;
    private String Ticket_Dept_Name;
    /**
     * Sys_Datetime is kept as the raw string it was given; nothing here parses or checks its
     * format.
     */
    private String Sys_Datetime;
    private String User_ID;

    public String getTicket_Type_ID() {
        return Ticket_Type_ID;
    }

    public void setTicket_Type_ID(String ticket_Type_ID) {
        Ticket_Type_ID = ticket_Type_ID;
    }

    public String getCmp_ID() {
        return Cmp_ID;
    }

    public void setCmp_ID(String cmp_ID) {
        Cmp_ID = cmp_ID;
    }

    public String getTicket_Type() {
        return Ticket_Type;
    }

    public void setTicket_Type(String ticket_Type) {
        Ticket_Type = ticket_Type;
    }

    public String getTicket_Dept_ID() {
        return Ticket_Dept_ID;
    }

    public void setTicket_Dept_ID(String ticket_Dept_ID) {
        Ticket_Dept_ID = ticket_Dept_ID;
    }

    public String getTicket_Dept_Name() {
        return Ticket_Dept_Name;
    }

    public void setTicket_Dept_Name(String ticket_Dept_Name) {
        Ticket_Dept_Name = ticket_Dept_Name;
    }

    public String getSys_Datetime() {
        return Sys_Datetime;
    }

    public void setSys_Datetime(String sys_Datetime) {
        Sys_Datetime = sys_Datetime;
    }

    public String getUser_ID() {
        return User_ID;
    }

    public void setUser_ID(String user_ID) {
        User_ID = user_ID;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sequence of seven writes; must match the reads in the Parcel constructor one for one.
        dest.writeString(this.Ticket_Type_ID);
        dest.writeString(this.Cmp_ID);
        dest.writeString(this.Ticket_Type);
        dest.writeString(this.Ticket_Dept_ID);
        dest.writeString(this.Ticket_Dept_Name);
        dest.writeString(this.Sys_Datetime);
        dest.writeString(this.User_ID);
    }

    public TicketRecordModel() {
    }

    protected TicketRecordModel(Parcel in) {
        // Each readString takes the next string in write order, so Ticket_Type_ID comes first and
        // User_ID seventh; a field written as null is read back as null.
        this.Ticket_Type_ID = in.readString();
        this.Cmp_ID = in.readString();
        this.Ticket_Type = in.readString();
        this.Ticket_Dept_ID = in.readString();
        this.Ticket_Dept_Name = in.readString();
        this.Sys_Datetime = in.readString();
        this.User_ID = in.readString();
    }

    /**
     * The framework calls createFromParcel to rebuild a record from its parcel; newArray returns
     * an array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<TicketRecordModel> CREATOR = new Parcelable.Creator<TicketRecordModel>() {
        @Override
        public TicketRecordModel createFromParcel(Parcel source) {
            return new TicketRecordModel(source);
        }

        @Override
        public TicketRecordModel[] newArray(int size) {
            return new TicketRecordModel[size];
        }
    };
}
