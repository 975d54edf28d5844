/*
 * Shows the city picker as a full-screen dialog whose whole view is built in code. CityPicker
 * hands in the cities, hot cities, located city, animation and listener through the
 * package-private setters, usually before the view exists; onCreateView then builds every row from
 * those fields and fills the list. Search text runs through filter, which copies matching cities
 * from allCities into shownCities, the list the adapter and item clicks index into. Each tap on a
 * city goes through pick, which dismisses and then tells the listener, while locationChanged may
 * arrive at any time and updates the located row once it exists.
 */
package com.torromex.citypicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torromex.citypicker.adapter.OnPickListener;
import com.torromex.citypicker.model.City;
import com.torromex.citypicker.model.HotCity;
import com.torromex.citypicker.model.LocateState;
import com.torromex.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The full-screen city picker: a search field, the located city, the hot cities, and all cities
 * sorted by pinyin under their first letter. Tapping a city picks it and closes the picker.
 */
public class CityPickerDialogFragment extends DialogFragment {

    /**
     * Every city handed in, sorted by pinyin ignoring case; a null pinyin sorts as an empty
     * string, so such cities come first.
     */
    private final List<City> allCities = new ArrayList<>();
    /**
     * The cities matching the current search, in allCities order; the adapter and the item click
     * both index into this list, so it changes only inside filter, which then notifies the
     * adapter.
     */
    private final List<City> shownCities = new ArrayList<>();
    private final List<HotCity> hotCities = new ArrayList<>();
    private LocatedCity locatedCity;
    /**
     * Stays LOCATING until a located city or a locate result is given.
     */
    private int locateState = LocateState.LOCATING;
    private boolean enableAnim;
    private int animRes;
    private OnPickListener onPickListener;
    /**
     * Null until onCreateView builds the row; showLocated returns early while it is null.
     */
    private TextView locatedView;
    /**
     * Null before the view exists, which is why filter checks it before notifying.
     */
    private CityAdapter adapter;

    /**
     * Copies the elements into allCities, so later changes to the caller's list do not reach the
     * picker; shownCities is refilled only by filter, so cities set after the view is built appear
     * at the next search change.
     */
    void setCities(List<City> cities) {
        allCities.clear();
        if (cities != null) {
            allCities.addAll(cities);
        }
        // Collections.sort is stable, so equal pinyin keep the caller's order; for example
        // "Baoding" sorts before "beijing" because 'a' comes before 'e' once case is ignored.
        Collections.sort(allCities, (a, b) -> {
            String pa = a.getPinyin() == null ? "" : a.getPinyin();
            String pb = b.getPinyin() == null ? "" : b.getPinyin();
            return pa.compareToIgnoreCase(pb);
        });
    }

    void setHotCities(List<HotCity> cities) {
        hotCities.clear();
        if (cities != null) {
            hotCities.addAll(cities);
        }
    }

    /**
     * A non-null city means SUCCESS and null means LOCATING; the row itself is updated later, when
     * onCreateView calls showLocated.
     */
    void setLocatedCity(LocatedCity city) {
        locatedCity = city;
        locateState = city == null ? LocateState.LOCATING : LocateState.SUCCESS;
    }

    void setAnimation(boolean enable, int animRes) {
        this.enableAnim = enable;
        this.animRes = animRes;
    }

    void setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
    }

    /** Shows the located city, or that locating failed. */
    void locationChanged(LocatedCity location, int state) {
        // The state is stored even before the view exists, so a result that arrives early is shown
        // once onCreateView runs showLocated.
        locatedCity = location;
        locateState = state;
        showLocated();
    }

    /**
     * Converts dp to pixels with the screen density and truncates; at density 3, dp(12) gives 36
     * pixels.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The window is also stretched to full size in onStart, after the dialog has its window.
        Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Material_Light_NoActionBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Rows are stacked top to bottom: search bar, located title and row, the optional hot row,
        // then the list, which takes all remaining height through height 0 and weight 1.
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout searchBar = new LinearLayout(requireContext());
        searchBar.setOrientation(LinearLayout.HORIZONTAL);
        searchBar.setGravity(Gravity.CENTER_VERTICAL);
        searchBar.setPadding(dp(12), dp(8), dp(12), dp(8));
        EditText search = new EditText(requireContext());
        search.setHint("输入城市名或拼音查询");
        search.setSingleLine(true);
        search.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        searchBar.addView(search, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView cancel = new TextView(requireContext());
        cancel.setText("取消");
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cancel.setPadding(dp(12), dp(8), 0, dp(8));
        // Tells the listener itself, since dismiss() does not go through onCancel, which only sees
        // a back press or an outside touch.
        cancel.setOnClickListener(v -> {
            dismiss();
            if (onPickListener != null) {
                onPickListener.onCancel();
            }
        });
        searchBar.addView(cancel);
        root.addView(searchBar);

        locatedView = sectionItem("");
        // A located city is picked with position -1 because it is not in the list; otherwise, when
        // a listener exists, the row shows locating again and asks for a new location, and without
        // a listener the tap does nothing.
        locatedView.setOnClickListener(v -> {
            if (locateState == LocateState.SUCCESS && locatedCity != null) {
                pick(-1, locatedCity);
            } else if (onPickListener != null) {
                locateState = LocateState.LOCATING;
                showLocated();
                onPickListener.onLocate();
            }
        });
        root.addView(sectionTitle("当前定位城市"));
        root.addView(locatedView);
        // Shows whatever state was set before the view existed.
        showLocated();

        // The hot section, title included, is left out entirely when no hot cities were given.
        if (!hotCities.isEmpty()) {
            root.addView(sectionTitle("热门城市"));
            HorizontalScrollView scroll = new HorizontalScrollView(requireContext());
            LinearLayout row = new LinearLayout(requireContext());
            row.setPadding(dp(8), dp(4), dp(8), dp(4));
            for (int i = 0; i < hotCities.size(); i++) {
                HotCity city = hotCities.get(i);
                TextView chip = sectionItem(city.getName());
                chip.setBackgroundColor(Color.parseColor("#F3F4F6"));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(dp(4), 0, dp(4), 0);
                // The position is the index in hotCities, not in the list, so the listener must
                // tell the sections apart by the city it gets.
                final int position = i;
                chip.setOnClickListener(v -> pick(position, city));
                row.addView(chip, params);
            }
            scroll.addView(row);
            root.addView(scroll);
        }

        ListView list = new ListView(requireContext());
        adapter = new CityAdapter();
        list.setAdapter(adapter);
        // The position indexes shownCities, the filtered list, so the same city can arrive with
        // different positions under different searches.
        list.setOnItemClickListener((parent, view, position, id) -> pick(position, shownCities.get(position)));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // Fills shownCities with every city; the adapter is already set, so it is notified here.
        filter("");

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refilters on each edit, after the text has changed.
                filter(s.toString());
            }
        });

        // animRes stays 0 until an animation style is set, so enabling animation alone plays
        // nothing.
        if (enableAnim && animRes != 0) {
            root.startAnimation(AnimationUtils.loadAnimation(requireContext(), animRes));
        }
        // Asks for a location each time the view is built without a located city.
        if (locatedCity == null && onPickListener != null) {
            onPickListener.onLocate();
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, by which time the dialog has its window to resize.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private TextView sectionTitle(String text) {
        TextView title = new TextView(requireContext());
        title.setText(text);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setTextColor(Color.parseColor("#9FA3BF"));
        title.setPadding(dp(16), dp(8), dp(16), dp(4));
        return title;
    }

    private TextView sectionItem(String text) {
        TextView item = new TextView(requireContext());
        item.setText(text);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        item.setTextColor(Color.parseColor("#1B1B4E"));
        item.setPadding(dp(16), dp(10), dp(16), dp(10));
        return item;
    }

    /**
     * LOCATING, any unknown state, and SUCCESS with a null city all fall through to the locating
     * text.
     */
    private void showLocated() {
        if (locatedView == null) {
            return;
        }
        if (locateState == LocateState.SUCCESS && locatedCity != null) {
            locatedView.setText(locatedCity.getName());
        } else if (locateState == LocateState.FAILURE) {
            locatedView.setText("定位失败，点击重试");
        } else {
            locatedView.setText("正在定位…");
        }
    }

    /**
     * The key is trimmed and lower-cased; an empty key keeps every city, a name matches when it
     * contains the key, and a pinyin matches when its lower-cased form starts with it, so "bei"
     * finds pinyin "Beijing" while "jing" does not.
     */
    private void filter(String keyword) {
        shownCities.clear();
        String key = keyword.trim().toLowerCase(Locale.ROOT);
        for (City city : allCities) {
            if (TextUtils.isEmpty(key)
                    || (city.getName() != null && city.getName().contains(key))
                    || (city.getPinyin() != null && city.getPinyin().toLowerCase(Locale.ROOT).startsWith(key))) {
                shownCities.add(city);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Dismisses before calling the listener, so the listener sees the picker already closing.
     */
    private void pick(int position, City city) {
        dismiss();
        if (onPickListener != null) {
            onPickListener.onPick(position, city);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (onPickListener != null) {
            onPickListener.onCancel();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /** The cities, each under its letter when it starts a new letter. */
    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shownCities.size();
        }

        @Override
        public Object getItem(int position) {
            return shownCities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, which shift whenever the search changes.
            return position;
        }

        /**
         * Any LinearLayout handed back is taken as a row made here, with the letter title at child
         * 0 and the name at child 1.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row;
            if (convertView instanceof LinearLayout) {
                row = (LinearLayout) convertView;
            } else {
                row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                TextView section = sectionTitle("");
                section.setBackgroundColor(Color.parseColor("#F3F4F6"));
                row.addView(section);
                row.addView(sectionItem(""));
            }
            City city = shownCities.get(position);
            TextView section = (TextView) row.getChildAt(0);
            TextView name = (TextView) row.getChildAt(1);
            String letter = city.getSection();
            // The title shows only when this city's letter differs from the previous one's, so
            // after sorting, "Baoding" and "Beijing" share one "B" above Baoding; visibility is
            // set both ways because reused rows keep the old value.
            boolean first = position == 0 || !letter.equals(shownCities.get(position - 1).getSection());
            section.setVisibility(first ? View.VISIBLE : View.GONE);
            section.setText(letter);
            name.setText(city.getName());
            return row;
        }
    }
}
