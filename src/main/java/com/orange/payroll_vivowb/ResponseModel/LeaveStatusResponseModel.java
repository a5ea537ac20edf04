/*
 * Holds two lists of leave-application rows, data and data1, each with its own field set, and lets
 * the whole response and each row travel as an Android Parcel. The outer writeToParcel writes data
 * and then data1 with Parcel.writeList, which writes each row through that row's own
 * writeToParcel. The protected Parcel constructor, reached through CREATOR, reads the lists back
 * in the same order into fresh ArrayLists. Each nested bean writes its fields in a fixed order,
 * and its Parcel constructor reads them in that identical order, so a bean's writer and reader
 * must always be changed together.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LeaveStatusResponseModel extends CommonResponse implements Parcelable {

    /**
     * data holds the 24-field DataBean rows and data1 holds the 12-field Data1Bean rows. Both stay
     * null until set or until filled from a Parcel.
     */
    private List<DataBean> data;
    private List<Data1Bean> data1;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<Data1Bean> getData1() {
        return data1;
    }

    public void setData1(List<Data1Bean> data1) {
        this.data1 = data1;
    }

    /**
     * Only the two lists are written, data first and data1 second. State held by CommonResponse is
     * not written here, so a copy rebuilt through CREATOR carries only the lists. writeList
     * records each Parcelable element with its class name, which lets readList find the matching
     * CREATOR when reading.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.data);
        parcel.writeList(this.data1);
    }

    /**
     * Builds an instance directly with both lists left null, unlike the Parcel constructor, which
     * always creates them.
     */
    public LeaveStatusResponseModel() {
    }

    /**
     * Must read in the order writeToParcel wrote: data first, then data1. Each list is created
     * empty before readList fills it, so both fields are non-null after this constructor. The bean
     * class loaders are passed so the classes named in the parcel can be loaded.
     */
    protected LeaveStatusResponseModel(Parcel in) {
        this.data = new ArrayList<DataBean>();
        in.readList(this.data, DataBean.class.getClassLoader());
        this.data1 = new ArrayList<Data1Bean>();
        in.readList(this.data1, Data1Bean.class.getClassLoader());
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild an instance.
     * createFromParcel defers to the protected constructor. newArray only allocates, so
     * newArray(3) returns an array of three nulls.
     */
    public static final Parcelable.Creator<LeaveStatusResponseModel> CREATOR = new Parcelable.Creator<LeaveStatusResponseModel>() {
        @Override
        public LeaveStatusResponseModel createFromParcel(Parcel source) {
            return new LeaveStatusResponseModel(source);
        }

        @Override
        public LeaveStatusResponseModel[] newArray(int size) {
            return new LeaveStatusResponseModel[size];
        }
    };





    /**
     * This class is static, so it is not tied to an enclosing LeaveStatusResponseModel, and its
     * CREATOR field belongs to the class so Android can find it when rebuilding items.
     */
    public static class Data1Bean implements Parcelable {

        /**
         * Used when the outer readList meets a Data1Bean entry: createFromParcel runs the
         * protected Data1Bean(Parcel) constructor, which consumes this row's values.
         */
        public static final Creator<Data1Bean> CREATOR = new Creator<Data1Bean>() {
            @Override
            public Data1Bean createFromParcel(Parcel source) {
                return new Data1Bean(source);
            }

            @Override
            public Data1Bean[] newArray(int size) {
                return new Data1Bean[size];
            }
        };

        /**
         * Tran_ID is a String here but an int in DataBean. The two rows therefore parcel it with
         * different calls, writeString here and writeInt there, and the values are not
         * interchangeable without conversion.
         */
        private String Tran_ID;
        private int Leave_Application_ID;
        private String From_Date;
        private String To_Date;
        private String Leave_Period;
        private String Comment;
        private String Application_Status;
        private String System_Date;
        private String Rpt_Level;
        private String Emp_Full_Name;
        private String Image_Name;
        private String Image_Path;

        public String getTran_ID() {
            return Tran_ID;
        }

        public void setTran_ID(String Tran_ID) {
            this.Tran_ID = Tran_ID;
        }

        public int getLeave_Application_ID() {
            return Leave_Application_ID;
        }

        public void setLeave_Application_ID(int Leave_Application_ID) {
            this.Leave_Application_ID = Leave_Application_ID;
        }

        public String getFrom_Date() {
            return From_Date;
        }

        public void setFrom_Date(String From_Date) {
            this.From_Date = From_Date;
        }

        public String getTo_Date() {
            return To_Date;
        }

        public void setTo_Date(String To_Date) {
            this.To_Date = To_Date;
        }

        public String getLeave_Period() {
            return Leave_Period;
        }

        public void setLeave_Period(String Leave_Period) {
            this.Leave_Period = Leave_Period;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public String getApplication_Status() {
            return Application_Status;
        }

        public void setApplication_Status(String Application_Status) {
            this.Application_Status = Application_Status;
        }

        public String getSystem_Date() {
            return System_Date;
        }

        public void setSystem_Date(String System_Date) {
            this.System_Date = System_Date;
        }

        public String getRpt_Level() {
            return Rpt_Level;
        }

        public void setRpt_Level(String Rpt_Level) {
            this.Rpt_Level = Rpt_Level;
        }

        public String getEmp_Full_Name() {
            return Emp_Full_Name;
        }

        public void setEmp_Full_Name(String Emp_Full_Name) {
            this.Emp_Full_Name = Emp_Full_Name;
        }

        public String getImage_Name() {
            return Image_Name;
        }

        public void setImage_Name(String Image_Name) {
            this.Image_Name = Image_Name;
        }

        public String getImage_Path() {
            return Image_Path;
        }

        public void setImage_Path(String Image_Path) {
            this.Image_Path = Image_Path;
        }

        /**
         * Writes 12 values: Tran_ID as a String, Leave_Application_ID as an int, then ten Strings.
         * A Parcel stores values by position, not by name. For example, writing From_Date before
         * Leave_Application_ID would make the constructor's readInt consume string data, and every
         * later field would then be misread.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Tran_ID);
            dest.writeInt(this.Leave_Application_ID);
            dest.writeString(this.From_Date);
            dest.writeString(this.To_Date);
            dest.writeString(this.Leave_Period);
            dest.writeString(this.Comment);
            dest.writeString(this.Application_Status);
            dest.writeString(this.System_Date);
            dest.writeString(this.Rpt_Level);
            dest.writeString(this.Emp_Full_Name);
            dest.writeString(this.Image_Name);
            dest.writeString(this.Image_Path);
        }

        /**
         * Leaves every String null and Leave_Application_ID at 0.
         */
        public Data1Bean() {
        }

        /**
         * Reads the 12 values back in exactly the order writeToParcel wrote them. A null written
         * by writeString comes back as null from readString, so unset fields survive the round
         * trip.
         */
        protected Data1Bean(Parcel in) {
            this.Tran_ID = in.readString();
            this.Leave_Application_ID = in.readInt();
            this.From_Date = in.readString();
            this.To_Date = in.readString();
            this.Leave_Period = in.readString();
            this.Comment = in.readString();
            this.Application_Status = in.readString();
            this.System_Date = in.readString();
            this.Rpt_Level = in.readString();
            this.Emp_Full_Name = in.readString();
            this.Image_Name = in.readString();
            this.Image_Path = in.readString();
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Like Data1Bean, this class is static and has a static CREATOR, so it can be rebuilt from a
     * Parcel without an enclosing instance.
     */
    public static class DataBean  implements Parcelable {

        /**
         * The three int fields come first, in both declaration order and parcel order, followed by
         * 21 Strings. Cmp_ID and Leave_ID are Strings here even though LeaveResponseModel.DataBean
         * keeps them as int.
         */
        private int Leave_Application_ID;
        private int Leave_Approval_ID;
        private int Tran_ID;
        private String Application_Status;
        private String Leave_Period;
        /**
         * AppStatus and Application_Status are separate fields with separate accessors and are
         * parcelled separately; nothing in this class keeps them in step.
         */
        private String AppStatus;
        private String Cmp_ID;
        private String Leave_ID;
        private String From_Date;
        private String To_Date;
        private String Application_Date;
        /**
         * LeaveAppDays and LeaveApprDays are Strings, not numbers. Any arithmetic on them needs
         * parsing first, and a value such as "1.5" is kept exactly as received.
         */
        private String LeaveAppDays;
        private String LeaveApprDays;
        private String Leave_Code;
        private String Leave_Assign_As;
        private String Leave_Reason;
        private String Leave_Name;
        private String Senior_Employee;
        private String Emp_Full_Name;
        private String Emp_Superior;
        private String Half_Leave_Date;
        private String Comment;
        private String Image_Path;
        private String Leave_CompOff_Dates;

        public String getLeave_CompOff_Dates() {
            return Leave_CompOff_Dates;
        }

        public void setLeave_CompOff_Dates(String leave_CompOff_Dates) {
            Leave_CompOff_Dates = leave_CompOff_Dates;
        }

        public String getImage_Path() {
            return Image_Path;
        }

        public void setImage_Path(String image_Path) {
            Image_Path = image_Path;
        }

        public String getLeave_Period() {
            return Leave_Period;
        }

        public void setLeave_Period(String leave_Period) {
            Leave_Period = leave_Period;
        }

        public int getTran_ID() {
            return Tran_ID;
        }

        public void setTran_ID(int tran_ID) {
            Tran_ID = tran_ID;
        }

        public int getLeave_Approval_ID() {
            return Leave_Approval_ID;
        }

        public void setLeave_Approval_ID(int leave_Approval_ID) {
            Leave_Approval_ID = leave_Approval_ID;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String comment) {
            Comment = comment;
        }

        public int getLeave_Application_ID() {
            return Leave_Application_ID;
        }

        public void setLeave_Application_ID(int Leave_Application_ID) {
            this.Leave_Application_ID = Leave_Application_ID;
        }

        public String getApplication_Status() {
            return Application_Status;
        }

        public void setApplication_Status(String Application_Status) {
            this.Application_Status = Application_Status;
        }

        public String getAppStatus() {
            return AppStatus;
        }

        public void setAppStatus(String AppStatus) {
            this.AppStatus = AppStatus;
        }

        public String getCmp_ID() {
            return Cmp_ID;
        }

        public void setCmp_ID(String Cmp_ID) {
            this.Cmp_ID = Cmp_ID;
        }

        public String getLeave_ID() {
            return Leave_ID;
        }

        public void setLeave_ID(String Leave_ID) {
            this.Leave_ID = Leave_ID;
        }

        public String getFrom_Date() {
            return From_Date;
        }

        public void setFrom_Date(String From_Date) {
            this.From_Date = From_Date;
        }

        public String getTo_Date() {
            return To_Date;
        }

        public void setTo_Date(String To_Date) {
            this.To_Date = To_Date;
        }

        public String getApplication_Date() {
            return Application_Date;
        }

        public void setApplication_Date(String Application_Date) {
            this.Application_Date = Application_Date;
        }

        public String getLeaveAppDays() {
            return LeaveAppDays;
        }

        public void setLeaveAppDays(String LeaveAppDays) {
            this.LeaveAppDays = LeaveAppDays;
        }

        public String getLeaveApprDays() {
            return LeaveApprDays;
        }

        public void setLeaveApprDays(String LeaveApprDays) {
            this.LeaveApprDays = LeaveApprDays;
        }

        public String getLeave_Code() {
            return Leave_Code;
        }

        public void setLeave_Code(String Leave_Code) {
            this.Leave_Code = Leave_Code;
        }

        public String getLeave_Assign_As() {
            return Leave_Assign_As;
        }

        public void setLeave_Assign_As(String Leave_Assign_As) {
            this.Leave_Assign_As = Leave_Assign_As;
        }

        public String getLeave_Reason() {
            return Leave_Reason;
        }

        public void setLeave_Reason(String Leave_Reason) {
            this.Leave_Reason = Leave_Reason;
        }

        public String getLeave_Name() {
            return Leave_Name;
        }

        public void setLeave_Name(String Leave_Name) {
            this.Leave_Name = Leave_Name;
        }

        public String getSenior_Employee() {
            return Senior_Employee;
        }

        public void setSenior_Employee(String Senior_Employee) {
            this.Senior_Employee = Senior_Employee;
        }

        public String getEmp_Full_Name() {
            return Emp_Full_Name;
        }

        public void setEmp_Full_Name(String Emp_Full_Name) {
            this.Emp_Full_Name = Emp_Full_Name;
        }

        public String getEmp_Superior() {
            return Emp_Superior;
        }

        public void setEmp_Superior(String Emp_Superior) {
            this.Emp_Superior = Emp_Superior;
        }

        public String getHalf_Leave_Date() {
            return Half_Leave_Date;
        }

        public void setHalf_Leave_Date(String Half_Leave_Date) {
            this.Half_Leave_Date = Half_Leave_Date;
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 24 values: three ints (Leave_Application_ID, Leave_Approval_ID, Tran_ID) and then
         * 21 Strings ending with Leave_CompOff_Dates. A new field must be added at the same
         * position here and in DataBean(Parcel), or every value after it shifts onto the wrong
         * field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.Leave_Application_ID);
            dest.writeInt(this.Leave_Approval_ID);
            dest.writeInt(this.Tran_ID);
            dest.writeString(this.Application_Status);
            dest.writeString(this.Leave_Period);
            dest.writeString(this.AppStatus);
            dest.writeString(this.Cmp_ID);
            dest.writeString(this.Leave_ID);
            dest.writeString(this.From_Date);
            dest.writeString(this.To_Date);
            dest.writeString(this.Application_Date);
            dest.writeString(this.LeaveAppDays);
            dest.writeString(this.LeaveApprDays);
            dest.writeString(this.Leave_Code);
            dest.writeString(this.Leave_Assign_As);
            dest.writeString(this.Leave_Reason);
            dest.writeString(this.Leave_Name);
            dest.writeString(this.Senior_Employee);
            dest.writeString(this.Emp_Full_Name);
            dest.writeString(this.Emp_Superior);
            dest.writeString(this.Half_Leave_Date);
            dest.writeString(this.Comment);
            dest.writeString(this.Image_Path);
            dest.writeString(this.Leave_CompOff_Dates);
        }

        public DataBean() {
        }

        /**
         * Mirrors writeToParcel value for value. The three readInt calls must stay first because
         * the ints were written first. An unset int comes back as 0 and an unset String comes back
         * as null.
         */
        protected DataBean(Parcel in) {
            this.Leave_Application_ID = in.readInt();
            this.Leave_Approval_ID = in.readInt();
            this.Tran_ID = in.readInt();
            this.Application_Status = in.readString();
            this.Leave_Period = in.readString();
            this.AppStatus = in.readString();
            this.Cmp_ID = in.readString();
            this.Leave_ID = in.readString();
            this.From_Date = in.readString();
            this.To_Date = in.readString();
            this.Application_Date = in.readString();
            this.LeaveAppDays = in.readString();
            this.LeaveApprDays = in.readString();
            this.Leave_Code = in.readString();
            this.Leave_Assign_As = in.readString();
            this.Leave_Reason = in.readString();
            this.Leave_Name = in.readString();
            this.Senior_Employee = in.readString();
            this.Emp_Full_Name = in.readString();
            this.Emp_Superior = in.readString();
            this.Half_Leave_Date = in.readString();
            this.Comment = in.readString();
            this.Image_Path = in.readString();
            this.Leave_CompOff_Dates = in.readString();
        }

        /**
         * Declared after the constructor it calls, which Java permits. Android finds it by the
         * name CREATOR when the outer list is read.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {


            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
