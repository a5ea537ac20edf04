/*
 * Callbacks that receive the timeline object behind a tapped or long-pressed card.
 */
package com.orange.payroll_vivowb.swipetimeline;

public interface TimelineObjectClickListener {
    void onTimelineObjectClicked(TimelineObject object);
    void onTimelineObjectLongClicked(TimelineObject object);
}
