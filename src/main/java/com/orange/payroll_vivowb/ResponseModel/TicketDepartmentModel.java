/*
 * Holds a ticket department's ID and name as strings and makes the pair Parcelable. It writes the
 * ID then the name, and the Parcel constructor used by CREATOR reads them back in that order.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketDepartmentModel implements Parcelable {


    private String Ticket_Dept_ID;
    private String Ticket_Dept_Name;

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ID must stay first on both sides. Swapping only the writes would load the name into
        // Ticket_Dept_ID.
        dest.writeString(this.Ticket_Dept_ID);
        dest.writeString(this.Ticket_Dept_Name);
    }

    /**
     * Leaves both fields null until the setters assign them.
     */
    public TicketDepartmentModel() {
    }

    /**
     * Reads in the same two-step order that writeToParcel used.
     */
    protected TicketDepartmentModel(Parcel in) {
        this.Ticket_Dept_ID = in.readString();
        this.Ticket_Dept_Name = in.readString();
    }

    public static final Creator<TicketDepartmentModel> CREATOR = new Creator<TicketDepartmentModel>() {
        @Override
        public TicketDepartmentModel createFromParcel(Parcel source) {
            return new TicketDepartmentModel(source);
        }

        @Override
        public TicketDepartmentModel[] newArray(int size) {
            return new TicketDepartmentModel[size];
        }
    };
}
