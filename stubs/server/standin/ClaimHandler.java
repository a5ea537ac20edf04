// Stand-in for the payroll service's claim methods: ClaimType, ClaimLimit, ClaimApplication, ClaimApplicationRecords, ClaimApplicationDetails, ClaimApplicationDelete, ClaimApprovalRecords, ClaimApprovalDetails, ClaimApproval, and the claims' bills.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static standin.PayrollData.date;
import static standin.PayrollData.intParam;
import static standin.PayrollData.num;
import static standin.PayrollData.param;
import static standin.PayrollData.reply;
import static standin.PayrollData.str;

/**
 * Claim types ("claimTypes") carry a limit per day (Claim_Limit_Type 0) or month; an employee's
 * claims that are not rejected count against it. A claim ("claims") holds its detail lines in
 * "Lines" and waits for the applicant's superior (or its Approver_ID). The bills sent with a
 * claim and with its lines are kept in "File" (Base64) and served under FILES_PATH.
 */
class ClaimHandler {
    static final String FILES_PATH = "/App_File/Claim/";
    private static final DateTimeFormatter LABEL = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);

    private final PayrollData data;

    ClaimHandler(PayrollData data) {
        this.data = data;
    }

    /** The methods, and GET FILES_PATH + Claim_App_ID + "/" + name (the claim's bill) or + "/" + detail id + "/" + name (a line's). */
    void register(Map<String, AsmxService.Method> m, HttpServer http) {
        m.put("ClaimType", this::types);
        m.put("ClaimLimit", this::limit);
        m.put("ClaimApplication", this::apply);
        m.put("ClaimApplicationRecords", this::myClaims);
        m.put("ClaimApplicationDetails", this::lines);
        m.put("ClaimApplicationDelete", this::deleteLine);
        m.put("ClaimApprovalRecords", this::approverClaims);
        m.put("ClaimApprovalDetails", this::approvalLines);
        m.put("ClaimApproval", this::decide);
        http.createContext(FILES_PATH, ex -> {
            String[] path = ex.getRequestURI().getPath().substring(FILES_PATH.length()).split("/");
            JsonObject bill;
            synchronized (data) {
                bill = data.find("claims", "Claim_App_ID", PayrollData.toInt(path[0]));
                if (bill != null && path.length == 3) {
                    JsonObject claim = bill;
                    bill = null;
                    for (JsonElement l : claim.getAsJsonArray("Lines")) {
                        if (num(l.getAsJsonObject(), "Claim_App_Detail_ID") == PayrollData.toInt(path[1])) bill = l.getAsJsonObject();
                    }
                }
            }
            FilesHandler.sendFile(ex, bill == null || str(bill, "File").isEmpty() ? null : str(bill, "File"));
        });
    }

    /** The address of the claim's bill, or of one of its lines' ("" if none was sent). */
    private String billUrl(JsonObject claim, JsonObject line) {
        JsonObject bill = line == null ? claim : line;
        if (str(bill, "File").isEmpty()) return "";
        return data.baseUrl + FILES_PATH + num(claim, "Claim_App_ID") + "/"
                + (line == null ? str(claim, "Attachment") : num(line, "Claim_App_Detail_ID") + "/bill.png");
    }

    /** d/M/yyyy (a time may follow), yyyy-M-d or "dd MMM yyyy"; null if none of them. */
    static LocalDate day(String s) {
        String[] ymd = s.trim().split("-");
        if (ymd.length == 3 && ymd[0].length() == 4) return date(ymd[2] + "/" + ymd[1] + "/" + ymd[0]);
        LocalDate d = date(s);
        try {
            return d != null || s.trim().isEmpty() ? d : LocalDate.parse(s.trim(), LABEL);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String amount(double a) {
        return a == Math.rint(a) ? String.valueOf((long) a) : String.valueOf(a);
    }

    private JsonObject type(int claimId, int cmpId) {
        JsonObject t = data.find("claimTypes", "Claim_ID", claimId);
        return t != null && num(t, "Cmp_ID") == cmpId ? t : null;
    }

    private JsonObject types(Map<String, String> p) {
        if (data.employee(intParam(p, "EmpID"), intParam(p, "CmpID")) == null) return reply(false, "Employee not found");
        JsonArray rows = new JsonArray();
        for (JsonObject t : data.rows("claimTypes")) {
            if (num(t, "Cmp_ID") != intParam(p, "CmpID")) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"Claim_ID", "Claim_Name", "Grade_Wise_Limit", "Branch_Wise_Limit", "Claim_Limit_Type", "Claim_Type",
                    "Attach_Mandatory", "Claim_Allow_Beyond_Limit", "Rate_Per_Km"}) row.addProperty(key, str(t, key));
            row.addProperty("Claim_Max_Limit", str(t, "Max_Limit"));
            row.addProperty("Max_Limit_Km", str(t, "Max_Limit"));
            row.addProperty("Desig_Wise_Limit", "0");
            rows.add(row);
        }
        return reply(rows.size() > 0, rows.size() > 0 ? "" : "No claim types found", rows);
    }

    /** Amount of the employee's claims that are not rejected, of this type, in the limit period (day or month) of the day. */
    private double claimed(int empId, JsonObject type, LocalDate day, List<JsonObject> more) {
        List<JsonObject> lines = new ArrayList<>(more);
        for (JsonObject c : data.rows("claims")) {
            if (num(c, "Emp_ID") == empId && !str(c, "Status").equals("Rejected")) {
                for (JsonElement l : c.getAsJsonArray("Lines")) lines.add(l.getAsJsonObject());
            }
        }
        double sum = 0;
        for (JsonObject l : lines) {
            LocalDate d = date(str(l, "For_Date"));
            boolean samePeriod = num(type, "Claim_Limit_Type") == 0 ? d.equals(day) : d.withDayOfMonth(1).equals(day.withDayOfMonth(1));
            if (num(l, "Claim_ID") == num(type, "Claim_ID") && samePeriod) sum += l.get("Amount").getAsDouble();
        }
        return sum;
    }

    private JsonObject limit(Map<String, String> p) {
        JsonObject type = type(intParam(p, "ClaimID"), intParam(p, "CmpID"));
        LocalDate day = day(param(p, "ForDate"));
        if (type == null || day == null) return reply(false, "Claim type or date not valid");
        JsonObject row = new JsonObject();
        row.addProperty("ClaimAmount", amount(claimed(intParam(p, "EmpID"), type, day, new ArrayList<>())));
        JsonArray rows = new JsonArray();
        rows.add(row);
        return reply(true, "", rows);
    }

    /** Stores a pending claim with the lines of ClaimDetails, each within its type's limit; data is the TranID of the mail to the approver. */
    private JsonObject apply(Map<String, String> p) {
        JsonObject emp = data.employee(intParam(p, "EmpID"), intParam(p, "CmpID"));
        JsonObject answer = reply(false, "");
        answer.addProperty("data", "");
        if (emp == null) {
            answer.addProperty("msg", "Employee not found");
            return answer;
        }
        List<JsonObject> lines = new ArrayList<>();
        int detailId = 0;
        for (JsonObject c : data.rows("claims")) {
            for (JsonElement l : c.getAsJsonArray("Lines")) detailId = Math.max(detailId, num(l.getAsJsonObject(), "Claim_App_Detail_ID"));
        }
        JsonArray sent = param(p, "ClaimDetails").isEmpty() ? new JsonArray() : JsonParser.parseString(param(p, "ClaimDetails")).getAsJsonArray();
        for (JsonElement e : sent) {
            JsonObject s = e.getAsJsonObject();
            JsonObject type = type(num(s, "ClaimID"), num(emp, "Cmp_ID"));
            LocalDate day = day(str(s, "For_Date"));
            double amount = toDouble(str(s, "Claim_App_Amount"));
            if (type == null || day == null || amount <= 0) {
                answer.addProperty("msg", "Claim detail is not valid");
                return answer;
            }
            double total = claimed(num(emp, "Emp_ID"), type, day, lines) + amount;
            if (total > type.get("Max_Limit").getAsDouble() && num(type, "Claim_Allow_Beyond_Limit") == 0) {
                answer.addProperty("msg", str(type, "Claim_Name") + " claim is more than its limit of " + str(type, "Max_Limit") + ".");
                return answer;
            }
            JsonObject line = new JsonObject();
            line.addProperty("Claim_App_Detail_ID", ++detailId);
            line.addProperty("Claim_ID", num(type, "Claim_ID"));
            line.addProperty("For_Date", day.format(PayrollData.DATE));
            line.addProperty("Amount", amount);
            line.addProperty("Petrol_Km", str(s, "Petrol_Km"));
            line.addProperty("Description", str(s, "Claim_Description"));
            line.addProperty("File", str(s, "Claim_Attachment"));
            lines.add(line);
        }
        if (lines.isEmpty()) {
            answer.addProperty("msg", "Add at least one claim detail");
            return answer;
        }
        LocalDate claimDate = day(param(p, "ForDate"));
        JsonObject claim = new JsonObject();
        claim.addProperty("Claim_App_ID", data.nextId("claims", "Claim_App_ID"));
        claim.addProperty("Cmp_ID", num(emp, "Cmp_ID"));
        claim.addProperty("Emp_ID", num(emp, "Emp_ID"));
        claim.addProperty("Claim_App_Date", (claimDate == null ? data.today() : claimDate).format(PayrollData.DATE));
        claim.addProperty("Status", "Pending");
        claim.addProperty("Approver_ID", intParam(p, "SEmpID"));
        claim.addProperty("Attachment", param(p, "Attachment").isEmpty() ? "" : "claim" + str(claim, "Claim_App_ID") + param(p, "Ext"));
        claim.addProperty("File", param(p, "Attachment"));
        JsonArray stored = new JsonArray();
        lines.forEach(stored::add);
        claim.add("Lines", stored);
        data.table("claims").add(claim);
        int tranId = data.addTransaction("Claim Application", num(emp, "Emp_ID"), data.approverOf(claim),
                str(emp, "Emp_Full_Name_new") + " applied for a claim of " + amount(total(claim)) + ".");
        answer.addProperty("status", true);
        answer.addProperty("msg", "Claim Application Done Successfully");
        answer.addProperty("data", String.valueOf(tranId));
        return answer;
    }

    private static double total(JsonObject claim) {
        double sum = 0;
        for (JsonElement l : claim.getAsJsonArray("Lines")) sum += l.getAsJsonObject().get("Amount").getAsDouble();
        return sum;
    }

    private String typeNames(JsonObject claim) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement l : claim.getAsJsonArray("Lines")) {
            names.add(str(data.find("claimTypes", "Claim_ID", num(l.getAsJsonObject(), "Claim_ID")), "Claim_Name"));
        }
        return String.join(", ", names);
    }

    private boolean inRange(JsonObject claim, Map<String, String> p) {
        LocalDate d = date(str(claim, "Claim_App_Date")), from = day(param(p, "FromDate")), to = day(param(p, "ToDate"));
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    /** The employee's claims in status ClaimStatus (P, A or R) dated in the range ("" = open). */
    private JsonObject myClaims(Map<String, String> p) {
        JsonObject emp = data.employee(intParam(p, "EmpID"), intParam(p, "CmpID"));
        if (emp == null) return reply(false, "Employee not found");
        JsonArray rows = new JsonArray();
        for (JsonObject c : data.rows("claims")) {
            if (num(c, "Emp_ID") != num(emp, "Emp_ID") || !str(c, "Status").startsWith(param(p, "ClaimStatus")) || !inRange(c, p)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("Code", str(c, "Claim_App_ID"));
            row.addProperty("Emp_Full_Name", str(emp, "Emp_Full_Name_new"));
            row.addProperty("Alpha_Emp_Code", str(emp, "Emp_code"));
            row.addProperty("Claim_App_Date", str(c, "Claim_App_Date"));
            row.addProperty("Image_Name", HomeHandler.imagePath(data, emp));
            row.addProperty("Claim_App_Status", str(c, "Status").substring(0, 1));
            row.addProperty("Claim_App_Doc", str(c, "Attachment"));
            row.addProperty("Claim_Name", typeNames(c));
            rows.add(row);
        }
        return reply(true, rows.size() == 0 ? "No Record Found" : "", rows);
    }

    private JsonObject claim(String id, int cmpId) {
        JsonObject c = data.find("claims", "Claim_App_ID", PayrollData.toInt(id));
        return c != null && num(c, "Cmp_ID") == cmpId ? c : null;
    }

    /** The lines of one of the employee's claims. */
    private JsonObject lines(Map<String, String> p) {
        JsonObject c = claim(param(p, "ClaimAppID"), intParam(p, "CmpID"));
        if (c == null || num(c, "Emp_ID") != intParam(p, "EmpID")) return reply(false, "No Record Found");
        JsonArray rows = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("Lines")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject type = data.find("claimTypes", "Claim_ID", num(l, "Claim_ID"));
            JsonObject row = new JsonObject();
            row.addProperty("Cmp_ID", num(c, "Cmp_ID"));
            row.addProperty("Emp_ID", num(c, "Emp_ID"));
            row.addProperty("Claim_App_ID", num(c, "Claim_App_ID"));
            row.addProperty("Claim_App_Detail_ID", num(l, "Claim_App_Detail_ID"));
            row.addProperty("Claim_App_Amount", num(l, "Amount"));
            row.addProperty("Claim_App_Status", str(c, "Status").substring(0, 1));
            row.addProperty("For_Date", str(l, "For_Date"));
            row.addProperty("Claim_ID", str(l, "Claim_ID"));
            row.addProperty("Claim_Name", str(type, "Claim_Name"));
            row.addProperty("Claim_Type", str(type, "Claim_Type"));
            row.addProperty("Claim_Amount", amount(l.get("Amount").getAsDouble()));
            row.addProperty("Claim_Description", str(l, "Description"));
            row.addProperty("Claim_Attachment", billUrl(c, l));
            row.addProperty("Petrol_Km", str(l, "Petrol_Km"));
            rows.add(row);
        }
        return reply(rows.size() > 0, rows.size() > 0 ? "" : "No Record Found", rows);
    }

    /** Removes a line of a pending claim. */
    private JsonObject deleteLine(Map<String, String> p) {
        JsonObject c = claim(param(p, "Claim_App_ID"), intParam(p, "CmpID"));
        if (c == null) return reply(false, "Claim not found");
        if (!str(c, "Status").equals("Pending")) return reply(false, "A claim that is " + str(c, "Status").toLowerCase() + " can not be changed.");
        JsonArray lines = c.getAsJsonArray("Lines");
        for (int i = 0; i < lines.size(); i++) {
            if (num(lines.get(i).getAsJsonObject(), "Claim_App_Detail_ID") == intParam(p, "Claim_App_Detail_ID")) {
                lines.remove(i);
                return reply(true, "Claim detail deleted successfully.");
            }
        }
        return reply(false, "Claim detail not found");
    }

    /** Pending claims waiting for this approver (P), or the claims it decided (C), dated in the range. */
    private JsonObject approverClaims(Map<String, String> p) {
        int approver = intParam(p, "EmpID");
        boolean open = param(p, "Claim_App_Status").equals("P");
        JsonArray rows = new JsonArray();
        for (JsonObject c : data.rows("claims")) {
            boolean pending = str(c, "Status").equals("Pending");
            JsonObject emp = data.employee(num(c, "Emp_ID"), intParam(p, "CmpID"));
            if (emp == null || pending != open || data.approverOf(c) != approver || !inRange(c, p)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("Emp_ID", str(emp, "Emp_ID"));
            row.addProperty("Emp_Full_Name", str(emp, "Emp_Full_Name_new"));
            row.addProperty("Supervisor", str(data.find("employees", "Emp_ID", approver), "Emp_Full_Name_new"));
            row.addProperty("S_Emp_ID", String.valueOf(approver));
            row.addProperty("Claim_App_ID", str(c, "Claim_App_ID"));
            row.addProperty("Claim_App_Code", "CL/" + str(c, "Claim_App_ID"));
            for (String key : new String[]{"Branch_Name", "Desig_Name", "Branch_ID", "Grd_ID"}) row.addProperty(key, str(emp, key));
            row.addProperty("Desig_ID", str(emp, "Desig_Id"));
            row.addProperty("Alpha_Emp_code", str(emp, "Emp_code"));
            row.addProperty("Claim_App_Date", str(c, "Claim_App_Date"));
            row.addProperty("Claim_App_Status", str(c, "Status").substring(0, 1));
            row.addProperty("Claim_approval_id", pending ? "0" : str(c, "Claim_App_ID"));
            row.addProperty("Rpt_Level", "1");
            row.addProperty("Scheme_ID", "0");
            row.addProperty("Final_Approver", "1");
            row.addProperty("Is_Fwd_Leave_Rej", "0");
            row.addProperty("Tran_ID", "0");
            row.addProperty("Submit_Flag", "0");
            row.addProperty("Attachment", str(c, "Attachment"));
            row.addProperty("Application_Status", str(c, "Status"));
            row.addProperty("MobileAttachment", billUrl(c, null));
            rows.add(row);
        }
        return reply(true, rows.size() == 0 ? "No Record Found" : "", rows);
    }

    private JsonObject approvalLines(Map<String, String> p) {
        JsonObject c = claim(param(p, "ClaimAppID"), intParam(p, "CmpID"));
        if (c == null) return reply(false, "Claim not found");
        JsonArray rows = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("Lines")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject type = data.find("claimTypes", "Claim_ID", num(l, "Claim_ID"));
            JsonObject row = new JsonObject();
            row.addProperty("CMP_ID", num(c, "Cmp_ID"));
            row.addProperty("CLAIM_APP_ID", num(c, "Claim_App_ID"));
            row.addProperty("CLAIM_APP_DETAIL_ID", num(l, "Claim_App_Detail_ID"));
            row.addProperty("CLAIM_ID", num(l, "Claim_ID"));
            row.addProperty("CLAIM_NAME", str(type, "Claim_Name"));
            row.addProperty("CLAIM_TYPE", num(type, "Claim_Type"));
            row.addProperty("FOR_DATE", str(l, "For_Date"));
            row.addProperty("APPLICATION_AMOUNT", l.get("Amount").getAsDouble());
            row.addProperty("AMOUNT", l.get("Amount").getAsDouble());
            row.addProperty("PETROL_KM", toDouble(str(l, "Petrol_Km")));
            row.addProperty("CURRENCY", "INR");
            row.addProperty("DESCRIPTION", str(l, "Description"));
            row.addProperty("Claim_Status", str(c, "Status").substring(0, 1));
            rows.add(row);
        }
        return reply(true, "", rows);
    }

    /** The approver's decision (AppStatus "A" or "R") on a pending claim. */
    private JsonObject decide(Map<String, String> p) {
        JsonObject c = claim(param(p, "ClaimAppID"), intParam(p, "CmpID"));
        String decision = param(p, "AppStatus");
        if (c == null) return reply(false, "Claim not found");
        if (!str(c, "Status").equals("Pending")) return reply(false, "Claim is already " + str(c, "Status").toLowerCase());
        if (data.approverOf(c) != intParam(p, "EmpID")) return reply(false, "You are not the approver of this claim");
        if (!decision.equals("A") && !decision.equals("R")) return reply(false, "Approve or reject the claim");
        c.addProperty("Status", decision.equals("A") ? "Approved" : "Rejected");
        c.addProperty("Approver_ID", intParam(p, "EmpID"));
        c.addProperty("Approval_Comment", param(p, "AppComment"));
        return reply(true, "Claim " + str(c, "Status").toLowerCase() + " successfully.");
    }
}
