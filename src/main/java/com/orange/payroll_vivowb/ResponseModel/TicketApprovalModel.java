/*
 * Carries one ticket's approval data as strings: identifiers for the approval, ticket, type,
 * department, priority, employee, company and user, plus names, a date, a status, a description,
 * an attachment and an image path. It implements Parcelable so a ticket can be passed between
 * Android components. writeToParcel and the Parcel constructor agree on one field order, and
 * CREATOR rebuilds instances through that constructor. Getters and setters store and return values
 * without checks, and IDs stay strings rather than numbers.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketApprovalModel implements Parcelable {
    
    /**
     * Declaring this above the instance fields has no effect on behaviour, because it only calls
     * the Parcel constructor when an object is requested.
     */
    public static final Creator<TicketApprovalModel> CREATOR = new Creator<TicketApprovalModel>() {
        @Override
        public TicketApprovalModel createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads values back in
            // writeToParcel's order.
            return new TicketApprovalModel(source);
        }

        @Override
        public TicketApprovalModel[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new TicketApprovalModel[size];
        }
    };
    /**
     * These fields have no access modifier, so classes in this package can read or assign them
     * directly without going through the setters.
     */
    String TicketAprID, Ticket_Status_Flag;
    /**
     * Mostly IDs held as strings. Nothing here converts them to numbers, so a code such as "007"
     * keeps its leading zeros.
     */
    String Ticket_App_ID, Ticket_Type, Ticket_Dept_Name, Alpha_Emp_Code, Emp_Full_Name, Ticket_Gen_Date,
            Ticket_Status, Ticket_Description, Ticket_Priority,Ticket_Type_ID,Ticket_Dept_ID,Emp_ID,Cmp_ID,Ticket_Attachment,Ticket_Priority_ID,User_ID,AppliedByName,Image_Path;

    public String getTicketAprID() {
        return TicketAprID;
    }

    public void setTicketAprID(String ticketAprID) {
        TicketAprID = ticketAprID;
    }

    public String getTicket_App_ID() {
        return Ticket_App_ID;
    }

    public void setTicket_App_ID(String ticket_App_ID) {
        Ticket_App_ID = ticket_App_ID;
    }

    public String getTicket_Type() {
        return Ticket_Type;
    }

    public void setTicket_Type(String ticket_Type) {
        Ticket_Type = ticket_Type;
    }

    public String getTicket_Dept_Name() {
        return Ticket_Dept_Name;
    }

    public void setTicket_Dept_Name(String ticket_Dept_Name) {
        Ticket_Dept_Name = ticket_Dept_Name;
    }

    public String getAlpha_Emp_Code() {
        return Alpha_Emp_Code;
    }

    public void setAlpha_Emp_Code(String alpha_Emp_Code) {
        Alpha_Emp_Code = alpha_Emp_Code;
    }

    public String getEmp_Full_Name() {
        return Emp_Full_Name;
    }

    public void setEmp_Full_Name(String emp_Full_Name) {
        Emp_Full_Name = emp_Full_Name;
    }

    public String getTicket_Gen_Date() {
        return Ticket_Gen_Date;
    }

    public void setTicket_Gen_Date(String ticket_Gen_Date) {
        Ticket_Gen_Date = ticket_Gen_Date;
    }

    public String getTicket_Status() {
        return Ticket_Status;
    }

    public void setTicket_Status(String ticket_Status) {
        Ticket_Status = ticket_Status;
    }

    public String getTicket_Description() {
        return Ticket_Description;
    }

    public void setTicket_Description(String ticket_Description) {
        Ticket_Description = ticket_Description;
    }

    public String getTicket_Priority() {
        return Ticket_Priority;
    }

    public void setTicket_Priority(String ticket_Priority) {
        Ticket_Priority = ticket_Priority;
    }

    public String getTicket_Type_ID() {
        return Ticket_Type_ID;
    }

    public void setTicket_Type_ID(String ticket_Type_ID) {
        Ticket_Type_ID = ticket_Type_ID;
    }

    public String getTicket_Dept_ID() {
        return Ticket_Dept_ID;
    }

    public void setTicket_Dept_ID(String ticket_Dept_ID) {
        Ticket_Dept_ID = ticket_Dept_ID;
    }

    public String getEmp_ID() {
        return Emp_ID;
    }

    public void setEmp_ID(String emp_ID) {
        Emp_ID = emp_ID;
    }

    public String getCmp_ID() {
        return Cmp_ID;
    }

    public void setCmp_ID(String cmp_ID) {
        Cmp_ID = cmp_ID;
    }

    public String getTicket_Attachment() {
        return Ticket_Attachment;
    }

    public void setTicket_Attachment(String ticket_Attachment) {
        Ticket_Attachment = ticket_Attachment;
    }

    public String getTicket_Priority_ID() {
        return Ticket_Priority_ID;
    }

    public void setTicket_Priority_ID(String ticket_Priority_ID) {
        Ticket_Priority_ID = ticket_Priority_ID;
    }

    public String getUser_ID() {
        return User_ID;
    }

    public void setUser_ID(String user_ID) {
        User_ID = user_ID;
    }

    public String getAppliedByName() {
        return AppliedByName;
    }

    public void setAppliedByName(String appliedByName) {
        AppliedByName = appliedByName;
    }

    public String getTicket_Status_Flag() {
        return Ticket_Status_Flag;
    }

    public void setTicket_Status_Flag(String ticket_Status_Flag) {
        Ticket_Status_Flag = ticket_Status_Flag;
    }
    
    public String getImage_Path() {
        return Image_Path;
    }

    public void setImage_Path(String image_Path) {
        Image_Path = image_Path;
    }

    /**
     * Returns 0 because only strings are written and there are no file descriptors to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ticket_App_ID goes first and TicketAprID goes last, so the approval ID is the final
        // string in the Parcel even though it is declared first. Any new field must go at the same
        // position here and in the Parcel constructor.
        dest.writeString(this.Ticket_App_ID);
        dest.writeString(this.Ticket_Type);
        dest.writeString(this.Ticket_Dept_Name);
        dest.writeString(this.Alpha_Emp_Code);
        dest.writeString(this.Emp_Full_Name);
        dest.writeString(this.Ticket_Gen_Date);
        dest.writeString(this.Ticket_Status);
        dest.writeString(this.Ticket_Description);
        dest.writeString(this.Ticket_Priority);
        dest.writeString(this.Ticket_Type_ID);
        dest.writeString(this.Ticket_Dept_ID);
        dest.writeString(this.Emp_ID);
        dest.writeString(this.Cmp_ID);
        dest.writeString(this.Ticket_Attachment);
        dest.writeString(this.Ticket_Priority_ID);
        dest.writeString(this.User_ID);
        dest.writeString(this.AppliedByName);
        dest.writeString(this.Image_Path);
        dest.writeString(this.TicketAprID);
    }

    /**
     * The no-argument constructor leaves every field null until the setters run.
     */
    public TicketApprovalModel() {
    }

    /**
     * Mirrors writeToParcel position by position, with nineteen reads for nineteen writes, ending
     * with TicketAprID.
     */
    protected TicketApprovalModel(Parcel in) {
        this.Ticket_App_ID = in.readString();
        this.Ticket_Type = in.readString();
        this.Ticket_Dept_Name = in.readString();
        this.Alpha_Emp_Code = in.readString();
        this.Emp_Full_Name = in.readString();
        this.Ticket_Gen_Date = in.readString();
        this.Ticket_Status = in.readString();
        this.Ticket_Description = in.readString();
        this.Ticket_Priority = in.readString();
        this.Ticket_Type_ID = in.readString();
        this.Ticket_Dept_ID = in.readString();
        this.Emp_ID = in.readString();
        this.Cmp_ID = in.readString();
        this.Ticket_Attachment = in.readString();
        this.Ticket_Priority_ID = in.readString();
        this.User_ID = in.readString();
        this.AppliedByName = in.readString();
        this.Image_Path = in.readString();
        // Read last because it was written last. Moving this read earlier would shift the values
        // read after it by one place.
        this.TicketAprID = in.readString();
    }
}
