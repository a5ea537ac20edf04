/*
 * Process-wide static state for the timeline. setData clears and rebuilds headerList and dataMap,
 * and VerticalRecyclerViewAdapter reads groups from them by header. The remaining fields hold one
 * click listener, an image engine, and sizes and colour strings behind plain getters and setters.
 * Because everything is static, each setData call replaces the previous data set for every reader
 * in the process.
 */
package com.orange.payroll_vivowb.swipetimeline;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Static settings and data of the timeline: setData groups the objects by day, month or year of
 * their timestamp into headerList (group labels, in order of first appearance) and the object
 * list of each label.
 */
public class TimeLineConfig {

    /**
     * The labels are in the order each group's first item appears in the input, not sorted by
     * date. For example, items from March, January and March grouped by MONTH give the March label
     * first, then January.
     */
    public static ArrayList<String> headerList = new ArrayList<>();
    /**
     * Package-private so the adapters in this package can look up a header's objects; every key
     * here is also in headerList, and the reverse holds too.
     */
    static HashMap<String, ArrayList<TimelineObject>> dataMap = new HashMap<>();

    private static TimelineObjectClickListener listener;
    private static ImageLoadingEngine imageLoadEngine;

    private static int timelineHeaderSize;
    private static int timelineCardTextSize;
    private static String timelineHeaderTextColour;
    private static String timelineHeaderBackgroundColour;
    private static String timelineIndicatorBackgroundColour;
    private static String timelineIndicatorLineColour;
    private static String timelineCardTextColour;
    private static String timelineCardTextBackgroundColour;

    public static void setData(ArrayList<TimelineObject> items, TimelineGroupType groupType) {
        // Clearing first makes setData a replacement rather than an append; an empty items list
        // leaves both structures empty.
        clearData();
        // Any group type other than YEAR or MONTH, including null, falls to the day pattern.
        // Locale.ENGLISH keeps month abbreviations such as "Mar" the same whatever the device
        // language.
        String pattern = groupType == TimelineGroupType.YEAR ? "yyyy" : groupType == TimelineGroupType.MONTH ? "MMM yyyy" : "dd MMM yyyy";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        for (TimelineObject item : items) {
            // The timestamp is treated as epoch milliseconds and formatted in the default time
            // zone of the JVM.
            String header = format.format(new Date(item.getTimestamp()));
            // A label seen for the first time is appended to headerList and given a new list, so
            // headers stay unique and items keep their input order within each group.
            if (!dataMap.containsKey(header)) {
                headerList.add(header);
                dataMap.put(header, new ArrayList<TimelineObject>());
            }
            dataMap.get(header).add(item);
        }
    }

    public static void clearData() {
        headerList.clear();
        dataMap.clear();
    }

    public static void addOnClickListener(TimelineObjectClickListener timelineObjectClickListener) {
        // Only one listener is kept; a second call replaces the first.
        listener = timelineObjectClickListener;
    }

    public static TimelineObjectClickListener getListener() {
        return listener;
    }

    public static void setImageLoadEngine(ImageLoadingEngine engine) {
        imageLoadEngine = engine;
    }

    public static int getTimelineHeaderSize() {
        return timelineHeaderSize;
    }

    public static void setTimelineHeaderSize(int size) {
        timelineHeaderSize = size;
    }

    public static int getTimelineCardTextSize() {
        return timelineCardTextSize;
    }

    public static void setTimelineCardTextSize(int size) {
        timelineCardTextSize = size;
    }

    public static String getTimelineHeaderTextColour() {
        return timelineHeaderTextColour;
    }

    public static void setTimelineHeaderTextColour(String colour) {
        timelineHeaderTextColour = colour;
    }

    public static String getTimelineHeaderBackgroundColour() {
        return timelineHeaderBackgroundColour;
    }

    public static void setTimelineHeaderBackgroundColour(String colour) {
        timelineHeaderBackgroundColour = colour;
    }

    public static String getTimelineIndicatorBackgroundColour() {
        return timelineIndicatorBackgroundColour;
    }

    public static void setTimelineIndicatorBackgroundColour(String colour) {
        timelineIndicatorBackgroundColour = colour;
    }

    public static String getTimelineIndicatorLineColour() {
        return timelineIndicatorLineColour;
    }

    public static void setTimelineIndicatorLineColour(String colour) {
        timelineIndicatorLineColour = colour;
    }

    public static String getTimelineCardTextColour() {
        return timelineCardTextColour;
    }

    public static void setTimelineCardTextColour(String colour) {
        timelineCardTextColour = colour;
    }

    public static String getTimelineCardTextBackgroundColour() {
        return timelineCardTextBackgroundColour;
    }

    public static void setTimelineCardTextBackgroundColour(String colour) {
        timelineCardTextBackgroundColour = colour;
    }
}
