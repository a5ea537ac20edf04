// Stand-in for the ASMX transport of the .NET web services: SOAP 1.1 by SOAPAction and HTTP form POST by path.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * One .asmx service. A SOAP POST to the service path is dispatched by its SOAPAction
 * ("http://tempuri.org/Method", quotes optional; else the first Body child), a form POST to
 * path/Method by the last path segment. Both reach the same {@link Method} with the parameters
 * (looked up case-insensitively; a missing one reads as ""), and the JSON it returns goes back
 * in the SOAP envelope or in the form binding's string element.
 */
public class AsmxService implements HttpHandler {
    /** One server method: the parameters sent, the JSON answered (null: an empty result). */
    public interface Method {
        JsonObject call(Map<String, String> params);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String XML = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";

    final Map<String, Method> methods = new HashMap<>();
    private final String path;
    private final Object lock;

    AsmxService(String path, Object lock) {
        this.path = path;
        this.lock = lock;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String uri = ex.getRequestURI().getPath();
        boolean soap = uri.equalsIgnoreCase(path) || uri.equalsIgnoreCase(path + "/");
        Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String name;
        try {
            name = soap ? readSoap(body, ex.getRequestHeaders().getFirst("SOAPAction"), params)
                    : readForm(uri, body, params);
        } catch (Exception e) {
            send(ex, 400, "text/plain; charset=utf-8", "Bad request: " + e);
            return;
        }
        JsonObject answer;
        // ASMX answers an unrecognized method with a SOAP fault and HTTP 500; this stub answers
        // 200 with a failed reply, so the client reads it as an ordinary result.
        Method m = methods.get(name);
        if (m == null) {
            answer = PayrollData.reply(false, "Unknown web method " + name);
        } else {
            try {
                // Calls that hold the same lock run one at a time; ASMX itself does not serialize
                // web method calls.
                synchronized (lock) {
                    answer = m.call(params);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = PayrollData.reply(false, "Server error: " + e.getMessage());
            }
        }
        String json = answer == null ? "" : escape(GSON.toJson(answer));
        String xml = soap
                ? XML + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                + "<soap:Body><" + name + "Response xmlns=\"http://tempuri.org/\">"
                + (json.isEmpty() ? "<" + name + "Result />" : "<" + name + "Result>" + json + "</" + name + "Result>")
                + "</" + name + "Response></soap:Body></soap:Envelope>"
                : XML + "\r\n<string xmlns=\"http://tempuri.org/\">" + json + "</string>";
        send(ex, 200, "text/xml; charset=utf-8", xml);
    }

    private static String readSoap(String body, String action, Map<String, String> params) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Element envelope = f.newDocumentBuilder().parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        Element call = firstChild(firstChild(envelope, "Body"), null);
        if (call != null) {
            for (Element p = firstChild(call, null); p != null; p = next(p)) {
                if (!"true".equals(p.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil"))
                        && !"true".equals(p.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "null"))) {
                    params.putIfAbsent(p.getLocalName(), p.getTextContent());
                }
            }
        }
        if (action != null && !action.replace("\"", "").trim().isEmpty()) {
            String a = action.replace("\"", "").trim();
            // Only the part after the last slash is kept, so a SOAPAction in any namespace reaches
            // the method, while ASMX rejects one that does not match its namespace exactly.
            return a.substring(a.lastIndexOf('/') + 1);
        }
        return call == null ? "" : call.getLocalName();
    }

    private static String readForm(String uri, String body, Map<String, String> params) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.putIfAbsent(k, v);
        }
        return uri.substring(uri.lastIndexOf('/') + 1);
    }

    private static Element firstChild(Node parent, String localName) {
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) return (Element) n;
        }
        return null;
    }

    private static Element next(Element e) {
        for (Node n = e.getNextSibling(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) return (Element) n;
        }
        return null;
    }

    /** Escapes the way .NET writes element text: &amp;, &lt;, &gt; (quotes stay). */
    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
