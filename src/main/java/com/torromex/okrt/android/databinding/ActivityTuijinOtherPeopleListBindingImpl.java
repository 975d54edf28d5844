/*
 * Binds the other-people list layout: a nested recycler view fed by an adapter, and an included
 * title binding that receives the activity and a title built from peopleSum. Setters each set one
 * bit and request a rebind. executeBindings snapshots and clears the bits, pushes changed values
 * into the list and the title, then runs the title's own pending bindings in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all forward to the title as well.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTuijinOtherPeopleListBindingImpl extends ActivityTuijinOtherPeopleListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes base_title, whose binding goes into slot 2 of the three-slot
        // array. Slot 1 is the tagged list view, and no view needs an ID-only mapping.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"base_title"},
            new int[] {2},
            new int[] {com.torromex.okrt.android.R.layout.base_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.torromex.okrt.android.view.NestedRecycleview mboundView1;

    public ActivityTuijinOtherPeopleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTuijinOtherPeopleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, index 0, which onFieldChange treats as the title.
        super(bindingComponent, root, 1
            , (com.torromex.okrt.android.databinding.BaseTitleBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.torromex.okrt.android.view.NestedRecycleview) bindings[1];
        this.mboundView1.setTag(null);
        // Ties the title to this binding, so the title's rebind requests are served by this
        // binding's pass.
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every update mask below; the title is invalidated too, so its
                // views are rewritten in the same pass.
                mDirtyFlags = 0x10L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included title can have pending work even when this binding's own bits are clear.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown IDs return false. ID 57 unboxes, so its value must be a non-null Integer.
        if (5 == variableId) {
            setAdapter((com.torromex.okrt.android.ui.meeting.AdapterDatabind) variable);
        }
        else if (3 == variableId) {
            setActivity((com.torromex.okrt.android.ui.meeting.ActivityTuiJinOtherPeopleList) variable);
        }
        else if (57 == variableId) {
            setPeopleSum((int) variable);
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
            // Bit 0x2 re-applies the adapter to the list view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.torromex.okrt.android.ui.meeting.ActivityTuiJinOtherPeopleList Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 passes the activity on to the title binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPeopleSum(int peopleSum) {
        this.mPeopleSum = peopleSum;
        synchronized(this) {
            // Bit 0x8 rebuilds the title text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included title uses the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title; every other ID is ignored and reports no change.
                return onChangeTitle((com.torromex.okrt.android.databinding.BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.torromex.okrt.android.databinding.BaseTitleBinding Title, int fieldId) {
        // field id 0 stands for the whole included title binding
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String peopleSumtitleMeetingFieldInfoWith;
        com.torromex.okrt.android.ui.meeting.AdapterDatabind adapter = mAdapter;
        int peopleSum = mPeopleSum;
        com.torromex.okrt.android.ui.meeting.ActivityTuiJinOtherPeopleList activity = mActivity;

        // Runs on 0x8 or on a full refresh, so peopleSum 3 gives 成员 (3). Otherwise the text stays
        // null, but it is written only under this same mask.
        if ((dirtyFlags & 0x18L) != 0) {


                peopleSumtitleMeetingFieldInfoWith = ("成员 (" + peopleSum) + ")";
        }
        else {
            peopleSumtitleMeetingFieldInfoWith = null;
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.torromex.okrt.android.util.DataBindUtils.setAdapter(this.mboundView1, adapter);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.title.setActivity(activity);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.title.setTitleName(peopleSumtitleMeetingFieldInfoWith);
        }
        // Runs after the title's setters above, so the title's views pick up the new activity and
        // text in this pass.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): adapter
        flag 2 (0x4L): activity
        flag 3 (0x8L): peopleSum
        flag 4 (0x10L): null
    flag mapping end*/
}
