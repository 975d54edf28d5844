/*
 * Maps the root ConstraintLayout, the title and time TextViews and an included include_drive
 * binding. It then keeps them in sync with two variables through dirty flags. Setters store a
 * value, set its bit and request a rebind; executeBindings later takes and clears the bits under
 * the object lock and refreshes only the affected views. A click on the root goes through one
 * callback to _internalCallbackOnClick, which forwards the current position to the dialog when one
 * is set.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torromex.okrt.android.R;

public class DialogtuijinMeetingHistoryBindingImpl extends DialogtuijinMeetingHistoryBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Four slots are mapped: index 0 is the root, 1 the title, 2 the include_drive binding inside
    // the root, and 3 the time view listed in sViewsWithIds. The private constructor reads exactly
    // these indices.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"include_drive"},
        new int[] {2},
        new int[] {R.layout.include_drive});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_time, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final com.torromex.okrt.android.databinding.IncludeDriveBinding mboundView01;
  // listeners
  private final android.view.View.OnClickListener mCallback35;

  public DialogtuijinMeetingHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogtuijinMeetingHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[2];
    setContainedBinding(this.mboundView01);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback35 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x4 alone, which matches both masks in executeBindings.
        // The next pass therefore attaches the click listener and rewrites the title from the
        // current position.
        mDirtyFlags = 0x4L;
    }
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 58: position, 19: dialog
    if (58 == variableId) {
      setPosition((int) variable);
    }
    else if (19 == variableId) {
      setDialog((com.torromex.okrt.android.ui.meeting.DialogHistoryTuiJinMeeting) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPosition(int Position) {
    this.mPosition = Position;
    synchronized(this) {
        // Bit 0x1 falls within the 0x5 title mask, so the next pass rebuilds the title without
        // re-attaching the listener.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }
  public void setDialog(@Nullable com.torromex.okrt.android.ui.meeting.DialogHistoryTuiJinMeeting Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
        // Bit 0x2 is tested by neither mask in executeBindings, so a new dialog changes no view.
        // It takes effect because the click handler reads mDialog when the click happens.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 no observables are registered, so there is no change to
    // handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a setter running during this pass sets fresh
      // bits that schedule another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int position = mPosition;
    com.torromex.okrt.android.ui.meeting.DialogHistoryTuiJinMeeting dialog = mDialog;
    java.lang.String stringValueOfPositionAndtvTitleAndroidStringParam1 = null;

    // Example: position 2 puts 3 between the two fixed strings.
    if ((dirtyFlags & 0x5L) != 0) {
        // one-based period label
        stringValueOfPositionAndtvTitleAndroidStringParam1 = ("第" + (position + 1)) + "期";
    }
    if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback35);
    }
    if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, stringValueOfPositionAndtvTitleAndroidStringParam1);
    }
    executeBindingsOn(mboundView01);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // position

    int position = mPosition;
    // dialog

    com.torromex.okrt.android.ui.meeting.DialogHistoryTuiJinMeeting dialog = mDialog;
    // dialog != null

    boolean dialogJavaLangObjectNull = false;



    // A click before setDialog is called, or after the dialog is set to null, does nothing.
    dialogJavaLangObjectNull = (dialog) != (null);
    if (dialogJavaLangObjectNull) {


        dialog.showHistoryDetails(position);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): position
      flag 1 (0x2L): dialog
      flag 2 (0x4L): null
    flag mapping end*/
}
