/*
 * Holds one leave type's id, name, attachment days, document-required value and type, all as
 * Strings, and can be written to and rebuilt from an Android Parcel. writeToParcel and the
 * protected Parcel constructor move the five Strings in the same fixed order, and CREATOR links
 * the two when Android unparcels an instance.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaveTypeMedel implements Parcelable {



    /**
     * Leave_ID is a String here, whereas LeaveTypeResponseModel.DataBean keeps it as an int, so
     * moving a value between them needs a conversion such as String.valueOf.
     */
    private String Leave_ID;
    private String Leave_Name;
    private String Attachment_Days;
    private String is_Document_Required;
    private String Leave_Type;

    public String getLeave_ID() {
        return Leave_ID;
    }

    public void setLeave_ID(String Leave_ID) {
        this.Leave_ID = Leave_ID;
    }

    public String getLeave_Name() {
        return Leave_Name;
    }

    public void setLeave_Name(String Leave_Name) {
        this.Leave_Name = Leave_Name;
    }

    public String getAttachment_Days() {
        return Attachment_Days;
    }

    public void setAttachment_Days(String Attachment_Days) {
        this.Attachment_Days = Attachment_Days;
    }

    public String getIs_Document_Required() {
        return is_Document_Required;
    }

    public void setIs_Document_Required(String is_Document_Required) {
        this.is_Document_Required = is_Document_Required;
    }

    public String getLeave_Type() {
        return Leave_Type;
    }

    public void setLeave_Type(String Leave_Type) {
        this.Leave_Type = Leave_Type;
    }

    /**
     * Writes Leave_ID, Leave_Name, Attachment_Days, is_Document_Required, Leave_Type, in that
     * order. The Parcel constructor reads the same order, so inserting a field in only one of the
     * two would shift every later value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.Leave_ID);
        parcel.writeString(this.Leave_Name);
        parcel.writeString(this.Attachment_Days);
        parcel.writeString(this.is_Document_Required);
        parcel.writeString(this.Leave_Type);
    }

    public LeaveTypeMedel() {
    }

    protected LeaveTypeMedel(Parcel in) {
        this.Leave_ID = in.readString();
        this.Leave_Name = in.readString();
        this.Attachment_Days = in.readString();
        this.is_Document_Required = in.readString();
        this.Leave_Type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LeaveTypeMedel> CREATOR = new Creator<LeaveTypeMedel>() {
        @Override
        public LeaveTypeMedel createFromParcel(Parcel source) {
            return new LeaveTypeMedel(source);
        }

        @Override
        public LeaveTypeMedel[] newArray(int size) {
            return new LeaveTypeMedel[size];
        }
    };

}
