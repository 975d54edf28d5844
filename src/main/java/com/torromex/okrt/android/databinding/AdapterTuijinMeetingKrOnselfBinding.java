/*
 * Declares the binding for the adapter_tuijin_meeting_kr_onself row layout. It exposes each view
 * with an id as a final field, and five bindable variables (at-text helper, bean, progress value,
 * fragment, type) with getters. The setters are abstract, so a concrete subclass supplies the
 * logic that turns each value into view updates. The static inflate and bind factories all lead to
 * ViewDataBinding.inflateInternal or bind with this layout's id. The overloads without a component
 * use DataBindingUtil's default component.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;

public abstract class AdapterTuijinMeetingKrOnselfBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor from the array built for the inflated
     * layout, and the annotation promises it is non-null.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout con1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout con2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout con3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout con4;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout con6;
    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView headImg;
    @NonNull
    public final android.widget.TextView krUnReadNumber;
    @NonNull
    public final android.widget.LinearLayout ll1;
    @NonNull
    public final com.torromex.okrt.android.view.CircularArcProgressView mainOkrItemProgress;
    @NonNull
    public final androidx.legacy.widget.Space space;
    @NonNull
    public final android.widget.TextView tvKrContent;
    @NonNull
    public final com.torromex.okrt.android.view.CircularArcProgressView tvProcessSub2;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTitle1;
    @NonNull
    public final android.widget.TextView tvTitle2;
    @NonNull
    public final android.widget.TextView tvTitle3;
    @NonNull
    public final android.widget.TextView tvTitle4;
    @NonNull
    public final android.widget.TextView tvTitleSub;
    @NonNull
    public final android.widget.TextView tvTitleSub1;
    @NonNull
    public final android.widget.TextView tvTitleSub2;
    @NonNull
    public final android.widget.TextView tvTitleSub3;
    @NonNull
    public final android.widget.TextView tvTitleSub4;
    /**
     * The bindable fields are protected so that subclass setters can write them. Each getter
     * returns the last value stored, which is null for object fields and 0 for mProcessValue and
     * mType until a setter runs.
     */
    @Bindable
    protected com.torromex.okrt.android.util.AtTextTransUtils mAtUtils;
    @Bindable
    protected com.torromex.okrt.android.pojo.MeetingTuiJinOnselfBean mBean;
    @Bindable
    protected int mProcessValue;
    @Bindable
    protected com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails mFragment;
    @Bindable
    protected int mType;

    /**
     * The view arguments must arrive in the same order as the parameter list. _localFieldCount is
     * the number of observable fields the subclass tracks, and it goes straight to
     * ViewDataBinding.
     */
    protected AdapterTuijinMeetingKrOnselfBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout con1, androidx.constraintlayout.widget.ConstraintLayout con2
        , androidx.constraintlayout.widget.ConstraintLayout con3, androidx.constraintlayout.widget.ConstraintLayout con4
        , androidx.constraintlayout.widget.ConstraintLayout con6, androidx.constraintlayout.utils.widget.ImageFilterView headImg
        , android.widget.TextView krUnReadNumber, android.widget.LinearLayout ll1
        , com.torromex.okrt.android.view.CircularArcProgressView mainOkrItemProgress, androidx.legacy.widget.Space space
        , android.widget.TextView tvKrContent, com.torromex.okrt.android.view.CircularArcProgressView tvProcessSub2
        , android.widget.TextView tvTitle, android.widget.TextView tvTitle1, android.widget.TextView tvTitle2
        , android.widget.TextView tvTitle3, android.widget.TextView tvTitle4, android.widget.TextView tvTitleSub
        , android.widget.TextView tvTitleSub1, android.widget.TextView tvTitleSub2, android.widget.TextView tvTitleSub3
        , android.widget.TextView tvTitleSub4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.con1 = con1;
        this.con2 = con2;
        this.con3 = con3;
        this.con4 = con4;
        this.con6 = con6;
        this.headImg = headImg;
        this.krUnReadNumber = krUnReadNumber;
        this.ll1 = ll1;
        this.mainOkrItemProgress = mainOkrItemProgress;
        this.space = space;
        this.tvKrContent = tvKrContent;
        this.tvProcessSub2 = tvProcessSub2;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.tvTitle4 = tvTitle4;
        this.tvTitleSub = tvTitleSub;
        this.tvTitleSub1 = tvTitleSub1;
        this.tvTitleSub2 = tvTitleSub2;
        this.tvTitleSub3 = tvTitleSub3;
        this.tvTitleSub4 = tvTitleSub4;
    }
    /**
     * A subclass implementation is expected to store the value in mAtUtils and schedule a rebind.
     * The getter below only reads the field.
     */
    public abstract void setAtUtils(@Nullable com.torromex.okrt.android.util.AtTextTransUtils AtUtils);
    @Nullable
    public com.torromex.okrt.android.util.AtTextTransUtils getAtUtils() {
        return mAtUtils;
    }
    public abstract void setBean(@Nullable com.torromex.okrt.android.pojo.MeetingTuiJinOnselfBean Bean);
    @Nullable
    public com.torromex.okrt.android.pojo.MeetingTuiJinOnselfBean getBean() {
        return mBean;
    }
    public abstract void setProcessValue(int ProcessValue);
    public int getProcessValue() {
        return mProcessValue;
    }
    public abstract void setFragment(@Nullable com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails Fragment);
    @Nullable
    public com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails getFragment() {
        return mFragment;
    }
    public abstract void setType(int Type);
    public int getType() {
        return mType;
    }

    /**
     * With attachToRoot false, root is used only to build layout params for the row, and the view
     * is not added to it.
     */
    @NonNull
    public static AdapterTuijinMeetingKrOnselfBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is passed through to inflateInternal so that binding adapters can be resolved
     * from it instead of the default.
     */
    @NonNull
    @Deprecated
    public static AdapterTuijinMeetingKrOnselfBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterTuijinMeetingKrOnselfBinding>inflateInternal(inflater, R.layout.adapter_tuijin_meeting_kr_onself, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterTuijinMeetingKrOnselfBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterTuijinMeetingKrOnselfBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent and no attach means no parent layout params are built for
        // the row's root view.
        return ViewDataBinding.<AdapterTuijinMeetingKrOnselfBinding>inflateInternal(inflater, R.layout.adapter_tuijin_meeting_kr_onself, null, false, component);
    }
    /**
     * The view should be the root of a tree inflated from this layout, because the lookup below is
     * keyed on that layout id.
     */
    @NonNull
    public static AdapterTuijinMeetingKrOnselfBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterTuijinMeetingKrOnselfBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast matches the declared return type.
        return (AdapterTuijinMeetingKrOnselfBinding)bind(component, view, R.layout.adapter_tuijin_meeting_kr_onself);
    }
}
