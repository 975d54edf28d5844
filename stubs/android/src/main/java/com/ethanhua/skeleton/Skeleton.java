/*
 * Stand-in for Skeleton (com.ethanhua:skeleton), which no registry serves: while shown, the
 * RecyclerView lists count copies of the placeholder layout; hide() puts the real adapter back.
 * The shimmer animation is left out.
 */
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

/** Entry point: Skeleton.bind(recyclerView)...show(). */
public class Skeleton {

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
