/*
 * A top-level period in the period chooser: its id, name, current flag and the list of
 * MainPopupTopTwo periods under it.
 */
package com.torromex.okrt.android.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 周期选择的一级周期（年度等），currCyleFlag 为 "1" 表示当前选中
 */
public class MainPopupTopOne {

    private String id;

    private String name;

    private String currCyleFlag;

    /**
     * Starts as an empty list, so the getter returns non-null unless the setter is given null; the
     * setter stores the list it is given as it is.
     */
    private List<MainPopupTopTwo> cycleInfoEntityList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public List<MainPopupTopTwo> getCycleInfoEntityList() {
        return cycleInfoEntityList;
    }

    public void setCycleInfoEntityList(List<MainPopupTopTwo> cycleInfoEntityList) {
        this.cycleInfoEntityList = cycleInfoEntityList;
    }
}
