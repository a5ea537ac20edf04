// Stand-in for the payroll service's sales and stock methods: GetMobileSalesStockCalenderStatus, GetMobileSalesStockRemarkList, GetMobileModelList(Search), MobileSalseStockResponse.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.Map;

import static standin.PayrollData.date;
import static standin.PayrollData.intParam;
import static standin.PayrollData.num;
import static standin.PayrollData.param;
import static standin.PayrollData.reply;
import static standin.PayrollData.str;

class SalesHandler {
    /** Days back from today that can be reported. */
    private static final int REPORT_DAYS = 7;

    private final PayrollData data;

    SalesHandler(PayrollData data) {
        this.data = data;
    }

    void register(Map<String, AsmxService.Method> m) {
        m.put("GetMobileSalesStockCalenderStatus", this::calendar);
        m.put("GetMobileSalesStockRemarkList", this::remarks);
        m.put("GetMobileModelList", this::models);
        m.put("GetMobileModelListSearch", this::models);
        m.put("MobileSalseStockResponse", this::submit);
    }

    private JsonObject storeLogin(int empId, int cmpId) {
        for (JsonObject login : data.rows("logins")) {
            if (num(login, "Emp_ID") == empId && num(login, "Cmp_ID") == cmpId && num(login, "Is_MobileStock_Enable") == 1) return login;
        }
        return null;
    }

    private JsonObject report(int empId, String forDate) {
        for (JsonObject r : data.rows("salesStockReports")) {
            if (num(r, "Emp_ID") == empId && str(r, "For_Date").equals(forDate)) return r;
        }
        return null;
    }

    /** The last days up to today, oldest first: Stauts "1" once reported, ClockOut "1" once the employee punched out that day. */
    private JsonObject calendar(Map<String, String> p) {
        int empId = intParam(p, "EmpID"), cmpId = intParam(p, "CmpID");
        JsonObject login = storeLogin(empId, cmpId);
        if (login == null) return reply(false, "Sales and stock reporting is not enabled for this employee");
        JsonArray rows = new JsonArray();
        for (LocalDate day = data.today().minusDays(REPORT_DAYS - 1); !day.isAfter(data.today()); day = day.plusDays(1)) {
            String forDate = day.format(PayrollData.DATE);
            JsonObject report = report(empId, forDate);
            LocalDate d = day;
            boolean out = data.rows("punches").stream().anyMatch(x -> num(x, "Emp_ID") == empId
                    && str(x, "In_Out_Flag").equals("O") && d.equals(date(str(x, "IO_Datetime"))));
            JsonObject row = new JsonObject();
            row.addProperty("ID", report == null ? "0" : str(report, "ID"));
            row.addProperty("For_Date", forDate);
            row.addProperty("Cmp_ID", String.valueOf(cmpId));
            row.addProperty("Emp_ID", String.valueOf(empId));
            row.addProperty("Store_ID", str(login, "Store_ID"));
            row.addProperty("Mobile_Remark_ID", report == null ? "0" : str(report, "Mobile_Remark_ID"));
            row.addProperty("Stauts", report == null ? "0" : "1");
            row.addProperty("ClockOut", out ? "1" : "0");
            rows.add(row);
        }
        return reply(true, "", rows);
    }

    private JsonObject remarks(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonObject r : data.rows("salesStockRemarks")) {
            if (num(r, "Cmp_ID") == intParam(p, "CmpID")) rows.add(r);
        }
        return reply(rows.size() > 0, rows.size() > 0 ? "" : "No remark found", rows);
    }

    /** Brands and their models whose name holds StrSearch, each brand followed by its models. */
    private JsonObject models(Map<String, String> p) {
        String search = param(p, "StrSearch").trim().toLowerCase();
        JsonArray rows = new JsonArray();
        for (JsonObject brand : data.rows("mobileCategories")) {
            if (num(brand, "Cmp_ID") != intParam(p, "CmpID") || num(brand, "ParentCategory_ID") != 0) continue;
            JsonArray models = new JsonArray();
            for (JsonObject model : data.rows("mobileCategories")) {
                if (num(model, "ParentCategory_ID") == num(brand, "Mobile_Cat_ID")
                        && (str(model, "Mobile_Cat_Name") + " " + str(brand, "Mobile_Cat_Name")).toLowerCase().contains(search)) {
                    models.add(model);
                }
            }
            if (models.size() == 0) continue;
            rows.add(brand);
            rows.addAll(models);
        }
        return reply(true, rows.size() == 0 ? "No model found" : "", rows);
    }

    /** Stores (or replaces) the employee's sale and stock figures per model for an open date. */
    private JsonObject submit(Map<String, String> p) {
        int empId = intParam(p, "EmpID"), cmpId = intParam(p, "CmpID");
        if (storeLogin(empId, cmpId) == null) return reply(false, "Sales and stock reporting is not enabled for this employee");
        LocalDate day = date(param(p, "ForDate"));
        if (day == null || day.isAfter(data.today()) || day.isBefore(data.today().minusDays(REPORT_DAYS - 1))) {
            return reply(false, "Please select a date open for reporting");
        }
        JsonArray details = new JsonArray();
        for (JsonElement e : JsonParser.parseString(param(p, "SaleStockDetails").isEmpty() ? "[]" : param(p, "SaleStockDetails")).getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            JsonObject model = data.find("mobileCategories", "Mobile_Cat_ID", num(d, "Mobile_Cat_ID"));
            if (model == null || num(model, "ParentCategory_ID") == 0) return reply(false, "Model not found");
            JsonObject line = new JsonObject();
            line.addProperty("Mobile_Cat_ID", num(d, "Mobile_Cat_ID"));
            line.addProperty("Mobile_Cat_Sale", num(d, "Mobile_Cat_Sale"));
            line.addProperty("Mobile_Cat_Stock", num(d, "Mobile_Cat_Stock"));
            details.add(line);
        }
        if (details.size() == 0) return reply(false, "Please add sale or stock of at least one model");
        String forDate = day.format(PayrollData.DATE);
        JsonObject report = report(empId, forDate);
        if (report == null) {
            report = new JsonObject();
            report.addProperty("ID", data.nextId("salesStockReports", "ID"));
            data.table("salesStockReports").add(report);
        }
        report.addProperty("Emp_ID", empId);
        report.addProperty("Cmp_ID", cmpId);
        report.addProperty("Store_ID", intParam(p, "StoreID"));
        report.addProperty("Login_ID", intParam(p, "LoginID"));
        report.addProperty("For_Date", forDate);
        report.addProperty("Mobile_Remark_ID", param(p, "RemarkID"));
        report.add("Details", details);
        return reply(true, "Sales and stock report saved for " + forDate);
    }
}
