/*
 * Turns the bindable key-result variables into view state for one adapter_meeting_kr_details row
 * and routes title clicks to the fragment. Each setter stores its value, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and recomputes only the view groups whose bits are set. Depending on the variables, the row
 * shows a numbered KR label, either a range text or a checkbox, and the weight as a whole number,
 * and it enables weight editing only for admins within consensus limits. Both title views share
 * one click path.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torromex.okrt.android.R;

/**
 * Implements the generated callback Listener so the two OnClickListener stubs created in the
 * constructor call back into _internalCallbackOnClick with their source IDs.
 */
public class AdapterMeetingKrDetailsBindingImpl extends AdapterMeetingKrDetailsBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

@Nullable
private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

@Nullable
private static final android.util.SparseIntArray sViewsWithIds;
static {
    // Maps the three views looked up by resource ID to their slots 6, 7 and 8 in the bindings
    // array; mapBindings fills slots 0 to 5 without this table.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.details_con_pk1, 6);
    sViewsWithIds.put(R.id.details_iv_2, 7);
    sViewsWithIds.put(R.id.tv_unit, 8);
}
// views
@NonNull
private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
// listeners
@Nullable
private final android.view.View.OnClickListener mCallback2;
@Nullable
private final android.view.View.OnClickListener mCallback1;
// dirty bits: 0x1 fragmentMeetingTarget, 0x2 consensusStatus, 0x4 isAdmin, 0x8 objId,
// 0x20 position, 0x40 fatherPosition, 0x80 bean, 0x100 everything
private long mDirtyFlags = 0xffffffffffffffffL;

public AdapterMeetingKrDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree into nine slots, which the private constructor casts to the
    // view types.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
}
private AdapterMeetingKrDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields because no observable object is tracked; slot 0 is the root layout and
    // slots 1 to 8 supply the named views.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[8]
        );
    // Resets the tags on the views that were mapped without an ID entry; setRootTag then stores
    // this binding on the root view.
    this.detailsCheckPk1.setTag(null);
    this.detailsTvPk1.setTag(null);
    this.detailsTvPk2.setTag(null);
    this.krTitleDetails.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvKrTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 2);
    mCallback1 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
    // Replaces the all-ones initial flags with 0x100 so the first pass computes every group and
    // attaches the click listeners, which only that bit does.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs, because 0x100 is part of each variable mask 0x146, 0x120
            // and 0x180 and so covers any narrower pending bits.
            mDirtyFlags = 0x100L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
    }
    return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Each branch dispatches on the same ID that the matching setter passes to
    // notifyPropertyChanged; an unknown ID changes nothing and returns false. The int and boolean
    // setters unbox the argument, so a null there throws NullPointerException.
    boolean variableSet = true;
        if (25 == variableId) {
            setFragmentMeetingTarget((com.torromex.okrt.android.ui.meeting.FragmentMeetingTarget) variable);
        }
        else if (12 == variableId) {
            setConsensusStatus((java.lang.Integer) variable);
        }
        else if (30 == variableId) {
            setIsAdmin((java.lang.Boolean) variable);
        }
        else if (56 == variableId) {
            setObjId((java.lang.String) variable);
        }
        else if (21 == variableId) {
            setFatherBean((com.torromex.okrt.android.pojo.MeetingInfoObjectivesKrDto) variable);
        }
        else if (58 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (22 == variableId) {
            setFatherPosition((java.lang.Integer) variable);
        }
        else if (10 == variableId) {
            setBean((com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
}

@Override
public void setFragmentMeetingTarget(@Nullable com.torromex.okrt.android.ui.meeting.FragmentMeetingTarget FragmentMeetingTarget) {
    // Bit 0x1 belongs to no mask tested in executeBindings, so this rebind updates no view; the
    // click handler reads the field when a click happens.
    this.mFragmentMeetingTarget = FragmentMeetingTarget;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
}

@Override
public void setConsensusStatus(int consensusStatus) {
    this.mConsensusStatus = consensusStatus;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
}

@Override
public void setIsAdmin(boolean isAdmin) {
    this.mIsAdmin = isAdmin;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
}

@Override
public void setObjId(@Nullable java.lang.String objId) {
    // Like 0x1, bit 0x8 matches no mask below; objId only reaches the fragment through clicks.
    this.mObjId = objId;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
}

@Override
public void setFatherBean(@Nullable com.torromex.okrt.android.pojo.MeetingInfoObjectivesKrDto FatherBean) {
    // Only stores the value: no dirty bit, no notification and no rebind, and executeBindings
    // never reads it.
    this.mFatherBean = FatherBean;
}

@Override
public void setPosition(int position) {
    this.mPosition = position;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
}

@Override
public void setFatherPosition(int fatherPosition) {
    this.mFatherPosition = fatherPosition;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
}

@Override
public void setBean(@Nullable com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto Bean) {
    this.mBean = Bean;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requires a rebind.
        return false;
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot and clears the flags under the lock, so a setter running during this pass
    // marks bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.torromex.okrt.android.ui.meeting.FragmentMeetingTarget fragmentMeetingTarget = mFragmentMeetingTarget;
    int consensusStatus = mConsensusStatus;
    java.lang.String findTitle = null;
    boolean isAdmin = mIsAdmin;
    java.lang.String objId = mObjId;
    int position = mPosition;
    int fatherPosition = mFatherPosition;
    com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto bean = mBean;

    java.lang.String beanQuantificationUnit = null;
    java.lang.Integer beanQuantificationType = null;
    java.lang.String positiontmp = null;
    boolean javaLangDoubleBeanWeightNull = false;
    java.lang.Double beanWeight = null;
    java.lang.Double beanQuantificationEnd = null;
    java.lang.Double beanQuantificationStart = null;
    int unboxBeanQuantificationType = 0;
    boolean beanQuantificationTypeEqualsInt0 = false;
    int beanWeightIntValue = 0;
    int detailsCheckPk1Visibility = 0;
    int detailsTvPk1Visibility = 0;
    java.lang.String beanQuantificationStartJavaLangStringEmpty = null;
    java.lang.String weightText = null;
    boolean fatherPositionEqualsInt0 = false;
    boolean fatherPositionNotEqualsInt0 = false;
    boolean firstObjectiveEditable = false;
    boolean otherObjectiveEditable = false;
    boolean detailsTvPk2Enabled = false;

    // Bits above 0x100 are never stored in mDirtyFlags; they are set only in this local copy to
    // record which branch each condition took. 0x146 covers consensusStatus, isAdmin,
    // fatherPosition and the full-rebind bit, and only admins get 0x100000, which gates the
    // editability checks.
    if ((dirtyFlags & 0x146L) != 0) {
        if (isAdmin) {
                dirtyFlags |= 0x100000L;
        }
        else {
                dirtyFlags |= 0x80000L;
        }
    }
    // Labels are one-based: position 0 shows KR1 and position 3 shows KR4.
    if ((dirtyFlags & 0x120L) != 0) {
            // read "KR" + (position + 1)
            positiontmp = "KR" + (position + 1);
    }
    // Recomputes everything derived from bean when bean or the full-rebind bit changed. For
    // quantificationStart 0.0, quantificationEnd 100.0 and unit % the range text becomes
    // 0.0-100.0%.
    if ((dirtyFlags & 0x180L) != 0) {
            // With a null bean every read stays null. safeUnbox turns the null type into 0, and
            // the concatenations below render each null as the text null.
            if (bean != null) {
                // read bean.quantificationUnit
                beanQuantificationUnit = bean.getQuantificationUnit();
                // read bean.quantificationType
                beanQuantificationType = bean.getQuantificationType();
                // read bean.quantificationStart
                beanQuantificationStart = bean.getQuantificationStart();
                // read bean.title
                findTitle = bean.getTitle();
                // read bean.quantificationEnd
                beanQuantificationEnd = bean.getQuantificationEnd();
                // read bean.weight
                beanWeight = bean.getWeight();
            }
            // read unbox(bean.quantificationType)
            unboxBeanQuantificationType = androidx.databinding.ViewDataBinding.safeUnbox(beanQuantificationType);
            // read bean.quantificationStart + "-"
            beanQuantificationStartJavaLangStringEmpty = (beanQuantificationStart) + ("-");

            // read bean.weight != null
            javaLangDoubleBeanWeightNull = (beanWeight) != (null);
        if (javaLangDoubleBeanWeightNull) {
                dirtyFlags |= 0x400L;
        }
        else {
                dirtyFlags |= 0x200L;
        }

            // read unbox(bean.quantificationType) == 0
            beanQuantificationTypeEqualsInt0 = unboxBeanQuantificationType == 0;
            // read bean.quantificationStart + "-" + bean.quantificationEnd
            beanQuantificationStartJavaLangStringEmpty = beanQuantificationStartJavaLangStringEmpty + (beanQuantificationEnd);
        // Type 0, which a null type also becomes, hides the checkbox (8 is View.GONE) and shows
        // the range text (0 is View.VISIBLE); any other type does the reverse.
        if (beanQuantificationTypeEqualsInt0) {
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x40000L;
        }
        else {
                dirtyFlags |= 0x800L;
                dirtyFlags |= 0x20000L;
        }

            // read unbox(bean.quantificationType) == 0 ? 8 : 0
            detailsCheckPk1Visibility = beanQuantificationTypeEqualsInt0 ? 8 : 0;
            // read unbox(bean.quantificationType) == 0 ? 0 : 8
            detailsTvPk1Visibility = beanQuantificationTypeEqualsInt0 ? 0 : 8;
            // read "" + bean.quantificationStart + "-" + bean.quantificationEnd + bean.quantificationUnit
            beanQuantificationStartJavaLangStringEmpty = "" + beanQuantificationStartJavaLangStringEmpty + (beanQuantificationUnit);
    }
    // Runs only when a weight exists, since 0x400 is set just in that case; intValue drops the
    // fraction.
    if ((dirtyFlags & 0x400L) != 0) {
            // read bean.weight.intValue()
            beanWeightIntValue = beanWeight != null ? beanWeight.intValue() : 0;
    }
    // Entered only when isAdmin is true and one of the 0x146 bits is set; records whether the row
    // sits under the first objective, fatherPosition 0.
    if ((dirtyFlags & 0x100000L) != 0) {
            // read fatherPosition == 0
            fatherPositionEqualsInt0 = (fatherPosition) == (0);
        if (fatherPositionEqualsInt0) {
                dirtyFlags |= 0x4000L;
        }
        else {
                dirtyFlags |= 0x2000L;
        }
    }
    // A missing weight displays as 0 and a weight of 12.7 as 12.
    if ((dirtyFlags & 0x180L) != 0) {
            // read "" + (bean.weight != null ? bean.weight.intValue() : 0)
            weightText = "" + (javaLangDoubleBeanWeightNull ? beanWeightIntValue : 0);
    }

    // The weight is editable by admins: under the first objective while
    // consensusStatus < 2, under the other objectives while consensusStatus < 1.
    if ((dirtyFlags & 0x100000L) != 0) {
            // read fatherPosition == 0 && consensusStatus < 2
            firstObjectiveEditable = fatherPositionEqualsInt0 && (dirtyFlags & 0x4000L) != 0 && consensusStatus < 2;
        if (firstObjectiveEditable) {
                dirtyFlags |= 0x400000L;
        }
        else {
                dirtyFlags |= 0x200000L;
        }
    }
    // Reached when the first-objective test failed. An admin row with fatherPosition 2 is editable
    // here with consensusStatus 0 but not with 1; with fatherPosition 0 this test is always false.
    if ((dirtyFlags & 0x200000L) != 0) {
            // read fatherPosition != 0
            fatherPositionNotEqualsInt0 = (fatherPosition) != (0);
        if (fatherPositionNotEqualsInt0) {
                dirtyFlags |= 0x10000L;
        }
        else {
                dirtyFlags |= 0x8000L;
        }
            // read fatherPosition != 0 && consensusStatus < 1
            otherObjectiveEditable = fatherPositionNotEqualsInt0 && (dirtyFlags & 0x10000L) != 0 && consensusStatus < 1;
    }
    // Example: admin, fatherPosition 0, consensusStatus 1 gives true from the first test, so the
    // weight field is enabled.
    if ((dirtyFlags & 0x100000L) != 0) {
            detailsTvPk2Enabled = firstObjectiveEditable || otherObjectiveEditable;
    }
    // Non-admins always end up disabled; when none of the 0x146 bits changed the value goes
    // unused, since setEnabled below is skipped.
    if ((dirtyFlags & 0x146L) == 0 || !isAdmin) {
            detailsTvPk2Enabled = false;
    }

    if ((dirtyFlags & 0x180L) != 0) {
        // Bean-dependent views are touched only when bean or the full-rebind bit changed. The
        // title goes to MeetingDataDelete.atDAtaDelete together with krTitleDetails rather than
        // through setText.
        this.detailsCheckPk1.setVisibility(detailsCheckPk1Visibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsTvPk1, beanQuantificationStartJavaLangStringEmpty);
        this.detailsTvPk1.setVisibility(detailsTvPk1Visibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsTvPk2, weightText);
        com.torromex.okrt.android.ui.meeting.MeetingDataDelete.atDAtaDelete(this.krTitleDetails, findTitle);
    }
    if ((dirtyFlags & 0x146L) != 0) {
        this.detailsTvPk2.setEnabled(detailsTvPk2Enabled);
    }
    if ((dirtyFlags & 0x100L) != 0) {
        // Listeners are attached only on a full rebind, as after construction or invalidateAll,
        // and stay in place between passes.
        this.krTitleDetails.setOnClickListener(mCallback2);
        this.tvKrTitle.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x120L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKrTitle, positiontmp);
    }
}
// Listener Stub Implementations

@Override
public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Both IDs take the same path. The current variables are read at click time and passed to
    // changeKrTitle, and nothing happens while fragmentMeetingTarget is null.
    switch(sourceId) {
        case 1: {
            // position
            int position = mPosition;
            // fatherPosition
            int fatherPosition = mFatherPosition;
            // bean
            com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto bean = mBean;
            // fragmentMeetingTarget
            com.torromex.okrt.android.ui.meeting.FragmentMeetingTarget fragmentMeetingTarget = mFragmentMeetingTarget;
            // isAdmin
            boolean isAdmin = mIsAdmin;
            // objId
            java.lang.String objId = mObjId;
            // fragmentMeetingTarget != null
            boolean fragmentMeetingTargetJavaLangObjectNull = false;

            fragmentMeetingTargetJavaLangObjectNull = (fragmentMeetingTarget) != (null);
            if (fragmentMeetingTargetJavaLangObjectNull) {
                fragmentMeetingTarget.changeKrTitle(bean, objId, position, fatherPosition, isAdmin);
            }
            break;
        }
        case 2: {
            // position
            int position = mPosition;
            // fatherPosition
            int fatherPosition = mFatherPosition;
            // bean
            com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto bean = mBean;
            // fragmentMeetingTarget
            com.torromex.okrt.android.ui.meeting.FragmentMeetingTarget fragmentMeetingTarget = mFragmentMeetingTarget;
            // isAdmin
            boolean isAdmin = mIsAdmin;
            // objId
            java.lang.String objId = mObjId;
            // fragmentMeetingTarget != null
            boolean fragmentMeetingTargetJavaLangObjectNull = false;

            fragmentMeetingTargetJavaLangObjectNull = (fragmentMeetingTarget) != (null);
            if (fragmentMeetingTargetJavaLangObjectNull) {
                fragmentMeetingTarget.changeKrTitle(bean, objId, position, fatherPosition, isAdmin);
            }
            break;
        }
    }
}
}
