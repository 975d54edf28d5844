/*
 * Implements the meeting who-see-me binding. The constructor pulls three views from the mapped
 * slots: the root layout, the head image at slot 1 and a text view at slot 2. It then marks the
 * binding dirty and asks for a rebind. setBean stores the bean, sets dirty bit 0x1 and requests
 * another rebind. executeBindings takes and clears the flags under the lock; if either bit of 0x3
 * is set, it passes the bean's avatar to DataBindUtils.setImg for the head image and sets the
 * bean's name as the text. A null bean sends null to both views.
 */
package com.torromex.okrt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterWhoSeeMeMeetingBindingImpl extends AdapterWhoSeeMeMeetingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public AdapterWhoSeeMeMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 3 views with no include or id tables, so the slots are 0 for
        // the root, 1 for the head image and 2 for the text, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterWhoSeeMeMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            );
        this.headImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first bind, which writes
        // a null avatar and a null name while no bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any bits already pending, but 0x2 alone still
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including a bean that was set but not yet bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the "bean" variable
        if (10 == variableId) {
            setBean((com.torromex.okrt.android.pojo.MeetingWhoSeeMeBean) variable);
        }
        else {
            // Any other id leaves the bean untouched and returns false to report that the id was
            // not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.torromex.okrt.android.pojo.MeetingWhoSeeMeBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The lock guards mDirtyFlags, which executeBindings also reads and clears.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 10 that setVariable matches for the bean.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is nothing
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step. A setBean that lands during the bind
        // therefore sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torromex.okrt.android.pojo.MeetingWhoSeeMeBean bean = mBean;
        java.lang.String beanAvatar = null;
        java.lang.String beanName = null;

        // Both flags lead to the same work. After setBean, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so
        // the name and avatar are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves beanName and beanAvatar null, and those nulls are then
                // written to the views.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.avatar
                    beanAvatar = bean.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.torromex.okrt.android.util.DataBindUtils.setImg(this.headImg, beanAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
