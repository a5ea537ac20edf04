// Stand-in for the payroll service's document methods (GetNotification strType "D", GetDocumentType, UploadDocument) and its document files.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Map;

import static standin.PayrollData.date;
import static standin.PayrollData.intParam;
import static standin.PayrollData.num;
import static standin.PayrollData.param;
import static standin.PayrollData.reply;
import static standin.PayrollData.str;

class FilesHandler {
    static final String FILES_PATH = "/App_File/Documents/";

    private final PayrollData data;

    FilesHandler(PayrollData data) {
        this.data = data;
    }

    /** The methods, and GET FILES_PATH + Doc_ID + "/" + name for a document's bytes. */
    void register(Map<String, AsmxService.Method> m, HttpServer http) {
        AsmxService.Method other = m.get("GetNotification");
        m.put("GetNotification", p -> param(p, "strType").equals("D") ? documents(p)
                : other != null ? other.call(p) : reply(false, "Unknown strType " + param(p, "strType")));
        m.put("GetDocumentType", this::documentTypes);
        m.put("UploadDocument", this::upload);
        http.createContext(FILES_PATH, ex -> {
            String rest = ex.getRequestURI().getPath().substring(FILES_PATH.length());
            JsonObject doc;
            synchronized (data) {
                doc = data.find("documents", "Doc_ID", PayrollData.toInt(rest.split("/")[0]));
            }
            sendFile(ex, doc == null ? null : str(doc, "File"));
        });
    }

    /** Answers the bytes of a Base64 file (line breaks allowed), or 404 where there is none (null). */
    static void sendFile(HttpExchange ex, String base64) throws IOException {
        if (base64 == null) {
            AsmxService.send(ex, 404, "text/plain; charset=utf-8", "Not found");
            return;
        }
        byte[] bytes = Base64.getMimeDecoder().decode(base64);
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Documents in force today for everyone, the employee's department or the employee. */
    private JsonObject documents(Map<String, String> p) {
        int empId = intParam(p, "EmpID"), deptId = intParam(p, "DeptID");
        LocalDate today = data.today();
        JsonArray rows = new JsonArray();
        for (JsonObject doc : data.rows("documents")) {
            LocalDate from = date(str(doc, "Doc_FromDate")), to = date(str(doc, "Doc_ToDate"));
            if (num(doc, "Cmp_ID") != intParam(p, "CmpID") || (num(doc, "Emp_ID") != 0 && num(doc, "Emp_ID") != empId)
                    || (num(doc, "Dept_Id") != 0 && num(doc, "Dept_Id") != deptId)
                    || (from != null && from.isAfter(today)) || (to != null && to.isBefore(today))) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"Doc_ID", "Emp_ID", "Dept_Id"}) row.addProperty(key, num(doc, key));
            for (String key : new String[]{"Doc_Title", "Description", "Doc_Tooltip", "Doc_FromDate", "Doc_ToDate", "DocType"}) {
                row.addProperty(key, str(doc, key));
            }
            row.addProperty("Is_Mobile_Read", 0);
            row.addProperty("DocPath", data.baseUrl + FILES_PATH + num(doc, "Doc_ID") + "/"
                    + URLEncoder.encode(str(doc, "File_Name"), StandardCharsets.UTF_8).replace("+", "%20"));
            rows.add(row);
        }
        if (rows.size() == 0) return reply(false, "No Record Found");
        return reply(true, "", rows);
    }

    private JsonObject documentTypes(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonObject type : data.rows("documentTypes")) {
            if (num(type, "Cmp_ID") == intParam(p, "CmpID")) rows.add(type);
        }
        if (rows.size() == 0) return reply(false, "No document type found");
        return reply(true, "", rows);
    }

    /** strType "I": stores the Base64 file strFile as the employee's own document of type DocID. */
    private JsonObject upload(Map<String, String> p) {
        int empId = intParam(p, "EmpID"), cmpId = intParam(p, "CmpID");
        if (data.employee(empId, cmpId) == null) return reply(false, "Employee not found");
        if (!param(p, "strType").equals("I")) return reply(false, "Unknown strType " + param(p, "strType"));
        JsonObject type = data.find("documentTypes", "Doc_ID", intParam(p, "DocID"));
        if (type == null || num(type, "Cmp_ID") != cmpId) return reply(false, "Document type not found");
        byte[] file;
        try {
            file = Base64.getDecoder().decode(param(p, "strFile"));
        } catch (IllegalArgumentException e) {
            file = new byte[0];
        }
        if (file.length == 0) return reply(false, "Please select a file");
        JsonObject doc = new JsonObject();
        doc.addProperty("Doc_ID", data.nextId("documents", "Doc_ID"));
        doc.addProperty("Cmp_ID", cmpId);
        doc.addProperty("Doc_Title", str(type, "Doc_Name"));
        doc.addProperty("Description", param(p, "DocComment"));
        doc.addProperty("Doc_Tooltip", param(p, "DocName"));
        doc.addProperty("Doc_FromDate", data.today().format(PayrollData.DATE));
        doc.addProperty("Doc_ToDate", "");
        doc.addProperty("Emp_ID", empId);
        doc.addProperty("Dept_Id", 0);
        doc.addProperty("DocType", "My Document");
        doc.addProperty("File_Name", param(p, "DocName"));
        doc.addProperty("File", param(p, "strFile"));
        data.table("documents").add(doc);
        return reply(true, "Document uploaded successfully");
    }
}
