/*
 * Carries one report row of sales and stock values for a category, with its active markers,
 * company, parent category, a system date and a login id, and moves it between Android components
 * as a Parcel. The setters fill it. writeToParcel writes the identifying fields before the four
 * sales and stock values. CREATOR hands a Parcel to the protected constructor, which reads the
 * fields back in that order.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Report row for one category. All ten of its fields go through a Parcel.
 */
public class SalesStockReportModel implements Parcelable {
    /**
     * The order of this declaration differs from the Parcel order, which starts with Mobile_Cat_ID
     * and ends with Stock_Active. The Parcel order, not this line, decides each field's position.
     */
    private String Sale,Stock,Sale_Active,Stock_Active,Mobile_Cat_ID,Cmp_ID,Mobile_Cat_Name,ParentCategory_ID,System_Date,Login_ID;

    public String getSale() {
        return Sale;
    }

    public void setSale(String sale) {
        Sale = sale;
    }

    public String getStock() {
        return Stock;
    }

    public void setStock(String stock) {
        Stock = stock;
    }

    public String getSale_Active() {
        return Sale_Active;
    }

    public void setSale_Active(String sale_Active) {
        Sale_Active = sale_Active;
    }

    public String getStock_Active() {
        return Stock_Active;
    }

    public void setStock_Active(String stock_Active) {
        Stock_Active = stock_Active;
    }

    public String getMobile_Cat_ID() {
        return Mobile_Cat_ID;
    }

    public void setMobile_Cat_ID(String mobile_Cat_ID) {
        Mobile_Cat_ID = mobile_Cat_ID;
    }

    public String getCmp_ID() {
        return Cmp_ID;
    }

    public void setCmp_ID(String cmp_ID) {
        Cmp_ID = cmp_ID;
    }

    public String getMobile_Cat_Name() {
        return Mobile_Cat_Name;
    }

    public void setMobile_Cat_Name(String mobile_Cat_Name) {
        Mobile_Cat_Name = mobile_Cat_Name;
    }

    public String getParentCategory_ID() {
        return ParentCategory_ID;
    }

    public void setParentCategory_ID(String parentCategory_ID) {
        ParentCategory_ID = parentCategory_ID;
    }

    public String getSystem_Date() {
        return System_Date;
    }

    public void setSystem_Date(String system_Date) {
        System_Date = system_Date;
    }

    public String getLogin_ID() {
        return Login_ID;
    }

    public void setLogin_ID(String login_ID) {
        Login_ID = login_ID;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptor is involved.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added to both sides must use the same
        // position in each.
        dest.writeString(this.Mobile_Cat_ID);
        dest.writeString(this.Cmp_ID);
        dest.writeString(this.Mobile_Cat_Name);
        dest.writeString(this.ParentCategory_ID);
        dest.writeString(this.System_Date);
        dest.writeString(this.Login_ID);
        // Sale is the seventh string written, so it must also be read seventh. For example, if
        // writeToParcel skipped Login_ID, the constructor would put the Sale value into Login_ID
        // and the Stock value into Sale.
        dest.writeString(this.Sale);
        dest.writeString(this.Stock);
        dest.writeString(this.Sale_Active);
        dest.writeString(this.Stock_Active);
    }

    /**
     * Leaves all ten fields null until they are set.
     */
    public SalesStockReportModel() {
    }

    /**
     * Reads the same ten fields in the same order as writeToParcel.
     */
    protected SalesStockReportModel(Parcel in) {
        this.Mobile_Cat_ID = in.readString();
        this.Cmp_ID = in.readString();
        this.Mobile_Cat_Name = in.readString();
        this.ParentCategory_ID = in.readString();
        this.System_Date = in.readString();
        this.Login_ID = in.readString();
        this.Sale = in.readString();
        this.Stock = in.readString();
        this.Sale_Active = in.readString();
        this.Stock_Active = in.readString();
    }

    public static final Parcelable.Creator<SalesStockReportModel> CREATOR = new Parcelable.Creator<SalesStockReportModel>() {
        @Override
        public SalesStockReportModel createFromParcel(Parcel source) {
            // Android calls this when unparcelling, and it only delegates to the protected
            // constructor.
            return new SalesStockReportModel(source);
        }

        @Override
        public SalesStockReportModel[] newArray(int size) {
            return new SalesStockReportModel[size];
        }
    };
}
