/*
 * Binds the change-key-result dialog layout to the DialogChanggeKeyResult held in mDialog. Three
 * text views forward clicks to that dialog through numbered OnClickListener callbacks, and an
 * include_drive layout is bound as the child binding drvie1. invalidateAll, setDialog and child
 * field changes set bits in mDirtyFlags under this object's lock and request a rebind.
 * executeBindings then takes and clears the mask, attaches the listeners on a full rebind and runs
 * the child.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogChangeKrResultBindingImpl extends DialogChangeKrResultBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all; slot 1 (con1) holds an include_drive layout whose binding lands in
        // slot 5 and is passed to the superclass as drvie1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_drive"},
            new int[] {5},
            new int[] {com.torromex.okrt.android.R.layout.include_drive});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback66;
    private final android.view.View.OnClickListener mCallback64;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogChangeKrResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a six-entry array by slot: 0 is the root
        // and 4 a text view kept in this class, while the rest go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogChangeKrResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the included binding is field id 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.con1.setTag(null);
        // Registers drvie1 as a child so that its rebinds are driven from executeBindingsOn below.
        setContainedBinding(this.drvie1);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvChangeOkrName.setTag(null);
        this.tvTongbuOkr.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 2);
        mCallback66 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 3);
        mCallback64 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting mask with the full-rebind bit, so the first
        // executeBindings attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: executeBindings acts only on 0x4, so bits 0x1 and 0x2
                // add nothing once it is set.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the included binding counts here, since it runs only through this
        // binding's executeBindings.
        if (drvie1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setDialog((com.torromex.okrt.android.ui.meeting.DialogChanggeKeyResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.torromex.okrt.android.ui.meeting.DialogChanggeKeyResult Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x2 alone causes no view update, because the click callbacks read mDialog when
            // they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        drvie1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDrvie1((com.torromex.okrt.android.databinding.IncludeDriveBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrvie1(com.torromex.okrt.android.databinding.IncludeDriveBinding Drvie1, int fieldId) {
        // Only field id 0 from the included binding sets bit 0x1 and reports the change as
        // handled; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setDialog that arrives mid-pass keeps its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torromex.okrt.android.ui.meeting.DialogChanggeKeyResult dialog = mDialog;
        // Example: after construction the mask is 0x4, so the three listeners attach once; a later
        // setDialog leaves only 0x2, which skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView4.setOnClickListener(mCallback66);
            this.tvChangeOkrName.setOnClickListener(mCallback64);
            this.tvTongbuOkr.setOnClickListener(mCallback65);
        }
        executeBindingsOn(drvie1);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mDialog to a local before the null check, so the check and the call use
        // one reference; with no dialog set, a click does nothing.
        switch(sourceId) {
            // Id 1, set on tvChangeOkrName through mCallback64.
            case 1: {
                // localize variables for thread safety
                // dialog
                com.torromex.okrt.android.ui.meeting.DialogChanggeKeyResult dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.changeKrResult();
                }
                break;
            }
            // Id 2, set on tvTongbuOkr through mCallback65.
            case 2: {
                // dialog
                com.torromex.okrt.android.ui.meeting.DialogChanggeKeyResult dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.deleteKrResult();
                }
                break;
            }
            // Id 3, set on mboundView4 through mCallback66.
            case 3: {
                // dialog
                com.torromex.okrt.android.ui.meeting.DialogChanggeKeyResult dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.dismiss();
                }
                break;
            }
        }
    }

}
