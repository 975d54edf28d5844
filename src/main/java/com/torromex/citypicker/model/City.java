package com.torromex.citypicker.model;

import android.text.TextUtils;

/**
 * A city the picker offers: its name, its province, its pinyin (for sorting and the letter
 * index), its code and the code of its province.
 */
public class City {
    private String name;
    private String province;
    private String pinyin;
    private String code;
    private String parentId;

    public City(String name, String province, String pinyin, String code, String parentId) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /** The code of the city. */
    public String getCityCode() {
        return code;
    }

    /** The code of the city's province. */
    public String getProvideCode() {
        return parentId;
    }

    /** The upper-case first letter of the pinyin, or "#" when it does not start with a letter. */
    public String getSection() {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
