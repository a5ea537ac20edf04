// Stand-in for the company's servers: payroll ASMX service, mail service, licence service (always refuses) and store page.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

/**
 * Serves on 127.0.0.1: the payroll service at {@link #SERVICE_PATH} (PrefKey.MAINURL = {@link #baseUrl()}),
 * the mail service at {@link #MAIL_PATH}, the licence service at {@link #LICENCE_PATH} and the
 * store page at {@link #STORE_PATH}. Each start begins from the seed file.
 */
public class PayrollServer {
    public static final String SERVICE_PATH = "/WebService.asmx";
    public static final String MAIL_PATH = "/Email_Webservice.asmx";
    public static final String LICENCE_PATH = "/Mobile_License/MobileLicence.asmx";
    public static final String STORE_PATH = "/store";

    private final HttpServer http;
    private final PayrollData data = PayrollData.load();
    private final MailHandler mail = new MailHandler(data);
    private volatile String storeVersion = "1.0";

    private PayrollServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        data.baseUrl = baseUrl();

        AsmxService payroll = new AsmxService(SERVICE_PATH, data);
        new LoginHandler(data, mail).register(payroll.methods);
        new HomeHandler(data).register(payroll.methods);
        new AttendanceHandler(data).register(payroll.methods);
        new RegularizationHandler(data).register(payroll.methods);
        new TicketHandler(data).register(payroll.methods);
        new HelpDeskHandler(data).register(payroll.methods);
        new ProfileHandler(data).register(payroll.methods);
        new SettingsHandler(data).register(payroll.methods);
        new EventsHandler(data).register(payroll.methods);
        new FilesHandler(data).register(payroll.methods, http);
        new SalesHandler(data).register(payroll.methods);
        new ClockingHandler(data).register(payroll.methods, http);
        new LeaveHandler(data).register(payroll.methods);
        new CompOffHandler(data).register(payroll.methods);
        new ClaimHandler(data).register(payroll.methods, http);
        http.createContext(SERVICE_PATH, payroll);

        AsmxService mailService = new AsmxService(MAIL_PATH, data);
        mail.register(mailService.methods);
        http.createContext(MAIL_PATH, mailService);

        AsmxService licence = new AsmxService(LICENCE_PATH, data);
        licence.methods.put("ServerConnection", p -> PayrollData.reply(false, "Company code not registered."));
        http.createContext(LICENCE_PATH, licence);

        http.createContext(STORE_PATH, ex -> {
            ex.getRequestBody().readAllBytes();
            AsmxService.send(ex, 200, "text/html; charset=utf-8", "<html><head><title>Payroll</title></head><body>"
                    + "<div><div>Current Version</div><span>" + storeVersion + "</span></div></body></html>");
        });
        http.start();
    }

    /** Starts on a free port. */
    public static PayrollServer start() {
        return start(0);
    }

    public static PayrollServer start(int port) {
        try {
            return new PayrollServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:port", the value for PrefKey.MAINURL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The licence server's ServerConnection URL (form POST) on this server. */
    public String licenceUrl() {
        return baseUrl() + LICENCE_PATH + "/ServerConnection";
    }

    public String storeUrl() {
        return baseUrl() + STORE_PATH;
    }

    public void setStoreVersion(String version) {
        storeVersion = version;
    }

    /** The server's state; lock on it while reading during a run. */
    public PayrollData data() {
        return data;
    }

    /** The mails sent so far, oldest first. */
    public List<MailHandler.Mail> mails() {
        return mail.mails;
    }

    public void stop() {
        http.stop(0);
    }
}
