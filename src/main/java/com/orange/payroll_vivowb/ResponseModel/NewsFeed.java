/*
 * Carries one feed item as ten String fields with getters and setters, and implements Android's
 * Parcelable so it can travel through a Parcel. writeToParcel writes the ten fields in a fixed
 * sequence, and the Parcel constructor reads them back in that same sequence. CREATOR is the hook
 * the platform calls to rebuild instances from a Parcel.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsFeed implements Parcelable {

    private String News_Title;

    public String getIs_Member_Flag() {
        return Is_Member_Flag;
    }

    public void setIs_Member_Flag(String is_Member_Flag) {
        Is_Member_Flag = is_Member_Flag;
    }

    /**
     * Is_Member_Flag is declared after its accessors, but it is written and read last in the
     * parcel. Its position in the parcel sequence, not in the source, is what matters.
     */
    private String Is_Member_Flag;
    private String News_Description;
    private String Is_Thought;
    private String Is_PopUp;
    private String Login_Notification;
    private String Hours;
    private String Minutes;
    private String ElapsedTime;
    private String News_Announcer;

    public String getNews_Announcer() {
        return News_Announcer;
    }

    public void setNews_Announcer(String news_Announcer) {
        News_Announcer = news_Announcer;
    }

    public String getElapsedTime() {
        return ElapsedTime;
    }

    public void setElapsedTime(String elapsedTime) {
        ElapsedTime = elapsedTime;
    }

    public String getNews_Title() {
        return News_Title;
    }

    public void setNews_Title(String News_Title) {
        this.News_Title = News_Title;
    }

    public String getNews_Description() {
        return News_Description;
    }

    public void setNews_Description(String News_Description) {
        this.News_Description = News_Description;
    }

    public String getIs_Thought() {
        return Is_Thought;
    }

    public void setIs_Thought(String is_Thought) {
        Is_Thought = is_Thought;
    }

    public String getIs_PopUp() {
        return Is_PopUp;
    }

    public void setIs_PopUp(String is_PopUp) {
        Is_PopUp = is_PopUp;
    }

    public String getLogin_Notification() {
        return Login_Notification;
    }

    public void setLogin_Notification(String login_Notification) {
        Login_Notification = login_Notification;
    }

    public String getHours() {
        return Hours;
    }

    public void setHours(String hours) {
        Hours = hours;
    }

    public String getMinutes() {
        return Minutes;
    }

    public void setMinutes(String minutes) {
        Minutes = minutes;
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors; only Strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format. It must match the reads in NewsFeed(Parcel) field for
        // field, or values land in the wrong fields. A null String is written and later read back
        // as null.
        dest.writeString(this.News_Title);
        dest.writeString(this.News_Description);
        dest.writeString(this.Is_Thought);
        dest.writeString(this.Is_PopUp);
        dest.writeString(this.Login_Notification);
        dest.writeString(this.Hours);
        dest.writeString(this.Minutes);
        dest.writeString(this.ElapsedTime);
        dest.writeString(this.News_Announcer);
        dest.writeString(this.Is_Member_Flag);
    }

    /**
     * The empty constructor leaves all fields null, for code that creates an instance and then
     * fills it through setters.
     */
    public NewsFeed() {
    }

    protected NewsFeed(Parcel in) {
        this.News_Title = in.readString();
        this.News_Description = in.readString();
        this.Is_Thought = in.readString();
        this.Is_PopUp = in.readString();
        this.Login_Notification = in.readString();
        this.Hours = in.readString();
        this.Minutes = in.readString();
        this.ElapsedTime = in.readString();
        this.News_Announcer = in.readString();
        this.Is_Member_Flag = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel instances. newArray only
     * allocates a null-filled array of the requested size.
     */
    public static final Parcelable.Creator<NewsFeed> CREATOR = new Parcelable.Creator<NewsFeed>() {
        @Override
        public NewsFeed createFromParcel(Parcel source) {
            return new NewsFeed(source);
        }

        @Override
        public NewsFeed[] newArray(int size) {
            return new NewsFeed[size];
        }
    };


}
