/*
 * Holds three strings, likeImage, name and Emp_Id, and lets Android pass the object between
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, and CREATOR
 * rebuilds an object through the Parcel constructor.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

public class LikeInformation implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel and to size arrays of them; newArray
     * fills nothing, so its slots start null.
     */
    public static final Creator<LikeInformation> CREATOR = new Creator<LikeInformation>() {
        @Override
        public LikeInformation createFromParcel(Parcel in) {
            return new LikeInformation(in);
        }

        @Override
        public LikeInformation[] newArray(int size) {
            return new LikeInformation[size];
        }
    };
    private String likeImage;
    private String name;
    private String Emp_Id;

    public String getEmp_Id() {
        return Emp_Id;
    }

    public void setEmp_Id(String emp_Id) {
        Emp_Id = emp_Id;
    }

    public String getLikeImage() {
        return likeImage;
    }

    public void setLikeImage(String likeImage) {
        this.likeImage = likeImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // Zero, since no field is a file descriptor.
        return 0;
    }

    /**
     * Writes name, then likeImage, then Emp_Id.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(likeImage);
        dest.writeString(Emp_Id);
    }

    public LikeInformation() {

    }

    /**
     * Reads in the same order writeToParcel writes (name, then likeImage, then Emp_Id). Swapping either side
     * would cross the two values.
     */
    protected LikeInformation(Parcel in) {

        name = in.readString();
        likeImage= in.readString();
        Emp_Id = in.readString();

    }
}
