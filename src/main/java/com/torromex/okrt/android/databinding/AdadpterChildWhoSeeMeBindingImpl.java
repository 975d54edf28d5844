/*
 * Binds one row showing who looked at an objective: its only variable is an
 * ObjectivesLookRecordingDto, from which it writes the viewer's avatar, a line made of the
 * viewer's name plus a fixed suffix, and a reformatted look time. setBean stores the bean, sets
 * dirty bit 0x1 and requests a rebind; executeBindings later takes and clears the bits under the
 * lock, derives the three values and pushes them to the views. Bit 0x2 is the invalidate-all bit
 * that the constructor sets.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdadpterChildWhoSeeMeBindingImpl extends AdadpterChildWhoSeeMeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, the four slots hold the root, the avatar, the text line and the time
        // view, in that order.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public AdadpterChildWhoSeeMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdadpterChildWhoSeeMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.headImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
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
        // Id 10 is the bean, the same id setBean passes to notifyPropertyChanged; any other id
        // stores nothing and returns false.
        if (10 == variableId) {
            setBean((com.torromex.okrt.android.pojo.ObjectivesLookRecordingDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.torromex.okrt.android.pojo.ObjectivesLookRecordingDto Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The notification and the rebind request happen on every call, even when the same bean is
        // set again.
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
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a setBean that runs during this
            // pass sets its bit afresh for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torromex.okrt.android.pojo.ObjectivesLookRecordingDto bean = mBean;
        java.lang.String tvOriginantor = null;
        java.lang.String tvContext = null;
        java.lang.String headurl = null;
        java.lang.String tvTime = null;
        com.torromex.okrt.android.pojo.CreateUser userDto = null;
        java.lang.String lastLookTime = null;

        // Either the bean bit 0x1 or the invalidate-all bit 0x2 recomputes everything, since all
        // three outputs come from the bean alone.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves userDto and lastLookTime null; the views are still written
                // with those values rather than skipped.
                if (bean != null) {
                    // read bean.userDto
                    userDto = bean.getUserDto();
                    // read bean.lastLookTime
                    lastLookTime = bean.getLastLookTime();
                }


                // Java string concatenation turns a missing name into the text null, so with no
                // userDto the line starts with null; a name Ana gives Ana, a space and the suffix.
                if (userDto != null) {
                    // read bean.userDto.avatar
                    headurl = userDto.getAvatar();
                    // read bean.userDto.name
                    tvOriginantor = userDto.getName();
                }
                // read 查看了目标
                tvContext = tvOriginantor + " 查看了目标";


                // read com.torromex.okrt.android.util.DataBindUtils.formatTime(bean.lastLookTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
                tvTime = com.torromex.okrt.android.util.DataBindUtils.formatTime(lastLookTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        }
        // The same mask guards the writes, so the views are touched only on a pass that recomputed
        // their values.
        if ((dirtyFlags & 0x3L) != 0) {

            com.torromex.okrt.android.util.DataBindUtils.setImg(this.headImg, headurl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tvContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tvTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
