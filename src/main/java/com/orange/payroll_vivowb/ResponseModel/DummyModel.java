/*
 * Describes the JSON response that Gson fills by reflection: a status flag and message, a list of
 * per-day records under "data", and one summary object under "data1". Gson matches each field by
 * its @SerializedName key, with case counted, and writes the fields directly. The getters and
 * setters take no part in parsing; they only give callers access once the object exists. Every
 * field is a boxed type, so a key missing from the response leaves its field null rather than zero
 * or false. The two nested types are filled as part of the outer object: Datum elements go into
 * the list, and Data1 goes into the single summary field.
 */
package com.orange.payroll_vivowb.ResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DummyModel {

    /**
     * This is a Boolean rather than a boolean, so a missing "status" key leaves it null. Unboxing
     * it in an if statement then throws NullPointerException, so use
     * Boolean.TRUE.equals(getStatus()) when the key may be absent.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * The explicit null matches the default. When the response has no "data" key, or sends null
     * for it, getData returns null and not an empty list, so check before iterating. For a JSON
     * array, Gson builds its own list with one Datum per element, in the order the response gives
     * them.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    /**
     * This is a single object, not an array. If the response sends an array under "data1", Gson
     * throws JsonSyntaxException. If the key is absent, getData1 returns null.
     */
    @SerializedName("data1")
    @Expose
    private Data1 data1;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Datum> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getData, and the other way round.
     */
    public void setData(List<Datum> data) {
        this.data = data;
    }

    public Data1 getData1() {
        return data1;
    }

    public void setData1(Data1 data1) {
        this.data1 = data1;
    }

    /**
     * This is a non-static inner class, so creating one with new outside DummyModel needs an
     * enclosing instance, as in model.new Data1(). Its keys mix lower case ("emp_id") with
     * capitalised names ("Present", "D_Present"), and each must match the response exactly.
     */
    public class Data1 {

        /**
         * Being an Integer, this field accepts 12, 12.0 or the quoted "12", and each becomes 12. A
         * value with a non-zero fraction, such as 12.5, makes Gson throw JsonSyntaxException.
         */
        @SerializedName("emp_id")
        @Expose
        private Integer empId;
        /**
         * Being a Double, this field takes whole and fractional JSON numbers alike: 3 arrives as
         * 3.0 and 0.5 stays 0.5.
         */
        @SerializedName("Present")
        @Expose
        private Double present;
        /**
         * The key is the upper-case "WO". A response that spells it "wo" leaves this field null.
         */
        @SerializedName("WO")
        @Expose
        private Double wO;
        @SerializedName("HO")
        @Expose
        private Double hO;
        /**
         * Same "OD" key as in Datum, but a Double here and a String there. The two classes are
         * parsed separately, so the types do not affect each other.
         */
        @SerializedName("OD")
        @Expose
        private Double oD;
        @SerializedName("Absent")
        @Expose
        private Double absent;
        @SerializedName("Leave")
        @Expose
        private Double leave;
        /**
         * Kept exactly as sent. Nothing in this class derives it from the other counts or checks
         * that they add up to it.
         */
        @SerializedName("Total")
        @Expose
        private Double total;
        /**
         * "D_Present" is a separate key from "Present", and each field is filled only from its own
         * key.
         */
        @SerializedName("D_Present")
        @Expose
        private Double dPresent;

        public Integer getEmpId() {
            return empId;
        }

        public void setEmpId(Integer empId) {
            this.empId = empId;
        }

        public Double getPresent() {
            return present;
        }

        public void setPresent(Double present) {
            this.present = present;
        }

        /**
         * Getter names such as getWO need not match the field or the key. Gson reads and writes
         * the fields, so renaming these accessors leaves parsing unchanged.
         */
        public Double getWO() {
            return wO;
        }

        public void setWO(Double wO) {
            this.wO = wO;
        }

        public Double getHO() {
            return hO;
        }

        public void setHO(Double hO) {
            this.hO = hO;
        }

        public Double getOD() {
            return oD;
        }

        public void setOD(Double oD) {
            this.oD = oD;
        }

        public Double getAbsent() {
            return absent;
        }

        public void setAbsent(Double absent) {
            this.absent = absent;
        }

        public Double getLeave() {
            return leave;
        }

        public void setLeave(Double leave) {
            this.leave = leave;
        }

        public Double getTotal() {
            return total;
        }

        public void setTotal(Double total) {
            this.total = total;
        }

        /**
         * Returns null when "D_Present" was absent. Assigning that to a double unboxes it and
         * throws NullPointerException.
         */
        public Double getDPresent() {
            return dPresent;
        }

        public void setDPresent(Double dPresent) {
            this.dPresent = dPresent;
        }

    }
    /**
     * One element of the "data" array. It is also an inner class, so an instance built by hand
     * needs an enclosing DummyModel. Its "Status" key is separate from the outer "status" key,
     * because the match counts case and is done per class.
     */
    public class Datum {

        /**
         * "Emp_Id" differs in case from Data1's "emp_id", and each class matches only its own
         * spelling.
         */
        @SerializedName("Emp_Id")
        @Expose
        private Integer empId;                  //number
        @SerializedName("Cmp_ID")
        @Expose
        private Integer cmpID;                  //number
        @SerializedName("branch_ID")
        @Expose
        private Integer branchID;               //number
        /**
         * Kept as the response's raw text, because Gson does no date parsing for a String field.
         * Callers must parse it in whatever format the response uses, and an absent key leaves
         * null.
         */
        @SerializedName("For_Date")
        @Expose
        private String forDate;
        @SerializedName("Status")
        @Expose
        private String status;                  //character
        @SerializedName("Leave_code")
        @Expose
        private String leaveCode;               //character
        /**
         * A String even though it holds a count. Gson's string adapter also accepts a bare JSON
         * number, so 1 and "1" both arrive as the text "1". Convert the value before doing
         * arithmetic with it.
         */
        @SerializedName("Leave_Count")
        @Expose
        private String leaveCount;              //character
        @SerializedName("OD")
        @Expose
        private String oD;                      //character
        @SerializedName("OD_Count")
        @Expose
        private String oDCount;                 //character
        @SerializedName("WO_HO")
        @Expose
        private String wOHO;                    //character
        @SerializedName("Status_2")
        @Expose
        private String status2;                 //character
        @SerializedName("Row_ID")
        @Expose
        private Integer rowID;                  //number
        /**
         * Like forDate, this and outDate hold unparsed text, or null when the key is missing.
         */
        @SerializedName("In_Date")
        @Expose
        private String inDate;
        @SerializedName("Out_Date")
        @Expose
        private String outDate;
        @SerializedName("shift_id")
        @Expose
        private Integer shiftId;                //number
        @SerializedName("shift_name")
        @Expose
        private String shiftName;               //character
        /**
         * Shift times are kept as text with no time type applied, so comparing them with inDate or
         * outDate needs parsing first.
         */
        @SerializedName("sh_in_time")
        @Expose
        private String shInTime;                //character
        @SerializedName("sh_out_time")
        @Expose
        private String shOutTime;               //character
        @SerializedName("holiday")
        @Expose
        private String holiday;                 //character
        @SerializedName("late_limit")
        @Expose
        private String lateLimit;                 //character
        @SerializedName("Reason")
        @Expose
        private String reason;                  //character
        @SerializedName("Half_Full_Day")
        @Expose
        private String halfFullDay;             //character
        @SerializedName("Chk_By_Superior")
        @Expose
        private String chkBySuperior;           //character
        @SerializedName("Sup_Comment")
        @Expose
        private String supComment;              //character
        /**
         * Unlike isCancelEarlyOut below, which is an Integer, this field is a String. A JSON 1
         * therefore arrives here as the text "1", and comparing it with a number never matches.
         */
        @SerializedName("Is_Cancel_Late_In")
        @Expose
        private String isCancelLateIn;          //character
        @SerializedName("Is_Cancel_Early_Out")
        @Expose
        private Integer isCancelEarlyOut;       //number
        @SerializedName("Early_Limit")
        @Expose
        private String earlyLimit;              //character
        @SerializedName("Main_Status")
        @Expose
        private String mainStatus;              //character
        @SerializedName("Detail_Status")
        @Expose
        private String detailStatus;            //character
        /**
         * Integer fields like this one also accept a quoted "0" or "1", which Gson reads as the
         * number.
         */
        @SerializedName("Is_Late_Calc_On_HO_WO")
        @Expose
        private Integer isLateCalcOnHOWO;       //number
        @SerializedName("Is_Early_Calc_On_HO_WO")
        @Expose
        private Integer isEarlyCalcOnHOWO;      //number
        /**
         * "late_minute" is a distinct key from "late_minutes" further down. Gson fills each only
         * from its exact spelling, so the two can hold different values or one can be null.
         */
        @SerializedName("late_minute")
        @Expose
        private String lateMinute;              //character
        /**
         * Likewise, "Early_minute" and "early_out" are separate keys mapped to separate String
         * fields.
         */
        @SerializedName("Early_minute")
        @Expose
        private String earlyMinute;             //character
        @SerializedName("Is_Leave_App")
        @Expose
        private Integer isLeaveApp;             //number
        @SerializedName("Other_Reason")
        @Expose
        private String otherReason;             //character
        /**
         * "R_Emp_ID" and "R_Emp_ID1" at the end of the class are two different keys, each with its
         * own field.
         */
        @SerializedName("R_Emp_ID")
        @Expose
        private Integer rEmpID;                 //number
        /**
         * Like forDate, these join and left values stay as raw text. An employee record without a
         * "Left_date" key simply leaves leftDate null.
         */
        @SerializedName("Date_of_join")
        @Expose
        private String dateOfJoin;
        @SerializedName("Left_date")
        @Expose
        private String leftDate;
        /**
         * These are numeric, unlike the String lateMinute and lateMinutes fields. A fractional
         * JSON value such as 2.5 makes Gson throw here instead of storing it.
         */
        @SerializedName("late_time")
        @Expose
        private Integer lateTime;               //number
        @SerializedName("early_time")
        @Expose
        private Integer earlyTime;              //number
        @SerializedName("late_minutes")
        @Expose
        private String lateMinutes;             //character
        @SerializedName("early_out")
        @Expose
        private String earlyOut;                //character
        @SerializedName("Alpha_Emp_Code")
        @Expose
        private String alphaEmpCode;            //character
        @SerializedName("Emp_full_Name")
        @Expose
        private String empFullName;             //character
        @SerializedName("Branch_Name")
        @Expose
        private String branchName;              //character
        @SerializedName("Dept_Name")
        @Expose
        private String deptName;                //character
        @SerializedName("Grd_Name")
        @Expose
        private String grdName;                 //character
        @SerializedName("Desig_Name")
        @Expose
        private String desigName;               //character
        @SerializedName("Branch_Address")
        @Expose
        private String branchAddress;           //character
        @SerializedName("Comp_Name")
        @Expose
        private String compName;                //character
        @SerializedName("DBRD_Code")
        @Expose
        private String dBRDCode;                //character
        /**
         * Being a Double, this keeps fractions such as 0.5. A quoted "0.5" is also accepted and
         * read as a number.
         */
        @SerializedName("P_days")
        @Expose
        private Double pDays;
        @SerializedName("Emp_Late_mark")
        @Expose
        private Integer empLateMark;            //number
        @SerializedName("Emp_Early_mark")
        @Expose
        private Integer empEarlyMark;           //number
        @SerializedName("Disable_Comment")
        @Expose
        private String disableComment;          //character
        /**
         * Both this and rEmpID1 are Integers with the same parsing rules as empId.
         */
        @SerializedName("Grd_ID")
        @Expose
        private Integer grdID;
        @SerializedName("R_Emp_ID1")
        @Expose
        private Integer rEmpID1;

        public Integer getEmpId() {
            return empId;
        }

        public void setEmpId(Integer empId) {
            this.empId = empId;
        }

        public Integer getCmpID() {
            return cmpID;
        }

        public void setCmpID(Integer cmpID) {
            this.cmpID = cmpID;
        }

        public Integer getBranchID() {
            return branchID;
        }

        public void setBranchID(Integer branchID) {
            this.branchID = branchID;
        }

        public String getForDate() {
            return forDate;
        }

        public void setForDate(String forDate) {
            this.forDate = forDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLeaveCode() {
            return leaveCode;
        }

        public void setLeaveCode(String leaveCode) {
            this.leaveCode = leaveCode;
        }

        public String getLeaveCount() {
            return leaveCount;
        }

        public void setLeaveCount(String leaveCount) {
            this.leaveCount = leaveCount;
        }

        public String getOD() {
            return oD;
        }

        public void setOD(String oD) {
            this.oD = oD;
        }

        public String getODCount() {
            return oDCount;
        }

        public void setODCount(String oDCount) {
            this.oDCount = oDCount;
        }

        public String getWOHO() {
            return wOHO;
        }

        public void setWOHO(String wOHO) {
            this.wOHO = wOHO;
        }

        public String getStatus2() {
            return status2;
        }

        public void setStatus2(String status2) {
            this.status2 = status2;
        }

        public Integer getRowID() {
            return rowID;
        }

        public void setRowID(Integer rowID) {
            this.rowID = rowID;
        }

        public String getInDate() {
            return inDate;
        }

        public void setInDate(String inDate) {
            this.inDate = inDate;
        }

        public String getOutDate() {
            return outDate;
        }

        public void setOutDate(String outDate) {
            this.outDate = outDate;
        }

        public Integer getShiftId() {
            return shiftId;
        }

        public void setShiftId(Integer shiftId) {
            this.shiftId = shiftId;
        }

        public String getShiftName() {
            return shiftName;
        }

        public void setShiftName(String shiftName) {
            this.shiftName = shiftName;
        }

        public String getShInTime() {
            return shInTime;
        }

        public void setShInTime(String shInTime) {
            this.shInTime = shInTime;
        }

        public String getShOutTime() {
            return shOutTime;
        }

        public void setShOutTime(String shOutTime) {
            this.shOutTime = shOutTime;
        }

        public String getHoliday() {
            return holiday;
        }

        public void setHoliday(String holiday) {
            this.holiday = holiday;
        }

        public String getLateLimit() {
            return lateLimit;
        }

        public void setLateLimit(String lateLimit) {
            this.lateLimit = lateLimit;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getHalfFullDay() {
            return halfFullDay;
        }

        public void setHalfFullDay(String halfFullDay) {
            this.halfFullDay = halfFullDay;
        }

        public String getChkBySuperior() {
            return chkBySuperior;
        }

        public void setChkBySuperior(String chkBySuperior) {
            this.chkBySuperior = chkBySuperior;
        }

        public String getSupComment() {
            return supComment;
        }

        public void setSupComment(String supComment) {
            this.supComment = supComment;
        }

        public String getIsCancelLateIn() {
            return isCancelLateIn;
        }

        public void setIsCancelLateIn(String isCancelLateIn) {
            this.isCancelLateIn = isCancelLateIn;
        }

        public Integer getIsCancelEarlyOut() {
            return isCancelEarlyOut;
        }

        public void setIsCancelEarlyOut(Integer isCancelEarlyOut) {
            this.isCancelEarlyOut = isCancelEarlyOut;
        }

        public String getEarlyLimit() {
            return earlyLimit;
        }

        public void setEarlyLimit(String earlyLimit) {
            this.earlyLimit = earlyLimit;
        }

        public String getMainStatus() {
            return mainStatus;
        }

        public void setMainStatus(String mainStatus) {
            this.mainStatus = mainStatus;
        }

        public String getDetailStatus() {
            return detailStatus;
        }

        public void setDetailStatus(String detailStatus) {
            this.detailStatus = detailStatus;
        }

        public Integer getIsLateCalcOnHOWO() {
            return isLateCalcOnHOWO;
        }

        public void setIsLateCalcOnHOWO(Integer isLateCalcOnHOWO) {
            this.isLateCalcOnHOWO = isLateCalcOnHOWO;
        }

        public Integer getIsEarlyCalcOnHOWO() {
            return isEarlyCalcOnHOWO;
        }

        public void setIsEarlyCalcOnHOWO(Integer isEarlyCalcOnHOWO) {
            this.isEarlyCalcOnHOWO = isEarlyCalcOnHOWO;
        }

        public String getLateMinute() {
            return lateMinute;
        }

        public void setLateMinute(String lateMinute) {
            this.lateMinute = lateMinute;
        }

        public String getEarlyMinute() {
            return earlyMinute;
        }

        public void setEarlyMinute(String earlyMinute) {
            this.earlyMinute = earlyMinute;
        }

        public Integer getIsLeaveApp() {
            return isLeaveApp;
        }

        public void setIsLeaveApp(Integer isLeaveApp) {
            this.isLeaveApp = isLeaveApp;
        }

        public String getOtherReason() {
            return otherReason;
        }

        public void setOtherReason(String otherReason) {
            this.otherReason = otherReason;
        }

        public Integer getREmpID() {
            return rEmpID;
        }

        public void setREmpID(Integer rEmpID) {
            this.rEmpID = rEmpID;
        }

        public String getDateOfJoin() {
            return dateOfJoin;
        }

        public void setDateOfJoin(String dateOfJoin) {
            this.dateOfJoin = dateOfJoin;
        }

        public String getLeftDate() {
            return leftDate;
        }

        public void setLeftDate(String leftDate) {
            this.leftDate = leftDate;
        }

        public Integer getLateTime() {
            return lateTime;
        }

        public void setLateTime(Integer lateTime) {
            this.lateTime = lateTime;
        }

        public Integer getEarlyTime() {
            return earlyTime;
        }

        public void setEarlyTime(Integer earlyTime) {
            this.earlyTime = earlyTime;
        }

        public String getLateMinutes() {
            return lateMinutes;
        }

        public void setLateMinutes(String lateMinutes) {
            this.lateMinutes = lateMinutes;
        }

        public String getEarlyOut() {
            return earlyOut;
        }

        public void setEarlyOut(String earlyOut) {
            this.earlyOut = earlyOut;
        }

        public String getAlphaEmpCode() {
            return alphaEmpCode;
        }

        public void setAlphaEmpCode(String alphaEmpCode) {
            this.alphaEmpCode = alphaEmpCode;
        }

        public String getEmpFullName() {
            return empFullName;
        }

        public void setEmpFullName(String empFullName) {
            this.empFullName = empFullName;
        }

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getGrdName() {
            return grdName;
        }

        public void setGrdName(String grdName) {
            this.grdName = grdName;
        }

        public String getDesigName() {
            return desigName;
        }

        public void setDesigName(String desigName) {
            this.desigName = desigName;
        }

        public String getBranchAddress() {
            return branchAddress;
        }

        public void setBranchAddress(String branchAddress) {
            this.branchAddress = branchAddress;
        }

        public String getCompName() {
            return compName;
        }

        public void setCompName(String compName) {
            this.compName = compName;
        }

        public String getDBRDCode() {
            return dBRDCode;
        }

        public void setDBRDCode(String dBRDCode) {
            this.dBRDCode = dBRDCode;
        }

        public Double getPDays() {
            return pDays;
        }

        /**
         * Like every setter here, this stores the value as given, with no range or null check.
         */
        public void setPDays(Double pDays) {
            this.pDays = pDays;
        }

        public Integer getEmpLateMark() {
            return empLateMark;
        }

        public void setEmpLateMark(Integer empLateMark) {
            this.empLateMark = empLateMark;
        }

        public Integer getEmpEarlyMark() {
            return empEarlyMark;
        }

        public void setEmpEarlyMark(Integer empEarlyMark) {
            this.empEarlyMark = empEarlyMark;
        }

        public String getDisableComment() {
            return disableComment;
        }

        public void setDisableComment(String disableComment) {
            this.disableComment = disableComment;
        }

        public Integer getGrdID() {
            return grdID;
        }

        public void setGrdID(Integer grdID) {
            this.grdID = grdID;
        }

        /**
         * Returns the "R_Emp_ID1" value, which is independent of what getREmpID returns for
         * "R_Emp_ID".
         */
        public Integer getREmpID1() {
            return rEmpID1;
        }

        public void setREmpID1(Integer rEmpID1) {
            this.rEmpID1 = rEmpID1;
        }

    }
}
