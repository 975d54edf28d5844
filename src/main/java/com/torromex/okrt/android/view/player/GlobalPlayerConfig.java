package com.torromex.okrt.android.view.player;

/**
 * The player settings shared by the course screens: how the player decodes and shows the video,
 * how it buffers and caches, and whether it plays on in the background.
 */
public class GlobalPlayerConfig {

    /** Where the video cache goes, under the app's own folder. */
    public static final String CACHE_DIR_PATH = "aliyun_player_cache/";

    /** How the current video is played. */
    public enum PLAYTYPE {
        DEFAULT, URL, STS, AUTH, MPS, LIVE_STS
    }

    /** The mirror mode of the picture. */
    public enum MirrorMode {
        MIRROR_MODE_NONE, MIRROR_MODE_HORIZONTAL, MIRROR_MODE_VERTICAL
    }

    /** The rotation of the picture. */
    public enum RotateMode {
        ROTATE_0, ROTATE_90, ROTATE_180, ROTATE_270
    }

    /** The bandwidth picked by default; its value in bits per second, 0 for automatic. */
    public enum MUTIRATE {
        RATE_AUTO(0), RATE_3000(3000 * 1000), RATE_1500(1500 * 1000), RATE_1000(1000 * 1000),
        RATE_500(500 * 1000);

        private final int value;

        MUTIRATE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static PLAYTYPE mCurrentPlayType = PLAYTYPE.DEFAULT;
    public static boolean mEnableHardDecodeType = true;
    public static MirrorMode mMirrorMode = MirrorMode.MIRROR_MODE_NONE;
    public static RotateMode mRotateMode = RotateMode.ROTATE_0;
    public static MUTIRATE mCurrentMutiRate = MUTIRATE.RATE_AUTO;

    /** Buffering and network settings, durations in milliseconds. */
    public static class PlayConfig {
        public static int mStartBufferDuration = 500;
        public static int mHighBufferDuration = 3000;
        public static int mMaxBufferDuration = 50000;
        public static int mMaxDelayTime = 5000;
        public static int mNetworkTimeout = 15000;
        public static int mMaxProbeSize = -1;
        public static String mReferrer = "";
        public static String mHttpProxy = "";
        public static int mNetworkRetryCount = 2;
        public static boolean mEnableSei = false;
        public static boolean mEnableClearWhenStop = false;
        public static boolean mEnablePlayBackground = false;
    }

    /** The local cache of played videos. */
    public static class PlayCacheConfig {
        public static boolean mEnableCache = false;
        public static String mDir = "";
        public static long mMaxDurationS = 100;
        public static int mMaxSizeMB = 200;
    }
}
