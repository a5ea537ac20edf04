/*
 * Groups a list of Child rows under a section title and an index, and orders sections by that
 * index. It serves the Section interface by handing out its list from getChildItems. It implements
 * Comparable so that a list of headers sorts with higher indexes first. Each Child holds one
 * employee's details, a date, image and document names, comment and like counts, and liked
 * markers, and crosses Android components as a Parcel. The header itself is not Parcelable.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.orange.payroll_vivowb.SectionedRecyclerview.Section;

import java.util.List;

public class SectionHeader extends CommonResponse implements Section<SectionHeader.Child>, Comparable<SectionHeader> {

    /**
     * sectionText and index are package-private and set by the constructor. setIndex can change
     * index later, which moves the header the next time a list is sorted.
     */
    String sectionText;
    int index;
    private List<Child> data;

    /**
     * Keeps a reference to the given list rather than a copy, so later changes to that list appear
     * in getData and getChildItems.
     */
    public SectionHeader(List<Child> data, String SectionText,int index) {
        this.data = data;
        this.sectionText = SectionText;
        this.index = index;
    }

    public List<Child> getData() {
        return data;
    }

    public void setData(List<Child> data) {
        this.data = data;
    }

    public String getSectionText() {
        return sectionText;
    }

    public void setSectionText(String sectionText) {
        this.sectionText = sectionText;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public List<Child> getChildItems() {
        // Returns the same list as getData, so setData also changes what the Section interface
        // sees. The result is null if the constructor received null.
        return this.data;
    }

    /**
     * Sorts by descending index, so a higher index comes first. Equal indexes compare as 0.
     */
    @Override
    public int compareTo(SectionHeader o) {
        // For example, with this.index 2 and o.index 5, Integer.compare(5, 2) is positive, so this
        // header sorts after o. Using Integer.compare also avoids the overflow that subtracting
        // two ints could cause.
        return Integer.compare(o.index, this.index);
    }

    /**
     * Each Child is parcelled on its own, because SectionHeader is not Parcelable. A new Child has
     * every string null and isLiked false.
     */
    public static class Child implements Parcelable {

         private String Cmp_ID;
        private String Emp_ID;

        private String Like_Flag;

        private String CommentCount;

        private String LikeCount;

        private String EmpName;

        private String Dept_Name;

        private String Desig_Name;

        private String Branch_Name;

        private String Branch_Code;

        private String Date;

        private String Image_Name;

        private String Groupby;

        private String DocPath;

        /**
         * isLiked is a boolean kept beside the string Like_Flag. Nothing in this class derives one
         * from the other, so they stay in step only if a caller sets both.
         */
        private boolean isLiked=false;


        public String getLike_Flag() {
            return Like_Flag;
        }

        public void setLike_Flag(String like_Flag) {
            Like_Flag = like_Flag;
        }

        public String getCmp_ID() {
            return Cmp_ID;
        }

        public void setCmp_ID(String cmp_ID) {
            Cmp_ID = cmp_ID;
        }

        public String getEmp_ID() {
            return Emp_ID;
        }

        public void setEmp_ID(String emp_ID) {
            Emp_ID = emp_ID;
        }

        public String getCommentCount() {
            return CommentCount;
        }

        public void setCommentCount(String commentCount) {
            CommentCount = commentCount;
        }

        public String getLikeCount() {
            return LikeCount;
        }

        public void setLikeCount(String likeCount) {
            LikeCount = likeCount;
        }

        public String getEmpName() {
            return EmpName;
        }

        public void setEmpName(String empName) {
            EmpName = empName;
        }

        public String getDept_Name() {
            return Dept_Name;
        }

        public void setDept_Name(String dept_Name) {
            Dept_Name = dept_Name;
        }

        public String getDesig_Name() {
            return Desig_Name;
        }

        public void setDesig_Name(String desig_Name) {
            Desig_Name = desig_Name;
        }

        public String getBranch_Name() {
            return Branch_Name;
        }

        public void setBranch_Name(String branch_Name) {
            Branch_Name = branch_Name;
        }

        public String getBranch_Code() {
            return Branch_Code;
        }

        public void setBranch_Code(String branch_Code) {
            Branch_Code = branch_Code;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }

        public String getImage_Name() {
            return Image_Name;
        }

        public void setImage_Name(String image_Name) {
            Image_Name = image_Name;
        }

        public String getGroupby() {
            return Groupby;
        }

        public void setGroupby(String groupby) {
            Groupby = groupby;
        }

        public String getDocPath() {
            return DocPath;
        }

        public void setDocPath(String docPath) {
            DocPath = docPath;
        }

        public boolean isLiked() {
            return isLiked;
        }

        public void setLiked(boolean liked) {
            isLiked = liked;
        }

        public Child() {
        }

        protected Child(Parcel in) {
            // Reads thirteen strings and then one byte, in the exact order writeToParcel writes
            // them. EmpName comes first here, matching the first write.
            this.EmpName = in.readString();
            this.Emp_ID = in.readString();
            this.Dept_Name = in.readString();
            this.Desig_Name = in.readString();
            this.Branch_Name = in.readString();
            this.Branch_Code = in.readString();
            this.Date = in.readString();
            this.Image_Name = in.readString();
            this.Groupby = in.readString();
            this.DocPath = in.readString();
            this.CommentCount = in.readString();
            this.LikeCount = in.readString();
            this.Like_Flag = in.readString();
            // The flag travels as a byte, so any non-zero byte reads as true, while writeToParcel
            // only ever writes 1 or 0.
            this.isLiked = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.EmpName);
            dest.writeString(this.Emp_ID);
            dest.writeString(this.Dept_Name);
            dest.writeString(this.Desig_Name);
            dest.writeString(this.Branch_Name);
            dest.writeString(this.Branch_Code);
            dest.writeString(this.Date);
            dest.writeString(this.Image_Name);
            dest.writeString(this.Groupby);
            dest.writeString(this.DocPath);
            dest.writeString(this.CommentCount);
            dest.writeString(this.LikeCount);
            dest.writeString(this.Like_Flag);
            // Written last, after Like_Flag, to match the readByte at the end of the Parcel
            // constructor.
            dest.writeByte(this.isLiked ? (byte) 1 : (byte) 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this CREATOR by name when it rebuilds Child objects from a Parcel, such as
         * a list of Child placed in an Intent or Bundle.
         */
        public static final Creator<Child> CREATOR = new Creator<Child>() {
            @Override
            public Child createFromParcel(Parcel source) {
                return new Child(source);
            }

            @Override
            public Child[] newArray(int size) {
                return new Child[size];
            }
        };
    }




}
