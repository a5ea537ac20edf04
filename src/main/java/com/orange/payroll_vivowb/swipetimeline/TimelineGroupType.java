/*
 * Lists the granularities for grouping timeline entries: day, month and year.
 */
package com.orange.payroll_vivowb.swipetimeline;

public enum  TimelineGroupType {
    DAY,
    MONTH,
    YEAR;
}
