/*
 * Lays out a horizontal bar on a translucent black background with three text labels acting as
 * buttons. The play label takes all spare width, so the definition and more labels sit at the
 * right end. The labels are package-private fields with no click handlers set here. showPlaying
 * only changes the play label's text and does not touch the player.
 */
package com.torromex.okrt.android.view.player.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.player.nativeclass.TrackInfo;

import java.util.List;

/**
 * The control bar under the picture: play / pause, the definition button and the "more" button.
 */
public class ControlView extends LinearLayout {

    /** Hears the track buttons; each gets the tracks of its kind. */
    public interface OnTrackInfoClickListener {
        /**
         * Each method is handed the list of tracks of one kind, for the caller to show as choices.
         */
        void onBitrateClick(List<TrackInfo> bitrateTrackInfoList);

        void onSubtitleClick(List<TrackInfo> subtitleTrackInfoList);

        void onAudioClick(List<TrackInfo> audioTrackInfoList);

        void onDefinitionClick(List<TrackInfo> definitionTrackInfoList);
    }

    /** Hears the "more" button. */
    public interface OnShowMoreClickListener {
        void showMore();
    }

    /**
     * Package-private so other classes in this package can reach the labels; no click handler is
     * attached in this class.
     */
    final TextView playButton;
    final TextView definitionButton;
    final TextView moreButton;

    public ControlView(Context context) {
        this(context, null);
    }

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // An ARGB colour: alpha 0x66, about 40% opaque, over black, so the picture shows through.
        setBackgroundColor(Color.parseColor("#66000000"));
        // Eight dp of side padding and half that above and below; at density 3.0 that is 24 px at
        // the sides and 12 px top and bottom.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(padding, padding / 2, padding, padding / 2);
        playButton = button("播放");
        // Zero width with weight 1 makes the play label fill whatever width the other two labels
        // leave.
        addView(playButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        definitionButton = button("清晰度");
        addView(definitionButton);
        moreButton = button("更多");
        addView(moreButton);
    }

    private TextView button(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    /**
     * True shows the pause text, false the play text.
     */
    void showPlaying(boolean playing) {
        playButton.setText(playing ? "暂停" : "播放");
    }
}
