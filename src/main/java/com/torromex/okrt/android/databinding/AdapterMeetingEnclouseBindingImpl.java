/*
 * Concrete binding for the adapter_meeting_enclouse layout. Setting the fragment or the bean
 * stores it, marks a dirty bit and requests a rebind. executeBindings then copies and clears the
 * bits, writes the bean's name into the text view, sets the root's click listener on a full
 * refresh and runs the included include_drive binding. A click on the root calls the current
 * fragment's gotoPreview with the current bean.
 */
package com.torromex.okrt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.generated.callback.OnClickListener;

public class AdapterMeetingEnclouseBindingImpl extends AdapterMeetingEnclouseBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in the bindings array: 0 the root, 1 the text view, 2 the include_drive
        // binding placed under view 0, and 3 head_img as registered in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] { "include_drive"},
            new int[] { 2},
            new int[] { R.layout.include_drive});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_img, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.torromex.okrt.android.databinding.IncludeDriveBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;

    public AdapterMeetingEnclouseBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-element array from the view tree using the include and id
        // tables, and the private constructor takes its views from those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterMeetingEnclouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (ImageFilterView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[2];
        // Registers the included binding as a child; invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings here also forward to it.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new OnClickListener(this, 1);
        // Replaces the all-bits starting value of mDirtyFlags with 0x4 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x4, which executeBindings treats as a
                // full refresh: 0x4 & 0x6 is nonzero, so both the click listener and the text are
                // written.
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
        // These ids match those the two setters pass to notifyPropertyChanged; any other id
        // returns false and stores nothing.
        if (23 == variableId) {
            setFragment((com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails) variable);
        }
        else if (10 == variableId) {
            setBean((com.torromex.okrt.android.pojo.MeetingDocdumentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 lies outside both masks used in executeBindings, so a new fragment causes no
            // view update; the click handler reads mFragment at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.torromex.okrt.android.pojo.MeetingDocdumentBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next executeBindings rereads the name from the
            // new bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the rest of this
            // method leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails fragment = mFragment;
        java.lang.String beanName = null;
        com.torromex.okrt.android.pojo.MeetingDocdumentBean bean = mBean;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null bean leaves beanName null, and the text view is then given null as its
                // text.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback63);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanName);
        }
        executeBindingsOn(mboundView01);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails fragment = mFragment;
        com.torromex.okrt.android.pojo.MeetingDocdumentBean bean = mBean;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        // A click with no fragment set does nothing; with a fragment present, a null bean is still
        // passed to gotoPreview.
        if (fragmentJavaLangObjectNull) {
            fragment.gotoPreview(bean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
