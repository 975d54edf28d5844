package com.torromex.citypicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torromex.citypicker.adapter.OnPickListener;
import com.torromex.citypicker.model.City;
import com.torromex.citypicker.model.HotCity;
import com.torromex.citypicker.model.LocatedCity;

import java.util.List;

/**
 * Opens the city picker over an activity or fragment: set the cities, the hot cities, the
 * located city and the listener, then show. The picker last made is {@link #getInstance()}, to
 * which the located city is reported by {@link #locateComplete}.
 */
public class CityPicker {

    private static final String TAG = "CityPicker";
    private static CityPicker instance;

    private final FragmentManager fragmentManager;
    private final CityPickerDialogFragment dialog = new CityPickerDialogFragment();
    private boolean enableAnim;
    private int animRes;

    private CityPicker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static CityPicker from(FragmentActivity activity) {
        instance = new CityPicker(activity.getSupportFragmentManager());
        return instance;
    }

    public static CityPicker from(Fragment fragment) {
        instance = new CityPicker(fragment.getChildFragmentManager());
        return instance;
    }

    public static CityPicker getInstance() {
        return instance;
    }

    public CityPicker enableAnimation(boolean enable) {
        enableAnim = enable;
        dialog.setAnimation(enableAnim, animRes);
        return this;
    }

    /** @param animRes an animation resource played when the picker opens */
    public CityPicker setAnimationStyle(int animRes) {
        this.animRes = animRes;
        dialog.setAnimation(enableAnim, animRes);
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity location) {
        dialog.setLocatedCity(location);
        return this;
    }

    public CityPicker setHotCities(List<HotCity> data) {
        dialog.setHotCities(data);
        return this;
    }

    public CityPicker setCitys(List<City> data) {
        dialog.setCities(data);
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        dialog.setOnPickListener(listener);
        return this;
    }

    public void show() {
        dialog.show(fragmentManager, TAG);
    }

    /**
     * @param location the city located
     * @param state    a {@link com.torromex.citypicker.model.LocateState}
     */
    public void locateComplete(LocatedCity location, int state) {
        dialog.locationChanged(location, state);
    }
}
