package com.orange.payroll_vivowb.Receiver;

/**
 * The connectivity-change receiver under the name ProfileActivity declares.
 */
public class NetworkChangeReceiver extends ConnectivityChangeReceiver {
}
