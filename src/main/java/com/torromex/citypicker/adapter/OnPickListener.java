package com.torromex.citypicker.adapter;

import com.torromex.citypicker.model.City;

/** What the city picker tells: the city chosen, a request to locate, or a cancel. */
public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
