/*
 * Binds one list row for a meeting key result: it holds a fragment and a MeetingTuiJinOkrDetails
 * bean, copies the bean's creator avatar, key count and content into the row's views, and sends a
 * click on the root layout to the fragment. Each setter stores its value, sets a dirty bit under
 * the object lock and asks for a rebind. executeBindings then takes and clears the bits and
 * refreshes only the views whose bits are set. The click listener reads the current fragment and
 * bean when the click happens, so it needs no rebind when they change.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torromex.okrt.android.R;

@SuppressWarnings("unchecked")
public class AdapterTuijinMeetingKrBindingImpl extends AdapterTuijinMeetingKrBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry no binding expressions, so this table tells mapBindings which slots
        // (4, 5, 6) of the bindings array to put them in.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.kr_un_read_number, 4);
        sViewsWithIds.put(R.id.space, 5);
        sViewsWithIds.put(R.id.main_okr_item_progress, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback41;

    public AdapterTuijinMeetingKrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-slot array: slots 0 to 3 hold the
        // tagged views that have expressions, and slots 4 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterTuijinMeetingKrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.torromex.okrt.android.view.CircularArcProgressView) bindings[6]
            , (androidx.legacy.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers once each view has been captured.
        this.headImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvKrContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
        // The field initializer has already set every dirty bit. invalidateAll narrows them to
        // 0x4, and because 0x4 & 0x6 is nonzero, the first pass binds the views with null values
        // and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are replaced by the
                // full-refresh bit alone.
                mDirtyFlags = 0x4L;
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
        // Any other id returns false, which lets the caller see that the variable does not belong
        // to this layout.
        if (23 == variableId) {
            setFragment((com.torromex.okrt.android.ui.meeting.FragmentComprehensive) variable);
        }
        else if (10 == variableId) {
            setBean((com.torromex.okrt.android.pojo.MeetingTuiJinOkrDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.torromex.okrt.android.ui.meeting.FragmentComprehensive Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No branch in executeBindings tests 0x1 on its own. Setting only the fragment changes
            // no view, and the new fragment takes effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.torromex.okrt.android.pojo.MeetingTuiJinOkrDetails Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // The flags are copied and cleared under the lock, so a setter called during binding marks
        // fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanContent = null;
        java.lang.String beanCreateUserAvatar = null;
        com.torromex.okrt.android.ui.meeting.FragmentComprehensive Fragment = mFragment;
        com.torromex.okrt.android.pojo.MeetingTuiJinOkrDetails Bean = mBean;
        java.lang.Integer beanKeyCount = null;
        com.torromex.okrt.android.pojo.CreateUser beanCreateUser = null;
        java.lang.String stringValueOfBeanKeyCount = null;

        // 0x6 is true when the bean changed (0x2) or a full refresh was requested (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                if (Bean != null) {
                    // read bean.content
                    beanContent = Bean.getContent();
                    // read bean.createUser
                    beanCreateUser = Bean.getCreateUser();
                    // read bean.keyCount
                    beanKeyCount = Bean.getKeyCount();
                }


                // read String.valueOf(bean.keyCount)
                stringValueOfBeanKeyCount = java.lang.String.valueOf(beanKeyCount);


                if (beanCreateUser != null) {
                    // read bean.createUser.avatar
                    beanCreateUserAvatar = beanCreateUser.getAvatar();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.torromex.okrt.android.util.DataBindUtils.setImg(this.headImg, beanCreateUserAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfBeanKeyCount);
            com.torromex.okrt.android.ui.meeting.MeetingDataDelete.atDattaDelete(this.tvKrContent, beanContent);
        }
        // The listener object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback41);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fragment
        com.torromex.okrt.android.ui.meeting.FragmentComprehensive Fragment = mFragment;
        // bean
        com.torromex.okrt.android.pojo.MeetingTuiJinOkrDetails Bean = mBean;
        // Fragment != null
        boolean FragmentJavaLangObjectNull = false;



        // A click with no fragment set does nothing. The bean is passed on as is, even if it is
        // null.
        FragmentJavaLangObjectNull = (Fragment) != (null);
        if (FragmentJavaLangObjectNull) {






            Fragment.gotoOkrDetails(Bean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Fragment
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
