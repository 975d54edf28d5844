/*
 * Implements the meeting target screen's binding. It maps the layout's views into an array once,
 * then updates them from the process value whenever that value changes, and forwards clicks on
 * addTargetNext to the activity. Setters store a variable, set a bit in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits under the lock and touches only the
 * views whose inputs changed. The click listener is installed once, on the initial bind, and reads
 * process and the activity at click time rather than at bind time, so later changes to either are
 * seen without reinstalling it.
 */
package com.torromex.okrt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.generated.callback.OnClickListener;

public class ActivityAddMeetingBindingImpl extends ActivityAddMeetingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array built by mapBindings. Slots 0 to 4
        // have no entry here; they hold the root and the views that bound expressions update.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 5);
        sViewsWithIds.put(R.id.black, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.target_add_example, 8);
        sViewsWithIds.put(R.id.ll_process, 9);
        sViewsWithIds.put(R.id.target_add1_yuan_tv, 10);
        sViewsWithIds.put(R.id.target_add2_yuan_tv, 11);
        sViewsWithIds.put(R.id.target_add3_yuan_tv, 12);
        sViewsWithIds.put(R.id.target_add1_dian, 13);
        sViewsWithIds.put(R.id.target_add2_dian, 14);
        sViewsWithIds.put(R.id.target_add3_dian, 15);
        sViewsWithIds.put(R.id.target_add1_tv, 16);
        sViewsWithIds.put(R.id.target_add2_tv, 17);
        sViewsWithIds.put(R.id.target_add3_tv, 18);
        sViewsWithIds.put(R.id.drvie1, 19);
        sViewsWithIds.put(R.id.addtarget, 20);
        sViewsWithIds.put(R.id.add_target_name_item_ll, 21);
        sViewsWithIds.put(R.id.img_target_ttt, 22);
        sViewsWithIds.put(R.id.add_target_item_line3, 23);
        sViewsWithIds.put(R.id.add_target_name_item, 24);
        sViewsWithIds.put(R.id.recyc_add_kp_recyc, 25);
        sViewsWithIds.put(R.id.recyc_add_kp_lll, 26);
        sViewsWithIds.put(R.id.add_kp_andss, 27);
        sViewsWithIds.put(R.id.add_kp_association, 28);
        sViewsWithIds.put(R.id.add_target_next_kr, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    // dirty flags: 0x1 activityAddmeeting, 0x4 process, 0x8 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAddMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the size of the bindings array, one slot for each index from 0 to 29 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityAddMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.EditText) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.LinearLayout) bindings[26]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[25]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the views held in slots 0 to 4, the ones bound expressions update.
        this.addTargetNext.setTag(null);
        this.mainOkrItemProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 1);
        // Runs after the click listener is created, which uses source ID 1. mDirtyFlags starts
        // with every bit set, so the binding counts as pending until this call narrows it to the
        // initial-bind bit and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the initial-bind bit
                // 0x8, which on its own still drives every update in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including 0x1 for the activity, counts as pending until executeBindings
        // clears the flags.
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
        // Numeric variable IDs; 4 and 59 are the same IDs the setters below pass to
        // notifyPropertyChanged. An unknown ID leaves everything unchanged and returns false.
        if (4 == variableId) {
            setActivityAddmeeting((com.torromex.okrt.android.ui.meeting.ActivityAddMeetingTarget) variable);
        }
        else if (17 == variableId) {
            setData((com.torromex.okrt.android.ui.main.okr.target.pojo.AddTargetPojo) variable);
        }
        else if (59 == variableId) {
            setProcess((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivityAddmeeting(@Nullable com.torromex.okrt.android.ui.meeting.ActivityAddMeetingTarget Activityaddmeeting) {
        this.mActivityAddmeeting = Activityaddmeeting;
        synchronized(this) {
            // executeBindings has no branch for 0x1 alone, because the activity is read only at
            // click time; this bit just keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setData(@Nullable com.torromex.okrt.android.ui.main.okr.target.pojo.AddTargetPojo Data) {
        // Only stores the value: it sets no dirty bit and requests no rebind, since
        // executeBindings never reads mData.
        this.mData = Data;
    }
    public void setProcess(int Process) {
        this.mProcess = Process;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass marks fresh bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.torromex.okrt.android.ui.meeting.ActivityAddMeetingTarget activityAddmeeting = mActivityAddmeeting;
        int process = mProcess;
        boolean processInt50 = false;
        boolean processInt0 = false;
        int processInt50ViewVISIBLEViewGONE = 0;
        int processInt0ViewVISIBLEViewGONE = 0;

        // 0xc is the process bit 0x4 or the initial bit 0x8. For example, process 50 shows
        // mboundView4 and hides mboundView2, process 0 does the opposite, and process 30 hides
        // both; in every case the bar is set to the value.
        if ((dirtyFlags & 0xcL) != 0) {

                // read process == 50
                processInt50 = (process) == (50);
                // read process == 0
                processInt0 = (process) == (0);
            if((dirtyFlags & 0xcL) != 0) {
                if(processInt50) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(processInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read process == 50 ? View.VISIBLE : View.GONE
                processInt50ViewVISIBLEViewGONE = ((processInt50) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read process == 0 ? View.VISIBLE : View.GONE
                processInt0ViewVISIBLEViewGONE = ((processInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Set only on the initial bind; the listener reads current values itself, so it never
        // needs to be set again.
        if ((dirtyFlags & 0x8L) != 0) {
            this.addTargetNext.setOnClickListener(mCallback79);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mainOkrItemProgress.setProgress(process);
            this.mboundView2.setVisibility(processInt0ViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(processInt50ViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        int process = mProcess;
        // Reads process at click time, not the value last bound, and skips gotoNext when no
        // activity has been set.
        com.torromex.okrt.android.ui.meeting.ActivityAddMeetingTarget activityAddmeeting = mActivityAddmeeting;
        // activityAddmeeting != null
        boolean activityAddmeetingNotNull = activityAddmeeting != null;
        // activityAddmeeting != null
        if (activityAddmeetingNotNull) {
            activityAddmeeting.gotoNext(process);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0, so there is never a
        // field change to handle.
        return false;
    }
}
