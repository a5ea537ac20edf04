/*
 * Groups a list of Child document records under one section label and an integer index, extending
 * CommonResponse and implementing Section over Child so the list can be handed out as the
 * section's child items. The index drives compareTo, which places higher indexes first, so sorting
 * a list of these headers gives sections in descending index order. Child only holds document
 * fields behind getters and setters, with no logic of its own.
 */
package com.orange.payroll_vivowb.ResponseModel;

import com.orange.payroll_vivowb.SectionedRecyclerview.Section;

import java.util.List;

public class SectionHeaderDocument extends CommonResponse implements
        Section<SectionHeaderDocument.Child>, Comparable<SectionHeaderDocument> {

    /**
     * getChildItems and getData return this same reference, so replacing it through setData
     * changes what both return.
     */
    private List<Child> data;
    String sectionText;
    int index;

    /**
     * Stores the caller's list itself rather than a copy, so later changes the caller makes to
     * childList show up in getChildItems. A null list is accepted and handed back as null.
     */
    public SectionHeaderDocument(List<Child> childList, String sectionText, int index) {
        data = childList;
        this.sectionText = sectionText;
        this.index = index;

    }

    /**
     * Meets the Section contract by returning the stored list directly.
     */
    @Override
    public List<Child> getChildItems() {
        return data;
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

    /**
     * Orders by index descending, so a higher index sorts first. Equal indexes give 0.
     */
    @Override
    public int compareTo(SectionHeaderDocument o) {
        // Compares the ints directly instead of subtracting them, so extreme values such as
        // Integer.MIN_VALUE against Integer.MAX_VALUE cannot overflow into the wrong sign. For
        // example, index 5 against 3 returns -1 and puts 5 first, while 3 against 5 returns 1. A
        // null argument throws NullPointerException when o.index is read.
        if (index > o.index)
            return -1;
        else {
            return index == o.index ? 0 : 1;
        }

    }

    /**
     * A document entry carried inside a section. Its fields are only stored and returned, and its
     * dates stay unparsed strings.
     */
    public static class Child{
        private int Doc_ID;
        private String Doc_Title;
        private String Description;
        private String Doc_Name;
        private String Doc_Tooltip;
        private String Doc_FromDate;
        private String Doc_ToDate;
        private int Emp_ID;
        private int Dept_Id;
        /**
         * Held as an int and passed through unchanged. No value is interpreted here.
         */
        private int Is_Mobile_Read;
        private String DocType;
        private String DocPath;

        public int getDoc_ID() {
            return Doc_ID;
        }

        public void setDoc_ID(int doc_ID) {
            Doc_ID = doc_ID;
        }

        public String getDoc_Title() {
            return Doc_Title;
        }

        public void setDoc_Title(String doc_Title) {
            Doc_Title = doc_Title;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getDoc_Name() {
            return Doc_Name;
        }

        public void setDoc_Name(String doc_Name) {
            Doc_Name = doc_Name;
        }

        public String getDoc_Tooltip() {
            return Doc_Tooltip;
        }

        public void setDoc_Tooltip(String doc_Tooltip) {
            Doc_Tooltip = doc_Tooltip;
        }

        public String getDoc_FromDate() {
            return Doc_FromDate;
        }

        public void setDoc_FromDate(String doc_FromDate) {
            Doc_FromDate = doc_FromDate;
        }

        public String getDoc_ToDate() {
            return Doc_ToDate;
        }

        public void setDoc_ToDate(String doc_ToDate) {
            Doc_ToDate = doc_ToDate;
        }

        public int getEmp_ID() {
            return Emp_ID;
        }

        public void setEmp_ID(int emp_ID) {
            Emp_ID = emp_ID;
        }

        public int getDept_Id() {
            return Dept_Id;
        }

        public void setDept_Id(int dept_Id) {
            Dept_Id = dept_Id;
        }

        public int getIs_Mobile_Read() {
            return Is_Mobile_Read;
        }

        public void setIs_Mobile_Read(int is_Mobile_Read) {
            Is_Mobile_Read = is_Mobile_Read;
        }

        public String getDocType() {
            return DocType;
        }

        public void setDocType(String docType) {
            DocType = docType;
        }

        public String getDocPath() {
            return DocPath;
        }

        public void setDocPath(String docPath) {
            DocPath = docPath;
        }
    }
}
