/*
 * Carries an attendance listing. The outcome fields come from CommonResponse, and this class adds
 * only a list of DataBean rows, each holding one employee's date, in and out times, duration, two
 * int counters and a status string.
 */
package com.orange.payroll_vivowb.ResponseModel;

import java.util.List;

public class AttendanceRespnseModel extends CommonResponse {

    /**
     * Null until setData is called. getData returns this same list object, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Unlike the regularize model's DataBean, this one does not implement Serializable, so it
     * cannot be written with Java serialization as it stands.
     */
    public static class DataBean {

        private int Emp_Id;
        private String Emp_Full_Name;
        private String For_Date;
        /**
         * In_Time, Out_Time and Duration are Strings with no format check. The In and Out ints
         * below are separate fields and are not derived from them.
         */
        private String In_Time;
        private String Out_Time;
        private String Duration;
        private int In;
        private int Out;
        private String Status;

        public int getEmp_Id() {
            return Emp_Id;
        }

        public void setEmp_Id(int Emp_Id) {
            // this. is required because the parameter has exactly the field's name. Without it,
            // the assignment would hit the parameter and the field would keep its default.
            this.Emp_Id = Emp_Id;
        }

        public String getEmp_Full_Name() {
            return Emp_Full_Name;
        }

        public void setEmp_Full_Name(String Emp_Full_Name) {
            this.Emp_Full_Name = Emp_Full_Name;
        }

        public String getFor_Date() {
            return For_Date;
        }

        public void setFor_Date(String For_Date) {
            this.For_Date = For_Date;
        }

        public String getIn_Time() {
            return In_Time;
        }

        public void setIn_Time(String In_Time) {
            this.In_Time = In_Time;
        }

        public String getOut_Time() {
            return Out_Time;
        }

        public void setOut_Time(String Out_Time) {
            this.Out_Time = Out_Time;
        }

        public String getDuration() {
            return Duration;
        }

        public void setDuration(String Duration) {
            this.Duration = Duration;
        }

        public int getIn() {
            return In;
        }

        public void setIn(int In) {
            this.In = In;
        }

        public int getOut() {
            return Out;
        }

        public void setOut(int Out) {
            this.Out = Out;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }
    }
}
