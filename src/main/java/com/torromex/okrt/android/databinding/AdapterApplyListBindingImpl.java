/*
 * Implements the apply-list binding: the bean's company name goes into the unnamed text view,
 * while the logo view is only exposed by id. setBean sets bit 0 and schedules a rebind, and
 * invalidateAll sets bit 1. executeBindings clears the mask under the lock and rewrites the text
 * whenever either bit is set.
 */
package com.torromex.okrt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;

public class AdapterApplyListBindingImpl extends AdapterApplyListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // iv_logo has no binding expression, so it is registered here by plain id at slot 2 for
        // mapBindings to find.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public AdapterApplyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the company-name text, and 2 the logo taken from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterApplyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // ivLogo gets no tag reset because it was located by id, not by a binding tag. setRootTag
        // ties the root to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 comes only from here and forces the text to be rewritten.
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
        // variable id 10: bean
        if (10 == variableId) {
            setBean((com.torromex.okrt.android.pojo.LoginCompanyDataBean) variable);
        }
        else {
            // Any id other than 10 is declined with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.torromex.okrt.android.pojo.LoginCompanyDataBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Repeated setBean calls before the rebind runs merge into one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed field by field, so changes arrive only through setBean.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanCompanyName = null;
        com.torromex.okrt.android.pojo.LoginCompanyDataBean bean = mBean;

        // 0x3 is bean plus refresh. For example, after setBean alone, 0x1 & 0x3 is nonzero, and a
        // null bean leaves the name null, which clears the text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.companyName
                    beanCompanyName = bean.getCompanyName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanCompanyName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
