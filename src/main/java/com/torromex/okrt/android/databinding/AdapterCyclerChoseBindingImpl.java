/*
 * Binds one selectable row. A text view shows the content string. It gets white text and the
 * chosen background when the bean's default-selected value equals "1", and the grey color with the
 * plain background otherwise. Taps on it go to a fragment or activity handler. Each setter stores
 * a value, sets its bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the same lock and updates only the views whose bits are set.
 * invalidateAll sets bit 0x20, which every update branch tests, so the first pass after
 * construction writes every view.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torromex.okrt.android.R;

/**
 * Implements the click-listener callback interface so the single shared listener can route taps
 * back to _internalCallbackOnClick.
 */
public class AdapterCyclerChoseBindingImpl extends AdapterCyclerChoseBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no extra id map, so the bindings array holds only the
        // two bound views: index 0 the root layout, index 1 the text view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback59;

    public AdapterCyclerChoseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two bound views from the inflated root and hands the array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterCyclerChoseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
        // Called last, once both views and the click listener exist, so the first rebind has
        // everything it touches; it also replaces the all-ones initial flag value with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone matches every mask tested in executeBindings
                // (0x28, 0x20, 0x21), so per-variable bits add nothing here.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 left by invalidateAll, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id maps to one of the five setters; an unknown id returns false so the caller can
        // tell it was not consumed. For id 58 the Object is unboxed to int, so a null value there
        // throws NullPointerException.
        if (13 == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (23 == variableId) {
            setFragment((com.torromex.okrt.android.ui.main.fragment.OKRFragment) variable);
        }
        else if (58 == variableId) {
            setPosition((int) variable);
        }
        else if (10 == variableId) {
            setBean((com.torromex.okrt.android.pojo.CycleInfo) variable);
        }
        else if (3 == variableId) {
            setActivity((com.torromex.okrt.android.ui.main.okr.MemberObjListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its own bit under the lock, then notifies observers of
     * its id and schedules a rebind. Content uses bit 0x1, which only the setText branch (mask
     * 0x21) reads.
     */
    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is part of no mask in executeBindings; the fragment is read at click time instead.
     */
    public void setFragment(@Nullable com.torromex.okrt.android.ui.main.fragment.OKRFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is likewise unread by executeBindings; the click handler reads mPosition directly.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is the one that recomputes the row's text color and background, through mask 0x28.
     */
    public void setBean(@Nullable com.torromex.okrt.android.pojo.CycleInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.torromex.okrt.android.ui.main.okr.MemberObjListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a setter that runs during
            // this pass sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so the whole pass uses one consistent set of values.
        java.lang.String content = mContent;
        com.torromex.okrt.android.ui.main.fragment.OKRFragment fragment = mFragment;
        int position = mPosition;
        com.torromex.okrt.android.pojo.CycleInfo bean = mBean;
        com.torromex.okrt.android.ui.main.okr.MemberObjListActivity activity = mActivity;
        java.lang.String beanDefSelected = null;
        boolean beanDefSelected1 = false;
        int ColorsColor_6f7183White = 0;
        android.graphics.drawable.Drawable androidxAppcompatResContentResAppCompatResourcesGetDrawableMboundView1ContextRDrawableBgMainCyclerChoseBgMainCyclerChoseNoBg = null;

        // 0x28 is 0x20 | 0x8, so the style is recomputed on a full invalidate or a bean change;
        // flags of 0x1 alone (a content change) skip this block.
        if ((dirtyFlags & 0x28L) != 0) {



                // A null bean leaves defSelected null, and "1".equals(null) is false, so a missing
                // bean renders as unselected.
                if (bean != null) {
                    // read bean.defSelected
                    beanDefSelected = bean.getDefSelected();
                }


                // read ("1").equals(bean.defSelected)
                beanDefSelected1 = ("1").equals(beanDefSelected);
            if((dirtyFlags & 0x28L) != 0) {
                if(beanDefSelected1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read ("1").equals(bean.defSelected) ? @color/white : @color/color_6f7183
                ColorsColor_6f7183White = beanDefSelected1 ? getColorFromResource(mboundView1, R.color.white) : getColorFromResource(mboundView1, R.color.color_6f7183);


                // read ("1").equals(bean.defSelected) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_main_cycler_chose) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_main_cycler_chose_no_bg)
                androidxAppcompatResContentResAppCompatResourcesGetDrawableMboundView1ContextRDrawableBgMainCyclerChoseBgMainCyclerChoseNoBg = beanDefSelected1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_main_cycler_chose) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_main_cycler_chose_no_bg);
        }
        // Background and text color are applied under the same mask they were computed under, so
        // they are never set from the default 0 and null values.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidxAppcompatResContentResAppCompatResourcesGetDrawableMboundView1ContextRDrawableBgMainCyclerChoseBgMainCyclerChoseNoBg);
            this.mboundView1.setTextColor(ColorsColor_6f7183White);
        }
        // The listener is attached only on a full invalidate; it reads the current fields at click
        // time, so later setter calls need no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback59);
        }
        // 0x21 covers content changes and full invalidates; a null content is passed straight to
        // setText.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, content);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.torromex.okrt.android.ui.main.fragment.OKRFragment fragment = mFragment;
        // bean
        com.torromex.okrt.android.pojo.CycleInfo bean = mBean;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // position
        int position = mPosition;
        // activity
        com.torromex.okrt.android.ui.main.okr.MemberObjListActivity activity = mActivity;



        // The fragment handler takes priority: when a fragment is set the activity is ignored, and
        // when neither is set the click does nothing. sourceId is not consulted, since this
        // binding creates one callback only, with id 1.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.deleteSmallClick(bean, position);
        }
        else {



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {




                activity.deleteSmallClick(bean, position);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): fragment
        flag 2 (0x4L): position
        flag 3 (0x8L): bean
        flag 4 (0x10L): activity
        flag 5 (0x20L): null
        flag 6 (0x40L): bean.defSelected.equals(1) ? white : @color/color_6f7183
        flag 7 (0x80L): bean.defSelected.equals(1) ? white : @color/color_6f7183
        flag 8 (0x100L): bean.defSelected.equals(1) ? @drawable/bg_main_cycler_chose : @drawable/bg_main_cycler_chose_no_bg
        flag 9 (0x200L): bean.defSelected.equals(1) ? @drawable/bg_main_cycler_chose : @drawable/bg_main_cycler_chose_no_bg
    flag mapping end*/
}
