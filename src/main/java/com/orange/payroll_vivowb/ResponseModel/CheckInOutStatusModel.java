package com.orange.payroll_vivowb.ResponseModel;

/**
 * Reply of CheckINOUT: the employee's last punch as a single object.
 */
public class CheckInOutStatusModel extends CommonResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * "/Date(ms)/" of the punch.
         */
        private String IO_Datetime;
        /**
         * "<In|Out>:<address>".
         */
        private String Location;
        /**
         * "I" while clocked in.
         */
        private String In_Out_Flag;

        public String getIO_Datetime() {
            return IO_Datetime;
        }

        public String getLocation() {
            return Location;
        }

        public String getIn_Out_Flag() {
            return In_Out_Flag;
        }
    }
}
