/*
 * Carries a single DataBean inside a CommonResponse, holding connection details for one client
 * record: identifiers, a client name, two link strings and an active flag. Both classes only store
 * and return values, with no validation or parsing.
 */
package com.orange.payroll_vivowb.ResponseModel;

public class ServerConnectionModel extends CommonResponse {

    /**
     * Stays null until setData assigns it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int Licence_ID;
        private String Client_Name;
        private String App_Link;
        /**
         * Kept as a plain string, with no URL check or trimming before it is returned.
         */
        private String WebService_Link;
        /**
         * Held as an int and returned unchanged. No values are mapped here.
         */
        private int Active;
        private int Payroll_Client_ID;

        public int getLicence_ID() {
            return Licence_ID;
        }

        public void setLicence_ID(int licence_ID) {
            Licence_ID = licence_ID;
        }

        public String getClient_Name() {
            return Client_Name;
        }

        public void setClient_Name(String client_Name) {
            Client_Name = client_Name;
        }

        public String getApp_Link() {
            return App_Link;
        }

        public void setApp_Link(String app_Link) {
            App_Link = app_Link;
        }

        public String getWebService_Link() {
            return WebService_Link;
        }

        public void setWebService_Link(String webService_Link) {
            WebService_Link = webService_Link;
        }

        public int getActive() {
            return Active;
        }

        public void setActive(int active) {
            Active = active;
        }

        public int getPayroll_Client_ID() {
            return Payroll_Client_ID;
        }

        public void setPayroll_Client_ID(int payroll_Client_ID) {
            Payroll_Client_ID = payroll_Client_ID;
        }
    }
}
