// Stand-in for the payroll service's home-dashboard methods: CheckINOUT, GetDashboardApplicationsCount, EmployeeDetails, Dashboard, GetNewsFeedDetail, GeoLocationRecords.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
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

class HomeHandler {
    private static final String[] COMPANY_KEYS = {"PasswordEnableValidation", "MinChar", "UpperChar", "LowerChar",
            "ISDigit", "SpecialChar", "PassExpireDays", "PassExpireDate", "ReminderDays", "PasswordFormat", "MAILSERVER",
            "MAILSERVER_PORT", "MAILSERVER_USERNAME", "MAILSERVER_PASSWORD", "SSL", "MAILSERVER_DISPLAYNAME", "FROM_EMAIL", "RECIPIENT"};

    private final PayrollData data;

    HomeHandler(PayrollData data) {
        this.data = data;
    }

    void register(Map<String, AsmxService.Method> m) {
        m.put("CheckINOUT", this::checkInOut);
        m.put("GetDashboardApplicationsCount", this::applicationsCount);
        m.put("EmployeeDetails", this::employeeDetails);
        m.put("Dashboard", this::dashboard);
        m.put("GetNewsFeedDetail", this::newsFeed);
        m.put("GeoLocationRecords", this::geoLocations);
    }

    static String imagePath(PayrollData data, JsonObject emp) {
        String name = str(emp, "Image_Name");
        return name.isEmpty() ? "" : data.baseUrl + "/App_File/Emp_Images/" + name;
    }

    private List<JsonObject> punches(int empId, int cmpId) {
        return data.rows("punches").stream()
                .filter(p -> num(p, "Emp_ID") == empId && num(p, "Cmp_ID") == cmpId)
                .sorted(Comparator.comparing(p -> dateTime(str(p, "IO_Datetime"))))
                .collect(Collectors.toList());
    }

    /** The employee's latest punch; msg is its direction ("In"/"Out"). */
    private JsonObject checkInOut(Map<String, String> p) {
        List<JsonObject> punches = punches(intParam(p, "EmpID"), intParam(p, "CmpID"));
        if (punches.isEmpty()) return reply(false, "No record found");
        JsonObject last = punches.get(punches.size() - 1);
        boolean in = str(last, "In_Out_Flag").equals("I");
        JsonObject d = new JsonObject();
        d.addProperty("IO_Datetime", PayrollData.netDate(dateTime(str(last, "IO_Datetime"))));
        d.addProperty("Location", (in ? "In:" : "Out:") + str(last, "Location").replace(":", " "));
        d.addProperty("In_Out_Flag", in ? "I" : "O");
        return reply(true, in ? "In" : "Out", d);
    }

    /** Applications waiting for this approver, in the app's positional order. */
    private JsonObject applicationsCount(Map<String, String> p) {
        int empId = intParam(p, "EmpID");
        if (data.employee(empId, intParam(p, "CmpID")) == null) return reply(false, "Employee not found");
        int cancels = data.countWaiting("leaveCancellations", "Pending", empId);
        JsonArray counts = new JsonArray();
        counts.add(count("LeaveAppCnt", data.countWaiting("leaveApplications", "Pending", empId)));
        counts.add(count("LateComer", data.countWaiting("regularizations", "Pending", empId)));
        JsonObject cancel = count("LeaveCancel", cancels);
        cancel.addProperty("LEAVECANCEL", cancels);
        counts.add(cancel);
        counts.add(count("CompOffApprovals", data.countWaiting("compOffApplications", "Pending", empId)));
        counts.add(count("TicketApprovals", data.countWaiting("tickets", "Open", empId)));
        return reply(true, "", counts);
    }

    private static JsonObject count(String key, int n) {
        JsonObject o = new JsonObject();
        o.addProperty(key, n);
        return o;
    }

    /** The stored employee row with its superior's name, the company's password and mail settings, and allowances in data1. */
    private JsonObject employeeDetails(Map<String, String> p) {
        JsonObject emp = data.employee(intParam(p, "EmpID"), intParam(p, "CmpID"));
        if (emp == null) return reply(false, "Employee not found");
        String code = param(p, "EmpCode");
        if (!code.isEmpty() && !code.equalsIgnoreCase(str(emp, "Emp_code"))) return reply(false, "Employee code does not match");
        JsonObject d = new JsonObject();
        for (Map.Entry<String, JsonElement> e : emp.entrySet()) {
            if (!e.getKey().equals("Allowances")) d.add(e.getKey(), e.getValue());
        }
        for (String key : COMPANY_KEYS) d.add(key, data.company().get(key));
        JsonObject superior = data.find("employees", "Emp_ID", num(emp, "Emp_Superior"));
        d.addProperty("Emp_Full_Name_Superior", str(superior, "Emp_Full_Name_new"));
        d.addProperty("Image_Path", imagePath(data, emp));
        JsonObject answer = reply(true, "");
        answer.add("data", d);
        answer.add("data1", emp.has("Allowances") ? emp.getAsJsonArray("Allowances") : new JsonArray());
        return answer;
    }

    /**
     * This month up to today, one row per day: an approved leave (L, or OD for leave code OD),
     * else a punch (P), a holiday (HO), a weekly off (W), else absent (A; today only once over).
     * data1 holds the month's counts; a half-day leave counts 0.5 leave and 0.5 present/absent.
     */
    private JsonObject dashboard(Map<String, String> p) {
        JsonObject emp = data.employee(intParam(p, "EmpID"), intParam(p, "CmpID"));
        if (emp == null) return reply(false, "Employee not found");
        int empId = num(emp, "Emp_ID");
        JsonObject company = data.company();
        LocalDate today = data.today();
        LocalDate joined = date(str(emp, "Date_Of_Join"));
        List<JsonObject> punches = punches(empId, num(emp, "Cmp_ID"));
        double present = 0, absent = 0, leave = 0, od = 0, ho = 0, wo = 0;
        JsonArray rows = new JsonArray();
        for (LocalDate day = today.withDayOfMonth(1); !day.isAfter(today); day = day.plusDays(1)) {
            if (joined != null && day.isBefore(joined)) continue;
            LocalDate d = day;
            List<LocalDateTime> ins = times(punches, d, "I"), outs = times(punches, d, "O");
            boolean punched = !ins.isEmpty() || !outs.isEmpty();
            JsonObject leaveApp = leaveOn(empId, d);
            String holiday = data.holidayOn(d);
            String status, detail;
            double pDays = 0;
            if (leaveApp != null) {
                JsonObject type = data.find("leaveTypes", "Leave_ID", num(leaveApp, "Leave_ID"));
                boolean onDuty = str(type, "Leave_Code").equals("OD");
                double part = leaveApp.has("Period") && leaveApp.get("Period").getAsDouble() == 0.5 ? 0.5 : 1;
                status = onDuty ? "OD" : "L";
                detail = str(type, "Leave_Name");
                if (onDuty) od += part; else leave += part;
                if (part == 0.5) {
                    pDays = punched ? 0.5 : 0;
                    if (punched) present += 0.5; else absent += 0.5;
                }
            } else if (punched) {
                status = "P";
                detail = "Present";
                pDays = 1;
                present++;
            } else if (!holiday.isEmpty()) {
                status = "HO";
                detail = holiday;
                ho++;
            } else if (data.isWeeklyOff(d)) {
                status = "W";
                detail = "Week Off";
                wo++;
            } else if (d.isBefore(today)) {
                status = "A";
                detail = "Absent";
                absent++;
            } else {
                continue;
            }
            LocalTime shiftIn = LocalTime.parse(str(emp, "Shift_In")), shiftOut = LocalTime.parse(str(emp, "Shift_Out"));
            JsonObject row = new JsonObject();
            row.addProperty("Emp_Id", empId);
            row.addProperty("Cmp_ID", num(emp, "Cmp_ID"));
            row.addProperty("For_Date", d.format(PayrollData.DATE));
            row.addProperty("Main_Status", status);
            row.addProperty("Detail_Status", detail);
            row.addProperty("Status", ins.isEmpty() ? "" : hhmm(ins.get(0)));
            row.addProperty("Status_2", outs.isEmpty() ? "" : hhmm(outs.get(outs.size() - 1)));
            row.addProperty("In_Date", ins.isEmpty() ? "" : ins.get(0).format(PayrollData.DATE_TIME));
            row.addProperty("Out_Date", outs.isEmpty() ? "" : outs.get(outs.size() - 1).format(PayrollData.DATE_TIME));
            row.addProperty("late_minutes", ins.isEmpty() ? 0 : Math.max(0, minutes(shiftIn, ins.get(0).toLocalTime())));
            row.addProperty("late_time", num(company, "Late_Limit"));
            row.addProperty("early_out", outs.isEmpty() ? 0 : Math.max(0, minutes(outs.get(outs.size() - 1).toLocalTime(), shiftOut)));
            row.addProperty("early_time", num(company, "Early_Limit"));
            row.addProperty("P_days", pDays);
            row.addProperty("holiday", holiday);
            row.addProperty("WO_HO", status.equals("W") || status.equals("HO") ? status : "");
            row.addProperty("Leave_code", status.equals("L") ? detail : "");
            row.addProperty("shift_name", str(emp, "Shift_Name"));
            row.addProperty("sh_in_time", str(emp, "Shift_In"));
            row.addProperty("sh_out_time", str(emp, "Shift_Out"));
            row.addProperty("Alpha_Emp_Code", str(emp, "Emp_code"));
            row.addProperty("Emp_full_Name", str(emp, "Emp_Full_Name_new"));
            row.addProperty("Branch_Name", str(emp, "Branch_Name"));
            row.addProperty("Dept_Name", str(emp, "Dept_Name"));
            row.addProperty("Desig_Name", str(emp, "Desig_Name"));
            row.addProperty("Grd_Name", str(emp, "Grd_Name"));
            row.addProperty("Date_of_join", str(emp, "Date_Of_Join"));
            row.addProperty("Comp_Name", str(company, "Cmp_Name"));
            rows.add(row);
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("Total", (double) today.lengthOfMonth());
        totals.addProperty("Present", present);
        totals.addProperty("WO", wo);
        totals.addProperty("HO", ho);
        totals.addProperty("OD", od);
        totals.addProperty("Absent", absent);
        totals.addProperty("Leave", leave);
        totals.addProperty("D_Present", present);
        totals.addProperty("emp_id", empId);
        JsonObject answer = reply(true, "");
        answer.add("data", rows);
        answer.add("data1", totals);
        return answer;
    }

    private static List<LocalDateTime> times(List<JsonObject> punches, LocalDate day, String flag) {
        return punches.stream().filter(p -> str(p, "In_Out_Flag").equals(flag))
                .map(p -> dateTime(str(p, "IO_Datetime"))).filter(t -> t.toLocalDate().equals(day))
                .collect(Collectors.toList());
    }

    private static String hhmm(LocalDateTime t) {
        return String.format("%02d:%02d", t.getHour(), t.getMinute());
    }

    private static int minutes(LocalTime from, LocalTime to) {
        return (int) Duration.between(from, to).toMinutes();
    }

    private JsonObject leaveOn(int empId, LocalDate day) {
        for (JsonObject app : data.rows("leaveApplications")) {
            LocalDate from = date(str(app, "From_Date")), to = date(str(app, "To_Date"));
            if (num(app, "Emp_ID") == empId && str(app, "Status").equals("Approved") && from != null && to != null
                    && !day.isBefore(from) && !day.isAfter(to)) return app;
        }
        return null;
    }

    /** The company's news for everyone (Emp_ID 0, flag "0") or for this employee (flag "1"), newest first, with their age. */
    private JsonObject newsFeed(Map<String, String> p) {
        int empId = intParam(p, "EmpId");
        LocalDateTime now = LocalDateTime.now();
        JsonArray items = new JsonArray();
        data.rows("news").stream()
                .filter(n -> num(n, "Cmp_ID") == intParam(p, "CmpId") && (num(n, "Emp_ID") == 0 || num(n, "Emp_ID") == empId))
                .filter(n -> !dateTime(str(n, "Posted")).isAfter(now))
                .sorted(Comparator.comparing((JsonObject n) -> dateTime(str(n, "Posted"))).reversed())
                .forEach(n -> {
                    Duration age = Duration.between(dateTime(str(n, "Posted")), now);
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"News_Title", "News_Description", "News_Announcer", "Is_PopUp", "Is_Thought", "Login_Notification"}) {
                        item.addProperty(key, str(n, key));
                    }
                    item.addProperty("Hours", String.valueOf(age.toHours()));
                    item.addProperty("Minutes", String.valueOf(age.toMinutesPart()));
                    item.addProperty("ElapsedTime", age.toDays() > 0 ? ago(age.toDays(), "day")
                            : age.toHours() > 0 ? ago(age.toHours(), "hour") : ago(age.toMinutes(), "minute"));
                    item.addProperty("Is_Member_Flag", num(n, "Emp_ID") == 0 ? "0" : "1");
                    items.add(item);
                });
        return reply(true, items.size() == 0 ? "No News Found" : "", items);
    }

    private static String ago(long n, String unit) {
        return n + " " + unit + (n == 1 ? "" : "s") + " ago";
    }

    /** Geofences assigned to the employee and in effect today. */
    private JsonObject geoLocations(Map<String, String> p) {
        int empId = intParam(p, "EmpID"), cmpId = intParam(p, "CmpID");
        JsonArray rows = new JsonArray();
        for (JsonObject a : data.rows("empGeoLocations")) {
            JsonObject place = data.find("geoLocations", "Geo_Location_ID", num(a, "Geo_Location_ID"));
            LocalDate from = date(str(a, "Effective_Date"));
            if (num(a, "Emp_ID") != empId || place == null || num(place, "Cmp_ID") != cmpId
                    || from == null || from.isAfter(data.today())) continue;
            JsonObject row = a.deepCopy();
            row.addProperty("Cmp_ID", cmpId);
            for (String key : new String[]{"Geo_Location", "Latitude", "Longitude"}) row.addProperty(key, str(place, key));
            rows.add(row);
        }
        if (rows.size() == 0) return reply(false, "No Record Found");
        return reply(true, "", rows);
    }
}
