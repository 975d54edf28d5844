/*
 * Implements the history dialog binding by tracking changes as bits in one long, then updating
 * only the affected views when executeBindings runs. Each setter stores its value, sets its bit,
 * notifies observers and requests a rebind. Changes inside the three included bindings arrive
 * through onFieldChange and set their own bits. executeBindings takes and clears the bits under
 * the object's lock, sends the adapter to the recycler and the dialog and title text to the title
 * sub-binding, then runs each included layout's pending bindings. invalidateAll forces every path
 * at once, and the constructor calls it so the first pass binds everything.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.base.OkrBaseDialog;
import com.torromex.okrt.android.ui.meeting.AdapterDatabind;

public class DialogHistoryTuijinMeetingBindingImpl extends DialogHistoryTuijinMeetingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five view slots. Slot 0 is the root, which includes the title, drive and noData layouts
        // in slots 2, 3 and 4; slot 1 holds the recycler.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"base_dialog_title", "include_drive", "data_null_layout_conclusion"},
            new int[] {2, 3, 4},
            new int[] {R.layout.base_dialog_title,
                R.layout.include_drive,
                R.layout.data_null_layout_conclusion});
        // No view is located by id here; every slot is filled from the layout's binding tags and
        // the includes above.
        sViewsWithIds = null;
    }
    // all bits set: everything is dirty until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogHistoryTuijinMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a five-element array in the slot order above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogHistoryTuijinMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, matching the three observed children that
        // onFieldChange dispatches on: drive (0), title (1) and noData (2).
        super(bindingComponent, root, 3
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[3]
            , (com.torromex.okrt.android.databinding.DataNullLayoutConclusionBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.torromex.okrt.android.databinding.BaseDialogTitleBinding) bindings[2]
            );
        // Registering each included binding routes its changes to onFieldChange and lets it share
        // this binding's lifecycle owner.
        setContainedBinding(this.drive);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.noData);
        this.recycler.setTag(null);
        setContainedBinding(this.title);
        setRootTag(root);
        // Puts the dirty bits into the full-rebind state before any value is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. Bit 0x40 alone triggers every branch of
                // executeBindings, since each mask (0x50, 0x60, 0x48) includes it.
                mDirtyFlags = 0x40L;
        }
        // Included bindings are invalidated too, so their own views are rebuilt on the next pass.
        title.invalidateAll();
        drive.invalidateAll();
        noData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first; otherwise any included binding with
            // pending work also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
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
        if (71 == variableId) {
            setTitleName((String) variable);
        }
        else if (5 == variableId) {
            setAdapter((com.torromex.okrt.android.ui.meeting.AdapterDatabind) variable);
        }
        else if (19 == variableId) {
            setDialog((com.torromex.okrt.android.ui.base.OkrBaseDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleName(@Nullable String TitleName) {
        this.mTitleName = TitleName;
        synchronized(this) {
            // Bit 0x8 marks the title name; executeBindings tests it through mask 0x48.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding hear of the change before the rebind runs.
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable AdapterDatabind Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x10 marks the adapter; executeBindings tests it through mask 0x50.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable OkrBaseDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x20 marks the dialog; executeBindings tests it through mask 0x60.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings get the same owner, so they observe under the same lifecycle as this
        // one.
        title.setLifecycleOwner(lifecycleOwner);
        drive.setLifecycleOwner(lifecycleOwner);
        noData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order given to super: 0 drive, 1 title, 2 noData. An unknown id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDrive((com.torromex.okrt.android.databinding.IncludeDriveBinding) object, fieldId);
            case 1 :
                return onChangeTitle((com.torromex.okrt.android.databinding.BaseDialogTitleBinding) object, fieldId);
            case 2 :
                return onChangeNoData((com.torromex.okrt.android.databinding.DataNullLayoutConclusionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrive(com.torromex.okrt.android.databinding.IncludeDriveBinding Drive, int fieldId) {
        // Only field id 0 of the child counts as a change. It sets bit 0x1, which makes
        // hasPendingBindings true until the next pass, and returning true asks the base class for
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(com.torromex.okrt.android.databinding.BaseDialogTitleBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoData(com.torromex.okrt.android.databinding.DataNullLayoutConclusionBinding NoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the snapshot, so a branch taken below always applies the latest
        // stored value.
        java.lang.String titleName = mTitleName;
        com.torromex.okrt.android.ui.meeting.AdapterDatabind adapter = mAdapter;
        com.torromex.okrt.android.ui.base.OkrBaseDialog dialog = mDialog;
        // Example: after only setAdapter, dirtyFlags is 0x10. Then 0x50 gives 0x10 and the
        // recycler is updated, while 0x48 and 0x60 give 0 and the title is left alone.
        long dirtyFlagsAnd0x50 = dirtyFlags & 0x50L;
        long dirtyFlagsAnd0x48 = dirtyFlags & 0x48L;
        long dirtyFlagsAnd0x60 = dirtyFlags & 0x60L;

        if ((dirtyFlagsAnd0x50 != 0)) {
            // A null adapter is passed through as well; what that does is up to
            // DataBindUtils.setAdapter.
            com.torromex.okrt.android.util.DataBindUtils.setAdapter(this.recycler, adapter);
        }
        if ((dirtyFlagsAnd0x60 != 0)) {
            this.title.setDialog(dialog);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // constant binding, applied only after invalidateAll
                this.title.setIsHaveSure(false);
        }
        // Title text is pushed on bit 0x8 or on a full rebind.
        if ((dirtyFlagsAnd0x48 != 0)) {
            this.title.setTitle(titleName);
        }
        // Included layouts are bound last, after the values pushed into title above, so those
        // values take effect in this same pass.
        executeBindingsOn(title);
        executeBindingsOn(drive);
        executeBindingsOn(noData);
    }
}
