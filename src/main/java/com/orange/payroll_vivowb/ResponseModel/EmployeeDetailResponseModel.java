/*
 * Carries one employee's detail record between Android components by flattening it into a Parcel
 * and rebuilding it on the other side. The outer response holds a single DataBean in its data
 * field and parcels only that reference. It hands the nested bean's flattening to
 * DataBean.writeToParcel, and its rebuilding to DataBean.CREATOR, which the Parcel reaches through
 * a class-loader lookup. DataBean is a flat holder of 58 fields, 16 of them int and 42 String,
 * each with a plain getter and setter. Its writeToParcel and its Parcel constructor must handle
 * the fields in the same sequence, because a Parcel is read by position and stores no field names.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Extends CommonResponse and adds the nested data record. The Parcelable contract is met by the
 * two instance methods here plus the static CREATOR field, which Android looks up by that exact
 * name when unparceling.
 */
public class EmployeeDetailResponseModel extends CommonResponse implements Parcelable {
    /**
     * Writes a single item, the nested bean, which is why the Parcel constructor reads exactly one
     * item back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the bean's class name before its contents, then calls
        // DataBean.writeToParcel. A null data is written as a null marker, so a response without
        // data still round-trips with data left null.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * No-argument constructor for building an instance directly; data stays null until setData is
     * called.
     */
    public EmployeeDetailResponseModel() {
    }

    /**
     * Rebuilds the response from a Parcel produced by writeToParcel; it is reached through
     * CREATOR.createFromParcel.
     */
    protected EmployeeDetailResponseModel(Parcel in) {
        // DataBean's class loader is passed so readParcelable can resolve the class name stored by
        // writeParcelable and find DataBean.CREATOR. If a null marker was written, this assigns
        // null.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Returns 0 because this object writes no file descriptors into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Factory the Parcel machinery uses to rebuild instances. It must stay public, static and
     * final and keep the name CREATOR, or unparceling cannot find it.
     */
    public static final Parcelable.Creator<EmployeeDetailResponseModel> CREATOR = new Parcelable.Creator<EmployeeDetailResponseModel>() {
        @Override
        public EmployeeDetailResponseModel createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes what writeToParcel wrote, in the
            // same order.
            return new EmployeeDetailResponseModel(source);
        }

        @Override
        public EmployeeDetailResponseModel[] newArray(int size) {
            // Allocates an array of the requested size with every slot null, for when a Parcel
            // reads an array of these responses; a size of 0 yields an empty array.
            return new EmployeeDetailResponseModel[size];
        }
    };

    /**
     * The single payload of this response. It may be null, both after the no-argument constructor
     * and after unparceling a response that was written with null data.
     */
    private DataBean data;


    /**
     * Returns the stored bean itself rather than a copy, so edits made through it change this
     * response's content.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload; null is accepted and is parceled as a null marker.
     */
    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Flat value holder parceled field by field. It is static, so its own CREATOR can create it
     * without an enclosing response instance.
     */
    public static class DataBean implements Parcelable {

        /**
         * writeToParcel and the Parcel constructor follow this declaration order. A new field must
         * be added to both at the same position, or every later field is read from the wrong slot.
         */
        private int Emp_ID;
        private int Cmp_ID;
        private String Emp_code;
        private String Emp_Full_Name_new;
        /**
         * Date values such as this one, DOB and PassExpireDate are kept as raw Strings with no
         * parsing or format check, so they are stored and parceled exactly as received.
         */
        private String Date_Of_Join;
        private String Gender;
        private int Dept_ID;
        private String Dept_Name;
        private int Grd_ID;
        private String Grd_Name;
        private int Desig_Id;
        private String Desig_Name;
        private int Branch_ID;
        private String Branch_Name;
        private String Work_Tel_No;
        private String Mobile_No;
        private String Emp_Full_Name_Superior;
        private String Work_Email;
        private String Street_1;
        private String City;
        private String State;
        private String Zip_code;
        private String Home_Tel_no;
        private String Mobile_No1;
        private String Other_Email;
        private String Image_Name;
        private String Image_Path;
        /**
         * Like the other int fields, these default to 0 when never set, and 0 is what is then
         * parceled and restored; unlike the String fields, they cannot hold null.
         */
        private int PasswordEnableValidation;
        private int MinChar;
        private int UpperChar;
        private int LowerChar;
        private int ISDigit;
        private int SpecialChar;
        private int PassExpireDays;
        private String PassExpireDate;
        private int ReminderDays;
        private String PasswordFormat;
        private String Loc_name;
        private String Bank_Name;
        private String Bank_Branch_Name;
        private String Father_name;
        private String DOB;
        private String Inc_Bank_AC_No;
        private String Ifsc_Code;
        private String Pan_No;
        private String Aadhar_Card_No;
        private String ESIC_No;
        private int Emp_Superior;
        private String MAILSERVER;
        /**
         * Held as an int, so it is parceled with writeInt between the String writes for MAILSERVER
         * and MAILSERVER_USERNAME. Using a String call here would misalign everything read after
         * it.
         */
        private int MAILSERVER_PORT;
        private String MAILSERVER_USERNAME;
        private String MAILSERVER_PASSWORD;
        private String SSL;
        private String MAILSERVER_DISPLAYNAME;
        private String FROM_EMAIL;
        private String RECIPIENT;
        private String UAN_No;
        private String Blood_Group;

        /**
         * Accessors for UAN_No and Blood_Group are declared ahead of the others, but these two
         * fields are written and read last in the parcel; where an accessor sits has no effect on
         * the format.
         */
        public String getUAN_No() {
            return UAN_No;
        }

        public void setUAN_No(String UAN_No) {
            this.UAN_No = UAN_No;
        }

        public String getBlood_Group() {
            return Blood_Group;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, so the field
         * is assigned without the this qualifier that the other setters use.
         */
        public void setBlood_Group(String blood_Group) {
            Blood_Group = blood_Group;
        }


        /**
         * These accessors read and write with no validation, so any int, including a negative one,
         * and any String, including null or empty, is stored as given.
         */
        public int getEmp_ID() {
            return Emp_ID;
        }

        public void setEmp_ID(int Emp_ID) {
            this.Emp_ID = Emp_ID;
        }

        public int getCmp_ID() {
            return Cmp_ID;
        }

        public void setCmp_ID(int Cmp_ID) {
            this.Cmp_ID = Cmp_ID;
        }

        public String getEmp_code() {
            return Emp_code;
        }

        public void setEmp_code(String Emp_code) {
            this.Emp_code = Emp_code;
        }

        public String getEmp_Full_Name_new() {
            return Emp_Full_Name_new;
        }

        public void setEmp_Full_Name_new(String Emp_Full_Name_new) {
            this.Emp_Full_Name_new = Emp_Full_Name_new;
        }

        public String getDate_Of_Join() {
            return Date_Of_Join;
        }

        public void setDate_Of_Join(String Date_Of_Join) {
            this.Date_Of_Join = Date_Of_Join;
        }

        public String getGender() {
            return Gender;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        public int getDept_ID() {
            return Dept_ID;
        }

        public void setDept_ID(int Dept_ID) {
            this.Dept_ID = Dept_ID;
        }

        public String getDept_Name() {
            return Dept_Name;
        }

        public void setDept_Name(String Dept_Name) {
            this.Dept_Name = Dept_Name;
        }

        public int getGrd_ID() {
            return Grd_ID;
        }

        public void setGrd_ID(int Grd_ID) {
            this.Grd_ID = Grd_ID;
        }

        public String getGrd_Name() {
            return Grd_Name;
        }

        public void setGrd_Name(String Grd_Name) {
            this.Grd_Name = Grd_Name;
        }

        public int getDesig_Id() {
            return Desig_Id;
        }

        public void setDesig_Id(int Desig_Id) {
            this.Desig_Id = Desig_Id;
        }

        public String getDesig_Name() {
            return Desig_Name;
        }

        public void setDesig_Name(String Desig_Name) {
            this.Desig_Name = Desig_Name;
        }

        public int getBranch_ID() {
            return Branch_ID;
        }

        public void setBranch_ID(int Branch_ID) {
            this.Branch_ID = Branch_ID;
        }

        public String getBranch_Name() {
            return Branch_Name;
        }

        public void setBranch_Name(String Branch_Name) {
            this.Branch_Name = Branch_Name;
        }

        public String getWork_Tel_No() {
            return Work_Tel_No;
        }

        public void setWork_Tel_No(String Work_Tel_No) {
            this.Work_Tel_No = Work_Tel_No;
        }

        public String getMobile_No() {
            return Mobile_No;
        }

        public void setMobile_No(String Mobile_No) {
            this.Mobile_No = Mobile_No;
        }

        public String getEmp_Full_Name_Superior() {
            return Emp_Full_Name_Superior;
        }

        public void setEmp_Full_Name_Superior(String Emp_Full_Name_Superior) {
            this.Emp_Full_Name_Superior = Emp_Full_Name_Superior;
        }

        public String getWork_Email() {
            return Work_Email;
        }

        public void setWork_Email(String Work_Email) {
            this.Work_Email = Work_Email;
        }

        public String getStreet_1() {
            return Street_1;
        }

        public void setStreet_1(String Street_1) {
            this.Street_1 = Street_1;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getZip_code() {
            return Zip_code;
        }

        public void setZip_code(String Zip_code) {
            this.Zip_code = Zip_code;
        }

        public String getHome_Tel_no() {
            return Home_Tel_no;
        }

        public void setHome_Tel_no(String Home_Tel_no) {
            this.Home_Tel_no = Home_Tel_no;
        }

        public String getMobile_No1() {
            return Mobile_No1;
        }

        public void setMobile_No1(String Mobile_No1) {
            this.Mobile_No1 = Mobile_No1;
        }

        public String getOther_Email() {
            return Other_Email;
        }

        public void setOther_Email(String Other_Email) {
            this.Other_Email = Other_Email;
        }

        public String getImage_Name() {
            return Image_Name;
        }

        public void setImage_Name(String Image_Name) {
            this.Image_Name = Image_Name;
        }

        public String getImage_Path() {
            return Image_Path;
        }

        public void setImage_Path(String Image_Path) {
            this.Image_Path = Image_Path;
        }

        public int getPasswordEnableValidation() {
            return PasswordEnableValidation;
        }

        public void setPasswordEnableValidation(int PasswordEnableValidation) {
            this.PasswordEnableValidation = PasswordEnableValidation;
        }

        public int getMinChar() {
            return MinChar;
        }

        public void setMinChar(int MinChar) {
            this.MinChar = MinChar;
        }

        public int getUpperChar() {
            return UpperChar;
        }

        public void setUpperChar(int UpperChar) {
            this.UpperChar = UpperChar;
        }

        public int getLowerChar() {
            return LowerChar;
        }

        public void setLowerChar(int LowerChar) {
            this.LowerChar = LowerChar;
        }

        public int getISDigit() {
            return ISDigit;
        }

        public void setISDigit(int ISDigit) {
            this.ISDigit = ISDigit;
        }

        public int getSpecialChar() {
            return SpecialChar;
        }

        public void setSpecialChar(int SpecialChar) {
            this.SpecialChar = SpecialChar;
        }

        public int getPassExpireDays() {
            return PassExpireDays;
        }

        public void setPassExpireDays(int PassExpireDays) {
            this.PassExpireDays = PassExpireDays;
        }

        public String getPassExpireDate() {
            return PassExpireDate;
        }

        public void setPassExpireDate(String PassExpireDate) {
            this.PassExpireDate = PassExpireDate;
        }

        public int getReminderDays() {
            return ReminderDays;
        }

        public void setReminderDays(int ReminderDays) {
            this.ReminderDays = ReminderDays;
        }

        public String getPasswordFormat() {
            return PasswordFormat;
        }

        public void setPasswordFormat(String PasswordFormat) {
            this.PasswordFormat = PasswordFormat;
        }

        public String getLoc_name() {
            return Loc_name;
        }

        public void setLoc_name(String Loc_name) {
            this.Loc_name = Loc_name;
        }

        public String getBank_Name() {
            return Bank_Name;
        }

        public void setBank_Name(String Bank_Name) {
            this.Bank_Name = Bank_Name;
        }

        public String getBank_Branch_Name() {
            return Bank_Branch_Name;
        }

        public void setBank_Branch_Name(String Bank_Branch_Name) {
            this.Bank_Branch_Name = Bank_Branch_Name;
        }

        public String getFather_name() {
            return Father_name;
        }

        public void setFather_name(String Father_name) {
            this.Father_name = Father_name;
        }

        public String getDOB() {
            return DOB;
        }

        public void setDOB(String DOB) {
            this.DOB = DOB;
        }

        public String getInc_Bank_AC_No() {
            return Inc_Bank_AC_No;
        }

        public void setInc_Bank_AC_No(String Inc_Bank_AC_No) {
            this.Inc_Bank_AC_No = Inc_Bank_AC_No;
        }

        public String getIfsc_Code() {
            return Ifsc_Code;
        }

        public void setIfsc_Code(String Ifsc_Code) {
            this.Ifsc_Code = Ifsc_Code;
        }

        public String getPan_No() {
            return Pan_No;
        }

        public void setPan_No(String Pan_No) {
            this.Pan_No = Pan_No;
        }

        public String getAadhar_Card_No() {
            return Aadhar_Card_No;
        }

        public void setAadhar_Card_No(String Aadhar_Card_No) {
            this.Aadhar_Card_No = Aadhar_Card_No;
        }

        public String getESIC_No() {
            return ESIC_No;
        }

        public void setESIC_No(String ESIC_No) {
            this.ESIC_No = ESIC_No;
        }

        public int getEmp_Superior() {
            return Emp_Superior;
        }

        public void setEmp_Superior(int Emp_Superior) {
            this.Emp_Superior = Emp_Superior;
        }

        public String getMAILSERVER() {
            return MAILSERVER;
        }

        public void setMAILSERVER(String MAILSERVER) {
            this.MAILSERVER = MAILSERVER;
        }

        public int getMAILSERVER_PORT() {
            return MAILSERVER_PORT;
        }

        public void setMAILSERVER_PORT(int MAILSERVER_PORT) {
            this.MAILSERVER_PORT = MAILSERVER_PORT;
        }

        public String getMAILSERVER_USERNAME() {
            return MAILSERVER_USERNAME;
        }

        public void setMAILSERVER_USERNAME(String MAILSERVER_USERNAME) {
            this.MAILSERVER_USERNAME = MAILSERVER_USERNAME;
        }

        public String getMAILSERVER_PASSWORD() {
            return MAILSERVER_PASSWORD;
        }

        public void setMAILSERVER_PASSWORD(String MAILSERVER_PASSWORD) {
            this.MAILSERVER_PASSWORD = MAILSERVER_PASSWORD;
        }

        public String getSSL() {
            return SSL;
        }

        public void setSSL(String SSL) {
            this.SSL = SSL;
        }

        public String getMAILSERVER_DISPLAYNAME() {
            return MAILSERVER_DISPLAYNAME;
        }

        public void setMAILSERVER_DISPLAYNAME(String MAILSERVER_DISPLAYNAME) {
            this.MAILSERVER_DISPLAYNAME = MAILSERVER_DISPLAYNAME;
        }

        public String getFROM_EMAIL() {
            return FROM_EMAIL;
        }

        public void setFROM_EMAIL(String FROM_EMAIL) {
            this.FROM_EMAIL = FROM_EMAIL;
        }

        public String getRECIPIENT() {
            return RECIPIENT;
        }

        public void setRECIPIENT(String RECIPIENT) {
            this.RECIPIENT = RECIPIENT;
        }

        /**
         * Returns 0 because the bean writes only ints and Strings, no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Flattens all 58 fields in declaration order. writeString accepts a null field, and
         * readString later returns it as null, so unset Strings survive the round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each call's type must match its field and the matching read in the constructor. For
            // example, writing Emp_ID with writeString would make the constructor's first readInt
            // consume string data and misalign every field after it.
            dest.writeInt(this.Emp_ID);
            dest.writeInt(this.Cmp_ID);
            dest.writeString(this.Emp_code);
            dest.writeString(this.Emp_Full_Name_new);
            dest.writeString(this.Date_Of_Join);
            dest.writeString(this.Gender);
            dest.writeInt(this.Dept_ID);
            dest.writeString(this.Dept_Name);
            dest.writeInt(this.Grd_ID);
            dest.writeString(this.Grd_Name);
            dest.writeInt(this.Desig_Id);
            dest.writeString(this.Desig_Name);
            dest.writeInt(this.Branch_ID);
            dest.writeString(this.Branch_Name);
            dest.writeString(this.Work_Tel_No);
            dest.writeString(this.Mobile_No);
            dest.writeString(this.Emp_Full_Name_Superior);
            dest.writeString(this.Work_Email);
            dest.writeString(this.Street_1);
            dest.writeString(this.City);
            dest.writeString(this.State);
            dest.writeString(this.Zip_code);
            dest.writeString(this.Home_Tel_no);
            dest.writeString(this.Mobile_No1);
            dest.writeString(this.Other_Email);
            dest.writeString(this.Image_Name);
            dest.writeString(this.Image_Path);
            dest.writeInt(this.PasswordEnableValidation);
            dest.writeInt(this.MinChar);
            dest.writeInt(this.UpperChar);
            dest.writeInt(this.LowerChar);
            dest.writeInt(this.ISDigit);
            dest.writeInt(this.SpecialChar);
            dest.writeInt(this.PassExpireDays);
            dest.writeString(this.PassExpireDate);
            dest.writeInt(this.ReminderDays);
            dest.writeString(this.PasswordFormat);
            dest.writeString(this.Loc_name);
            dest.writeString(this.Bank_Name);
            dest.writeString(this.Bank_Branch_Name);
            dest.writeString(this.Father_name);
            dest.writeString(this.DOB);
            dest.writeString(this.Inc_Bank_AC_No);
            dest.writeString(this.Ifsc_Code);
            dest.writeString(this.Pan_No);
            dest.writeString(this.Aadhar_Card_No);
            dest.writeString(this.ESIC_No);
            dest.writeInt(this.Emp_Superior);
            dest.writeString(this.MAILSERVER);
            dest.writeInt(this.MAILSERVER_PORT);
            dest.writeString(this.MAILSERVER_USERNAME);
            dest.writeString(this.MAILSERVER_PASSWORD);
            dest.writeString(this.SSL);
            dest.writeString(this.MAILSERVER_DISPLAYNAME);
            dest.writeString(this.FROM_EMAIL);
            dest.writeString(this.RECIPIENT);
            dest.writeString(this.UAN_No);
            // Blood_Group is the last value written; its readString in the constructor must stay
            // last too.
            dest.writeString(this.Blood_Group);
        }

        /**
         * No-argument constructor: the ints start at 0 and the Strings at null until the setters
         * fill them.
         */
        public DataBean() {
        }

        /**
         * Reads the values back in exactly the order writeToParcel wrote them. Parcel reads are
         * positional and carry no field names, so this sequence is the format.
         */
        protected DataBean(Parcel in) {
            // The first two readInt calls return Emp_ID and then Cmp_ID. Swapping these two lines
            // would put the Cmp_ID value into Emp_ID with no error, because both slots are ints.
            this.Emp_ID = in.readInt();
            this.Cmp_ID = in.readInt();
            this.Emp_code = in.readString();
            this.Emp_Full_Name_new = in.readString();
            this.Date_Of_Join = in.readString();
            this.Gender = in.readString();
            this.Dept_ID = in.readInt();
            this.Dept_Name = in.readString();
            this.Grd_ID = in.readInt();
            this.Grd_Name = in.readString();
            this.Desig_Id = in.readInt();
            this.Desig_Name = in.readString();
            this.Branch_ID = in.readInt();
            this.Branch_Name = in.readString();
            this.Work_Tel_No = in.readString();
            this.Mobile_No = in.readString();
            this.Emp_Full_Name_Superior = in.readString();
            this.Work_Email = in.readString();
            this.Street_1 = in.readString();
            this.City = in.readString();
            this.State = in.readString();
            this.Zip_code = in.readString();
            this.Home_Tel_no = in.readString();
            this.Mobile_No1 = in.readString();
            this.Other_Email = in.readString();
            this.Image_Name = in.readString();
            this.Image_Path = in.readString();
            this.PasswordEnableValidation = in.readInt();
            this.MinChar = in.readInt();
            this.UpperChar = in.readInt();
            this.LowerChar = in.readInt();
            this.ISDigit = in.readInt();
            this.SpecialChar = in.readInt();
            this.PassExpireDays = in.readInt();
            this.PassExpireDate = in.readString();
            this.ReminderDays = in.readInt();
            this.PasswordFormat = in.readString();
            this.Loc_name = in.readString();
            this.Bank_Name = in.readString();
            this.Bank_Branch_Name = in.readString();
            this.Father_name = in.readString();
            this.DOB = in.readString();
            this.Inc_Bank_AC_No = in.readString();
            this.Ifsc_Code = in.readString();
            this.Pan_No = in.readString();
            this.Aadhar_Card_No = in.readString();
            this.ESIC_No = in.readString();
            this.Emp_Superior = in.readInt();
            this.MAILSERVER = in.readString();
            this.MAILSERVER_PORT = in.readInt();
            this.MAILSERVER_USERNAME = in.readString();
            this.MAILSERVER_PASSWORD = in.readString();
            this.SSL = in.readString();
            this.MAILSERVER_DISPLAYNAME = in.readString();
            this.FROM_EMAIL = in.readString();
            this.RECIPIENT = in.readString();
            this.UAN_No = in.readString();
            this.Blood_Group = in.readString();
        }

        /**
         * Factory the Parcel machinery finds by name. The outer class's readParcelable uses it
         * after resolving DataBean from the stored class name.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Builds a fresh bean from the positional reads in the Parcel constructor.
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the given size with every slot null, for Parcels that hold
                // arrays of beans.
                return new DataBean[size];
            }
        };
    }
}
