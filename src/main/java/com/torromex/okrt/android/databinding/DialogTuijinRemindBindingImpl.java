/*
 * Holds the concrete binding for the reminder dialog. It maps the inflated views into numbered
 * slots, records which inputs changed in a bit mask, and applies only the affected updates when
 * executeBindings runs. Setters for the dialog and the two adapters set their bit and request a
 * rebind. A change in the included title binding arrives through onFieldChange. Two click
 * listeners on con1 and con2 call back into _internalCallbackOnClick, which forwards each click to
 * whatever dialog is set at that moment.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torromex.okrt.android.R;

public class DialogTuijinRemindBindingImpl extends DialogTuijinRemindBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ten binding slots. Slot 0 contains the included base_dialog_title, which goes into slot
        // 5. Slots 6 to 9 are views found by the ids in sViewsWithIds. The constructor reads the
        // remaining slots as con1, recyclerCycler, recyclerWeek and con2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"base_dialog_title"},
            new int[] {5},
            new int[] {R.layout.base_dialog_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_cycle, 6);
        sViewsWithIds.put(R.id.tv_result_show, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.timePicker, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogTuijinRemindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the ten-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogTuijinRemindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the title binding is that field, as
        // onFieldChange case 0 shows.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TimePicker) bindings[9]
            , (com.torromex.okrt.android.databinding.BaseDialogTitleBinding) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags these views carried in the inflated layout; setRootTag then links the
        // root view to this binding.
        this.con1.setTag(null);
        this.con2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerCycler.setTag(null);
        this.recyclerWeek.setTag(null);
        // Registers the included binding as a child, so its changes are reported through
        // onFieldChange with local field 0.
        setContainedBinding(this.title);
        setRootTag(root);
        // listeners
        mCallback2 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting mask with the full-invalidate bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces pending bits with 0x10 alone. Every mask
                // tested in executeBindings (0x10, 0x18, 0x14, 0x12) contains 0x10, so a full
                // invalidation reruns every update.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so its own views are refreshed in the same
        // pass.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any local bit is set or the included title binding still has
            // pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable id selects one setter; an id not listed returns false so the caller knows
        // this layout has no such variable.
        if (19 == variableId) {
            setDialog((com.torromex.okrt.android.ui.meeting.DialogTuiJinRemind) variable);
        }
        else if (8 == variableId) {
            setAdapterWeek((com.torromex.okrt.android.ui.meeting.AdapterDatabind) variable);
        }
        else if (7 == variableId) {
            setAdapterCycler((com.torromex.okrt.android.ui.meeting.AdapterDatabind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.torromex.okrt.android.ui.meeting.DialogTuiJinRemind Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // The lock guards mDirtyFlags because executeBindings reads and clears it under the
            // same monitor.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        // notifyPropertyChanged informs observers of the variable; requestRebind schedules
        // executeBindings, where bit 0x2 refreshes the title's dialog.
        super.requestRebind();
    }
    public void setAdapterWeek(@Nullable com.torromex.okrt.android.ui.meeting.AdapterDatabind AdapterWeek) {
        this.mAdapterWeek = AdapterWeek;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setAdapterCycler(@Nullable com.torromex.okrt.android.ui.meeting.AdapterDatabind AdapterCycler) {
        this.mAdapterCycler = AdapterCycler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title binding observes the same lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.torromex.okrt.android.databinding.BaseDialogTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.torromex.okrt.android.databinding.BaseDialogTitleBinding Title, int fieldId) {
        // Only field id 0 sets the title bit; any other field id is reported as not handled.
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
        // The mask is copied and cleared in one locked step, so a setter that runs during binding
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so every branch in this pass uses the same values.
        com.torromex.okrt.android.ui.meeting.DialogTuiJinRemind dialog = mDialog;
        com.torromex.okrt.android.ui.meeting.AdapterDatabind adapterWeek = mAdapterWeek;
        com.torromex.okrt.android.ui.meeting.AdapterDatabind adapterCycler = mAdapterCycler;
        // Listeners and setIsHaveSure do not depend on any variable, so they run only on full
        // invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.con1.setOnClickListener(mCallback1);
            this.con2.setOnClickListener(mCallback2);
            this.title.setIsHaveSure(true);
        }
        // Example: after setAdapterCycler, the mask is 0x8. 0x8 & 0x18 is nonzero, but 0x8 & 0x14
        // and 0x8 & 0x12 are both 0, so only the cycler list gets a new adapter. Bit 0x1 matches
        // no mask, so a title change reaches only executeBindingsOn below.
        if ((dirtyFlags & 0x18L) != 0) {
            com.torromex.okrt.android.util.DataBindUtils.setAdapter(this.recyclerCycler, adapterCycler);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The true argument is passed with the week adapter; the cycler list is bound without
            // it.
            com.torromex.okrt.android.util.DataBindUtils.setAdapterAndHor(this.recyclerWeek, adapterWeek, true);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.title.setDialog(dialog);
        }
        // Runs the included binding's pending updates after its dialog may have been set above.
        executeBindingsOn(title);
    }
    // dirty flag bits: 0x1 title, 0x2 dialog, 0x4 adapterWeek, 0x8 adapterCycler, 0x10 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // dialog
                com.torromex.okrt.android.ui.meeting.DialogTuiJinRemind dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                // mDialog is read at click time, not when the listener was attached, so a later
                // setDialog takes effect without rebinding; with no dialog set, the click is
                // ignored.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.setCyclerShow();
                }
                return;
            }
            // Source id 2 belongs to mCallback2, which is attached to con2.
            case 2: {
                // dialog
                com.torromex.okrt.android.ui.meeting.DialogTuiJinRemind dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.showTimePicker();
                }
                return;
            }
        }
    }
}
