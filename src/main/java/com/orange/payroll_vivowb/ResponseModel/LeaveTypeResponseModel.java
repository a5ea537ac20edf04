/*
 * Carries a list of leave-type rows on top of whatever CommonResponse holds. Each row has an int
 * Leave_ID and Strings for Leave_Name, Apply_Hourly, Attachment_Days and is_Document_Required.
 * Unlike LeaveTypeMedel, these rows are not Parcelable and have no Leave_Type field.
 */
package com.orange.payroll_vivowb.ResponseModel;

import java.util.List;

public class LeaveTypeResponseModel extends CommonResponse{


    /**
     * Null until setData is called; getData returns that same list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String Apply_Hourly;
        private String Attachment_Days;
        private String is_Document_Required;
        /**
         * Leave_ID is the only non-String field, so a row where it was never set reports 0 rather
         * than null.
         */
        private int Leave_ID;
        private String Leave_Name;

        public String getApply_Hourly() {
            return Apply_Hourly;
        }

        public void setApply_Hourly(String Apply_Hourly) {
            this.Apply_Hourly = Apply_Hourly;
        }

        public String getAttachment_Days() {
            return Attachment_Days;
        }

        public void setAttachment_Days(String Attachment_Days) {
            this.Attachment_Days = Attachment_Days;
        }

        public String getIs_Document_Required() {
            return is_Document_Required;
        }

        public void setIs_Document_Required(String is_Document_Required) {
            this.is_Document_Required = is_Document_Required;
        }

        public int getLeave_ID() {
            return Leave_ID;
        }

        public void setLeave_ID(int Leave_ID) {
            this.Leave_ID = Leave_ID;
        }

        public String getLeave_Name() {
            return Leave_Name;
        }

        public void setLeave_Name(String Leave_Name) {
            this.Leave_Name = Leave_Name;
        }
    }
}
