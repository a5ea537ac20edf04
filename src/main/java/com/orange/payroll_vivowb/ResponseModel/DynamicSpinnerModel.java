/*
 * Carries a qID string and the selected item's name as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the two strings in the same order.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicSpinnerModel implements Parcelable {

    private String qID;
    private String selectedItemName;

    public String getqID() {
        return qID;
    }

    public void setqID(String qID) {
        this.qID = qID;
    }

    public String getSelectedItemName() {
        return selectedItemName;
    }

    public void setSelectedItemName(String selectedItemName) {
        this.selectedItemName = selectedItemName;
    }

    public static final Creator<DynamicSpinnerModel> CREATOR = new Creator<DynamicSpinnerModel>() {
        @Override
        public DynamicSpinnerModel createFromParcel(Parcel in) {
            return new DynamicSpinnerModel(in);
        }

        @Override
        public DynamicSpinnerModel[] newArray(int size) {
            return new DynamicSpinnerModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qID);
        dest.writeString(selectedItemName);
    }

    public DynamicSpinnerModel() {
    }

    /**
     * Reads qID first and then selectedItemName, mirroring writeToParcel. Changing the order on
     * only one side swaps the two values.
     */
    protected DynamicSpinnerModel(Parcel in) {
        qID = in.readString();
        selectedItemName = in.readString();
    }
}
