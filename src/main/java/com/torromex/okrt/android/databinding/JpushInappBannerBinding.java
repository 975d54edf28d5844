/*
 * Binds the inflated jpush_inapp_banner layout to typed view fields. inflate builds the tree from
 * the layout resource and passes its root to bind. bind looks up each required child by id and
 * throws if any is absent. The root must be a FrameLayout and is kept twice, as rootView for
 * getRoot and as bannerRoot. Every field is final and set once in the private constructor, so a
 * binding holds non-null views from a single tree.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class JpushInappBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bannerBody;

  @NonNull
  public final RelativeLayout bannerContentRoot;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView bannerImageOnly;

  /**
   * Same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final FrameLayout bannerRoot;

  @NonNull
  public final LinearLayout bannerTextContainer;

  @NonNull
  public final TextView bannerTitle;

  private JpushInappBannerBinding(@NonNull FrameLayout rootView, @NonNull TextView bannerBody,
      @NonNull RelativeLayout bannerContentRoot, @NonNull ImageView bannerImage,
      @NonNull ImageView bannerImageOnly, @NonNull FrameLayout bannerRoot,
      @NonNull LinearLayout bannerTextContainer, @NonNull TextView bannerTitle) {
    this.rootView = rootView;
    this.bannerBody = bannerBody;
    this.bannerContentRoot = bannerContentRoot;
    this.bannerImage = bannerImage;
    this.bannerImageOnly = bannerImageOnly;
    this.bannerRoot = bannerRoot;
    this.bannerTextContainer = bannerTextContainer;
    this.bannerTitle = bannerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the layout's own root, even when inflate attached it to a parent.
    return rootView;
  }

  @NonNull
  public static JpushInappBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpushInappBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so a given parent only supplies layout params. Attaching by
    // hand below keeps root as the layout's FrameLayout, because inflating with attach true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.jpush_inapp_banner, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpushInappBannerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.banner_body;
      TextView bannerBody = rootView.findViewById(id);
      if (bannerBody == null) {
        break missingId;
      }

      id = R.id.banner_content_root;
      RelativeLayout bannerContentRoot = rootView.findViewById(id);
      if (bannerContentRoot == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_image_only;
      ImageView bannerImageOnly = rootView.findViewById(id);
      if (bannerImageOnly == null) {
        break missingId;
      }

      // The root itself is the banner root. A root that is not a FrameLayout throws
      // ClassCastException here, after the first four lookups have succeeded.
      FrameLayout bannerRoot = (FrameLayout) rootView;

      id = R.id.banner_text_container;
      LinearLayout bannerTextContainer = rootView.findViewById(id);
      if (bannerTextContainer == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = rootView.findViewById(id);
      if (bannerTitle == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, since the cast at bannerRoot already succeeded.
      return new JpushInappBannerBinding((FrameLayout) rootView, bannerBody, bannerContentRoot,
          bannerImage, bannerImageOnly, bannerRoot, bannerTextContainer, bannerTitle);
    }
    // getResourceName returns the full form, for example
    // "com.torromex.okrt.android:id/banner_title". Only the first missing id in lookup order is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
