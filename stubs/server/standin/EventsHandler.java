// Stand-in for the payroll service's events methods: GetNotification (strType "B"), AddLike, GetLikeCommentList, AddComment.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.MonthDay;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.PayrollData.date;
import static standin.PayrollData.intParam;
import static standin.PayrollData.num;
import static standin.PayrollData.param;
import static standin.PayrollData.reply;
import static standin.PayrollData.str;

class EventsHandler {
    /** Employee date key and the event it marks. */
    private static final String[][] EVENTS = {{"DOB", "Birthday"}, {"Date_Of_Join", "Work Anniversary"}, {"Marriage_Date", "Marriage Anniversary"}};
    /** Days ahead that count as upcoming. */
    private static final int UPCOMING_DAYS = 30;

    private final PayrollData data;

    EventsHandler(PayrollData data) {
        this.data = data;
    }

    void register(Map<String, AsmxService.Method> m) {
        AsmxService.Method other = m.get("GetNotification");
        m.put("GetNotification", p -> param(p, "strType").equals("B") ? events(p)
                : other != null ? other.call(p) : reply(false, "Unknown strType " + param(p, "strType")));
        m.put("AddLike", this::addLike);
        m.put("GetLikeCommentList", this::likeCommentList);
        m.put("AddComment", this::addComment);
    }

    /** Today's and the next days' birthdays and anniversaries of the company's employees, today's first. */
    private JsonObject events(Map<String, String> p) {
        int empId = intParam(p, "EmpID"), cmpId = intParam(p, "CmpID");
        if (data.employee(empId, cmpId) == null) return reply(false, "Employee not found");
        LocalDate today = data.today();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject emp : data.rows("employees")) {
            if (num(emp, "Cmp_ID") != cmpId || str(emp, "Emp_Left").equalsIgnoreCase("Y")) continue;
            for (String[] event : EVENTS) {
                LocalDate when = date(str(emp, event[0]));
                if (when == null) continue;
                LocalDate next = MonthDay.from(when).atYear(today.getYear());
                if (next.isBefore(today)) next = MonthDay.from(when).atYear(today.getYear() + 1);
                long days = ChronoUnit.DAYS.between(today, next);
                if (days > UPCOMING_DAYS || (!event[1].equals("Birthday") && next.getYear() <= when.getYear())) continue;
                String group = (days == 0 ? "Todays " : "Upcoming ") + event[1];
                String forDate = when.format(PayrollData.DATE);
                JsonObject row = new JsonObject();
                row.addProperty("Emp_ID", str(emp, "Emp_ID"));
                row.addProperty("Cmp_ID", str(emp, "Cmp_ID"));
                row.addProperty("CommentCount", String.valueOf(matching("eventComments", str(emp, "Emp_ID"), group, forDate).size()));
                List<JsonObject> likes = matching("eventLikes", str(emp, "Emp_ID"), group, forDate);
                row.addProperty("LikeCount", String.valueOf(likes.size()));
                row.addProperty("Like_Flag", likes.stream().anyMatch(l -> num(l, "Emp_ID") == empId) ? "1" : "0");
                row.addProperty("EmpName", str(emp, "Emp_code") + "-" + str(emp, "Emp_Full_Name_new"));
                for (String key : new String[]{"Dept_Name", "Desig_Name", "Branch_Name", "Branch_Code", "Image_Name"}) {
                    row.addProperty(key, str(emp, key));
                }
                row.addProperty("Date", forDate);
                row.addProperty("Groupby", group);
                row.addProperty("DocPath", HomeHandler.imagePath(data, emp));
                row.addProperty("Days", days);
                rows.add(row);
            }
        }
        if (rows.isEmpty()) return reply(false, "No Record Found");
        rows.sort(Comparator.comparing(r -> num(r, "Days")));
        JsonArray items = new JsonArray();
        for (JsonObject row : rows) {
            row.remove("Days");
            items.add(row);
        }
        return reply(true, "", items);
    }

    /** Rows of the likes or comments table on one event: the celebrated employee, the event and its date. */
    private List<JsonObject> matching(String table, String nEmpId, String reminderType, String forDate) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : data.rows(table)) {
            if (str(row, "NEmp_ID").equals(nEmpId) && str(row, "ReminderType").equalsIgnoreCase(reminderType)
                    && str(row, "For_Date").equals(forDate)) rows.add(row);
        }
        return rows;
    }

    /** dd/MM/yyyy or dd-MM-yyyy as dd/MM/yyyy ("" if it is no date). */
    private static String normal(String forDate) {
        LocalDate d = date(forDate);
        return d == null ? "" : d.format(PayrollData.DATE);
    }

    /** Flag "1" likes, "0" unlikes each event in strDetails for EmpID. */
    private JsonObject addLike(Map<String, String> p) {
        int empId = intParam(p, "EmpID");
        if (data.employee(empId, intParam(p, "CmpID")) == null) return reply(false, "Employee not found");
        if (param(p, "strDetails").isEmpty()) return reply(false, "No reactions sent");
        for (JsonElement e : JsonParser.parseString(param(p, "strDetails")).getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            String nEmpId = str(d, "NEmpID"), type = str(d, "ReminderType"), forDate = normal(str(d, "ForDate"));
            for (JsonObject like : matching("eventLikes", nEmpId, type, forDate)) {
                if (num(like, "Emp_ID") == empId) data.table("eventLikes").remove(like);
            }
            if (str(d, "Flag").equals("1")) {
                JsonObject like = new JsonObject();
                like.addProperty("Emp_ID", empId);
                like.addProperty("NEmp_ID", nEmpId);
                like.addProperty("ReminderType", type);
                like.addProperty("For_Date", forDate);
                data.table("eventLikes").add(like);
            }
        }
        return reply(true, "Reactions saved");
    }

    /** Comments (data) and likes (data1) of one event; msg is the base path of the commenters' images. */
    private JsonObject likeCommentList(Map<String, String> p) {
        String nEmpId = param(p, "EmpID"), type = param(p, "ReminderType"), forDate = normal(param(p, "ForDate"));
        if (data.employee(intParam(p, "EmpID"), intParam(p, "CmpID")) == null) return reply(false, "Employee not found");
        JsonArray comments = new JsonArray();
        for (JsonObject c : matching("eventComments", nEmpId, type, forDate)) {
            JsonObject by = data.find("employees", "Emp_ID", num(c, "Emp_ID"));
            JsonObject row = new JsonObject();
            row.addProperty("Comment", str(c, "Comment"));
            row.addProperty("Comment_EmployeeName", str(by, "Emp_Full_Name_new"));
            row.addProperty("Profile_Img", str(by, "Image_Name"));
            row.addProperty("Emp_Id_Comment", str(c, "Emp_ID"));
            row.addProperty("Comment_Id", str(c, "Comment_Id"));
            comments.add(row);
        }
        JsonArray likes = new JsonArray();
        for (JsonObject l : matching("eventLikes", nEmpId, type, forDate)) {
            JsonObject by = data.find("employees", "Emp_ID", num(l, "Emp_ID"));
            JsonObject row = new JsonObject();
            row.addProperty("Like_EmployeeName", str(by, "Emp_Full_Name_new"));
            row.addProperty("Emp_Id", str(l, "Emp_ID"));
            row.addProperty("Emp_Like_Id", str(l, "Emp_ID"));
            row.addProperty("Profile_Img", HomeHandler.imagePath(data, by));
            likes.add(row);
        }
        JsonObject answer = reply(true, data.baseUrl + "/App_File/Emp_Images");
        answer.add("data", comments);
        answer.add("data1", likes);
        return answer;
    }

    /** NotificationID "0" adds EmpID's comment to the event; Comment "D" deletes EmpID's comment NotificationID. */
    private JsonObject addComment(Map<String, String> p) {
        int empId = intParam(p, "EmpID");
        if (data.employee(empId, intParam(p, "CmpID")) == null) return reply(false, "Employee not found");
        String comment = param(p, "Comment");
        if (comment.equals("D")) {
            JsonObject c = data.find("eventComments", "Comment_Id", intParam(p, "NotificationID"));
            if (c == null || num(c, "Emp_ID") != empId) return reply(false, "Comment not found");
            data.table("eventComments").remove(c);
            return reply(true, "Comment deleted");
        }
        if (!param(p, "NotificationID").equals("0")) return reply(false, "Comment not found");
        if (comment.trim().isEmpty()) return reply(false, "Comment cannot be blank");
        JsonObject c = new JsonObject();
        c.addProperty("Comment_Id", data.nextId("eventComments", "Comment_Id"));
        c.addProperty("Emp_ID", empId);
        c.addProperty("NEmp_ID", param(p, "NEmpID"));
        c.addProperty("ReminderType", param(p, "ReminderType"));
        c.addProperty("For_Date", normal(param(p, "ForDate")));
        c.addProperty("Comment", comment);
        data.table("eventComments").add(c);
        return reply(true, "Comment saved");
    }
}
