package com.orange.payroll_vivowb.ResponseModel;

/**
 * Reply of GetReason for the grievance (help-desk) reasons: the same reply as for the clocking
 * reasons.
 */
public class ReasonModel extends CheckInOutReasonModel {
}
