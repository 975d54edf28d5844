package com.torromex.citypicker;

/**
 * A city of the region list the server sends (a child of a province): its id, the pinyin key
 * used to sort and index it, its name (value) and the id of its province.
 */
public class CityData {
    private String id;
    private String key;
    private String value;
    private String parentId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
