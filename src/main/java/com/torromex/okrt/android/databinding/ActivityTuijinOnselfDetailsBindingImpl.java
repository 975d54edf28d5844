/*
 * Binds a self-details screen layout to five variables: a Boolean selection state, a read count,
 * an AttendUser bean, a host activity and a see-me count. Each setter that takes part in binding
 * stores its value, sets one bit in mDirtyFlags under the object lock, notifies observers and
 * requests a rebind. executeBindings later snapshots and clears those bits and updates only the
 * views whose inputs changed. Bit 0x20 marks a full refresh and is part of every update mask, so
 * the invalidateAll call in the constructor pushes every value once. Two click listeners route
 * through _internalCallbackOnClick to the activity.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.generated.callback.OnClickListener;

public class ActivityTuijinOnselfDetailsBindingImpl extends ActivityTuijinOnselfDetailsBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an ID but no binding expression sit in slots 6 to 8 of the nine-slot
        // array that mapBindings fills; slots 0 to 5 hold the tagged views bound below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.con1, 6);
        sViewsWithIds.put(R.id.space, 7);
        sViewsWithIds.put(R.id.container, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the read count as text and is hidden when that count is 0.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Carries source ID 1, which finishes the activity; mCallback11 carries ID 2, which calls
     * whoSeeMe. Both are built once in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ActivityTuijinOnselfDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root into nine slots before the private constructor casts each slot to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTuijinOnselfDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields because no bound value is watched for field changes,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (com.torromex.okrt.android.ui.meeting.IconFontTextView) bindings[4]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
            , (androidx.legacy.widget.Space) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.iconWhoSeeMe.setTag(null);
        this.ivOnselfImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvComprehensive.setTag(null);
        this.tvOnselfName.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 1);
        // Forces the first executeBindings to write every view and to attach both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone is enough because every update mask in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or invalidateAll has left a bit that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch casts to the setter's parameter type. IDs 61 and 62 unbox, so a null value
        // there throws instead of binding 0. An unknown ID returns false and leaves all state
        // unchanged.
        if (42 == variableId) {
            setIsSelectcomprehensive((java.lang.Boolean) variable);
        }
        else if (62 == variableId) {
            setSeeMeNum((java.lang.Integer) variable);
        }
        else if (61 == variableId) {
            setReadNum((int) variable);
        }
        else if (10 == variableId) {
            setBean((com.torromex.okrt.android.pojo.AttendUser) variable);
        }
        else if (3 == variableId) {
            setActivity((com.torromex.okrt.android.ui.meeting.ActivityTuiJinOneSelfDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelectcomprehensive(@Nullable java.lang.Boolean IsSelectcomprehensive) {
        this.mIsSelectcomprehensive = IsSelectcomprehensive;
        synchronized(this) {
            // Bit 0x1 selects the update of the name's text size and colour in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setSeeMeNum(int seeMeNum) {
        this.mSeeMeNum = seeMeNum;
    }
    @Override
    public void setReadNum(int readNum) {
        this.mReadNum = readNum;
        synchronized(this) {
            // Bit 0x4 drives the count label's text and visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.torromex.okrt.android.pojo.AttendUser Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x8 drives the avatar and the name; a null bean clears both.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.torromex.okrt.android.ui.meeting.ActivityTuiJinOneSelfDetails Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x10 is never tested in executeBindings, because the click callbacks read
            // mActivity when they fire, so a new activity takes effect on the next click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs during binding sets a fresh bit
        // and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so every view sees one consistent value for this
        // pass.
        java.lang.Boolean isSelectcomprehensive = mIsSelectcomprehensive;
        float tvOnselfNameTextSize = 0.0f;
        int readNumInt0ViewGONEViewVISIBLE = 0;
        int tvOnselfNameTextColor = 0;
        int readNum = mReadNum;
        java.lang.String readNumJavaLangString = null;
        boolean notSelectcomprehensive = false;
        boolean readNumInt0 = false;
        com.torromex.okrt.android.pojo.AttendUser bean = mBean;
        java.lang.String beanGetAvatar = null;
        java.lang.String beanGetName = null;
        com.torromex.okrt.android.ui.meeting.ActivityTuiJinOneSelfDetails activity = mActivity;

        // Runs on 0x1 or on the full-refresh 0x20. safeUnbox turns null into false: a null or
        // FALSE selection gives notSelectcomprehensive true, sp_20 and color_3a78F6, while TRUE
        // gives sp_15 and color_6e7491.
        if ((dirtyFlags & 0x21L) != 0) {
            // read !isSelectcomprehensive
            notSelectcomprehensive = !androidx.databinding.ViewDataBinding.safeUnbox(isSelectcomprehensive);
            // The 0x100 to 0x800 bits only record in the local copy which branch was taken.
            if((dirtyFlags & 0x21L) != 0) {
                if(notSelectcomprehensive) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            // read !isSelectcomprehensive ? R.dimen.sp_20 : R.dimen.sp_15
            tvOnselfNameTextSize = tvOnselfName.getResources().getDimension(notSelectcomprehensive ? R.dimen.sp_20 : R.dimen.sp_15);
            // read !isSelectcomprehensive ? @color/color_3a78F6 : @color/color_6e7491
            tvOnselfNameTextColor = getColorFromResource(tvOnselfName, notSelectcomprehensive ? R.color.color_3a78F6 : R.color.color_6e7491);
        }
        // Runs on 0x4 or 0x20. For example, readNum 0 gives the text "0" and GONE, and readNum 7
        // gives "7" and VISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {
            // read readNum == 0
            readNumInt0 = (readNum == 0) ? true : false;
            if((dirtyFlags & 0x24L) != 0) {
                if(readNumInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read readNum == 0 ? View.GONE : View.VISIBLE
                readNumInt0ViewGONEViewVISIBLE = (readNumInt0 ? View.GONE : View.VISIBLE);
            // read "" + readNum
            readNumJavaLangString = (("" + readNum));
        }
        // A null bean leaves the avatar and name null, and those nulls are still written below,
        // which clears the views.
        if ((dirtyFlags & 0x28L) != 0) {

                if (bean != null) {
                    // read bean.avatar
                    beanGetAvatar = bean.getAvatar();
                    // read bean.name
                    beanGetName = bean.getName();
                }
        }
        // The listeners never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.iconWhoSeeMe.setOnClickListener(mCallback11);
            this.tvComprehensive.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.torromex.okrt.android.util.DataBindUtils.setImg(this.ivOnselfImg, beanGetAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnselfName, beanGetName);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, readNumJavaLangString);
            this.mboundView5.setVisibility(readNumInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // getDimension returned pixels, which the adapter applies as a pixel size, so the sp
            // resource is scaled only once.
            this.tvOnselfName.setTextColor(tvOnselfNameTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvOnselfName, tvOnselfNameTextSize);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.torromex.okrt.android.ui.meeting.ActivityTuiJinOneSelfDetails activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // sourceId is the ID given to each OnClickListener in the constructor; a click when no
        // activity is set does nothing.
        switch(sourceId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.finish();
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.whoSeeMe();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelectcomprehensive
        flag 1 (0x2L): seeMeNum
        flag 2 (0x4L): readNum
        flag 3 (0x8L): bean
        flag 4 (0x10L): activity
        flag 5 (0x20L): null
        flag 6 (0x40L): readNum == 0 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): readNum == 0 ? View.GONE : View.VISIBLE
        flags 8 to 11 (0x100L to 0x800L): !isSelectcomprehensive text size and text color branches
    flag mapping end*/
}
