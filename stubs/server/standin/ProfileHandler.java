// Stand-in for the payroll service's profile-edit methods (UpdateEmployeeDetails, GetState, GetBankList, UpdateBankDetails) and for the geocoder the profile map asks.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import static standin.PayrollData.intParam;
import static standin.PayrollData.num;
import static standin.PayrollData.param;
import static standin.PayrollData.reply;

class ProfileHandler {
    private final PayrollData data;

    ProfileHandler(PayrollData data) {
        this.data = data;
    }

    void register(Map<String, AsmxService.Method> m) {
        m.put("UpdateEmployeeDetails", this::updateEmployee);
        m.put("GetState", p -> list("states", "State_ID", 0));
        m.put("GetBankList", p -> list("banks", "Cmp_Id", intParam(p, "CmpID")));
        m.put("UpdateBankDetails", this::updateBank);
    }

    /** Contact and address of the stored employee row; the address needs its street and city. */
    private JsonObject updateEmployee(Map<String, String> p) {
        JsonObject emp = data.employee(intParam(p, "EmpID"), intParam(p, "CmpID"));
        if (emp == null) return reply(false, "Employee not found");
        if (param(p, "Address").trim().isEmpty() || param(p, "City").trim().isEmpty()) {
            return reply(false, "Address and city are required");
        }
        String[][] fields = {{"Street_1", "Address"}, {"City", "City"}, {"Zip_code", "Pincode"}, {"State", "State"},
                {"Home_Tel_no", "PhoneNo"}, {"Mobile_No", "MobileNo"}, {"Other_Email", "Email"}};
        for (String[] f : fields) emp.addProperty(f[0], param(p, f[1]));
        return reply(true, "Employee details updated successfully");
    }

    /** The table's rows whose key holds the value (0: all rows). */
    private JsonObject list(String table, String key, int value) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : data.rows(table)) {
            if (value == 0 || num(row, key) == value) rows.add(row);
        }
        if (rows.size() == 0) return reply(false, "No Record Found");
        return reply(true, "", rows);
    }

    /** Bank, branch, account, IFSC and PAN of the stored employee row; the bank must be one of the company's. */
    private JsonObject updateBank(Map<String, String> p) {
        JsonObject emp = data.employee(intParam(p, "EmpID"), intParam(p, "CmpID"));
        if (emp == null) return reply(false, "Employee not found");
        String bank = param(p, "BankName");
        if (!bank.isEmpty() && data.rows("banks").stream().noneMatch(b -> PayrollData.str(b, "Bank_Name").equals(bank))) {
            return reply(false, "Bank not found");
        }
        String[][] fields = {{"Bank_Name", "BankName"}, {"Bank_Branch_Name", "BankBranchName"}, {"Inc_Bank_AC_No", "BankAccountNo"},
                {"Ifsc_Code", "IfscCode"}, {"Pan_No", "PancardNo"}};
        for (String[] f : fields) emp.addProperty(f[0], param(p, f[1]));
        return reply(true, "Bank details updated successfully");
    }

    /**
     * Geocoder ?address=...: the first stored place whose name is a part of the comma-separated
     * address (results[].geometry.location lat/lng; ZERO_RESULTS when none matches).
     */
    static JsonObject geocode(PayrollData data, String address) {
        JsonArray results = new JsonArray();
        for (JsonObject place : data.rows("places")) {
            for (String part : address.split(",")) {
                if (results.size() == 0 && place.has("Name") && part.trim().equalsIgnoreCase(PayrollData.str(place, "Name"))) {
                    JsonObject location = new JsonObject();
                    location.add("lat", place.get("Latitude"));
                    location.add("lng", place.get("Longitude"));
                    JsonObject geometry = new JsonObject();
                    geometry.add("location", location);
                    JsonObject result = new JsonObject();
                    result.addProperty("formatted_address", address);
                    result.add("geometry", geometry);
                    results.add(result);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        answer.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
        return answer;
    }
}
