// Stand-in for the payroll service's staff directory: EmployeeList (the settings screens use LoginHandler's methods).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import static standin.PayrollData.intParam;
import static standin.PayrollData.num;
import static standin.PayrollData.reply;
import static standin.PayrollData.str;

class SettingsHandler {
    private final PayrollData data;

    SettingsHandler(PayrollData data) {
        this.data = data;
    }

    void register(Map<String, AsmxService.Method> m) {
        m.put("EmployeeList", this::employeeList);
    }

    /** The company's employees who have not left, in a branch/department when one is given (0: all). */
    private JsonObject employeeList(Map<String, String> p) {
        int branch = intParam(p, "BranchID"), dept = intParam(p, "DepartmentID");
        JsonArray rows = new JsonArray();
        for (JsonObject emp : data.rows("employees")) {
            if (num(emp, "Cmp_ID") != intParam(p, "CmpId") || str(emp, "Emp_Left").equalsIgnoreCase("Y")
                    || (branch != 0 && num(emp, "Branch_ID") != branch) || (dept != 0 && num(emp, "Dept_ID") != dept)) continue;
            JsonObject login = data.find("logins", "Emp_ID", num(emp, "Emp_ID"));
            JsonObject row = new JsonObject();
            row.addProperty("EMP_ID", str(emp, "Emp_ID"));
            row.addProperty("Emp_Full_Name", str(emp, "Emp_Full_Name_new"));
            row.addProperty("Desig_Name", str(emp, "Desig_Name"));
            row.addProperty("Work_Email", str(emp, "Work_Email"));
            row.addProperty("Date_of_Birth", str(emp, "DOB"));
            row.addProperty("Date_OF_Join", str(emp, "Date_Of_Join"));
            row.addProperty("Login_Name", str(login, "Login_Name"));
            row.addProperty("Mobile_No", str(emp, "Mobile_No"));
            row.addProperty("Image_Path", HomeHandler.imagePath(data, emp));
            row.addProperty("Blood_Group", str(emp, "Blood_Group"));
            rows.add(row);
        }
        if (rows.size() == 0) return reply(false, "No Record Found");
        return reply(true, "", rows);
    }
}
