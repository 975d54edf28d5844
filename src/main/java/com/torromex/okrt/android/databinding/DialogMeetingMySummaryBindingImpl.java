/*
 * Implements the summary dialog's data binding: it locates the layout's views once, observes its
 * two included bindings, and routes two button clicks to the bound DialogMeSummartImport.
 * Construction maps the view tree into an eight-slot array, wires the fields, creates two click
 * listeners and calls invalidateAll, which schedules the first executeBindings. Dirty bits in
 * mDirtyFlags record what changed; executeBindings consumes them, attaches the listeners on an
 * invalidate pass and always forwards to the includes. A click reads mDialog at that moment, so
 * replacing the dialog needs no view rebinding.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogMeetingMySummaryBindingImpl extends DialogMeetingMySummaryBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the eight binding slots. include_drive sits inside slot 0 (the root) and fills
        // slot 4; data_null_layout_conclusion sits inside slot 3 (the RelativeLayout) and fills
        // slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_drive"},
            new int[] {4},
            new int[] {com.torromex.okrt.android.R.layout.include_drive});
        sIncludes.setIncludes(3, 
            new String[] {"data_null_layout_conclusion"},
            new int[] {5},
            new int[] {com.torromex.okrt.android.R.layout.data_null_layout_conclusion});
        // Views with plain IDs and no binding expressions get slots 6 and 7, after the tagged and
        // included ones.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torromex.okrt.android.R.id.main_okr_srlcontrol, 6);
        sViewsWithIds.put(com.torromex.okrt.android.R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public DialogMeetingMySummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogMeetingMySummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, matching the drive and noData cases in onFieldChange; slots 1
        // and 2 are the cancel and complete buttons.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.torromex.okrt.android.databinding.DataNullLayoutConclusionBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.caCancel.setTag(null);
        this.complete.setTag(null);
        setContainedBinding(this.drive);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.noData);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // listeners
        mCallback23 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the initial all-ones value with just the 0x8
                // bit, the marker executeBindings uses to attach the click listeners.
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, so a full refresh reaches their views.
        drive.invalidateAll();
        noData.invalidateAll();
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
        if (noData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the ID this class uses for the dialog variable, as in setDialog's
        // notifyPropertyChanged. Any other ID returns false, telling the caller the variable is
        // not part of this layout.
        if (19 == variableId) {
            setDialog((com.torromex.okrt.android.ui.meeting.DialogMeSummartImport) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.torromex.okrt.android.ui.meeting.DialogMeSummartImport Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x4 marks the dialog; executeBindings writes no view for it because clicks read
            // mDialog when they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        drive.setLifecycleOwner(lifecycleOwner);
        noData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDrive((com.torromex.okrt.android.databinding.IncludeDriveBinding) object, fieldId);
            case 1 :
                return onChangeNoData((com.torromex.okrt.android.databinding.DataNullLayoutConclusionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrive(com.torromex.okrt.android.databinding.IncludeDriveBinding Drive, int fieldId) {
        // Only fieldId 0, the library's catch-all change ID, marks the include dirty; other
        // property IDs return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoData(com.torromex.okrt.android.databinding.DataNullLayoutConclusionBinding NoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made while binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torromex.okrt.android.ui.meeting.DialogMeSummartImport dialog = mDialog;
        // Listeners are set only on a pass that follows invalidateAll. The constructor leaves 0x8,
        // so the first pass attaches both; a later setDialog leaves only 0x4 and skips this block.
        if ((dirtyFlags & 0x8L) != 0) {

            this.caCancel.setOnClickListener(mCallback22);
            this.complete.setOnClickListener(mCallback23);
        }
        // Included bindings run on every pass, whatever bits were set here.
        executeBindingsOn(drive);
        executeBindingsOn(noData);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // dialog
                com.torromex.okrt.android.ui.meeting.DialogMeSummartImport dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                // With no dialog set, tapping complete does nothing.
                if (dialogJavaLangObjectNull) {

                    dialog.submitData();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // dialog
                com.torromex.okrt.android.ui.meeting.DialogMeSummartImport dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                // The cancel button has the same null guard before calling dismiss.
                if (dialogJavaLangObjectNull) {

                    dialog.dismiss();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drive
        flag 1 (0x2L): noData
        flag 2 (0x4L): dialog
        flag 3 (0x8L): null
    flag mapping end*/
}
