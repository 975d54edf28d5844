/*
 * Shows one meeting row of a meeting series and sends its taps back to a FragmentMeeting. Each
 * setter stores its variable. Setters whose variable changes the display also set a dirty bit and
 * ask for a rebind. executeBindings then takes all the bits at once and redraws the whole row from
 * the current bean, title list and flags, whichever bit was set. Fragment, position and index set
 * no bit. The click listeners are attached once in the constructor and read those values only when
 * a tap comes, so taps do nothing until a fragment is set.
 */
package com.torromex.okrt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;

/**
 * Binds one meeting of a meeting series (adapter_meeting_sort): its kind and dates, the icon and
 * colours of its state, the session number and history of a progress meeting, and the skip, stop
 * and reminder actions, which call back into the FragmentMeeting variable with the row's position
 * and index. The views are found by id; the root is the card, childItemCon.
 */
public class AdapterMeetingSortBindingImpl extends AdapterMeetingSortBinding {

    /**
     * No included layouts, so mapBindings only walks the views with ids in the table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Binding slot of each view with an id. Slot 0 is the root, which is why the public
        // constructor asks mapBindings for 10 slots and the private one casts slots 0 to 9 into
        // the view fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_meeting_sort_icon, 1);
        sViewsWithIds.put(R.id.tv_meeting_name, 2);
        sViewsWithIds.put(R.id.tv_qi_num, 3);
        sViewsWithIds.put(R.id.tv_meeting_sort_data, 4);
        sViewsWithIds.put(R.id.if_tuijin_history, 5);
        sViewsWithIds.put(R.id.iv_tuijin_hist_icon, 6);
        sViewsWithIds.put(R.id.tv_remind_text, 7);
        sViewsWithIds.put(R.id.jump_meeting, 8);
        sViewsWithIds.put(R.id.stop_meeting, 9);
    }

    public AdapterMeetingSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AdapterMeetingSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The id table fixes the slot order. Slot 5, the icon-font text, and slot 6, its image,
        // are the two history views that open the history dialog below.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.torromex.okrt.android.ui.meeting.IconFontTextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // The card's tag is cleared so that setRootTag can mark the root as belonging to this
        // binding, which is how the binding is found again from the view.
        this.childItemCon.setTag(null);
        setRootTag(root);
        // The listeners read the variables when the click comes, so they are set once. A running
        // session (not view-only) opens; a view-only one opens where isCanJump allows it.
        this.childItemCon.setOnClickListener(v -> {
            com.torromex.okrt.android.ui.meeting.FragmentMeeting fragment = mFragment;
            // safeUnbox turns a null isCanJump into false, so a view-only row with no isCanJump
            // set never opens. The fragment is copied to a local so one tap sees one value.
            if (fragment != null && mBean != null && (!mIsonlySee || androidx.databinding.ViewDataBinding.safeUnbox(mIsCanJump))) {
                fragment.turuMeetingDetails(mBean, mPosition);
            }
        });
        // One listener serves both history views, so a tap on the text or on its image opens the
        // same dialog.
        View.OnClickListener history = v -> {
            com.torromex.okrt.android.ui.meeting.FragmentMeeting fragment = mFragment;
            if (fragment != null && mBean != null) {
                fragment.showHistoryDialog(mBean, mPosition);
            }
        };
        this.ifTuijinHistory.setOnClickListener(history);
        this.ivTuijinHistIcon.setOnClickListener(history);
        this.tvRemindText.setOnClickListener(v -> {
            com.torromex.okrt.android.ui.meeting.FragmentMeeting fragment = mFragment;
            if (fragment != null && mBean != null && androidx.databinding.ViewDataBinding.safeUnbox(mIsCanSetReminded)) {
                fragment.showDateRemindDialog(mBean, mPosition);
            }
        });
        this.jumpMeeting.setOnClickListener(v -> {
            com.torromex.okrt.android.ui.meeting.FragmentMeeting fragment = mFragment;
            if (fragment != null) {
                // Position and index are sent as they were last set. Neither setter asks for a
                // rebind, so changing them only changes what later taps send.
                fragment.skipMeeting(mPosition, mIndex);
            }
        });
        this.stopMeeting.setOnClickListener(v -> {
            com.torromex.okrt.android.ui.meeting.FragmentMeeting fragment = mFragment;
            if (fragment != null) {
                fragment.stopMeeting(mPosition, mIndex);
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 11 belongs to no variable. Any non-zero value is enough, because executeBindings
            // tests no single bit and redraws everything.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since mDirtyFlags starts
            // with every bit set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id is a variable id of this layout. An id the layout does not declare returns false
        // and leaves every variable as it was.
        boolean variableSet = true;
        if (10 == variableId) {
            setBean((com.torromex.okrt.android.pojo.MeetingInfo) variable);
        } else if (70 == variableId) {
            setTitleMeetings((java.util.List<java.lang.String>) variable);
        } else if (50 == variableId) {
            setMeetingStatus((java.util.List<java.lang.String>) variable);
        } else if (23 == variableId) {
            setFragment((com.torromex.okrt.android.ui.meeting.FragmentMeeting) variable);
        } else if (58 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (43 == variableId) {
            setIsonlySee((java.lang.Boolean) variable);
        } else if (39 == variableId) {
            setIsOneMeetingProcess((java.lang.Boolean) variable);
        } else if (29 == variableId) {
            setIndex((java.lang.Integer) variable);
        } else if (30 == variableId) {
            setIsAdmin((java.lang.Boolean) variable);
        } else if (33 == variableId) {
            setIsCanJump((java.lang.Boolean) variable);
        } else if (34 == variableId) {
            setIsCanSetReminded((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Shared by the setters whose variable changes the display. The bit is ORed in under the lock,
     * observers of the property are told, then a rebind is requested. Several setters called
     * before the next frame fold into one executeBindings.
     */
    private void markDirty(long flag, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable com.torromex.okrt.android.pojo.MeetingInfo Bean) {
        this.mBean = Bean;
        // 10 is both the bean's variable id and the field id sent to observers. Each setter below
        // pairs its own bit with its own id in the same way.
        markDirty(0x1L, 10);
    }

    @Override
    public void setTitleMeetings(@Nullable java.util.List<java.lang.String> TitleMeetings) {
        this.mTitleMeetings = TitleMeetings;
        markDirty(0x2L, 70);
    }

    @Override
    public void setMeetingStatus(@Nullable java.util.List<java.lang.String> MeetingStatus) {
        this.mMeetingStatus = MeetingStatus;
        markDirty(0x4L, 50);
    }

    @Override
    public void setFragment(@Nullable com.torromex.okrt.android.ui.meeting.FragmentMeeting Fragment) {
        // Read only when a click comes.
        this.mFragment = Fragment;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
    }

    @Override
    public void setIsonlySee(boolean IsonlySee) {
        this.mIsonlySee = IsonlySee;
        markDirty(0x20L, 43);
    }

    @Override
    public void setIsOneMeetingProcess(boolean IsOneMeetingProcess) {
        this.mIsOneMeetingProcess = IsOneMeetingProcess;
        markDirty(0x40L, 39);
    }

    @Override
    public void setIndex(int Index) {
        this.mIndex = Index;
    }

    @Override
    public void setIsAdmin(@Nullable java.lang.Boolean IsAdmin) {
        this.mIsAdmin = IsAdmin;
        markDirty(0x100L, 30);
    }

    @Override
    public void setIsCanJump(@Nullable java.lang.Boolean IsCanJump) {
        this.mIsCanJump = IsCanJump;
        markDirty(0x200L, 33);
    }

    @Override
    public void setIsCanSetReminded(@Nullable java.lang.Boolean IsCanSetReminded) {
        this.mIsCanSetReminded = IsCanSetReminded;
        markDirty(0x400L, 34);
    }

    /**
     * No observable fields are tracked, so a change made inside the bean is not seen until a
     * setter runs again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared together under the lock. A setter that runs during
            // this pass therefore sets a fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        com.torromex.okrt.android.pojo.MeetingInfo bean = mBean;
        java.util.List<java.lang.String> titleMeetings = mTitleMeetings;
        // safeUnbox gives false for null, so while isAdmin or isCanSetReminded is unset, the admin
        // buttons or the reminder stay hidden.
        boolean isAdmin = androidx.databinding.ViewDataBinding.safeUnbox(mIsAdmin);
        boolean isCanSetReminded = androidx.databinding.ViewDataBinding.safeUnbox(mIsCanSetReminded);
        // A null bean or null type counts as 0, and the same goes for status. A row with no bean
        // therefore takes the title at index 0 and the background of status 0.
        int type = bean == null || bean.getType() == null ? 0 : bean.getType();
        int status = bean == null || bean.getStatus() == null ? 0 : bean.getStatus();
        boolean isProgressMeeting = type == 2;

        // The kind of meeting, its dates, and the icon and colours of its state.
        if (bean != null) {
            com.torromex.okrt.android.ui.meeting.MeetingDataDelete.meetingIconSHow(this.ivMeetingSortIcon, bean);
            com.torromex.okrt.android.ui.meeting.MeetingDataDelete.changetextColor(this.tvMeetingName, bean);
        }
        // Called even when there is no bean, so a reused row always gets the background for the
        // current status.
        com.torromex.okrt.android.ui.meeting.MeetingDataDelete.changeBgColor(this.childItemCon, status);
        java.lang.String name = null;
        // Example: type 2 with three titles gives titleMeetings.get(2). Type 3 with three titles,
        // or no title list at all, falls back to the bean's own name. No bean and no matching
        // title leaves the text null.
        if (titleMeetings != null && type >= 0 && type < titleMeetings.size()) {
            name = titleMeetings.get(type);
        } else if (bean != null) {
            name = bean.getName();
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMeetingName, name);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMeetingSortData,
                bean == null ? null : com.torromex.okrt.android.ui.meeting.MeetingDataDelete.deleteMeetTime(bean));

        // A progress meeting runs in numbered sessions and keeps a history of them.
        int progressVisibility = isProgressMeeting ? View.VISIBLE : View.GONE;
        this.tvQiNum.setVisibility(progressVisibility);
        // The session label is written only when sort is known, and sort is placed into the text
        // as it stands, with no padding.
        if (isProgressMeeting && bean != null && bean.getSort() != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQiNum, "第" + bean.getSort() + "期");
        }
        this.ifTuijinHistory.setVisibility(progressVisibility);
        this.ivTuijinHistIcon.setVisibility(progressVisibility);

        // Reminders can be set on a meeting not started yet; its sponsor may skip it before it
        // starts and stop it while it runs.
        this.tvRemindText.setVisibility(isCanSetReminded ? View.VISIBLE : View.GONE);
        // Example: admin with status 2 shows skip only. Admin with status 0 and not view-only
        // shows stop only. View-only hides stop whatever the status. meetingStatus and
        // isOneMeetingProcess are not read here; their bits, like isCanJump's, only cause a
        // redraw.
        this.jumpMeeting.setVisibility(isAdmin && status == 2 ? View.VISIBLE : View.GONE);
        this.stopMeeting.setVisibility(isAdmin && status == 0 && !mIsonlySee ? View.VISIBLE : View.GONE);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): titleMeetings
        flag 2 (0x4L): meetingStatus
        flag 5 (0x20L): isonlySee
        flag 6 (0x40L): isOneMeetingProcess
        flag 8 (0x100L): isAdmin
        flag 9 (0x200L): isCanJump
        flag 10 (0x400L): isCanSetReminded
        flag 11 (0x800L): null
    flag mapping end*/
}
