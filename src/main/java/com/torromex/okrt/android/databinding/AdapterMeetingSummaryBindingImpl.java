/*
 * Implements the summary item binding: it maps the layout's views, including an included
 * include_drive layout, and keeps a bit set of dirty flags recording which inputs changed. setBean
 * and invalidateAll set bits and request a rebind. executeBindings later swaps the flags out,
 * reads only the bean properties whose masks match, writes avatar, title and visibility into the
 * views, and then runs the included binding. Every read and write of mDirtyFlags happens inside
 * synchronized(this).
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterMeetingSummaryBindingImpl extends AdapterMeetingSummaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots. The include found under the root at index 0 is stored in slot 4,
        // which matches the cast of bindings[4] below. No views are found by plain id, hence the
        // null id table.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_drive"},
            new int[] {4},
            new int[] {com.torromex.okrt.android.R.layout.include_drive});
        sViewsWithIds = null;
    }
    @NonNull
    private final IncludeDriveBinding mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public AdapterMeetingSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-element array by index: 0 is the root, 1 the head image, 2 the
        // TextView given summaryTitle, 3 the ImageView whose visibility follows chose, and 4 the
        // included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterMeetingSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.con1.setTag(null);
        this.headImg.setTag(null);
        this.mboundView0 = (IncludeDriveBinding) bindings[4];
        // Links the include to this binding as its container.
        setContainedBinding(this.mboundView0);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and every mask in executeBindings (0xf, 0xd, 0xe,
                // 0xc) contains it. Because this is an assignment, earlier bits are dropped, but
                // 0x8 already covers them.
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps the numeric variable id to its setter. Position is unboxed, so passing null for it
        // throws NullPointerException. An unrecognised id returns false and changes nothing.
        if (58 == variableId) {
            setPosition((int) variable);
        }
        else if (19 == variableId) {
            setDialog((com.torromex.okrt.android.ui.meeting.DialogMeSummartImport) variable);
        }
        else if (10 == variableId) {
            setBean((com.torromex.okrt.android.pojo.MeetingInfoSummaryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value and sets no dirty bit. executeBindings reads neither position nor
     * dialog.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    public void setDialog(@Nullable com.torromex.okrt.android.ui.meeting.DialogMeSummartImport Dialog) {
        this.mDialog = Dialog;
    }
    public void setBean(@Nullable com.torromex.okrt.android.pojo.MeetingInfoSummaryBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // 0x4 is the bean bit. For example, flags of 0x4 pass masks 0xd, 0xe and 0xc, so
            // title, avatar and visibility are all refreshed.
            mDirtyFlags |= 0x4L;
        }
        // 10 is the same id that setVariable maps to the bean.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable field is ever registered and there is nothing
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. A setter running after this point sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanAttendUserAvatar = null;
        int beanChoseViewVISIBLEGONE = 0;
        boolean beanChose = false;
        java.lang.String beanSummaryTitle = null;
        // With a null bean, title and avatar stay null and chose stays false, so the image becomes
        // GONE.
        com.torromex.okrt.android.pojo.MeetingInfoSummaryBean bean = mBean;
        com.torromex.okrt.android.pojo.AttendUser beanAttendUser = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    if (bean != null) {
                        // read bean.summaryTitle
                        beanSummaryTitle = bean.getSummaryTitle();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (bean != null) {
                        // read bean.attendUser
                        beanAttendUser = bean.getAttendUser();
                    }


                    // Checked separately because a bean may have no attend user, in which case
                    // avatar stays null.
                    if (beanAttendUser != null) {
                        // read bean.attendUser.avatar
                        beanAttendUserAvatar = beanAttendUser.getAvatar();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    if (bean != null) {
                        // read bean.chose
                        beanChose = bean.getChose();
                    }
                if((dirtyFlags & 0xcL) != 0) {
                    if(beanChose) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read bean.chose ? View.VISIBLE : View.GONE
                    beanChoseViewVISIBLEGONE = ((beanChose) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs for any dirty bit, passing null as the avatar when the bean or its user is
            // absent.
            com.torromex.okrt.android.util.DataBindUtils.setImg(this.headImg, beanAttendUserAvatar);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanSummaryTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // For example, chose true gives View.VISIBLE, while false gives View.GONE, which also
            // removes the image from layout.
            this.mboundView3.setVisibility(beanChoseViewVISIBLEGONE);
        }
        // The include is rebound after this binding's own views, on every pass.
        executeBindingsOn(mboundView0);
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
