// Stand-in for the payroll service's clocking methods (GetVertical, AttendanceInsert, AttendanceInsertOffline, AttendanceRoute) and for the Google reverse geocoder the clocking screen asks.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Map;

import static standin.PayrollData.intParam;
import static standin.PayrollData.num;
import static standin.PayrollData.param;
import static standin.PayrollData.reply;
import static standin.PayrollData.str;

class ClockingHandler {
    /** Path of the geocoder: GET GEOCODE_PATH?latlng=lat,lng gives the nearest known place, ?address=... its place, as Google's JSON does. */
    static final String GEOCODE_PATH = "/maps/api/geocode/json";
    /** A fix farther than this from every known place has no address. */
    private static final double MAX_DEGREES = 0.05;

    private final PayrollData data;

    ClockingHandler(PayrollData data) {
        this.data = data;
    }

    void register(Map<String, AsmxService.Method> m, HttpServer http) {
        m.put("GetVertical", this::verticals);
        m.put("AttendanceInsert", this::insert);
        m.put("AttendanceInsertOffline", this::insertOffline);
        m.put("AttendanceRoute", this::route);
        // This context reads only the latlng and address parameters and ignores any key or other
        // parameter, unlike Google's Geocoding API, which answers REQUEST_DENIED when no valid key
        // is sent.
        http.createContext(GEOCODE_PATH, ex -> {
            String query = ex.getRequestURI().getRawQuery();
            String latlng = "", address = "";
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("latlng=")) latlng = URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8);
                if (pair.startsWith("address=")) address = URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
            }
            String json;
            synchronized (data) {
                json = AsmxService.GSON.toJson(latlng.isEmpty() ? ProfileHandler.geocode(data, address) : geocode(latlng));
            }
            AsmxService.send(ex, 200, "application/json; charset=utf-8", json);
        });
    }

    /** The known place nearest to "lat,lng" (results empty if none is near). */
    private JsonObject geocode(String latlng) {
        // A reverse lookup here gives at most one result: the single nearest stored place within
        // MAX_DEGREES, carrying only formatted_address and geometry.location. Google's reverse
        // geocoding can return several results, and each also carries address_components, place_id
        // and types.
        JsonArray results = new JsonArray();
        try {
            String[] p = latlng.split(",");
            double lat = Double.parseDouble(p[0]), lng = Double.parseDouble(p[1]);
            JsonObject best = null;
            double bestDistance = MAX_DEGREES;
            for (JsonObject place : data.rows("places")) {
                double d = Math.hypot(place.get("Latitude").getAsDouble() - lat, place.get("Longitude").getAsDouble() - lng);
                if (d <= bestDistance) {
                    best = place;
                    bestDistance = d;
                }
            }
            if (best != null) {
                JsonObject location = new JsonObject();
                location.addProperty("lat", best.get("Latitude").getAsDouble());
                location.addProperty("lng", best.get("Longitude").getAsDouble());
                JsonObject geometry = new JsonObject();
                geometry.add("location", location);
                JsonObject result = new JsonObject();
                result.addProperty("formatted_address", str(best, "Address"));
                result.add("geometry", geometry);
                results.add(result);
            }
        } catch (RuntimeException e) {
            JsonObject answer = new JsonObject();
            answer.add("results", results);
            answer.addProperty("status", "INVALID_REQUEST");
            return answer;
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        answer.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
        return answer;
    }

    /** VerticalID 0: the employee's distributors; else that distributor's outlets. */
    private JsonObject verticals(Map<String, String> p) {
        int verticalId = intParam(p, "VerticalID");
        JsonArray rows = new JsonArray();
        if (verticalId == 0) {
            for (JsonObject v : data.rows("verticals")) {
                if (num(v, "Emp_ID") == intParam(p, "EmpID") && num(v, "Cmp_ID") == intParam(p, "CmpID")) {
                    rows.add(named("Vertical", num(v, "VerticalID"), str(v, "VerticalName")));
                }
            }
        } else {
            for (JsonObject o : data.rows("outlets")) {
                if (num(o, "VerticalID") == verticalId) rows.add(named("SubVertical", num(o, "SubVerticalID"), str(o, "SubVerticalName")));
            }
        }
        if (rows.size() == 0) return reply(false, verticalId == 0 ? "No distributor assigned" : "No outlet found");
        return reply(true, "", rows);
    }

    private static JsonObject named(String kind, int id, String name) {
        JsonObject row = new JsonObject();
        row.addProperty(kind + "ID", id);
        row.addProperty(kind + "Name", name);
        row.addProperty(kind + "_ID", id);
        row.addProperty(kind + "_Name", name);
        return row;
    }

    /**
     * One punch today at the sent time (ForDate HH:mm:ss, else now); IOFlage I/O, or the opposite
     * of the last punch when empty. data is "In|Out-HH:mm:ss-dd/MM/yyyy".
     */
    private JsonObject insert(Map<String, String> p) {
        int empId = intParam(p, "EmpID"), cmpId = intParam(p, "CmpID");
        if (data.employee(empId, cmpId) == null) return reply(false, "Employee not found");
        LocalDateTime at;
        try {
            at = LocalDateTime.of(data.today(), LocalTime.parse(param(p, "ForDate").trim()));
        } catch (RuntimeException e) {
            at = LocalDateTime.now().withNano(0);
        }
        String flag = param(p, "IOFlage").trim();
        if (flag.isEmpty()) flag = "I".equals(lastFlag(empId, cmpId)) ? "O" : "I";
        if (!flag.equals("I") && !flag.equals("O")) return reply(false, "IOFlage must be I or O");
        JsonObject punch = punch(empId, cmpId, at, flag, param(p, "Address"), param(p, "Latitude"), param(p, "Longitude"));
        punch.addProperty("Reason", param(p, "Reason"));
        punch.addProperty("IMEI", param(p, "IMEINO"));
        punch.addProperty("Vertical_ID", intParam(p, "VerticalID"));
        punch.addProperty("SubVertical_ID", intParam(p, "SubVerticalID"));
        punch.addProperty("SubVertical_Name", param(p, "SubVerticalName"));
        punch.addProperty("Image_Name", param(p, "ImageName"));
        data.table("punches").add(punch);
        boolean in = flag.equals("I");
        JsonObject answer = reply(true, in ? "Clock-in successful" : "Clock-out successful");
        answer.addProperty("data", (in ? "In" : "Out") + "-" + at.toLocalTime() + "-" + at.toLocalDate().format(PayrollData.DATE));
        return answer;
    }

    private String lastFlag(int empId, int cmpId) {
        JsonObject last = null;
        for (JsonObject punch : data.rows("punches")) {
            if (num(punch, "Emp_ID") == empId && num(punch, "Cmp_ID") == cmpId && (last == null
                    || !PayrollData.dateTime(str(punch, "IO_Datetime")).isBefore(PayrollData.dateTime(str(last, "IO_Datetime"))))) {
                last = punch;
            }
        }
        return last == null ? "" : str(last, "In_Out_Flag");
    }

    private static JsonObject punch(int empId, int cmpId, LocalDateTime at, String flag, String address, String lat, String lng) {
        JsonObject punch = new JsonObject();
        punch.addProperty("Emp_ID", empId);
        punch.addProperty("Cmp_ID", cmpId);
        punch.addProperty("IO_Datetime", at.format(PayrollData.DATE_TIME));
        punch.addProperty("In_Out_Flag", flag);
        punch.addProperty("Location", address);
        punch.addProperty("Latitude", lat);
        punch.addProperty("Longitude", lng);
        return punch;
    }

    /** Punches kept on the device while offline, each at its own ForDate; a punch already stored is skipped. */
    private JsonObject insertOffline(Map<String, String> p) {
        JsonArray rows;
        try {
            rows = rows(p);
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                String flag = str(row, "IOFlage");
                if (!flag.equals("I") && !flag.equals("O")) return reply(false, "IOFlage must be I or O");
                if (data.employee(num(row, "EmpID"), num(row, "CmpID")) == null) return reply(false, "Employee not found");
                PayrollData.dateTime(str(row, "ForDate"));
            }
        } catch (RuntimeException e) {
            return reply(false, "Invalid attendance data: " + e.getMessage());
        }
        int stored = 0;
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            JsonObject punch = punch(num(row, "EmpID"), num(row, "CmpID"), PayrollData.dateTime(str(row, "ForDate")),
                    str(row, "IOFlage"), str(row, "Address"), str(row, "Latitude"), str(row, "Logitude"));
            if (contains("punches", punch, "In_Out_Flag")) continue;
            punch.addProperty("Reason", str(row, "Reason"));
            punch.addProperty("IMEI", str(row, "IMEINo"));
            punch.addProperty("Image_Name", str(row, "ImageName"));
            punch.addProperty("Offline", true);
            data.table("punches").add(punch);
            stored++;
        }
        return reply(true, stored + " offline punch(es) stored");
    }

    /** Route points of the employee's trail (not punches); a point already stored is skipped. */
    private JsonObject route(Map<String, String> p) {
        JsonArray rows;
        try {
            rows = rows(p);
            for (JsonElement e : rows) PayrollData.dateTime(str(e.getAsJsonObject(), "ForDate"));
        } catch (RuntimeException e) {
            return reply(false, "Invalid route data: " + e.getMessage());
        }
        int stored = 0;
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            JsonObject point = new JsonObject();
            point.addProperty("Emp_ID", num(row, "EmpID"));
            point.addProperty("Cmp_ID", num(row, "CmpID"));
            point.addProperty("Point_Datetime", PayrollData.dateTime(str(row, "ForDate")).format(PayrollData.DATE_TIME));
            point.addProperty("Latitude", str(row, "Latitude"));
            point.addProperty("Longitude", str(row, "Logitude"));
            point.addProperty("Address", str(row, "Address"));
            if (contains("routePoints", point, "Latitude")) continue;
            data.table("routePoints").add(point);
            stored++;
        }
        return reply(true, stored + " route point(s) stored");
    }

    /** strAttendance for the employee sent as EmpID/CmpID. */
    private JsonArray rows(Map<String, String> p) {
        JsonArray rows = JsonParser.parseString(param(p, "strAttendance")).getAsJsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (num(row, "EmpID") != intParam(p, "EmpID") || num(row, "CmpID") != intParam(p, "CmpID")) {
                throw new IllegalArgumentException("a row of another employee");
            }
        }
        return rows;
    }

    private boolean contains(String table, JsonObject row, String key) {
        String time = row.has("IO_Datetime") ? "IO_Datetime" : "Point_Datetime";
        for (JsonObject r : data.rows(table)) {
            if (num(r, "Emp_ID") == num(row, "Emp_ID") && str(r, time).equals(str(row, time)) && str(r, key).equals(str(row, key))) return true;
        }
        return false;
    }
}
