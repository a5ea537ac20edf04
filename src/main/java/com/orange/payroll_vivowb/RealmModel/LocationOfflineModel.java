/*
 * Realm-persisted record with the same ten fields as AttendanceOfflineModel: two int ids and eight
 * strings. Because the fields match, an entry can be copied setter by setter from one table to the
 * other. Values go in and come out only through the accessors, with no parsing or checks.
 */
package com.orange.payroll_vivowb.RealmModel;

import io.realm.RealmObject;

public class LocationOfflineModel extends RealmObject {
    /**
     * Unset ints read 0 and unset strings read null. There is no primary key, so duplicate entries
     * are stored as separate rows.
     */
    int EmpID;
    int CmpID;
    String IOFlage;
    String Reason;
    String IMEINO;
    String Latitude;
    String Longitude;
    String Address;
    String ImageName;
    String ForDate;

    /**
     * Realm creates instances through a public no-argument constructor, and declaring any other
     * constructor would remove the implicit one, so this one must stay.
     */
    public LocationOfflineModel()
    {

    }

    public int getEmpID() {
        return EmpID;
    }
    public void setEmpID(int empID) {
        this.EmpID = empID;
    }
    public int getCmpID() {
        return CmpID;
    }
    public void setCmpID(int cmpID) {
        this.CmpID = cmpID;
    }
    public String getIOFlage() {
        return IOFlage;
    }
    public void setIOFlage(String IOFlage) {
        this.IOFlage = IOFlage;
    }
    public String getReason() {
        return Reason;
    }
    public void setReason(String reason) {
        this.Reason = reason;
    }
    public String getIMEINO() {
        return IMEINO;
    }
    public void setIMEINO(String IMEINO) {
        this.IMEINO = IMEINO;
    }
    public String getLatitude() {
        return Latitude;
    }
    public void setLatitude(String latitude) {
        this.Latitude = latitude;
    }
    public String getLongitude() {
        return Longitude;
    }
    public void setLongitude(String longitude) {
        this.Longitude = longitude;
    }

    public String getAddress() {
        return Address;
    }
    public void setAddress(String address) {
        this.Address = address;
    }

    public String getImageName()
    {
        return ImageName;
    }
    public void setImageName(String imageName)
    {
        this.ImageName = imageName;
    }
  public String getForDate()
  {
      return ForDate;
  }
  public void setForDate(String forDate)
  {
      this.ForDate = forDate;
  }

}
