/*
 * Models a login response with two payloads: data, a single DataBean of scalar values, and data1,
 * a list of Data1Bean rows whose fields are ints and strings. Both nested classes are static and
 * declare Serializable like the outer class. All methods are plain accessors with no checks, so
 * every value is what was assigned. Unset int fields read 0, and unset strings and lists read
 * null.
 */
package com.orange.payroll_vivowb.ResponseModel;

import java.io.Serializable;
import java.util.List;

public class LoginResp extends CommonResponse implements Serializable {
   

    /**
     * A single object, not a list like data1; null until set.
     */
    private DataBean data;
    /**
     * Null until setData1 is called; getData1 returns this same list, not a copy.
     */
    private List<Data1Bean> data1;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<Data1Bean> getData1() {
        return data1;
    }

    public void setData1(List<Data1Bean> data1) {
        this.data1 = data1;
    }


    /**
     * Every int field here defaults to 0 when never set, so a missing value and an explicit 0
     * cannot be told apart afterwards.
     */
    public static class DataBean implements Serializable{

        private String Cmp_Logo;
        private String LoginDate;
        /**
         * The Is_ flags are ints, not booleans; this class gives no meaning to any value, so
         * callers decide which numbers count as on.
         */
        private int Is_Camera_enable;
        private int Is_Geofence_enable;
        private int Is_Route;
        private int Cmp_ID;
        private int Login_ID;
        private String Login_Name;
        private String Alpha_Emp_Code;
        private String Emp_Full_Name;
        private String Emp_Left;
        private String Image_Name;
        private int Emp_ID;
        private String Desig_Name;
        private String Dept_Name;
        private int Is_VBA;
        private int Route_Time;
        private int Store_ID;
        private String Store_Name;
        private int IsVertical;
        private int Is_MobileWorkplan_Enable;
        private int Is_MobileStock_Enable;

        public String getStore_Name() {
            return Store_Name;
        }

        public void setStore_Name(String store_Name) {
            Store_Name = store_Name;
        }

        public int getIs_MobileWorkplan_Enable() {
            return Is_MobileWorkplan_Enable;
        }

        public void setIs_MobileWorkplan_Enable(int is_MobileWorkplan_Enable) {
            Is_MobileWorkplan_Enable = is_MobileWorkplan_Enable;
        }

        public int getIs_MobileStock_Enable() {
            return Is_MobileStock_Enable;
        }

        public void setIs_MobileStock_Enable(int is_MobileStock_Enable) {
            Is_MobileStock_Enable = is_MobileStock_Enable;
        }

        public int getIs_VBA() {
            return Is_VBA;
        }

        public void setIs_VBA(int is_VBA) {
            Is_VBA = is_VBA;
        }

        public int getStore_ID() {
            return Store_ID;
        }

        public void setStore_ID(int store_ID) {
            Store_ID = store_ID;
        }

        public int getRoute_Time() {
            return Route_Time;
        }

        public void setRoute_Time(int route_Time) {
            Route_Time = route_Time;
        }

        /**
         * The accessor names drop the underscore of Is_Route, so a search for the field name will
         * not find these methods.
         */
        public int getIsRoute() {
            return Is_Route;
        }

        public void setIsRoute(int Is_Route) {
            this.Is_Route = Is_Route;
        }

        /**
         * The field is a primitive int but these accessors use Integer: the getter boxes, so it
         * never returns null, and the setter unboxes, so passing null throws NullPointerException.
         */
        public Integer getIsVertical() {
            return IsVertical;
        }

        public void setIsVertical(Integer isVertical) {
            IsVertical = isVertical;
        }

        /**
         * Named CmpLogo while the field is Cmp_Logo; the value returned is the stored string,
         * unchanged.
         */
        public String getCmpLogo() {
            return Cmp_Logo;
        }

        public void setCmpLogo(String Cmp_Logo) {
            this.Cmp_Logo = Cmp_Logo;
        }

        /**
         * LoginDate is stored as text with no format enforced, so any date arithmetic needs it
         * parsed first.
         */
        public String getLoginDate() {
            return LoginDate;
        }

        public void setLoginDate(String LoginDate) {
            this.LoginDate = LoginDate;
        }

        public int getIs_Camera_enable() {
            return Is_Camera_enable;
        }

        public void setIs_Camera_enable(int Is_Camera_enable) {
            this.Is_Camera_enable = Is_Camera_enable;
        }

        public int getIs_Geofence_enable() {
            return Is_Geofence_enable;
        }

        public void setIs_Geofence_enable(int Is_Geofence_enable) {
            this.Is_Geofence_enable = Is_Geofence_enable;
        }

        public int getCmp_ID() {
            return Cmp_ID;
        }

        public void setCmp_ID(int Cmp_ID) {
            this.Cmp_ID = Cmp_ID;
        }

        /**
         * Login_ID, Cmp_ID and Emp_ID are ints here, while the leave records in this package hold
         * their Emp_ID and Cmp_ID as strings; moving a value between the two needs an explicit
         * conversion.
         */
        public int getLogin_ID() {
            return Login_ID;
        }

        public void setLogin_ID(int Login_ID) {
            this.Login_ID = Login_ID;
        }

        public String getLogin_Name() {
            return Login_Name;
        }

        public void setLogin_Name(String Login_Name) {
            this.Login_Name = Login_Name;
        }

        public String getAlpha_Emp_Code() {
            return Alpha_Emp_Code;
        }

        public void setAlpha_Emp_Code(String Alpha_Emp_Code) {
            this.Alpha_Emp_Code = Alpha_Emp_Code;
        }

        public String getEmp_Full_Name() {
            return Emp_Full_Name;
        }

        public void setEmp_Full_Name(String Emp_Full_Name) {
            this.Emp_Full_Name = Emp_Full_Name;
        }

        /**
         * Emp_Left is a String, not a flag, so a reader must compare its text.
         */
        public String getEmp_Left() {
            return Emp_Left;
        }

        public void setEmp_Left(String Emp_Left) {
            this.Emp_Left = Emp_Left;
        }

        public String getImage_Name() {
            return Image_Name;
        }

        public void setImage_Name(String Image_Name) {
            this.Image_Name = Image_Name;
        }

        public int getEmp_ID() {
            return Emp_ID;
        }

        public void setEmp_ID(int Emp_ID) {
            this.Emp_ID = Emp_ID;
        }

        public String getDesig_Name() {
            return Desig_Name;
        }

        public void setDesig_Name(String Desig_Name) {
            this.Desig_Name = Desig_Name;
        }

        public String getDept_Name() {
            return Dept_Name;
        }

        public void setDept_Name(String Dept_Name) {
            this.Dept_Name = Dept_Name;
        }
    }

    /**
     * The row type of data1 and of LoginPreviladgeRes.data. It carries only ints and strings, so a
     * list of rows holds no links between them and duplicates are kept as given.
     */
    public static class Data1Bean  implements Serializable {

        private int Trans_Id;
        private int Privilage_ID;
        /**
         * Spelled Cmp_Id with a lower-case d, unlike Cmp_ID in DataBean; the accessors follow each
         * field's own spelling.
         */
        private int Cmp_Id;
        private int Form_Id;
        /**
         * Is_View through Is_Print are independent ints; setting one never changes another, and an
         * unset one reads 0.
         */
        private int Is_View;
        private int Is_Edit;
        private int Is_Save;
        private int Is_Delete;
        private int Is_Print;
        /**
         * FORM_NAME, Privilege_Name and Alias are separate strings; nothing here links them to
         * Form_Id or Privilage_ID.
         */
        private String FORM_NAME;
        private String Privilege_Name;
        private String Alias;

        public int getTrans_Id() {
            return Trans_Id;
        }

        public void setTrans_Id(int Trans_Id) {
            this.Trans_Id = Trans_Id;
        }

        public int getPrivilage_ID() {
            return Privilage_ID;
        }

        public void setPrivilage_ID(int Privilage_ID) {
            this.Privilage_ID = Privilage_ID;
        }

        public int getCmp_Id() {
            return Cmp_Id;
        }

        public void setCmp_Id(int Cmp_Id) {
            this.Cmp_Id = Cmp_Id;
        }

        public int getForm_Id() {
            return Form_Id;
        }

        public void setForm_Id(int Form_Id) {
            this.Form_Id = Form_Id;
        }

        public int getIs_View() {
            return Is_View;
        }

        public void setIs_View(int Is_View) {
            this.Is_View = Is_View;
        }

        public int getIs_Edit() {
            return Is_Edit;
        }

        public void setIs_Edit(int Is_Edit) {
            this.Is_Edit = Is_Edit;
        }

        public int getIs_Save() {
            return Is_Save;
        }

        public void setIs_Save(int Is_Save) {
            this.Is_Save = Is_Save;
        }

        public int getIs_Delete() {
            return Is_Delete;
        }

        public void setIs_Delete(int Is_Delete) {
            this.Is_Delete = Is_Delete;
        }

        public int getIs_Print() {
            return Is_Print;
        }

        public void setIs_Print(int Is_Print) {
            this.Is_Print = Is_Print;
        }

        public String getFORM_NAME() {
            return FORM_NAME;
        }

        public void setFORM_NAME(String FORM_NAME) {
            this.FORM_NAME = FORM_NAME;
        }

        public String getPrivilege_Name() {
            return Privilege_Name;
        }

        public void setPrivilege_Name(String Privilege_Name) {
            this.Privilege_Name = Privilege_Name;
        }

        /**
         * Returns Alias exactly as set, or null if it was never assigned.
         */
        public String getAlias() {
            return Alias;
        }

        public void setAlias(String Alias) {
            this.Alias = Alias;
        }
    }
}
