/*
 * Shows the actions on one meeting objective's title and passes taps to a
 * DialogMeetingOKrTitleClick. It owns three included divider bindings, and forwards invalidation,
 * pending checks, the lifecycle owner and binding passes to them so they redraw along with it.
 * Setters other than the dialog set a dirty bit and ask for a rebind. executeBindings then uses
 * admin, main objective and consensus status to decide which actions and dividers show, and labels
 * the last action by whether the objective is the main one.
 */
package com.torromex.okrt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;

/**
 * Binds the action sheet of a meeting objective's title (adapter_meeting_title_click): rename
 * (main objective, admin), reach consensus (other objectives not yet agreed, admin), sync to OKR
 * (agreed objectives, admin), and ignore the main objective or delete another. Each action calls
 * the DialogMeetingOKrTitleClick variable. The three dividers are include_drive layouts.
 */
public class AdapterMeetingTitleClickBindingImpl extends AdapterMeetingTitleClickBinding {

    /**
     * Nine binding slots: the root at 0, the four action texts at 1 to 4, the action column at 5,
     * and the three included dividers at 6 to 8, each as a binding of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The dividers are included inside the column of actions, binding index 5, in the order
        // drvie1, drive2, drive3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Each include is recorded against its parent at slot 5, so mapBindings inflates each
        // include's binding into slots 6 to 8 instead of treating it as a plain view.
        sIncludes.setIncludes(5,
            new String[] {"include_drive", "include_drive", "include_drive"},
            new int[] {6, 7, 8},
            new int[] {R.layout.include_drive, R.layout.include_drive, R.layout.include_drive});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_change_okr_name, 1);
        sViewsWithIds.put(R.id.tv_reach_consensus, 2);
        sViewsWithIds.put(R.id.tv_tongbu_okr, 3);
        sViewsWithIds.put(R.id.tv_hulue_okr, 4);
    }

    public AdapterMeetingTitleClickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AdapterMeetingTitleClickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[7]
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[8]
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // setContainedBinding makes each divider part of this binding, so a rebind a divider asks
        // for is handled through this binding's passes.
        setContainedBinding(this.drvie1);
        setContainedBinding(this.drive2);
        setContainedBinding(this.drive3);
        this.con1.setTag(null);
        ((View) bindings[5]).setTag(null);
        setRootTag(root);
        // The listeners read the dialog when the click comes, so they are set once.
        this.tvChangeOkrName.setOnClickListener(v -> {
            // Each tap reads mDialog again. If no dialog is set, the tap does nothing.
            if (mDialog != null) {
                mDialog.changeOkrName();
            }
        });
        this.tvReachConsensus.setOnClickListener(v -> {
            if (mDialog != null) {
                mDialog.reachConsensus();
            }
        });
        this.tvTongbuOkr.setOnClickListener(v -> {
            if (mDialog != null) {
                mDialog.tongbuTarget();
            }
        });
        this.tvHulueOkr.setOnClickListener(v -> {
            if (mDialog != null) {
                mDialog.ignoreTarget();
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 5 belongs to no variable and only makes the next pass redraw. The included
            // dividers are invalidated as well so they redraw with this binding.
            mDirtyFlags = 0x20L;
        }
        drvie1.invalidateAll();
        drive2.invalidateAll();
        drive3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any divider counts, even when this binding has no bits of its own set.
        return drvie1.hasPendingBindings() || drive2.hasPendingBindings() || drive3.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An id this layout does not declare returns false and leaves every variable unset.
        boolean variableSet = true;
        if (19 == variableId) {
            setDialog((com.torromex.okrt.android.ui.meeting.DialogMeetingOKrTitleClick) variable);
        } else if (63 == variableId) {
            setStatus((java.lang.Integer) variable);
        } else if (38 == variableId) {
            setIsMainTarget((java.lang.Boolean) variable);
        } else if (40 == variableId) {
            setIsOriginator((java.lang.Boolean) variable);
        } else if (30 == variableId) {
            setIsAdmin((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Same pattern as in the other bindings: OR the bit in under the lock, tell observers, then
     * request one rebind.
     */
    private void markDirty(long flag, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable com.torromex.okrt.android.ui.meeting.DialogMeetingOKrTitleClick Dialog) {
        // Read only when a click comes.
        this.mDialog = Dialog;
    }

    @Override
    public void setStatus(int Status) {
        this.mStatus = Status;
        markDirty(0x1L, 63);
    }

    @Override
    public void setIsMainTarget(boolean IsMainTarget) {
        this.mIsMainTarget = IsMainTarget;
        markDirty(0x2L, 38);
    }

    @Override
    public void setIsOriginator(@Nullable java.lang.Boolean IsOriginator) {
        this.mIsOriginator = IsOriginator;
        markDirty(0x4L, 40);
    }

    @Override
    public void setIsAdmin(@Nullable java.lang.Boolean IsAdmin) {
        this.mIsAdmin = IsAdmin;
        markDirty(0x8L, 30);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to each divider so any lifecycle-aware data in them follows the same owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        drvie1.setLifecycleOwner(lifecycleOwner);
        drive2.setLifecycleOwner(lifecycleOwner);
        drive3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change inside a variable's object is not seen
        // until a setter runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Any bit redraws all four actions. With no bit set, only the dividers' own passes below
        // run.
        if (dirtyFlags != 0) {
            boolean isAdmin = androidx.databinding.ViewDataBinding.safeUnbox(mIsAdmin);
            boolean isMainTarget = mIsMainTarget;
            // consensusStatus: 0 not agreed, 1 agreed, 2 synced to OKR.
            int status = mStatus;
            // Example: admin, not main, status 0 shows consensus. Admin with status 1 shows sync,
            // plus rename when the objective is main. Not admin, including a null isAdmin, hides
            // all three. Each divider shares the visibility of the action it goes with.
            boolean canRename = isAdmin && isMainTarget;
            boolean canAgree = isAdmin && !isMainTarget && status == 0;
            boolean canSync = isAdmin && status == 1;
            this.tvChangeOkrName.setVisibility(canRename ? View.VISIBLE : View.GONE);
            this.drvie1.getRoot().setVisibility(canRename ? View.VISIBLE : View.GONE);
            this.tvReachConsensus.setVisibility(canAgree ? View.VISIBLE : View.GONE);
            this.drive2.getRoot().setVisibility(canAgree ? View.VISIBLE : View.GONE);
            this.tvTongbuOkr.setVisibility(canSync ? View.VISIBLE : View.GONE);
            this.drive3.getRoot().setVisibility(canSync ? View.VISIBLE : View.GONE);
            // This action is always shown. Its text is the first string for the main objective and
            // the second for others, and a tap calls ignoreTarget either way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHulueOkr, isMainTarget ? "忽略目标" : "删除目标");
        }
        // Runs on every pass, even when this binding has no bit set, so each divider's own pending
        // changes are applied here.
        executeBindingsOn(drvie1);
        executeBindingsOn(drive2);
        executeBindingsOn(drive3);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): isMainTarget
        flag 2 (0x4L): isOriginator
        flag 3 (0x8L): isAdmin
        flag 5 (0x20L): null
    flag mapping end*/
}
