/*
 * Binds one meeting row: a title built from the bean's cycle names and meeting name, an arrow text
 * and a child list that follow the bean's openMeetingChild flag, an originator avatar taken from
 * the user list, an admin-only view, and three click targets. Each setter stores its value, sets
 * its own dirty bit and requests a rebind; executeBindings takes and clears the bits under the
 * lock, derives values only for inputs whose bits are set, then writes just the matching views.
 * Clicks reach the FragmentMeeting held as clickInfo through _internalCallbackOnClick, which reads
 * index and bean at click time.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;

/**
 * Implements the callback Listener so the three OnClickListener objects can route clicks back here
 * by a numeric source id.
 */
public class AdapterMeetingBindingImpl extends AdapterMeetingBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are found by id only. They are handed to the superclass but never
        // written by executeBindings (FragmentMeeting fills the avatar heads itself).
        sViewsWithIds.put(R.id.tv_originator, 10);
        sViewsWithIds.put(R.id.tv_join, 11);
        sViewsWithIds.put(R.id.iv_collaborator_heads, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.torromex.okrt.android.ui.meeting.IconFontTextView mboundView8;

    public AdapterMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indices 0 to 12 (4 to 7 unused), covering the root and every view below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AdapterMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 12, 11 and 10 are the views placed by sViewsWithIds; each slot is cast to its
        // widget type in the order the superclass constructor expects.
        super(bindingComponent, root, 0
            , (com.torromex.okrt.android.view.DiscussionAvatarView) bindings[12]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (com.torromex.okrt.android.ui.meeting.IconFontTextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Tags are cleared only on the views that executeBindings writes to; the three id-mapped
        // views keep theirs.
        this.ivOriginantor.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (com.torromex.okrt.android.ui.meeting.IconFontTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerMeetingSort.setTag(null);
        this.tvCycleMeetiing.setTag(null);
        this.tvIconShrinkOpen.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 3);
        mCallback49 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
        // The listeners are created before invalidateAll so they exist for the invalidate-all pass
        // that attaches them; their numbers 1 to 3 are the cases _internalCallbackOnClick switches
        // on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 stands for every input at once: each of the masks 0xa0, 0x88, 0xc0,
                // 0x84 and 0x80 contains it, so the first pass computes every value and is the
                // only one that attaches the click listeners.
                mDirtyFlags = 0x80L;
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
        // Each id here must match the id its setter passes to notifyPropertyChanged; an id not
        // listed stores nothing and returns false.
        if (29 == variableId) {
            // setIndex takes an int, so the Integer is unboxed here and a null value for id 29
            // throws NullPointerException.
            setIndex((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setAdapter((com.torromex.okrt.android.ui.meeting.AdapterDatabind) variable);
        }
        else if (30 == variableId) {
            setIsAdmin((java.lang.Boolean) variable);
        }
        else if (11 == variableId) {
            setClickInfo((com.torromex.okrt.android.ui.meeting.FragmentMeeting) variable);
        }
        else if (75 == variableId) {
            // The cast is unchecked, so a list holding other element types only fails later, where
            // an element is read as a MeetingUser.
            setUserList((java.util.List<com.torromex.okrt.android.pojo.MeetingUser>) variable);
        }
        else if (10 == variableId) {
            setBean((com.torromex.okrt.android.pojo.MeetingListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits 0x2 for index and 0x10 for clickInfo appear in no mask that executeBindings tests, so
     * setting them writes no view; only the click handlers use these fields.
     */
    @Override
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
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
    public void setIsAdmin(@Nullable java.lang.Boolean IsAdmin) {
        this.mIsAdmin = IsAdmin;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setClickInfo(@Nullable com.torromex.okrt.android.ui.meeting.FragmentMeeting ClickInfo) {
        this.mClickInfo = ClickInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setUserList(@Nullable java.util.List<com.torromex.okrt.android.pojo.MeetingUser> UserList) {
        this.mUserList = UserList;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.torromex.okrt.android.pojo.MeetingListBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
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
        synchronized(this) {
            // The bits derived further down are added only to this local copy, never to
            // mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int index = mIndex;
        com.torromex.okrt.android.ui.meeting.AdapterDatabind adapter = mAdapter;
        java.lang.Boolean isAdmin = mIsAdmin;
        com.torromex.okrt.android.ui.meeting.FragmentMeeting clickInfo = mClickInfo;
        java.util.List<com.torromex.okrt.android.pojo.MeetingUser> userList = mUserList;
        com.torromex.okrt.android.pojo.MeetingListBean bean = mBean;
        java.lang.String tvCycleMeetiimg = null;
        int recyclerMeetingSortVISIBLE = 0;
        boolean beanOpenMeetingChild = false;
        boolean beanOpenMeetingChildNot = false;
        java.lang.String beanCycleName = null;
        java.lang.String beanName = null;
        java.lang.String arrowText = null;
        int originalIndex = 0;
        boolean originalIndexNotMinusOne = false;
        boolean isAdminUnbox = false;
        int adminVISIBLE = 0;
        int userListSize = 0;
        boolean userListSizeMoreZero = false;
        boolean showOriginatorAvatar = false;
        com.torromex.okrt.android.pojo.MeetingUser userListOriginalIndex = null;
        java.lang.String userListOriginalIndexAvatar = null;
        java.lang.String ivOriginantorUrl = null;


        // Runs when userList changed or on invalidate-all. The position from
        // MeetingDataDelete.getOriginalIndex, with -1 handled as no position, picks bit 0x800000
        // or 0x400000, and the 0x800000 bit lets the size check below run.
        if ((dirtyFlags & 0xa0L) != 0) {

                    // read com.torromex.okrt.android.ui.meeting.MeetingDataDelete.getOriginalIndex(userList)
                    originalIndex = com.torromex.okrt.android.ui.meeting.MeetingDataDelete.getOriginalIndex(userList);
                    // read com.torromex.okrt.android.ui.meeting.MeetingDataDelete.getOriginalIndex(userList) != -1
                    originalIndexNotMinusOne = (originalIndex) != (-1);
                if((dirtyFlags & 0xa0L) != 0) {
                    if(originalIndexNotMinusOne) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
        }
        // safeUnbox turns a null isAdmin into false, so the view whose click calls addPeople gets
        // View.GONE (8) unless isAdmin is true, which gives View.VISIBLE (0).
        if ((dirtyFlags & 0x88L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isAdmin)
                isAdminUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isAdmin);
            if((dirtyFlags & 0x88L) != 0) {
                if(isAdminUnbox) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read isAdmin ? View.VISIBLE : View.GONE
                adminVISIBLE = (isAdminUnbox) ? (0) : (8);
        }
        // With a null bean every string stays null and openMeetingChild stays false; the title is
        // still built, with literal null text in it.
        if ((dirtyFlags & 0xc0L) != 0) {



                if (bean != null) {
                    // read bean.cycleName
                    beanCycleName = bean.getCycleName();
                    // read bean.cycleInfoName
                    tvCycleMeetiimg = bean.getCycleInfoName();
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.openMeetingChild
                    beanOpenMeetingChild = bean.getOpenMeetingChild();
                }
            // openMeetingChild drives both the child list and the arrow: true shows
            // recyclerMeetingSort (View.VISIBLE, 0) with the arrow_up text, false hides it
            // (View.GONE, 8) with arrow_down.
            if((dirtyFlags & 0xc0L) != 0) {
                if(beanOpenMeetingChild) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // read beanCycleName + " "
                beanCycleName = beanCycleName + " ";
                // read !beanOpenMeetingChild
                beanOpenMeetingChildNot = !beanOpenMeetingChild;
                // read beanOpenMeetingChild ? View.VISIBLE : View.GONE
                recyclerMeetingSortVISIBLE = (beanOpenMeetingChild) ? (0) : (8);
            // The title is cycleName, a space, cycleInfoName, a space and name: Q1, Week 2 and
            // Sync give Q1 Week 2 Sync, while a null bean gives null null null.
            if((dirtyFlags & 0xc0L) != 0) {
                if(beanOpenMeetingChildNot) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read beanCycleName + tvCycleMeetiimg
                tvCycleMeetiimg = beanCycleName + tvCycleMeetiimg;
                // read !beanOpenMeetingChild ? @string/arrow_down : @string/arrow_up
                arrowText = (beanOpenMeetingChildNot) ? (this.tvIconShrinkOpen.getResources().getString(R.string.arrow_down)) : (this.tvIconShrinkOpen.getResources().getString(R.string.arrow_up));
                // read tvCycleMeetiimg + " " + bean.name
                tvCycleMeetiimg = tvCycleMeetiimg + " " + beanName;
        }
        // Reached only when the position is not -1; a null list counts as size 0.
        if ((dirtyFlags & 0x800000L) != 0) {
                if(userList != null) {
                    // read userList.size()
                    userListSize = userList.size();
                }
                // read userList.size() > 0
                userListSizeMoreZero = (userListSize) > (0);
        }
            // The avatar is shown only when the position is not -1 and the list is non-empty: a
            // three-user list with position 1 reads that user's avatar, while position -1 or an
            // empty list passes an empty string to setImg.
            if((dirtyFlags & 0xa0L) != 0) {

                    // read originalIndex != -1 ? userList.size() > 0 : false
                    showOriginatorAvatar = (originalIndexNotMinusOne) ? (userListSizeMoreZero) : (false);
                if((dirtyFlags & 0xa0L) != 0) {
                    if(showOriginatorAvatar) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
        // get is called with originalIndex directly, so it must be below the list size; a null
        // element leaves the avatar URL null.
        if ((dirtyFlags & 0x2000000L) != 0) {

                if(userList != null) {
                    // read userList.get(originalIndex)
                    userListOriginalIndex = userList.get(originalIndex);
                }


                if (userListOriginalIndex != null) {
                    // read userList.get(originalIndex).avatar
                    userListOriginalIndexAvatar = userListOriginalIndex.getAvatar();
                }
        }
            if((dirtyFlags & 0xa0L) != 0) {

                    // read showOriginatorAvatar ? userList.get(originalIndex).avatar : ""
                    ivOriginantorUrl = (showOriginatorAvatar) ? (userListOriginalIndexAvatar) : ("");
            }
        // Outside a userList or invalidate-all pass, ivOriginantor is not written and keeps its
        // previous image.
        if ((dirtyFlags & 0xa0L) != 0) {

            com.torromex.okrt.android.util.DataBindUtils.setImg(this.ivOriginantor, ivOriginantorUrl);
        }
        // The handlers read mClickInfo, mBean and mIndex when clicked, so later setter calls need
        // no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView0.setOnClickListener(mCallback49);
            this.mboundView8.setOnClickListener(mCallback51);
            this.tvIconShrinkOpen.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.mboundView8.setVisibility(adminVISIBLE);
        }
        // Any change of adapter, null included, is passed on to DataBindUtils.setAdapter for the
        // child list.
        if ((dirtyFlags & 0x84L) != 0) {

            com.torromex.okrt.android.util.DataBindUtils.setAdapter(this.recyclerMeetingSort, adapter);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.recyclerMeetingSort.setVisibility(recyclerMeetingSortVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCycleMeetiing, tvCycleMeetiimg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIconShrinkOpen, arrowText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor: 1 is the row
        // root, 2 the arrow text view, 3 the admin-only view.
        switch(sourceId) {
            case 2: {
                // mClickInfo != null
                boolean mClickInfoJavaLangObjectNull = false;
                // mClickInfo
                com.torromex.okrt.android.ui.meeting.FragmentMeeting mClickInfo = this.mClickInfo;
                // mBean
                com.torromex.okrt.android.pojo.MeetingListBean mBean = this.mBean;



                // A null clickInfo makes the click do nothing; the bean passed on may itself be
                // null.
                mClickInfoJavaLangObjectNull = (mClickInfo) != (null);
                if (mClickInfoJavaLangObjectNull) {




                    mClickInfo.openOrHideMeetingList(mBean);
                }
                break;
            }
            case 3: {
                // mClickInfo
                com.torromex.okrt.android.ui.meeting.FragmentMeeting mClickInfo = this.mClickInfo;
                // mIndex
                int mIndex = this.mIndex;
                // mClickInfo != null
                boolean mClickInfoJavaLangObjectNull = false;



                mClickInfoJavaLangObjectNull = (mClickInfo) != (null);
                if (mClickInfoJavaLangObjectNull) {




                    // The index passed is the value at click time, not the one from the last
                    // rebind.
                    mClickInfo.addPeople(mIndex);
                }
                break;
            }
            // The same action as case 2, so tapping the row root toggles the list just like
            // tapping the arrow.
            case 1: {
                // mClickInfo
                com.torromex.okrt.android.ui.meeting.FragmentMeeting mClickInfo = this.mClickInfo;
                // mBean
                com.torromex.okrt.android.pojo.MeetingListBean mBean = this.mBean;
                // mClickInfo != null
                boolean mClickInfoJavaLangObjectNull = false;



                mClickInfoJavaLangObjectNull = (mClickInfo) != (null);
                if (mClickInfoJavaLangObjectNull) {




                    mClickInfo.openOrHideMeetingList(mBean);
                }
                break;
            }
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback51;
    private final android.view.View.OnClickListener mCallback49;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): index
        flag 2 (0x4L): adapter
        flag 3 (0x8L): isAdmin
        flag 4 (0x10L): clickInfo
        flag 5 (0x20L): userList
        flag 6 (0x40L): bean
        flag 7 (0x80L): null
    flag mapping end*/
}
