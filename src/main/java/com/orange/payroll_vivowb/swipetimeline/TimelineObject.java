package com.orange.payroll_vivowb.swipetimeline;

/**
 * Item shown on the timeline; the adapter expects title, location and time as non-null strings,
 * time as hours and minutes split by a colon.
 */
public interface TimelineObject {

    /** @return Image url string **/
    String getImageUrl();

    /** @return String title text **/
    String getTitle();

    /** @return Location info text **/
    String getLocation();

    /** @return Time text of timeline object **/
    String getTime();
    String getVerticalName();
    String getSubVerticalName();
    long getTimestamp();

}
