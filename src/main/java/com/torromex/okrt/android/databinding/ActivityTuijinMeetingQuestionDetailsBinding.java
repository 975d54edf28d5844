/*
 * Gives screen code typed access to fourteen views of the activity_tuijin_meeting_question_details
 * layout and to three bindable variables: the hosting activity, the question bean and a list
 * adapter. Callers get an instance from an inflate overload or from bind on an existing view. Each
 * of these passes the layout id to ViewDataBinding. The concrete subclass receives the views in
 * its constructor and implements the three abstract setters. A getter returns whatever was last
 * set, and null until a setter has run.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.MeetingTuiJinQuestionBean;
import com.torromex.okrt.android.ui.meeting.ActivityTuiJinMeetingQuestionDetails;
import com.torromex.okrt.android.ui.meeting.AdapterDatabind;

/**
 * Abstract so the three setters, which must record the value and schedule a rebind, live in the
 * subclass. The public view fields are assigned once in the constructor and never change
 * afterwards.
 */
public abstract class ActivityTuijinMeetingQuestionDetailsBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null; the subclass constructor supplies it from the
   * mapped view array.
   */
  @NonNull
  public final View drive1;

  @NonNull
  public final EditText editDetailsEt;

  @NonNull
  public final ImageFilterView headSolutionImg;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final RelativeLayout laRlToolbar;

  @NonNull
  public final LinearLayout llEditComment;

  @NonNull
  public final TextView tvQuestionContext;

  @NonNull
  public final TextView tvQuestionExplain;

  @NonNull
  public final TextView tvQuestionSuggest;

  @NonNull
  public final TextView tvSolutionContext;

  @NonNull
  public final TextView tvSolutionName;

  @NonNull
  public final TextView tvSolutionTime;

  @NonNull
  public final TextView tvSolutionTitle;

  @NonNull
  public final TextView tvTitleTop;

  /**
   * The variables stay protected so outside code has to go through the setters, which are what
   * mark the bindings dirty; writing a field directly would not refresh any view.
   */
  @Bindable
  protected ActivityTuiJinMeetingQuestionDetails mActivity;

  @Bindable
  protected MeetingTuiJinQuestionBean mBean;

  @Bindable
  protected AdapterDatabind mAdapter;

  protected ActivityTuijinMeetingQuestionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View drive1, EditText editDetailsEt, ImageFilterView headSolutionImg,
      ImageView ivFinish, RelativeLayout laRlToolbar, LinearLayout llEditComment,
      TextView tvQuestionContext, TextView tvQuestionExplain, TextView tvQuestionSuggest,
      TextView tvSolutionContext, TextView tvSolutionName, TextView tvSolutionTime,
      TextView tvSolutionTitle, TextView tvTitleTop) {
    // The local field count tells ViewDataBinding how many observable fields to track; the
    // subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.drive1 = drive1;
    this.editDetailsEt = editDetailsEt;
    this.headSolutionImg = headSolutionImg;
    this.ivFinish = ivFinish;
    this.laRlToolbar = laRlToolbar;
    this.llEditComment = llEditComment;
    this.tvQuestionContext = tvQuestionContext;
    this.tvQuestionExplain = tvQuestionExplain;
    this.tvQuestionSuggest = tvQuestionSuggest;
    this.tvSolutionContext = tvSolutionContext;
    this.tvSolutionName = tvSolutionName;
    this.tvSolutionTime = tvSolutionTime;
    this.tvSolutionTitle = tvSolutionTitle;
    this.tvTitleTop = tvTitleTop;
  }

  public ActivityTuiJinMeetingQuestionDetails getActivity() {
    return mActivity;
  }

  public MeetingTuiJinQuestionBean getBean() {
    return mBean;
  }

  public AdapterDatabind getAdapter() {
    return mAdapter;
  }

  /**
   * Setters accept null; the implementation stores the value, flags it dirty and requests a rebind
   * instead of updating views immediately.
   */
  public abstract void setActivity(@Nullable ActivityTuiJinMeetingQuestionDetails activity);

  public abstract void setBean(@Nullable MeetingTuiJinQuestionBean bean);

  public abstract void setAdapter(@Nullable AdapterDatabind adapter);

  @NonNull
  public static ActivityTuijinMeetingQuestionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTuijinMeetingQuestionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied, and the
    // caller must add the returned root view itself.
    return (ActivityTuijinMeetingQuestionDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tuijin_meeting_question_details, null, false, component);
  }

  @NonNull
  public static ActivityTuijinMeetingQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTuijinMeetingQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; the binding is returned
    // either way.
    return (ActivityTuijinMeetingQuestionDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tuijin_meeting_question_details, root, attachToRoot, component);
  }

  public static ActivityTuijinMeetingQuestionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTuijinMeetingQuestionDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this same layout, because the result is cast to this
    // binding class.
    return (ActivityTuijinMeetingQuestionDetailsBinding)bind(component, view, R.layout.activity_tuijin_meeting_question_details);
  }
}
