/*
 * Stand-in for Skeleton (com.ethanhua:skeleton), which no registry serves: while shown, the
 * RecyclerView lists count copies of the placeholder layout; hide() puts the real adapter back.
 * The shimmer animation is left out.
 */
package com.ethanhua.skeleton;

/** A placeholder screen that can be shown and hidden. */
public interface SkeletonScreen {
    void show();

    void hide();
}
