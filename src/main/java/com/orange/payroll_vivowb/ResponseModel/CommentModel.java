/*
 * Mutable bean for one comment: every field is a String with a plain getter and setter, and each
 * stays null until it is set or filled in.
 */
package com.orange.payroll_vivowb.ResponseModel;

/**
 * One comment of an event, with its author's and the logged-in employee's ids.
 */
public class CommentModel {

    private String commentMsg;
    private String name;
    private String photo;
    /**
     * The author's id is held apart from Login_Emp_Id. Both are Strings, so comparing them is a
     * string comparison, where "7" and "07" differ.
     */
    private String Emp_Id_Comment;
    private String Comment_Id;
    private String Login_Emp_Id;

    public String getCommentMsg() {
        return commentMsg;
    }

    public void setCommentMsg(String commentMsg) {
        this.commentMsg = commentMsg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getEmp_Id_Comment() {
        return Emp_Id_Comment;
    }

    public void setEmp_Id_Comment(String emp_Id_Comment) {
        Emp_Id_Comment = emp_Id_Comment;
    }

    public String getComment_Id() {
        return Comment_Id;
    }

    public void setComment_Id(String comment_Id) {
        Comment_Id = comment_Id;
    }

    public String getLogin_Emp_Id() {
        return Login_Emp_Id;
    }

    public void setLogin_Emp_Id(String login_Emp_Id) {
        Login_Emp_Id = login_Emp_Id;
    }
}
