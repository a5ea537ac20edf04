/*
 * Serializable value holder for one claim entry: an int id plus eight strings. The constructor
 * sets them all together, and the setters change them one at a time. Being Serializable, an
 * instance can go through Java serialization, for example as an Intent extra.
 */
package com.orange.payroll_vivowb.ResponseModel;

import java.io.Serializable;

public class AddClaimResponse implements Serializable {
    private String FromDate;
    private String ClaimType;
    /**
     * Kilometer and Ammount are kept as text exactly as passed, for example "12.5", with no
     * numeric parsing or range check.
     */
    private String Kilometer;
    private String Ammount;
    private String Purpose;
    private String Browes_Name;
    private String imageFileBase;
    private String Cliamid;
    /**
     * Unlike the other fields this one is package-private, so classes in this package can read it
     * without calling getId.
     */
    int id;

    /**
     * Arguments are positional and every one except id is a String. Swapping two of them, such as
     * Kilometer and Ammount, still compiles and silently stores each value in the other field.
     * Keep the order id, fromDate, ClaimType, Kilometer, Ammount, Purpose, Browes_Name,
     * imageFileBase, Cliamid.
     */
    public AddClaimResponse(int id, String fromDate, String ClaimType, String Kilometer, String Ammount, String Purpose, String Browes_Name,String imageFileBase,String Cliamid)
    {
        this.id = id;
        this.FromDate = fromDate;
        this.ClaimType = ClaimType;
        this.Kilometer = Kilometer;
        this.Ammount = Ammount;
        this.Purpose = Purpose;
        this.Browes_Name = Browes_Name;
        this.imageFileBase = imageFileBase;
        this.Cliamid = Cliamid;
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getFromDate() {
        return FromDate;
    }


    public void setFromDate(String FromDate) {
        this.FromDate = FromDate;
    }


    public String getClaimType() {
        return ClaimType;
    }


    public void setClaimType(String ClaimType) {
        this.ClaimType = ClaimType;
    }

    public String getKilometer() {
        return Kilometer;
    }

    public String getImageFileBase() {
        return imageFileBase;
    }

    public void setImageFileBase(String imageFileBase) {
        this.imageFileBase = imageFileBase;
    }

    public void setKilometer(String Kilometer) {
        this.Kilometer = Kilometer;
    }


    public String getAmmount() {
        return Ammount;
    }


    public void setAmmount(String Ammount) {
        this.Ammount = Ammount;
    }


    public String getPurpose() {
        return Purpose;
    }


    public void setPurpose(String Purpose) {
        this.Purpose = Purpose;
    }


    public String getBrowes_Name() {
        return Browes_Name;
    }


    public void setBrowes_Name(String Browes_Name) {
        this.Browes_Name = Browes_Name;
    }


    public String getCliamid() {
        return Cliamid;
    }


    public void setCliamid(String Cliamid) {
        this.Cliamid = Cliamid;
    }


}
