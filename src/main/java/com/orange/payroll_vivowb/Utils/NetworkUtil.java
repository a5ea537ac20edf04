package com.orange.payroll_vivowb.Utils;

/**
 * The network checks of InternetUtils under the name ProfileActivity declares.
 */
public class NetworkUtil extends InternetUtils {
}
