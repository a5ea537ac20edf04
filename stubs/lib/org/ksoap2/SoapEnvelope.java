// Stand-in for ksoap2-android's SoapEnvelope: the SOAP 1.1 envelope that the transport writes and reads.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class SoapEnvelope {

    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";

    public final int version;
    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    /** The whole request document, with bodyOut inside the Body. */
    public String toXml() {
        StringBuilder sb = new StringBuilder("<v:Envelope xmlns:i=\"" + XSI + "\" xmlns:d=\"" + XSD
                + "\" xmlns:v=\"" + ENV + "\"><v:Header /><v:Body>");
        writeBody(sb);
        return sb.append("</v:Body></v:Envelope>").toString();
    }

    /** Reads a response document: the first element inside the Body becomes bodyIn. */
    public void parse(XmlPullParser p) throws IOException, XmlPullParserException {
        p.nextTag();
        p.require(XmlPullParser.START_TAG, ENV, "Envelope");
        p.nextTag();
        if ("Header".equals(p.getName())) {
            for (int depth = 1; depth > 0; ) {
                int event = p.next();
                depth += event == XmlPullParser.START_TAG ? 1 : event == XmlPullParser.END_TAG ? -1 : 0;
            }
            p.nextTag();
        }
        p.require(XmlPullParser.START_TAG, ENV, "Body");
        bodyIn = p.nextTag() == XmlPullParser.START_TAG ? readBody(p) : null;
    }

    protected abstract void writeBody(StringBuilder sb);

    protected abstract Object readBody(XmlPullParser p) throws IOException, XmlPullParserException;

    /** Escapes text for element content and attribute values. */
    public static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
