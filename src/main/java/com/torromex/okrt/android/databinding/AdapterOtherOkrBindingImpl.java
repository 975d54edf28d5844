/*
 * Binds one objective row of a meeting list to its views. Setters store five variables (fragment,
 * admin flag, position, objective bean, originator flag), set a bit in mDirtyFlags and request a
 * rebind; executeBindings later takes those bits and pushes only the affected values into the
 * views. From the bean it derives the avatar, content, confidence, expand arrow, consensus label
 * and sync label. From the bean together with isAdmin and position it decides whether the add
 * button and the two included drive layouts are shown. Five click listeners, attached on the first
 * full pass, all lead to _internalCallbackOnClick, which forwards to the fragment with the current
 * position.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto;
import com.torromex.okrt.android.pojo.UserInfo;
import com.torromex.okrt.android.ui.meeting.AdapterDatabind;
import com.torromex.okrt.android.ui.meeting.MeetingDataDelete;
import com.torromex.okrt.android.util.DataBindUtils;

import java.util.List;

/**
 * Implements the click Listener interface so that the five OnClickListener instances route back to
 * _internalCallbackOnClick, each with its own source id.
 */
public class AdapterOtherOkrBindingImpl extends AdapterOtherOkrBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no extra views are looked up by id; every bound view comes from the include setup
     * and the tagged slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root (index 0) has two include_drive layouts, placed in binding slots 10 and 11 of
        // the 12 slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"include_drive", "include_drive"},
                new int[]{10, 11}, new int[]{com.torromex.okrt.android.R.layout.include_drive, com.torromex.okrt.android.R.layout.include_drive});
        sViewsWithIds = null;
    }

    /**
     * Pending-change bits: 0x1 and 0x2 for the two includes, 0x4 fragment, 0x8 isAdmin, 0x10
     * position, 0x20 bean, 0x40 isOriginator, 0x80 full invalidate. Masks in executeBindings
     * combine them: 0xa0 is bean or full, 0xa8 adds isAdmin, 0xb8 adds position, and 0x94 is
     * fragment, position or full. Higher bits are set only on the local copy in executeBindings,
     * to record which branch a derived boolean took. Guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.torromex.okrt.android.ui.meeting.IconFontTextView mboundView6;
    /**
     * Each listener carries a source id (30→1, 31→2, 32→3, 33→4, 34→5) that
     * _internalCallbackOnClick switches on; they are created once in the constructor and attached
     * in the first full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * Locates the 12 bound slots under root, including the two includes, via mapBindings, then
     * hands that array to the private constructor.
     */
    public AdapterOtherOkrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdapterOtherOkrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two include bindings handled
        // in onFieldChange as ids 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[11]
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[10]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Each view's tag is cleared once it has been picked out of the bindings array.
        this.con2.setTag(null);
        this.detailsAddKp.setTag(null);
        // Links each included binding to this one as its container.
        setContainedBinding(this.drie);
        setContainedBinding(this.drie1);
        this.headImg.setTag(null);
        this.mainOkrItemXin.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (com.torromex.okrt.android.ui.meeting.IconFontTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerTargetKr.setTag(null);
        this.tvSyncOkr.setTag(null);
        this.tvTargetName.setTag(null);
        // Lets this binding be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback30 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 2);
        mCallback33 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 4);
        mCallback34 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 5);
        // Schedules the first full pass, which attaches the listeners and sets every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the pending bits with 0x80 rather than adding to them; every mask tested in
        // executeBindings contains 0x80, so the next pass recomputes and applies all values.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The includes are invalidated too, so their own values are rebound when executeBindingsOn
        // runs for them.
        drie1.invalidateAll();
        drie.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock; the includes are asked afterwards, so pending
            // work in either include also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (drie1.hasPendingBindings()) {
            return true;
        }
        if (drie.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps a variable id to its setter and returns false for unknown ids, so the caller can
        // tell the variable does not belong here. Boolean and Integer values are unboxed for
        // primitive setters, so null for ids 30, 58 or 40 throws NullPointerException.
        boolean variableSet = true;
        if (25 == variableId) {
            setFragmentMeetingTarget((com.torromex.okrt.android.ui.meeting.FragmentMeetingTarget) variable);
        }
        else if (30 == variableId) {
            setIsAdmin((java.lang.Boolean) variable);
        }
        else if (58 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (10 == variableId) {
            setBean((com.torromex.okrt.android.pojo.MeetingInfoObjectivesKrDto) variable);
        }
        else if (40 == variableId) {
            setIsOriginator((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentMeetingTarget(@Nullable com.torromex.okrt.android.ui.meeting.FragmentMeetingTarget FragmentMeetingTarget) {
        // Every setter keeps the same order: store the field, mark its bit under the lock, notify
        // the property id, then request a rebind. The view work waits for executeBindings. Bit 0x4
        // only feeds mask 0x94, so a new fragment only refetches the key-result adapter.
        this.mFragmentMeetingTarget = FragmentMeetingTarget;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setIsAdmin(boolean isAdmin) {
        // Bit 0x8 reaches masks 0xa8 and 0xb8, so a role change re-evaluates the add button and
        // drive visibility without touching the bean-only views.
        this.mIsAdmin = isAdmin;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setPosition(int position) {
        // Bit 0x10 is in 0x94 and 0xb8: a new position refetches the adapter and re-evaluates
        // drive visibility, which depends on position 0 versus any other.
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.torromex.okrt.android.pojo.MeetingInfoObjectivesKrDto Bean) {
        // Bit 0x20 is in 0xa0, 0xa8 and 0xb8, so a new bean recomputes every bean-derived value.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setIsOriginator(boolean isOriginator) {
        // Bit 0x40 is in none of the masks tested in executeBindings; the stored value is read
        // only by the click handler for source id 1.
        this.mIsOriginator = isOriginator;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on to both includes so they observe with the same owner.
        drie1.setLifecycleOwner(lifecycleOwner);
        drie.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 1 are the two include bindings; any other id returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDrie((com.torromex.okrt.android.databinding.IncludeDriveBinding) object, fieldId);
            case 1 :
                return onChangeDrie1((com.torromex.okrt.android.databinding.IncludeDriveBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrie(com.torromex.okrt.android.databinding.IncludeDriveBinding Drie, int fieldId) {
        // Only fieldId 0 marks this binding dirty (bit 0x1); returning true tells the base class a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrie1(com.torromex.okrt.android.databinding.IncludeDriveBinding Drie1, int fieldId) {
        // Same rule for the other include, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits under the lock, so a setter that runs meanwhile lands
        // in a fresh set and triggers another pass; the rest works on the local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so one pass uses a consistent set of values.
        com.torromex.okrt.android.ui.meeting.FragmentMeetingTarget fragmentMeetingTarget = mFragmentMeetingTarget;
        boolean isAdmin = mIsAdmin;
        int position = mPosition;
        com.torromex.okrt.android.pojo.MeetingInfoObjectivesKrDto bean = mBean;
        boolean isOriginator = mIsOriginator;
        AdapterDatabind adapterDatabind = null;
        // The adapter is refetched when the fragment, position or everything changed; with a null
        // fragment it stays null and setAdapter receives null.
        if ((dirtyFlags & 0x94L) != 0 && fragmentMeetingTarget != null) {
            // read fragmentMeetingTarget.setKrAdapter(position)
            adapterDatabind = fragmentMeetingTarget.setKrAdapter(position);
        }
        // Records the isAdmin branch (0x8000 admin, 0x4000 not) for later steps; 0x2000000000 also
        // marks admin when the add-button mask 0xa8 is active.
        if ((dirtyFlags & 0xb8L) != 0) {
            if (isAdmin) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                if (isAdmin) {
                    dirtyFlags |= 0x2000000000L;
                }
                else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
        }
        // Defaults used when the bean mask is not set; consensusStatus then stays 0 unless the
        // admin recompute below fills it in.
        java.lang.Integer beanConsensusStatus = null;
        int consensusStatus = 0;
        int beanConfidence = 0;
        java.lang.String beanCreateUserAvatar = null;
        java.lang.String beanContent = null;
        int recyclerTargetKrVisibility = 0;
        int mboundView1Visibility = 0;
        int mboundView2Visibility = 0;
        java.lang.String mboundView2Text = null;
        java.lang.String mboundView6Text = null;
        java.lang.String tvSyncOkrText = null;
        int tvSyncOkrTextColor = 0;
        // consensusStatus == 0
        boolean notConsensus = false;
        // consensusStatus == 1
        boolean consensusReached = false;

        // Bean-derived values are computed when the bean or everything changed. With a null bean
        // all reads are skipped: status and confidence unbox to 0, avatar and content stay null,
        // and both flags are false.
        if ((dirtyFlags & 0xa0L) != 0) {
            UserInfo beanCreateUser = null;
            boolean beanOpenMainTarget = false;
            boolean beanMainTarget = false;
            java.lang.Integer beanConfidenceValue = null;
            if (bean != null) {
                // read bean.createUser
                beanCreateUser = bean.getCreateUser();
                // read bean.consensusStatus
                beanConsensusStatus = bean.getConsensusStatus();
                // read bean.openMainTarget
                beanOpenMainTarget = bean.getOpenMainTarget();
                // read bean.mainTarget
                beanMainTarget = bean.isMainTarget();
                // read bean.content
                beanContent = bean.getContent();
                // read bean.confidence
                beanConfidenceValue = bean.getConfidence();
            }
            if (beanOpenMainTarget) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
            if (beanMainTarget) {
                dirtyFlags |= 0x2000000L;
            }
            else {
                dirtyFlags |= 0x1000000L;
            }
            beanCreateUserAvatar = beanCreateUser != null ? beanCreateUser.getAvatar() : null;
            // safeUnbox turns a null status into 0, so an unknown status is treated like status 0.
            consensusStatus = ViewDataBinding.safeUnbox(beanConsensusStatus);
            // The key-result list shows only when the bean is expanded; the arrow string below
            // follows the same flag.
            recyclerTargetKrVisibility = beanOpenMainTarget ? View.VISIBLE : View.GONE;
            boolean krCollapsed = !beanOpenMainTarget;
            mboundView1Visibility = beanMainTarget ? View.VISIBLE : View.GONE;
            beanConfidence = ViewDataBinding.safeUnbox(beanConfidenceValue);
            if (krCollapsed) {
                dirtyFlags |= 0x200000000L;
            }
            else {
                dirtyFlags |= 0x100000000L;
            }
            // consensusStatus != 2
            boolean notSynced = consensusStatus != 2;
            // The status drives three views: notSynced picks the sync label and colour,
            // notConsensus picks the consensus text, and consensusReached shows that text.
            // Example: status 2 gives the second sync label in color_afb4c6 and hides the
            // consensus text; status 0 gives the first sync label in color_0097ff.
            notConsensus = consensusStatus == 0;
            consensusReached = consensusStatus == 1;
            mboundView6Text = krCollapsed ? mboundView6.getResources().getString(R.string.arrow_down)
                    : mboundView6.getResources().getString(R.string.arrow_up);
            if (notSynced) {
                dirtyFlags |= 0x200L | 0x800000L;
            }
            else {
                dirtyFlags |= 0x100L | 0x400000L;
            }
            if (notConsensus) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (notConsensus) {
                    dirtyFlags |= 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (consensusReached) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if (consensusReached) {
                dirtyFlags |= 0x800000000L;
            }
            else {
                dirtyFlags |= 0x400000000L;
            }
            // Both labels are fixed strings; which one appears depends only on whether the status
            // equals 2.
            tvSyncOkrText = notSynced ? "\u540c\u6b65\u81f3OKR" : "\u5df2\u540c\u6b65";
            tvSyncOkrTextColor = notSynced ? getColorFromResource(tvSyncOkr, R.color.color_0097ff)
                    : getColorFromResource(tvSyncOkr, R.color.color_afb4c6);
            // The text splits on status 0 versus any other value, but the view is visible only for
            // status 1, so status 2 shows nothing here.
            mboundView2Text = notConsensus ? "\u672a\u5171\u8bc6" : "\u5df2\u5171\u8bc6";
            mboundView2Visibility = consensusReached ? View.VISIBLE : View.GONE;
        }
        // Runs when isAdmin is true in this pass (0x8000 or 0x2000000000). The status is read from
        // the bean again because the block above ran only if the bean or everything changed; this
        // covers a pass started by isAdmin or position alone.
        if ((dirtyFlags & 0x2000008000L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(bean.consensusStatus)
            consensusStatus = ViewDataBinding.safeUnbox(bean != null ? bean.getConsensusStatus() : beanConsensusStatus);
            // notConsensus is needed for the add-button decision, which uses it only for an admin.
            if ((dirtyFlags & 0x2000000000L) != 0) {
                notConsensus = consensusStatus == 0;
                if ((dirtyFlags & 0xa0L) != 0) {
                    if (notConsensus) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x40000L) != 0) {
                    if (notConsensus) {
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            }
            // For an admin, a reached consensus sets 0x8000000, which feeds
            // consensusReachedNotFirst.
            if ((dirtyFlags & 0x8000L) != 0) {
                consensusReached = consensusStatus == 1;
                if (consensusReached) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
                if ((dirtyFlags & 0xa0L) != 0) {
                    if (consensusReached) {
                        dirtyFlags |= 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
            }
        }
        // isAdmin ? consensusStatus == 0 : false
        boolean adminNotConsensus = false;
        // adminNotConsensus is true only for an admin with status 0, so a non-admin never gets the
        // add button or the second include.
        if ((dirtyFlags & 0xa8L) != 0) {
            adminNotConsensus = isAdmin ? notConsensus : false;
            if (adminNotConsensus) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
        }
        // consensusStatus == 1 && position != 0
        boolean consensusReachedNotFirst = (dirtyFlags & 0x8000000L) != 0 && position != 0;
        // fewer than 10 key results
        boolean canAddKr = false;
        // The key-result list is read only when adminNotConsensus is true. A null list counts as
        // size 0 and so allows adding; 9 entries allow it, 10 do not.
        if ((dirtyFlags & 0x2000L) != 0) {
            List<MeetingInfoKeyresultsDto> beanMeetingInfoKeyresultsDtoList = null;
            if (bean != null) {
                // read bean.meetingInfoKeyresultsDtoList
                beanMeetingInfoKeyresultsDtoList = bean.getMeetingInfoKeyresultsDtoList();
            }
            canAddKr = (beanMeetingInfoKeyresultsDtoList != null ? beanMeetingInfoKeyresultsDtoList.size() : 0) < 10;
        }
        int detailsAddKpVisibility = 0;
        // The add button and the second include share one visibility: visible only for an admin
        // with status 0 and fewer than 10 key results. Example: admin, status 0, 3 key results →
        // VISIBLE; status 1 → GONE.
        if ((dirtyFlags & 0xa8L) != 0) {
            if (!adminNotConsensus) {
                canAddKr = false;
            }
            if (canAddKr) {
                dirtyFlags |= 0x200000L;
            }
            else {
                dirtyFlags |= 0x100000L;
            }
            detailsAddKpVisibility = canAddKr ? View.VISIBLE : View.GONE;
        }
        // Without admin this flag is forced false; 0x40000 then records the false case so the
        // status 0 branch can be tried.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (!consensusReached) {
                consensusReachedNotFirst = false;
            }
            if (consensusReachedNotFirst) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
        }
        else {
            consensusReachedNotFirst = false;
        }
        // When consensusReachedNotFirst is false for an admin, notConsensus is recomputed from the
        // current status and recorded in 0x80000000 for the first-row check.
        if ((dirtyFlags & 0x40000L) != 0) {
            notConsensus = consensusStatus == 0;
            if ((dirtyFlags & 0xa0L) != 0) {
                if (notConsensus) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (notConsensus) {
                    dirtyFlags |= 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        }
        // (consensusStatus == 0 && position == 0) || consensusReachedNotFirst
        boolean showDriveByConsensus = (dirtyFlags & 0x80000000L) != 0 && position == 0;
        // showDriveByConsensus starts as status 0 at position 0. It is cleared when the 0x40000
        // branch was not taken or the status is not 0, and for an admin it is then set true by
        // consensusReachedNotFirst.
        if ((dirtyFlags & 0x40000L) == 0 || !notConsensus) {
            showDriveByConsensus = false;
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            if (consensusReachedNotFirst) {
                showDriveByConsensus = true;
            }
            if (showDriveByConsensus) {
                dirtyFlags |= 0x8000000000L;
            }
            else {
                dirtyFlags |= 0x4000000000L;
            }
        }
        else {
            showDriveByConsensus = false;
        }
        // showDriveByConsensus || consensusStatus == 2
        boolean showDrive = (dirtyFlags & 0x4000000000L) != 0 && consensusStatus == 2;
        // showDrive adds status 2 on top of showDriveByConsensus; without admin it ends false.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (showDriveByConsensus) {
                showDrive = true;
            }
        }
        else {
            showDrive = false;
        }
        int drieVisibility = 0;
        // Final rule for the first include and the sync label: visible only for an admin with
        // status 0 at position 0, status 1 at any other position, or status 2. Example: admin,
        // status 1, position 0 → GONE; the same at position 2 → VISIBLE; a non-admin → GONE.
        if ((dirtyFlags & 0xb8L) != 0) {
            if (!isAdmin) {
                showDrive = false;
            }
            if (showDrive) {
                dirtyFlags |= 0x20000000L;
            }
            else {
                dirtyFlags |= 0x10000000L;
            }
            drieVisibility = showDrive ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners and the red background of the main-target marker are applied only on a
            // full pass (bit 0x80), which invalidateAll sets; a setter alone does not reattach
            // them.
            this.con2.setOnClickListener(mCallback30);
            this.detailsAddKp.setOnClickListener(mCallback33);
            this.mainOkrItemXin.setOnClickListener(mCallback31);
            MeetingDataDelete.changeBackColor(this.mboundView1, getColorFromResource(this.mboundView1, R.color.red));
            this.mboundView6.setOnClickListener(mCallback32);
            this.tvSyncOkr.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // Both views get the same visibility value computed from the add-button rule.
            this.detailsAddKp.setVisibility(detailsAddKpVisibility);
            this.drie1.getRoot().setVisibility(detailsAddKpVisibility);
        }
        if ((dirtyFlags & 0xb8L) != 0) {
            // The first include and the sync label share the drive visibility.
            this.drie.getRoot().setVisibility(drieVisibility);
            this.tvSyncOkr.setVisibility(drieVisibility);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Bean views are updated together; a null avatar or content string is passed to the
            // helpers unchanged.
            DataBindUtils.setImg(this.headImg, beanCreateUserAvatar);
            MeetingDataDelete.atDAtaDelete(this.mainOkrItemXin, beanConfidence);
            this.mboundView1.setVisibility(mboundView1Visibility);
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
            this.mboundView2.setVisibility(mboundView2Visibility);
            TextViewBindingAdapter.setText(this.mboundView6, mboundView6Text);
            this.recyclerTargetKr.setVisibility(recyclerTargetKrVisibility);
            TextViewBindingAdapter.setText(this.tvSyncOkr, tvSyncOkrText);
            this.tvSyncOkr.setTextColor(tvSyncOkrTextColor);
            MeetingDataDelete.atDAtaDelete(this.tvTargetName, beanContent);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            // The adapter may be null when the fragment was null.
            DataBindUtils.setAdapter(this.recyclerTargetKr, adapterDatabind);
        }
        // The includes run their own pending bindings after this layout's values are set.
        executeBindingsOn(drie1);
        executeBindingsOn(drie);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the listener's source id. Each case reads the fields at click time, so it
        // uses the latest values set rather than those of the last bind, and it does nothing when
        // the fragment is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // isOriginator
                boolean isOriginator = mIsOriginator;
                // fragmentMeetingTarget
                com.torromex.okrt.android.ui.meeting.FragmentMeetingTarget fragmentMeetingTarget = mFragmentMeetingTarget;
                // isAdmin
                boolean isAdmin = mIsAdmin;
                // fragmentMeetingTarget != null
                boolean fragmentMeetingTargetJavaLangObjectNull = false;
                // fragmentMeetingTarget != null
                fragmentMeetingTargetJavaLangObjectNull = (fragmentMeetingTarget) != (null);
                if (fragmentMeetingTargetJavaLangObjectNull) {



                    // Source 1, the con2 click, passes the position and both role flags; this is
                    // the only place isOriginator is read.
                    fragmentMeetingTarget.changeOKrName(position, isAdmin, isOriginator);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // fragmentMeetingTarget
                com.torromex.okrt.android.ui.meeting.FragmentMeetingTarget fragmentMeetingTarget = mFragmentMeetingTarget;
                // fragmentMeetingTarget != null
                boolean fragmentMeetingTargetJavaLangObjectNull = false;
                // fragmentMeetingTarget != null
                fragmentMeetingTargetJavaLangObjectNull = (fragmentMeetingTarget) != (null);
                if (fragmentMeetingTargetJavaLangObjectNull) {


                    // Source 3, the arrow view, asks the fragment to toggle the key-result list
                    // for this row.
                    fragmentMeetingTarget.hideOrOpenOtherKr(position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // bean
                com.torromex.okrt.android.pojo.MeetingInfoObjectivesKrDto bean = mBean;
                // fragmentMeetingTarget
                com.torromex.okrt.android.ui.meeting.FragmentMeetingTarget fragmentMeetingTarget = mFragmentMeetingTarget;
                // bean != null
                boolean beanJavaLangObjectNull = false;
                // isAdmin
                boolean isAdmin = mIsAdmin;
                // fragmentMeetingTarget != null
                boolean fragmentMeetingTargetJavaLangObjectNull = false;
                // fragmentMeetingTarget != null
                fragmentMeetingTargetJavaLangObjectNull = (fragmentMeetingTarget) != (null);
                // bean != null
                beanJavaLangObjectNull = (bean) != (null);
                // Source 2, the main-target marker, also needs a bean because its confidence is
                // passed along.
                if ((fragmentMeetingTargetJavaLangObjectNull) && (beanJavaLangObjectNull)) {




                    fragmentMeetingTarget.changeConfig(bean.getConfidence(), position, isAdmin);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // fragmentMeetingTarget
                com.torromex.okrt.android.ui.meeting.FragmentMeetingTarget fragmentMeetingTarget = mFragmentMeetingTarget;
                // fragmentMeetingTarget != null
                boolean fragmentMeetingTargetJavaLangObjectNull = false;
                // fragmentMeetingTarget != null
                fragmentMeetingTargetJavaLangObjectNull = (fragmentMeetingTarget) != (null);
                if (fragmentMeetingTargetJavaLangObjectNull) {


                    // Source 4 is the add button.
                    fragmentMeetingTarget.addKr(position);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // fragmentMeetingTarget
                com.torromex.okrt.android.ui.meeting.FragmentMeetingTarget fragmentMeetingTarget = mFragmentMeetingTarget;
                // fragmentMeetingTarget != null
                boolean fragmentMeetingTargetJavaLangObjectNull = false;
                // fragmentMeetingTarget != null
                fragmentMeetingTargetJavaLangObjectNull = (fragmentMeetingTarget) != (null);
                if (fragmentMeetingTargetJavaLangObjectNull) {


                    // Source 5 is the sync label.
                    fragmentMeetingTarget.tongbuOkr(position);
                }
                break;
            }
        }
    }
}
