/*
 * Concrete binding for adapter_history_summary: it maps the layout's views into an array, hosts a
 * nested include_drive binding, and writes the bean's name into tvContent when bindings run.
 * Setters record changes as bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and applies only the updates they call for. Pending work and lifecycle
 * ownership are also passed on to the included binding.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 每个会议
 */
public class AdapterHistorySummaryBindingImpl extends AdapterHistorySummaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size 4 matches the count passed to mapBindings. The include at index 2 sits
        // inside the view at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_drive"},
            new int[] {2},
            new int[] {com.torromex.okrt.android.R.layout.include_drive});
        sViewsWithIds = new android.util.SparseIntArray();
        // iv1 is found by id and stored at index 3 of the bindings array.
        sViewsWithIds.put(com.torromex.okrt.android.R.id.iv1, 3);
    }
    // views
    @NonNull
    private final com.torromex.okrt.android.databinding.IncludeDriveBinding mboundView0;

    public AdapterHistorySummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterHistorySummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings indices fixed above decide these casts: 0 root, 3 iv1, 1 tvContent, 2 the
        // include.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.con1.setTag(null);
        this.mboundView0 = (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[2];
        // Registers the include as a child, so its bindings are tied to this one.
        setContainedBinding(this.mboundView0);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Runs after field initializers, so mDirtyFlags ends up as 0x4 here rather than its
        // all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with flag 2. 0x4 & 0x5 is non-zero, so the next
                // executeBindings rewrites tvContent.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending for this one.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10: bean, 3: activity
        if (10 == variableId) {
            setBean((com.torromex.okrt.android.pojo.MeeetingFuPanHistorySummaryBean) variable);
        }
        else if (3 == variableId) {
            setActivity((com.torromex.okrt.android.ui.meeting.ActivityHistorySummaryList) variable);
        }
        else {
            // Ids other than the two handled leave variableSet false, telling the caller the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.torromex.okrt.android.pojo.MeeetingFuPanHistorySummaryBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Sets flag 0. For example, flags 0 become 0x1, and 0x1 & 0x5 selects the text update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.torromex.okrt.android.ui.meeting.ActivityHistorySummaryList Activity) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and mask 0x5
        // never covers flag 1 (0x2).
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so both follow one lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setter running during binding sets fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        com.torromex.okrt.android.pojo.MeeetingFuPanHistorySummaryBean Bean = mBean;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves beanName null, so tvContent is given null text.
                if (Bean != null) {
                    // read Bean.name
                    beanName = Bean.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, beanName);
        }
        // Runs the included binding's pending work after this binding's own updates.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
