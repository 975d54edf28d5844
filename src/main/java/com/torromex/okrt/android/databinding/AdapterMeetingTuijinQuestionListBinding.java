/*
 * Declares the binding for the adapter_meeting_tuijin_question_list layout. It exposes three
 * variables (a hosting fragment, a nullable last-position flag and a question bean) plus its six
 * views. Setters are abstract and implemented by a concrete subclass, while getters just return
 * the stored fields. The static inflate and bind methods create or attach a binding for that
 * layout through ViewDataBinding, using the default binding component unless one is given.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.MeetingTuiJinQuestionBean;
import com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails;
import com.torromex.okrt.android.ui.meeting.IconFontTextView;

public abstract class AdapterMeetingTuijinQuestionListBinding extends ViewDataBinding {
  @Bindable
  protected FragmentMeetingOnselfTuijinDetails mFragment;

  /**
   * Nullable Boolean; the concrete binding treats null the same as false when deciding visibility.
   */
  @Bindable
  protected Boolean mLastPosition;

  @Bindable
  protected MeetingTuiJinQuestionBean mBean;

  /**
   * Views found when the layout is mapped; ivStatus is an IconFontTextView rather than a plain
   * TextView.
   */
  public final ImageFilterView ivFinishStatus;

  public final IconFontTextView ivStatus;

  public final TextView tvQuestionStatus;

  public final TextView tvQuestionTitle;

  public final TextView tvSolutionTitle;

  public final TextView tvTime;

  /**
   * Keeps the views handed up by the concrete subclass after it maps the layout into slots.
   */
  protected AdapterMeetingTuijinQuestionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageFilterView ivFinishStatus, IconFontTextView ivStatus,
      TextView tvQuestionStatus, TextView tvQuestionTitle, TextView tvSolutionTitle,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFinishStatus = ivFinishStatus;
    this.ivStatus = ivStatus;
    this.tvQuestionStatus = tvQuestionStatus;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvSolutionTitle = tvSolutionTitle;
    this.tvTime = tvTime;
  }

  public abstract void setFragment(
      @Nullable com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails fragment);

  @Nullable
  public com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails getFragment() {
    return mFragment;
  }

  public abstract void setLastPosition(@Nullable Boolean lastPosition);

  public Boolean getLastPosition() {
    return mLastPosition;
  }

  public abstract void setBean(@Nullable com.torromex.okrt.android.pojo.MeetingTuiJinQuestionBean bean);

  @Nullable
  public com.torromex.okrt.android.pojo.MeetingTuiJinQuestionBean getBean() {
    return mBean;
  }

  /**
   * Inflates under a parent, optionally attaching it, with the default binding component.
   */
  @NonNull
  public static AdapterMeetingTuijinQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMeetingTuijinQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMeetingTuijinQuestionListBinding>inflateInternal(inflater, R.layout.adapter_meeting_tuijin_question_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMeetingTuijinQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and unattached, so the caller must place the root view in a parent.
   */
  @NonNull
  @Deprecated
  public static AdapterMeetingTuijinQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterMeetingTuijinQuestionListBinding>inflateInternal(inflater, R.layout.adapter_meeting_tuijin_question_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static AdapterMeetingTuijinQuestionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMeetingTuijinQuestionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterMeetingTuijinQuestionListBinding)bind(component, view, R.layout.adapter_meeting_tuijin_question_list);
  }
}
