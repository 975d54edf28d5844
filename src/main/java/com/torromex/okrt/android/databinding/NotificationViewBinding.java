/*
 * Holds typed references to a layout rooted at a RelativeLayout with two ImageViews and two
 * TextViews. inflate inflates the layout detached, adds it to a parent only when asked, and passes
 * the root to bind. bind can also be called on a view inflated elsewhere. It looks up the four ids
 * in a fixed order and throws for the first missing one instead of returning a binding with null
 * fields.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class NotificationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notificationLargeIcon;

  @NonNull
  public final ImageView notificationSmallIcon;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTitle;

  private NotificationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notificationLargeIcon, @NonNull ImageView notificationSmallIcon,
      @NonNull TextView notificationText, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationLargeIcon = notificationLargeIcon;
    this.notificationSmallIcon = notificationSmallIcon;
    this.notificationText = notificationText;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false. A non-null parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.notification_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // First of four lookups. With notification_large_icon and notification_title both absent,
      // the error reports notification_large_icon.
      ImageView notificationLargeIcon = rootView.findViewById(R.id.notification_large_icon);
      if (notificationLargeIcon == null) {
        id = R.id.notification_large_icon;
        break missingId;
      }

      ImageView notificationSmallIcon = rootView.findViewById(R.id.notification_small_icon);
      if (notificationSmallIcon == null) {
        id = R.id.notification_small_icon;
        break missingId;
      }

      TextView notificationText = rootView.findViewById(R.id.notification_text);
      if (notificationText == null) {
        id = R.id.notification_text;
        break missingId;
      }

      TextView notificationTitle = rootView.findViewById(R.id.notification_title);
      if (notificationTitle == null) {
        id = R.id.notification_title;
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException. All four views
      // are known to be non-null at this point.
      return new NotificationViewBinding((RelativeLayout) rootView, notificationLargeIcon,
          notificationSmallIcon, notificationText, notificationTitle);
    }
    // Replaces the int id with its resource name, one ending in id/notification_text for example,
    // so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
