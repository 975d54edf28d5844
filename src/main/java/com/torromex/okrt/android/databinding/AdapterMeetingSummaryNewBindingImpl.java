/*
 * Binds one meeting summary row: a check box, an avatar image, a title, a text shown only for
 * imported items, and an included drive layout, all driven by a bean, a dialog and a position.
 * Setters record the new value, set a dirty bit and request a rebind. executeBindings then takes
 * the pending bits and refreshes only the views those bits affect. A click on the row's root calls
 * back into the dialog with the current position. Invalidation, pending checks, lifecycle owner
 * and rebinding are all passed on to the included drive binding.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.generated.callback.OnClickListener;

public class AdapterMeetingSummaryNewBindingImpl extends AdapterMeetingSummaryNewBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; slot 0 (the root) includes the include_drive layout in slot 5. No
        // views are located by id alone, so sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_drive"},
            new int[] {5},
            new int[] {R.layout.include_drive});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Child binding for the included drive layout; this class passes invalidation, pending checks
     * and lifecycle owner on to it.
     */
    @NonNull
    private final com.torromex.okrt.android.databinding.IncludeDriveBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final OnClickListener mCallback20;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a six-element array, which the private constructor
     * unpacks by slot index.
     */
    public AdapterMeetingSummaryNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1 and 2 become the base class's cb and headImg, and slots 0, 3 and 4 are kept here.
     * Each tag is cleared once its view is found in the array.
     */
    private AdapterMeetingSummaryNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
            );
        this.cb.setTag(null);
        this.headImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[5];
        setContainedBinding(this.mboundView01);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
        // Forces a first full bind, so views and the click listener are set even before any
        // variable is assigned.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x8, the "everything" bit. executeBindings treats it as
     * covering both the bean views and the one-time listener attachment.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or the included drive binding still has work to do.
     */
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

    /**
     * Routes a variable id to its setter and returns false for ids this layout does not declare,
     * leaving them unset.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setPosition((int) variable);
        }
        else if (19 == variableId) {
            setDialog((com.torromex.okrt.android.ui.meeting.DialogMeSummartImport) variable);
        }
        else if (10 == variableId) {
            setBean((com.torromex.okrt.android.pojo.MeetingSummartDataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The position bit (0x1), like the dialog bit (0x2), is never tested in executeBindings, so
     * these setters refresh no view. Their values are read only when the row is clicked.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setDialog(@Nullable com.torromex.okrt.android.ui.meeting.DialogMeSummartImport Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setBean(@Nullable com.torromex.okrt.android.pojo.MeetingSummartDataBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Also hands the owner to the included binding so its lifecycle-aware bindings follow the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered (local field count 0), so there are no field changes to
     * react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setter that runs during binding sets fresh
     * bits and schedules another pass rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int Position = mPosition;
        com.torromex.okrt.android.ui.meeting.DialogMeSummartImport Dialog = mDialog;
        java.lang.String beanTitle = null;
        int beanImportDataViewVISIBLEViewGONE = 0;
        java.lang.String beanCreateUserAvatar = null;
        boolean beanImportData = false;
        boolean beanImportDataNot = false;
        com.torromex.okrt.android.pojo.MeetingSummartDataBean Bean = mBean;
        boolean beanChose = false;
        com.torromex.okrt.android.pojo.CreateUser beanCreateUser = null;

        // Runs for a bean change (0x4) or a full invalidate (0x8). A null bean leaves importData
        // and chose false and the title and avatar null.
        if ((dirtyFlags & 0xcL) != 0) {
                if (Bean != null) {
                    // read bean.importData
                    beanImportData = Bean.getImportData();
                    // read bean.title
                    beanTitle = Bean.getTitle();
                    // read bean.chose
                    beanChose = Bean.getChose();
                    // read bean.createUser
                    beanCreateUser = Bean.getCreateUser();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(beanImportData) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read !bean.importData
                beanImportDataNot = !beanImportData;
                // read bean.importData ? View.VISIBLE : View.GONE
                beanImportDataViewVISIBLEViewGONE = ((beanImportData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if (beanCreateUser != null) {
                // read bean.createUser.avatar
                beanCreateUserAvatar = beanCreateUser.getAvatar();
            }
        }
        // batch finished

        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cb, beanChose);
            // Imported items cannot be toggled. With importData true, cb is disabled and the
            // fourth text is VISIBLE; with false, cb is enabled and that text is GONE.
            this.cb.setEnabled(beanImportDataNot);
            com.torromex.okrt.android.util.DataBindUtils.setImg(this.headImg, beanCreateUserAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanTitle);
            this.mboundView4.setVisibility(beanImportDataViewVISIBLEViewGONE);
        }
        // The click listener is attached only on a full invalidate, not on each bean change.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback20);
        }
        // Runs every time, whatever the flags, so the included binding applies its own pending
        // changes.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        int Position = mPosition;
        // dialog
        com.torromex.okrt.android.ui.meeting.DialogMeSummartImport Dialog = mDialog;
        // dialog != null
        boolean DialogJavaLangObjectNull = false;



        // Position and dialog are read at click time, not bind time. With no dialog set, the click
        // does nothing.
        DialogJavaLangObjectNull = (Dialog) != (null);
        if (DialogJavaLangObjectNull) {


            Dialog.imporSummart(Position);
        }
    }
}
