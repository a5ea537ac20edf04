// Stand-in for the mail web service (Email_Webservice.asmx SentEmail) and the outgoing mail box.
package standin;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static standin.PayrollData.num;
import static standin.PayrollData.param;
import static standin.PayrollData.str;

/** SentEmail(TranID, EmailType): mails the recipient of a stored transaction; keeps every mail sent. */
public class MailHandler {
    /** A mail sent: the request's TranID and EmailType ("" for mails the service sends itself), address, subject, text. */
    public static class Mail {
        public final String TranID, EmailType, to, subject, body;

        Mail(String tranId, String emailType, String to, String subject, String body) {
            TranID = tranId;
            EmailType = emailType;
            this.to = to;
            this.subject = subject;
            this.body = body;
        }

        @Override
        public String toString() {
            return "Mail{" + TranID + ", " + EmailType + ", to " + to + ": " + subject + "}";
        }
    }

    final List<Mail> mails = new CopyOnWriteArrayList<>();
    private final PayrollData data;

    MailHandler(PayrollData data) {
        this.data = data;
    }

    void register(Map<String, AsmxService.Method> m) {
        m.put("SentEmail", this::sentEmail);
    }

    private JsonObject sentEmail(Map<String, String> p) {
        String tranId = param(p, "TranID");
        JsonObject t = data.find("transactions", "TranID", PayrollData.toInt(tranId));
        if (t == null) return PayrollData.reply(false, "Transaction " + tranId + " not found");
        String to = address(num(t, "To_Emp_ID"));
        if (to.isEmpty()) return PayrollData.reply(false, "Recipient has no e-mail address");
        mails.add(new Mail(tranId, param(p, "EmailType"), to, param(p, "EmailType"), str(t, "Text")));
        return PayrollData.reply(true, "Email sent successfully");
    }

    /** Sends a mail of the service's own (e.g. the forgot-password OTP) to an employee. */
    boolean send(int empId, String subject, String body) {
        String to = address(empId);
        if (to.isEmpty()) return false;
        mails.add(new Mail("", "", to, subject, body));
        return true;
    }

    private String address(int empId) {
        JsonObject emp = data.find("employees", "Emp_ID", empId);
        String to = str(emp, "Work_Email");
        return to.isEmpty() ? str(emp, "Other_Email") : to;
    }
}
