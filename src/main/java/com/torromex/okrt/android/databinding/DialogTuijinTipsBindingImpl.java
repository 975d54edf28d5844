/*
 * Binds a TitleSetting bean and a DialogCancelAndButton to a five-view dialog layout: the title
 * and subtitle text views held by the base class, a button-text view, an image view and a
 * ConstraintLayout root. Each setter records its variable as a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits, copies the bean's three strings into
 * the text views, and attaches the two click listeners on the first pass. Clicks come back through
 * _internalCallbackOnClick with source id 1 or 2, which forward to the dialog's sure or cancel
 * callback when a dialog is set.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torromex.okrt.android.generated.callback.OnClickListener;

public class DialogTuijinTipsBindingImpl extends DialogTuijinTipsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback15;

    public DialogTuijinTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's five views into an array by index. Indexes 1 and 2
        // (title and subtitle) go to the base class; 0, 3 and 4 are kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogTuijinTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 2);
        mCallback15 = new OnClickListener(this, 1);
        // Sets the initial-pass bit, so the first executeBindings fills the texts and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bean or dialog bits are dropped.
                // The 0x4 bit is still inside the 0x5 text mask, so a full rebind refreshes both
                // the texts and the listeners.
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
        // The casts below throw ClassCastException if an id matches but the object has another
        // type. Unknown ids return false, so callers can tell that the variable was not taken
        // here.
        boolean variableSet = true;
        // 10: bean, 19: dialog
        if (10 == variableId) {
            setBean((com.torromex.okrt.android.pojo.TitleSetting) variable);
        }
        else if (19 == variableId) {
            setDialog((com.torromex.okrt.android.ui.meeting.DialogCancelAndButton) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.torromex.okrt.android.pojo.TitleSetting Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x5 mask, so the next pass rewrites the three texts. It lies
            // outside 0x4, so the listeners are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.torromex.okrt.android.ui.meeting.DialogCancelAndButton Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // No view depends on the dialog, because the click handler reads mDialog at click
            // time. This bit therefore only makes a rebind pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given 0 observable fields, so no field change ever triggers a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. A setter that runs during this
        // pass then sets fresh bits for the next pass, and those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subTitle = null;
        java.lang.String beanButtonText = null;
        com.torromex.okrt.android.pojo.TitleSetting bean = mBean;
        java.lang.String beanTitle = null;
        com.torromex.okrt.android.ui.meeting.DialogCancelAndButton dialog = mDialog;

        // After setBean only, dirtyFlags is 0x1; 0x1 & 0x5 is nonzero, so the strings are read.
        // After setDialog only, 0x2 & 0x5 is zero, so nothing is read. With a null bean all three
        // strings stay null, and the text views receive null text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (bean != null) {
                    // read bean.buttonText
                    beanButtonText = bean.getButtonText();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.subTitle
                    subTitle = bean.getSubTitle();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, beanButtonText);
            TextViewBindingAdapter.setText(this.tvSubTitle, subTitle);
            TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
        // Only the pass that carries the 0x4 bit from invalidateAll attaches the listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback15);
            this.mboundView4.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.torromex.okrt.android.ui.meeting.DialogCancelAndButton dialog = mDialog;



        // A null dialog makes either click do nothing. An unknown source id also falls through
        // with no action.
        switch(sourceId) {
            case 1: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    // dialog.sureCallBack()


                    dialog.sureCallBack();
                }
                break;
            }
            case 2: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    // dialog.cancelCallback()


                    dialog.cancelCallback();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
}
