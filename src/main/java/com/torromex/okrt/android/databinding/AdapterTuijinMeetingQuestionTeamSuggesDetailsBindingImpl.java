/*
 * Binds one suggestion row to a MeetingTuiJinTeamSuggest: the author's avatar and name, the
 * comment text, a short form of the creation date, and a view shown only when the bean's adopt
 * value is non-zero. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose
 * inputs changed. The row is clickable only when status is 0 and isAdmin is true, and a click
 * hands the current bean to the activity's adoptSuggest. An included include_drive layout receives
 * this binding's invalidation, lifecycle and binding passes.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Dirty bits: 0x1 status, 0x2 bean, 0x4 activity, 0x8 isAdmin, 0x10 full rebind. Higher bits
 * record which branch of a condition was taken during one pass.
 */
public class AdapterTuijinMeetingQuestionTeamSuggesDetailsBindingImpl extends AdapterTuijinMeetingQuestionTeamSuggesDetailsBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has eight slots: the root at 0 and tagged views at 1 to 5. The
        // include_drive child binding, declared on the root, takes slot 6. The view with id space
        // takes slot 7 and is found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_drive"},
            new int[] {6},
            new int[] {com.torromex.okrt.android.R.layout.include_drive});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torromex.okrt.android.R.id.space, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.torromex.okrt.android.databinding.IncludeDriveBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public AdapterTuijinMeetingQuestionTeamSuggesDetailsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterTuijinMeetingQuestionTeamSuggesDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (androidx.legacy.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags after mapping stops them being read as binding markers later; the
        // Space at slot 7 was found by id and is left alone.
        this.headSolutionImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[6];
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSolutionContext.setTag(null);
        this.tvSolutionName.setTag(null);
        this.tvSolutionTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
        // mCallback24 must exist before invalidateAll, because the first pass hands it to the root
        // view; its source id 1 is what reaches _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 replaces the all-ones start value; that one bit is enough because
                // both refresh masks below, 0x19 and 0x12, contain it.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false so the caller knows the variable is not part of this layout; a
        // null passed for status fails when cast to int.
        if (63 == variableId) {
            setStatus((int) variable);
        }
        else if (10 == variableId) {
            setBean((com.torromex.okrt.android.pojo.MeetingTuiJinTeamSuggest) variable);
        }
        else if (3 == variableId) {
            setActivity((com.torromex.okrt.android.ui.meeting.ActivityTuiJinMeetingQuestionDetails) variable);
        }
        else if (30 == variableId) {
            setIsAdmin((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(int Status) {
        this.mStatus = Status;
        synchronized(this) {
            // The lock matches the one executeBindings takes to read and clear the flags, so a bit
            // set from another thread is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.torromex.okrt.android.pojo.MeetingTuiJinTeamSuggest Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.torromex.okrt.android.ui.meeting.ActivityTuiJinMeetingQuestionDetails Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIsAdmin(@Nullable java.lang.Boolean IsAdmin) {
        this.mIsAdmin = IsAdmin;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a setter called during this pass sets
            // fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int status = mStatus;
        com.torromex.okrt.android.pojo.MeetingTuiJinTeamSuggest bean = mBean;
        com.torromex.okrt.android.ui.meeting.ActivityTuiJinMeetingQuestionDetails activity = mActivity;
        java.lang.Boolean isAdmin = mIsAdmin;
        java.lang.String beanAvatarMeetingUserDtoGetAvatar = null;
        int beanAdopt = 0;
        boolean beanAdoptInt0 = false;
        java.lang.String beanCreateDate = null;
        boolean statusInt0 = false;
        int beanGetAdoptViewGONEViewVISIBLE = 0;
        com.torromex.okrt.android.pojo.CreateUser beanMeetingUserDto = null;
        java.lang.String beanAvatarMeetingUserDtoGetName = null;
        java.lang.String beanCreateDateSimpleTime = null;
        java.lang.String beanComment = null;
        boolean isAdminBoolean = false;

        // 0x19 is 0x10 | 0x8 | 0x1, so clickability is recomputed on a full rebind or a status or
        // isAdmin change; status 0 sets bit 0x40, which gates reading isAdmin below.
        if ((dirtyFlags & 0x19L) != 0) {



                // read status == 0
                statusInt0 = (status) == (0);
            if((dirtyFlags & 0x19L) != 0) {
                if(statusInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {


            // A null bean leaves comment, user, date and adopt at their defaults, so adopt stays 0
            // and the adopted view is hidden.
            if (bean != null) {
                // read bean.getComment()
                beanComment = bean.getComment();
                // read bean.MeetingUserDto
                beanMeetingUserDto = bean.getMeetingUserDto();
                // read bean.getCreateDate()
                beanCreateDate = bean.getCreateDate();
                // read bean.adopt
                beanAdopt = bean.isAdopt();
            }


            if (beanMeetingUserDto != null) {
                // read bean.MeetingUserDto.Avatar
                beanAvatarMeetingUserDtoGetAvatar = beanMeetingUserDto.getAvatar();
                // read bean.MeetingUserDto.Name
                beanAvatarMeetingUserDtoGetName = beanMeetingUserDto.getName();
            }

                // read com.torromex.okrt.android.util.DateTimeUtils.INSTANCE.getSimpleTime(bean.getCreateDate())
                beanCreateDateSimpleTime = com.torromex.okrt.android.util.DateTimeUtils.INSTANCE.getSimpleTime(beanCreateDate);
            // read bean.adopt == 0
            beanAdoptInt0 = (beanAdopt) == (0);
            // Example: adopt 0 gives View.GONE for mboundView2; adopt 1, or any other non-zero
            // value, gives View.VISIBLE.
            if((dirtyFlags & 0x12L) != 0) {
                if(beanAdoptInt0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read bean.adopt == 0 ? View.GONE : View.VISIBLE
            beanGetAdoptViewGONEViewVISIBLE = ((beanAdoptInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // read safeUnbox(isAdmin)
            isAdminBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isAdmin);
        }
        // safeUnbox turns a null isAdmin into false. Example: status 0 with isAdmin true makes the
        // row clickable. Status 2, or isAdmin null or false, does not.
        if ((dirtyFlags & 0x19L) != 0) {



                // read status== 0 && safeUnbox(isAdmin)
                statusInt0 = statusInt0 && isAdminBoolean;
            if((dirtyFlags & 0x19L) != 0) {
                if(statusInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x12L) != 0) {

            com.torromex.okrt.android.util.DataBindUtils.setImg(this.headSolutionImg, beanAvatarMeetingUserDtoGetAvatar);
            this.mboundView2.setVisibility(beanGetAdoptViewGONEViewVISIBLE);
            com.torromex.okrt.android.ui.meeting.MeetingDataDelete.atDattaDelete(this.tvSolutionContext, beanComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSolutionName, beanAvatarMeetingUserDtoGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSolutionTime, beanCreateDateSimpleTime);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The listener is installed either way; only the clickable state follows the status
            // and isAdmin result.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, mCallback24, statusInt0);
        }
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // bean
            com.torromex.okrt.android.pojo.MeetingTuiJinTeamSuggest bean = mBean;
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity
            com.torromex.okrt.android.ui.meeting.ActivityTuiJinMeetingQuestionDetails activity = mActivity;



            // Bean and activity are read at click time, so the latest setter values are used; with
            // no activity the click does nothing, and a null bean is passed through.
            activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.adoptSuggest(bean);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
