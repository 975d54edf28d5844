/*
 * Shows one radio button per track, labelled by vodDefinition or else description, and tags each
 * button with its TrackInfo so the checked-change handler can recover it. setTrackInfoLists and
 * setCurrentTrackInfo both rebuild the whole group from the stored list and current track. During
 * a rebuild the handler is detached, so checking the current track from code is never reported. A
 * user choice updates current before the listener is called, so checking the current track again
 * reports nothing.
 */
package com.torromex.okrt.android.view.player.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aliyun.player.nativeclass.TrackInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The definitions of the video to choose from, the current one checked. Choosing one tells the
 * listener.
 */
public class TrackInfoView extends LinearLayout {

    public interface OnDefinitionChangedListener {
        void onTrackClick(TrackInfo info);
    }

    private final RadioGroup group;
    private final List<TrackInfo> tracks = new ArrayList<>();
    /**
     * Matched by reference, never by equals, so it is checked only when it is the very object held
     * in the list.
     */
    private TrackInfo current;
    private OnDefinitionChangedListener listener;

    public TrackInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText("清晰度");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(title);
        group = new RadioGroup(context);
        addView(group);
        // This handler is replaced by an identical one on the first rebuild in showTracks.
        group.setOnCheckedChangeListener((g, checkedId) -> {
            View checked = g.findViewById(checkedId);
            // The tag test skips any view not holding a track, and the reference test skips the
            // track already current.
            if (checked != null && checked.getTag() instanceof TrackInfo && checked.getTag() != current) {
                current = (TrackInfo) checked.getTag();
                if (listener != null) {
                    listener.onTrackClick(current);
                }
            }
        });
    }

    /**
     * Copies the elements into the view's own list, so later changes to the caller's list do not
     * show; null leaves an empty group.
     */
    public void setTrackInfoLists(List<TrackInfo> trackInfos) {
        tracks.clear();
        if (trackInfos != null) {
            tracks.addAll(trackInfos);
        }
        showTracks();
    }

    /**
     * Works in either order with setTrackInfoLists, since each rebuild reads both; a null or
     * unlisted track leaves no button checked.
     */
    public void setCurrentTrackInfo(TrackInfo trackInfo) {
        current = trackInfo;
        showTracks();
    }

    public void setOnDefinitionChangedListener(OnDefinitionChangedListener listener) {
        this.listener = listener;
    }

    private void showTracks() {
        // Detached before clearing and re-checking so the programmatic check of the current track
        // does not reach the listener.
        group.setOnCheckedChangeListener(null);
        group.removeAllViews();
        for (TrackInfo track : tracks) {
            RadioButton button = new RadioButton(getContext());
            // A fresh id on every rebuild, since RadioGroup tracks its checked child by id; ids
            // are not stable across rebuilds, so only the tag identifies a track.
            button.setId(View.generateViewId());
            button.setText(track.vodDefinition != null ? track.vodDefinition : track.description);
            button.setTag(track);
            group.addView(button);
            // Every button is added unchecked except the one holding current, which the group then
            // takes as its checked child.
            if (track == current) {
                button.setChecked(true);
            }
        }
        group.setOnCheckedChangeListener((g, checkedId) -> {
            View checked = g.findViewById(checkedId);
            if (checked != null && checked.getTag() instanceof TrackInfo && checked.getTag() != current) {
                current = (TrackInfo) checked.getTag();
                if (listener != null) {
                    listener.onTrackClick(current);
                }
            }
        });
    }
}
