/*
 * Binds a layout with a time text view and a nested RecyclerView: a time string is shown in
 * tvTime, and an AdapterDatabind is attached to the RecyclerView through DataBindUtils.setAdapter.
 * Each setter stores its value, sets its own bit in mDirtyFlags under the object lock and requests
 * a rebind. executeBindings later takes those bits and updates only the views whose inputs
 * changed, while invalidateAll sets a separate bit that refreshes both views.
 */
package com.torromex.okrt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.util.DataBindUtils;

public class AdapterWhoSeeMeBindingImpl extends AdapterWhoSeeMeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

        static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AdapterWhoSeeMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array from the inflated views: slot 0 is the root
        // ConstraintLayout, slot 1 is the TextView handed to the superclass, and slot 2 is the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterWhoSeeMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // The 0x4 bit set by invalidateAll is in both executeBindings masks, so the first pass
        // binds the adapter and the time together; if neither setter has run yet, both are bound
        // as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Each accepted id matches the one its setter passes to notifyPropertyChanged. An unknown
        // id stores nothing and returns false, and a value of the wrong type throws
        // ClassCastException.
        if (5 == variableId) {
            setAdapter((com.torromex.okrt.android.ui.meeting.AdapterDatabind) variable);
        }
        else if (68 == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.torromex.okrt.android.ui.meeting.AdapterDatabind Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs while views
            // are being updated sets its bit again for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torromex.okrt.android.ui.meeting.AdapterDatabind member_Adapter = mAdapter;
        java.lang.String member_Time = mTime;
        java.lang.String memberTimeDeleteTimeQyyyyMMTimes = null;

        // Mask 0x6 is the time bit 0x2 plus the full-refresh bit 0x4. For example, after only
        // setTime the flags are 0x2, so this block and the text update run, while the 0x5 adapter
        // check fails and the RecyclerView is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

                // The raw time and the pattern yyyy-MM-dd go to DataBindUtils.deleteTime, and
                // whatever it returns is what tvTime shows.
                memberTimeDeleteTimeQyyyyMMTimes = DataBindUtils.deleteTime(member_Time, "yyyy-MM-dd");
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.torromex.okrt.android.util.DataBindUtils.setAdapter(this.mboundView2, member_Adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, memberTimeDeleteTimeQyyyyMMTimes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): time
        flag 2 (0x4L): null
    flag mapping end*/
}
