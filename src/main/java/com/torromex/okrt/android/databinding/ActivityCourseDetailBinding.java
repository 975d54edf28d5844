/*
 * Holds typed references to the seven views of the activity_course_detail layout, whose root is a
 * RelativeLayout. inflate creates the tree and passes it to bind. bind resolves each required id
 * under the root in turn and either returns a new instance or throws an exception naming the first
 * id it could not find. All fields are final and set once in the private constructor, so an
 * instance always refers to the tree it was bound to.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;
import com.torromex.okrt.android.view.player.AliyunVodPlayerView;

public final class ActivityCourseDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to RelativeLayout, so a root of any other type
   * fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout llGotoComment;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final NestedRecycleview rvCourseList;

  @NonNull
  public final TextView tvGotoComment;

  @NonNull
  public final TextView tvRemindTitle;

  @NonNull
  public final AliyunVodPlayerView videoView;

  private ActivityCourseDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout llGotoComment, @NonNull RelativeLayout rlTitle,
      @NonNull NestedRecycleview rvCourseList, @NonNull TextView tvGotoComment,
      @NonNull TextView tvRemindTitle, @NonNull AliyunVodPlayerView videoView) {
    this.rootView = rootView;
    this.back = back;
    this.llGotoComment = llGotoComment;
    this.rlTitle = rlTitle;
    this.rvCourseList = rvCourseList;
    this.tvGotoComment = tvGotoComment;
    this.tvRemindTitle = tvRemindTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply the root's layout
    // params. Attaching happens only in the next step, and only when asked for; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of the checks decides the message. If back and video_view are both missing, id
    // still equals R.id.back at the break, so only back is reported.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ll_goto_comment;
      LinearLayout llGotoComment = rootView.findViewById(id);
      if (llGotoComment == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_course_list;
      NestedRecycleview rvCourseList = rootView.findViewById(id);
      if (rvCourseList == null) {
        break missingId;
      }

      id = R.id.tv_goto_comment;
      TextView tvGotoComment = rootView.findViewById(id);
      if (tvGotoComment == null) {
        break missingId;
      }

      id = R.id.tv_remind_title;
      TextView tvRemindTitle = rootView.findViewById(id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      AliyunVodPlayerView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityCourseDetailBinding((RelativeLayout) rootView, back, llGotoComment,
          rlTitle, rvCourseList, tvGotoComment, tvRemindTitle, videoView);
    }
    // The numeric id is turned back into its resource name for the message, for example a name
    // ending in id/video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
