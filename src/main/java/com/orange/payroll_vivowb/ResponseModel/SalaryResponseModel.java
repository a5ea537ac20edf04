package com.orange.payroll_vivowb.ResponseModel;

/**
 * Salary-slip line: head name, amount and head type ("H", "B", "I" ...).
 */
public class SalaryResponseModel {

    public static class DataBean {

        private String Particular;
        private String Amount;
        private String HeadType;

        public String getParticular() {
            return Particular;
        }

        public String getAmount() {
            return Amount;
        }

        public String getHeadType() {
            return HeadType;
        }
    }
}
