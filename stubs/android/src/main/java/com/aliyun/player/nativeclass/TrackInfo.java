/*
 * Stand-in for the Aliyun video player SDK (com.aliyun.sdk.android:AliyunPlayer), which no registry
 * serves: the player is a native renderer, so only its plain data types and listener interfaces
 * are here, holding what the app gives them.
 */
package com.aliyun.player.nativeclass;

/** One track of a media: a video bitrate, audio, subtitle or a VOD definition. */
public class TrackInfo {

    public enum Type {
        TYPE_VIDEO, TYPE_AUDIO, TYPE_SUBTITLE, TYPE_VOD
    }

    public int index;
    public Type mType = Type.TYPE_VOD;
    public String description;
    public int videoBitrate;
    public int videoWidth;
    public int videoHeight;
    public String vodDefinition;
    public String vodFileSize;
    public String vodPlayUrl;
    public String vodFormat;

    public Type getType() {
        return mType;
    }
}
