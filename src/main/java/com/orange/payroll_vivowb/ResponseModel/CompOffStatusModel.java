/*
 * A Parcelable snapshot of one comp-off application as shown in a status view: fifteen String
 * fields covering the application id, employee identity, extra-work date, hours and reason,
 * comp-off and overtime type, and application status. Values arrive only through setters and leave
 * only through getters; none are parsed, so ids and hours stay text. writeToParcel and the Parcel
 * constructor move the fields in one fixed order, and CREATOR lets the Android framework rebuild
 * an instance from a Parcel, for example when it travels in an Intent or Bundle. Unlike the Gson
 * models, it carries no JSON key annotations.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

public class CompOffStatusModel implements Parcelable {
    /**
     * Every field, ids and hours included, is a String, so a numeric value from another model,
     * such as an Integer OT_Type, must be turned into text first, with null checked before the
     * conversion.
     */
    private String Compoff_App_ID;
    private String Emp_ID;
    private String Emp_Full_Name;
    private String Extra_Work_Date;
    private String Extra_Work_Hours;
    private String Senior_Employee;
    private String Emp_first_name;
    private String Emp_Code;
    private String Branch_Name;
    private String Desig_Name;
    private String Alpha_Emp_code;
    private String Extra_Work_Reason;
    private String CompOff_Type;
    private String OT_Type;
    private String Application_Status;

    public String getCompoff_App_ID() {
        return Compoff_App_ID;
    }

    public void setCompoff_App_ID(String compoff_App_ID) {
        Compoff_App_ID = compoff_App_ID;
    }

    public String getEmp_ID() {
        return Emp_ID;
    }

    public void setEmp_ID(String emp_ID) {
        Emp_ID = emp_ID;
    }

    public String getEmp_Full_Name() {
        return Emp_Full_Name;
    }

    public void setEmp_Full_Name(String emp_Full_Name) {
        Emp_Full_Name = emp_Full_Name;
    }

    public String getExtra_Work_Date() {
        return Extra_Work_Date;
    }

    public void setExtra_Work_Date(String extra_Work_Date) {
        Extra_Work_Date = extra_Work_Date;
    }

    public String getExtra_Work_Hours() {
        return Extra_Work_Hours;
    }

    public void setExtra_Work_Hours(String extra_Work_Hours) {
        Extra_Work_Hours = extra_Work_Hours;
    }

    public String getSenior_Employee() {
        return Senior_Employee;
    }

    public void setSenior_Employee(String senior_Employee) {
        Senior_Employee = senior_Employee;
    }

    public String getEmp_first_name() {
        return Emp_first_name;
    }

    public void setEmp_first_name(String emp_first_name) {
        Emp_first_name = emp_first_name;
    }

    public String getEmp_Code() {
        return Emp_Code;
    }

    public void setEmp_Code(String emp_Code) {
        Emp_Code = emp_Code;
    }

    public String getBranch_Name() {
        return Branch_Name;
    }

    public void setBranch_Name(String branch_Name) {
        Branch_Name = branch_Name;
    }

    public String getDesig_Name() {
        return Desig_Name;
    }

    public void setDesig_Name(String desig_Name) {
        Desig_Name = desig_Name;
    }

    public String getAlpha_Emp_code() {
        return Alpha_Emp_code;
    }

    public void setAlpha_Emp_code(String alpha_Emp_code) {
        Alpha_Emp_code = alpha_Emp_code;
    }

    public String getExtra_Work_Reason() {
        return Extra_Work_Reason;
    }

    public void setExtra_Work_Reason(String extra_Work_Reason) {
        Extra_Work_Reason = extra_Work_Reason;
    }

    public String getCompOff_Type() {
        return CompOff_Type;
    }

    public void setCompOff_Type(String compOff_Type) {
        CompOff_Type = compOff_Type;
    }

    public String getOT_Type() {
        return OT_Type;
    }

    public void setOT_Type(String OT_Type) {
        this.OT_Type = OT_Type;
    }

    public String getApplication_Status() {
        return Application_Status;
    }

    public void setApplication_Status(String application_Status) {
        Application_Status = application_Status;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout and must mirror the Parcel constructor read for read;
        // inserting a field in only one place shifts every later value into the wrong field.
        dest.writeString(this.Compoff_App_ID);
        dest.writeString(this.Emp_ID);
        dest.writeString(this.Emp_Full_Name);
        dest.writeString(this.Extra_Work_Date);
        dest.writeString(this.Extra_Work_Hours);
        dest.writeString(this.Senior_Employee);
        dest.writeString(this.Emp_first_name);
        dest.writeString(this.Emp_Code);
        dest.writeString(this.Branch_Name);
        dest.writeString(this.Desig_Name);
        dest.writeString(this.Alpha_Emp_code);
        dest.writeString(this.Extra_Work_Reason);
        dest.writeString(this.CompOff_Type);
        dest.writeString(this.OT_Type);
        // Last value written; no selection flag is carried, so any such state is lost in
        // parcelling.
        dest.writeString(this.Application_Status);
    }

    /**
     * Needed for building an instance with setters, since the other constructor only reads from a
     * Parcel.
     */
    public CompOffStatusModel() {
    }

    /**
     * Reads in the same order writeToParcel writes; strings written as null read back as null.
     */
    protected CompOffStatusModel(Parcel in) {
        this.Compoff_App_ID = in.readString();
        this.Emp_ID = in.readString();
        this.Emp_Full_Name = in.readString();
        this.Extra_Work_Date = in.readString();
        this.Extra_Work_Hours = in.readString();
        this.Senior_Employee = in.readString();
        this.Emp_first_name = in.readString();
        this.Emp_Code = in.readString();
        this.Branch_Name = in.readString();
        this.Desig_Name = in.readString();
        this.Alpha_Emp_code = in.readString();
        this.Extra_Work_Reason = in.readString();
        this.CompOff_Type = in.readString();
        this.OT_Type = in.readString();
        this.Application_Status = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR through reflection, so it must stay
     * public, static and final with this name.
     */
    public static final Parcelable.Creator<CompOffStatusModel> CREATOR = new Parcelable.Creator<CompOffStatusModel>() {
        @Override
        public CompOffStatusModel createFromParcel(Parcel source) {
            return new CompOffStatusModel(source);
        }

        @Override
        public CompOffStatusModel[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for the framework to fill.
            return new CompOffStatusModel[size];
        }
    };
}
