/*
 * Holds a response that extends CommonResponse with a list of DataBean rows, each giving a
 * document type's ids, name, comments and a Doc_Required int. Nothing is computed; the values are
 * only stored and returned.
 */
package com.orange.payroll_vivowb.ResponseModel;

import java.util.List;

public class DocumentTypeResponseModel extends CommonResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, not Serializable, and a separate type from the DataBean of the document list
     * even though both have Doc_ID.
     */
    public static class DataBean {

        private int Doc_ID;
        private int Cmp_ID;
        private String Doc_Name;
        private String Doc_Comments;
        /**
         * Doc_Required is an int, not a boolean, and defaults to 0 when never set.
         */
        private int Doc_Required;
        private int Document_Type_Id;

        public int getDoc_ID() {
            return Doc_ID;
        }

        public void setDoc_ID(int Doc_ID) {
            // this. is required because the parameter shadows the field of the same name; dropping
            // it would assign the parameter to itself.
            this.Doc_ID = Doc_ID;
        }

        public int getCmp_ID() {
            return Cmp_ID;
        }

        public void setCmp_ID(int Cmp_ID) {
            this.Cmp_ID = Cmp_ID;
        }

        public String getDoc_Name() {
            return Doc_Name;
        }

        public void setDoc_Name(String Doc_Name) {
            this.Doc_Name = Doc_Name;
        }

        public String getDoc_Comments() {
            return Doc_Comments;
        }

        public void setDoc_Comments(String Doc_Comments) {
            this.Doc_Comments = Doc_Comments;
        }

        public int getDoc_Required() {
            return Doc_Required;
        }

        public void setDoc_Required(int Doc_Required) {
            this.Doc_Required = Doc_Required;
        }

        public int getDocument_Type_Id() {
            return Document_Type_Id;
        }

        public void setDocument_Type_Id(int Document_Type_Id) {
            this.Document_Type_Id = Document_Type_Id;
        }
    }
}
