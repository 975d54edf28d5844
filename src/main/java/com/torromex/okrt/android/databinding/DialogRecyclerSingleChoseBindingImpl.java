/*
 * Concrete binding for dialog_recycler_single_chose that keeps its views in step with the adapter
 * and dialog variables through a dirty-bit mask. Setters mark a bit and request a rebind.
 * executeBindings later takes and clears the mask under a lock and applies only the parts the bits
 * select. The constructor maps the three tagged views, creates one click callback and invalidates
 * everything, so the first pass wires both the click listener and the adapter. Clicks on the
 * bottom text return through _internalCallbackOnClick, which reads the dialog at the moment of the
 * click.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.generated.callback.OnClickListener;

public class DialogRecyclerSingleChoseBindingImpl extends DialogRecyclerSingleChoseBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final com.torromex.okrt.android.generated.callback.OnClickListener mCallback7;
    // State
    private long mDirtyFlags = -1L;

    public DialogRecyclerSingleChoseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the tagged views into an array whose size 3 matches the slots the
        // private constructor reads: 0 is the root, 1 the recycler, 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogRecyclerSingleChoseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Binding tags are cleared once the views are mapped; setRootTag then links the root view
        // to this binding.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 adapter, 0x2 dialog, 0x4 everything. Assigning instead of OR-ing
                // replaces the initial -1L, so after construction only the full-rebind bit is
                // pending.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Ids 5 and 19 are the same ones setAdapter and setDialog pass to notifyPropertyChanged;
        // any other id returns false.
        if (5 == variableId) {
            setAdapter((com.torromex.okrt.android.ui.meeting.AdapterDatabind) variable);
        }
        else if (19 == variableId) {
            setDialog((com.torromex.okrt.android.ui.meeting.DialogRecyclerClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.torromex.okrt.android.ui.meeting.AdapterDatabind Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setDialog(@Nullable com.torromex.okrt.android.ui.meeting.DialogRecyclerClick Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the mask in one locked step means a setter that runs during
            // binding sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.torromex.okrt.android.ui.meeting.AdapterDatabind adapter = mAdapter;
        com.torromex.okrt.android.ui.meeting.DialogRecyclerClick dialog = mDialog;
        if ((dirtyFlags & 0x4L) != 0) {
            // dismiss click on the bottom text
            mboundView2.setOnClickListener(mCallback7);
        }
        // 0x5 covers the adapter bit and the full-rebind bit. Example: after construction the mask
        // is 0x4, setAdapter makes it 0x5, and both branches run. A later setDialog alone leaves
        // 0x2, which matches neither test, because the dialog is read only when a click arrives.
        if ((dirtyFlags & 0x5L) != 0) {
            com.torromex.okrt.android.util.DataBindUtils.setAdapter(this.recycler, adapter);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.torromex.okrt.android.ui.meeting.DialogRecyclerClick dialog = mDialog;
        boolean dialogJavaLangObjectNull = false;
        // dismiss runs only if a dialog is set when the click happens; with none, the click is
        // ignored.
        dialogJavaLangObjectNull = (dialog) != (null);

        if (dialogJavaLangObjectNull) {

            dialog.dismiss();
        }
    }
}
