/*
 * Wraps a list of half-leave day entries in a CommonResponse subclass. Each entry carries leave
 * details, a weekday text, applied dates and untyped in and out times.
 */
package com.orange.payroll_vivowb.ResponseModel;

import java.util.List;

public class GetHalfLeaveModel extends CommonResponse {


    /**
     * Null until set or filled, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String leavedetails;
        private String wday;
        private String Applieddates;
        /**
         * Declared as Object, so under Gson it holds whatever JSON shape arrives: a String for
         * text, a Double for any number, null for JSON null, or a map for an object. Callers must
         * check the runtime type before casting.
         */
        private Object In_Time;
        private Object Out_Time;

        public String getApplieddates() {
            return Applieddates;
        }

        /**
         * A bare assignment works because the capitalised field differs from the lower-case
         * parameter.
         */
        public void setApplieddates(String applieddates) {
            Applieddates = applieddates;
        }


        public String getLeavedetails() {
            return leavedetails;
        }

        public void setLeavedetails(String leavedetails) {
            this.leavedetails = leavedetails;
        }

        public String getWday() {
            return wday;
        }

        public void setWday(String wday) {
            this.wday = wday;
        }

        public Object getIn_Time() {
            return In_Time;
        }

        public void setIn_Time(Object In_Time) {
            this.In_Time = In_Time;
        }

        public Object getOut_Time() {
            return Out_Time;
        }

        public void setOut_Time(Object Out_Time) {
            this.Out_Time = Out_Time;
        }
    }
}
