/*
 * Playback is a clock: a Runnable on a main-thread Handler adds TICK_MS * speed to positionMs once
 * a second while the state is STARTED, reports the position through the info listener, and at the
 * duration either loops or completes. setAuthInfo resets the clock and posts the prepared
 * callback; start, pause, rePlay and complete move the state and relabel the play button, the
 * first child of ControlView. Most settings are only stored and returned, while scale, mirror and
 * rotation act on the cover image. startNetWatch registers a default-network callback that posts
 * to the same Handler, and onDestroy drops pending callbacks and unregisters it.
 */
package com.torromex.okrt.android.view.player;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.bumptech.glide.Glide;
import com.torromex.okrt.android.view.player.function.SpeedValue;
import com.torromex.okrt.android.view.player.theme.Theme;
import com.torromex.okrt.android.view.player.view.ControlView;
import com.torromex.okrt.android.view.player.view.tipsview.OnTipsViewBackClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The course video player. The Aliyun player itself (decoding and drawing the video) is a
 * stand-in, so this view plays a clock instead of a picture: it shows the cover and the controls,
 * keeps the play state, position, speed, volume, track, loop and scale the screen sets, reports
 * the position while playing, and tells the screen's listeners as the real player would
 * (prepared after the source is set, play button presses, track changes, network changes).
 */
public class AliyunVodPlayerView extends FrameLayout {

    /** The player states, as the play button reports them. */
    public static final int STATE_IDLE = 0;
    /**
     * The states are compared by value only; onPlayBtnClick receives the state as it was before
     * the click.
     */
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_COMPLETION = 6;

    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(int playerState);
    }

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }

    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int brightness);
    }

    /** Buffering and network settings of the player, durations in milliseconds. */
    public static class PlayerConfig {
        public int mStartBufferDuration;
        public int mHighBufferDuration;
        public int mMaxBufferDuration;
        public int mMaxDelayTime;
        public int mNetworkTimeout;
        public int mMaxProbeSize;
        public String mReferrer;
        public String mHttpProxy;
        public int mNetworkRetryCount;
        public boolean mEnableSEI;
        public boolean mClearFrameWhenStop;
    }

    /**
     * One tick per second of real time; at speed 1.5 each tick adds 1500 ms.
     */
    private static final long TICK_MS = 1000L;

    private final ImageView coverView;
    private final TextView tipView;
    private final TextView backView;
    private final ControlView controlView;
    /**
     * The main looper makes the tick, the prepared callback and the network callbacks run on the
     * UI thread, where the views are changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private VidAuth authInfo;
    /**
     * Replaced on every setAuthInfo by a new MediaInfo that carries only the title.
     */
    private MediaInfo mediaInfo = new MediaInfo();
    /**
     * Holds at most one track per type; selectTrack replaces the entry of the same type.
     */
    private final List<TrackInfo> currentTracks = new ArrayList<>();
    private int playerState = STATE_IDLE;
    private boolean autoPlay;
    private long positionMs;
    private float speed = SpeedValue.One.getValue();
    private float volume = 1f;
    private boolean loop;
    private IPlayer.ScaleMode scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    private int screenBrightness;
    private boolean hardwareDecoder = true;
    private int defaultBandWidth;
    /**
     * The setter turns null into a new config, so getPlayerConfig never returns null.
     */
    private PlayerConfig playerConfig = new PlayerConfig();
    private CacheConfig cacheConfig = new CacheConfig();
    private Theme theme = Theme.Blue;
    /**
     * Set by onStop and consumed by onResume.
     */
    private boolean wasPlayingBeforeStop;

    private IPlayer.OnPreparedListener preparedListener;
    private IPlayer.OnCompletionListener completionListener;
    private IPlayer.OnInfoListener infoListener;
    private IPlayer.OnTrackChangedListener trackChangedListener;
    private OnPlayStateBtnClickListener playStateBtnClickListener;
    private NetConnectedListener netConnectedListener;
    private OnScreenBrightnessListener screenBrightnessListener;
    private ControlView.OnShowMoreClickListener showMoreClickListener;
    private ControlView.OnTrackInfoClickListener trackInfoClickListener;
    private OnTipsViewBackClickListener tipsViewBackClickListener;
    private ConnectivityManager.NetworkCallback networkCallback;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick still queued after pause, completion or onDestroy returns without reposting,
            // so the loop ends there.
            if (playerState != STATE_STARTED) {
                return;
            }
            // The cast truncates: at speed 1.25, each tick adds 1250 ms.
            positionMs += (long) (TICK_MS * speed);
            int duration = mediaInfo.getDuration();
            // With no known duration (0 or less) the position grows without end. With duration
            // 10000 and position 9500 at speed 1, the tick reaches 10500: with loop it restarts at
            // 0, reports LoopingStart and then position 0 below; without loop it stops at 10000,
            // reports it once and completes without reposting.
            if (duration > 0 && positionMs >= duration) {
                if (loop) {
                    positionMs = 0;
                    reportInfo(InfoCode.LoopingStart, 0);
                } else {
                    positionMs = duration;
                    reportInfo(InfoCode.CurrentPosition, positionMs);
                    complete();
                    return;
                }
            }
            reportInfo(InfoCode.CurrentPosition, positionMs);
            handler.postDelayed(this, TICK_MS);
        }
    };

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children are drawn in the order added: the cover at the back, then the tip, the back
        // label, and the controls on top.
        setBackgroundColor(Color.BLACK);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(coverView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tipView.setVisibility(GONE);
        addView(tipView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        backView = new TextView(context);
        backView.setText("返回");
        backView.setTextColor(Color.WHITE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        backView.setPadding(padding, padding, padding, padding);
        backView.setVisibility(GONE);
        // The back label is only visible once a back listener is set.
        backView.setOnClickListener(v -> {
            if (tipsViewBackClickListener != null) {
                tipsViewBackClickListener.onBackClick();
            }
        });
        addView(backView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        controlView = new ControlView(context);
        addView(controlView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Depends on ControlView's child order: play button at 0 (cast to TextView, so anything
        // else there throws), definitions at 1, more at 2.
        wireControls();
    }

    private void wireControls() {
        // play / pause
        ((TextView) controlView.getChildAt(0)).setOnClickListener(v -> {
            // Captured before the action, so a click that pauses reports STATE_STARTED.
            int stateAtClick = playerState;
            if (playerState == STATE_STARTED) {
                pause();
            } else if (playerState == STATE_COMPLETION) {
                rePlay();
            } else {
                start();
            }
            if (playStateBtnClickListener != null) {
                playStateBtnClickListener.onPlayBtnClick(stateAtClick);
            }
        });
        // definitions
        controlView.getChildAt(1).setOnClickListener(v -> {
            if (trackInfoClickListener != null) {
                // Only tracks of the VOD type are offered for the definition choice.
                trackInfoClickListener.onDefinitionClick(tracksOf(TrackInfo.Type.TYPE_VOD));
            }
        });
        // more
        controlView.getChildAt(2).setOnClickListener(v -> {
            if (showMoreClickListener != null) {
                showMoreClickListener.showMore();
            }
        });
    }

    private List<TrackInfo> tracksOf(TrackInfo.Type type) {
        List<TrackInfo> tracks = new ArrayList<>();
        // A null track list gives an empty result.
        if (mediaInfo.getTrackInfos() != null) {
            for (TrackInfo track : mediaInfo.getTrackInfos()) {
                if (track.getType() == type) {
                    tracks.add(track);
                }
            }
        }
        return tracks;
    }

    private void reportInfo(InfoCode code, long value) {
        if (infoListener != null) {
            // A new InfoBean is made for each report; with no info listener nothing happens.
            InfoBean bean = new InfoBean();
            bean.setCode(code);
            bean.setExtraValue(value);
            infoListener.onInfo(bean);
        }
    }

    private void complete() {
        // After this the play button calls rePlay, and start also resets the position from this
        // state.
        playerState = STATE_COMPLETION;
        ((TextView) controlView.getChildAt(0)).setText("重播");
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    // ---- source and state

    /** Sets the video to play; the player is then prepared, and starts by itself if auto play. */
    public void setAuthInfo(VidAuth vidAuth) {
        // The old video's tick is removed first so its clock cannot advance the new video's
        // position.
        handler.removeCallbacks(tick);
        authInfo = vidAuth;
        MediaInfo info = new MediaInfo();
        info.setTitle(vidAuth == null ? null : vidAuth.getTitle());
        mediaInfo = info;
        currentTracks.clear();
        positionMs = 0;
        // The state becomes PREPARED even for a null source, but start returns early while
        // authInfo is null, so such a source never plays.
        playerState = STATE_PREPARED;
        tipView.setVisibility(GONE);
        // Posted, so the prepared listener runs after the caller returns, including listeners set
        // right after this call. The state is tested again because start, pause or onDestroy may
        // have run before the post.
        handler.post(() -> {
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
            if (autoPlay && playerState == STATE_PREPARED) {
                start();
            }
        });
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public boolean isPlaying() {
        return playerState == STATE_STARTED;
    }

    public void start() {
        if (authInfo == null) {
            return;
        }
        // Only a completed video restarts at 0; a paused one resumes where it stopped.
        if (playerState == STATE_COMPLETION) {
            positionMs = 0;
        }
        playerState = STATE_STARTED;
        coverView.setVisibility(GONE);
        tipView.setVisibility(GONE);
        ((TextView) controlView.getChildAt(0)).setText("暂停");
        // Removing before posting keeps repeated start calls to one tick loop, whose first tick
        // comes a second later.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        // Acts only while STARTED; in any other state nothing changes.
        if (playerState == STATE_STARTED) {
            playerState = STATE_PAUSED;
            handler.removeCallbacks(tick);
            ((TextView) controlView.getChildAt(0)).setText("播放");
        }
    }

    /** @param positionMs the position to play from, in milliseconds */
    public void seekTo(int positionMs) {
        // Negative positions become 0; a position beyond the duration is kept, and the next tick
        // then loops or completes. The state is not changed, and the new position is reported at
        // once.
        this.positionMs = Math.max(0, positionMs);
        reportInfo(InfoCode.CurrentPosition, this.positionMs);
    }

    public void rePlay() {
        positionMs = 0;
        start();
    }

    /** Offers to play the video again from its start. */
    public void showReplay() {
        tipView.setText("重播");
        tipView.setVisibility(VISIBLE);
        // rePlay goes through start, which hides the tip again.
        tipView.setOnClickListener(v -> rePlay());
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCoverUri(String uri) {
        coverView.setVisibility(VISIBLE);
        // The image loads asynchronously, and the cover stays shown until start hides it.
        Glide.with(getContext()).load(uri).into(coverView);
    }

    public void onResume() {
        if (wasPlayingBeforeStop) {
            // Cleared before start so that a second onResume does not restart the video.
            wasPlayingBeforeStop = false;
            start();
        }
    }

    public void onStop() {
        // Read before pause, because pause changes the state.
        wasPlayingBeforeStop = playerState == STATE_STARTED;
        pause();
    }

    public void onDestroy() {
        // Drops the tick and any prepared callback not yet run; the STOPPED state also makes a
        // stray tick return.
        handler.removeCallbacksAndMessages(null);
        playerState = STATE_STOPPED;
        stopNetWatch();
    }

    /** Lets the screen handle every key: the player takes none. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    // ---- tracks

    public void selectTrackIndex(int index) {
        List<TrackInfo> tracks = mediaInfo.getTrackInfos();
        // No list or an index out of range is ignored, with no listener call.
        if (tracks != null && index >= 0 && index < tracks.size()) {
            selectTrack(tracks.get(index));
        }
    }

    public void selectTrack(TrackInfo trackInfo) {
        if (trackInfo == null) {
            return;
        }
        // The current track of the same type is removed first, so there is one per type; the
        // listener always hears success.
        TrackInfo old = currentTrack(trackInfo.getType());
        if (old != null) {
            currentTracks.remove(old);
        }
        currentTracks.add(trackInfo);
        if (trackChangedListener != null) {
            trackChangedListener.onChangedSuccess(trackInfo);
        }
    }

    public TrackInfo currentTrack(TrackInfo.Type type) {
        for (TrackInfo track : currentTracks) {
            if (track.getType() == type) {
                return track;
            }
        }
        return null;
    }

    // ---- playback settings

    public float getCurrentSpeed() {
        return speed;
    }

    public void changeSpeed(SpeedValue speedValue) {
        // The new speed applies from the next tick; the position stays as it is.
        speed = speedValue.getValue();
    }

    public float getCurrentVolume() {
        return volume;
    }

    /** @param volume 0..1 */
    public void setCurrentVolume(float volume) {
        // Clamped to 0..1: 1.4 becomes 1 and -0.2 becomes 0.
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    public IPlayer.ScaleMode getScaleMode() {
        return scaleMode;
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        // Null is taken as aspect fit; only the cover's scale type changes, with fill mapped to
        // center crop and to-fill to fit XY.
        this.scaleMode = scaleMode == null ? IPlayer.ScaleMode.SCALE_ASPECT_FIT : scaleMode;
        switch (this.scaleMode) {
            case SCALE_ASPECT_FILL:
                coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case SCALE_TO_FILL:
                coverView.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            default:
                coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** @return the brightness the player shows, 0..100 */
    public int getScreenBrightness() {
        return screenBrightness;
    }

    public void setScreenBrightness(int screenBrightness) {
        // Stored as given, without clamping; the brightness listener is not called.
        this.screenBrightness = screenBrightness;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
        int color;
        // The theme only colours the play button's text; any theme not listed uses the default
        // colour.
        switch (theme) {
            case Green:
                color = Color.parseColor("#08BA89");
                break;
            case Orange:
                color = Color.parseColor("#FF9900");
                break;
            case Red:
                color = Color.parseColor("#ED2E7E");
                break;
            default:
                color = Color.parseColor("#3A78F6");
        }
        ((TextView) controlView.getChildAt(0)).setTextColor(color);
    }

    public void setEnableHardwareDecoder(boolean enable) {
        hardwareDecoder = enable;
    }

    public void setRenderMirrorMode(GlobalPlayerConfig.MirrorMode mode) {
        // A negative scale on one axis mirrors the cover; any other mode leaves both scales at 1.
        coverView.setScaleX(mode == GlobalPlayerConfig.MirrorMode.MIRROR_MODE_HORIZONTAL ? -1f : 1f);
        coverView.setScaleY(mode == GlobalPlayerConfig.MirrorMode.MIRROR_MODE_VERTICAL ? -1f : 1f);
    }

    public void setRenderRotate(GlobalPlayerConfig.RotateMode mode) {
        // Any mode other than the three rotations, including null, gives 0 degrees.
        int degrees = 0;
        if (mode == GlobalPlayerConfig.RotateMode.ROTATE_90) {
            degrees = 90;
        } else if (mode == GlobalPlayerConfig.RotateMode.ROTATE_180) {
            degrees = 180;
        } else if (mode == GlobalPlayerConfig.RotateMode.ROTATE_270) {
            degrees = 270;
        }
        coverView.setRotation(degrees);
    }

    public void setDefaultBandWidth(int bandWidth) {
        defaultBandWidth = bandWidth;
    }

    public PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        this.playerConfig = playerConfig == null ? new PlayerConfig() : playerConfig;
    }

    public void setCacheConfig(CacheConfig cacheConfig) {
        this.cacheConfig = cacheConfig == null ? new CacheConfig() : cacheConfig;
    }

    /** The stand-in shows no barrage, so there is none to hide. */
    public void hideDanmakuView() {
    }

    // ---- network

    /** Tells the net listener when the network goes and comes back. */
    public void startNetWatch() {
        // Runs only on API 24 and later, where registerDefaultNetworkCallback exists, and not
        // again while a callback is registered.
        if (networkCallback != null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Network callbacks arrive on a system thread, so each one is posted to the main
                // Handler.
                handler.post(() -> {
                    if (netConnectedListener != null) {
                        // Every onAvailable reports true, including the one sent right after
                        // registering when a default network is already up.
                        netConnectedListener.onReNetConnected(true);
                    }
                });
            }

            @Override
            public void onLost(Network network) {
                handler.post(() -> {
                    if (netConnectedListener != null) {
                        netConnectedListener.onNetUnConnected();
                    }
                });
            }
        };
        try {
            manager.registerDefaultNetworkCallback(networkCallback);
        } catch (RuntimeException e) {
            // A failed registration clears the field so that a later call can try again.
            networkCallback = null;
        }
    }

    /**
     * Called from onDestroy, after which startNetWatch may register again.
     */
    private void stopNetWatch() {
        if (networkCallback == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            try {
                manager.unregisterNetworkCallback(networkCallback);
            } catch (RuntimeException ignored) {
                // Already gone.
            }
        }
        networkCallback = null;
    }

    // ---- listeners

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnTrackChangedListener(IPlayer.OnTrackChangedListener listener) {
        trackChangedListener = listener;
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        playStateBtnClickListener = listener;
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        netConnectedListener = listener;
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        screenBrightnessListener = listener;
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        showMoreClickListener = listener;
    }

    public void setOnTrackInfoClickListener(ControlView.OnTrackInfoClickListener listener) {
        trackInfoClickListener = listener;
    }

    public void setOnTipsViewBackClickListener(OnTipsViewBackClickListener listener) {
        tipsViewBackClickListener = listener;
        // The back label is shown only while a back listener is set.
        backView.setVisibility(listener == null ? GONE : VISIBLE);
    }
}
