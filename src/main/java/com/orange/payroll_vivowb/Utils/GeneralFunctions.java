package com.orange.payroll_vivowb.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.Xml;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.orange.payroll_vivowb.Activity.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Per-screen helper: unwraps the service replies, reads JSON without throwing, formats dates and
 * keeps small values in the preferences.
 */
public class GeneralFunctions {

    private final Context context;

    public GeneralFunctions(Context context) {
        this.context = context;
    }

    /**
     * Text of the ASMX reply's &lt;string xmlns="http://tempuri.org/"&gt; element, unescaped; ""
     * when the reply holds no such element.
     */
    public String getStrObjectFromXML(String response) {
        if (response == null) return "";
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(response));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "string".equals(parser.getName())) {
                    return parser.nextText();
                }
            }
        } catch (Exception e) {
            Log.d("GeneralFunctions", "no string element: " + e.getMessage());
        }
        return "";
    }

    public JSONObject getJsonObjectFromXML(String response) {
        return getJsonObject(getStrObjectFromXML(response));
    }

    /**
     * The value as text ("true", "3" for booleans and numbers); "" when the key is absent or null.
     */
    public String getJsonValue(JSONObject obj, String key) {
        if (obj == null || obj.isNull(key)) return "";
        return obj.optString(key, "");
    }

    public JSONArray getJsonArray(String key, JSONObject obj) {
        return obj == null ? null : obj.optJSONArray(key);
    }

    public JSONArray getJsonArray(String json) {
        try {
            return new JSONArray(json);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public JSONObject getJsonObject(JSONArray arr, int index) {
        return arr == null ? null : arr.optJSONObject(index);
    }

    public JSONObject getJsonObject(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Permits every operation, network included, on the calling thread.
     */
    public boolean checkCurSDKWithStrickMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        return true;
    }

    /**
     * Formats epoch milliseconds given as digits, e.g. "1709600000000" with "dd-MM-yyyy".
     */
    public String convertDate(String dateInMilliseconds, String dateFormat) {
        return DateFormat.format(dateFormat, Long.parseLong(dateInMilliseconds)).toString();
    }

    public String getCurrentDate() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
    }

    @SuppressLint("HardwareIds")
    public String getDeviceNumber() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void clearFocusView(View view, Context ctx) {
        view.clearFocus();
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void hideKeyboard(Activity activity) {
        BaseActivity.hideKeyboard(activity);
    }

    /**
     * Lets the list take its own touch gestures instead of the scrolling parent.
     */
    public void scrollWithNotTouchOutSide(ListView listView) {
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
                return false;
            }
        });
    }

    public void storeData(String key, String value) {
        Pref.storeData(context, key, value);
    }

    public String retriveValue(String key) {
        return Pref.getString(context, key, null);
    }

    public void removeData(String key) {
        Pref.removeValues(context, key);
    }
}
