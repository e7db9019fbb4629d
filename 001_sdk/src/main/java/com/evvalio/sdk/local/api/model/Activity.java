/*
 * Plain mutable holder for one activity row: its ID, name, ignore text, order and template ID,
 * plus an optional RowMap in dest. Fill it through the five-argument constructor, or build it
 * empty and use the setters one by one.
 */
package com.evvalio.sdk.local.api.model;

import com.evvalio.bpms.commons.database.RowMap;

public class Activity {
    private int ActivityID;
    private String ActivityName;
    /**
     * Starts as an empty string only for the no-argument constructor; the five-argument
     * constructor overwrites it with whatever it is given, null included.
     */
    private String ActivityIgnore = "";
    private int ActivityOrder;
    private int TemplateID;
    /**
     * Stays null until setDest is called with a row.
     */
    private RowMap dest = null;

    public Activity(int ActivityID, String ActivityName, String ActivityIgnore, int ActivityOrder, int TemplateID) {
        this.ActivityID = ActivityID;
        this.ActivityName = ActivityName;
        this.ActivityIgnore = ActivityIgnore;
        this.ActivityOrder = ActivityOrder;
        this.TemplateID = TemplateID;
    }

    public Activity() {

    }

    public RowMap getDest() {
        return dest;
    }

    public void setDest(RowMap dest) {
        this.dest = dest;
    }


    public int getActivityID() {
        return ActivityID;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public String getActivityIgnore() {
        return ActivityIgnore;
    }

    public int getActivityOrder() {
        return ActivityOrder;
    }

    public int getTemplateID() {
        return TemplateID;
    }

    public void setActivityID(int activityID) {
        ActivityID = activityID;
    }

    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public void setActivityIgnore(String activityIgnore) {
        ActivityIgnore = activityIgnore;
    }

    public void setActivityOrder(int activityOrder) {
        ActivityOrder = activityOrder;
    }

    public void setTemplateID(int templateID) {
        TemplateID = templateID;
    }


    @Override
    public String toString() {
        // String.valueOf prints a null name as "null", and append does the same for a null ignore
        // value; name "Review" with ignore "" gives "Review,".
        StringBuilder text = new StringBuilder(String.valueOf(getActivityName())).append(",").append(getActivityIgnore());
        return text.toString();
    }
}
