/*
 * Declares the data-binding contract for the adapter_meeting_kr_details layout: eight typed view
 * fields, eight bindable variables with getters, and abstract setters that the generated subclass
 * fills in. The static inflate and bind methods go through ViewDataBinding, which creates the
 * concrete binding registered for the layout. Callers therefore receive the subclass that actually
 * updates the views. In that subclass each setter writes the protected field that the matching
 * getter returns.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto;
import com.torromex.okrt.android.pojo.MeetingInfoObjectivesKrDto;
import com.torromex.okrt.android.ui.meeting.FragmentMeetingTarget;

public abstract class AdapterMeetingKrDetailsBinding extends ViewDataBinding {
@NonNull
public final CheckBox detailsCheckPk1;

@NonNull
public final ConstraintLayout detailsConPk1;

@NonNull
public final ImageView detailsIv2;

@NonNull
public final TextView detailsTvPk1;

@NonNull
public final EditText detailsTvPk2;

@NonNull
public final TextView krTitleDetails;

@NonNull
public final TextView tvKrTitle;

@NonNull
public final TextView tvUnit;

/**
 * These protected fields are written by the subclass setters. Both the getters below and the
 * subclass read them back, the subclass when it computes view state and handles clicks.
 */
@Bindable
protected MeetingInfoKeyresultsDto mBean;

@Bindable
protected int mPosition;

@Bindable
protected int mFatherPosition;

@Bindable
protected MeetingInfoObjectivesKrDto mFatherBean;

@Bindable
protected String mObjId;

@Bindable
protected FragmentMeetingTarget mFragmentMeetingTarget;

@Bindable
protected boolean mIsAdmin;

@Bindable
protected int mConsensusStatus;

/**
 * _localFieldCount is how many observable fields ViewDataBinding tracks for this binding; the
 * shown subclass passes 0.
 */
protected AdapterMeetingKrDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox detailsCheckPk1, ConstraintLayout detailsConPk1, ImageView detailsIv2,
        TextView detailsTvPk1, EditText detailsTvPk2, TextView krTitleDetails, TextView tvKrTitle,
        TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsCheckPk1 = detailsCheckPk1;
    this.detailsConPk1 = detailsConPk1;
    this.detailsIv2 = detailsIv2;
    this.detailsTvPk1 = detailsTvPk1;
    this.detailsTvPk2 = detailsTvPk2;
    this.krTitleDetails = krTitleDetails;
    this.tvKrTitle = tvKrTitle;
    this.tvUnit = tvUnit;
}

/**
 * The subclass implements this by storing the value, marking it dirty and requesting a rebind.
 */
public abstract void setBean(@Nullable MeetingInfoKeyresultsDto bean);

@Nullable
public MeetingInfoKeyresultsDto getBean() {
    return mBean;
}

public abstract void setPosition(int position);

public int getPosition() {
    return mPosition;
}

public abstract void setFatherPosition(int fatherPosition);

public int getFatherPosition() {
    return mFatherPosition;
}

/**
 * In the shown subclass this setter only stores the value: it marks nothing dirty, requests no
 * rebind, and no view computation reads it.
 */
public abstract void setFatherBean(@Nullable MeetingInfoObjectivesKrDto fatherBean);

@Nullable
public MeetingInfoObjectivesKrDto getFatherBean() {
    return mFatherBean;
}

public abstract void setObjId(@Nullable String objId);

@Nullable
public String getObjId() {
    return mObjId;
}

public abstract void setFragmentMeetingTarget(@Nullable FragmentMeetingTarget fragmentMeetingTarget);

@Nullable
public FragmentMeetingTarget getFragmentMeetingTarget() {
    return mFragmentMeetingTarget;
}

public abstract void setIsAdmin(boolean isAdmin);

public boolean getIsAdmin() {
    return mIsAdmin;
}

public abstract void setConsensusStatus(int consensusStatus);

public int getConsensusStatus() {
    return mConsensusStatus;
}

@NonNull
public static AdapterMeetingKrDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

@NonNull
@Deprecated
public static AdapterMeetingKrDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding class generated for it, so the
    // returned object is the concrete subclass, not this abstract type.
    return ViewDataBinding.<AdapterMeetingKrDetailsBinding>inflateInternal(inflater, R.layout.adapter_meeting_kr_details, root, attachToRoot, component);
}

@NonNull
public static AdapterMeetingKrDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

@NonNull
@Deprecated
public static AdapterMeetingKrDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // Same path with no parent, so attachToRoot is always false.
    return ViewDataBinding.<AdapterMeetingKrDetailsBinding>inflateInternal(inflater, R.layout.adapter_meeting_kr_details, null, false, component);
}

public static AdapterMeetingKrDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}

@Deprecated
public static AdapterMeetingKrDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding registered for the layout over the given view; the cast relies on the
    // view having been inflated from adapter_meeting_kr_details.
    return (AdapterMeetingKrDetailsBinding)bind(component, view, R.layout.adapter_meeting_kr_details);
}
}
