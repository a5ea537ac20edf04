/*
 * Holds one record decoded from a JSON payload. Each private field is bound to one JSON key
 * through Gson's @SerializedName, and each has a getter and a setter that read or replace the
 * stored value with no conversion or checks. Numbers are held as boxed Integer or Double, so a key
 * that is missing or JSON null leaves the field null rather than zero. Dates, times, limits and
 * statuses are kept as raw Strings in whatever form the payload carries, so any parsing or
 * comparison is left to the caller.
 */
package com.orange.payroll_vivowb.ResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit no-argument one applies and every field starts null
 * until Gson or a setter fills it.
 */
public class MyTeamDummyModel {

    /**
     * Gson matches keys case-sensitively, and the server's spellings mix styles such as
     * "Alpha_Emp_Code", "late_time" and "Early_Limit". Renaming the Java field is harmless while
     * this annotation stays. Changing the annotation string breaks the binding silently, leaving
     * the field null on every read.
     */
    @SerializedName("Alpha_Emp_Code")
    @Expose
    private String alphaEmpCode;
    /**
     * Join and left dates are unparsed Strings, so null or empty values pass straight through.
     * Ordering them by String comparison is only meaningful if the payload format sorts that way.
     */
    @SerializedName("Date_of_join")
    @Expose
    private String dateOfJoin;
    @SerializedName("Left_date")
    @Expose
    private String leftDate;
    /**
     * lateTime and earlyTime are boxed Integers, so an absent key gives null. Unboxing null into
     * an int throws NullPointerException, so callers should null-check first.
     */
    @SerializedName("late_time")
    @Expose
    private Integer lateTime;
    @SerializedName("early_time")
    @Expose
    private Integer earlyTime;
    /**
     * "late_minutes" here and "late_minute" further down are two separate JSON keys bound to two
     * fields. A payload carrying only one of them leaves the other field null.
     */
    @SerializedName("late_minutes")
    @Expose
    private Integer lateMinutes;
    @SerializedName("early_out")
    @Expose
    private Integer earlyOut;
    @SerializedName("Comp_off_App")
    @Expose
    private Integer compOffApp;
    @SerializedName("Comp_off_Apr")
    @Expose
    private Integer compOffApr;
    @SerializedName("OT_Applicable")
    @Expose
    private Integer oTApplicable;
    @SerializedName("OT_Apr_ID")
    @Expose
    private Integer oTAprID;
    /**
     * Shift duration is a String, not a number, so any arithmetic on it needs the caller to parse
     * it first.
     */
    @SerializedName("Shift_Duration")
    @Expose
    private String shiftDuration;
    @SerializedName("Detail_Status")
    @Expose
    private String detailStatus;
    @SerializedName("Main_Status")
    @Expose
    private String mainStatus;
    @SerializedName("Early_Limit")
    @Expose
    private String earlyLimit;
    /**
     * Flags like this one are Integers, not booleans. A JSON true or false under this key would
     * make Gson's Integer adapter throw a JsonSyntaxException, failing the whole parse.
     */
    @SerializedName("Is_Cancel_Late_In")
    @Expose
    private Integer isCancelLateIn;
    @SerializedName("Is_Cancel_Early_Out")
    @Expose
    private Integer isCancelEarlyOut;
    @SerializedName("Sup_Comment")
    @Expose
    private String supComment;
    @SerializedName("Chk_By_Superior")
    @Expose
    private String chkBySuperior;
    @SerializedName("Half_Full_Day")
    @Expose
    private String halfFullDay;
    @SerializedName("Reason")
    @Expose
    private String reason;
    @SerializedName("late_limit")
    @Expose
    private String lateLimit;
    @SerializedName("holiday")
    @Expose
    private String holiday;
    @SerializedName("Is_Late_Calc_On_HO_WO")
    @Expose
    private Integer isLateCalcOnHOWO;
    @SerializedName("Is_Early_Calc_On_HO_WO")
    @Expose
    private Integer isEarlyCalcOnHOWO;
    /**
     * "late_minute" and "Early_minute" differ in case style from "late_minutes" and "early_out"
     * above. Each annotation must keep its exact spelling to stay bound.
     */
    @SerializedName("late_minute")
    @Expose
    private Integer lateMinute;
    @SerializedName("Early_minute")
    @Expose
    private Integer earlyMinute;
    @SerializedName("Is_Leave_App")
    @Expose
    private Integer isLeaveApp;
    @SerializedName("Other_Reason")
    @Expose
    private String otherReason;
    @SerializedName("In_Date")
    @Expose
    private String inDate;
    @SerializedName("Out_Date")
    @Expose
    private String outDate;
    @SerializedName("sh_in_time")
    @Expose
    private String shInTime;
    @SerializedName("sh_out_time")
    @Expose
    private String shOutTime;
    @SerializedName("shift_id")
    @Expose
    private Integer shiftId;
    @SerializedName("shift_name")
    @Expose
    private String shiftName;
    @SerializedName("For_Date")
    @Expose
    private String forDate;
    /**
     * "Status", "Status_2", "Main_Status", "Detail_Status" and "Att_Apr_Status" are five distinct
     * keys, each held in its own String. Filling one never touches the others.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Emp_Late_mark")
    @Expose
    private Integer empLateMark;
    @SerializedName("Emp_Early_mark")
    @Expose
    private Integer empEarlyMark;
    /**
     * Identifier fields are boxed Integers. A payload number beyond int range, or a fractional one
     * such as 3.5, fails to parse into them and makes the whole decode throw.
     */
    @SerializedName("Emp_Id")
    @Expose
    private Integer empId;
    @SerializedName("Cmp_ID")
    @Expose
    private Integer cmpID;
    @SerializedName("branch_ID")
    @Expose
    private Integer branchID;
    @SerializedName("Leave_code")
    @Expose
    private String leaveCode;
    @SerializedName("Leave_Count")
    @Expose
    private String leaveCount;
    @SerializedName("OD")
    @Expose
    private String oD;
    @SerializedName("OD_Count")
    @Expose
    private String oDCount;
    @SerializedName("WO_HO")
    @Expose
    private String wOHO;
    @SerializedName("Status_2")
    @Expose
    private String status2;
    @SerializedName("Row_ID")
    @Expose
    private Integer rowID;
    /**
     * Att_Approval_Days is a Double, so fractional values such as 0.5 are kept as 0.5. An Integer
     * field would reject 0.5 with a parse error.
     */
    @SerializedName("Att_Approval_Days")
    @Expose
    private Double attApprovalDays;
    @SerializedName("Att_App_ID")
    @Expose
    private Integer attAppID;
    @SerializedName("Att_Apr_Status")
    @Expose
    private String attAprStatus;
    /**
     * "R_Emp_ID" here and "R_Emp_ID1" near the end of the class are separate keys, filled
     * independently.
     */
    @SerializedName("R_Emp_ID")
    @Expose
    private Integer rEmpID;
    @SerializedName("Disable_Comment")
    @Expose
    private String disableComment;
    /**
     * The Java field keeps the underscore of its key, while its accessors are named getDBRDCode
     * and setDBRDCode. Searching for either spelling alone misses the other.
     */
    @Expose
    @SerializedName("DBRD_Code")
    private String DBRD_Code;
    /**
     * P_days is a Double like Att_Approval_Days, so a value such as 22.5 survives intact.
     */
    @Expose
    @SerializedName("P_days")
    private Double pDays;
    @Expose
    @SerializedName("Emp_full_Name")
    private String empFullName;
    @Expose
    @SerializedName("Branch_Name")
    private String branchName;
    @Expose
    @SerializedName("Dept_Name")
    private String deptName;
    @Expose
    @SerializedName("Grd_Name")
    private String grdName;
    @Expose
    @SerializedName("Desig_Name")
    private String desigName;
    @Expose
    @SerializedName("Branch_Address")
    private String branchAddress;
    @Expose
    @SerializedName("Comp_Name")
    private String compName;

    /**
     * Each getter returns the field exactly as stored, null included; no default is substituted
     * for a missing key.
     */
    public Integer getEmpId() {
        return empId;
    }

    /**
     * Each setter assigns without validation, so passing null clears the value. With Gson's
     * default settings a null field is then left out of serialized output rather than written as
     * null.
     */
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

    public Integer getIsCancelLateIn() {
        return isCancelLateIn;
    }

    public void setIsCancelLateIn(Integer isCancelLateIn) {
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

    public Integer getLateMinute() {
        return lateMinute;
    }

    public void setLateMinute(Integer lateMinute) {
        this.lateMinute = lateMinute;
    }

    public Integer getEarlyMinute() {
        return earlyMinute;
    }

    public void setEarlyMinute(Integer earlyMinute) {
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

    public Double getAttApprovalDays() {
        return attApprovalDays;
    }

    public void setAttApprovalDays(Double attApprovalDays) {
        this.attApprovalDays = attApprovalDays;
    }

    public Integer getAttAppID() {
        return attAppID;
    }

    public void setAttAppID(Integer attAppID) {
        this.attAppID = attAppID;
    }

    public String getAttAprStatus() {
        return attAprStatus;
    }

    public void setAttAprStatus(String attAprStatus) {
        this.attAprStatus = attAprStatus;
    }

    public String getShiftDuration() {
        return shiftDuration;
    }

    public void setShiftDuration(String shiftDuration) {
        this.shiftDuration = shiftDuration;
    }

    public Integer getOTAprID() {
        return oTAprID;
    }

    public void setOTAprID(Integer oTAprID) {
        this.oTAprID = oTAprID;
    }

    public Integer getCompOffApp() {
        return compOffApp;
    }

    public void setCompOffApp(Integer compOffApp) {
        this.compOffApp = compOffApp;
    }

    public Integer getCompOffApr() {
        return compOffApr;
    }

    public void setCompOffApr(Integer compOffApr) {
        this.compOffApr = compOffApr;
    }

    public Integer getOTApplicable() {
        return oTApplicable;
    }

    public void setOTApplicable(Integer oTApplicable) {
        this.oTApplicable = oTApplicable;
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

    public Integer getLateMinutes() {
        return lateMinutes;
    }

    public void setLateMinutes(Integer lateMinutes) {
        this.lateMinutes = lateMinutes;
    }

    public Integer getEarlyOut() {
        return earlyOut;
    }

    public void setEarlyOut(Integer earlyOut) {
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

    /**
     * These accessors drop the underscore of the field DBRD_Code while still reading and writing
     * that same field.
     */
    public String getDBRDCode() {
        return DBRD_Code;
    }

    public void setDBRDCode(String DBRD_Code) {
        this.DBRD_Code = DBRD_Code;
    }

    public Double getPDays() {
        return pDays;
    }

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

    /**
     * Fields declared after the accessors are still read by Gson, which scans every declared field
     * whatever its position. Adding another field with a serialized name already in use, for
     * example a second "Grd_ID", would make Gson throw when it builds the adapter for this class.
     */
    @SerializedName("Grd_ID")
    @Expose
    private Integer grdID;

    public Integer getGrdID() {
        return grdID;
    }

    public void setGrdID(Integer grdID) {
        this.grdID = grdID;
    }

    /**
     * "R_Emp_ID1" differs from "R_Emp_ID" only by the trailing digit. Both keys must be present in
     * the payload for both fields to be non-null.
     */
    @SerializedName("R_Emp_ID1")
    @Expose
    private Integer rEmpID1;

    public Integer getREmpID1() {
        return rEmpID1;
    }

    public void setREmpID1(Integer rEmpID1) {
        this.rEmpID1 = rEmpID1;
    }

    /**
     * The image path is kept as the raw String from the payload; no URL or file handling happens
     * here.
     */
    @SerializedName("Image_Path")
    @Expose
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

}
