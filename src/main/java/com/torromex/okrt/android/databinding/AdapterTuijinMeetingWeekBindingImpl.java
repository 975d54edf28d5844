/*
 * Shows one choosable period as a label: the TextView shows the item's name, and its background
 * and text colour follow the item's ChoseTime flag. setDataBean records bit 0x1 and requests a
 * rebind; invalidateAll records 0x2. When either bit is set, executeBindings clears the flags,
 * rereads the bean and applies all three view properties together.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;

public class AdapterTuijinMeetingWeekBindingImpl extends AdapterTuijinMeetingWeekBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no views found by id alone, so mapBindings fills only two tagged slots:
        // the root and the TextView.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public AdapterTuijinMeetingWeekBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterTuijinMeetingWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (18 == variableId) {
            setDataBean((com.torromex.okrt.android.pojo.MeetingTuiJinCyclerChose) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataBean(@Nullable com.torromex.okrt.android.pojo.MeetingTuiJinCyclerChose DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            // The lock matches the one executeBindings takes to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read into a local once, so all three properties come from the same object
        // even if setDataBean runs meanwhile.
        com.torromex.okrt.android.pojo.MeetingTuiJinCyclerChose dataBean = mDataBean;
        int dataBeanGetChoseTimeViewGetContextGetColorR_colorWhiteViewGetContextGetColorR_color444558 = 0;
        java.lang.String dataBeanName = null;
        boolean dataBeanChoseTime = false;
        android.graphics.drawable.Drawable dataBeanChoseTimeAndroidxAppcompatContentResResourcesGetDrawableMboundView1GetContextR_drawableBg_button_blue_10MboundView1GetContextR_drawableBg_button_white10 = null;

        // 0x3 covers both bits, so a bean change and a full rebind take the same path. A null bean
        // leaves the name null and ChoseTime false, so the label looks unchosen.
        if ((dirtyFlags & 0x3L) != 0) {



                if (dataBean != null) {
                    // read dataBean.Name
                    dataBeanName = dataBean.getName();
                    // read dataBean.ChoseTime
                    dataBeanChoseTime = dataBean.getChoseTime();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Example: ChoseTime true gives white text on bg_button_blue_10; false gives
                // color_444558 on bg_button_white10. The bits set here only record which branch
                // was taken.
                if(dataBeanChoseTime) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read ViewDataBinding.getColorFromResource(mboundView1, dataBean.ChoseTime ? R.color.white : R.color.color_444558)
                dataBeanGetChoseTimeViewGetContextGetColorR_colorWhiteViewGetContextGetColorR_color444558 = ViewDataBinding.getColorFromResource(mboundView1, dataBeanChoseTime ? R.color.white : R.color.color_444558);
                // read dataBean.ChoseTime ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_button_blue_10) : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_button_white10)
                dataBeanChoseTimeAndroidxAppcompatContentResResourcesGetDrawableMboundView1GetContextR_drawableBg_button_blue_10MboundView1GetContextR_drawableBg_button_white10 = AppCompatResources.getDrawable(mboundView1.getContext(), dataBeanChoseTime ? R.drawable.bg_button_blue_10 : R.drawable.bg_button_white10);
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

            // Background, text and colour are set in one block, so the three always show the same
            // chosen state.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, dataBeanChoseTimeAndroidxAppcompatContentResResourcesGetDrawableMboundView1GetContextR_drawableBg_button_blue_10MboundView1GetContextR_drawableBg_button_white10);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataBeanName);
            this.mboundView1.setTextColor(dataBeanGetChoseTimeViewGetContextGetColorR_colorWhiteViewGetContextGetColorR_color444558);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
