/*
 * Read-only reply whose data list holds one row per request: its id, the raw date string, type,
 * detail, status, the feedback and who replied, and two image names.
 */
package com.orange.payroll_vivowb.ResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GetNotification with strType "R": the employee's help-desk requests and their replies.
 * Serializable, as the status screens hand it to GrievanceDetailActivity in a Bundle.
 */
public class PostRequestStatusModel extends CommonResponse implements Serializable {

    /**
     * Java serialization of this object also writes this list, so every element must be
     * serializable, which DataBean provides; an element that is not would throw
     * NotSerializableException.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * A primitive int, so 0 when never set; the String fields below stay null instead.
         */
        private int Request_id;
        /**
         * "/Date(ms)/".
         */
        private String Request_date;
        private String RepliedBy;
        private String Request_status;
        private String Request_type;
        private String Request_detail;
        private String Feedback_detail;
        private String PImageName;
        private String RImageName;

        public int getRequest_id() {
            return Request_id;
        }

        public String getRequest_date() {
            return Request_date;
        }

        public String getRepliedBy() {
            return RepliedBy;
        }

        public String getRequest_status() {
            return Request_status;
        }

        public String getRequest_type() {
            return Request_type;
        }

        public String getRequest_detail() {
            return Request_detail;
        }

        public String getFeedback_detail() {
            return Feedback_detail;
        }

        public String getPImageName() {
            return PImageName;
        }

        public String getRImageName() {
            return RImageName;
        }
    }
}
