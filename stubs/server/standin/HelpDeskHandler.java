// Stand-in for the payroll service's help-desk and survey methods: GetNotification "R", GetPostRequestEmployee, PostRequest, GetSurveyList, GetSurveyQuestion, SurveyResponse.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static standin.PayrollData.date;
import static standin.PayrollData.dateTime;
import static standin.PayrollData.intParam;
import static standin.PayrollData.num;
import static standin.PayrollData.param;
import static standin.PayrollData.reply;
import static standin.PayrollData.str;

class HelpDeskHandler {
    /** Request_Type codes the app sends for its department choice. */
    private static final List<String> DEPARTMENTS = Arrays.asList("Account", "HR", "Travel HelpDesk", "IT", "Other");

    private final PayrollData data;

    HelpDeskHandler(PayrollData data) {
        this.data = data;
    }

    void register(Map<String, AsmxService.Method> m) {
        AsmxService.Method other = m.get("GetNotification");
        m.put("GetNotification", p -> param(p, "strType").equals("R") ? requests(p)
                : other != null ? other.call(p) : reply(false, "No Record Found"));
        m.put("GetPostRequestEmployee", this::recipients);
        m.put("PostRequest", this::postRequest);
        m.put("GetSurveyList", this::surveys);
        m.put("GetSurveyQuestion", this::questions);
        m.put("SurveyResponse", this::surveyResponse);
    }

    /** The employee's help-desk requests, newest first, with the reply when there is one. */
    private JsonObject requests(Map<String, String> p) {
        JsonObject emp = data.employee(intParam(p, "EmpID"), intParam(p, "CmpID"));
        JsonArray rows = new JsonArray();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : data.rows("helpDeskRequests")) if (emp != null && num(r, "Emp_ID") == num(emp, "Emp_ID")) mine.add(0, r);
        for (JsonObject r : mine) {
            JsonObject replier = data.find("employees", "Emp_ID", num(r, "Replied_Emp_ID"));
            JsonObject row = new JsonObject();
            row.addProperty("Request_id", num(r, "Request_id"));
            row.addProperty("Request_date", PayrollData.netDate(dateTime(str(r, "Request_Date"))));
            row.addProperty("RepliedBy", str(replier, "Emp_Full_Name_new"));
            row.addProperty("Request_status", str(r, "Request_Status"));
            row.addProperty("Request_type", str(r, "Request_Type"));
            row.addProperty("Request_detail", str(r, "Request_Details"));
            row.addProperty("Feedback_detail", str(r, "Feedback_Details"));
            row.addProperty("PImageName", HomeHandler.imagePath(data, emp));
            row.addProperty("RImageName", replier == null ? "" : HomeHandler.imagePath(data, replier));
            rows.add(row);
        }
        return list(rows);
    }

    /** The company's help-desk staff of the department Request_Type, other than the asker. */
    private JsonObject recipients(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonObject s : data.rows("helpDeskStaff")) {
            JsonObject login = data.find("logins", "Login_ID", num(s, "Login_ID"));
            JsonObject emp = login == null ? null : data.employee(num(login, "Emp_ID"), intParam(p, "CmpID"));
            if (num(s, "Request_Type") != intParam(p, "Request_Type") || emp == null || num(login, "Login_ID") == intParam(p, "LoginID")) continue;
            JsonObject row = new JsonObject();
            row.addProperty("Emp_Branch", num(emp, "Branch_ID"));
            row.addProperty("Dept_ID", num(emp, "Dept_ID"));
            row.addProperty("Vertical_ID", 0);
            row.addProperty("Login_ID", num(login, "Login_ID"));
            row.addProperty("Login_Name", str(login, "Login_Name"));
            row.addProperty("emp_name", str(emp, "Emp_Full_Name_new"));
            row.addProperty("Cmp_Name", str(data.company(), "Cmp_Name"));
            row.addProperty("BranchName", str(emp, "Branch_Name"));
            rows.add(row);
        }
        return list(rows);
    }

    /** Stores a new request (strType "I") of the login EmpID_LoginID to the logins in LoginID ("11#13"). */
    private JsonObject postRequest(Map<String, String> p) {
        JsonObject login = data.find("logins", "Login_ID", intParam(p, "EmpID_LoginID"));
        if (!param(p, "strType").equals("I")) return reply(false, "Unknown request action");
        if (login == null || num(login, "Cmp_ID") != intParam(p, "CmpID")) return reply(false, "Login not found");
        if (param(p, "Request_Details").trim().isEmpty()) return reply(false, "Enter the request details");
        List<Integer> to = new ArrayList<>();
        for (String id : param(p, "LoginID").split("#")) {
            JsonObject staff = data.find("logins", "Login_ID", PayrollData.toInt(id));
            if (staff != null) to.add(num(staff, "Login_ID"));
        }
        if (to.isEmpty()) return reply(false, "Select at least one recipient");
        to.sort(null);
        String type = param(p, "Request_Type");
        if (type.isEmpty() || type.equals("null")) {
            JsonObject staff = null;
            for (JsonObject s : data.rows("helpDeskStaff")) if (num(s, "Login_ID") == to.get(0)) staff = s;
            type = staff == null ? "Other" : DEPARTMENTS.get(num(staff, "Request_Type"));
        }
        JsonObject r = new JsonObject();
        int id = data.nextId("helpDeskRequests", "Request_id");
        r.addProperty("Request_id", id);
        r.addProperty("Cmp_ID", num(login, "Cmp_ID"));
        r.addProperty("Emp_ID", num(login, "Emp_ID"));
        r.addProperty("Request_Type", type);
        r.addProperty("Request_Details", param(p, "Request_Details"));
        r.addProperty("Recipients", to.toString().replaceAll("[\\[\\] ]", "").replace(',', '#'));
        r.addProperty("Request_Date", LocalDateTime.now().format(PayrollData.DATE_TIME));
        r.addProperty("Request_Status", "Open");
        r.addProperty("Feedback_Details", "");
        r.addProperty("Replied_Emp_ID", 0);
        data.table("helpDeskRequests").add(r);
        return reply(true, "Request #" + id + " sent to " + to.size() + " recipient" + (to.size() == 1 ? "" : "s"));
    }

    /** The company's surveys open today that the employee has not answered. */
    private JsonObject surveys(Map<String, String> p) {
        int empId = intParam(p, "EmpID");
        JsonArray rows = new JsonArray();
        for (JsonObject s : data.rows("surveys")) {
            LocalDate start = date(str(s, "Start_Date")), till = date(str(s, "Open_Till"));
            if (num(s, "Cmp_ID") != intParam(p, "CmpID") || data.today().isBefore(start) || data.today().isAfter(till)
                    || answered(num(s, "Survey_ID"), empId)) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"Survey_ID", "Survey_Title", "Start_Time", "End_Time", "Survey_Instruction", "Survey_Purpose"}) {
                row.addProperty(key, str(s, key));
            }
            row.addProperty("Survey_Count", String.valueOf(questionsOf(num(s, "Survey_ID")).size()));
            row.addProperty("My_Survey", "0");
            row.addProperty("SurveyStart_Date", PayrollData.netDate(start.atStartOfDay()));
            row.addProperty("SurveyEnd_Date", PayrollData.netDate(till.atStartOfDay()));
            row.addProperty("Survey_OpenTill", PayrollData.netDate(till.atStartOfDay()));
            rows.add(row);
        }
        return list(rows);
    }

    /** The survey's questions in order, each with the employee's answer so far. */
    private JsonObject questions(Map<String, String> p) {
        int surveyId = intParam(p, "SurveyID"), empId = intParam(p, "EmpID");
        JsonObject survey = data.find("surveys", "Survey_ID", surveyId);
        if (survey == null || num(survey, "Cmp_ID") != intParam(p, "CmpID")) return reply(false, "Survey not found");
        JsonArray rows = new JsonArray();
        for (JsonObject q : questionsOf(surveyId)) {
            JsonObject row = new JsonObject();
            row.addProperty("Survey_Id", String.valueOf(surveyId));
            row.addProperty("Cmp_Id", str(survey, "Cmp_ID"));
            row.addProperty("Emp_Id", String.valueOf(empId));
            for (String key : new String[]{"SurveyQuestion_Id", "Survey_Type", "Survey_Question", "Question_Option", "Sorting_No"}) {
                row.addProperty(key, str(q, key));
            }
            row.addProperty("Answer", "");
            for (JsonObject a : data.rows("surveyResponses")) {
                if (num(a, "Emp_ID") == empId && num(a, "SurveyQuestion_Id") == num(q, "SurveyQuestion_Id")) row.addProperty("Answer", str(a, "Answer"));
            }
            rows.add(row);
        }
        return list(rows);
    }

    /** Stores the employee's answers (Answers: [{SurveyQuestion_Id, Answer}]) to an open survey, once. */
    private JsonObject surveyResponse(Map<String, String> p) {
        int surveyId = intParam(p, "SurveyID"), empId = intParam(p, "EmpID");
        JsonObject survey = data.find("surveys", "Survey_ID", surveyId);
        if (survey == null || num(survey, "Cmp_ID") != intParam(p, "CmpID") || data.employee(empId, intParam(p, "CmpID")) == null)
            return reply(false, "Survey not found");
        if (data.today().isAfter(date(str(survey, "Open_Till")))) return reply(false, "This survey is closed.");
        if (answered(surveyId, empId)) return reply(false, "You have already answered this survey.");
        JsonArray answers = JsonParser.parseString(param(p, "Answers")).getAsJsonArray();
        List<JsonObject> questions = questionsOf(surveyId);
        JsonArray rows = new JsonArray();
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            JsonObject q = data.find("surveyQuestions", "SurveyQuestion_Id", num(a, "SurveyQuestion_Id"));
            if (q == null || !questions.contains(q)) return reply(false, "Unknown question " + str(a, "SurveyQuestion_Id"));
            if (str(a, "Answer").trim().isEmpty()) return reply(false, "Please answer: " + str(q, "Survey_Question"));
            JsonObject row = new JsonObject();
            row.addProperty("Survey_ID", surveyId);
            row.addProperty("SurveyQuestion_Id", num(q, "SurveyQuestion_Id"));
            row.addProperty("Emp_ID", empId);
            row.addProperty("Answer", str(a, "Answer"));
            row.addProperty("Response_Date", LocalDateTime.now().format(PayrollData.DATE_TIME));
            rows.add(row);
        }
        if (rows.size() != questions.size()) return reply(false, "Please answer every question.");
        data.table("surveyResponses").addAll(rows);
        return reply(true, "Thank you, your answers are saved.");
    }

    private List<JsonObject> questionsOf(int surveyId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : data.rows("surveyQuestions")) if (num(q, "Survey_ID") == surveyId) rows.add(q);
        rows.sort((a, b) -> num(a, "Sorting_No") - num(b, "Sorting_No"));
        return rows;
    }

    private boolean answered(int surveyId, int empId) {
        for (JsonObject a : data.rows("surveyResponses")) if (num(a, "Survey_ID") == surveyId && num(a, "Emp_ID") == empId) return true;
        return false;
    }

    private static JsonObject list(JsonArray rows) {
        return reply(rows.size() > 0, rows.size() > 0 ? "" : "No Record Found", rows);
    }
}
