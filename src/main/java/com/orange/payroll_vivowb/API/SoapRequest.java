/*
 * Sends a SOAP 1.1 request to the given URL through ksoap2 and returns the text form of the
 * response, or an empty string when the call fails or the response is null. Callers build the
 * SoapObject and supply the SOAP action. Each call creates its own envelope and transport.
 */
package com.orange.payroll_vivowb.API;

import android.os.StrictMode;
import android.util.Log;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class SoapRequest {

    private String TERST_URL = "";

    public String remotereq(String URL, SoapObject request, String SOAP_ACTION) {
        // Lifts the StrictMode limits on the calling thread so that network access there,
        // including the main thread, does not raise a StrictMode violation.
        StrictMode.ThreadPolicy policy = new
                StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        String rawJSON = "";

        // Once registered on the envelope below, MarshalBase64 lets byte arrays in the request be
        // serialised as base64 text.
        MarshalBase64 object = new MarshalBase64();

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        // Makes ksoap2 write the request in the form .NET web services expect.
        envelope.dotNet = true;

        // Create HTTP call object with an 80 second timeout
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL, 80000);
        androidHttpTransport.debug = true; // enable debugging

        Log.i("androidHttpTransport", "" + androidHttpTransport.requestDump);

        object.register(envelope);


        // Invoke web service
        try {
            // call() sends the envelope and fills it with the parsed reply. getResponse() then
            // returns the first result in the body.
            androidHttpTransport.call(SOAP_ACTION, envelope);
            // Get the response
            Object resultsRequestSOAP = envelope.getResponse();

            // A null response from getResponse() returns an empty string, like the handlers
            // below.
            if (resultsRequestSOAP == null) {
                return "";
            }
            Log.i("soap response", "" + resultsRequestSOAP.toString());
            rawJSON = resultsRequestSOAP.toString();
            return rawJSON;

        } catch (SoapFault soapFault) {
            // Each failure is printed and falls through to the final empty-string return. Callers
            // therefore get the same empty string for a fault, an HTTP error, a parse error or an
            // I/O error as for a null response.
            soapFault.printStackTrace();
        } catch (HttpResponseException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }
}
