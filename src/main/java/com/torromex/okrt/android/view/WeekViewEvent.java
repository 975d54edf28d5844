/*
 * Holds one event as a plain mutable bean: the constructors and setters store what they are given
 * without checks, and the getters return the same objects, so a Calendar changed after being
 * passed in also changes the event's time.
 */
package com.torromex.okrt.android.view;

import java.util.Calendar;

/**
 * One event shown by {@link LineWeekView}: a name, a start and an end time, a colour, and the
 * data behind it (other, the JSON of the schedule).
 */
public class WeekViewEvent {

    private long id;
    private String name;
    private String location;
    private Calendar startTime;
    private Calendar endTime;
    private String other;
    private boolean allDay;
    /**
     * No constructor sets the colour, so it stays 0 until setColor is called.
     */
    private int color;

    /**
     * All references are left null, id 0 and allDay false until the setters are called.
     */
    public WeekViewEvent() {
    }

    public WeekViewEvent(long id, String name, String location, Calendar startTime, Calendar endTime,
                         String other, boolean allDay) {
        this.id = id;
        this.name = name;
        this.location = location;
        this.startTime = startTime;
        this.endTime = endTime;
        this.other = other;
        this.allDay = allDay;
    }

    /**
     * The short form gives the event no location and makes it not all day.
     */
    public WeekViewEvent(long id, String name, Calendar startTime, Calendar endTime, String other) {
        this(id, name, null, startTime, endTime, other, false);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public void setStartTime(Calendar startTime) {
        this.startTime = startTime;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public void setEndTime(Calendar endTime) {
        this.endTime = endTime;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
