/*
 * Declares an empty class; its instances carry no fields or behaviour.
 */
package com.orange.payroll_vivowb.ResponseModel;

public class LeaveApprovalModel {
}
