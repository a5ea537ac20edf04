/*
 * Wraps Android SharedPreferences in static helpers that read and write two private preference
 * files: "Payroll" for ordinary session data and "Payroll_NotRemove" for values kept apart from
 * it. Primitive values are stored directly. Objects and lists are turned into JSON strings with
 * Gson and parsed back into concrete response types on read. Every write goes through commit(),
 * which saves before returning. clearPrf wipes only the "Payroll" file, so anything written
 * through setStringNoteRemove outlives it.
 */
package com.orange.payroll_vivowb.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orange.payroll_vivowb.ResponseModel.AddClaimResponse;
import com.orange.payroll_vivowb.ResponseModel.CommonResponse;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Use to store local values
 */

public class Pref {

    /**
     * This is a separate file from the one getPrefs opens, and nothing in this class clears it, so
     * its values survive clearPrf.
     */
    public static SharedPreferences getPrefNoteRemove(Context context){
        return context.getSharedPreferences("Payroll_NotRemove", Context.MODE_PRIVATE);
    }
    public static void removeValues(Context context,String Key)
    {
        // Acts on the "Payroll" file only; removing a key that was never stored leaves the file
        // unchanged.
        getPrefs(context).edit().remove(Key).commit();
    }



    /**
     * Reads from the kept file and returns an empty string when the key was never set.
     */
    public static String getStringNoteRemove(Context context, String Key){
        SharedPreferences prefs = getPrefNoteRemove(context);
        return prefs.getString(Key, "");
    }

    public static String getString(Context context, String Key, String defaultValue){
        return getPrefs(context).getString(Key, defaultValue);
    }


    public static void setStringNoteRemove(Context context, String Key, String Value){
        SharedPreferences prefs = getPrefNoteRemove(context);
        prefs.edit().putString(Key, Value).commit();
    }

    public static SharedPreferences getPrefs(Context context){
        return context.getSharedPreferences("Payroll", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String Key){
        SharedPreferences prefs = getPrefs(context);
        return prefs.getString(Key, "");
    }

    public static void setString(Context context, String Key, String Value){
        SharedPreferences prefs = getPrefs(context);
        prefs.edit().putString(Key, Value).commit();
    }

    public static void setInt(Context context, String Key, int Value){
        SharedPreferences prefs = getPrefs(context);
        prefs.edit().putInt(Key, Value).commit();
    }
    public static int getInt(Context context, String Key,int value){
        SharedPreferences prefs = getPrefs(context);
        return prefs.getInt(Key,value);
    }

    public static void setBoolean(Context context, String Key, boolean Value){
        SharedPreferences prefs = getPrefs(context);
        prefs.edit().putBoolean(Key, Value).commit();
    }
    /**
     * An absent key reads as false, so a flag that was never set looks the same as one stored as
     * false.
     */
    public static boolean getBoolean(Context context, String Key){
        SharedPreferences prefs = getPrefs(context);
        return prefs.getBoolean(Key,false);
    }

    public static void setCustomObject (Context context, String Key ,Object obj) {

        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        // Gson writes the fields of obj as JSON text; reading it back needs the getter for that
        // exact type, such as getCustomObject for LoginResp.DataBean.
        String json = gson.toJson(obj);
        editor.putString(Key, json);
        editor.commit();

    }

    public static LoginResp.DataBean getCustomObject (Context context, String Key , Class<LoginResp.DataBean> classdata) {
        SharedPreferences prefs = getPrefs(context);
        Gson gson = new Gson();
        // An absent key yields an empty string, which Gson parses to null, so callers get null
        // when nothing was saved.
        String json = prefs.getString(Key, "");
        LoginResp.DataBean obj = gson.fromJson(json, classdata);
        return obj;
    }
    public static void setClaimObject (Context context, String Key ,ArrayList<AddClaimResponse> obj) {

        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(obj);
        editor.putString(Key, json);
        editor.commit();

    }
    public static List<AddClaimResponse> getClaimObject (Context context, String Key ) {
        SharedPreferences prefs = getPrefs(context);
        String json = prefs.getString(Key, "");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // AddClaimResponse objects rather than generic maps.
        Type type = new TypeToken<List<AddClaimResponse>>() {
        }.getType();
        // Null when the key is absent, for the same empty-string reason as getCustomObject.
        List<AddClaimResponse> arrayLoadMdList = new Gson().fromJson(json, type);
        return arrayLoadMdList;
    }




    public static void storeData(Context context,String tag,String data){
        SharedPreferences prefs=getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(tag,data);
        editor.commit();
    }


      /**
       * This is an instance method, so it needs a Pref object; the whole list is stored as one
       * JSON string under key through set.
       */
      public <T> void setList(Context context, String key, List<T> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        set(context,key, json);
    }
    public static void set(Context context, String key, String value) {
        SharedPreferences prefs=getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value).commit();
    }
    public static CommonResponse getCommonObject (Context context, String Key , Class<CommonResponse> classdata) {
        SharedPreferences prefs = getPrefs(context);
        Gson gson = new Gson();
        String json = prefs.getString(Key, "");
        CommonResponse obj = gson.fromJson(json, classdata);
        return obj;
    }

    public static LoginResp.Data1Bean getPriviledgeObject (Context context, String Key , Class<LoginResp.Data1Bean> classdata) {
        SharedPreferences prefs = getPrefs(context);
        Gson gson = new Gson();
        String json = prefs.getString(Key, "");
        LoginResp.Data1Bean obj = gson.fromJson(json, classdata);
        return obj;
    }
    public static EmployeeDetailResponseModel.DataBean getCustomObjectEmployee (Context context, String Key , Class<EmployeeDetailResponseModel.DataBean> classdata) {
        SharedPreferences prefs = getPrefs(context);
        Gson gson = new Gson();
        String json = prefs.getString(Key, "");
        EmployeeDetailResponseModel.DataBean obj = gson.fromJson(json, classdata);
        return obj;
    }
    /**
     * Returns the stored JSON text unparsed, or an empty string when the key is absent.
     */
    public static String getCustomObjectEmployee (Context context, String Key ) {
        SharedPreferences prefs = getPrefs(context);
        Gson gson = new Gson();
        String json = prefs.getString(Key, "");
        return json;
    }
    public static void clearPrf(Context context){
        SharedPreferences prefs=getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Removes every key in "Payroll", including the privilege list and every JSON object saved
        // by the methods above.
        editor.clear().commit();
    }

    public static void savePriviledges(Context context, String prefTag, List<LoginResp.Data1Bean> userList) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        // This is the same file getPrefs opens, so getPriviledges reads this list and clearPrf
        // erases it.
        settings = context.getSharedPreferences("Payroll", context.MODE_PRIVATE);
        editor = settings.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(userList);
        editor.putString(prefTag, jsonFavorites);
        editor.commit();
    }

    //These four methods maintain the stored privilege list.
    public void addPriviledges(Context context, String prefTag, LoginResp.Data1Bean user) {
        // A missing key gives null, so the first add starts a fresh list; the whole list is
        // serialised again on every add.
        ArrayList<LoginResp.Data1Bean> userList = getPriviledges(context, prefTag);
        if (userList == null) userList = new ArrayList<>();
        userList.add(user);
        savePriviledges(context, prefTag, userList);
    }

    public void removePriviledges(Context context, String prefTag, LoginResp.Data1Bean user) {
        ArrayList<LoginResp.Data1Bean> userList = getPriviledges(context, prefTag);
        if (userList != null) {
            // ArrayList.remove compares with equals and drops only the first match; the list is
            // rewritten even when nothing matched.
            userList.remove(user);
            savePriviledges(context, prefTag, userList);
        }
    }

    public static ArrayList<LoginResp.Data1Bean> getPriviledges(Context context, String prefTag) {
        SharedPreferences settings;
        List<LoginResp.Data1Bean> userList;
        settings = context.getSharedPreferences("Payroll", context.MODE_PRIVATE);

        // Returns null rather than an empty list when nothing was ever saved, which addPriviledges
        // and removePriviledges check for.
        if (settings.contains(prefTag)) {
            String jsonFavorites = settings.getString(prefTag, null);
            Gson gson = new Gson();
            LoginResp.Data1Bean[] favoriteItems = gson.fromJson(jsonFavorites, LoginResp.Data1Bean[].class);

            userList = Arrays.asList(favoriteItems);
            // Arrays.asList is fixed-size, so this copy is what lets addPriviledges and
            // removePriviledges change the result without an UnsupportedOperationException.
            userList = new ArrayList<LoginResp.Data1Bean>(userList);
        } else
            return null;

        return (ArrayList<LoginResp.Data1Bean>) userList;
    }
    public static void removePref(Context context, String pref) {


        // Works on the app's default preference file, not "Payroll", so keys written by setString
        // and the other setters here are untouched by this call.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(pref);
        editor.commit();
    }
}
