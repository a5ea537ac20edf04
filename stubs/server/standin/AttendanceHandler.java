// Stand-in for the payroll service's attendance views: MyTeamAttendance, AttendanceHistory, AttendanceDetails (and the day rows regularization builds on).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static standin.PayrollData.date;
import static standin.PayrollData.dateTime;
import static standin.PayrollData.intParam;
import static standin.PayrollData.num;
import static standin.PayrollData.param;
import static standin.PayrollData.reply;
import static standin.PayrollData.str;

class AttendanceHandler {
    private final PayrollData data;

    AttendanceHandler(PayrollData data) {
        this.data = data;
    }

    void register(Map<String, AsmxService.Method> m) {
        m.put("MyTeamAttendance", this::myTeam);
        m.put("AttendanceHistory", this::history);
        m.put("AttendanceDetails", this::details);
    }

    /** The employee's punches on that day (all days if null), oldest first. */
    List<JsonObject> punches(int empId, LocalDate day) {
        return data.rows("punches").stream()
                .filter(p -> num(p, "Emp_ID") == empId && (day == null || dateTime(str(p, "IO_Datetime")).toLocalDate().equals(day)))
                .sorted(Comparator.comparing(p -> dateTime(str(p, "IO_Datetime"))))
                .collect(Collectors.toList());
    }

    /** The latest regularization request of the employee for that day, or null. */
    JsonObject regularization(int empId, LocalDate day) {
        JsonObject last = null;
        for (JsonObject r : data.rows("regularizations")) {
            if (num(r, "Emp_ID") == empId && day.equals(date(str(r, "For_Date")))) last = r;
        }
        return last;
    }

    /**
     * One day of the employee: status (an approved leave L/OD, a punch P, holiday HO, weekly off W,
     * past day A, else ""), first in and last out (Status/Status_2, HH:mm), lateness against the
     * shift (cancelled by an approved regularization), the state of its regularization request
     * and whether it may be regularized (RowStatus).
     */
    JsonObject day(JsonObject emp, LocalDate day) {
        int empId = num(emp, "Emp_ID");
        List<JsonObject> punches = punches(empId, day);
        LocalDateTime in = punches.stream().filter(p -> str(p, "In_Out_Flag").equals("I")).findFirst().map(p -> dateTime(str(p, "IO_Datetime"))).orElse(null);
        LocalDateTime out = punches.stream().filter(p -> str(p, "In_Out_Flag").equals("O")).reduce((a, b) -> b).map(p -> dateTime(str(p, "IO_Datetime"))).orElse(null);
        String leave = leaveOn(empId, day), status;
        if (!leave.isEmpty()) status = leave;
        else if (!punches.isEmpty()) status = "P";
        else if (!data.holidayOn(day).isEmpty()) status = "HO";
        else if (data.isWeeklyOff(day)) status = "W";
        else status = day.isBefore(data.today()) ? "A" : "";
        JsonObject reg = regularization(empId, day);
        boolean approved = reg != null && str(reg, "Status").equals("Approved");
        LocalTime shiftIn = LocalTime.parse(str(emp, "Shift_In")), shiftOut = LocalTime.parse(str(emp, "Shift_Out"));
        int late = in == null || (approved && num(reg, "Is_Cancel_Late_In") == 1) ? 0 : Math.max(0, (int) Duration.between(shiftIn, in.toLocalTime()).toMinutes());
        int early = out == null || (approved && num(reg, "Is_Cancel_Early_Out") == 1) ? 0 : Math.max(0, (int) Duration.between(out.toLocalTime(), shiftOut).toMinutes());
        int lateLimit = num(data.company(), "Late_Limit"), earlyLimit = num(data.company(), "Early_Limit");
        boolean irregular = status.equals("A") || (status.equals("P") && (in == null || out == null || late > lateLimit || early > earlyLimit));
        JsonObject row = new JsonObject();
        row.addProperty("Emp_Id", empId);
        row.addProperty("Cmp_ID", num(emp, "Cmp_ID"));
        row.addProperty("For_Date", day.format(PayrollData.DATE));
        row.addProperty("Main_Status", status);
        row.addProperty("Status", in == null ? "" : hhmm(in));
        row.addProperty("Status_2", out == null ? "" : hhmm(out));
        row.addProperty("late_minutes", late);
        row.addProperty("late_minute", late);
        row.addProperty("late_time", lateLimit);
        row.addProperty("early_out", early);
        row.addProperty("Early_minute", early);
        row.addProperty("early_time", earlyLimit);
        row.addProperty("P_days", status.equals("P") ? 1.0 : 0.0);
        row.addProperty("sh_in_time", str(emp, "Shift_In"));
        row.addProperty("sh_out_time", str(emp, "Shift_Out"));
        row.addProperty("shift_name", str(emp, "Shift_Name"));
        row.addProperty("Chk_By_Superior", reg == null ? "" : str(reg, "Status"));
        row.addProperty("RowStatus", irregular || reg != null ? "True" : "False");
        row.addProperty("Alpha_Emp_Code", str(emp, "Emp_code"));
        row.addProperty("Emp_full_Name", str(emp, "Emp_Full_Name_new"));
        row.addProperty("Dept_Name", str(emp, "Dept_Name"));
        row.addProperty("Desig_Name", str(emp, "Desig_Name"));
        row.addProperty("Branch_Name", str(emp, "Branch_Name"));
        row.addProperty("Image_Path", HomeHandler.imagePath(data, emp));
        return row;
    }

    static String hhmm(LocalDateTime t) {
        return String.format("%02d:%02d", t.getHour(), t.getMinute());
    }

    /** "L" or "OD" if an approved leave covers the day, else "". */
    private String leaveOn(int empId, LocalDate day) {
        for (JsonObject app : data.rows("leaveApplications")) {
            LocalDate from = date(str(app, "From_Date")), to = date(str(app, "To_Date"));
            if (num(app, "Emp_ID") == empId && str(app, "Status").equals("Approved") && from != null && to != null
                    && !day.isBefore(from) && !day.isAfter(to)) {
                return str(data.find("leaveTypes", "Leave_ID", num(app, "Leave_ID")), "Leave_Code").equals("OD") ? "OD" : "L";
            }
        }
        return "";
    }

    /** Today's row of the employee and of everyone whose superior the employee is. */
    private JsonObject myTeam(Map<String, String> p) {
        JsonObject self = data.employee(intParam(p, "EmpID"), intParam(p, "CmpID"));
        if (self == null) return reply(false, "Employee not found");
        JsonArray rows = new JsonArray();
        rows.add(day(self, data.today()));
        for (JsonObject emp : data.rows("employees")) {
            if (num(emp, "Emp_Superior") == num(self, "Emp_ID") && !str(emp, "Emp_Left").equalsIgnoreCase("Y")) rows.add(day(emp, data.today()));
        }
        return reply(true, "", rows);
    }

    /** The employee's punches from FromDate to Todate, oldest first; the location after a 7-character prefix. */
    private JsonObject history(Map<String, String> p) {
        JsonObject emp = data.employee(intParam(p, "EmpID"), intParam(p, "CmpID"));
        LocalDate from = date(param(p, "FromDate")), to = date(param(p, "Todate"));
        if (emp == null) return reply(false, "Employee not found");
        if (from == null || to == null) return reply(false, "Enter a valid date range");
        JsonArray rows = new JsonArray();
        for (JsonObject punch : punches(num(emp, "Emp_ID"), null)) {
            LocalDateTime t = dateTime(str(punch, "IO_Datetime"));
            if (t.toLocalDate().isBefore(from) || t.toLocalDate().isAfter(to)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("IO_Datetime", PayrollData.netDate(t));
            row.addProperty("In_Out_Flag", str(punch, "In_Out_Flag").equals("I") ? "In" : "Out");
            row.addProperty("Location", str(punch, "Location").isEmpty() ? "" : "Addr : " + str(punch, "Location"));
            row.addProperty("Vertical_Name", str(punch, "Vertical_Name"));
            row.addProperty("SubVertical_Name", str(punch, "SubVertical_Name"));
            rows.add(row);
        }
        return reply(true, rows.size() == 0 ? "No record found" : "", rows);
    }

    /** One row per day of Month/Year up to today (from joining): first in, last out, time between and status. */
    private JsonObject details(Map<String, String> p) {
        JsonObject emp = data.employee(intParam(p, "EmpID"), intParam(p, "CmpID"));
        if (emp == null) return reply(false, "Employee not found");
        JsonArray rows = new JsonArray();
        for (JsonObject d : month(emp, intParam(p, "Month"), intParam(p, "Year"))) {
            String in = str(d, "Status"), out = str(d, "Status_2");
            JsonObject row = new JsonObject();
            row.addProperty("Emp_Id", num(emp, "Emp_ID"));
            row.addProperty("Emp_Full_Name", str(emp, "Emp_Full_Name_new"));
            row.addProperty("For_Date", str(d, "For_Date"));
            row.addProperty("In_Time", in);
            row.addProperty("Out_Time", out);
            long minutes = in.isEmpty() || out.isEmpty() ? 0 : Math.max(0, Duration.between(LocalTime.parse(in), LocalTime.parse(out)).toMinutes());
            row.addProperty("Duration", String.format("%02d:%02d", minutes / 60, minutes % 60));
            row.addProperty("In", in.isEmpty() ? 0 : 1);
            row.addProperty("Out", out.isEmpty() ? 0 : 1);
            row.addProperty("Status", str(d, "Main_Status"));
            rows.add(row);
        }
        if (rows.size() == 0) return reply(false, "No Record Found");
        return reply(true, "", rows);
    }

    /** The day rows of a month, from the joining date up to today. */
    List<JsonObject> month(JsonObject emp, int month, int year) {
        LocalDate joined = date(str(emp, "Date_Of_Join"));
        List<JsonObject> days = new ArrayList<>();
        if (month < 1 || month > 12) return days;
        for (LocalDate d = LocalDate.of(year, month, 1); d.getMonthValue() == month && !d.isAfter(data.today()); d = d.plusDays(1)) {
            if (joined == null || !d.isBefore(joined)) days.add(day(emp, d));
        }
        return days;
    }
}
