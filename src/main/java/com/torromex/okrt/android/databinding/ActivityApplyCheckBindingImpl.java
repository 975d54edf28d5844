/*
 * Binds five variables to the views of a screen and sends two click listeners to one dispatcher.
 * Each setter except setActivity stores its value, sets a bit in mDirtyFlags under a lock,
 * notifies the property id and requests a rebind. executeBindings later takes and clears those
 * bits, then updates only the views whose bits are set. The constructor maps nine view slots from
 * the layout, hands five of them to the superclass and keeps four itself. It ends with
 * invalidateAll, so the first pass attaches the listeners and refreshes every bound view.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torromex.okrt.android.R;

public class ActivityApplyCheckBindingImpl extends ActivityApplyCheckBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, keyed by id, with the slot in the
        // bindings array that each one fills: here slots 6, 7 and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.laRlToolbar, 6);
        sViewsWithIds.put(R.id.tv_tip_bottom, 7);
        sViewsWithIds.put(R.id.tv_create_company, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback40;

    public ActivityApplyCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9 slots (0 to 8) from the view tree; slots 0 to 5 are
        // found through view tags and slots 6 to 8 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityApplyCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 6, 3, 8, 2 and 7 in that order; the 0 is the count of
        // observable fields to watch, which matches onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were needed only to locate the views during mapBindings, so each one is cleared
        // once its view is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCompanyNum.setTag(null);
        this.tvName.setTag(null);
        // Links this binding to root so it can be looked up from the root view later.
        setRootTag(root);
        // listeners
        mCallback39 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 2);
        // Must come last, after every field is assigned, because the rebind it requests reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: flag 5 (0x20) is part of every mask executeBindings
                // tests (0x21, 0x22, 0x28, 0x20), so this one bit refreshes all bound views and
                // attaches the listeners; for example 0x20 & 0x28 = 0x20, which is nonzero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters write under; any set bit means the next
            // executeBindings has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the five variable ids this layout declares; any other id falls through and
        // returns false, so a caller can tell the variable does not belong here.
        if (53 == variableId) {
            setName((String) variable);
        }
        else if (5 == variableId) {
            setAdapter((com.torromex.okrt.android.ui.meeting.AdapterDatabind) variable);
        }
        else if (3 == variableId) {
            setActivity((com.torromex.okrt.android.ui.login.ActivityApplyCheckList) variable);
        }
        else if (66 == variableId) {
            // The cast unboxes an Integer, so a null value throws NullPointerException and a value
            // of any other type throws ClassCastException.
            setSunNum((int) variable);
        }
        else if (14 == variableId) {
            setContex((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setName(@Nullable String Name) {
        // The field is written before the bit is set, so an executeBindings pass that picks up the
        // bit also reads the new value.
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.torromex.okrt.android.ui.meeting.AdapterDatabind Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.torromex.okrt.android.ui.login.ActivityApplyCheckList Activity) {
        // Only stores the value: it sets no dirty bit, sends no notification and requests no
        // rebind, so this call by itself refreshes no view.
        this.mActivity = Activity;
    }
    public void setSunNum(int SunNum) {
        this.mSunNum = SunNum;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setContex(@Nullable android.content.Context Contex) {
        this.mContex = Contex;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock, so a setter that runs during binding
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        com.torromex.okrt.android.ui.meeting.AdapterDatabind adapter = mAdapter;
        int sunNum = mSunNum;
        android.content.Context contex = mContex;
        java.lang.String javaLangStringNamexxxx = null;

        // Mask 0x21 means the name bit or the full-refresh bit; for example, after setName alone
        // the flags are 0x1, and 0x1 & 0x21 is nonzero, so the greeting is rebuilt from the fixed
        // prefix and the current name.
        if ((dirtyFlags & 0x21L) != 0) {
            // read "您好，" + name
            javaLangStringNamexxxx = "您好，" + name;
        }
        // No variable feeds the listeners, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback39);
            this.mboundView5.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Runs when the adapter bit 0x2 or the full-refresh bit is set; the view and the
            // adapter are handed to DataBindUtils.setAdapter.
            com.torromex.okrt.android.util.DataBindUtils.setAdapter(this.mboundView4, adapter);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Mask 0x28 means the sunNum bit 0x8 or the full-refresh bit; the count and
            // tvCompanyNum go to a static method on the activity class.
            com.torromex.okrt.android.ui.login.ActivityApplyCheckList.stringDeleteNum(this.tvCompanyNum, sunNum);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, javaLangStringNamexxxx);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids take the same action: they read mContex when the click happens, not when
        // the listener was attached, and skip the call if UtilUsetTurn.INSTANCE is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.content.Context contex = mContex;
                if (com.torromex.okrt.android.util.UtilUsetTurn.INSTANCE != null) {
                    com.torromex.okrt.android.util.UtilUsetTurn.INSTANCE.gotoRegisAndLogin(contex);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.content.Context contex = mContex;
                if (com.torromex.okrt.android.util.UtilUsetTurn.INSTANCE != null) {
                    com.torromex.okrt.android.util.UtilUsetTurn.INSTANCE.gotoRegisAndLogin(contex);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): adapter
        flag 2 (0x4L): activity
        flag 3 (0x8L): sunNum
        flag 4 (0x10L): contex
        flag 5 (0x20L): null
    flag mapping end*/
}
