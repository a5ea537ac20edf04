package com.orange.payroll_vivowb.Adapter;

/**
 * Date spinner adapter type of the sales-stock screens; they declare a field of it and never fill
 * it.
 */
public class CalendarSpinnerAdapter {
}
