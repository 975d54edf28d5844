/*
 * Declares the view and variable holders for the adapter_meeting data-binding layout. It has seven
 * view fields fixed at construction and six bindable variables: a MeetingListBean, an
 * AdapterDatabind, a FragmentMeeting, a MeetingUser list, an index and an admin flag. Callers fill
 * the variables through the abstract setters, which a concrete subclass implements, and read them
 * back through plain getters. The static inflate and bind methods create instances for the
 * adapter_meeting layout through ViewDataBinding, using the default binding component unless one
 * is passed.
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
import com.torromex.okrt.android.pojo.MeetingListBean;
import com.torromex.okrt.android.pojo.MeetingUser;
import com.torromex.okrt.android.ui.meeting.AdapterDatabind;
import com.torromex.okrt.android.ui.meeting.FragmentMeeting;
import com.torromex.okrt.android.ui.meeting.IconFontTextView;
import com.torromex.okrt.android.view.DiscussionAvatarView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public abstract class AdapterMeetingBinding extends ViewDataBinding {
  @NonNull
  public final DiscussionAvatarView ivCollaboratorHeads;

  @NonNull
  public final ImageFilterView ivOriginantor;

  @NonNull
  public final SwipeRecyclerView recyclerMeetingSort;

  @NonNull
  public final TextView tvCycleMeetiing;

  @NonNull
  public final IconFontTextView tvIconShrinkOpen;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvOriginator;

  @Bindable
  protected MeetingListBean mBean;

  @Bindable
  protected AdapterDatabind mAdapter;

  @Bindable
  protected FragmentMeeting mClickInfo;

  @Bindable
  protected List<MeetingUser> mUserList;

  /**
   * A primitive, so getIndex returns 0 until setIndex is called; the other variables start as
   * null.
   */
  @Bindable
  protected int mIndex;

  /**
   * A boxed Boolean, so getIsAdmin can return null when no value has been set, and callers that
   * unbox it must allow for that.
   */
  @Bindable
  protected Boolean mIsAdmin;

  protected AdapterMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscussionAvatarView ivCollaboratorHeads, ImageFilterView ivOriginantor,
      SwipeRecyclerView recyclerMeetingSort, TextView tvCycleMeetiing,
      IconFontTextView tvIconShrinkOpen, TextView tvJoin, TextView tvOriginator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollaboratorHeads = ivCollaboratorHeads;
    this.ivOriginantor = ivOriginantor;
    this.recyclerMeetingSort = recyclerMeetingSort;
    this.tvCycleMeetiing = tvCycleMeetiing;
    this.tvIconShrinkOpen = tvIconShrinkOpen;
    this.tvJoin = tvJoin;
    this.tvOriginator = tvOriginator;
  }

  public abstract void setBean(@Nullable MeetingListBean bean);

  @Nullable
  public MeetingListBean getBean() {
    return mBean;
  }

  public abstract void setAdapter(@Nullable AdapterDatabind adapter);

  @Nullable
  public AdapterDatabind getAdapter() {
    return mAdapter;
  }

  public abstract void setClickInfo(@Nullable FragmentMeeting clickInfo);

  @Nullable
  public FragmentMeeting getClickInfo() {
    return mClickInfo;
  }

  public abstract void setUserList(@Nullable List<MeetingUser> userList);

  @Nullable
  public List<MeetingUser> getUserList() {
    return mUserList;
  }

  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  public abstract void setIsAdmin(@Nullable Boolean isAdmin);

  @Nullable
  public Boolean getIsAdmin() {
    return mIsAdmin;
  }

  @NonNull
  public static AdapterMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so this overload behaves like the deprecated
    // four-argument one called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.adapter_meeting and, when attachToRoot is true, attaches it to root; the
    // type argument fixes the returned binding type.
    return ViewDataBinding.<AdapterMeetingBinding>inflateInternal(inflater, R.layout.adapter_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterMeetingBinding>inflateInternal(inflater, R.layout.adapter_meeting, null, false, component);
  }

  public static AdapterMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that was inflated from R.layout.adapter_meeting and casts the result
    // to this type.
    return (AdapterMeetingBinding)bind(component, view, R.layout.adapter_meeting);
  }
}
