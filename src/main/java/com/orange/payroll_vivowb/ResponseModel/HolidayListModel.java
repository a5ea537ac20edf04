/*
 * Read-only row holder: the outer class has no members of its own, and only the nested DataBean
 * carries the holiday name and its from and to dates as raw strings.
 */
package com.orange.payroll_vivowb.ResponseModel;

/**
 * Holiday list row; the dates are "/Date(ms)/".
 */
public class HolidayListModel {

    public static class DataBean {

        private String HolidayName;
        private String HolidayFromDateOrd;
        private String HolidayToDateOrd;

        public String getHolidayName() {
            return HolidayName;
        }

        public String getHolidayFromDateOrd() {
            return HolidayFromDateOrd;
        }

        public String getHolidayToDateOrd() {
            return HolidayToDateOrd;
        }
    }
}
