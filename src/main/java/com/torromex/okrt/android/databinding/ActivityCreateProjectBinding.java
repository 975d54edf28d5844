/*
 * Binds the activity_create_project layout as an object with eighteen public final fields, each
 * one view of that tree found by id, plus its ConstraintLayout root. The two inflate overloads
 * create the tree from the layout resource and hand its root to bind. Bind resolves every id in a
 * fixed order and stops at the first one not found; otherwise it passes all views to the private
 * constructor. The constructor only assigns fields, so a binding keeps references to the exact
 * view objects bind found, and nothing is shared between instances.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityCreateProjectBinding implements ViewBinding {
  /**
   * The layout root, distinct from clNameMember, which is a nested ConstraintLayout looked up by
   * its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backFinish;

  @NonNull
  public final ConstraintLayout clNameMember;

  @NonNull
  public final CheckedTextView ctvAll;

  @NonNull
  public final CheckedTextView ctvJoined;

  @NonNull
  public final CheckedTextView ctvLine;

  @NonNull
  public final CheckedTextView ctvView;

  @NonNull
  public final EditText etProjectName;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llMemberContainer;

  @NonNull
  public final LinearLayout llPrivate;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvMemberNum;

  /**
   * Takes nineteen references in the order bind supplies them; four CheckedTextView, four TextView
   * and three View parameters sit side by side, so keep this list and the call in bind aligned
   * when adding or removing a view.
   */
  private ActivityCreateProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backFinish, @NonNull ConstraintLayout clNameMember,
      @NonNull CheckedTextView ctvAll, @NonNull CheckedTextView ctvJoined,
      @NonNull CheckedTextView ctvLine, @NonNull CheckedTextView ctvView,
      @NonNull EditText etProjectName, @NonNull View line, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llMemberContainer,
      @NonNull LinearLayout llPrivate, @NonNull LinearLayout llShow,
      @NonNull RelativeLayout rlTitle, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView tvCommit, @NonNull TextView tvMemberNum) {
    this.rootView = rootView;
    this.backFinish = backFinish;
    this.clNameMember = clNameMember;
    this.ctvAll = ctvAll;
    this.ctvJoined = ctvJoined;
    this.ctvLine = ctvLine;
    this.ctvView = ctvView;
    this.etProjectName = etProjectName;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.llMemberContainer = llMemberContainer;
    this.llPrivate = llPrivate;
    this.llShow = llShow;
    this.rlTitle = rlTitle;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tvCommit = tvCommit;
    this.tvMemberNum = tvMemberNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no container to build layout params
    // from; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than parent, while
    // a non-null parent still gives the root layout params of the parent's type. When
    // attachToParent is true the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_create_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateProjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // This layout uses the back_finish id, distinct from the backFinish id read by the meeting
      // binding; renaming either in its layout breaks only that binding's lookup.
      id = R.id.back_finish;
      ImageView backFinish = (ImageView) rootView.findViewById(id);
      if (backFinish == null) {
        // Exits the labeled block with id still set to back_finish, skipping all later lookups;
        // the code after the block turns that id into the exception message.
        break missingId;
      }

      id = R.id.cl_name_member;
      ConstraintLayout clNameMember = (ConstraintLayout) rootView.findViewById(id);
      if (clNameMember == null) {
        break missingId;
      }

      id = R.id.ctv_all;
      CheckedTextView ctvAll = (CheckedTextView) rootView.findViewById(id);
      if (ctvAll == null) {
        break missingId;
      }

      id = R.id.ctv_joined;
      CheckedTextView ctvJoined = (CheckedTextView) rootView.findViewById(id);
      if (ctvJoined == null) {
        break missingId;
      }

      id = R.id.ctv_line;
      CheckedTextView ctvLine = (CheckedTextView) rootView.findViewById(id);
      if (ctvLine == null) {
        break missingId;
      }

      id = R.id.ctv_view;
      CheckedTextView ctvView = (CheckedTextView) rootView.findViewById(id);
      if (ctvView == null) {
        break missingId;
      }

      id = R.id.et_project_name;
      EditText etProjectName = (EditText) rootView.findViewById(id);
      if (etProjectName == null) {
        break missingId;
      }

      id = R.id.line;
      // Bound as a plain View with no cast, so any widget type carrying this id is accepted; only
      // its absence stops binding, and the same holds for line1 and line2.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_member_container;
      LinearLayout llMemberContainer = (LinearLayout) rootView.findViewById(id);
      if (llMemberContainer == null) {
        break missingId;
      }

      id = R.id.ll_private;
      LinearLayout llPrivate = (LinearLayout) rootView.findViewById(id);
      if (llPrivate == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout llShow = (LinearLayout) rootView.findViewById(id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.text_view1;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = (TextView) rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_member_num;
      TextView tvMemberNum = (TextView) rootView.findViewById(id);
      if (tvMemberNum == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded; casting rootView to ConstraintLayout
      // here throws ClassCastException if the inflated root has another type, a case the null
      // checks do not cover.
      return new ActivityCreateProjectBinding((ConstraintLayout) rootView, backFinish,
          clNameMember, ctvAll, ctvJoined, ctvLine, ctvView, etProjectName, line, line1, line2,
          llMemberContainer, llPrivate, llShow, rlTitle, textView1, textView2, tvCommit,
          tvMemberNum);
    }
    // The resolved name, for example com.torromex.okrt.android:id/tv_member_num, is appended so the
    // failure points at one id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since a successful run returns inside the block, so exactly
    // one missing id is reported per failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
