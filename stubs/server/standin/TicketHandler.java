// Stand-in for the payroll service's ticket methods: BindTicketRecords, TicketApplication, TicketApplicationStatus, TicketApplicationRecords, TicketApproval.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;

import static standin.PayrollData.date;
import static standin.PayrollData.dateTime;
import static standin.PayrollData.intParam;
import static standin.PayrollData.num;
import static standin.PayrollData.param;
import static standin.PayrollData.reply;
import static standin.PayrollData.str;

/** Tickets are rows of "tickets" (Status Open/On Hold/Closed, Approver_ID = the department's approver). */
class TicketHandler {
    /** Ticket states by the code the lists filter on (1 open, 2 on hold, 3 closed; 0 all). */
    private static final String[] STATES = {"", "Open", "On Hold", "Closed"};

    private final PayrollData data;

    TicketHandler(PayrollData data) {
        this.data = data;
    }

    void register(Map<String, AsmxService.Method> m) {
        m.put("BindTicketRecords", this::bind);
        m.put("TicketApplication", this::apply);
        m.put("TicketApplicationStatus", this::status);
        m.put("TicketApplicationRecords", this::records);
        m.put("TicketApproval", this::approve);
    }

    /** The company's ticket types (each with its department), priorities and departments. */
    private JsonObject bind(Map<String, String> p) {
        int cmpId = intParam(p, "CmpID");
        JsonArray types = new JsonArray(), priorities = new JsonArray(), depts = new JsonArray();
        for (JsonObject t : data.rows("ticketTypes")) {
            JsonObject dept = data.find("ticketDepartments", "Ticket_Dept_ID", num(t, "Ticket_Dept_ID"));
            if (num(t, "Cmp_ID") != cmpId || dept == null) continue;
            JsonObject row = t.deepCopy();
            row.addProperty("Ticket_Dept_Name", str(dept, "Ticket_Dept_Name"));
            types.add(row);
        }
        for (JsonObject r : data.rows("ticketPriorities")) if (num(r, "Cmp_ID") == cmpId) priorities.add(r);
        for (JsonObject d : data.rows("ticketDepartments")) if (num(d, "Cmp_ID") == cmpId) depts.add(d);
        if (types.size() == 0) return reply(false, "No ticket types configured");
        JsonObject answer = reply(true, "");
        answer.add("data", types);
        answer.add("data1", priorities);
        answer.add("data2", depts);
        return answer;
    }

    /** Opens a ticket for the type's department approver; data is the TranID of the mail to that approver. */
    private JsonObject apply(Map<String, String> p) {
        int empId = intParam(p, "EmpID"), cmpId = intParam(p, "CmpID");
        JsonObject type = data.find("ticketTypes", "Ticket_Type_ID", intParam(p, "TypeID"));
        JsonObject dept = data.find("ticketDepartments", "Ticket_Dept_ID", intParam(p, "DeptID"));
        if (data.employee(empId, cmpId) == null) return reply(false, "Employee not found");
        if (type == null || dept == null || num(type, "Ticket_Dept_ID") != num(dept, "Ticket_Dept_ID"))
            return reply(false, "Select a ticket type of the department");
        if (data.find("ticketPriorities", "Tran_ID", intParam(p, "PriorityID")) == null) return reply(false, "Select a priority");
        String attachment = param(p, "Attachment").trim();
        if (!attachment.isEmpty()) Base64.getMimeDecoder().decode(attachment);
        int id = data.nextId("tickets", "Ticket_App_ID");
        JsonObject t = new JsonObject();
        t.addProperty("Ticket_App_ID", id);
        t.addProperty("Cmp_ID", cmpId);
        t.addProperty("Emp_ID", empId);
        t.addProperty("Ticket_Type_ID", num(type, "Ticket_Type_ID"));
        t.addProperty("Ticket_Dept_ID", num(dept, "Ticket_Dept_ID"));
        t.addProperty("Ticket_Priority_ID", intParam(p, "PriorityID"));
        t.addProperty("Ticket_Description", param(p, "Description"));
        t.addProperty("Attachment", attachment);
        t.addProperty("DocName", attachment.isEmpty() ? "" : param(p, "DocName"));
        t.addProperty("Generated", LocalDateTime.now().format(PayrollData.DATE_TIME));
        t.addProperty("Status", "Open");
        t.addProperty("Approver_ID", num(dept, "Approver_ID"));
        t.addProperty("Ticket_Apr_ID", 0);
        data.table("tickets").add(t);
        int tranId = data.addTransaction("Ticket Application", empId, num(dept, "Approver_ID"),
                "Ticket #" + id + " (" + str(type, "Ticket_Type") + "): " + param(p, "Description"));
        JsonObject answer = reply(true, "Ticket #" + id + " generated");
        answer.addProperty("data", String.valueOf(tranId));
        return answer;
    }

    /** The employee's tickets generated between FromDate and Todate, in the state TicketStatus (0: all). */
    private JsonObject status(Map<String, String> p) {
        LocalDate from = day(param(p, "FromDate")), to = day(param(p, "Todate"));
        int state = intParam(p, "TicketStatus");
        JsonArray rows = new JsonArray();
        for (JsonObject t : data.rows("tickets")) {
            LocalDateTime generated = dateTime(str(t, "Generated"));
            if (num(t, "Emp_ID") != intParam(p, "EmpID") || num(t, "Cmp_ID") != intParam(p, "CmpID")
                    || (state != 0 && !inState(t, state)) || from == null || to == null
                    || generated.toLocalDate().isBefore(from) || generated.toLocalDate().isAfter(to)) continue;
            JsonObject row = row(t);
            row.addProperty("Ticket_Gen_Date", generated.format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")));
            rows.add(row);
        }
        return list(rows);
    }

    /** Tickets waiting for this approver in the state TicketStatus (1 open, 2 on hold, 3 closed). */
    private JsonObject records(Map<String, String> p) {
        int state = intParam(p, "TicketStatus");
        JsonArray rows = new JsonArray();
        for (JsonObject t : data.rows("tickets")) {
            if (data.approverOf(t) != intParam(p, "EmpID") || num(t, "Cmp_ID") != intParam(p, "CmpID") || !inState(t, state)) continue;
            JsonObject row = row(t);
            row.addProperty("Ticket_Gen_Date", PayrollData.netDate(dateTime(str(t, "Generated"))));
            row.addProperty("Alpha_Emp_Code", str(data.find("employees", "Emp_ID", num(t, "Emp_ID")), "Emp_code"));
            row.addProperty("Ticket_Attachment_Path", str(t, "DocName").isEmpty() ? ""
                    : data.baseUrl + "/App_File/Ticket/" + num(t, "Ticket_App_ID") + "_" + str(t, "DocName"));
            row.addProperty("Ticket_Apr_ID", num(t, "Ticket_Apr_ID"));
            rows.add(row);
        }
        return list(rows);
    }

    /** The approver closes (TicketStatus 1) or holds (2) the ticket; data is the TranID of the mail to the applicant. */
    private JsonObject approve(Map<String, String> p) {
        JsonObject t = data.find("tickets", "Ticket_App_ID", intParam(p, "TicketAppID"));
        int approver = intParam(p, "SEmpID");
        if (t == null || num(t, "Cmp_ID") != intParam(p, "CmpID")) return reply(false, "Ticket not found");
        if (data.approverOf(t) != approver) return reply(false, "You are not the approver of this ticket");
        if (str(t, "Status").equals("Closed")) return reply(false, "Ticket is already closed");
        String state = param(p, "TicketStatus").equals("1") ? "Closed" : param(p, "TicketStatus").equals("2") ? "On Hold" : "";
        if (state.isEmpty()) return reply(false, "Select On Hold or Closed");
        if (param(p, "Solution").trim().isEmpty()) return reply(false, "Enter the resolution");
        String attachment = param(p, "Attachment").trim();
        if (!attachment.isEmpty()) Base64.getMimeDecoder().decode(attachment);
        t.addProperty("Status", state);
        t.addProperty("Solution", param(p, "Solution"));
        t.addProperty("Solution_Attachment", attachment);
        if (num(t, "Ticket_Apr_ID") == 0) t.addProperty("Ticket_Apr_ID", data.nextId("tickets", "Ticket_Apr_ID"));
        int tranId = data.addTransaction("Ticket Approval", approver, num(t, "Emp_ID"),
                "Ticket #" + num(t, "Ticket_App_ID") + " is " + state + ": " + param(p, "Solution"));
        JsonObject answer = reply(true, "Ticket " + state.toLowerCase(Locale.ROOT));
        answer.addProperty("data", String.valueOf(tranId));
        return answer;
    }

    private static boolean inState(JsonObject t, int state) {
        return state > 0 && state < STATES.length && str(t, "Status").equals(STATES[state]);
    }

    /** The keys both lists share. */
    private JsonObject row(JsonObject t) {
        JsonObject emp = data.find("employees", "Emp_ID", num(t, "Emp_ID"));
        JsonObject type = data.find("ticketTypes", "Ticket_Type_ID", num(t, "Ticket_Type_ID"));
        JsonObject dept = data.find("ticketDepartments", "Ticket_Dept_ID", num(t, "Ticket_Dept_ID"));
        JsonObject priority = data.find("ticketPriorities", "Tran_ID", num(t, "Ticket_Priority_ID"));
        JsonObject row = new JsonObject();
        row.addProperty("AppliedByName", str(emp, "Emp_Full_Name_new"));
        row.addProperty("Emp_Full_Name", str(emp, "Emp_Full_Name_new"));
        for (String key : new String[]{"Cmp_ID", "Emp_ID", "Ticket_App_ID", "Ticket_Description", "Ticket_Dept_ID", "Ticket_Type_ID", "Ticket_Priority_ID"}) {
            row.addProperty(key, str(t, key));
        }
        row.addProperty("Ticket_Priority", str(priority, "Priority_Name"));
        row.addProperty("Ticket_Type", str(type, "Ticket_Type"));
        row.addProperty("Ticket_Status", str(t, "Status"));
        row.addProperty("Ticket_Dept_Name", str(dept, "Ticket_Dept_Name"));
        row.addProperty("Image_Path", HomeHandler.imagePath(data, emp));
        return row;
    }

    private static JsonObject list(JsonArray rows) {
        return reply(rows.size() > 0, rows.size() > 0 ? "" : "No record found", rows);
    }

    /** The list's dates: dd/MM/yyyy, d-M-yyyy or dd MMM yyyy. */
    private static LocalDate day(String s) {
        LocalDate d = date(s);
        if (d != null) return d;
        try {
            return LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
