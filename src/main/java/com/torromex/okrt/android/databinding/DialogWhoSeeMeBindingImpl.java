/*
 * Binds a dialog layout with a count text, a nested RecyclerView, a cancel view and three unbound
 * views located by id. A seeNum integer becomes a Chinese sentence in tvSeeNum saying that this
 * many people viewed the target in the last 7 days. An AdapterDatabind goes to the RecyclerView
 * through DataBindUtils.setAdapter, while the DialogWhoSeeMe is only stored and then read when
 * caCancel is clicked, which dismisses it. Setters mark bits in mDirtyFlags and request a rebind,
 * and executeBindings applies only the changed bits.
 */
package com.torromex.okrt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;

public class DialogWhoSeeMeBindingImpl extends DialogWhoSeeMeBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by their id and placed at fixed slots 4, 5
        // and 6 of the seven-slot array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drvie1, 4);
        sViewsWithIds.put(R.id.tl_title, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public DialogWhoSeeMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogWhoSeeMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.caCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvSeeNum.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and the listener check in executeBindings tests it
                // alone, so caCancel gets its listener only on passes that follow invalidateAll.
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
        if (18 == variableId) {
            setDialog((com.torromex.okrt.android.ui.main.fragment.DialogWhoSeeMe) variable);
        }
        else if (61 == variableId) {
            // The Integer is unboxed for setSeeNum(int), so passing null for this id throws
            // NullPointerException.
            setSeeNum((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setAdapter((com.torromex.okrt.android.ui.meeting.AdapterDatabind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.torromex.okrt.android.ui.main.fragment.DialogWhoSeeMe Dialog) {
        this.mDialog = Dialog;
        // The dialog bit 0x1 appears in none of the executeBindings masks. Setting the dialog
        // therefore updates no view, and the click handler reads mDialog only when a click
        // happens.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setSeeNum(int SeeNum) {
        this.mSeeNum = SeeNum;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.torromex.okrt.android.ui.meeting.AdapterDatabind Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torromex.okrt.android.ui.main.fragment.DialogWhoSeeMe member_Dialog = mDialog;
        int member_SeeNum = mSeeNum;
        com.torromex.okrt.android.ui.meeting.AdapterDatabind member_Adapter = mAdapter;
        java.lang.String javaLangStringSeeNumIn7N = null;
        java.lang.String javaLangStringSeeNumIn7NInMember_Dialog7N = null;

        // Mask 0xa is the seeNum bit 0x2 plus the full-refresh bit 0x8. For seeNum 3, the two
        // concatenations produce a sentence saying that 3 people viewed the target in the last 7
        // days.
        if ((dirtyFlags & 0xaL) != 0) {

                javaLangStringSeeNumIn7N = "近7天有" + member_SeeNum;

                javaLangStringSeeNumIn7NInMember_Dialog7N = (javaLangStringSeeNumIn7N) + "人查看过目标";
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.caCancel.setOnClickListener(mCallback22);
        }
        // Mask 0xc is the adapter bit 0x4 plus the full-refresh bit, so a dialog or seeNum change
        // alone leaves the RecyclerView untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            com.torromex.okrt.android.util.DataBindUtils.setAdapter(this.mboundView3, member_Adapter);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeeNum, javaLangStringSeeNumIn7NInMember_Dialog7N);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because this binding creates only one callback. A null dialog
        // makes the click do nothing.
        com.torromex.okrt.android.ui.main.fragment.DialogWhoSeeMe dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {




            dialog.dismiss();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): seeNum
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
