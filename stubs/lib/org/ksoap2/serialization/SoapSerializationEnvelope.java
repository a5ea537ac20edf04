// Stand-in for ksoap2-android's SoapSerializationEnvelope: writes a SoapObject as the Body and reads the answer back as SoapObject/SoapPrimitive.
package org.ksoap2.serialization;

import android.util.Base64;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** .NET style: the properties take the method's namespace instead of none. */
    public boolean dotNet;
    boolean base64;

    /**
     * The version is kept, but the envelope is always written in the SOAP 1.1 namespace; ksoap2
     * uses the SOAP 1.2 namespace for VER12.
     */
    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The first value inside the answered wrapper element (e.g. the text of MethodResult). */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        if (!(bodyIn instanceof SoapObject)) {
            return bodyIn;
        }
        SoapObject wrapper = (SoapObject) bodyIn;
        // Only the first property is returned; ksoap2 returns a Vector of all properties when the
        // wrapper holds more than one.
        return wrapper.properties.isEmpty() ? null : wrapper.properties.get(0).getValue();
    }

    @Override
    protected void writeBody(StringBuilder sb) {
        if (bodyOut == null) {
            return;
        }
        SoapObject request = (SoapObject) bodyOut;
        String childNamespace = "";
        if (dotNet) {
            sb.append('<').append(request.name).append(" xmlns=\"").append(escape(request.namespace)).append("\">");
        } else {
            sb.append("<n0:").append(request.name).append(" xmlns:n0=\"").append(escape(request.namespace)).append("\">");
            childNamespace = " xmlns=\"\"";
        }
        for (PropertyInfo p : request.properties) {
            Object value = p.getValue();
            sb.append('<').append(p.getName()).append(childNamespace);
            if (value == null) {
                sb.append(" i:null=\"true\" />");
                continue;
            }
            String type;
            String text = String.valueOf(value);
            if (value instanceof String) {
                type = "string";
            } else if (value instanceof Integer) {
                type = "int";
            } else if (value instanceof Long) {
                type = "long";
            } else if (value instanceof Boolean) {
                type = "boolean";
            } else if (value instanceof byte[] && base64) {
                type = "base64Binary";
                text = Base64.encodeToString((byte[]) value, Base64.NO_WRAP);
            } else {
                // A nested SoapObject value also lands here, though ksoap2 writes one as a child
                // element with its own properties.
                throw new RuntimeException("Cannot serialize: " + value);
            }
            sb.append(" i:type=\"d:").append(type).append("\">").append(escape(text))
                    .append("</").append(p.getName()).append('>');
        }
        sb.append(dotNet ? "</" : "</n0:").append(request.name).append('>');
    }

    @Override
    protected Object readBody(XmlPullParser p) throws IOException, XmlPullParserException {
        boolean fault = ENV.equals(p.getNamespace()) && "Fault".equals(p.getName());
        Object body = readElement(p);
        if (fault) {
            String code = "";
            String message = "";
            if (body instanceof SoapObject) {
                for (PropertyInfo part : ((SoapObject) body).properties) {
                    if ("faultcode".equals(part.getName())) {
                        code = String.valueOf(part.getValue());
                    } else if ("faultstring".equals(part.getName())) {
                        message = String.valueOf(part.getValue());
                    }
                }
            }
            return new SoapFault(code, message);
        }
        return body;
    }

    /**
     * Reads the element at the parser: one with child elements becomes a SoapObject, one with only
     * text a SoapPrimitive, and an empty one an empty SoapObject named anyType.
     */
    private Object readElement(XmlPullParser p) throws IOException, XmlPullParserException {
        String namespace = p.getNamespace();
        String name = p.getName();
        SoapObject object = null;
        StringBuilder text = new StringBuilder();
        while (p.next() != XmlPullParser.END_TAG) {
            if (p.getEventType() == XmlPullParser.START_TAG) {
                if (object == null) {
                    object = new SoapObject(namespace, name);
                }
                PropertyInfo child = new PropertyInfo();
                child.setName(p.getName());
                child.setValue(readElement(p));
                object.addProperty(child);
            } else if (p.getEventType() == XmlPullParser.TEXT) {
                text.append(p.getText());
            }
        }
        if (object != null) {
            return object;
        }
        return text.toString().trim().isEmpty() ? new SoapObject(namespace, "anyType")
                : new SoapPrimitive(text.toString());
    }
}
