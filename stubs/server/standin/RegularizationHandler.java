// Stand-in for the payroll service's attendance regularization and the company's reasons of every type: GetReason, AttendanceRegularizeDetails/Insert/ApplicationRecord/Approval, GetAttendanceRegularizeApplicationDetails.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import static standin.PayrollData.date;
import static standin.PayrollData.intParam;
import static standin.PayrollData.num;
import static standin.PayrollData.param;
import static standin.PayrollData.reply;
import static standin.PayrollData.str;

/** Requests in table "regularizations" wait for the employee's superior; an approval rewrites that day's punches. */
class RegularizationHandler {
    private final PayrollData data;
    private final AttendanceHandler attendance;

    RegularizationHandler(PayrollData data) {
        this.data = data;
        this.attendance = new AttendanceHandler(data);
    }

    void register(Map<String, AsmxService.Method> m) {
        m.put("GetReason", this::reasons);
        m.put("AttendanceRegularizeDetails", this::monthDetails);
        m.put("AttendanceRegularizeInsert", this::insert);
        m.put("AttendanceRegularizeApplicationRecord", this::pending);
        m.put("GetAttendanceRegularizeApplicationDetails", this::application);
        m.put("AttendanceRegularizeApproval", this::approval);
    }

    /** The company's reasons of ReasonType. */
    private JsonObject reasons(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonObject r : data.rows("reasons")) {
            if (num(r, "Cmp_ID") != intParam(p, "CmpID") || !str(r, "Reason_Type").equalsIgnoreCase(param(p, "ReasonType"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("Reason_ID", num(r, "Reason_ID"));
            row.addProperty("Reason_Name", str(r, "Reason_Name"));
            rows.add(row);
        }
        if (rows.size() == 0) return reply(false, "No Record Found");
        return reply(true, "", rows);
    }

    /** The employee's days of Month/Year with their regularization state. */
    private JsonObject monthDetails(Map<String, String> p) {
        JsonObject emp = data.employee(intParam(p, "EmpID"), intParam(p, "CmpID"));
        if (emp == null) return reply(false, "Employee not found");
        List<JsonObject> days = attendance.month(emp, intParam(p, "Month"), intParam(p, "Year"));
        if (days.isEmpty()) return reply(false, "No Record Found");
        JsonArray rows = new JsonArray();
        days.forEach(rows::add);
        return reply(true, "", rows);
    }

    /** "H:m" as a time; null for "0" (missing punch) or anything else. */
    private static LocalTime time(String s) {
        try {
            String[] hm = s.trim().split(":");
            return LocalTime.of(Integer.parseInt(hm[0]), Integer.parseInt(hm[1]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Stores a pending request for the day unless one is pending or approved; data is the TranID for the mail to the approver. */
    private JsonObject insert(Map<String, String> p) {
        JsonObject emp = data.employee(intParam(p, "EmpID"), intParam(p, "CmpID"));
        LocalDate day = date(param(p, "Fordate"));
        LocalTime in = time(param(p, "Intime")), out = time(param(p, "OutTime"));
        if (emp == null) return reply(false, "Employee not found");
        if (day == null) return reply(false, "Enter a valid date");
        if (in == null || out == null) return reply(false, "Enter valid in and out times");
        JsonObject last = attendance.regularization(num(emp, "Emp_ID"), day);
        if (last != null && !str(last, "Status").equals("Rejected")) {
            return reply(false, "Regularization for " + param(p, "Fordate") + " is already " + str(last, "Status").toLowerCase() + ".");
        }
        JsonObject row = new JsonObject();
        row.addProperty("IO_Tran_Id", data.nextId("regularizations", "IO_Tran_Id"));
        row.addProperty("Emp_ID", num(emp, "Emp_ID"));
        row.addProperty("Cmp_ID", num(emp, "Cmp_ID"));
        row.addProperty("For_Date", day.format(PayrollData.DATE));
        row.addProperty("In_Time", in.toString());
        row.addProperty("Out_Time", out.toString());
        row.addProperty("Reason", param(p, "Reason"));
        row.addProperty("Other_Reason", param(p, "OtherReason"));
        row.addProperty("Half_Full_Day", param(p, "HalfFullDay"));
        row.addProperty("Is_Cancel_Late_In", intParam(p, "CancelLateIn"));
        row.addProperty("Is_Cancel_Early_Out", intParam(p, "CancelEarlyOut"));
        row.addProperty("App_Date", data.today().format(PayrollData.DATE));
        row.addProperty("Status", "Pending");
        row.addProperty("Approver_ID", 0);
        row.addProperty("Comment", "");
        data.table("regularizations").add(row);
        int tranId = data.addTransaction("Attendance Regularization", num(emp, "Emp_ID"), data.approverOf(row),
                str(emp, "Emp_Full_Name_new") + " asks to regularize " + str(row, "For_Date") + " to " + in + " - " + out + ": "
                        + (param(p, "Reason") + " " + param(p, "OtherReason")).trim() + ".");
        JsonObject answer = reply(true, "Regularization request submitted.");
        answer.addProperty("data", String.valueOf(tranId));
        return answer;
    }

    /** Pending requests waiting for this approver. */
    private JsonObject pending(Map<String, String> p) {
        int approver = intParam(p, "EmpID");
        JsonArray rows = new JsonArray();
        for (JsonObject r : data.rows("regularizations")) {
            if (!str(r, "Status").equals("Pending") || data.approverOf(r) != approver || num(r, "Cmp_ID") != intParam(p, "CmpID")) continue;
            JsonObject emp = data.find("employees", "Emp_ID", num(r, "Emp_ID"));
            JsonObject row = new JsonObject();
            row.addProperty("Cmp_ID", num(r, "Cmp_ID"));
            row.addProperty("Emp_ID", num(r, "Emp_ID"));
            row.addProperty("Emp_Full_Name", str(emp, "Emp_Full_Name_new"));
            row.addProperty("Alpha_Emp_code", str(emp, "Emp_code"));
            row.addProperty("IO_Tran_Id", num(r, "IO_Tran_Id"));
            row.addProperty("Reason", (str(r, "Reason") + " " + str(r, "Other_Reason")).trim());
            row.addProperty("App_Date", str(r, "App_Date"));
            row.addProperty("For_Date", str(r, "For_Date"));
            row.addProperty("In_Time", str(r, "In_Time"));
            row.addProperty("Out_Time", str(r, "Out_Time"));
            row.addProperty("Rpt_Level", 1);
            row.addProperty("Final_Approver", 1);
            row.addProperty("Is_Fwd_Leave_Rej", 0);
            row.addProperty("Half_Full_day", str(r, "Half_Full_Day"));
            row.addProperty("Is_Cancel_Late_In", num(r, "Is_Cancel_Late_In"));
            row.addProperty("Is_Cancel_Early_Out", num(r, "Is_Cancel_Early_Out"));
            row.addProperty("Image_Path", HomeHandler.imagePath(data, emp));
            rows.add(row);
        }
        if (rows.size() == 0) return reply(false, "No Record Found");
        return reply(true, "", rows);
    }

    /** One request: the requested times as .NET dates on its day, FOR_DATE as dd-MM-yyyy. */
    private JsonObject application(Map<String, String> p) {
        JsonObject r = data.find("regularizations", "IO_Tran_Id", intParam(p, "ApplicationID"));
        if (r == null) return reply(false, "Application not found");
        JsonObject emp = data.find("employees", "Emp_ID", num(r, "Emp_ID"));
        LocalDate day = date(str(r, "For_Date"));
        JsonObject row = new JsonObject();
        row.addProperty("EMP_ID", num(r, "Emp_ID"));
        row.addProperty("CMP_ID", num(r, "Cmp_ID"));
        row.addProperty("IO_TRAN_ID", num(r, "IO_Tran_Id"));
        row.addProperty("EMP_FULL_NAME", str(emp, "Emp_Full_Name_new"));
        row.addProperty("EMP_NAME", str(emp, "Emp_Full_Name_new"));
        row.addProperty("FOR_DATE", day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        row.addProperty("IN_TIME", PayrollData.netDate(day.atTime(LocalTime.parse(str(r, "In_Time")))));
        row.addProperty("OUT_TIME", PayrollData.netDate(day.atTime(LocalTime.parse(str(r, "Out_Time")))));
        row.addProperty("REASON", str(r, "Reason"));
        row.addProperty("OTHER_REASON", str(r, "Other_Reason"));
        row.addProperty("HALF_FULL_DAY", str(r, "Half_Full_Day"));
        row.addProperty("IS_CANCEL_LATE_IN", num(r, "Is_Cancel_Late_In"));
        row.addProperty("IS_CANCEL_EARLY_OUT", num(r, "Is_Cancel_Early_Out"));
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject answer = reply(true, "");
        answer.add("data", rows);
        answer.add("data1", new JsonArray());
        return answer;
    }

    /**
     * The approver's decision on a pending request. Approving ("A") replaces the day's punches with
     * the approved in and out times ("0": none) and keeps the late-in/early-out cancellations;
     * "R" rejects. data is the TranID for the mail to the employee.
     */
    private JsonObject approval(Map<String, String> p) {
        JsonObject r = data.find("regularizations", "IO_Tran_Id", intParam(p, "ApplicationID"));
        int approver = intParam(p, "SEmpID");
        String decision = param(p, "AppStatus");
        if (r == null || num(r, "Emp_ID") != intParam(p, "EmpID")) return reply(false, "Application not found");
        if (!str(r, "Status").equals("Pending")) return reply(false, "Application is already " + str(r, "Status").toLowerCase() + ".");
        if (data.approverOf(r) != approver) return reply(false, "You are not the approver of this application.");
        if (!decision.equals("A") && !decision.equals("R")) return reply(false, "Choose approve or reject");
        if (decision.equals("A")) {
            LocalDate day = date(str(r, "For_Date"));
            LocalTime in = time(param(p, "Intime")), out = time(param(p, "OutTime"));
            JsonArray punches = data.table("punches");
            for (JsonObject punch : attendance.punches(num(r, "Emp_ID"), day)) punches.remove(punch);
            if (in != null) punches.add(punch(r, day, in, "I"));
            if (out != null) punches.add(punch(r, day, out, "O"));
            r.addProperty("In_Time", in == null ? "" : in.toString());
            r.addProperty("Out_Time", out == null ? "" : out.toString());
            r.addProperty("Is_Cancel_Late_In", intParam(p, "CancelLateIn"));
            r.addProperty("Is_Cancel_Early_Out", intParam(p, "CancelEarlyOut"));
            r.addProperty("Half_Full_Day", param(p, "HalfFullDay"));
        }
        String status = decision.equals("A") ? "Approved" : "Rejected";
        r.addProperty("Status", status);
        r.addProperty("Approver_ID", approver);
        r.addProperty("Comment", param(p, "Comment"));
        int tranId = data.addTransaction("Attendance Regularization Approve", approver, num(r, "Emp_ID"),
                "Your regularization for " + str(r, "For_Date") + " was " + status.toLowerCase() + ". " + param(p, "Comment"));
        JsonObject answer = reply(true, "Regularization " + status.toLowerCase() + ".");
        answer.addProperty("data", tranId);
        return answer;
    }

    private static JsonObject punch(JsonObject r, LocalDate day, LocalTime t, String flag) {
        JsonObject punch = new JsonObject();
        punch.addProperty("Emp_ID", num(r, "Emp_ID"));
        punch.addProperty("Cmp_ID", num(r, "Cmp_ID"));
        punch.addProperty("IO_Datetime", day.atTime(t).format(PayrollData.DATE_TIME));
        punch.addProperty("In_Out_Flag", flag);
        punch.addProperty("Location", "");
        return punch;
    }
}
