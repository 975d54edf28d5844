/*
 * Implements the apply-history binding by tracking which inputs changed in a bit mask and
 * refreshing only the views that depend on them. Each setter stores its value, sets its bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the mask under the
 * object lock, reads the bean, list and context, and pushes the logo, company name, creation date
 * and status text into the views. invalidateAll sets a separate bit that every mask test includes,
 * so it forces a full refresh.
 */
package com.torromex.okrt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterApplyHistoryBindingImpl extends AdapterApplyHistoryBinding  {

    /**
     * Both tables are null: there are no included layouts and no views located by plain id, so
     * every slot in the bindings array comes from the layout's binding tags.
     */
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
    private final android.widget.TextView mboundView3;

    public AdapterApplyHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array. Slot 0 is the root ConstraintLayout, 1 the head
        // image, 2 and 4 the company and status texts, and 3 a text view with no public field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterApplyHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags drops the binding markers once the views have been mapped.
        this.ivHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvStatus.setTag(null);
        // setRootTag links the root to this binding, and invalidateAll then forces the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is set only here, so it marks a full refresh; every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value before invalidateAll runs, means a
            // rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 64 stringStatus, 15 contxt, 10 bean
        if (64 == variableId) {
            setStringStatus((java.util.List<java.lang.String>) variable);
        }
        else if (15 == variableId) {
            setContxt((android.content.Context) variable);
        }
        else if (10 == variableId) {
            setBean((com.torromex.okrt.android.pojo.ApplyListBean) variable);
        }
        else {
            // Unknown ids are reported back with false instead of throwing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setStringStatus(@Nullable java.util.List<java.lang.String> StringStatus) {
        this.mStringStatus = StringStatus;
        synchronized(this) {
            // The OR keeps earlier pending bits, so several setter calls before the scheduled
            // rebind collapse into one executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setContxt(@Nullable android.content.Context Contxt) {
        this.mContxt = Contxt;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setBean(@Nullable com.torromex.okrt.android.pojo.ApplyListBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a setter running during this pass
        // sets bits for the next pass rather than losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> stringStatus = mStringStatus;
        android.content.Context contxt = mContxt;
        com.torromex.okrt.android.pojo.ApplyListBean bean = mBean;
        int beanApproveType = 0;
        java.lang.String beanCompanyName = null;
        java.lang.Integer beanApproveType1 = null;
        java.lang.String beanLogo = null;
        java.lang.String tvStatusJavaLangStringTvStatusStringStatusBeanApproveType = null;
        java.lang.String beanCreateDate = null;
        java.lang.String beanCreateDateSubstring = null;

        // 0xf covers all four bits: stringStatus, contxt, bean and the refresh bit.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xc is bean plus refresh, because the name and date depend only on the bean. A
                // null bean leaves both null, which clears the texts.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (bean != null) {
                            // read bean.companyName
                            beanCompanyName = bean.getCompanyName();
                            // read bean.createDate
                            beanCreateDate = bean.getCreateDate();
                        }
                        // substring(0, 10) keeps the yyyy-MM-dd date. A createDate shorter than 10
                        // characters throws StringIndexOutOfBoundsException during binding.
                        if (beanCreateDate != null) {
                            // read bean.createDate.substring(0, 10)
                            beanCreateDateSubstring = beanCreateDate.substring(0, 10);
                        }
                }

                // 0xe adds contxt, because the logo is loaded with the context as well as the
                // bean.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (bean != null) {
                            // read bean.logo
                            beanLogo = bean.getLogo();
                        }
                }

                // 0xd is stringStatus, bean and refresh. Example: setStringStatus alone sets 0x1,
                // and 0x1 & 0xd is nonzero, so only the status text is recomputed while the logo
                // and date are skipped.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (bean != null) {
                            // read bean.approveType
                            beanApproveType1 = bean.getApproveType();
                        }
                        // read unbox(bean.approveType)
                        beanApproveType = androidx.databinding.ViewDataBinding.safeUnbox(beanApproveType1);

                        // safeUnbox above turns a null approveType into 0. getFromList returns
                        // null for an index outside the list, so an unknown type gives an empty
                        // status text instead of an exception.
                        if(stringStatus != null) {
                            // read stringStatus[bean.approveType]
                            tvStatusJavaLangStringTvStatusStringStatusBeanApproveType = getFromList(stringStatus, beanApproveType);
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Loads the logo into ivHead through the project helper, passing the current context;
            // runs when the bean, the context or the refresh bit changed.
            com.torromex.okrt.android.util.DataBindUtils.setImgNoDefault(this.ivHead, beanLogo, contxt);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // mboundView3 gets the shortened creation date computed above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanCreateDateSubstring);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, beanCompanyName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, tvStatusJavaLangStringTvStatusStringStatusBeanApproveType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringStatus
        flag 1 (0x2L): contxt
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
    flag mapping end*/
}
