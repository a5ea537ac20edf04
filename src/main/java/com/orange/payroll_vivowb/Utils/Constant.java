package com.orange.payroll_vivowb.Utils;

/**
 * Process-wide values shared between screens: the last location fix, the settings taken from the
 * login reply, screen-to-screen flags and the privilege switches.
 */
public class Constant {

    public static double CURRENT_LATITUDE = 0.0;
    public static double CURRENT_LONGITUDE = 0.0;

    // From the login reply.
    public static int IS_ROUTE = 0;
    public static int ROUTE_TIME = 0;
    public static String CMP_LOGO = "";
    public static String FCM_TOKEN = "";

    // Intent extra key of the leave application id.
    public static final String LEAVEID = "LeaveAppID";

    public static String INTERNET_STATUS = "";
    public static String GEOFENCE_STATUS = "";
    public static boolean GEOFENCE_FLAG = false;
    public static String LOCATION_ID = "";

    public static boolean NEW_INSTALL_FLAG = false;
    public static boolean UPDATE_APPLICATION = true;
    public static boolean isDBLoad = false;
    public static boolean dateFlag = false;

    // Privilege switches, set where the login privileges are read.
    public static boolean DOCUMENT_FLAG_VIEW = false;
    public static boolean DOCUMENT_FLAG_SAVE = false;
    public static boolean TICKET_APPROVAL = false;
    public static boolean EMP_PROFILE_EDIT_PRIVILEDGE = false;
    public static boolean BANK_DETAIL = false;
    public static boolean ATTENDANCE_REGULARIZE_FLAG = false;
    public static boolean LEAVE_COMPOFF_FLAG_SAVE = false;
}
