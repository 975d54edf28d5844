package com.torromex.citypicker.model;

/** A city offered at the top of the picker for a quick choice. */
public class HotCity extends City {
    public HotCity(String name, String province, String code, String provinceCode) {
        super(name, province, "热门城市", code, provinceCode);
    }
}
