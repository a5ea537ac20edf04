/*
 * Holds a geo-fence location response made up of a message, a success flag and a list of
 * per-employee location assignments. Each DataBean pairs employee and company identifiers with a
 * location identifier, an effective date, a Meter value, a location name, and latitude and
 * longitude kept as text.
 */
package com.orange.payroll_vivowb.ResponseModel;

import java.io.Serializable;
import java.util.List;

public class GeoFenceLocationRecordsModel implements Serializable {

    private String msg;
    /**
     * A primitive boolean, so a response without this key leaves it false, which cannot be told
     * apart from an explicit false.
     */
    private boolean status;
    /**
     * Stays null when the response omits the list, so iterate only after a null check.
     */
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so records can be built on their own and are serialized without the outer
     * model.
     */
    public static class DataBean implements Serializable {

        /**
         * Primitive ints default to 0 when their key is absent, so a 0 here may mean either
         * missing or an actual zero.
         */
        private int Emp_Geo_Location_ID;
        private int Emp_ID;
        private int Cmp_ID;
        private String Effective_Date;
        private int Geo_Location_ID;
        /**
         * A whole number only; a fractional JSON value fails Gson's int binding rather than being
         * rounded.
         */
        private int Meter;
        private String Geo_Location;
        /**
         * Coordinates stay as Strings, so map use needs Double.parseDouble, which throws on null
         * or malformed text.
         */
        private String Latitude;
        private String Longitude;

        public int getEmp_Geo_Location_ID() {
            return Emp_Geo_Location_ID;
        }

        /**
         * Parameters share their fields' names throughout this class, so every setter needs this.
         * to assign the field.
         */
        public void setEmp_Geo_Location_ID(int Emp_Geo_Location_ID) {
            this.Emp_Geo_Location_ID = Emp_Geo_Location_ID;
        }

        public int getEmp_ID() {
            return Emp_ID;
        }

        public void setEmp_ID(int Emp_ID) {
            this.Emp_ID = Emp_ID;
        }

        public int getCmp_ID() {
            return Cmp_ID;
        }

        public void setCmp_ID(int Cmp_ID) {
            this.Cmp_ID = Cmp_ID;
        }

        public String getEffective_Date() {
            return Effective_Date;
        }

        public void setEffective_Date(String Effective_Date) {
            this.Effective_Date = Effective_Date;
        }

        public int getGeo_Location_ID() {
            return Geo_Location_ID;
        }

        public void setGeo_Location_ID(int Geo_Location_ID) {
            this.Geo_Location_ID = Geo_Location_ID;
        }

        public int getMeter() {
            return Meter;
        }

        public void setMeter(int Meter) {
            this.Meter = Meter;
        }

        public String getGeo_Location() {
            return Geo_Location;
        }

        public void setGeo_Location(String Geo_Location) {
            this.Geo_Location = Geo_Location;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }
    }
}
