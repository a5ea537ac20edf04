/*
 * Holds one employee's profile record as an all-String bean nested under a response wrapper that
 * extends CommonResponse. The wrapper carries only the single DataBean, reached through getData
 * and setData. DataBean keeps identity, organisation, contact, address, image, bank and statutory
 * numbers, fields named for password rules, and a block of mail server settings. Every value is
 * plain text, so IDs, dates, counts and flags reach callers unparsed and must be converted where
 * they are used.
 */
package com.orange.payroll_vivowb.ResponseModel;

import java.io.Serializable;

/**
 * Adds just the data field to whatever CommonResponse declares. When bound by a reflection-based
 * mapper such as Gson, as the annotated models in this package are, the nested object lands here
 * only if its JSON key is spelled exactly data.
 */
public class EmployeeDetailResponseModelDummy extends CommonResponse implements Serializable {
    /**
     * Null until setData is called or a mapper fills it, so a response without this key leaves it
     * null and callers must check before reading any employee field.
     */
    private DataBean data;

    /**
     * Returns the held reference rather than a copy, so edits made through the returned bean are
     * seen by every holder of this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, unlike the inner DataBean classes in the OT and leave-balance models, so it
     * can be created without an outer instance and serializing it does not pull the wrapper along.
     */
    public static class DataBean implements Serializable{
        private String Emp_ID;
        private String Cmp_ID;
        private String Emp_code;
        private String Emp_Full_Name_new;
        /**
         * Kept as text in whatever format arrives; nothing in this class parses or validates the
         * date, so comparisons and sorting need an explicit parse by the caller.
         */
        private String Date_Of_Join;
        private String Gender;
        private String Dept_ID;
        private String Dept_Name;
        private String Grd_ID;
        private String Grd_Name;
        private String Desig_Id;
        private String Desig_Name;
        private String Branch_ID;
        private String Branch_Name;
        private String Work_Tel_No;
        /**
         * Mobile_No and Mobile_No1 are separate fields with separate accessors; neither is filled
         * from the other.
         */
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
         * These password-related values, including MinChar and the expiry counts, are Strings as
         * well, so any length or day check needs Integer.parseInt or similar, which throws
         * NumberFormatException on empty or non-numeric text.
         */
        private String PasswordEnableValidation;
        private String MinChar;
        private String UpperChar;
        private String LowerChar;
        private String ISDigit;
        private String SpecialChar;
        private String PassExpireDays;
        /**
         * Stored apart from PassExpireDays; this class never derives one from the other, so both
         * must be supplied if both are read.
         */
        private String PassExpireDate;
        private String ReminderDays;
        private String PasswordFormat;
        private String Loc_name;
        private String Bank_Name;
        private String Bank_Branch_Name;
        private String Father_name;
        private String DOB;
        /**
         * Account, IFSC, PAN, Aadhaar and ESIC values stay as Strings, which keeps leading zeros
         * and letters intact; converting them to numbers would drop leading zeros.
         */
        private String Inc_Bank_AC_No;
        private String Ifsc_Code;
        private String Pan_No;
        private String Aadhar_Card_No;
        private String ESIC_No;
        /**
         * Emp_Superior and Emp_Full_Name_Superior are independent fields; setting one does not
         * touch the other.
         */
        private String Emp_Superior;

        /*Email settings*/
        private String MAILSERVER;
        /**
         * The port arrives as text, so it must be parsed to an int before opening a connection,
         * and a null or blank value makes Integer.parseInt throw.
         */
        private String MAILSERVER_PORT;
        private String MAILSERVER_USERNAME;
        private String MAILSERVER_PASSWORD;
        /**
         * Kept as raw text; nothing here interprets which values mean enabled, so that rule lives
         * wherever the mail settings are used.
         */
        private String SSL;
        private String MAILSERVER_DISPLAYNAME;
        private String FROM_EMAIL;
        /**
         * A single String with no splitting or validation applied.
         */
        private String RECIPIENT;
        /*Email settings End*/
        public String getEmp_ID() {
            return Emp_ID;
        }

        /**
         * A bare assignment works here because the capitalised field and the lower-case parameter
         * have different names; the other setters written this way rely on the same difference.
         */
        public void setEmp_ID(String emp_ID) {
            Emp_ID = emp_ID;
        }

        public String getCmp_ID() {
            return Cmp_ID;
        }

        public void setCmp_ID(String cmp_ID) {
            Cmp_ID = cmp_ID;
        }

        public String getEmp_code() {
            return Emp_code;
        }

        public void setEmp_code(String emp_code) {
            Emp_code = emp_code;
        }

        public String getEmp_Full_Name_new() {
            return Emp_Full_Name_new;
        }

        public void setEmp_Full_Name_new(String emp_Full_Name_new) {
            Emp_Full_Name_new = emp_Full_Name_new;
        }

        public String getDate_Of_Join() {
            return Date_Of_Join;
        }

        public void setDate_Of_Join(String date_Of_Join) {
            Date_Of_Join = date_Of_Join;
        }

        public String getGender() {
            return Gender;
        }

        public void setGender(String gender) {
            Gender = gender;
        }

        public String getDept_ID() {
            return Dept_ID;
        }

        public void setDept_ID(String dept_ID) {
            Dept_ID = dept_ID;
        }

        public String getDept_Name() {
            return Dept_Name;
        }

        public void setDept_Name(String dept_Name) {
            Dept_Name = dept_Name;
        }

        public String getGrd_ID() {
            return Grd_ID;
        }

        public void setGrd_ID(String grd_ID) {
            Grd_ID = grd_ID;
        }

        public String getGrd_Name() {
            return Grd_Name;
        }

        public void setGrd_Name(String grd_Name) {
            Grd_Name = grd_Name;
        }

        public String getDesig_Id() {
            return Desig_Id;
        }

        public void setDesig_Id(String desig_Id) {
            Desig_Id = desig_Id;
        }

        public String getDesig_Name() {
            return Desig_Name;
        }

        public void setDesig_Name(String desig_Name) {
            Desig_Name = desig_Name;
        }

        public String getBranch_ID() {
            return Branch_ID;
        }

        public void setBranch_ID(String branch_ID) {
            Branch_ID = branch_ID;
        }

        public String getBranch_Name() {
            return Branch_Name;
        }

        public void setBranch_Name(String branch_Name) {
            Branch_Name = branch_Name;
        }

        public String getWork_Tel_No() {
            return Work_Tel_No;
        }

        public void setWork_Tel_No(String work_Tel_No) {
            Work_Tel_No = work_Tel_No;
        }

        public String getMobile_No() {
            return Mobile_No;
        }

        public void setMobile_No(String mobile_No) {
            Mobile_No = mobile_No;
        }

        public String getEmp_Full_Name_Superior() {
            return Emp_Full_Name_Superior;
        }

        public void setEmp_Full_Name_Superior(String emp_Full_Name_Superior) {
            Emp_Full_Name_Superior = emp_Full_Name_Superior;
        }

        public String getWork_Email() {
            return Work_Email;
        }

        public void setWork_Email(String work_Email) {
            Work_Email = work_Email;
        }

        public String getStreet_1() {
            return Street_1;
        }

        public void setStreet_1(String street_1) {
            Street_1 = street_1;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }

        public String getZip_code() {
            return Zip_code;
        }

        public void setZip_code(String zip_code) {
            Zip_code = zip_code;
        }

        public String getHome_Tel_no() {
            return Home_Tel_no;
        }

        public void setHome_Tel_no(String home_Tel_no) {
            Home_Tel_no = home_Tel_no;
        }

        public String getMobile_No1() {
            return Mobile_No1;
        }

        public void setMobile_No1(String mobile_No1) {
            Mobile_No1 = mobile_No1;
        }

        public String getOther_Email() {
            return Other_Email;
        }

        public void setOther_Email(String other_Email) {
            Other_Email = other_Email;
        }

        public String getImage_Name() {
            return Image_Name;
        }

        public void setImage_Name(String image_Name) {
            Image_Name = image_Name;
        }

        public String getImage_Path() {
            return Image_Path;
        }

        public void setImage_Path(String image_Path) {
            Image_Path = image_Path;
        }

        /**
         * Returns the raw text, and an absent key gives null rather than a default, so use a
         * null-safe comparison such as "x".equals(value).
         */
        public String getPasswordEnableValidation() {
            return PasswordEnableValidation;
        }

        public void setPasswordEnableValidation(String passwordEnableValidation) {
            PasswordEnableValidation = passwordEnableValidation;
        }

        public String getMinChar() {
            return MinChar;
        }

        public void setMinChar(String minChar) {
            MinChar = minChar;
        }

        public String getUpperChar() {
            return UpperChar;
        }

        public void setUpperChar(String upperChar) {
            UpperChar = upperChar;
        }

        public String getLowerChar() {
            return LowerChar;
        }

        public void setLowerChar(String lowerChar) {
            LowerChar = lowerChar;
        }

        public String getISDigit() {
            return ISDigit;
        }

        /**
         * The parameter isDigit differs from the field ISDigit only by case, which Java treats as
         * distinct names, so the bare assignment still reaches the field.
         */
        public void setISDigit(String isDigit) {
            ISDigit = isDigit;
        }

        public String getSpecialChar() {
            return SpecialChar;
        }

        public void setSpecialChar(String specialChar) {
            SpecialChar = specialChar;
        }

        public String getPassExpireDays() {
            return PassExpireDays;
        }

        public void setPassExpireDays(String passExpireDays) {
            PassExpireDays = passExpireDays;
        }

        public String getPassExpireDate() {
            return PassExpireDate;
        }

        public void setPassExpireDate(String passExpireDate) {
            PassExpireDate = passExpireDate;
        }

        public String getReminderDays() {
            return ReminderDays;
        }

        public void setReminderDays(String reminderDays) {
            ReminderDays = reminderDays;
        }

        public String getPasswordFormat() {
            return PasswordFormat;
        }

        public void setPasswordFormat(String passwordFormat) {
            PasswordFormat = passwordFormat;
        }

        public String getLoc_name() {
            return Loc_name;
        }

        public void setLoc_name(String loc_name) {
            Loc_name = loc_name;
        }

        public String getBank_Name() {
            return Bank_Name;
        }

        public void setBank_Name(String bank_Name) {
            Bank_Name = bank_Name;
        }

        public String getBank_Branch_Name() {
            return Bank_Branch_Name;
        }

        public void setBank_Branch_Name(String bank_Branch_Name) {
            Bank_Branch_Name = bank_Branch_Name;
        }

        public String getFather_name() {
            return Father_name;
        }

        public void setFather_name(String father_name) {
            Father_name = father_name;
        }

        public String getDOB() {
            return DOB;
        }

        /**
         * The parameter has the same name as the field, so this. is required; without it the
         * parameter would be assigned to itself and the field would stay unchanged.
         */
        public void setDOB(String DOB) {
            this.DOB = DOB;
        }

        public String getInc_Bank_AC_No() {
            return Inc_Bank_AC_No;
        }

        public void setInc_Bank_AC_No(String inc_Bank_AC_No) {
            Inc_Bank_AC_No = inc_Bank_AC_No;
        }

        public String getIfsc_Code() {
            return Ifsc_Code;
        }

        public void setIfsc_Code(String ifsc_Code) {
            Ifsc_Code = ifsc_Code;
        }

        public String getPan_No() {
            return Pan_No;
        }

        public void setPan_No(String pan_No) {
            Pan_No = pan_No;
        }

        public String getAadhar_Card_No() {
            return Aadhar_Card_No;
        }

        public void setAadhar_Card_No(String aadhar_Card_No) {
            Aadhar_Card_No = aadhar_Card_No;
        }

        public String getESIC_No() {
            return ESIC_No;
        }

        /**
         * Same shadowing as setDOB: the this. prefix is what makes the assignment reach the field.
         */
        public void setESIC_No(String ESIC_No) {
            this.ESIC_No = ESIC_No;
        }

        public String getEmp_Superior() {
            return Emp_Superior;
        }

        public void setEmp_Superior(String emp_Superior) {
            Emp_Superior = emp_Superior;
        }

        /**
         * Returns null when no mail server value was supplied, so callers must handle that before
         * building a connection.
         */
        public String getMAILSERVER() {
            return MAILSERVER;
        }

        /**
         * Every mail setter from here down has a parameter named exactly like its field, so each
         * one depends on this. for the assignment to land.
         */
        public void setMAILSERVER(String MAILSERVER) {
            this.MAILSERVER = MAILSERVER;
        }

        public String getMAILSERVER_PORT() {
            return MAILSERVER_PORT;
        }

        public void setMAILSERVER_PORT(String MAILSERVER_PORT) {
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

        /**
         * Returned as one String, exactly as stored.
         */
        public String getRECIPIENT() {
            return RECIPIENT;
        }

        public void setRECIPIENT(String RECIPIENT) {
            this.RECIPIENT = RECIPIENT;
        }
    }
}
