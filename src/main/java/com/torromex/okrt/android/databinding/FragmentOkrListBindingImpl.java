/*
 * Binds a list layout whose root ConstraintLayout holds a refresh layout, an invitation card and a
 * RecyclerView, and keeps one TextView in step with a single String variable. The static id table
 * and mapBindings fill a 16-slot view array, which the constructor splits between the superclass
 * fields and two local fields. setId, or setVariable with id 28, stores the value, sets a dirty
 * bit and requests a rebind; executeBindings later takes and clears the bits and writes the text.
 * The dirty bits are read and written only under a lock on the instance.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torromex.okrt.android.R;

public class FragmentOkrListBindingImpl extends FragmentOkrListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not in this
        // table; they are the root and the bound TextView that the constructor reads from
        // bindings[0] and bindings[1].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_okr_srlcontrol, 2);
        sViewsWithIds.put(R.id.cl_invite, 3);
        sViewsWithIds.put(R.id.invitaion_popup_user_head_img, 4);
        sViewsWithIds.put(R.id.gou_img, 5);
        sViewsWithIds.put(R.id.invitaion_popup_user_name_tv, 6);
        sViewsWithIds.put(R.id.tv_type, 7);
        sViewsWithIds.put(R.id.fl_title, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.iv_title_bg, 10);
        sViewsWithIds.put(R.id.invitaion_popup_date_tv, 11);
        sViewsWithIds.put(R.id.invitaion_popup_align_now, 12);
        sViewsWithIds.put(R.id.invitaion_popup_ingore, 13);
        sViewsWithIds.put(R.id.tv_more_invite, 14);
        sViewsWithIds.put(R.id.main_recyc, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentOkrListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, one more than the highest slot index, 15, in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentOkrListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells the base class there are no observed local fields, which is why
        // onFieldChange returns false. Each cast must match the view type at that slot in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks a first rebind as pending, so the text is written even if setId is never called;
        // this replaces the all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only flag 0x2 is left set; executeBindings treats it
                // the same as a changed id.
                mDirtyFlags = 0x2L;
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
        // 28 is the variable id routed to setId; any other id leaves state untouched and returns
        // false, telling the caller the variable was not accepted.
        if (28 == variableId) {
            setId((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setId(@Nullable java.lang.String Id) {
        this.mId = Id;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the bits under the lock, so a setId that arrives during the rebind
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String id = mId;
        // Mask 0x3 covers both flags; after only setId, dirtyFlags is 0x1, 0x1 & 0x3 = 0x1, so the
        // text is written, and after invalidateAll it is 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, id);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): id
        flag 1 (0x2L): null
    flag mapping end*/
}
