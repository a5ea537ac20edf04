// Stand-in for the payroll web service's database: state in memory, seeded from stubs/server/payroll-data.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The tables of the seed file as Gson objects ({@link #table}); handlers read and change them.
 * Also the small helpers the handlers share: parameters, replies, dates, look-ups.
 */
public class PayrollData {
    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    final JsonObject db;
    /** Base URL of the running server (for URLs handed out, e.g. Image_Path). */
    String baseUrl = "";

    PayrollData(JsonObject db) {
        this.db = db;
    }

    /** Reads the seed file: system property payroll.data, else stubs/server/payroll-data.json, else the class path. */
    public static PayrollData load() {
        Path file = Path.of(System.getProperty("payroll.data", "stubs/server/payroll-data.json"));
        try (Reader r = Files.exists(file) ? Files.newBufferedReader(file, StandardCharsets.UTF_8)
                : new InputStreamReader(resource(), StandardCharsets.UTF_8)) {
            return new PayrollData(JsonParser.parseReader(r).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the payroll seed " + file.toAbsolutePath(), e);
        }
    }

    private static InputStream resource() throws IOException {
        InputStream in = PayrollData.class.getResourceAsStream("/payroll-data.json");
        if (in == null) throw new IOException("payroll-data.json not found");
        return in;
    }

    public JsonObject company() {
        return db.getAsJsonObject("company");
    }

    /** A table of the seed ("employees", "punches", "leaveApplications", ...); created empty if absent. */
    public JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    public List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) rows.add(e.getAsJsonObject());
        return rows;
    }

    /** First row of the table whose key holds the given number, or null. */
    public JsonObject find(String table, String key, int id) {
        for (JsonObject row : rows(table)) {
            if (row.has(key) && row.get(key).getAsInt() == id) return row;
        }
        return null;
    }

    /** One more than the largest value of the key in the table. */
    public int nextId(String table, String key) {
        int max = 0;
        for (JsonObject row : rows(table)) max = Math.max(max, num(row, key));
        return max + 1;
    }

    public JsonObject employee(int empId, int cmpId) {
        JsonObject emp = find("employees", "Emp_ID", empId);
        return emp != null && num(emp, "Cmp_ID") == cmpId ? emp : null;
    }

    public JsonObject login(String loginName) {
        for (JsonObject l : rows("logins")) {
            if (str(l, "Login_Name").equalsIgnoreCase(loginName.trim())) return l;
        }
        return null;
    }

    /** Current approver of an application row: its Approver_ID, else the applicant's superior. */
    public int approverOf(JsonObject application) {
        int approver = num(application, "Approver_ID");
        if (approver != 0) return approver;
        JsonObject emp = find("employees", "Emp_ID", num(application, "Emp_ID"));
        return emp == null ? 0 : num(emp, "Emp_Superior");
    }

    /** Rows of the table in the given status that wait for this approver. */
    public int countWaiting(String table, String status, int approverId) {
        int n = 0;
        for (JsonObject row : rows(table)) {
            if (str(row, "Status").equals(status) && approverOf(row) == approverId) n++;
        }
        return n;
    }

    /** Records a transaction the mail service can later report on; returns its TranID. */
    public int addTransaction(String kind, int fromEmpId, int toEmpId, String text) {
        JsonObject t = new JsonObject();
        int id = nextId("transactions", "TranID");
        t.addProperty("TranID", id);
        t.addProperty("Kind", kind);
        t.addProperty("From_Emp_ID", fromEmpId);
        t.addProperty("To_Emp_ID", toEmpId);
        t.addProperty("Text", text);
        table("transactions").add(t);
        return id;
    }

    public LocalDate today() {
        return LocalDate.now();
    }

    // ---- helpers shared by the handlers ----

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static int num(JsonObject o, String key) {
        return toInt(str(o, key));
    }

    /** A sent parameter ("" when missing); the map is case-insensitive. */
    public static String param(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    public static int intParam(Map<String, String> p, String key) {
        return toInt(param(p, key));
    }

    static int toInt(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static JsonObject reply(boolean status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    /** A reply that carries its rows (or object) as "data". */
    public static JsonObject reply(boolean status, String msg, JsonElement data) {
        JsonObject o = reply(status, msg);
        o.add("data", data);
        return o;
    }

    /** Lenient date parse (d/M/yyyy, optionally followed by a time); null if it is no date. */
    public static LocalDate date(String s) {
        try {
            String[] p = s.trim().split("[ T]")[0].split("[/-]");
            return LocalDate.of(Integer.parseInt(p[2]), Integer.parseInt(p[1]), Integer.parseInt(p[0]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static LocalDateTime dateTime(String s) {
        return LocalDateTime.parse(s.trim(), DATE_TIME);
    }

    /** .NET JSON date: /Date(epoch-ms)/ in this machine's time zone. */
    public static String netDate(LocalDateTime t) {
        return "/Date(" + t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() + ")/";
    }

    /** The holiday's name on that day ("" if none); a date dd/MM recurs every year. */
    public String holidayOn(LocalDate day) {
        for (JsonObject h : rows("holidays")) {
            String when = str(h, "H_Date");
            LocalDate once = date(when);
            if (day.equals(once) || (once == null && when.equals(day.format(DATE).substring(0, 5)))) {
                return str(h, "Hday_Name");
            }
        }
        return "";
    }

    /** Whether the company's weekly off falls on that day. */
    boolean isWeeklyOff(LocalDate day) {
        for (JsonElement off : company().getAsJsonArray("Weekly_Off")) {
            if (off.getAsString().equalsIgnoreCase(day.getDayOfWeek().name())) return true;
        }
        return false;
    }
}
