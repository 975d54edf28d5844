/*
 * Concrete binding for the checkable row. It maps the inflated views into slots, wires in an
 * included layout, and pushes the bean's name and check state into ctv when the bean changes.
 * Setters set bits in mDirtyFlags and request a rebind. executeBindings later reads and clears
 * those bits under the lock, updates only what they cover, and then runs the included binding.
 * Invalidation, pending-state checks and the lifecycle owner are all forwarded to the included
 * binding so it stays in step with this one.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torromex.okrt.android.R;

public class AdapterTuijinMeetingCyclerBindingImpl extends AdapterTuijinMeetingCyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots: 0 is the root con, 1 is ctv, 2 is the include_drive
        // binding nested in slot 0, and 3 is space, found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_drive"},
            new int[] {2},
            new int[] {R.layout.include_drive});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space, 3);
    }
    // views
    @NonNull
    private final com.torromex.okrt.android.databinding.IncludeDriveBinding mboundView0;

    public AdapterTuijinMeetingCyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the four slots that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterTuijinMeetingCyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.CheckedTextView) bindings[1]
            , (androidx.legacy.widget.Space) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.con.setTag(null);
        this.ctv.setTag(null);
        this.mboundView0 = (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[2];
        // Registering the included binding lets the base class manage it as part of this binding.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It replaces the all-ones initial value and falls
                // inside the 0x6 mask, so the next executeBindings refreshes ctv.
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
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19: dialog, 18: dataBean
        if (19 == variableId) {
            setDialog((com.torromex.okrt.android.ui.meeting.DialogTuiJinRemind) variable);
        }
        else if (18 == variableId) {
            setDataBean((com.torromex.okrt.android.pojo.MeetingTuiJinCyclerChose) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.torromex.okrt.android.ui.meeting.DialogTuiJinRemind Dialog) {
        // Only stores the dialog. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads mDialog.
        this.mDialog = Dialog;
    }
    @Override
    public void setDataBean(@Nullable com.torromex.okrt.android.pojo.MeetingTuiJinCyclerChose DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            // Bit 0x2 marks the bean as changed. For example, flags of 0x0 become 0x2, which
            // passes the 0x6 test in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter called while bindings
            // run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringValueOfDataBeanName = null;
        boolean dataBeanChoseTime = false;
        com.torromex.okrt.android.pojo.MeetingTuiJinCyclerChose dataBean = mDataBean;
        java.lang.String javaLangStringValueOfDataBean = null;

        // With a null bean or a null name, String.valueOf yields the text "null", and the check
        // state falls back to false.
        if ((dirtyFlags & 0x6L) != 0) {



                // read String.valueOf(dataBean.name)
                javaLangStringValueOfDataBeanName = java.lang.String.valueOf((dataBean != null) ? dataBean.getName() : null);
                // read dataBean.choseTime
                dataBeanChoseTime = (dataBean != null) ? dataBean.getChoseTime() : false;


                // read String.valueOf(dataBean.name) + ""
                javaLangStringValueOfDataBean = javaLangStringValueOfDataBeanName + "";
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.ctv.setChecked(dataBeanChoseTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctv, javaLangStringValueOfDataBean);
        }
        // Runs the included layout's pending bindings after this binding's own views have been
        // updated.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
