/*
 * Holds one survey question-and-answer record as fourteen strings and lets it cross Android
 * component boundaries as a Parcel. Values go in through the setters or the no-argument
 * constructor. writeToParcel flattens them in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Nothing is checked or converted: every
 * field, including ids, dates and the sort number, stays text, and any field can be null.
 */
package com.orange.payroll_vivowb.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionAnswerModel implements Parcelable {
    /**
     * All fourteen fields are declared on this one line. A field added here also needs a write and
     * a read at the same position in writeToParcel and the Parcel constructor, or its value is
     * lost on a round trip.
     */
    private String Survey_Id,Cmp_Id,Emp_Id,Survey_Type,Survey_Question,Question_Option,Answer,Response_Date,Sorting_No,SurveyQuestion_Id,SurveyEmp_ID,Main_Title,SubQuestion,NoOfTitle;

    public String getNoOfTitle() {
        return NoOfTitle;
    }

    public void setNoOfTitle(String noOfTitle) {
        NoOfTitle = noOfTitle;
    }


    public String getSubQuestion() {
        return SubQuestion;
    }

    public void setSubQuestion(String subQuestion) {
        SubQuestion = subQuestion;
    }

    public String getMain_Title() {
        return Main_Title;
    }

    public void setMain_Title(String main_Title) {
        Main_Title = main_Title;
    }

    public String getSurveyEmp_ID() {
        return SurveyEmp_ID;
    }

    public void setSurveyEmp_ID(String surveyEmp_ID) {
        SurveyEmp_ID = surveyEmp_ID;
    }

    public String getSurveyQuestion_Id() {
        return SurveyQuestion_Id;
    }

    public void setSurveyQuestion_Id(String surveyQuestion_Id) {
        SurveyQuestion_Id = surveyQuestion_Id;
    }

    public String getSurvey_Id() {
        return Survey_Id;
    }

    public void setSurvey_Id(String survey_Id) {
        Survey_Id = survey_Id;
    }

    public String getCmp_Id() {
        return Cmp_Id;
    }

    public void setCmp_Id(String cmp_Id) {
        Cmp_Id = cmp_Id;
    }

    public String getEmp_Id() {
        return Emp_Id;
    }

    public void setEmp_Id(String emp_Id) {
        Emp_Id = emp_Id;
    }

    public String getSurvey_Type() {
        return Survey_Type;
    }

    public void setSurvey_Type(String survey_Type) {
        Survey_Type = survey_Type;
    }

    public String getSurvey_Question() {
        return Survey_Question;
    }

    public void setSurvey_Question(String survey_Question) {
        Survey_Question = survey_Question;
    }

    public String getQuestion_Option() {
        return Question_Option;
    }

    public void setQuestion_Option(String question_Option) {
        Question_Option = question_Option;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getResponse_Date() {
        return Response_Date;
    }

    public void setResponse_Date(String response_Date) {
        Response_Date = response_Date;
    }

    /**
     * Sorting_No is a String, so if it is compared as a String, "10" comes before "9".
     */
    public String getSorting_No() {
        return Sorting_No;
    }

    public void setSorting_No(String sorting_No) {
        Sorting_No = sorting_No;
    }


    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptor is involved.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset field travels as null and comes back null. The
        // fourteen writes must stay in the exact order that the Parcel constructor reads them.
        dest.writeString(this.Survey_Id);
        dest.writeString(this.Cmp_Id);
        dest.writeString(this.Emp_Id);
        dest.writeString(this.Survey_Type);
        dest.writeString(this.Survey_Question);
        dest.writeString(this.Question_Option);
        dest.writeString(this.Answer);
        dest.writeString(this.Response_Date);
        dest.writeString(this.Sorting_No);
        dest.writeString(this.SurveyQuestion_Id);
        dest.writeString(this.SurveyEmp_ID);
        dest.writeString(this.Main_Title);
        dest.writeString(this.SubQuestion);
        dest.writeString(this.NoOfTitle);
    }

    /**
     * Leaves every field null until a setter runs.
     */
    public QuestionAnswerModel() {
    }

    protected QuestionAnswerModel(Parcel in) {
        // Reads strictly by position: the first string becomes Survey_Id, the ninth Sorting_No and
        // the fourteenth NoOfTitle, mirroring writeToParcel.
        this.Survey_Id = in.readString();
        this.Cmp_Id = in.readString();
        this.Emp_Id = in.readString();
        this.Survey_Type = in.readString();
        this.Survey_Question = in.readString();
        this.Question_Option = in.readString();
        this.Answer = in.readString();
        this.Response_Date = in.readString();
        this.Sorting_No = in.readString();
        this.SurveyQuestion_Id = in.readString();
        this.SurveyEmp_ID = in.readString();
        this.Main_Title = in.readString();
        this.SubQuestion = in.readString();
        this.NoOfTitle = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances. newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<QuestionAnswerModel> CREATOR = new Parcelable.Creator<QuestionAnswerModel>() {
        @Override
        public QuestionAnswerModel createFromParcel(Parcel source) {
            return new QuestionAnswerModel(source);
        }

        @Override
        public QuestionAnswerModel[] newArray(int size) {
            return new QuestionAnswerModel[size];
        }
    };
}
