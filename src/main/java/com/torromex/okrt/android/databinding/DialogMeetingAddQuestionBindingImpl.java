/*
 * Implements the add-question dialog binding. It maps the layout's views into the parent's fields,
 * attaches one click listener each to the cancel and complete texts, and forwards lifecycle,
 * invalidation and pending-work checks to the included drive binding. State lives in mDirtyFlags,
 * a bit set that invalidateAll, setDialog and drive changes update under the object's lock, and
 * that executeBindings reads and clears. Clicks route through _internalCallbackOnClick, which
 * reads mDialog at the moment of the click.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torromex.okrt.android.generated.callback.OnClickListener;

public class DialogMeetingAddQuestionBindingImpl extends DialogMeetingAddQuestionBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, whose include of include_drive fills slot 3, and et_desc, found by
        // id, fills slot 4. The size 5 matches the five slots the private constructor reads.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_drive"},
            new int[] {3},
            new int[] {com.torromex.okrt.android.R.layout.include_drive});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torromex.okrt.android.R.id.et_desc, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public DialogMeetingAddQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogMeetingAddQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one, id 0, is the drive binding
        // that onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[3]
            , (android.widget.EditText) bindings[4]
            );
        this.caCancel.setTag(null);
        this.complete.setTag(null);
        setContainedBinding(this.drive);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        mCallback9 = new OnClickListener(this, 2);
        // Sets the initial-binding bit so that the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending drive or dialog bits are
                // replaced by the initial-binding bit alone.
                mDirtyFlags = 0x4L;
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
        // A clean parent still reports pending work while the included binding has any.
        if (drive.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the only variable id accepted; any other id returns false so the caller can tell
        // the variable was not set.
        if (19 == variableId) {
            setDialog((com.torromex.okrt.android.ui.meeting.DialogMeetingAddQuestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.torromex.okrt.android.ui.meeting.DialogMeetingAddQuestion Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Sets bit 0x2, then notifies observers of property 19 and requests a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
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
        switch (fieldId) {
            // Only field id 0 of the drive binding sets bit 0x1 and reports a change; other ids
            // are ignored.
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
        // Flags are copied and zeroed under the lock, so changes made during this pass set fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torromex.okrt.android.ui.meeting.DialogMeetingAddQuestion dialog = mDialog;
        // Listeners are attached only when the initial-binding bit is set, as after invalidateAll.
        // A dialog change alone (0x2) does not reattach them, because the callbacks read mDialog
        // when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.caCancel.setOnClickListener(mCallback8);
            this.complete.setOnClickListener(mCallback9);
        }
        // The included drive binding runs on every pass, whatever bits were set.
        executeBindingsOn(drive);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Dialog != null
                boolean DialogJavaLangObjectNull = false;
                // Dialog
                com.torromex.okrt.android.ui.meeting.DialogMeetingAddQuestion dialog = mDialog;



                // A click before setDialog, or after the dialog is set to null, does nothing.
                DialogJavaLangObjectNull = (dialog) != (null);
                if (DialogJavaLangObjectNull) {

                    dialog.dismiss();
                }
                break;
            }
            case 2: {
                // Dialog != null
                boolean DialogJavaLangObjectNull = false;
                // Dialog
                com.torromex.okrt.android.ui.meeting.DialogMeetingAddQuestion dialog = mDialog;



                DialogJavaLangObjectNull = (dialog) != (null);
                if (DialogJavaLangObjectNull) {




                    dialog.submitData();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drive
        flag 1 (0x2L): dialog
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
