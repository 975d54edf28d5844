/*
 * Binds one attendee row: avatar and name come from an AttendUser, and tapping the row passes that
 * user to the activity's gotoOneSelfDetails. setBean and setActivity each set a dirty bit and
 * request a rebind. executeBindings refreshes image and name when the bean changed or on a full
 * rebind. It installs the fixed click listener only on a full rebind. An included include_drive
 * layout receives this binding's invalidation, lifecycle and binding passes.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Dirty bits: 0x1 bean, 0x2 activity, 0x4 full rebind.
 */
public class AdapterTuijinUserBindingImpl extends AdapterTuijinUserBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: root at 0, image and name at 1 and 2, and the include_drive child binding at
        // 3, declared on the root; no view is found by id alone.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_drive"},
            new int[] {3},
            new int[] {com.torromex.okrt.android.R.layout.include_drive});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.torromex.okrt.android.databinding.IncludeDriveBinding mboundView01;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public AdapterTuijinUserBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterTuijinUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[3];
        // Registers the child binding so lifecycle and rebinding reach it.
        setContainedBinding(this.mboundView01);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
        // mCallback46 must exist before invalidateAll, since the first pass hands it to the root
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the all-ones start value; 0x4 is in both masks that
                // executeBindings tests, 0x5 and 0x4.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setBean((com.torromex.okrt.android.pojo.AttendUser) variable);
        }
        else if (3 == variableId) {
            setActivity((com.torromex.okrt.android.ui.meeting.ActivityTuiJinOtherPeopleList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.torromex.okrt.android.pojo.AttendUser Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.torromex.okrt.android.ui.meeting.ActivityTuiJinOtherPeopleList Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 is tested by no refresh block, because the activity is read only when a
            // click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setter called during this pass
            // starts another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torromex.okrt.android.pojo.AttendUser bean = mBean;
        com.torromex.okrt.android.ui.meeting.ActivityTuiJinOtherPeopleList activity = mActivity;
        java.lang.String beanAvatar = null;
        java.lang.String beanName = null;

        // 0x5 is 0x4 | 0x1. A null bean leaves avatar and name null, and both are passed on as
        // null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (bean != null) {
                    // read bean.Avatar
                    beanAvatar = bean.getAvatar();
                    // read bean.Name
                    beanName = bean.getName();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x5L) != 0) {

            com.torromex.okrt.android.util.DataBindUtils.setImg(this.ivImg, beanAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Example: a later setBean sets only 0x1, so this block is skipped and the listener
            // from the first pass stays in place.
            this.mboundView0.setOnClickListener(mCallback46);
        }
        // The child binding runs last, on every pass.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // bean
            com.torromex.okrt.android.pojo.AttendUser bean = mBean;
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity
            com.torromex.okrt.android.ui.meeting.ActivityTuiJinOtherPeopleList activity = mActivity;



            // Bean and activity are read at click time; with no activity the tap is ignored, and a
            // null bean is passed through unchanged.
            activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.gotoOneSelfDetails(bean);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
