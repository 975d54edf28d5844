package com.torromex.citypicker.model;

/** The states of locating the user's city, as given to CityPicker.locateComplete. */
public final class LocateState {
    public static final int LOCATING = 123;
    public static final int SUCCESS = 132;
    public static final int FAILURE = 321;

    private LocateState() {
    }
}
