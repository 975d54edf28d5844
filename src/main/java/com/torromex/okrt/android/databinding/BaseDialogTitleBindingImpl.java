/*
 * Implements the dialog title binding: it keeps four views of base_dialog_title (the root
 * ConstraintLayout plus three TextViews) and updates them from the title, isHaveSure and dialog
 * variables. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose inputs
 * changed. Clicks on the first and third TextViews reach _internalCallbackOnClick with source IDs
 * 1 and 2, which call dismiss or sureCallBack on the current dialog.
 */
package com.torromex.okrt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class BaseDialogTitleBindingImpl extends BaseDialogTitleBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;

    public BaseDialogTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's four bound views into an array indexed 0 to 3, which
        // the private constructor then casts to their view classes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BaseDialogTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 2);
        mCallback37 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets only the 0x8 flag, and every test in executeBindings (0x8, 0x9 and
        // 0xa) includes that bit. So the first pass installs the listeners, sets the title and
        // sets the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 69: title, 36: isHaveSure, 19: dialog
        if (69 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (36 == variableId) {
            setIsHaveSure((java.lang.Boolean) variable);
        }
        else if (19 == variableId) {
            setDialog((com.torromex.okrt.android.ui.base.OkrBaseDialog) variable);
        }
        else {
            // Unknown IDs leave the binding untouched and return false. A value of the wrong class
            // for a known ID throws ClassCastException in the cast above.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Each setter marks only its own bit. Setting just the title (0x1) matches only the
            // 0x9 test, so the title text is refreshed while the listeners and visibility are left
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public void setIsHaveSure(@Nullable java.lang.Boolean IsHaveSure) {
        this.mIsHaveSure = IsHaveSure;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setDialog(@Nullable com.torromex.okrt.android.ui.base.OkrBaseDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // No branch of executeBindings tests the dialog bit (0x4). The click handlers read
            // mDialog at click time, so a new dialog takes effect without a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, since the local field count passed to the superclass is
        // 0, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter called while binding runs
            // marks its bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.Boolean isHaveSure = mIsHaveSure;
        com.torromex.okrt.android.ui.base.OkrBaseDialog dialog = mDialog;
        int androidxDatabindingViewDataBindingSafeUnboxDialogIsHaveSureViewVISIBLEViewGONE = 0;

        // 0xa matches isHaveSure (0x2) or full invalidation (0x8). safeUnbox turns null into
        // false, so setIsHaveSure(null) leaves the third TextView GONE, and only a true value
        // makes it VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isHaveSure)
                androidxDatabindingViewDataBindingSafeUnboxDialogIsHaveSureViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(isHaveSure)
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
        }
        // Listeners are attached only on a full pass flagged by 0x8. The first TextView dismisses
        // the dialog and the third triggers sureCallBack.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback37);
            this.mboundView3.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDialogIsHaveSureViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases read mDialog at click time and do nothing when it is null, so clicks before
        // setDialog are ignored.
        switch(sourceId) {
            case 1: {
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                com.torromex.okrt.android.ui.base.OkrBaseDialog dialog = mDialog;

                dialogJavaLangObjectNull = (dialog != null);
                if (dialogJavaLangObjectNull) {

                    dialog.dismiss();
                }
                break;
            }
            case 2: {
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                com.torromex.okrt.android.ui.base.OkrBaseDialog dialog = mDialog;

                dialogJavaLangObjectNull = (dialog != null);
                if (dialogJavaLangObjectNull) {

                    dialog.sureCallBack();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): isHaveSure
        flag 2 (0x4L): dialog
        flag 3 (0x8L): null
    flag mapping end*/
}
