/*
 * Builds the whole panel in code inside the constructor, checking each radio group's button from
 * the passed value before any listener exists, so those first checks are never reported. Speed,
 * scale and loop changes reach callers as RadioGroup checked ids; the R.id values used for the
 * buttons let a listener tell which choice was made. The two seek bars get their own listeners
 * once in the constructor, and these forward to whatever light or voice listener is stored at
 * event time. setBrightness and setVoiceVolume move the bars from code, which also reaches the
 * stored listeners with fromUser false.
 */
package com.torromex.okrt.android.view.player.function;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.torromex.okrt.android.R;

/**
 * The player's "more" panel: speed, picture scale, loop, brightness and volume, and the screen
 * cast and barrage buttons. It starts from the player's values and tells the listeners each
 * change.
 */
public class ShowMoreView extends LinearLayout {

    public interface OnScreenCastButtonClickListener {
        void onScreenCastButtonClick();
    }

    public interface OnBarrageButtonClickListener {
        void onBarrageButtonClick();
    }

    public interface OnSpeedCheckedChangedListener {
        void onSpeedSelectedChanged(RadioGroup group, int checkedId);
    }

    public interface OnScaleModeCheckedChangedListener {
        void onScaleSelectedChanged(RadioGroup group, int checkedId);
    }

    public interface OnLoopCheckedChangedListener {
        void onLoopSelectedChanged(RadioGroup group, int checkedId);
    }

    /**
     * Each method mirrors one SeekBar callback: onStart on touch down, onProgress on every
     * progress change, onStop on release.
     */
    public interface OnLightSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnVoiceSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    private final RadioGroup speedGroup;
    private final RadioGroup scaleGroup;
    private final RadioGroup loopGroup;
    private final SeekBar lightSeek;
    private final SeekBar voiceSeek;
    private final TextView screenCast;
    private final TextView barrage;
    /**
     * Kept in fields rather than attached to the bars, because the bars' own listeners are
     * installed once in the constructor and read these on each event; while null, events are
     * dropped.
     */
    private OnLightSeekChangeListener lightListener;
    private OnVoiceSeekChangeListener voiceListener;

    public ShowMoreView(Context context, AliyunShowMoreValue value) {
        super(context);
        setOrientation(VERTICAL);
        int padding = dp(16);
        setPadding(padding, padding, padding, padding);

        LinearLayout buttons = new LinearLayout(context);
        // Plain labels acting as buttons; they do nothing on click until the matching setter
        // attaches a handler.
        screenCast = label("投屏");
        barrage = label("弹幕");
        buttons.addView(screenCast);
        buttons.addView(barrage);
        addView(buttons);

        addView(label("倍速"));
        speedGroup = group();
        // A null value falls back to speed 1. The float is compared exactly with each SpeedValue,
        // so a speed such as 1.75 leaves no button checked.
        float speed = value == null ? 1f : value.getSpeed();
        // Fixed R.id ids let a speed listener map the checkedId it receives back to a speed.
        speedGroup.addView(radio(R.id.rb_speed_normal, "正常", speed == SpeedValue.One.getValue()));
        speedGroup.addView(radio(R.id.rb_speed_onequartern, "1.25X", speed == SpeedValue.OneQuartern.getValue()));
        speedGroup.addView(radio(R.id.rb_speed_onehalf, "1.5X", speed == SpeedValue.OneHalf.getValue()));
        speedGroup.addView(radio(R.id.rb_speed_twice, "2X", speed == SpeedValue.Twice.getValue()));
        addView(speedGroup);

        addView(label("画面"));
        scaleGroup = group();
        // A null value falls back to fit, the same default the value object itself starts with.
        IPlayer.ScaleMode scale = value == null ? IPlayer.ScaleMode.SCALE_ASPECT_FIT : value.getScaleMode();
        scaleGroup.addView(radio(R.id.rb_scale_aspect_fit, "适应", scale == IPlayer.ScaleMode.SCALE_ASPECT_FIT));
        scaleGroup.addView(radio(R.id.rb_scale_aspect_fill, "填充", scale == IPlayer.ScaleMode.SCALE_ASPECT_FILL));
        scaleGroup.addView(radio(R.id.rb_scale_to_fill, "拉伸", scale == IPlayer.ScaleMode.SCALE_TO_FILL));
        addView(scaleGroup);

        addView(label("循环播放"));
        loopGroup = group();
        boolean loop = value != null && value.isLoop();
        loopGroup.addView(radio(R.id.rb_loop_open, "开启", loop));
        // Only the "on" button has a fixed id; the "off" id is generated, so a loop listener can
        // only test checkedId against R.id.rb_loop_open and treat anything else as off.
        loopGroup.addView(radio(View.generateViewId(), "关闭", !loop));
        addView(loopGroup);

        addView(label("亮度"));
        lightSeek = new SeekBar(context);
        // Both bars run 0..100, the scale setBrightness and setVoiceVolume convert to.
        lightSeek.setMax(100);
        // The value carries no brightness, so this bar stays at 0 until setBrightness is called.
        addView(lightSeek);

        addView(label("音量"));
        voiceSeek = new SeekBar(context);
        voiceSeek.setMax(100);
        // The stored volume is used directly as progress; ProgressBar clamps anything outside
        // 0..100.
        voiceSeek.setProgress(value == null ? 0 : value.getVolume());
        addView(voiceSeek);

        // Reads lightListener on each event, so a listener set after construction still receives
        // events, including ones caused by setBrightness.
        lightSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (lightListener != null) {
                    lightListener.onProgress(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (lightListener != null) {
                    lightListener.onStart(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (lightListener != null) {
                    lightListener.onStop(seekBar);
                }
            }
        });
        voiceSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (voiceListener != null) {
                    voiceListener.onProgress(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (voiceListener != null) {
                    voiceListener.onStart(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (voiceListener != null) {
                    voiceListener.onStop(seekBar);
                }
            }
        });
    }

    /**
     * Converts dp to pixels for the current screen; for example 16 dp at density 2.0 gives 32 px,
     * and the cast truncates any fraction.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private TextView label(String text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Gives each label space above and to its right, which also spaces the two buttons placed
        // side by side.
        label.setPadding(0, dp(8), dp(16), dp(4));
        return label;
    }

    private RadioGroup group() {
        RadioGroup group = new RadioGroup(getContext());
        group.setOrientation(HORIZONTAL);
        return group;
    }

    /**
     * The button is checked before it is added, so the RadioGroup adopts it as its checked child
     * when added, without firing any listener since none is set yet.
     */
    private RadioButton radio(int id, String text, boolean checked) {
        RadioButton button = new RadioButton(getContext());
        button.setId(id);
        button.setText(text);
        button.setChecked(checked);
        return button;
    }

    public void setOnScreenCastButtonClickListener(OnScreenCastButtonClickListener listener) {
        // Each call replaces the label's click handler; passing null leaves a handler that does
        // nothing.
        screenCast.setOnClickListener(v -> {
            if (listener != null) {
                listener.onScreenCastButtonClick();
            }
        });
    }

    public void setOnBarrageButtonClickListener(OnBarrageButtonClickListener listener) {
        barrage.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBarrageButtonClick();
            }
        });
    }

    public void setOnSpeedCheckedChangedListener(OnSpeedCheckedChangedListener listener) {
        // From here on the group reports every check, both user taps and checks made from code;
        // the constructor's initial checks happened earlier and are not reported.
        speedGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (listener != null) {
                listener.onSpeedSelectedChanged(group, checkedId);
            }
        });
    }

    public void setOnScaleModeCheckedChangedListener(OnScaleModeCheckedChangedListener listener) {
        scaleGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (listener != null) {
                listener.onScaleSelectedChanged(group, checkedId);
            }
        });
    }

    public void setOnLoopCheckedChangedListener(OnLoopCheckedChangedListener listener) {
        // checkedId is either R.id.rb_loop_open or the generated id of the off button.
        loopGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (listener != null) {
                listener.onLoopSelectedChanged(group, checkedId);
            }
        });
    }

    public void setOnLightSeekChangeListener(OnLightSeekChangeListener listener) {
        lightListener = listener;
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener listener) {
        voiceListener = listener;
    }

    /** @param brightness 0..100 */
    public void setBrightness(int brightness) {
        // Progress outside 0..100 is clamped; the change reaches lightListener's onProgress with
        // fromUser false if one is set.
        lightSeek.setProgress(brightness);
    }

    /** @param volume 0..1 */
    public void setVoiceVolume(float volume) {
        // Scales a 0..1 volume to the bar's range and truncates: 0.5 gives 50, 0.999 gives 99.
        voiceSeek.setProgress((int) (volume * 100));
    }
}
