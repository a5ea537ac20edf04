// Stand-in for the payroll service's comp-off methods: GetEmployeeOTDetails, CompOffApplication, GetCompOffApplicationStatus, GetCompoffApplicationRecord, GetCompOffApplicationDetails, CompOffApproval, LeaveBalanceSummary.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static standin.PayrollData.date;
import static standin.PayrollData.dateTime;
import static standin.PayrollData.intParam;
import static standin.PayrollData.num;
import static standin.PayrollData.param;
import static standin.PayrollData.reply;
import static standin.PayrollData.str;

/**
 * Extra work is read off the stored punches: on a working day the time worked beyond the shift,
 * on a weekly off ("O") or holiday ("H") all of it. At least {@link #MIN_OT_MINUTES} of it earns
 * comp-off: a whole day when it reaches half the shift, else half a day. Applications live in
 * "compOffApplications"; an approved one credits its days to the COMP leave balance.
 */
class CompOffHandler {
    private static final int MIN_OT_MINUTES = 120;

    private final PayrollData data;

    CompOffHandler(PayrollData data) {
        this.data = data;
    }

    void register(Map<String, AsmxService.Method> m) {
        m.put("GetEmployeeOTDetails", this::otDetails);
        m.put("CompOffApplication", this::apply);
        m.put("GetCompOffApplicationStatus", this::myApplications);
        m.put("GetCompoffApplicationRecord", this::waitingForMe);
        m.put("GetCompOffApplicationDetails", this::details);
        m.put("CompOffApproval", this::approve);
        m.put("LeaveBalanceSummary", this::balance);
    }

    /** Days with enough extra work, oldest first; Application_Status "-" until applied for. */
    private JsonObject otDetails(Map<String, String> p) {
        JsonObject emp = data.employee(intParam(p, "EmpId"), intParam(p, "CmpId"));
        if (emp == null) return reply(false, "Employee not found");
        JsonArray rows = new JsonArray();
        for (JsonObject ot : overtime(emp).values()) rows.add(ot);
        return reply(true, rows.size() == 0 ? "No extra work found" : "", rows);
    }

    private TreeMap<LocalDate, JsonObject> overtime(JsonObject emp) {
        int empId = num(emp, "Emp_ID");
        TreeMap<LocalDate, List<LocalDateTime>> ins = new TreeMap<>(), outs = new TreeMap<>();
        for (JsonObject punch : data.rows("punches")) {
            if (num(punch, "Emp_ID") != empId || num(punch, "Cmp_ID") != num(emp, "Cmp_ID")) continue;
            LocalDateTime t = dateTime(str(punch, "IO_Datetime"));
            (str(punch, "In_Out_Flag").equals("I") ? ins : outs).computeIfAbsent(t.toLocalDate(), d -> new ArrayList<>()).add(t);
        }
        long shift = Duration.between(LocalTime.parse(str(emp, "Shift_In")), LocalTime.parse(str(emp, "Shift_Out"))).toMinutes();
        TreeMap<LocalDate, JsonObject> days = new TreeMap<>();
        for (LocalDate day : ins.keySet()) {
            if (!outs.containsKey(day)) continue;
            LocalDateTime in = ins.get(day).stream().min(LocalDateTime::compareTo).get();
            LocalDateTime out = outs.get(day).stream().max(LocalDateTime::compareTo).get();
            long worked = Duration.between(in, out).toMinutes();
            String flag = !data.holidayOn(day).isEmpty() ? "H" : data.isWeeklyOff(day) ? "O" : "W";
            long ot = flag.equals("W") ? worked - shift : worked;
            if (ot < MIN_OT_MINUTES) continue;
            JsonObject applied = application(empId, day);
            JsonObject row = new JsonObject();
            row.addProperty("Cmp_ID", num(emp, "Cmp_ID"));
            row.addProperty("Emp_ID", empId);
            row.addProperty("Branch_ID", num(emp, "Branch_ID"));
            row.addProperty("For_Date", PayrollData.netDate(day.atStartOfDay()));
            row.addProperty("Shift_Hours", hhmm(shift));
            row.addProperty("Working_Hour", hhmm(worked));
            row.addProperty("Actual_Worked_Hrs", hhmm(worked));
            row.addProperty("OT_Hour", hhmm(ot));
            row.addProperty("In_Time_Actual", in.format(PayrollData.DATE_TIME));
            row.addProperty("Out_Time_Actual", out.format(PayrollData.DATE_TIME));
            row.addProperty("Is_Editable", 0);
            row.addProperty("DayFlag", flag);
            row.addProperty("Application_Status", applied == null ? "-" : str(applied, "Status"));
            row.addProperty("CompOff_Days", days(ot, shift));
            row.addProperty("CompOff_Tran_ID", applied == null ? 0 : num(applied, "Compoff_App_ID"));
            days.put(day, row);
        }
        return days;
    }

    private static double days(long otMinutes, long shiftMinutes) {
        return otMinutes * 2 >= shiftMinutes ? 1 : 0.5;
    }

    private static String hhmm(long minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    private JsonObject application(int empId, LocalDate day) {
        for (JsonObject a : data.rows("compOffApplications")) {
            if (num(a, "Emp_ID") == empId && day.equals(date(str(a, "Extra_Work_Date")))) return a;
        }
        return null;
    }

    /** Stores a pending application for a day of extra work not applied for yet; data is the TranID of the mail to the approver. */
    private JsonObject apply(Map<String, String> p) {
        JsonObject emp = data.employee(intParam(p, "EmpID"), intParam(p, "CmpID"));
        if (emp == null) return reply(false, "Employee not found");
        LocalDate day = date(param(p, "EWorkDate"));
        JsonObject ot = day == null ? null : overtime(emp).get(day);
        if (ot == null) return reply(false, "No extra work on " + param(p, "EWorkDate"));
        if (!str(ot, "Application_Status").equals("-")) return reply(false, "Comp-off is already applied for " + param(p, "EWorkDate"));
        if (param(p, "EWorkReason").trim().isEmpty()) return reply(false, "Enter the reason");
        JsonObject a = new JsonObject();
        a.addProperty("Compoff_App_ID", data.nextId("compOffApplications", "Compoff_App_ID"));
        a.addProperty("Cmp_ID", num(emp, "Cmp_ID"));
        a.addProperty("Emp_ID", num(emp, "Emp_ID"));
        a.addProperty("Extra_Work_Date", day.format(PayrollData.DATE));
        a.addProperty("Extra_Work_Hours", param(p, "EWorkHours"));
        a.addProperty("Extra_Work_Reason", param(p, "EWorkReason"));
        a.addProperty("CompOff_Type", str(ot, "DayFlag"));
        a.addProperty("CompOff_Days", ot.get("CompOff_Days").getAsDouble());
        a.addProperty("Application_Date", data.today().format(PayrollData.DATE));
        a.addProperty("Status", "Pending");
        a.addProperty("Approver_ID", intParam(p, "SEmpID"));
        data.table("compOffApplications").add(a);
        int tranId = data.addTransaction("Compoff Application", num(emp, "Emp_ID"), data.approverOf(a),
                str(emp, "Emp_Full_Name_new") + " applied for comp-off for the extra work of " + str(a, "Extra_Work_Date") + ".");
        JsonObject answer = reply(true, "Comp-Off Application Done Successfully");
        answer.addProperty("data", String.valueOf(tranId));
        return answer;
    }

    /** The applicant's applications whose extra-work day lies in the range ("" = open). */
    private JsonObject myApplications(Map<String, String> p) {
        JsonObject emp = data.employee(intParam(p, "EmpID"), intParam(p, "CmpID"));
        if (emp == null) return reply(false, "Employee not found");
        LocalDate from = date(param(p, "FromDate")), to = date(param(p, "Todate"));
        JsonArray rows = new JsonArray();
        for (JsonObject a : data.rows("compOffApplications")) {
            LocalDate day = date(str(a, "Extra_Work_Date"));
            if (num(a, "Emp_ID") != num(emp, "Emp_ID") || (from != null && day.isBefore(from)) || (to != null && day.isAfter(to))) continue;
            JsonObject row = row(a, emp);
            row.addProperty("Senior_Employee", str(row, "SENIOR_EMPLOYEE"));
            row.addProperty("Emp_first_name", str(row, "Emp_First_Name"));
            row.addProperty("Emp_Code", str(row, "Emp_code"));
            row.addProperty("Alpha_Emp_code", str(emp, "Emp_code"));
            row.addProperty("Application_Status", str(a, "Status"));
            rows.add(row);
        }
        return reply(true, rows.size() == 0 ? "No Record Found" : "", rows);
    }

    /** Pending applications whose approver is this employee. */
    private JsonObject waitingForMe(Map<String, String> p) {
        int approver = intParam(p, "EmpId");
        JsonArray rows = new JsonArray();
        for (JsonObject a : data.rows("compOffApplications")) {
            JsonObject emp = data.employee(num(a, "Emp_ID"), intParam(p, "CmpId"));
            if (emp != null && str(a, "Status").equals("Pending") && data.approverOf(a) == approver) rows.add(row(a, emp));
        }
        return reply(true, rows.size() == 0 ? "No Record Found" : "", rows);
    }

    private JsonObject row(JsonObject a, JsonObject emp) {
        String name = str(emp, "Emp_Full_Name_new");
        JsonObject row = new JsonObject();
        row.addProperty("Compoff_App_ID", num(a, "Compoff_App_ID"));
        row.addProperty("Emp_ID", num(emp, "Emp_ID"));
        row.addProperty("Emp_Full_Name", name);
        row.addProperty("Emp_First_Name", name.split(" ")[0]);
        row.addProperty("Emp_code", num(emp, "Emp_ID"));
        row.addProperty("Alpha_Emp_Code", str(emp, "Emp_code"));
        row.addProperty("Desig_Name", str(emp, "Desig_Name"));
        row.addProperty("Branch_Name", str(emp, "Branch_Name"));
        row.addProperty("SENIOR_EMPLOYEE", str(data.find("employees", "Emp_ID", data.approverOf(a)), "Emp_Full_Name_new"));
        row.addProperty("CompOff_Type", str(a, "CompOff_Type"));
        row.addProperty("CompOff_Days", a.get("CompOff_Days").getAsDouble());
        row.addProperty("Extra_Work_Date", PayrollData.netDate(date(str(a, "Extra_Work_Date")).atStartOfDay()));
        row.addProperty("Extra_Work_Hours", str(a, "Extra_Work_Hours"));
        row.addProperty("Extra_Work_Reason", str(a, "Extra_Work_Reason"));
        row.addProperty("OT_Type", 0);
        row.addProperty("Application_Status", str(a, "Status").substring(0, 1));
        return row;
    }

    private JsonObject details(Map<String, String> p) {
        JsonObject a = data.find("compOffApplications", "Compoff_App_ID", intParam(p, "ApplicationID"));
        JsonObject emp = a == null ? null : data.find("employees", "Emp_ID", num(a, "Emp_ID"));
        if (emp == null) return reply(false, "Application not found");
        JsonObject row = row(a, emp);
        for (String key : new String[]{"Dept_ID", "Desig_Id", "Branch_ID", "Grd_ID"}) row.addProperty(key, num(emp, key));
        for (String key : new String[]{"Mobile_No", "Work_Email", "Other_Email"}) row.addProperty(key, str(emp, key));
        row.addProperty("S_Emp_ID", data.approverOf(a));
        row.addProperty("Application_Date", str(a, "Application_Date"));
        row.addProperty("COMPOFF_TYPE", str(a, "CompOff_Type"));
        JsonArray rows = new JsonArray();
        rows.add(row);
        return reply(true, "", rows);
    }

    /**
     * The approver's decision (AppStatus "A" or "R") on a pending application. An approval credits
     * the days earned by the sanctioned hours (SHours, "H:mm" or hours; else the days applied
     * for). data is the TranID of the mail to the applicant.
     */
    private JsonObject approve(Map<String, String> p) {
        JsonObject a = data.find("compOffApplications", "Compoff_App_ID", intParam(p, "AppID"));
        if (a == null || num(a, "Cmp_ID") != intParam(p, "CmpID")) return reply(false, "Application not found");
        if (!str(a, "Status").equals("Pending")) return reply(false, "Application is already " + str(a, "Status"));
        String decision = param(p, "AppStatus");
        if (!decision.equals("A") && !decision.equals("R")) return reply(false, "Approve or reject the application");
        JsonObject login = data.find("logins", "Login_ID", intParam(p, "LoginID"));
        int approver = num(login, "Emp_ID");
        if (approver != data.approverOf(a)) return reply(false, "You are not the approver of this application");
        JsonObject emp = data.find("employees", "Emp_ID", num(a, "Emp_ID"));
        double credit = a.get("CompOff_Days").getAsDouble();
        long sanctioned = minutes(param(p, "SHours"));
        if (sanctioned > 0) {
            credit = days(sanctioned, Duration.between(LocalTime.parse(str(emp, "Shift_In")), LocalTime.parse(str(emp, "Shift_Out"))).toMinutes());
        }
        a.addProperty("Status", decision.equals("A") ? "Approved" : "Rejected");
        a.addProperty("Approver_ID", approver);
        a.addProperty("Sanctioned_Hours", param(p, "SHours"));
        a.addProperty("Credited_Days", decision.equals("A") ? credit : 0);
        a.addProperty("Approval_Comment", param(p, "AppComment"));
        int tranId = data.addTransaction("Compoff Approval", approver, num(a, "Emp_ID"),
                "Your comp-off application for " + str(a, "Extra_Work_Date") + " is " + str(a, "Status").toLowerCase() + ".");
        JsonObject answer = reply(true, "");
        answer.addProperty("data", String.valueOf(tranId));
        return answer;
    }

    /** "H:mm" or a number of hours, in minutes; 0 if it is neither. */
    private static long minutes(String hours) {
        try {
            String[] hm = hours.trim().split(":");
            return hm.length == 2 ? Long.parseLong(hm[0]) * 60 + Long.parseLong(hm[1]) : Math.round(Double.parseDouble(hm[0]) * 60);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The COMP balance as of ForDate: days credited by approved comp-offs less approved leave of the COMP type. */
    private JsonObject balance(Map<String, String> p) {
        JsonObject emp = data.employee(intParam(p, "EmpId"), intParam(p, "CmpId"));
        if (emp == null) return reply(false, "Employee not found");
        LocalDate asOf = date(param(p, "ForDate"));
        if (asOf == null) asOf = data.today();
        int leaveId = 0;
        String leaveName = "Comp-Off Leave";
        for (JsonObject type : data.rows("leaveTypes")) {
            if (str(type, "Leave_Code").equals("COMP")) {
                leaveId = num(type, "Leave_ID");
                leaveName = str(type, "Leave_Name");
            }
        }
        double credit = 0, used = 0;
        for (JsonObject a : data.rows("compOffApplications")) {
            if (num(a, "Emp_ID") == num(emp, "Emp_ID") && str(a, "Status").equals("Approved") && !date(str(a, "Extra_Work_Date")).isAfter(asOf)) {
                credit += a.get("Credited_Days").getAsDouble();
            }
        }
        for (JsonObject l : data.rows("leaveApplications")) {
            LocalDate from = date(str(l, "From_Date"));
            if (leaveId != 0 && num(l, "Emp_ID") == num(emp, "Emp_ID") && num(l, "Leave_ID") == leaveId
                    && str(l, "Status").equals("Approved") && from != null && !from.isAfter(asOf)) used += l.get("Period").getAsDouble();
        }
        JsonObject row = new JsonObject();
        row.addProperty("LEAVE_ID", leaveId);
        row.addProperty("Leave_Code", "COMP");
        row.addProperty("LEAVE_NAME", leaveName);
        row.addProperty("leave_credit", credit);
        row.addProperty("Leave_Used", used);
        row.addProperty("LEAVE_CLOSING", credit - used);
        row.addProperty("Display_leave_balance", 1);
        row.addProperty("Actual_Leave_Closing", credit - used);
        row.addProperty("Leave_Opening", credit);
        row.addProperty("Leave_Type", "Comp-Off");
        JsonArray rows = new JsonArray();
        rows.add(row);
        return reply(true, "", rows);
    }
}
