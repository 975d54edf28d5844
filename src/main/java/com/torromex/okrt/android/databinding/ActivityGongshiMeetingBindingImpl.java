/*
 * Binds a meeting screen's layout to three inputs: whether the user attends, whether a target
 * exists, and the screen's activity, which receives all six click actions. Each setter stores its
 * value, sets a bit in mDirtyFlags under the object's lock and requests a rebind. executeBindings
 * later snapshots and clears those bits and updates only the views whose inputs changed. The
 * constructor ends with invalidateAll, so the first pass runs with the full-refresh bit 0x40, the
 * only bit that installs the click listeners. Each click reaches _internalCallbackOnClick with the
 * number its listener was built with and is forwarded to the activity as read at click time.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torromex.okrt.android.R;

public class ActivityGongshiMeetingBindingImpl extends ActivityGongshiMeetingBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 9–16 of the bindings array; slots 0–8 are absent from this table
        // and are the ones whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.laRlToolbar, 9);
        sViewsWithIds.put(R.id.tv_title_top, 10);
        sViewsWithIds.put(R.id.main_working_srlcontrol, 11);
        sViewsWithIds.put(R.id.iv_horn, 12);
        sViewsWithIds.put(R.id.tv_details_content, 13);
        sViewsWithIds.put(R.id.iftv_arrow, 14);
        sViewsWithIds.put(R.id.tablayout, 15);
        sViewsWithIds.put(R.id.viewPager, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Group whose visibility follows isAttendUser alone; setting a ConstraintLayout Group's
     * visibility applies it to every view the Group references.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView8;
    /**
     * Each of the six listeners carries its own source number, 1 to 6, so one shared callback
     * method can tell which view was tapped.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityGongshiMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 sizes the bindings array for slots 0–16, matching the highest index read in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityGongshiMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view actually found in that slot, otherwise construction fails
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextSwitcher) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[16]
            );
        // Views captured from slots 1–8 are reset to no tag, while the root gets the binding
        // itself as its tag through setRootTag so the binding can be found again from the root
        // view.
        this.con1.setTag(null);
        this.con3.setTag(null);
        this.ifDetails.setTag(null);
        this.ivFinish.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.Group) bindings[8];
        this.mboundView8.setTag(null);
        this.tvAddMeetingTarget.setTag(null);
        this.tvDoTarget.setTag(null);
        this.tvStopMeeting.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones field initializer with just 0x40, so the first executeBindings
        // computes every visibility and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any earlier bits are superseded by the full-refresh
                // bit, which falls inside every mask executeBindings tests.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a lone 0x20 from setActiivtyGongshihui.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter; an unknown id changes nothing and returns
        // false. A value of the wrong type throws ClassCastException, and null for id 32 throws
        // NullPointerException when unboxed to boolean.
        boolean variableSet = true;
        if (32 == variableId) {
            setIsAttendUser((boolean) variable);
        }
        else if (49 == variableId) {
            setMeetingName((java.lang.String) variable);
        }
        else if (52 == variableId) {
            setMeetinggongshimeetingdata((com.torromex.okrt.android.pojo.MeetingGongShiMeetingData) variable);
        }
        else if (37 == variableId) {
            setIsHaveTarget((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setBean((com.torromex.okrt.android.pojo.MeetingInfo) variable);
        }
        else if (2 == variableId) {
            setActiivtyGongshihui((com.torromex.okrt.android.ui.meeting.ActivityGongShiMeeting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1, which drives the attendee Group and, through !isAttendUser, also the two
     * target-related views.
     */
    public void setIsAttendUser(boolean IsAttendUser) {
        this.mIsAttendUser = IsAttendUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Only stores the value: there is no dirty bit and no rebind, and executeBindings never reads
     * it, so setting it changes no view.
     */
    public void setMeetingName(@Nullable java.lang.String MeetingName) {
        this.mMeetingName = MeetingName;
    }
    /**
     * Stored without a dirty bit or rebind, the same as the meeting name.
     */
    public void setMeetinggongshimeetingdata(@Nullable com.torromex.okrt.android.pojo.MeetingGongShiMeetingData Meetinggongshimeetingdata) {
        this.mMeetinggongshimeetingdata = Meetinggongshimeetingdata;
    }
    /**
     * Marks bit 0x8; a null value is later unboxed as false by safeUnbox.
     */
    public void setIsHaveTarget(@Nullable java.lang.Boolean IsHaveTarget) {
        this.mIsHaveTarget = IsHaveTarget;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Stored only; no view in executeBindings reads it.
     */
    public void setBean(@Nullable com.torromex.okrt.android.pojo.MeetingInfo Bean) {
        this.mBean = Bean;
    }
    /**
     * Marks bit 0x20; no view update depends on this bit, but the click cases read the stored
     * activity on every tap, so later taps reach the new one.
     */
    public void setActiivtyGongshihui(@Nullable com.torromex.okrt.android.ui.meeting.ActivityGongShiMeeting Activiytgongshihui) {
        this.mActiivtyGongshihui = Activiytgongshihui;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running concurrently either lands in this
        // pass or leaves its bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean isAttendUser = mIsAttendUser;
        java.lang.Boolean isHaveTarget = mIsHaveTarget;
        com.torromex.okrt.android.ui.meeting.ActivityGongShiMeeting activiyGongshihui = mActiivtyGongshihui;
        boolean notAttendUser = false;
        boolean isHaveTargetValue = false;
        boolean notHaveTarget = false;
        int attendGroupVisibility = 0;
        int con3Visibility = 0;
        int addTargetVisibility = 0;

        // Runs when attendance, target or a full refresh changed; the bits 0x800 to 0x10000 set
        // inside only record which side of each condition was taken.
        if ((dirtyFlags & 0x49L) != 0) {
            // When attendance or a full refresh changed, the Group becomes VISIBLE for an attendee
            // and GONE otherwise. If only the target changed, the value stays at its default
            // VISIBLE but is never applied, because the Group is updated only under mask 0x41.
            if ((dirtyFlags & 0x41L) != 0) {
                if(isAttendUser) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read isAttendUser ? View.VISIBLE : View.GONE
            attendGroupVisibility = ((dirtyFlags & 0x41L) != 0) ? (isAttendUser ? View.VISIBLE : View.GONE) : View.VISIBLE;

            // read !isAttendUser
            notAttendUser = !isAttendUser;
            // Bits 0x4000 and 0x10000 are set only for a non-attendee; they gate the unboxing of
            // isHaveTarget below, so the target value is never consulted for an attendee.
            if((dirtyFlags & 0x49L) != 0) {
                if(notAttendUser) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        // Example: with isAttendUser false and isHaveTarget null, both bits are set, safeUnbox
        // yields false and notHaveTarget becomes true, so con3 and the add-target button both end
        // up GONE.
        if ((dirtyFlags & 0x14000L) != 0) {
            // read isHaveTarget.booleanValue()
            isHaveTargetValue = androidx.databinding.ViewDataBinding.safeUnbox(isHaveTarget);
            if ((dirtyFlags & 0x4000L) != 0) {
                // read !isHaveTarget.booleanValue()
                notHaveTarget = !isHaveTargetValue;
            }
        }

        if ((dirtyFlags & 0x49L) != 0) {
            // read !isAttendUser ? !isHaveTarget.booleanValue() : false
            // read !isAttendUser ? isHaveTarget.booleanValue() : false
            if (!notAttendUser) {
                // For an attendee both target flags are forced false, so con3 stays VISIBLE and
                // the add-target button GONE whatever isHaveTarget holds.
                notHaveTarget = false;
                isHaveTargetValue = false;
            }
            // These branch bits fall outside every mask tested later in this method, so they do
            // not change which views are updated.
            if((dirtyFlags & 0x49L) != 0) { if(notHaveTarget) { dirtyFlags |= 0x100L; } else { dirtyFlags |= 0x80L; } }
            if((dirtyFlags & 0x49L) != 0) { if(isHaveTargetValue) { dirtyFlags |= 0x400L; } else { dirtyFlags |= 0x200L; } }
            // read !isAttendUser && !isHaveTarget.booleanValue() ? View.GONE : View.VISIBLE
            con3Visibility = notHaveTarget ? View.GONE : View.VISIBLE;
            // read !isAttendUser && isHaveTarget.booleanValue() ? View.VISIBLE : View.GONE
            addTargetVisibility = isHaveTargetValue ? View.VISIBLE : View.GONE;
        }
        // Listeners are attached only under the full-refresh bit, that is on a pass started by
        // invalidateAll; other passes leave them in place.
        if ((dirtyFlags & 0x40L) != 0) {
            this.con1.setOnClickListener(mCallback3);
            this.ifDetails.setOnClickListener(mCallback2);
            this.ivFinish.setOnClickListener(mCallback1);
            this.tvAddMeetingTarget.setOnClickListener(mCallback6);
            this.tvDoTarget.setOnClickListener(mCallback4);
            this.tvStopMeeting.setOnClickListener(mCallback5);
        }
        // Resulting cases: a non-attendee with a target sees con3 and the add-target button, a
        // non-attendee without one sees neither, and an attendee sees con3 without the button.
        if ((dirtyFlags & 0x49L) != 0) {
            this.con3.setVisibility(con3Visibility);
            this.tvAddMeetingTarget.setVisibility(addTargetVisibility);
        }
        // Mask 0x41 excludes 0x8, so a change to isHaveTarget alone leaves the Group as it is.
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView8.setVisibility(attendGroupVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source numbers match the listener fields: 1 ivFinish, 2 ifDetails, 3 con1, 4 tvDoTarget,
        // 5 tvStopMeeting, 6 tvAddMeetingTarget. An unrecognised number does nothing.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // activiyGongshihui != null
                boolean activiyGongshihuiJavaLangObjectNull = false;
                // activiyGongshihui
                com.torromex.okrt.android.ui.meeting.ActivityGongShiMeeting activiyGongshihui = mActiivtyGongshihui;



                // The field is copied into a local first, so the single null check covers the call
                // even if the field is reassigned in between; while no activity is set, the tap is
                // ignored.
                activiyGongshihuiJavaLangObjectNull = (activiyGongshihui) != (null);
                if (activiyGongshihuiJavaLangObjectNull) {




                    activiyGongshihui.addTarget();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activiyGongshihui != null
                boolean activiyGongshihuiJavaLangObjectNull = false;
                // activiyGongshihui
                com.torromex.okrt.android.ui.meeting.ActivityGongShiMeeting activiyGongshihui = mActiivtyGongshihui;



                activiyGongshihuiJavaLangObjectNull = (activiyGongshihui) != (null);
                if (activiyGongshihuiJavaLangObjectNull) {




                    activiyGongshihui.importarget();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activiyGongshihui != null
                boolean activiyGongshihuiJavaLangObjectNull = false;
                // activiyGongshihui
                com.torromex.okrt.android.ui.meeting.ActivityGongShiMeeting activiyGongshihui = mActiivtyGongshihui;



                activiyGongshihuiJavaLangObjectNull = (activiyGongshihui) != (null);
                if (activiyGongshihuiJavaLangObjectNull) {




                    activiyGongshihui.goDetails();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // activiyGongshihui != null
                boolean activiyGongshihuiJavaLangObjectNull = false;
                // activiyGongshihui
                com.torromex.okrt.android.ui.meeting.ActivityGongShiMeeting activiyGongshihui = mActiivtyGongshihui;



                activiyGongshihuiJavaLangObjectNull = (activiyGongshihui) != (null);
                if (activiyGongshihuiJavaLangObjectNull) {




                    activiyGongshihui.stopMeetig();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activiyGongshihui != null
                boolean activiyGongshihuiJavaLangObjectNull = false;
                // activiyGongshihui
                com.torromex.okrt.android.ui.meeting.ActivityGongShiMeeting activiyGongshihui = mActiivtyGongshihui;



                activiyGongshihuiJavaLangObjectNull = (activiyGongshihui) != (null);
                if (activiyGongshihuiJavaLangObjectNull) {




                    activiyGongshihui.goOverView();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // activiyGongshihui != null
                boolean activiyGongshihuiJavaLangObjectNull = false;
                // activiyGongshihui
                com.torromex.okrt.android.ui.meeting.ActivityGongShiMeeting activiyGongshihui = mActiivtyGongshihui;



                activiyGongshihuiJavaLangObjectNull = (activiyGongshihui) != (null);
                if (activiyGongshihuiJavaLangObjectNull) {




                    activiyGongshihui.finish();
                }
                break;
            }
        }
    }

    /**
     * Always returns false: this binding reacts only to its own setters, never to observable field
     * changes.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
