// Stand-in for the payroll service's login methods: LoginCheck (and its forgot-password OTP), PatternLoginCheck, ChangePassword.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.Map;

import static standin.PayrollData.intParam;
import static standin.PayrollData.num;
import static standin.PayrollData.param;
import static standin.PayrollData.reply;
import static standin.PayrollData.str;

class LoginHandler {
    private static final String[] LOGIN_FLAGS = {"Cmp_ID", "Login_ID", "Login_Name", "Emp_ID", "Is_Camera_enable",
            "Is_Geofence_enable", "Is_Route", "Route_Time", "Is_VBA", "IsVertical", "Store_ID", "Store_Name",
            "Is_MobileWorkplan_Enable", "Is_MobileStock_Enable"};

    private final PayrollData data;
    private final MailHandler mail;
    private final SecureRandom random = new SecureRandom();

    LoginHandler(PayrollData data, MailHandler mail) {
        this.data = data;
        this.mail = mail;
    }

    void register(Map<String, AsmxService.Method> m) {
        m.put("LoginCheck", this::loginCheck);
        m.put("PatternLoginCheck", this::patternLoginCheck);
        m.put("ChangePassword", this::changePassword);
    }

    /**
     * With a password: the login's employee row and privilege rows. With Password "" (forgot
     * password): a new 6-digit OTP, mailed to the employee and returned in msg with the same data.
     */
    private JsonObject loginCheck(Map<String, String> p) {
        String password = param(p, "Password");
        JsonObject login = data.login(param(p, "UserName"));
        JsonObject emp = login == null ? null : data.employee(num(login, "Emp_ID"), num(login, "Cmp_ID"));
        JsonObject answer;
        if (password.isEmpty()) {
            if (emp == null || left(emp)) return reply(false, "User name is not registered.");
            String otp = String.format("%06d", random.nextInt(1_000_000));
            mail.send(num(emp, "Emp_ID"), "Password reset OTP", "Your one-time password is " + otp + ".");
            answer = reply(true, otp);
        } else {
            String error = check(login, emp, password);
            if (error != null) return reply(false, error);
            login.addProperty("IMEINo", param(p, "IMEINo"));
            login.addProperty("DeviceID", param(p, "DeviceID"));
            answer = reply(true, "Login successfully");
        }
        JsonObject d = new JsonObject();
        for (String key : LOGIN_FLAGS) d.add(key, login.get(key));
        d.addProperty("Cmp_Logo", str(data.company(), "Cmp_Logo"));
        d.addProperty("LoginDate", LocalDateTime.now().format(PayrollData.DATE_TIME));
        d.addProperty("Alpha_Emp_Code", str(emp, "Emp_code"));
        d.addProperty("Emp_Full_Name", str(emp, "Emp_Full_Name_new"));
        d.addProperty("Emp_Left", str(emp, "Emp_Left"));
        d.addProperty("Image_Name", HomeHandler.imagePath(data, emp));
        d.addProperty("Desig_Name", str(emp, "Desig_Name"));
        d.addProperty("Dept_Name", str(emp, "Dept_Name"));
        answer.add("data", d);
        answer.add("data1", privileges(num(login, "Privilage_ID"), num(login, "Cmp_ID")));
        return answer;
    }

    /** One row per form, with the rights ("V"iew, "E"dit, "S"ave, "D"elete, "P"rint) of the login's privilege profile. */
    private JsonArray privileges(int privilegeId, int cmpId) {
        JsonObject profile = data.find("privileges", "Privilage_ID", privilegeId);
        JsonObject rights = profile == null ? new JsonObject() : profile.getAsJsonObject("Rights");
        JsonArray rows = new JsonArray();
        for (JsonObject form : data.rows("forms")) {
            String r = str(rights, str(form, "FORM_NAME"));
            JsonObject row = new JsonObject();
            row.addProperty("Trans_Id", rows.size() + 1);
            row.addProperty("Privilage_ID", privilegeId);
            row.addProperty("Cmp_Id", cmpId);
            row.addProperty("Form_Id", num(form, "Form_Id"));
            row.addProperty("Is_View", r.contains("V") ? 1 : 0);
            row.addProperty("Is_Edit", r.contains("E") ? 1 : 0);
            row.addProperty("Is_Save", r.contains("S") ? 1 : 0);
            row.addProperty("Is_Delete", r.contains("D") ? 1 : 0);
            row.addProperty("Is_Print", r.contains("P") ? 1 : 0);
            row.addProperty("FORM_NAME", str(form, "FORM_NAME"));
            row.addProperty("Privilege_Name", str(profile, "Privilege_Name"));
            row.addProperty("Alias", str(form, "Alias"));
            rows.add(row);
        }
        return rows;
    }

    private JsonObject patternLoginCheck(Map<String, String> p) {
        JsonObject login = data.login(param(p, "UserName"));
        JsonObject emp = login == null ? null : data.employee(num(login, "Emp_ID"), num(login, "Cmp_ID"));
        String error = check(login, emp, param(p, "Password"));
        return error != null ? reply(false, error) : reply(true, "Valid user");
    }

    /**
     * Stores NewPassword for LoginID/CmpID. A non-empty OldPassword must be the current one;
     * an empty one is the forgot-password reset after the OTP. data is the TranID for the mail.
     */
    private JsonObject changePassword(Map<String, String> p) {
        JsonObject login = data.find("logins", "Login_ID", intParam(p, "LoginID"));
        if (login == null || num(login, "Cmp_ID") != intParam(p, "CmpID")) return withData(reply(false, "Login not found"));
        String old = param(p, "OldPassword");
        if (!old.isEmpty() && !old.equals(str(login, "Password"))) return withData(reply(false, "Old password is wrong"));
        String next = param(p, "NewPassword");
        if (next.isEmpty()) return withData(reply(false, "New password cannot be blank"));
        login.addProperty("Password", next);
        int empId = num(login, "Emp_ID");
        int tranId = data.addTransaction("Password Change", empId, empId,
                "Your payroll password was changed on " + LocalDateTime.now().format(PayrollData.DATE_TIME) + ".");
        JsonObject answer = reply(true, "Password changed successfully");
        answer.addProperty("data", String.valueOf(tranId));
        return answer;
    }

    private static JsonObject withData(JsonObject answer) {
        answer.addProperty("data", "");
        return answer;
    }

    /** Why these credentials are refused, or null if they log in. */
    private static String check(JsonObject login, JsonObject emp, String password) {
        if (login == null || emp == null || password.isEmpty() || !password.equals(str(login, "Password"))) {
            return "Invalid user name or password";
        }
        return left(emp) ? "Employee has left the company" : null;
    }

    private static boolean left(JsonObject emp) {
        return str(emp, "Emp_Left").equalsIgnoreCase("Y");
    }
}
