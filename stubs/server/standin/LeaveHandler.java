// Stand-in for the payroll service's leave methods: balance, types, scheme, apply/validate/delete, my applications, approvals, cancellations.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.PayrollData.DATE;
import static standin.PayrollData.date;
import static standin.PayrollData.intParam;
import static standin.PayrollData.num;
import static standin.PayrollData.param;
import static standin.PayrollData.reply;
import static standin.PayrollData.str;

/**
 * Leave applications live in "leaveApplications" (Status Pending/Approved/Rejected; "Days" holds
 * each leave day with its weight and the part cancelled), cancellation requests in
 * "leaveCancellations" (one row a request, its days in "Days"). "leaveSchemes" gives each
 * employee's leave types with the opening balance from From_Date. One approval level: the
 * applicant's current approver decides.
 */
class LeaveHandler {
    private final PayrollData data;

    LeaveHandler(PayrollData data) {
        this.data = data;
    }

    void register(Map<String, AsmxService.Method> m) {
        m.put("LeaveBalance", this::leaveBalance);
        m.put("GetLeaveRecords", this::leaveTypes);
        m.put("CheckScheme", this::checkScheme);
        m.put("GetHalfLeaveRecords", this::halfLeaveDates);
        m.put("GetShiftDeatails", this::shift);
        m.put("LeaveApplication", this::leaveApplication);
        m.put("GetLeaveApplicationRecords", this::myApplications);
        m.put("LeaveApprovalDetails", this::approvedDays);
        m.put("LeaveCancellationApplication", this::applyCancellation);
        m.put("LeaveApplicationRecords", this::pendingForApprover);
        m.put("LeaveApplicationDetails", this::applicationDetails);
        m.put("ApplicationDetails", this::applicationDetails);
        m.put("LeaveApproval", this::approve);
        m.put("LeaveCancellationApplicationDetails", this::cancellationDetails);
        m.put("LeaveCancellationApproval", this::approveCancellation);
        m.put("GetCompOffLeave", this::compOffCredits);
    }

    // ---- look-ups ----

    private JsonObject scheme(int empId, int leaveId) {
        for (JsonObject s : data.rows("leaveSchemes")) {
            if (num(s, "Emp_ID") == empId && num(s, "Leave_ID") == leaveId) return s;
        }
        return null;
    }

    private JsonObject application(int id) {
        return data.find("leaveApplications", "Leave_Application_ID", id);
    }

    /** The working days of a leave of the period from the date; a trailing .5 makes the half-day date (or the last day) weigh 0.5. */
    private JsonArray leaveDays(LocalDate from, double period, String assignAs, String halfDate) {
        JsonArray days = new JsonArray();
        boolean hourly = assignAs.equalsIgnoreCase("Part Day");
        int count = hourly ? 1 : (int) Math.ceil(period);
        LocalDate half = date(halfDate);
        for (LocalDate d = from; days.size() < count; d = d.plusDays(1)) {
            if (data.isWeeklyOff(d) || !data.holidayOn(d).isEmpty()) continue;
            JsonObject day = new JsonObject();
            day.addProperty("For_Date", d.format(DATE));
            day.addProperty("Period", hourly ? period / 8 : 1);
            day.addProperty("Day_Type", hourly ? "Part Day" : "Full Day");
            day.addProperty("Cancelled", 0);
            days.add(day);
        }
        if (!hourly && period % 1 != 0) {
            JsonObject halfDay = days.get(days.size() - 1).getAsJsonObject();
            for (JsonElement e : days) {
                if (date(str(e.getAsJsonObject(), "For_Date")).equals(half)) halfDay = e.getAsJsonObject();
            }
            halfDay.addProperty("Period", 0.5);
            halfDay.addProperty("Day_Type", assignAs.isEmpty() ? "First Half" : assignAs);
        }
        return days;
    }

    /** The stored days of an application (worked out once for seeded rows). */
    private JsonArray days(JsonObject app) {
        if (!app.has("Days")) {
            app.add("Days", leaveDays(date(str(app, "From_Date")), app.get("Period").getAsDouble(), str(app, "Assign_As"), str(app, "Half_Leave_Date")));
        }
        return app.getAsJsonArray("Days");
    }

    private static double remaining(JsonObject day) {
        return day.get("Period").getAsDouble() - day.get("Cancelled").getAsDouble();
    }

    /** Days of the employee's leave type taken in [from, to) by applications in the status. */
    private double taken(int empId, int leaveId, String status, LocalDate from, LocalDate to) {
        double sum = 0;
        for (JsonObject app : data.rows("leaveApplications")) {
            if (num(app, "Emp_ID") != empId || num(app, "Leave_ID") != leaveId || !str(app, "Status").equals(status)) continue;
            for (JsonElement e : days(app)) {
                LocalDate d = date(str(e.getAsJsonObject(), "For_Date"));
                if (!d.isBefore(from) && d.isBefore(to)) sum += remaining(e.getAsJsonObject());
            }
        }
        return sum;
    }

    /** {opening, used, closing} of the month starting on the given day. */
    private double[] balance(JsonObject scheme, LocalDate month) {
        int empId = num(scheme, "Emp_ID"), leaveId = num(scheme, "Leave_ID");
        LocalDate start = date(str(scheme, "From_Date"));
        double opening = month.isBefore(start) ? 0 : opening(scheme) - taken(empId, leaveId, "Approved", start, month);
        double used = month.isBefore(start) ? 0 : taken(empId, leaveId, "Approved", month, month.plusMonths(1));
        return new double[]{opening, used, opening - used};
    }

    /** What may still be applied for: the balance after every approved and pending day. */
    private double available(JsonObject scheme) {
        int empId = num(scheme, "Emp_ID"), leaveId = num(scheme, "Leave_ID");
        LocalDate start = date(str(scheme, "From_Date")), end = LocalDate.MAX;
        return opening(scheme) - taken(empId, leaveId, "Approved", start, end) - taken(empId, leaveId, "Pending", start, end);
    }

    /** The scheme's opening balance; the comp-off leave's is the days credited by approved comp-offs. */
    private double opening(JsonObject scheme) {
        if (!str(leaveType(num(scheme, "Leave_ID")), "Leave_Code").equals("COMP")) return scheme.get("Opening").getAsDouble();
        double credit = 0;
        for (JsonObject c : data.rows("compOffApplications")) {
            if (num(c, "Emp_ID") == num(scheme, "Emp_ID") && str(c, "Status").equals("Approved")) credit += c.get("Credited_Days").getAsDouble();
        }
        return credit;
    }

    private JsonObject leaveType(int leaveId) {
        return data.find("leaveTypes", "Leave_ID", leaveId);
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject ok(JsonElement d) {
        return reply(true, "", d);
    }

    private static String statusLetter(JsonObject app) {
        return str(app, "Status").substring(0, 1);
    }

    // ---- balance, apply ----

    /** Approved comp-offs earned by ForDate within the last 90 days, less what pending and approved leave took of each ("dd-MMM-yyyy;days#..."). */
    private JsonObject compOffCredits(Map<String, String> p) {
        int empId = intParam(p, "EmpID");
        LocalDate on = date(param(p, "ForDate"));
        if (data.employee(empId, intParam(p, "CmpID")) == null || on == null) return reply(false, "Select the from date");
        java.time.format.DateTimeFormatter picked = java.time.format.DateTimeFormatter.ofPattern("dd-MMM-yyyy", java.util.Locale.ENGLISH);
        JsonArray rows = new JsonArray();
        for (JsonObject c : data.rows("compOffApplications")) {
            LocalDate day = date(str(c, "Extra_Work_Date"));
            if (num(c, "Emp_ID") != empId || !str(c, "Status").equals("Approved") || day.isAfter(on) || day.plusDays(90).isBefore(on)) continue;
            double debit = 0;
            for (JsonObject app : data.rows("leaveApplications")) {
                if (num(app, "Emp_ID") != empId || str(app, "Status").equals("Rejected") || !app.has("CompOff_Dates")) continue;
                for (String used : str(app, "CompOff_Dates").split("#")) {
                    String[] dayAndDays = used.split(";");
                    if (dayAndDays.length == 2 && dayAndDays[0].equalsIgnoreCase(day.format(picked))) debit += toDouble(dayAndDays[1]);
                }
            }
            double credit = c.get("Credited_Days").getAsDouble();
            if (credit <= debit) continue;
            JsonObject row = new JsonObject();
            row.addProperty("Leave_Tran_ID", num(c, "Compoff_App_ID"));
            row.addProperty("Cmp_ID", num(c, "Cmp_ID"));
            row.addProperty("Emp_ID", empId);
            row.addProperty("For_Date", PayrollData.netDate(day.atStartOfDay()));
            row.addProperty("CompOff_Credit", credit);
            row.addProperty("CompOff_Debit", debit);
            row.addProperty("Branch_ID", 1);
            row.addProperty("CompOff_balance", credit - debit);
            row.addProperty("CompOff_Days_Limit", 90);
            row.addProperty("Is_CompOff", 1);
            row.addProperty("CompOff_Type", str(c, "CompOff_Type"));
            rows.add(row);
        }
        return ok(rows);
    }

    private JsonObject leaveBalance(Map<String, String> p) {
        int empId = intParam(p, "EmpID");
        JsonObject emp = data.employee(empId, intParam(p, "CmpID"));
        int month = intParam(p, "Month"), year = intParam(p, "Year");
        if (emp == null) return reply(false, "Employee not found");
        if (month < 1 || month > 12 || year < 1900) return reply(false, "Select a valid month and year");
        JsonArray rows = new JsonArray();
        for (JsonObject s : data.rows("leaveSchemes")) {
            if (num(s, "Emp_ID") != empId) continue;
            JsonObject type = leaveType(num(s, "Leave_ID"));
            double[] b = balance(s, LocalDate.of(year, month, 1));
            JsonObject row = new JsonObject();
            row.addProperty("Cmp_ID", num(emp, "Cmp_ID"));
            row.addProperty("Emp_ID", empId);
            row.addProperty("Leave_ID", num(s, "Leave_ID"));
            row.addProperty("Leave_Name", str(type, "Leave_Name"));
            row.addProperty("Leave_Code", str(type, "Leave_Code"));
            row.addProperty("For_Date", LocalDate.of(year, month, 1).format(DATE));
            row.addProperty("Leave_Opening", b[0]);
            row.addProperty("Leave_Credit", 0);
            row.addProperty("Leave_Used", b[1]);
            row.addProperty("Leave_Closing", b[2]);
            rows.add(row);
        }
        return ok(rows);
    }

    private JsonObject leaveTypes(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonObject s : data.rows("leaveSchemes")) {
            if (num(s, "Emp_ID") != intParam(p, "EmpID")) continue;
            JsonObject row = new JsonObject();
            row.addProperty("Leave_ID", num(s, "Leave_ID"));
            row.addProperty("Leave_Name", str(leaveType(num(s, "Leave_ID")), "Leave_Name"));
            row.addProperty("Apply_Hourly", s.has("Apply_Hourly") ? str(s, "Apply_Hourly") : "0");
            row.addProperty("Attachment_Days", s.has("Attachment_Days") ? str(s, "Attachment_Days") : "0");
            row.addProperty("is_Document_Required", s.has("Attachment_Days") ? "1" : "0");
            rows.add(row);
        }
        return rows.size() == 0 ? reply(false, "No leave assigned") : ok(rows);
    }

    /** A leave scheme covers the employee's leave type; any other scheme needs a superior to approve. */
    private JsonObject checkScheme(Map<String, String> p) {
        int empId = intParam(p, "EmpID");
        JsonObject emp = data.employee(empId, intParam(p, "CmpID"));
        if (emp == null) return reply(false, "Employee not found");
        if (param(p, "SchemType").equals("Leave")) {
            return scheme(empId, intParam(p, "ID")) != null ? reply(true, "") : reply(false, "Leave scheme is not assigned for this leave.");
        }
        for (JsonObject s : data.rows("schemes")) {
            if (num(s, "Emp_ID") == empId && str(s, "Scheme_Type").equalsIgnoreCase(param(p, "SchemType"))) return reply(true, "");
        }
        return reply(false, param(p, "SchemType") + " scheme is not assigned to employee.");
    }

    private JsonObject halfLeaveDates(Map<String, String> p) {
        LocalDate from = date(param(p, "FromDate"));
        double period = toDouble(param(p, "Period"));
        if (from == null || period <= 0) return reply(false, "Select the from date and period");
        JsonArray rows = new JsonArray();
        for (JsonElement e : leaveDays(from, period, "", "")) {
            LocalDate d = date(str(e.getAsJsonObject(), "For_Date"));
            JsonObject row = new JsonObject();
            row.addProperty("Applieddates", d.format(DATE));
            row.addProperty("wday", d.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH));
            row.addProperty("leavedetails", "");
            rows.add(row);
        }
        return ok(rows);
    }

    private JsonObject shift(Map<String, String> p) {
        JsonObject emp = data.employee(intParam(p, "EmpID"), intParam(p, "CmpID"));
        LocalDate day = date(param(p, "ForDate"));
        if (emp == null || day == null || data.isWeeklyOff(day) || !data.holidayOn(day).isEmpty()) return reply(false, "No shift on this date");
        Duration length = Duration.between(LocalTime.parse(str(emp, "Shift_In")), LocalTime.parse(str(emp, "Shift_Out")));
        JsonObject row = new JsonObject();
        row.addProperty("Shift_St_Time", str(emp, "Shift_In"));
        row.addProperty("Shift_End_Time", str(emp, "Shift_Out"));
        row.addProperty("Shift_Dur", String.format("%02d:%02d", length.toHours(), length.toMinutesPart()));
        row.addProperty("Shift_ID", "1");
        JsonArray rows = new JsonArray();
        rows.add(row);
        return ok(rows);
    }

    /** strType V validates and answers the to-date, I also stores a pending application, D deletes a pending one. */
    private JsonObject leaveApplication(Map<String, String> p) {
        int empId = intParam(p, "EmpID");
        String type = param(p, "strType");
        if (type.equals("D")) {
            JsonObject app = application(intParam(p, "LeavAppID"));
            if (app == null || num(app, "Emp_ID") != empId || !str(app, "Status").equals("Pending")) {
                return reply(false, "Only a pending application of yours can be deleted");
            }
            data.table("leaveApplications").remove(app);
            return reply(true, "Leave Application Deleted");
        }
        JsonObject emp = data.employee(empId, intParam(p, "CmpID"));
        JsonObject scheme = scheme(empId, intParam(p, "LeaveID"));
        LocalDate from = date(param(p, "FromDate"));
        double period = toDouble(param(p, "Period"));
        String assignAs = param(p, "AssignAs");
        if (emp == null || scheme == null) return reply(false, "Leave scheme is not assigned for this leave.");
        if (from == null) return reply(false, "Enter a valid from date");
        if (period <= 0 || (period * 2) % 1 != 0) return reply(false, "You Cannot Enter Fraction Value");
        JsonArray days = leaveDays(from, period, assignAs, param(p, "HLeaveDate"));
        for (JsonObject other : data.rows("leaveApplications")) {
            if (num(other, "Emp_ID") != empId || str(other, "Status").equals("Rejected")) continue;
            for (JsonElement d : days(other)) {
                for (JsonElement mine : days) {
                    if (remaining(d.getAsJsonObject()) > 0 && str(d.getAsJsonObject(), "For_Date").equals(str(mine.getAsJsonObject(), "For_Date"))) {
                        return reply(false, "Leave already applied for " + str(mine.getAsJsonObject(), "For_Date"));
                    }
                }
            }
        }
        double asked = 0;
        for (JsonElement d : days) asked += d.getAsJsonObject().get("Period").getAsDouble();
        if (asked > available(scheme)) return reply(false, "Insufficient leave balance: " + available(scheme) + " available");
        String to = str(days.get(days.size() - 1).getAsJsonObject(), "For_Date");
        if (!type.equals("I")) {
            JsonObject answer = reply(true, "");
            answer.addProperty("data", to);
            return answer;
        }
        if (param(p, "Comment").trim().isEmpty()) return reply(false, "Enter the reason for the leave");
        JsonObject app = new JsonObject();
        app.addProperty("Leave_Application_ID", data.nextId("leaveApplications", "Leave_Application_ID"));
        app.addProperty("Cmp_ID", num(emp, "Cmp_ID"));
        app.addProperty("Emp_ID", empId);
        app.addProperty("Leave_ID", num(scheme, "Leave_ID"));
        app.addProperty("From_Date", from.format(DATE));
        app.addProperty("To_Date", to);
        app.addProperty("Period", period);
        app.addProperty("Assign_As", assignAs);
        app.addProperty("Half_Leave_Date", param(p, "HLeaveDate"));
        app.addProperty("In_Time", param(p, "Intime"));
        app.addProperty("Out_Time", param(p, "OutTime"));
        app.addProperty("Reason", param(p, "Comment"));
        app.addProperty("Doc_Name", param(p, "DocName"));
        app.addProperty("CompOff_Dates", param(p, "CompoffLeaveDates"));
        app.addProperty("Application_Date", data.today().format(DATE));
        app.addProperty("Status", "Pending");
        app.addProperty("Approver_ID", 0);
        app.add("Days", days);
        data.table("leaveApplications").add(app);
        int tranId = data.addTransaction("Leave Application", empId, data.approverOf(app),
                str(emp, "Emp_Full_Name_new") + " applied for leave from " + app.get("From_Date").getAsString() + " to " + to + ".");
        JsonObject answer = reply(true, "Leave Application Done");
        answer.addProperty("data", String.valueOf(tranId));
        return answer;
    }

    // ---- my applications, cancel approved days ----

    private JsonObject myApplications(Map<String, String> p) {
        int empId = intParam(p, "EmpID");
        LocalDate from = date(param(p, "FromDate")), to = date(param(p, "Todate"));
        if (from == null || to == null) return reply(false, "Select the date range");
        JsonArray rows = new JsonArray(), levels = new JsonArray();
        for (JsonObject app : data.rows("leaveApplications")) {
            LocalDate start = date(str(app, "From_Date"));
            if (num(app, "Emp_ID") != empId || start.isBefore(from) || start.isAfter(to)) continue;
            JsonObject type = leaveType(num(app, "Leave_ID"));
            JsonObject emp = data.find("employees", "Emp_ID", empId);
            JsonObject approver = data.find("employees", "Emp_ID", data.approverOf(app));
            boolean approved = str(app, "Status").equals("Approved");
            JsonObject row = new JsonObject();
            row.addProperty("Leave_Application_ID", num(app, "Leave_Application_ID"));
            row.addProperty("Leave_Approval_ID", approved ? num(app, "Leave_Application_ID") : 0);
            row.addProperty("Tran_ID", 0);
            row.addProperty("Application_Status", statusLetter(app));
            row.addProperty("Leave_Period", str(app, "Period"));
            row.addProperty("AppStatus", str(app, "Status"));
            row.addProperty("Cmp_ID", str(app, "Cmp_ID"));
            row.addProperty("Leave_ID", str(app, "Leave_ID"));
            row.addProperty("From_Date", str(app, "From_Date"));
            row.addProperty("To_Date", str(app, "To_Date"));
            row.addProperty("Application_Date", str(app, "Application_Date"));
            row.addProperty("LeaveAppDays", str(app, "Period"));
            row.addProperty("LeaveApprDays", approved ? str(app, "Period") : "0");
            row.addProperty("Leave_Code", str(type, "Leave_Code"));
            row.addProperty("Leave_Assign_As", str(app, "Assign_As").isEmpty() ? "Full Day" : str(app, "Assign_As"));
            row.addProperty("Leave_Reason", str(app, "Reason"));
            row.addProperty("Leave_Name", str(type, "Leave_Name"));
            row.addProperty("Senior_Employee", str(approver, "Emp_Full_Name_new"));
            row.addProperty("Emp_Full_Name", str(emp, "Emp_Full_Name_new"));
            row.addProperty("Emp_Superior", str(emp, "Emp_Superior"));
            row.addProperty("Half_Leave_Date", str(app, "Half_Leave_Date").isEmpty() ? "01/01/1900" : str(app, "Half_Leave_Date"));
            row.addProperty("Comment", str(app, "Approval_Comment"));
            row.addProperty("Image_Path", "");
            row.addProperty("Leave_CompOff_Dates", "");
            rows.add(row);
            JsonObject level = new JsonObject();
            level.addProperty("Tran_ID", "0");
            level.addProperty("Leave_Application_ID", num(app, "Leave_Application_ID"));
            level.addProperty("From_Date", str(app, "From_Date"));
            level.addProperty("To_Date", str(app, "To_Date"));
            level.addProperty("Leave_Period", str(app, "Period"));
            level.addProperty("Comment", str(app, "Approval_Comment"));
            level.addProperty("Application_Status", statusLetter(app));
            level.addProperty("System_Date", str(app, "Approval_Date"));
            level.addProperty("Rpt_Level", "1");
            level.addProperty("Emp_Full_Name", str(approver, "Emp_Full_Name_new"));
            level.addProperty("Image_Name", "");
            levels.add(level);
        }
        if (rows.size() == 0) return reply(false, "No Record Found");
        JsonObject answer = ok(rows);
        answer.add("data1", levels);
        return answer;
    }

    /** Day by day, an approved application with what of each day is not cancelled yet. */
    private JsonObject approvedDays(Map<String, String> p) {
        JsonObject app = application(intParam(p, "LeaveAppId"));
        if (app == null || num(app, "Emp_ID") != intParam(p, "EmpId") || !str(app, "Status").equals("Approved")) {
            return reply(false, "No approved leave found");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : days(app)) {
            JsonObject day = e.getAsJsonObject();
            double left = remaining(day);
            JsonObject row = new JsonObject();
            row.addProperty("Leave_ID", str(app, "Leave_ID"));
            row.addProperty("Leave_Application_ID", str(app, "Leave_Application_ID"));
            row.addProperty("Approval_Comments", str(app, "Approval_Comment"));
            row.addProperty("Emp_ID", str(app, "Emp_ID"));
            row.addProperty("Leave_Approval_ID", str(app, "Leave_Application_ID"));
            row.addProperty("Day_Type", str(day, "Day_Type"));
            row.addProperty("APPSTATUS", "A");
            row.addProperty("For_Date", str(day, "For_Date"));
            row.addProperty("LEAVE_CANCEL_PERIOD", str(day, "Cancelled"));
            row.addProperty("REMAIN_LEAVE_PERIOD", String.valueOf(left));
            row.addProperty("REMAIN_DAY", left >= 1 ? "Full Day" : left > 0 ? str(day, "Day_Type") : "");
            row.addProperty("Is_Approve", "1");
            row.addProperty("Tran_ID", "0");
            row.addProperty("Actual_Leave_Day", str(day, "Period"));
            rows.add(row);
        }
        return ok(rows);
    }

    /** The ticked days, as sent in strDetails, matched to the application's days; null if one is not among them. */
    private List<JsonObject[]> pickedDays(JsonObject app, String details, String periodKey) {
        List<JsonObject[]> picked = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(details.isEmpty() ? "[]" : details).getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject();
            JsonObject match = null;
            for (JsonElement d : days(app)) {
                if (date(str(d.getAsJsonObject(), "For_Date")).equals(date(str(line, "ForDate")))) match = d.getAsJsonObject();
            }
            if (match == null || toDouble(str(line, periodKey)) > remaining(match)) return null;
            picked.add(new JsonObject[]{line, match});
        }
        return picked;
    }

    private JsonObject applyCancellation(Map<String, String> p) {
        int empId = intParam(p, "EmpID");
        JsonObject app = application(intParam(p, "LeaveAppID"));
        if (app == null || num(app, "Emp_ID") != empId || !str(app, "Status").equals("Approved")) return reply(false, "No approved leave found");
        for (JsonObject c : data.rows("leaveCancellations")) {
            if (num(c, "Leave_Application_ID") == num(app, "Leave_Application_ID") && str(c, "Status").equals("Pending")) {
                return reply(false, "A cancellation of this leave is already pending");
            }
        }
        List<JsonObject[]> picked = pickedDays(app, param(p, "strDetails"), "Period");
        if (picked == null) return reply(false, "Those days cannot be cancelled");
        if (picked.isEmpty()) return reply(false, "Select the days to cancel");
        JsonObject c = new JsonObject();
        c.addProperty("Leave_Cancellation_ID", data.nextId("leaveCancellations", "Leave_Cancellation_ID"));
        c.addProperty("Emp_ID", empId);
        c.addProperty("Leave_Application_ID", num(app, "Leave_Application_ID"));
        c.addProperty("Status", "Pending");
        c.addProperty("Approver_ID", data.approverOf(app));
        JsonArray days = new JsonArray();
        for (JsonObject[] pick : picked) {
            JsonObject day = new JsonObject();
            day.addProperty("Line_ID", data.nextId("leaveCancellations", "Leave_Cancellation_ID") * 100 + days.size());
            day.addProperty("For_Date", str(pick[1], "For_Date"));
            day.addProperty("Day_Type", str(pick[0], "AssignAs").isEmpty() ? str(pick[1], "Day_Type") : str(pick[0], "AssignAs"));
            day.addProperty("Period", toDouble(str(pick[0], "Period")));
            day.addProperty("Comment", str(pick[0], "Comment"));
            day.addProperty("Status", "P");
            days.add(day);
        }
        c.add("Days", days);
        data.table("leaveCancellations").add(c);
        int tranId = data.addTransaction("Cancel Leave Application", empId, data.approverOf(app),
                "Cancellation of " + days.size() + " day(s) of leave from " + str(app, "From_Date") + " requested.");
        JsonObject answer = reply(true, "Leave Cancellation Applied");
        answer.addProperty("data", String.valueOf(tranId));
        return answer;
    }

    // ---- approvals ----

    private JsonObject pendingForApprover(Map<String, String> p) {
        int approverId = intParam(p, "EmpID");
        boolean cancellations = param(p, "strType").equalsIgnoreCase("Cancellation");
        JsonArray rows = new JsonArray();
        for (JsonObject row : data.rows(cancellations ? "leaveCancellations" : "leaveApplications")) {
            if (!str(row, "Status").equals("Pending") || data.approverOf(row) != approverId) continue;
            JsonObject app = cancellations ? application(num(row, "Leave_Application_ID")) : row;
            JsonObject emp = data.find("employees", "Emp_ID", num(app, "Emp_ID"));
            JsonObject type = leaveType(num(app, "Leave_ID"));
            double period = 0;
            if (cancellations) for (JsonElement d : row.getAsJsonArray("Days")) period += d.getAsJsonObject().get("Period").getAsDouble();
            JsonObject r = new JsonObject();
            r.addProperty("Leave_Approval_ID", cancellations ? str(app, "Leave_Application_ID") : "0");
            r.addProperty("Leave_Application_ID", str(app, "Leave_Application_ID"));
            r.addProperty("Emp_ID", str(app, "Emp_ID"));
            r.addProperty("Cmp_ID", str(app, "Cmp_ID"));
            r.addProperty("Leave_ID", str(app, "Leave_ID"));
            r.addProperty("Emp_Full_Name", str(emp, "Emp_Full_Name_new"));
            r.addProperty("Alpha_Emp_code", str(emp, "Emp_code"));
            r.addProperty("Leave_Name", str(type, "Leave_Name"));
            r.addProperty("Leave_Type", str(app, "Assign_As").equals("Part Day") ? "HOUR(S)" : "DAY(S)");
            r.addProperty("From_Date", str(app, "From_Date"));
            r.addProperty("to_date", str(app, "To_Date"));
            r.addProperty("Leave_Period", cancellations ? String.valueOf(period) : str(app, "Period"));
            r.addProperty("Rpt_Level", "1");
            r.addProperty("Final_Approver", "1");
            r.addProperty("Is_Fwd_Leave_Rej", "0");
            r.addProperty("Image_Path", HomeHandler.imagePath(data, emp));
            r.addProperty("Dept_Name", str(emp, "Dept_Name"));
            rows.add(r);
        }
        return rows.size() == 0 ? reply(false, "No Record Found") : ok(rows);
    }

    private JsonObject applicationDetails(Map<String, String> p) {
        JsonObject app = application(intParam(p, "LeaveAppId"));
        if (app == null) return reply(false, "Leave application not found");
        JsonObject emp = data.find("employees", "Emp_ID", num(app, "Emp_ID"));
        JsonObject type = leaveType(num(app, "Leave_ID"));
        JsonObject d = new JsonObject();
        d.addProperty("Emp_ID", num(app, "Emp_ID"));
        d.addProperty("Cmp_ID", num(app, "Cmp_ID"));
        d.addProperty("S_Emp_ID", data.approverOf(app));
        d.addProperty("Leave_Application_ID", num(app, "Leave_Application_ID"));
        d.addProperty("Application_Date", str(app, "Application_Date"));
        d.addProperty("Application_Code", "LA" + str(app, "Leave_Application_ID"));
        d.addProperty("Application_Status", statusLetter(app));
        d.addProperty("Application_Comments", str(app, "Reason"));
        d.addProperty("Leave_ID", str(app, "Leave_ID"));
        d.addProperty("Leave_Name", str(type, "Leave_Name"));
        d.addProperty("Leave_Code", str(type, "Leave_Code"));
        d.addProperty("FromDate", str(app, "From_Date"));
        d.addProperty("ToDate", str(app, "To_Date"));
        d.addProperty("Leave_Period", app.get("Period").getAsDouble());
        d.addProperty("Leave_Assign_As", str(app, "Assign_As").isEmpty() ? "Full Day" : str(app, "Assign_As"));
        d.addProperty("Half_Leave_Date", str(app, "Half_Leave_Date").isEmpty() ? "01/01/1900" : str(app, "Half_Leave_Date"));
        d.addProperty("Leave_Reason", str(app, "Reason"));
        d.addProperty("NightHalt", 0);
        d.addProperty("leave_In_time", str(app, "In_Time"));
        d.addProperty("leave_Out_time", str(app, "Out_Time"));
        d.addProperty("Image_Name", str(app, "Doc_Name"));
        d.addProperty("Image_Path", HomeHandler.imagePath(data, emp));
        d.addProperty("Leave_CompOff_Dates", "");
        d.addProperty("EmployeeName", str(emp, "Emp_Full_Name_new"));
        d.addProperty("EmployeeFullName", str(emp, "Emp_Full_Name_new"));
        JsonArray rows = new JsonArray();
        rows.add(d);
        JsonObject level = new JsonObject();
        level.addProperty("From_Date", str(app, "From_Date"));
        level.addProperty("To_Date", str(app, "To_Date"));
        level.addProperty("Leave_Period", app.get("Period").getAsDouble());
        level.addProperty("Comment", str(app, "Status").equals("Pending") ? str(app, "Reason") : str(app, "Approval_Comment"));
        level.addProperty("Application_Status", str(app, "Status"));
        level.addProperty("System_Date", str(app, "Status").equals("Pending") ? str(app, "Application_Date") : str(app, "Approval_Date"));
        level.addProperty("Rpt_Level", "1");
        JsonArray levels = new JsonArray();
        levels.add(level);
        JsonArray balances = new JsonArray();
        JsonObject scheme = scheme(num(app, "Emp_ID"), num(app, "Leave_ID"));
        if (scheme != null) {
            double[] b = balance(scheme, data.today().withDayOfMonth(1));
            JsonObject bal = new JsonObject();
            bal.addProperty("Leave_Type", str(type, "Leave_Name"));
            bal.addProperty("LEAVE_NAME", str(type, "Leave_Name"));
            bal.addProperty("LEAVE_ID", str(app, "Leave_ID"));
            bal.addProperty("Display_leave_balance", "1");
            bal.addProperty("Actual_Leave_Closing", b[2]);
            bal.addProperty("Leave_Code", str(type, "Leave_Code"));
            bal.addProperty("LEAVE_CLOSING", b[2]);
            bal.addProperty("leave_credit", 0.0);
            bal.addProperty("Leave_Used", b[1]);
            bal.addProperty("Leave_Opening", b[0]);
            balances.add(bal);
        }
        JsonObject answer = ok(rows);
        answer.add("data1", levels);
        answer.add("data2", balances);
        return answer;
    }

    /** The approver's decision on a pending application; an approval may change its dates and period. */
    private JsonObject approve(Map<String, String> p) {
        JsonObject app = application(intParam(p, "LeaveAppID"));
        if (app == null || !str(app, "Status").equals("Pending")) return reply(false, "No pending leave application found");
        int approverId = intParam(p, "SEmpID");
        if (data.approverOf(app) != approverId) return reply(false, "You are not the approver of this application");
        boolean approve = param(p, "AppStatus").equals("A");
        if (!approve && !param(p, "AppStatus").equals("R")) return reply(false, "Approve or reject the application");
        if (!approve && param(p, "AppComment").trim().isEmpty()) return reply(false, "Enter the reason for the rejection");
        if (approve) {
            LocalDate from = date(param(p, "FromDate"));
            double period = toDouble(param(p, "Period"));
            if (from == null || period <= 0) return reply(false, "Enter a valid from date and period");
            String assignAs = param(p, "AssignAs").isEmpty() ? str(app, "Assign_As") : param(p, "AssignAs");
            String halfDate = param(p, "HLeaveDate").isEmpty() ? str(app, "Half_Leave_Date") : param(p, "HLeaveDate");
            JsonArray days = leaveDays(from, period, assignAs, halfDate);
            app.addProperty("Assign_As", assignAs);
            app.addProperty("Half_Leave_Date", halfDate);
            app.addProperty("From_Date", from.format(DATE));
            app.addProperty("To_Date", str(days.get(days.size() - 1).getAsJsonObject(), "For_Date"));
            app.addProperty("Period", period);
            app.add("Days", days);
        }
        app.addProperty("Status", approve ? "Approved" : "Rejected");
        app.addProperty("Approver_ID", approverId);
        app.addProperty("Approval_Comment", param(p, "AppComment"));
        app.addProperty("Approval_Date", data.today().format(DATE));
        int tranId = data.addTransaction("Leave Approval", approverId, num(app, "Emp_ID"),
                "Your leave from " + str(app, "From_Date") + " is " + str(app, "Status").toLowerCase() + ": " + param(p, "AppComment"));
        JsonObject answer = reply(true, approve ? "Leave Approved" : "Leave Rejected");
        answer.addProperty("data", String.valueOf(tranId));
        return answer;
    }

    private JsonObject pendingCancellation(int leaveApprovalId, int empId) {
        for (JsonObject c : data.rows("leaveCancellations")) {
            if (num(c, "Leave_Application_ID") == leaveApprovalId && num(c, "Emp_ID") == empId && str(c, "Status").equals("Pending")) return c;
        }
        return null;
    }

    private JsonObject cancellationDetails(Map<String, String> p) {
        JsonObject c = pendingCancellation(intParam(p, "LeaveApprID"), intParam(p, "EmpId"));
        if (c == null) return reply(false, "No pending cancellation found");
        JsonObject app = application(num(c, "Leave_Application_ID"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("Days")) {
            JsonObject day = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("Tran_ID", str(day, "Line_ID"));
            row.addProperty("Leave_ID", str(app, "Leave_ID"));
            row.addProperty("Emp_ID", str(app, "Emp_ID"));
            row.addProperty("Leave_Application_ID", str(app, "Leave_Application_ID"));
            row.addProperty("Comment", str(day, "Comment"));
            row.addProperty("Day_Type", str(day, "Day_Type"));
            row.addProperty("Approval_Status", str(day, "Status"));
            row.addProperty("For_date", PayrollData.netDate(date(str(day, "For_Date")).atStartOfDay()));
            row.addProperty("Leave_Approval_ID", str(app, "Leave_Application_ID"));
            rows.add(row);
        }
        return ok(rows);
    }

    /** The ticked days are cancelled (their periods return to the balance); the request is closed and the other days stay on leave. */
    private JsonObject approveCancellation(Map<String, String> p) {
        JsonObject c = pendingCancellation(intParam(p, "LeaveApprID"), intParam(p, "EmpId"));
        if (c == null) return reply(false, "No pending cancellation found");
        int approverId = intParam(p, "SEmpID");
        if (data.approverOf(c) != approverId) return reply(false, "You are not the approver of this cancellation");
        JsonObject app = application(num(c, "Leave_Application_ID"));
        List<JsonObject[]> picked = pickedDays(app, param(p, "strDetails"), "Period");
        if (picked == null) return reply(false, "Those days cannot be cancelled");
        if (picked.isEmpty()) return reply(false, "Select the days to cancel");
        for (JsonObject[] pick : picked) {
            pick[1].addProperty("Cancelled", pick[1].get("Cancelled").getAsDouble() + toDouble(str(pick[0], "Period")));
            for (JsonElement d : c.getAsJsonArray("Days")) {
                if (str(d.getAsJsonObject(), "For_Date").equals(str(pick[1], "For_Date"))) d.getAsJsonObject().addProperty("Status", "A");
            }
        }
        c.addProperty("Status", "Approved");
        c.addProperty("Approval_Comment", str(picked.get(0)[0], "AppComment"));
        int tranId = data.addTransaction("Cancel Leave Approval", approverId, num(app, "Emp_ID"),
                "Cancellation of " + picked.size() + " day(s) of your leave from " + str(app, "From_Date") + " approved.");
        JsonObject answer = reply(true, "Leave Cancellation Approved");
        answer.addProperty("data", String.valueOf(tranId));
        return answer;
    }
}
