/*
 * Row for an attendance timeline that implements TimelineObject. It returns timeline as the
 * timestamp, name as the title and url as the image URL, plus the two vertical names. One
 * constructor fills the timeline fields. The other fills only name, In_Out_Flag and url, leaving
 * timeline at 0 and the location, time and vertical names null.
 */
package com.orange.payroll_vivowb.ResponseModel;

import com.orange.payroll_vivowb.swipetimeline.TimelineObject;

public class AttendanceHistoryModel implements TimelineObject {

    String name;
    String url;
    String Location;
    String time;
    String verticalName;
    String subVerticalName;
    /**
     * Only setHeaderDate sets headerDate; neither constructor fills it.
     */
    String headerDate;
    long timeline;
    String Reason;
    String IMEI_No;
    String In_Out_Flag;

    public AttendanceHistoryModel(long timeline,String name,String url,String location,String time,String verticalName,String subVerticalName)
    {
        this.timeline = timeline;
        this.name = name;
        this.url = url;
        this.Location = location;
        this.time = time;
        this.verticalName = verticalName;
        this.subVerticalName = subVerticalName;
    }

    /**
     * Entries built here return 0 from getTimestamp and null from getLocation, getTime and both
     * vertical-name getters until the setters fill them. time has no setter, so getTime stays null
     * for these entries.
     */
    public AttendanceHistoryModel(String name,String ioflag,String url)
    {
        this.name = name;
        this.In_Out_Flag = ioflag;
        this.url = url;
    }

    public String getIn_Out_Flag() {
        return In_Out_Flag;
    }

    public void setIn_Out_Flag(String in_Out_Flag) {
        In_Out_Flag = in_Out_Flag;
    }

    public String getLocation()
    {
        return this.Location;
    }
    public String getTime()
    {
        return this.time;
    }



    public void setLocation(String location) {
        Location = location;
    }


    public String getHeaderDate() {
        return headerDate;
    }

    public void setHeaderDate(String headerDate) {
        this.headerDate = headerDate;
    }

    @Override
    public long getTimestamp() {
        return timeline;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getImageUrl() {
        return url;
    }

    @Override
    public String getVerticalName() {
        return verticalName;
    }

    public void setVerticalName(String vname)
    {
        this.verticalName = vname;
    }

    @Override
    public String getSubVerticalName() {
        return subVerticalName;
    }


    public void setSubVerticalName(String subVerticalName) {
        this.subVerticalName = subVerticalName;
    }
}
