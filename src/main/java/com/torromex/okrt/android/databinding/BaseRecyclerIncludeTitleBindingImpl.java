/*
 * Binds a screen whose root ConstraintLayout holds a RecyclerView, a SmartRefreshLayout and two
 * included layouts, a title bar and an empty-data panel, each with its own binding. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock and pushes only the changed values to the views or into the
 * title binding. The empty-data panel is shown when nullList is 0 and hidden otherwise, and the
 * adapter reaches the RecyclerView through DataBindUtils. Pending state, lifecycle owner and
 * invalidation are passed on to both included bindings.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;

public class BaseRecyclerIncludeTitleBindingImpl extends BaseRecyclerIncludeTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The mapped view array has five slots: the root at 0, the RecyclerView at 1, the two
        // includes at 2 and 3, and the id-mapped view at 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Includes are declared on the view at index 0, and the three arrays pair up by position:
        // base_title goes to slot 2 and data_null_layout_conclusion to slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"base_title", "data_null_layout_conclusion"},
            new int[] {2, 3},
            new int[] {R.layout.base_title,
                R.layout.data_null_layout_conclusion});
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the view with id main_working_srlcontrol to slot 4, which the constructor casts to
        // SmartRefreshLayout.
        sViewsWithIds.put(R.id.main_working_srlcontrol, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BaseRecyclerIncludeTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated view tree once, filling the 5-slot array from tags, includes and the
        // id map, then passes it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BaseRecyclerIncludeTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: the title binding is field 0 and the
        // data-null binding is field 1, matching the cases in onFieldChange. Slots are cast by
        // position, so this order must agree with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 2
            , (com.torromex.okrt.android.databinding.DataNullLayoutConclusionBinding) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.torromex.okrt.android.databinding.BaseTitleBinding) bindings[2]
            );
        setContainedBinding(this.dataNull);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to locate these views while mapping; setRootTag then stores this
        // binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.title);
        setRootTag(root);
        // Starts fully dirty so the first executeBindings pushes every current value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is the full-refresh bit, and every mask tested in executeBindings
                // (0x48, 0x60, 0x50, 0x44) includes it, so all four updates run. Plain assignment
                // also drops other pending bits, which the full refresh covers.
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated outside the lock, after this binding's own flags are reset.
        title.invalidateAll();
        dataNull.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding has unapplied changes;
        // its own flags are read under the same lock the setters use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        if (dataNull.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false with nothing changed.
        if (71 == variableId) {
            setTitleName((java.lang.String) variable);
        }
        else if (54 == variableId) {
            // Unboxes to int, so a null value throws NullPointerException before setNullList is
            // reached.
            setNullList((int) variable);
        }
        else if (5 == variableId) {
            setAdapter((com.torromex.okrt.android.ui.meeting.AdapterDatabind) variable);
        }
        else if (3 == variableId) {
            setActivity((com.torromex.okrt.android.ui.base.BaseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleName(@Nullable java.lang.String TitleName) {
        // The value is stored before bit 0x4 is set under the lock, so a rebind that sees the bit
        // also reads the new title.
        this.mTitleName = TitleName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setNullList(int NullList) {
        // Bit 0x8 affects only the visibility of the data-null panel.
        this.mNullList = NullList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.torromex.okrt.android.ui.meeting.AdapterDatabind Adapter) {
        // Bit 0x10 drives the adapter step in executeBindings.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.torromex.okrt.android.ui.base.BaseActivity Activity) {
        // Bit 0x20 only forwards the activity into the title binding; no view in this layout reads
        // it.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so both included bindings observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
        dataNull.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding and field 1 is the data-null binding; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.torromex.okrt.android.databinding.BaseTitleBinding) object, fieldId);
            case 1 :
                return onChangeDataNull((com.torromex.okrt.android.databinding.DataNullLayoutConclusionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.torromex.okrt.android.databinding.BaseTitleBinding TitleObj, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other id leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataNull(com.torromex.okrt.android.databinding.DataNullLayoutConclusionBinding DataNullObj, int fieldId) {
        // Same rule as the title: only field id 0 sets bit 0x2.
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
        // Takes and clears the flags in one locked step, so a setter that runs during the rest of
        // this method sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleName = mTitleName;
        int nullList = mNullList;
        com.torromex.okrt.android.ui.meeting.AdapterDatabind adapter = mAdapter;
        // Defaults to 0, which is View.VISIBLE, but it is applied only under mask 0x48, the same
        // condition that computes it.
        int dataNullVisi = 0;
        com.torromex.okrt.android.ui.base.BaseActivity activity = mActivity;

        // Mask 0x48 is nullList (0x8) or full refresh (0x40). For example, after setNullList(0)
        // only 0x8 is set, so the panel becomes VISIBLE and masks 0x60, 0x50 and 0x44 all miss,
        // leaving the title and adapter untouched; setNullList(3) hides the panel with GONE.
        if ((dirtyFlags & 0x48L) != 0) {

                boolean nullListEquals0 = nullList == 0;
            if((dirtyFlags & 0x48L) != 0) {
                if(nullListEquals0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read nullList == 0 ? View.VISIBLE : View.GONE
                dataNullVisi = (nullListEquals0) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x48L) != 0) {

            this.dataNull.getRoot().setVisibility(dataNullVisi);
        }
        // 0x60 is activity or full refresh; the activity goes into the title binding, whose back
        // click uses it.
        if ((dirtyFlags & 0x60L) != 0) {

            this.title.setActivity(activity);
        }
        // 0x50 is adapter or full refresh; DataBindUtils.setAdapter receives the RecyclerView
        // together with the adapter.
        if ((dirtyFlags & 0x50L) != 0) {

            com.torromex.okrt.android.util.DataBindUtils.setAdapter(this.recyclerView, adapter);
        }
        // 0x44 is titleName or full refresh.
        if ((dirtyFlags & 0x44L) != 0) {

            this.title.setTitleName(titleName);
        }
        // Included bindings run last, so the title and activity just pushed into the title binding
        // are applied in this same pass.
        executeBindingsOn(title);
        executeBindingsOn(dataNull);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): dataNull
        flag 2 (0x3L): titleName
        flag 3 (0x4L): nullList
        flag 4 (0x5L): adapter
        flag 5 (0x6L): activity
        flag 6 (0x7L): null
        flag 7 (0x8L): nullList == 0 ? View.VISIBLE : View.GONE
        flag 8 (0x9L): nullList == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
