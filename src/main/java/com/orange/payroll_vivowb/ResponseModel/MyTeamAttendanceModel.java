/*
 * Holds the parsed form of a JSON reply that lists team attendance: a top-level success flag, a
 * message and an array of rows, each describing one employee on one date. Gson fills the fields by
 * reflection, matching each JSON key to the name given in @SerializedName. When Gson is built with
 * excludeFieldsWithoutExposeAnnotation it only touches fields marked @Expose, and every field here
 * carries that mark. The class does no checking or conversion of its own: dates, times and many
 * counts stay as raw strings, and any key missing from the reply leaves its field null. Callers
 * read the outer flag and message first, then walk the rows returned by getData.
 */
package com.orange.payroll_vivowb.ResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets the whole reply, rows included, pass through Java object serialization; this
 * depends on DataBean also implementing Serializable and on the list being a serializable type,
 * such as the ArrayList Gson creates for a List field.
 */
public class MyTeamAttendanceModel implements Serializable {

    /**
     * Boxed Boolean, so a reply without a status key leaves it null; unboxing it in a test such as
     * if (model.getStatus()) then throws NullPointerException, while
     * Boolean.TRUE.equals(model.getStatus()) treats null as false.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * Null when the key is absent or sent as JSON null; nothing here substitutes an empty string.
     */
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * The explicit null only restates the default; it stays null when the reply has no data key or
     * sends null, while an empty JSON array gives an empty list, so callers must handle both cases
     * before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<DataBean> data = null;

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

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes rows
     * changes what this model holds.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given reference as is, including null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One element of the data array. Gson matches keys exactly and case-sensitively, and ignores
     * JSON keys that no field names, so a key renamed on the server side leaves the matching field
     * null without any error.
     */
    public static class DataBean  implements Serializable{

        /**
         * The key is spelled Emp_Id with a lowercase d, unlike Cmp_ID and R_Emp_ID; a reply that
         * sends Emp_ID instead would leave empId null.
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
        /**
         * Kept as the text the server sends; nothing here parses it, so any date arithmetic or
         * sorting by date needs the caller to parse it in the server's format.
         */
        @SerializedName("For_Date")
        @Expose
        private String forDate;
        @SerializedName("Status")
        @Expose
        private String status;
        @SerializedName("Leave_code")
        @Expose
        private String leaveCode;
        /**
         * Declared as String although the key names a count: Gson stores a JSON number here as its
         * text, so a value of 1.5 arrives as "1.5" and must be parsed before use in arithmetic.
         */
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
         * In_Date and Out_Date are raw strings like For_Date, and either may be null when its key
         * is missing or sent as null.
         */
        @SerializedName("In_Date")
        @Expose
        private String inDate;
        @SerializedName("Out_Date")
        @Expose
        private String outDate;
        @SerializedName("shift_id")
        @Expose
        private Integer shiftId;
        /**
         * sh_in_time and sh_out_time arrive as strings, so any comparison with In_Date or Out_Date
         * needs parsing by the caller.
         */
        @SerializedName("sh_in_time")
        @Expose
        private String shInTime;
        @SerializedName("sh_out_time")
        @Expose
        private String shOutTime;
        /**
         * Early_Limit and late_limit are strings while late_minute and Early_minute are Integers;
         * comparing the two kinds needs the strings converted first.
         */
        @SerializedName("Early_Limit")
        @Expose
        private String earlyLimit;
        @SerializedName("holiday")
        @Expose
        private String holiday;
        @SerializedName("late_limit")
        @Expose
        private String lateLimit;
        @SerializedName("Reason")
        @Expose
        private String reason;
        @SerializedName("Half_Full_Day")
        @Expose
        private String halfFullDay;
        @SerializedName("Chk_By_Superior")
        @Expose
        private String chkBySuperior;
        @SerializedName("Sup_Comment")
        @Expose
        private String supComment;
        /**
         * Integer rather than Boolean: the value must come as a number or a numeric string, since
         * Gson fails the whole parse with JsonSyntaxException if it meets true or false in an
         * Integer field.
         */
        @SerializedName("Is_Cancel_Late_In")
        @Expose
        private Integer isCancelLateIn;
        @SerializedName("Is_Cancel_Early_Out")
        @Expose
        private Integer isCancelEarlyOut;
        @SerializedName("Alpha_Emp_Code")
        @Expose
        private String alphaEmpCode;
        @SerializedName("Emp_full_Name")
        @Expose
        private String empFullName;
        @SerializedName("Branch_Name")
        @Expose
        private String branchName;
        @SerializedName("Dept_Name")
        @Expose
        private String deptName;
        @SerializedName("Grd_Name")
        @Expose
        private String grdName;
        @SerializedName("Desig_Name")
        @Expose
        private String desigName;
        @SerializedName("Branch_Address")
        @Expose
        private String branchAddress;
        @SerializedName("Comp_Name")
        @Expose
        private String compName;
        @SerializedName("DBRD_Code")
        @Expose
        private String dBRDCode;
        /**
         * Double, so a fractional value such as 0.5 parses; the same 0.5 sent to an Integer field
         * such as Row_ID would make Gson fail the parse.
         */
        @SerializedName("P_days")
        @Expose
        private Double pDays;
        @SerializedName("Emp_Late_mark")
        @Expose
        private Integer empLateMark;
        @SerializedName("Emp_Early_mark")
        @Expose
        private Integer empEarlyMark;
        @SerializedName("Disable_Comment")
        @Expose
        private String disableComment;
        @SerializedName("Grd_ID")
        @Expose
        private Integer grdID;
        @SerializedName("Main_Status")
        @Expose
        private String mainStatus;
        @SerializedName("Detail_Status")
        @Expose
        private String detailStatus;
        @SerializedName("Is_Late_Calc_On_HO_WO")
        @Expose
        private String isLateCalcOnHOWO;
        @SerializedName("Is_Early_Calc_On_HO_WO")
        @Expose
        private String isEarlyCalcOnHOWO;
        /**
         * late_minute here and late_minutes below are separate keys and separate fields; Gson
         * requires every serialized name in a class to be distinct and throws
         * IllegalArgumentException if two fields share one, so a new field must not reuse an
         * existing key.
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
        /**
         * R_Emp_ID and R_Emp_ID1 are two independent keys; nothing here keeps them equal.
         */
        @SerializedName("R_Emp_ID")
        @Expose
        private Integer rEmpID;
        @SerializedName("Att_Approval_Days")
        @Expose
        private Double attApprovalDays;
        @SerializedName("Att_App_ID")
        @Expose
        private Integer attAppID;
        @SerializedName("Att_Apr_Status")
        @Expose
        private String attAprStatus;
        @SerializedName("Shift_Duration")
        @Expose
        private String shiftDuration;
        @SerializedName("OT_Apr_ID")
        @Expose
        private Integer oTAprID;
        @SerializedName("Comp_off_App")
        @Expose
        private Integer compOffApp;
        @SerializedName("Comp_off_Apr")
        @Expose
        private Integer compOffApr;
        @SerializedName("OT_Applicable")
        @Expose
        private Integer oTApplicable;
        /**
         * Date_of_join and Left_date follow the same raw-string rule as the other dates; a null
         * Left_date only means the key was absent or sent as null.
         */
        @SerializedName("Date_of_join")
        @Expose
        private String dateOfJoin;
        @SerializedName("Left_date")
        @Expose
        private String leftDate;
        @SerializedName("late_time")
        @Expose
        private Integer lateTime;
        @SerializedName("early_time")
        @Expose
        private Integer earlyTime;
        @SerializedName("late_minutes")
        @Expose
        private Integer lateMinutes;
        @SerializedName("early_out")
        @Expose
        private Integer earlyOut;
        @SerializedName("R_Emp_ID1")
        @Expose
        private Integer rEmpID1;
        @SerializedName("Image_Path")
        @Expose
        private String imagePath;
        /**
         * Declared last, but Gson maps by key name, not by declaration order, so moving fields
         * does not change parsing.
         */
        @SerializedName("shift_name")
        @Expose
        private String shiftName;

        /**
         * Returns a boxed Integer; assigning it to an int unboxes it and throws
         * NullPointerException when the key was missing.
         */
        public Integer getEmpId() {
        return empId;
    }

        /**
         * Gson writes the fields directly by reflection and does not call these setters, so logic
         * added to a setter will not run during parsing.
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

        /**
         * This row status is a String, unlike the outer Boolean status; compare it with equals
         * rather than ==, since each parsed string is a distinct object.
         */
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

        /**
         * Accessor order does not follow field order; the getter for shiftName sits beside the one
         * for shiftId.
         */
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

        public String getIsLateCalcOnHOWO() {
            return isLateCalcOnHOWO;
        }

        public void setIsLateCalcOnHOWO(String isLateCalcOnHOWO) {
            this.isLateCalcOnHOWO = isLateCalcOnHOWO;
        }

        public String getIsEarlyCalcOnHOWO() {
            return isEarlyCalcOnHOWO;
        }

        public void setIsEarlyCalcOnHOWO(String isEarlyCalcOnHOWO) {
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

        /**
         * A Double like getPDays, so a fractional count survives here, whereas the Integer
         * accessors around it can only hold whole numbers.
         */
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

        /**
         * Comes from the early_out key alone; Early_minute and early_time are filled from their
         * own keys and are not derived from this value.
         */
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

        public String getDBRDCode() {
            return dBRDCode;
        }

        public void setDBRDCode(String dBRDCode) {
            this.dBRDCode = dBRDCode;
        }

        /**
         * May hold fractional days, for example 0.5; converting with intValue() would truncate it
         * to 0.
         */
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

        public Integer getGrdID() {
            return grdID;
        }

        public void setGrdID(Integer grdID) {
            this.grdID = grdID;
        }

        public Integer getREmpID1() {
            return rEmpID1;
        }

        public void setREmpID1(Integer rEmpID1) {
            this.rEmpID1 = rEmpID1;
        }

        /**
         * Returns the path exactly as received; nothing here joins it to a base address or checks
         * it.
         */
        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }

}
