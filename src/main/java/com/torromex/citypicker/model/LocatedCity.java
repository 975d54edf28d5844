package com.torromex.citypicker.model;

/** The city where the user is, as the location gave it. */
public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code, String provinceCode) {
        super(name, province, "定位城市", code, provinceCode);
    }
}
