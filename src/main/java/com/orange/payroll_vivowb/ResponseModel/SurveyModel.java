/*
 * Holds one survey's details as strings, including its identifier, title, count, dates, purpose,
 * instructions and time fields, and implements Parcelable for passing between Android components.
 * writeToParcel and the Parcel constructor share one field order, and CREATOR builds instances
 * from a Parcel through that constructor. The getters and setters only store and return values, so
 * any numeric or date meaning of the strings is left to the caller.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

public class SurveyModel implements Parcelable {

    private String Survey_ID;
    private String Survey_Title;
    /**
     * A string, not a number. This class does no parsing of it.
     */
    private String Survey_Count;
    private String My_Survey;
    private String Survey_Instruction;
    private String Survey_Purpose;
    private String SurveyStart_Date;
    private String SurveyEnd_Date;
    private String Survey_OpenTill;
    /**
     * Stored as given. This class reads nothing from its content.
     */
    private String SubQuestion;
    private String Start_Time;
    private String End_Time;

    public String getStart_Time() {
        return Start_Time;
    }

    public void setStart_Time(String start_Time) {
        Start_Time = start_Time;
    }

    public String getEnd_Time() {
        return End_Time;
    }

    public void setEnd_Time(String end_Time) {
        End_Time = end_Time;
    }

    public String getSubQuestion() {
        return SubQuestion;
    }

    public void setSubQuestion(String subQuestion) {
        SubQuestion = subQuestion;
    }

    public String getSurvey_OpenTill() {
        return Survey_OpenTill;
    }

    public void setSurvey_OpenTill(String survey_OpenTill) {
        Survey_OpenTill = survey_OpenTill;
    }

    public String getSurveyStart_Date() {
        return SurveyStart_Date;
    }

    public void setSurveyStart_Date(String surveyStart_Date) {
        SurveyStart_Date = surveyStart_Date;
    }

    public String getSurveyEnd_Date() {
        return SurveyEnd_Date;
    }

    public void setSurveyEnd_Date(String surveyEnd_Date) {
        SurveyEnd_Date = surveyEnd_Date;
    }

    public String getSurvey_Purpose() {
        return Survey_Purpose;
    }

    public void setSurvey_Purpose(String survey_Purpose) {
        Survey_Purpose = survey_Purpose;
    }

    public String getSurvey_Instruction() {
        return Survey_Instruction;
    }

    public void setSurvey_Instruction(String survey_Instruction) {
        Survey_Instruction = survey_Instruction;
    }

    public String getSurvey_ID() {
        return Survey_ID;
    }

    public void setSurvey_ID(String survey_ID) {
        Survey_ID = survey_ID;
    }

    public String getSurvey_Title() {
        return Survey_Title;
    }

    public void setSurvey_Title(String survey_Title) {
        Survey_Title = survey_Title;
    }

    public String getSurvey_Count() {
        return Survey_Count;
    }

    public void setSurvey_Count(String survey_Count) {
        Survey_Count = survey_Count;
    }

    public String getMy_Survey() {
        return My_Survey;
    }

    public void setMy_Survey(String my_Survey) {
        My_Survey = my_Survey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is not the declaration order: the two survey date fields come right after
        // My_Survey, ahead of Survey_Purpose and Survey_Instruction. The Parcel constructor
        // follows this write order, so any change must be made on both sides in step.
        dest.writeString(this.Survey_ID);
        dest.writeString(this.Survey_Title);
        dest.writeString(this.Survey_Count);
        dest.writeString(this.My_Survey);
        dest.writeString(this.SurveyStart_Date);
        dest.writeString(this.SurveyEnd_Date);
        dest.writeString(this.Survey_Purpose);
        dest.writeString(this.Survey_Instruction);
        dest.writeString(this.Survey_OpenTill);
        dest.writeString(this.SubQuestion);
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public SurveyModel() {
    }

    /**
     * Reads ten strings in exactly the order writeToParcel wrote them. Swapping two reads, for
     * example the dates and Survey_Purpose, would load a date into the purpose field without any
     * error.
     */
    protected SurveyModel(Parcel in) {
        this.Survey_ID = in.readString();
        this.Survey_Title = in.readString();
        this.Survey_Count = in.readString();
        this.My_Survey = in.readString();
        this.SurveyStart_Date = in.readString();
        this.SurveyEnd_Date = in.readString();
        this.Survey_Purpose = in.readString();
        this.Survey_Instruction = in.readString();
        this.Survey_OpenTill = in.readString();
        this.SubQuestion = in.readString();
    }

    public static final Parcelable.Creator<SurveyModel> CREATOR = new Parcelable.Creator<SurveyModel>() {
        @Override
        public SurveyModel createFromParcel(Parcel source) {
            return new SurveyModel(source);
        }

        @Override
        public SurveyModel[] newArray(int size) {
            return new SurveyModel[size];
        }
    };
}
