/*
 * Implements the row binding. Each setter stores a value, raises its dirty bit, notifies listeners
 * and requests a rebind, and executeBindings later applies only the parts whose bits are set. The
 * bean drives the CheckedTextView's text and checked state. A single click listener, installed on
 * the root during a full rebind, routes clicks to _internalCallbackOnClick, which forwards the
 * current position to the fragment if one is set and otherwise to the activity. mDirtyFlags is the
 * state shared between the setters and executeBindings, and it is guarded by synchronizing on
 * this.
 */
package com.torromex.okrt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torromex.okrt.android.pojo.MainBigCyclerDataBean;
import com.torromex.okrt.android.ui.main.fragment.OKRFragment;
import com.torromex.okrt.android.ui.main.okr.MemberObjListActivity;

public class AdapterCyclerBigChoseBindingImpl extends AdapterCyclerBigChoseBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both are null: the layout has no included layouts and no extra views found only by ID,
        // so mapBindings fills the array from the two bound views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback14;
    // Dirty flags: 0x1 fragment, 0x2 position, 0x4 bean, 0x8 activity, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public AdapterCyclerBigChoseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of size 2. Slot 0 holds the root ConstraintLayout and slot
        // 1 the CheckedTextView, which the private constructor casts and stores.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AdapterCyclerBigChoseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckedTextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags are cleared after mapping because they are only needed to locate the bound views.
        // setRootTag then links root back to this binding.
        this.mboundView0.setTag(null);
        this.tv1.setTag(null);
        setRootTag(root);
        // One listener object with source ID 1 serves the whole row, and its clicks come back
        // through _internalCallbackOnClick.
        this.mCallback14 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings installs the click listener and fills
        // the text.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with 0x10 alone. That is enough
            // because executeBindings treats 0x10 as covering the bean block too.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set, including the initial -1 that stands before
     * invalidateAll first runs.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each variable ID selects one typed setter and matches the ID that setter passes to
        // notifyPropertyChanged. An unknown ID returns false and changes nothing. A null position
        // value throws NullPointerException when it is unboxed.
        if (23 == variableId) {
            setFragment((OKRFragment) variable);
        } else if (58 == variableId) {
            setPosition((Integer) variable);
        } else if (10 == variableId) {
            setBean((MainBigCyclerDataBean) variable);
        } else if (3 == variableId) {
            setActivity((MemberObjListActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable OKRFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // OR keeps bits set by other setters until executeBindings clears them all at once.
            // The 0x1 bit causes no view work, because the fragment is only read on click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public void setBean(@Nullable MainBigCyclerDataBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setActivity(@Nullable MemberObjListActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the constructor passes a local field count of 0), so
     * there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A setter running during binding then
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OKRFragment fragment = mFragment;
        int position = mPosition;
        MainBigCyclerDataBean bean = mBean;
        String beanDefSelected = null;
        boolean beanIsDefSelected = false;
        String beanName = null;
        MemberObjListActivity activity = mActivity;

        // 0x14 means the bean bit (0x4) or the full-rebind bit (0x10). A bean with def-selected
        // "1" ends up checked with its name shown; a bean with "0" stays unchecked but still shows
        // its name. A null bean leaves the row unchecked with null text.
        if ((dirtyFlags & 0x14L) != 0) {
            if (bean != null) {
                beanName = bean.getName();
                beanDefSelected = bean.getDefSelected();
            }

            beanIsDefSelected = "1".equals(beanDefSelected);
        }
        // The listener is set only on full rebinds. Setting the bean alone (flags 0x4) skips this
        // step and keeps the listener already installed.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.tv1.setChecked(beanIsDefSelected);
            TextViewBindingAdapter.setText(this.tv1, beanName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the fields directly rather than the last bound values, so a click sees a position
        // set by setPosition even before executeBindings has run. sourceId is not checked because
        // only one callback exists.
        OKRFragment fragment = mFragment;
        int position = mPosition;
        MemberObjListActivity activity = mActivity;

        boolean fragmentJavaLangObjectNull = false;
        boolean activityJavaLangObjectNull = false;

        // The fragment wins when both are set, and with neither set the click does nothing. For
        // example, with position 3 and a fragment set, the call is changeBigCycler(3); with no
        // fragment but an activity, it is the activity's changeBigCycle(3).
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.changeBigCycler(position);
        } else {
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activity.changeBigCycle(position);
            }
        }
    }
}
