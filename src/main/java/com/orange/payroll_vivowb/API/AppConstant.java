package com.orange.payroll_vivowb.API;

/**
 * Path of the payroll ASMX service, appended to the base URL stored under PrefKey.MAINURL.
 * The SOAP calls post to MAINURL + URL; the form posts go to MAINURL + URL + "/<Method>".
 */
public class AppConstant {

    public static String URL = "/WebService.asmx";
}
