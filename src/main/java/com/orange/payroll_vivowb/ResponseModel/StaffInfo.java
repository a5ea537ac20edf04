/*
 * Holds one employee's profile fields as strings, from identifier and name through contact
 * details, dates, image path and blood group, and implements Parcelable so a profile can move
 * between Android components. writeToParcel and the Parcel constructor handle the ten fields in
 * one shared order, and CREATOR uses that constructor to rebuild instances. The static getCREATOR
 * accessor exposes the same CREATOR object. Dates and the mobile number stay unparsed strings.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

public class StaffInfo implements Parcelable
{
    private String EMP_ID;
    private String Emp_Full_Name;
    private String Desig_Name;
    private String Work_Email;
    private String Login_Name;
    /**
     * Stored exactly as received. No date format is enforced or checked here.
     */
    private String Date_of_Birth;
    private String Date_OF_Join;
    private String Mobile_No;
    private String Image_Path;
    private String Blood_Group;

    public String getImage_Path() {
        return Image_Path;
    }

    public void setImage_Path(String image_Path) {
        Image_Path = image_Path;
    }

    public String getEMP_ID() {
        return EMP_ID;
    }

    public void setEMP_ID(String EMP_ID) {
        this.EMP_ID = EMP_ID;
    }

    public String getEmp_Full_Name() {
        return Emp_Full_Name;
    }

    public void setEmp_Full_Name(String emp_Full_Name) {
        Emp_Full_Name = emp_Full_Name;
    }

    public String getDesig_Name() {
        return Desig_Name;
    }

    public void setDesig_Name(String desig_Name) {
        Desig_Name = desig_Name;
    }

    public String getWork_Email() {
        return Work_Email;
    }

    public void setWork_Email(String work_Email) {
        Work_Email = work_Email;
    }

    public String getLogin_Name() {
        return Login_Name;
    }

    public void setLogin_Name(String login_Name) {
        Login_Name = login_Name;
    }

    public String getDate_of_Birth() {
        return Date_of_Birth;
    }

    public void setDate_of_Birth(String date_of_Birth) {
        Date_of_Birth = date_of_Birth;
    }

    public String getDate_OF_Join() {
        return Date_OF_Join;
    }

    public void setDate_OF_Join(String date_OF_Join) {
        Date_OF_Join = date_OF_Join;
    }

    public String getMobile_No() {
        return Mobile_No;
    }

    public void setMobile_No(String mobile_No) {
        Mobile_No = mobile_No;
    }

    /**
     * Returns the static CREATOR instance declared at the bottom of the class, not a new one.
     */
    public static Creator<StaffInfo> getCREATOR() {
        return CREATOR;
    }

    public String getBlood_Group() {
        return Blood_Group;
    }

    public void setBlood_Group(String blood_Group) {
        Blood_Group = blood_Group;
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
        // Writes ten strings in an order that the Parcel constructor mirrors. Blood_Group is last
        // on both sides, so a field added after it must also be read after it.
        dest.writeString(this.EMP_ID);
        dest.writeString(this.Emp_Full_Name);
        dest.writeString(this.Desig_Name);
        dest.writeString(this.Work_Email);
        dest.writeString(this.Login_Name);
        dest.writeString(this.Date_of_Birth);
        dest.writeString(this.Date_OF_Join);
        dest.writeString(this.Mobile_No);
        dest.writeString(this.Image_Path);
        dest.writeString(this.Blood_Group);
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public StaffInfo() {
    }

    protected StaffInfo(Parcel in) {
        this.EMP_ID = in.readString();
        this.Emp_Full_Name = in.readString();
        this.Desig_Name = in.readString();
        this.Work_Email = in.readString();
        this.Login_Name = in.readString();
        this.Date_of_Birth = in.readString();
        this.Date_OF_Join = in.readString();
        this.Mobile_No = in.readString();
        this.Image_Path = in.readString();
        // Read last, matching the final writeString in writeToParcel.
        this.Blood_Group=in.readString();
    }

    public static final Creator<StaffInfo> CREATOR = new Creator<StaffInfo>() {
        @Override
        public StaffInfo createFromParcel(Parcel source) {
            return new StaffInfo(source);
        }

        @Override
        public StaffInfo[] newArray(int size) {
            return new StaffInfo[size];
        }
    };
}
