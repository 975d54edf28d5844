/*
 * Binds one dialog list row: the name string goes into a text view, and an included divider layout
 * is bound as a child binding kept in step with this one. Setters mark bits in mDirtyFlags and
 * request a rebind. executeBindings clears the bits under a lock, sets the text when the name bit
 * or the full-invalidate bit 0x8 is set, and then always runs the included binding. Invalidation,
 * pending-state checks and the lifecycle owner are all passed on to the included binding.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterDialogSingleItemBindingImpl extends AdapterDialogSingleItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three bound slots: index 0 the root, 1 the text view, 2 the include_drive layout
        // included inside the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_drive"},
            new int[] {2},
            new int[] {com.torromex.okrt.android.R.layout.include_drive});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterDialogSingleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterDialogSingleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is the included binding; setContainedBinding registers it so its
        // changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        setContainedBinding(this.drvie1);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChangeOkrName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit, and it alone satisfies the 0xa mask in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so the first pass also redraws its views.
        drvie1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here.
        if (drvie1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 53 maps to the name and 19 to the dialog; any other id returns false.
        if (53 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setDialog((com.torromex.okrt.android.ui.meeting.DialogRecyclerClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public void setDialog(@Nullable com.torromex.okrt.android.ui.meeting.DialogRecyclerClick Dialog) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mDialog.
        this.mDialog = Dialog;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner.
        drvie1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is drvie1; only its fieldId 0 sets bit 0x1, which no view branch
                // tests, so it affects only hasPendingBindings and the rebind request.
                return onChangeDrvie1((com.torromex.okrt.android.databinding.IncludeDriveBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrvie1(com.torromex.okrt.android.databinding.IncludeDriveBinding Drvie1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;

        // 0xa is 0x8 | 0x2, so the text is set on a full invalidate or a name change; a change to
        // the included binding alone (0x1) skips it.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChangeOkrName, name);
        }
        // Runs on every pass, whatever bits were set.
        executeBindingsOn(drvie1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drvie1
        flag 1 (0x2L): name
        flag 2 (0x4L): dialog
        flag 3 (0x8L): null
    flag mapping end*/
}
