/*
 * Stand-in for the Aliyun video player SDK (com.aliyun.sdk.android:AliyunPlayer), which no registry
 * serves: the player is a native renderer, so only its plain data types and listener interfaces
 * are here, holding what the app gives them.
 */
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

/** What is known of a prepared media: title, duration and tracks. */
public class MediaInfo {
    private String title;
    private int duration;
    private String coverUrl;
    private List<TrackInfo> trackInfos = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }

    public void setTrackInfos(List<TrackInfo> trackInfos) {
        this.trackInfos = trackInfos;
    }
}
