/*
 * Finds the image and the Lottie animation view of the init layout and keeps them with the root.
 * Both inflate methods create the tree and pass it to bind. bind returns a binding only if both
 * ids are found and throws otherwise.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torromex.okrt.android.R;

/**
 * A view binding class for the layout <code>activity_init.xml</code>.
 */
public final class ActivityInitBinding implements ViewBinding {

    /**
     * The view passed to bind is cast to RelativeLayout, so a root of any other type throws
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgInit;

    @NonNull
    public final LottieAnimationView lottieAnimation;

    private ActivityInitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgInit,
            @NonNull LottieAnimationView lottieAnimation) {
        this.rootView = rootView;
        this.imgInit = imgInit;
        this.lottieAnimation = lottieAnimation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_init, parent, false);
        // The root is inflated detached and added by hand, so bind receives the layout root
        // itself; a null parent with attachToParent true throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInitBinding bind(@NonNull View rootView) {
        int id;
        // The image is looked up before the animation, so if both are absent the reported id is
        // the image's.
        missingId: {
            id = R.id.img_init;
            ImageView imgInit = rootView.findViewById(id);
            if (imgInit == null) {
                break missingId;
            }

            id = R.id.lottie_animation;
            LottieAnimationView lottieAnimation = rootView.findViewById(id);
            if (lottieAnimation == null) {
                break missingId;
            }

            return new ActivityInitBinding((RelativeLayout) rootView, imgInit, lottieAnimation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
