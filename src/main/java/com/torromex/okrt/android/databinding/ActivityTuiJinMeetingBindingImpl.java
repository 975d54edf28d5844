/*
 * Binds a meeting screen's layout to its variables and routes its clicks to the screen's activity.
 * Each setter stores its value, sets one bit in mDirtyFlags under a lock and requests a rebind.
 * executeBindings then takes and clears those bits under the same lock and recomputes only the
 * view properties whose bits are set, so a change made during a pass is kept for the next pass.
 * Nine click listeners share one dispatcher, _internalCallbackOnClick, which reads the activity
 * when the click happens. An included button layout, stopMeeting, is invalidated, given the
 * lifecycle owner and rebound together with this binding.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.AttendUser;

import java.util.List;

/**
 * Implementing the callback Listener lets every OnClickListener created in the constructor call
 * back into _internalCallbackOnClick with its own source id.
 */
public class ActivityTuiJinMeetingBindingImpl extends ActivityTuiJinMeetingBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout is mapped into 21 binding slots, numbered 0 to 20. The container in slot 4
        // hosts an include of blue_button, whose binding is stored in slot 15 and later becomes
        // stopMeeting.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(4, 
            new String[] {"blue_button"},
            new int[] {15},
            new int[] {com.torromex.okrt.android.R.layout.blue_button});
        // These views have ids but no binding expressions, so they fill slots 16 to 20 and are
        // handed to the base class only as references.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torromex.okrt.android.R.id.laRlToolbar, 16);
        sViewsWithIds.put(com.torromex.okrt.android.R.id.tv_title_top, 17);
        sViewsWithIds.put(com.torromex.okrt.android.R.id.main_working_srlcontrol, 18);
        sViewsWithIds.put(com.torromex.okrt.android.R.id.con1, 19);
        sViewsWithIds.put(com.torromex.okrt.android.R.id.icon_arrow_left, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final androidx.constraintlayout.utils.widget.ImageFilterView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final androidx.constraintlayout.utils.widget.ImageFilterView mboundView6;
    private final android.view.View.OnClickListener mCallback55;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback51;
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;

    public ActivityTuiJinMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a 21-entry array, using the
        // include and id tables built in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityTuiJinMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. That one field is the included
        // stopMeeting, which is watched under local id 0 in onFieldChange. The casts rely on each
        // slot index matching the view type assigned to it when the layout was mapped.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.torromex.okrt.android.ui.meeting.IconFontTextView) bindings[20]
            , (com.torromex.okrt.android.ui.meeting.IconFontTextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[7]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[18]
            , (androidx.legacy.widget.Space) bindings[10]
            , (com.torromex.okrt.android.databinding.BlueButtonBinding) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextSwitcher) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            );
        // Clears the tags that mapBindings used to locate the bound views, so they no longer hold
        // binding markers.
        this.addMeetingJiyaoIcon.setTag(null);
        this.iconWhoSeeMe.setTag(null);
        this.ivDetails.setTag(null);
        this.ivFinish.setTag(null);
        this.ivOnselfImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[6];
        this.mboundView6.setTag(null);
        this.space.setTag(null);
        // Links the included button binding to this one instead of clearing a tag, because that
        // slot holds a binding rather than a view.
        setContainedBinding(this.stopMeeting);
        this.tvComprehensive.setTag(null);
        this.tvOnselfName.setTag(null);
        this.viewpage2.setTag(null);
        // Stores this binding on the root view so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback55 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 6);
        // Each listener carries a source id that is its field number minus 49; for example,
        // mCallback50 carries 1 and mCallback58 carries 9. That id selects the case in
        // _internalCallbackOnClick.
        mCallback50 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
        mCallback56 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 7);
        mCallback51 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 2);
        mCallback57 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 8);
        mCallback52 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 3);
        mCallback58 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 9);
        mCallback54 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 5);
        mCallback53 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 4);
        // Runs after every field and listener is assigned, so the first binding pass can attach
        // all listeners and set every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits. Bit 0x2000 is part of every
                // mask in executeBindings, so the next pass rebinds every view and reattaches the
                // listeners.
                mDirtyFlags = 0x2000L;
        }
        // Also invalidates the included button, so it rebinds in the same pass through
        // executeBindingsOn.
        stopMeeting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has dirty bits, or if the included button still
            // has bindings it has not applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stopMeeting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps each variable id to its typed setter and returns false for an unknown id. For the
        // int variables, a null argument throws a NullPointerException when it is unboxed.
        boolean variableSet = true;
        if (51 == variableId) {
            setMeetingType((int) variable);
        }
        else if (49 == variableId) {
            setMeetingName((java.lang.String) variable);
        }
        else if (74 == variableId) {
            setUser((com.torromex.okrt.android.pojo.UserInfo) variable);
        }
        else if (48 == variableId) {
            setMeetingInfoStatus((java.lang.String) variable);
        }
        else if (61 == variableId) {
            setReadNum((int) variable);
        }
        else if (5 == variableId) {
            setAdapter((com.torromex.okrt.android.ui.meeting.AdapterDatabind) variable);
        }
        else if (72 == variableId) {
            setType((int) variable);
        }
        else if (3 == variableId) {
            setActivity((com.torromex.okrt.android.ui.meeting.ActivityTuiJinMeeting) variable);
        }
        else if (30 == variableId) {
            setIsAdmin((java.lang.Boolean) variable);
        }
        else if (42 == variableId) {
            setIsSelectcomprehensive((java.lang.Boolean) variable);
        }
        else if (77 == variableId) {
            setViewPagerAdapter((com.torromex.okrt.android.ui.main.fragment.ViewPageFramentOkrAdapter) variable);
        }
        else if (10 == variableId) {
            setBean((com.torromex.okrt.android.pojo.MeetingDetailsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes executeBindings recompute space visibility, who-sees-me icon visibility and
     * read-count visibility. notifyPropertyChanged tells observers of this binding, and
     * requestRebind schedules the pass.
     */
    public void setMeetingType(int MeetingType) {
        this.mMeetingType = MeetingType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    /**
     * Stores the value only; it sets no dirty bit and requests no rebind.
     */
    public void setMeetingName(@Nullable java.lang.String MeetingName) {
        this.mMeetingName = MeetingName;
    }
    /**
     * Bit 0x8 triggers an update of the avatar image and name text. A null user leaves both as
     * null.
     */
    public void setUser(@Nullable com.torromex.okrt.android.pojo.UserInfo User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    /**
     * Bit 0x10 shares mask 0x2210 with isAdmin, because the stop-meeting button's visibility
     * depends on both values.
     */
    public void setMeetingInfoStatus(@Nullable java.lang.String MeetingInfoStatus) {
        this.mMeetingInfoStatus = MeetingInfoStatus;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * Bit 0x20 triggers an update of the count text and, through mask 0x2022, of its visibility.
     */
    public void setReadNum(int ReadNum) {
        this.mReadNum = ReadNum;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.torromex.okrt.android.ui.meeting.AdapterDatabind Adapter) {
        this.mAdapter = Adapter;
    }
    public void setType(int Type) {
        this.mType = Type;
    }
    /**
     * Sets bit 0x100 but changes no view, because the click dispatcher reads mActivity at click
     * time rather than during binding.
     */
    public void setActivity(@Nullable com.torromex.okrt.android.ui.meeting.ActivityTuiJinMeeting Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setIsAdmin(@Nullable java.lang.Boolean IsAdmin) {
        this.mIsAdmin = IsAdmin;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Bit 0x400 switches the styling of the comprehensive and oneself tabs as a pair.
     */
    public void setIsSelectcomprehensive(@Nullable java.lang.Boolean IsSelectcomprehensive) {
        this.mIsSelectcomprehensive = IsSelectcomprehensive;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Bit 0x800 triggers a rebind of the ViewPager2 adapter.
     */
    public void setViewPagerAdapter(@Nullable com.torromex.okrt.android.ui.main.fragment.ViewPageFramentOkrAdapter ViewPagerAdapter) {
        this.mViewPagerAdapter = ViewPagerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 triggers a recount of attendees for the "others" label.
     */
    public void setBean(@Nullable com.torromex.okrt.android.pojo.MeetingDetailsModel Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included button so that its lifecycle-aware bindings follow
        // the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        stopMeeting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included stopMeeting binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStopMeeting((com.torromex.okrt.android.databinding.BlueButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStopMeeting(com.torromex.okrt.android.databinding.BlueButtonBinding StopMeeting, int fieldId) {
        // Only field id 0 marks the binding dirty, through bit 0x1. That bit matches none of the
        // masks in executeBindings, so a pass caused by it only reruns the included binding at the
        // end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Variable bits run from 0x2 to 0x1000, and 0x2000 means rebind everything. Bits 0x4000 and
     * above are set only in the local copy during this pass, and they record which branch each
     * condition took. Later blocks test some of those bits to decide whether a value was computed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears the field under one lock, so a setter that runs during this
        // pass sets its bit for the next pass and loses nothing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int meetingType = mMeetingType;
        com.torromex.okrt.android.pojo.UserInfo user = mUser;
        java.lang.String meetingInfoStatus = mMeetingInfoStatus;
        int readNum = mReadNum;
        java.lang.Boolean isAdmin = mIsAdmin;
        java.lang.Boolean isSelectcomprehensive = mIsSelectcomprehensive;
        com.torromex.okrt.android.ui.main.fragment.ViewPageFramentOkrAdapter viewPagerAdapter = mViewPagerAdapter;
        com.torromex.okrt.android.pojo.MeetingDetailsModel bean = mBean;
        int spaceVisibility = 0;
        boolean meetingTypeIsZero = false;
        int iconWhoSeeMeVisibility = 0;
        java.lang.String userName = null;
        java.lang.String userAvatar = null;
        java.lang.String readNumString = null;
        boolean isAdminSafeUnbox = false;
        int mboundView6Visibility = 0;
        float tvComprehensiveTextSize = 0.0f;
        int tvComprehensiveTextColor = 0;
        int mboundView12Visibility = 0;
        float tvOnselfNameTextSize = 0.0f;
        int tvOnselfNameTextColor = 0;
        List<AttendUser> beanAttendUserList = null;
        int beanAttendUserListSize = 0;
        java.lang.String otherAttendUserText = null;
        boolean meetingInfoStatusIsZero = false;
        int mboundView11Visibility = 0;
        int stopMeetingVisibility = 0;
        // Mask 0x2022 covers meetingType, readNum and full rebinds, because the read-count
        // visibility needs meetingTypeIsZero even when only readNum changed.
        if ((dirtyFlags & 0x2022L) != 0) {
                // The space and icon visibilities depend only on meetingType, so this block skips
                // them when only readNum changed.
                if ((dirtyFlags & 0x2002L) != 0) {
                    // read meetingType == 1
                    boolean meetingTypeIsOne = meetingType == 1;
                    if (meetingTypeIsOne) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                    // read (meetingType == 1) ? View.VISIBLE : View.GONE
                    spaceVisibility = meetingTypeIsOne ? View.VISIBLE : View.GONE;
                }
                // read meetingType == 0
                meetingTypeIsZero = meetingType == 0;
                // Bit 0x4000 records meetingType != 0. The read-count test below relies on this
                // bit to know that readNum matters.
                if (meetingTypeIsZero) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                if ((dirtyFlags & 0x2002L) != 0) {
                    if (meetingTypeIsZero) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                    // read (meetingType == 0) ? View.GONE : View.VISIBLE
                    iconWhoSeeMeVisibility = meetingTypeIsZero ? View.GONE : View.VISIBLE;
                }
        }
        // A null user leaves name and avatar null, and both are still passed to the views below.
        if ((dirtyFlags & 0x2008L) != 0) {
                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.avatar
                    userAvatar = user.getAvatar();
                }
        }
        if ((dirtyFlags & 0x2020L) != 0) {
                // read ("") + (readNum)
                readNumString = "" + readNum;
        }
        // Mask 0x2210 includes the status bit, so a status change alone still unboxes isAdmin for
        // the stop-button decision.
        if ((dirtyFlags & 0x2210L) != 0) {
                // read safeUnbox(isAdmin)
                isAdminSafeUnbox = ViewDataBinding.safeUnbox(isAdmin);
                if (isAdminSafeUnbox) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
        }
        // A null flag unboxes to false, which gives the oneself tab the selected styling.
        if ((dirtyFlags & 0x2400L) != 0) {
                // read safeUnbox(isSelectcomprehensive)
                boolean isSelectcomprehensiveSafeUnbox = ViewDataBinding.safeUnbox(isSelectcomprehensive);
                if (isSelectcomprehensiveSafeUnbox) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x10000000L;
                }
                mboundView6Visibility = isSelectcomprehensiveSafeUnbox ? View.VISIBLE : View.GONE;
                // When the flag is true, tvComprehensive uses the sp_20 size and color_3a78F6, and
                // mboundView6 is visible. When it is false, it uses sp_17 and color_6e7491.
                tvComprehensiveTextSize = isSelectcomprehensiveSafeUnbox ? tvComprehensive.getResources().getDimension(R.dimen.sp_20) : tvComprehensive.getResources().getDimension(R.dimen.sp_17);
                tvComprehensiveTextColor = isSelectcomprehensiveSafeUnbox ? getColorFromResource(tvComprehensive, R.color.color_3a78F6) : getColorFromResource(tvComprehensive, R.color.color_6e7491);
                // read !safeUnbox(isSelectcomprehensive)
                boolean notSelectcomprehensive = !isSelectcomprehensiveSafeUnbox;
                // The oneself tab receives the inverse styling, so exactly one of the two tabs
                // looks selected and exactly one of mboundView12 and mboundView6 is visible.
                if (notSelectcomprehensive) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x1000000000L;
                }
                tvOnselfNameTextColor = notSelectcomprehensive ? getColorFromResource(tvOnselfName, R.color.color_3a78F6) : getColorFromResource(tvOnselfName, R.color.color_6e7491);
                mboundView12Visibility = notSelectcomprehensive ? View.VISIBLE : View.GONE;
                tvOnselfNameTextSize = notSelectcomprehensive ? tvOnselfName.getResources().getDimension(R.dimen.sp_20) : tvOnselfName.getResources().getDimension(R.dimen.sp_17);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

                // A null bean or a null list leaves the size at 0.
                if (bean != null) {
                    // read bean.attendUserList
                    beanAttendUserList = bean.getAttendUserList();
                }
                if (beanAttendUserList != null) {
                    // read bean.attendUserList.size()
                    beanAttendUserListSize = beanAttendUserList.size();
                }

                // read (("其他") + (((bean.attendUserList.size())-(1)))) + ("人")
                otherAttendUserText = (("其他") + (
                    beanAttendUserListSize - 1)) + ("人");
        }
        // Bit 0x8000000 is set only when isAdmin unboxed to true in this pass, so the status is
        // compared with "0" only for admins. Otherwise the comparison stays false.
        if ((dirtyFlags & 0x8000000L) != 0) {
                // read ("0").equals(meetingInfoStatus)
                meetingInfoStatusIsZero = ("0").equals(meetingInfoStatus);
        }
        // read readNum == 0, only needed when meetingType != 0
        boolean readNumIsZero = (dirtyFlags & 0x4000L) != 0 && readNum == 0;
        if ((dirtyFlags & 0x2022L) != 0) {
                // Hides the count when meetingType is 0 or readNum is 0. For example, meetingType
                // 2 with readNum 3 shows "3", while meetingType 2 with readNum 0 hides it.
                boolean hideReadNum = meetingTypeIsZero ? true : readNumIsZero;
                if (hideReadNum) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
                mboundView11Visibility = hideReadNum ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x2210L) != 0) {
                // The stop button is visible only when isAdmin is true and the status equals "0".
                // A null status compares false and hides the button.
                boolean showStopMeeting = isAdminSafeUnbox ? meetingInfoStatusIsZero : false;
                if (showStopMeeting) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
                stopMeetingVisibility = showStopMeeting ? View.VISIBLE : View.GONE;
        }
        // Listeners and the button label are set only on a full rebind, which the constructor's
        // invalidateAll triggers once. They stay valid afterwards because each click reads the
        // current activity.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.addMeetingJiyaoIcon.setOnClickListener(mCallback52);
            this.iconWhoSeeMe.setOnClickListener(mCallback56);
            this.ivDetails.setOnClickListener(mCallback51);
            this.ivFinish.setOnClickListener(mCallback50);
            this.ivOnselfImg.setOnClickListener(mCallback54);
            this.mboundView13.setOnClickListener(mCallback57);
            // The stop listener goes on the included layout's root view, because stopMeeting is a
            // binding and not a view.
            this.stopMeeting.getRoot().setOnClickListener(mCallback58);
            // The included binding only records this label here; it is applied when
            // executeBindingsOn runs at the end of this method.
            this.stopMeeting.setTextName("结束会议");
            this.tvComprehensive.setOnClickListener(mCallback53);
            this.tvOnselfName.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            this.iconWhoSeeMe.setVisibility(iconWhoSeeMeVisibility);
            this.space.setVisibility(spaceVisibility);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            // The avatar string is passed to DataBindUtils.setImg even when it is null.
            com.torromex.okrt.android.util.DataBindUtils.setImg(this.ivOnselfImg, userAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnselfName, userName);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, readNumString);
        }
        // Runs under the same mask as the visibility computation, so the text set above and the
        // visibility stay in step.
        if ((dirtyFlags & 0x2022L) != 0) {
            this.mboundView11.setVisibility(mboundView11Visibility);
        }
        // All six tab properties are applied together, from values computed from one unboxed flag.
        if ((dirtyFlags & 0x2400L) != 0) {
            this.mboundView12.setVisibility(mboundView12Visibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
            this.tvComprehensive.setTextColor(tvComprehensiveTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvComprehensive, tvComprehensiveTextSize);
            this.tvOnselfName.setTextColor(tvOnselfNameTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvOnselfName, tvOnselfNameTextSize);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
                // Updated only when the bean or a full rebind is dirty, so the label keeps its
                // previous text between bean changes.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, otherAttendUserText);
        }
        if ((dirtyFlags & 0x2210L) != 0) {
            this.stopMeeting.getRoot().setVisibility(stopMeetingVisibility);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // Hands the ViewPager2 and the current adapter, possibly null, to
            // DataBindUtils.setAdapter.
            com.torromex.okrt.android.util.DataBindUtils.setAdapter(this.viewpage2, viewPagerAdapter);
        }
        // Runs last, so the included button applies the label and any pending changes of its own
        // after this binding's values are set.
        executeBindingsOn(stopMeeting);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.torromex.okrt.android.ui.meeting.ActivityTuiJinMeeting activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // The source id comes from the listener that fired. When mActivity is null the click is
        // ignored, and an id outside 1 to 9 does nothing.
        switch(sourceId) {
            // Id 1 comes from ivFinish and closes the activity.
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // activity.finish()
                    activity.finish();
                }
                break;
            }
            // Id 2 comes from ivDetails.
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // activity.goDetails()
                    activity.goDetails();
                }
                break;
            }
            // Id 3 comes from addMeetingJiyaoIcon. It passes the status held at click time, so the
            // call sees the latest value set even if no rebind has run yet.
            case 3: {
                // activity
                activity = mActivity;
                // meetingInfoStatus
                java.lang.String meetingInfoStatus = mMeetingInfoStatus;
                // activity != null
                boolean activityJavaLangObjectNull1 = (activity) != (null);
                if (activityJavaLangObjectNull1) {
                    // activity.addMeetingSummary(meetingInfoStatus)
                    activity.addMeetingSummary(meetingInfoStatus);
                }
                break;
            }
            // Id 4 comes from tvComprehensive and passes 0. Ids 5 and 6, from the oneself image
            // and name, both pass 1.
            case 4: {
                // activity
                activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull3 = (activity) != (null);
                if (activityJavaLangObjectNull3) {
                    // activity.seeCompreHenSiveOrOneself(0)
                    activity.seeCompreHenSiveOrOneself(0);
                }
                break;
            }
            case 5: {
                // activity
                activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull2 = (activity) != (null);
                if (activityJavaLangObjectNull2) {
                    // activity.seeCompreHenSiveOrOneself(1)
                    activity.seeCompreHenSiveOrOneself(1);
                }
                break;
            }
            case 6: {
                // activity
                activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull4 = (activity) != (null);
                if (activityJavaLangObjectNull4) {
                    // activity.seeCompreHenSiveOrOneself(1)
                    activity.seeCompreHenSiveOrOneself(1);
                }
                break;
            }
            // Id 7 comes from iconWhoSeeMe, which is hidden when meetingType is 0, so this click
            // needs the icon to be visible.
            case 7: {
                // activity
                activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull6 = (activity) != (null);
                if (activityJavaLangObjectNull6) {
                    // activity.whoSeeMe()
                    activity.whoSeeMe();
                }
                break;
            }
            // Id 8 comes from mboundView13, the label that shows how many other attendees there
            // are.
            case 8: {
                // activity
                activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull7 = (activity) != (null);
                if (activityJavaLangObjectNull7) {
                    // activity.gotoOtherPeople()
                    activity.gotoOtherPeople();
                }
                break;
            }
            // Id 9 comes from the included button's root view, which is visible only to admins
            // while the status is "0".
            case 9: {
                // activity
                activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull5 = (activity) != (null);
                if (activityJavaLangObjectNull5) {
                    // activity.stopMeeting()
                    activity.stopMeeting();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
