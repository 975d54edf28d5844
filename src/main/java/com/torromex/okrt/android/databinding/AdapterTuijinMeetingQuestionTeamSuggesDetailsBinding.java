/*
 * Declares the shared base for a suggestion-row binding: five final view fields and four bindable
 * variables (bean, activity, status and admin flag). The setters are abstract and left to a
 * concrete subclass that pushes the values into the views, while the getters just return the
 * stored fields. The static inflate and bind methods tie this type to the layout
 * adapter_tuijin_meeting_question_team_sugges_details and return the binding created for it.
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
import androidx.legacy.widget.Space;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.MeetingTuiJinTeamSuggest;
import com.torromex.okrt.android.ui.meeting.ActivityTuiJinMeetingQuestionDetails;

public abstract class AdapterTuijinMeetingQuestionTeamSuggesDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView headSolutionImg;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvSolutionContext;

  @NonNull
  public final TextView tvSolutionName;

  @NonNull
  public final TextView tvSolutionTime;

  /**
   * Holds whatever a subclass setter last stored; it stays null until setBean is called.
   */
  @Bindable
  protected MeetingTuiJinTeamSuggest mBean;

  @Bindable
  protected ActivityTuiJinMeetingQuestionDetails mActivity;

  /**
   * A primitive field, so it reads 0 before setStatus is first called.
   */
  @Bindable
  protected int mStatus;

  /**
   * A boxed Boolean, so it can be null, meaning no admin value has been set.
   */
  @Bindable
  protected Boolean mIsAdmin;

  /**
   * Stores the views that the binding machinery resolved from the layout; the local field count
   * tells the base class how many observables to track.
   */
  protected AdapterTuijinMeetingQuestionTeamSuggesDetailsBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageFilterView headSolutionImg, Space space,
      TextView tvSolutionContext, TextView tvSolutionName, TextView tvSolutionTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headSolutionImg = headSolutionImg;
    this.space = space;
    this.tvSolutionContext = tvSolutionContext;
    this.tvSolutionName = tvSolutionName;
    this.tvSolutionTime = tvSolutionTime;
  }

  public abstract void setBean(@Nullable MeetingTuiJinTeamSuggest bean);

  @Nullable
  public MeetingTuiJinTeamSuggest getBean() {
    return mBean;
  }

  public abstract void setActivity(@Nullable ActivityTuiJinMeetingQuestionDetails activity);

  @Nullable
  public ActivityTuiJinMeetingQuestionDetails getActivity() {
    return mActivity;
  }

  public abstract void setStatus(int status);

  public int getStatus() {
    return mStatus;
  }

  public abstract void setIsAdmin(@Nullable Boolean isAdmin);

  @Nullable
  public Boolean getIsAdmin() {
    return mIsAdmin;
  }

  @NonNull
  public static AdapterTuijinMeetingQuestionTeamSuggesDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which callers without a custom one rely on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTuijinMeetingQuestionTeamSuggesDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the row layout; when attachToRoot is true the inflated view is added to root,
    // otherwise root only supplies the layout parameters.
    return ViewDataBinding.<AdapterTuijinMeetingQuestionTeamSuggesDetailsBinding>inflateInternal(inflater, R.layout.adapter_tuijin_meeting_question_team_sugges_details, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTuijinMeetingQuestionTeamSuggesDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTuijinMeetingQuestionTeamSuggesDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attach, so the returned root view has no layout parameters until it
    // is added to a parent.
    return ViewDataBinding.<AdapterTuijinMeetingQuestionTeamSuggesDetailsBinding>inflateInternal(inflater, R.layout.adapter_tuijin_meeting_question_team_sugges_details, null, false, component);
  }

  public static AdapterTuijinMeetingQuestionTeamSuggesDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTuijinMeetingQuestionTeamSuggesDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the cast fails if a binding for a different layout
    // is returned.
    return (AdapterTuijinMeetingQuestionTeamSuggesDetailsBinding)bind(component, view, R.layout.adapter_tuijin_meeting_question_team_sugges_details);
  }
}
