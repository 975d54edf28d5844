/*
 * A sub-period in the period chooser, holding a numeric id, cycleId, name, current flag, and start
 * and end dates, each as a plain field with a getter and setter.
 */
package com.torromex.okrt.android.pojo;

/**
 * 周期选择的二级周期（季度、月度等），currCyleFlag 为 "1" 表示当前选中
 */
public class MainPopupTopTwo {

    /**
     * A primitive long, unlike the String ids in the other fields, so it reads as 0 when never
     * set.
     */
    private long id;

    private String cycleId;

    private String name;

    private String currCyleFlag;

    /**
     * Both dates are held as text; no format or order is checked here.
     */
    private String startDate;

    private String endDate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCycleId() {
        return cycleId;
    }

    public void setCycleId(String cycleId) {
        this.cycleId = cycleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrCyleFlag() {
        return currCyleFlag;
    }

    public void setCurrCyleFlag(String currCyleFlag) {
        this.currCyleFlag = currCyleFlag;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
