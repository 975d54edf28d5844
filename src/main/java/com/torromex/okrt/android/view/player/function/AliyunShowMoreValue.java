/*
 * Carries plain values from the player into ShowMoreView's constructor, which reads each getter
 * once to pick the checked radio buttons and the volume bar position. Nothing here checks ranges
 * or nulls.
 */
package com.torromex.okrt.android.view.player.function;

import com.aliyun.player.IPlayer;

/** What the "more" panel starts from: the player's speed, volume (0..100), scale mode and loop. */
public class AliyunShowMoreValue {
    /**
     * These defaults match what the panel assumes for a null value: speed 1.0 checks the normal
     * button, fit scale checks the fit button, volume 0 and loop off.
     */
    private float speed = 1.0f;
    private int volume;
    private IPlayer.ScaleMode scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    private boolean loop;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public IPlayer.ScaleMode getScaleMode() {
        return scaleMode;
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }
}
