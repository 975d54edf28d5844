/*
 * Implements the input dialog binding with a bit set in one long. Setters mark their bit and
 * request a rebind, and executeBindings applies only the hint, text and title views whose bits are
 * set. Two click listeners, created once in the constructor, are attached on the first full
 * rebind. When clicked, they report back through _internalCallbackOnClick with a source id, which
 * reads the current dialog and calls dismiss or inputEnter on it. The included drive binding is
 * invalidated, observed and bound together with this one.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.meeting.DialogInputContent;

public class DialogInputContentBindingImpl extends DialogInputContentBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 caCancel, 2 the title text view, 3 complete, 4 etDesc, and 5
        // the included drive layout attached to the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_drive"},
            new int[] {5},
            new int[] {R.layout.include_drive});
        sViewsWithIds = null;
    }
    // all bits set: everything is dirty until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogInputContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogInputContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, for the single observed child, drive.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[5]
            , (android.widget.EditText) bindings[4]
            );
        this.caCancel.setTag(null);
        this.complete.setTag(null);
        setContainedBinding(this.drive);
        this.etDesc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title is shown in this private view, which only this class writes to.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 tell _internalCallbackOnClick which view was clicked. Both listeners
        // are created before invalidateAll, so the first pass can attach them.
        mCallback12 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 means full rebind. It is part of every mask in executeBindings and is
                // the only trigger for attaching the click listeners.
                mDirtyFlags = 0x20L;
        }
        drive.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (drive.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 69, 19, 26 and 67 map to title, dialog, hint text and text; any other id returns
        // false.
        boolean variableSet = true;
        if (69 == variableId) {
            setTitle((String) variable);
        }
        else if (19 == variableId) {
            setDialog((com.torromex.okrt.android.ui.meeting.DialogInputContent) variable);
        }
        else if (26 == variableId) {
            setHintText((String) variable);
        }
        else if (67 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 marks the title, tested through mask 0x22.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable DialogInputContent Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x4, because the click handler reads mDialog at
            // click time. A new dialog takes effect on the next click without any view being
            // rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setHintText(@Nullable String HintText) {
        this.mHintText = HintText;
        synchronized(this) {
            // Bit 0x8 marks the hint, tested through mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            // Bit 0x10 marks the text, tested through mask 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        drive.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDrive((com.torromex.okrt.android.databinding.IncludeDriveBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrive(com.torromex.okrt.android.databinding.IncludeDriveBinding Drive, int fieldId) {
        // Only field id 0 sets bit 0x1. The nonzero flags keep hasPendingBindings true until the
        // next pass.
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
        synchronized(this) {
            // Copying and clearing under the lock keeps a setter that runs during this pass from
            // losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        com.torromex.okrt.android.ui.meeting.DialogInputContent dialog = mDialog;
        java.lang.String hintText = mHintText;
        java.lang.String text = mText;
        // Example: setHintText then setText leave 0x18. Masks 0x28 and 0x30 are then nonzero, so
        // the hint and text are set, while 0x22 is 0 and the title view is untouched.
        long dirtyFlagsAnd0x22 = dirtyFlags & 0x22L;
        long dirtyFlagsAnd0x28 = dirtyFlags & 0x28L;
        long dirtyFlagsAnd0x30 = dirtyFlags & 0x30L;

        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full rebind; the same two objects are reused every
            // time.
            this.caCancel.setOnClickListener(mCallback12);
            this.complete.setOnClickListener(mCallback13);
        }
        if (dirtyFlagsAnd0x28 != 0) {
            this.etDesc.setHint(hintText);
        }
        if (dirtyFlagsAnd0x30 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDesc, text);
        }
        if (dirtyFlagsAnd0x22 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        // The drive layout is bound after this layout's own views, in the same pass.
        executeBindingsOn(drive);
    }
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // The dialog is read when the click happens, not when the listener was attached.
        com.torromex.okrt.android.ui.meeting.DialogInputContent dialog = mDialog;

        switch(sourceId) {
            // Source id 1 belongs to the caCancel listener and dismisses the dialog.
            case 1: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.dismiss();
                }
                break;
            }
            // Source id 2 belongs to the complete listener and calls inputEnter. Any other id
            // falls through and does nothing.
            case 2: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.inputEnter();
                }
                break;
            }
        }
    }
}
