/*
 * Binds a scrolling page to seven variables (a fragment, three RecyclerView adapters, a type, a
 * creator flag and a version type) and to nine included sub-layouts. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind; executeBindings later takes and clears those
 * bits and updates only the views whose inputs changed. The type chooses which sections show and
 * one title text. The version type chooses two label texts and, together with type 0, whether one
 * more section shows. The creator flag with version type 2 shows a clickable view whose clicks
 * call back into the fragment; invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings also pass through to all nine included bindings.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.generated.callback.OnClickListener;

/**
 * Acts as its own click-listener target: mCallback1 routes clicks on mainChange to
 * _internalCallbackOnClick.
 */
public class FragmentComprehensiveTuijinDetailsBindingImpl extends FragmentComprehensiveTuijinDetailsBinding implements OnClickListener.Listener {

    /**
     * Tells mapBindings which slots hold included layouts rather than plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that are looked up by id instead of by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 41 to match the slot count given to mapBindings, so both tables index the same
        // array: slot 0 is the root, slots 14 to 22 are includes and slots 23 to 40 are id-only
        // views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        // Each call names a host slot, the included layout names, the slots their bindings land in
        // and their layout resources. Here host slot 1 receives slots 14 and 15.
        sIncludes.setIncludes(1, 
            new String[] {"include_drive", "data_null_layout_conclusion"},
            new int[] {14, 15},
            new int[] {R.layout.include_drive,
                R.layout.data_null_layout_conclusion});
        // Same pattern: host slot 5 gets an include_drive in slot 16 and a data-null layout in
        // slot 17.
        sIncludes.setIncludes(5, 
            new String[] {"include_drive", "data_null_layout_conclusion"},
            new int[] {16, 17},
            new int[] {R.layout.include_drive,
                R.layout.data_null_layout_conclusion});
        // Host slot 8 gets slots 18 and 19.
        sIncludes.setIncludes(8, 
            new String[] {"include_drive", "data_null_layout_conclusion"},
            new int[] {18, 19},
            new int[] {R.layout.include_drive,
                R.layout.data_null_layout_conclusion});
        // Slots 10, 11 and 13 each host a single include_drive, filling slots 20, 21 and 22
        // respectively.
        sIncludes.setIncludes(10, 
            new String[] {"include_drive"},
            new int[] {20},
            new int[] {R.layout.include_drive});
        sIncludes.setIncludes(11, 
            new String[] {"include_drive"},
            new int[] {21},
            new int[] {R.layout.include_drive});
        sIncludes.setIncludes(13, 
            new String[] {"include_drive"},
            new int[] {22},
            new int[] {R.layout.include_drive});
        // These views carry no binding expressions. Mapping their ids to slots 23 to 40 lets the
        // base class still hand them out as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_okr_child, 23);
        sViewsWithIds.put(R.id.main_view, 24);
        sViewsWithIds.put(R.id.con1_child, 25);
        sViewsWithIds.put(R.id.view1, 26);
        sViewsWithIds.put(R.id.con2_child, 27);
        sViewsWithIds.put(R.id.view2, 28);
        sViewsWithIds.put(R.id.tv_okr_name2, 29);
        sViewsWithIds.put(R.id.con5_child, 30);
        sViewsWithIds.put(R.id.view5, 31);
        sViewsWithIds.put(R.id.tv_current_question_title5, 32);
        sViewsWithIds.put(R.id.webview, 33);
        sViewsWithIds.put(R.id.con6_child, 34);
        sViewsWithIds.put(R.id.view6, 35);
        sViewsWithIds.put(R.id.webview1, 36);
        sViewsWithIds.put(R.id.con7_child, 37);
        sViewsWithIds.put(R.id.view7, 38);
        sViewsWithIds.put(R.id.tv_current_question_title7, 39);
        sViewsWithIds.put(R.id.webview2, 40);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root view tree once and fills a 41-entry array using the include and
     * id tables. The private constructor then passes those slots to the base class.
     */
    public FragmentComprehensiveTuijinDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentComprehensiveTuijinDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local field ids, matching cases 0 to 8 in onFieldChange and flag
        // bits 0x1 to 0x100.
        super(bindingComponent, root, 9
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[16]
            , (com.torromex.okrt.android.databinding.DataNullLayoutConclusionBinding) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[18]
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[20]
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[21]
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.torromex.okrt.android.databinding.DataNullLayoutConclusionBinding) bindings[15]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (com.torromex.okrt.android.databinding.DataNullLayoutConclusionBinding) bindings[19]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[26]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[28]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[31]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[35]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[38]
            , (com.torromex.okrt.android.ui.meeting.BaseWebView) bindings[33]
            , (com.torromex.okrt.android.ui.meeting.BaseWebView) bindings[36]
            , (com.torromex.okrt.android.ui.meeting.BaseWebView) bindings[40]
            );
        // Ties each included binding to this one as its container so they are rebound as part of
        // this binding.
        setContainedBinding(this.alignedLine);
        setContainedBinding(this.alignedNodata);
        // Removes the tag that mapBindings used to find each bound view once the view is held in a
        // field.
        this.con1.setTag(null);
        this.con2.setTag(null);
        this.con5.setTag(null);
        this.con6.setTag(null);
        this.con7.setTag(null);
        setContainedBinding(this.drive2);
        setContainedBinding(this.drive5);
        setContainedBinding(this.drive6);
        setContainedBinding(this.drive7);
        this.mainChange.setTag(null);
        setContainedBinding(this.mainLine);
        this.mainOkr.setTag(null);
        setContainedBinding(this.mainOkrNodata);
        // The root NestedScrollView sits in slot 0 and is held only here, not in the base class.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.okrName.setTag(null);
        this.recyclerMainOkr.setTag(null);
        this.recyclerOkr.setTag(null);
        this.recyclerOkr2.setTag(null);
        this.tvCurrentQuestionTitle6.setTag(null);
        this.tvOkrName.setTag(null);
        setContainedBinding(this.unalignedNodata);
        // Tags the root with this binding so it can later be retrieved from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Has to run last. It replaces the all-ones starting value of mDirtyFlags with the
        // full-rebind bit 0x10000, so the first executeBindings sets every view, including the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask that executeBindings tests against the
                // stored bits includes 0x10000, so this bit alone drives every branch.
                mDirtyFlags = 0x10000L;
        }
        // Included bindings keep their own dirty state, so each is invalidated separately.
        mainLine.invalidateAll();
        mainOkrNodata.invalidateAll();
        alignedLine.invalidateAll();
        alignedNodata.invalidateAll();
        drive2.invalidateAll();
        unalignedNodata.invalidateAll();
        drive5.invalidateAll();
        drive6.invalidateAll();
        drive7.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first. Any nonzero bit, including a single variable
            // bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // After that, the first included binding with pending work decides the answer.
        if (mainLine.hasPendingBindings()) {
            return true;
        }
        if (mainOkrNodata.hasPendingBindings()) {
            return true;
        }
        if (alignedLine.hasPendingBindings()) {
            return true;
        }
        if (alignedNodata.hasPendingBindings()) {
            return true;
        }
        if (drive2.hasPendingBindings()) {
            return true;
        }
        if (unalignedNodata.hasPendingBindings()) {
            return true;
        }
        if (drive5.hasPendingBindings()) {
            return true;
        }
        if (drive6.hasPendingBindings()) {
            return true;
        }
        if (drive7.hasPendingBindings()) {
            return true;
        }
        // Reached only when neither this binding nor any of the nine includes has pending work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setFragment((com.torromex.okrt.android.ui.meeting.FragmentComprehensive) variable);
        }
        else if (47 == variableId) {
            setMainadapter((com.torromex.okrt.android.ui.meeting.AdapterDatabind) variable);
        }
        else if (6 == variableId) {
            setAdapter2((com.torromex.okrt.android.ui.meeting.AdapterDatabind) variable);
        }
        else if (5 == variableId) {
            setAdapter((com.torromex.okrt.android.ui.meeting.AdapterDatabind) variable);
        }
        else if (72 == variableId) {
            // The Integer is unboxed to fit the int parameter of setType.
            setType((java.lang.Integer) variable);
        }
        else if (35 == variableId) {
            setIsCreator((java.lang.Boolean) variable);
        }
        else if (76 == variableId) {
            setVersionType((java.lang.Integer) variable);
        }
        else {
            // An id that matches none of the seven variables returns false and leaves everything
            // unchanged, so callers can tell the variable does not belong here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.torromex.okrt.android.ui.meeting.FragmentComprehensive Fragment) {
        // Bit 0x200 is in no mask that executeBindings tests, so a new fragment changes no view.
        // The click handler reads mFragment at the moment a click happens.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setMainadapter(@Nullable com.torromex.okrt.android.ui.meeting.AdapterDatabind Mainadapter) {
        // Bit 0x400 triggers setting this adapter on recyclerMainOkr.
        this.mMainadapter = Mainadapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setAdapter2(@Nullable com.torromex.okrt.android.ui.meeting.AdapterDatabind Adapter2) {
        // Bit 0x800 triggers setting this adapter on recyclerOkr2.
        this.mAdapter2 = Adapter2;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.torromex.okrt.android.ui.meeting.AdapterDatabind Adapter) {
        // Bit 0x1000 triggers setting this adapter on recyclerOkr.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setType(int Type) {
        // Bit 0x2000 falls within masks 0x12000 and 0x1a000. Those masks drive the visibility of
        // con1, con5 and mainOkr, the title text and con2.
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setIsCreator(@Nullable java.lang.Boolean IsCreator) {
        // Bit 0x4000 falls within mask 0x1c000, which controls mainChange's visibility.
        this.mIsCreator = IsCreator;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setVersionType(int VersionType) {
        // Bit 0x8000 falls within masks 0x18000, 0x1a000 and 0x1c000. So a version change
        // refreshes the labels, con2 and mainChange.
        this.mVersionType = VersionType;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to all nine includes so each observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mainLine.setLifecycleOwner(lifecycleOwner);
        mainOkrNodata.setLifecycleOwner(lifecycleOwner);
        alignedLine.setLifecycleOwner(lifecycleOwner);
        alignedNodata.setLifecycleOwner(lifecycleOwner);
        drive2.setLifecycleOwner(lifecycleOwner);
        unalignedNodata.setLifecycleOwner(lifecycleOwner);
        drive5.setLifecycleOwner(lifecycleOwner);
        drive6.setLifecycleOwner(lifecycleOwner);
        drive7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 8 each name one included binding. The matching dirty bits are
        // listed in the flag mapping below.
        switch (localFieldId) {
            case 0 :
                return onChangeDrive5((com.torromex.okrt.android.databinding.IncludeDriveBinding) object, fieldId);
            case 1 :
                return onChangeAlignedNodata((com.torromex.okrt.android.databinding.DataNullLayoutConclusionBinding) object, fieldId);
            case 2 :
                return onChangeMainOkrNodata((com.torromex.okrt.android.databinding.DataNullLayoutConclusionBinding) object, fieldId);
            case 3 :
                return onChangeDrive6((com.torromex.okrt.android.databinding.IncludeDriveBinding) object, fieldId);
            case 4 :
                return onChangeDrive2((com.torromex.okrt.android.databinding.IncludeDriveBinding) object, fieldId);
            case 5 :
                return onChangeAlignedLine((com.torromex.okrt.android.databinding.IncludeDriveBinding) object, fieldId);
            case 6 :
                return onChangeDrive7((com.torromex.okrt.android.databinding.IncludeDriveBinding) object, fieldId);
            case 7 :
                return onChangeMainLine((com.torromex.okrt.android.databinding.IncludeDriveBinding) object, fieldId);
            case 8 :
                return onChangeUnalignedNodata((com.torromex.okrt.android.databinding.DataNullLayoutConclusionBinding) object, fieldId);
        }
        // Any other id marks nothing and reports no change.
        return false;
    }
    private boolean onChangeDrive5(com.torromex.okrt.android.databinding.IncludeDriveBinding Drive5, int fieldId) {
        // Field id 0 means the whole included binding changed. Any other field id is ignored and
        // leaves no dirty bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlignedNodata(com.torromex.okrt.android.databinding.DataNullLayoutConclusionBinding AlignedNodata, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOkrNodata(com.torromex.okrt.android.databinding.DataNullLayoutConclusionBinding MainOkrNodata, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrive6(com.torromex.okrt.android.databinding.IncludeDriveBinding Drive6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrive2(com.torromex.okrt.android.databinding.IncludeDriveBinding Drive2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlignedLine(com.torromex.okrt.android.databinding.IncludeDriveBinding AlignedLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrive7(com.torromex.okrt.android.databinding.IncludeDriveBinding Drive7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainLine(com.torromex.okrt.android.databinding.IncludeDriveBinding MainLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnalignedNodata(com.torromex.okrt.android.databinding.DataNullLayoutConclusionBinding UnalignedNodata, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy of the flags so the rest of the pass needs no lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter that runs during this pass sets a fresh bit
            // for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Reads each variable once so every branch below sees one consistent set of values.
        com.torromex.okrt.android.ui.meeting.FragmentComprehensive fragment = mFragment;
        com.torromex.okrt.android.ui.meeting.AdapterDatabind mainadapter = mMainadapter;
        com.torromex.okrt.android.ui.meeting.AdapterDatabind adapter2 = mAdapter2;
        com.torromex.okrt.android.ui.meeting.AdapterDatabind adapter = mAdapter;
        int type = mType;
        java.lang.Boolean isCreator = mIsCreator;
        int versionType = mVersionType;
        // Defaults that apply only where a mask below does not match; views outside every matched
        // mask are left as they are.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsCreator = false;
        boolean typeEqualsOne = false;
        boolean typeEqualsZero = false;
        boolean versionTypeNotEqualsTwo = false;
        boolean versionTypeEqualsTwo = false;
        boolean isCreatorAndVersionTypeEqualsTwo = false;
        int typeEqualsOneViewVISIBLEViewGONE = 0;
        int typeEqualsZeroViewVISIBLEViewGONE = 0;
        int con2Visibility = 0;
        int mainChangeVisibility = 0;
        java.lang.String typeEqualsZeroString = null;
        java.lang.String okrnametext = null;
        java.lang.String okrstatustext = null;

        // Runs when type, versionType or the full-rebind bit changed, since all three bear on con2
        // as well as the type-driven views.
        if ((dirtyFlags & 0x1a000L) != 0) {


            if ((dirtyFlags & 0x12000L) != 0) {

                    // read type == 1
                    typeEqualsOne = (type) == (1);
                // The high bits set from here on only record which branch was taken, in the local
                // copy. They are never written back to mDirtyFlags.
                if((dirtyFlags & 0x12000L) != 0) {
                    if(typeEqualsOne) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                    // read type == 1 ? View.VISIBLE : View.GONE
                    typeEqualsOneViewVISIBLEViewGONE = ((typeEqualsOne) ? (View.VISIBLE) : (View.GONE));
            }
            // read type == 0
            typeEqualsZero = (type) == (0);
            // Both branches are recorded so later code can see which outcome of type == 0
            // occurred.
            if ((dirtyFlags & 0x12000L) != 0) {

                    if(typeEqualsZero) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000000L;
                    }
            }
            // Bit 0x400000 marks type 0. It is one of two gates that allow versionType == 2 to be
            // evaluated further down.
            if((dirtyFlags & 0x1a000L) != 0) {
                if(typeEqualsZero) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // For type 0 the first string becomes the title of tvCurrentQuestionTitle6; any other
            // type gets the second. The same test shows or hides con1 and mainOkr.
            if ((dirtyFlags & 0x12000L) != 0) {

                    // read type == 0 ? "上期进度与本期进度对比" : "目标进度趋势"
                    typeEqualsZeroString = ((typeEqualsZero) ? ("上期进度与本期进度对比") : ("目标进度趋势"));
                    // read type == 0 ? View.VISIBLE : View.GONE
                    typeEqualsZeroViewVISIBLEViewGONE = ((typeEqualsZero) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // safeUnbox turns a null isCreator into false, so a creator flag that was never set hides
        // mainChange.
        if ((dirtyFlags & 0x1c000L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(isCreator)
            androidxDatabindingViewDataBindingSafeUnboxIsCreator = androidx.databinding.ViewDataBinding.safeUnbox(isCreator);

            if((dirtyFlags & 0x1c000L) != 0) {
                // Bit 0x4000000 marks a true creator flag. It is the other gate for evaluating
                // versionType == 2.
                if(androidxDatabindingViewDataBindingSafeUnboxIsCreator) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        // The label texts depend on versionType alone. Setting type does not touch okrName or
        // tvOkrName.
        if ((dirtyFlags & 0x18000L) != 0) {

                // read versionType != 2
                versionTypeNotEqualsTwo = (versionType) != (2);
            if((dirtyFlags & 0x18000L) != 0) {
                if(versionTypeNotEqualsTwo) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x200000000L;
                }
            }

                // Any version other than 2, for example 0 or 1, gets the first pair of labels;
                // version 2 gets the second pair.
                if(versionTypeNotEqualsTwo) {
                        // read versionType != 2 ? "预警、未在进度目标" : "主目标"
                        okrnametext = ("预警、未在进度目标");
                        // read versionType != 2 ? "进度中与超预期目标" : "已对齐主目标的成员 OKR"
                        okrstatustext = ("进度中与超预期目标");
                }
                else {
                        // read versionType != 2 ? "预警、未在进度目标" : "主目标"
                        okrnametext = ("主目标");
                        // read versionType != 2 ? "进度中与超预期目标" : "已对齐主目标的成员 OKR"
                        okrstatustext = ("已对齐主目标的成员 OKR");
                }
        }

        // versionType == 2 is evaluated only when type is 0 or the creator flag is true. Otherwise
        // it stays false, which changes nothing: con2 is then hidden by type and mainChange by the
        // creator flag.
        if ((dirtyFlags & 0x4400000L) != 0) {

                // read versionType == 2
                versionTypeEqualsTwo = (versionType) == (2);
            // Records the version outcome only inside the type-0 path, which is where con2 depends
            // on it.
            if((dirtyFlags & 0x400000L) != 0) {
                if(versionTypeEqualsTwo) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // read versionType == 2 ? View.VISIBLE : View.GONE
                con2Visibility = (((dirtyFlags & 0x400000L) != 0 && !versionTypeEqualsTwo) ? (View.GONE) : (View.VISIBLE));
        }
        // Net effect: con2 shows only for type 0 with versionType 2. Trace: type 0 and version 2
        // gives VISIBLE; type 0 and version 1 gives GONE from the step above; type 1 gives GONE
        // here whatever the version.
        if ((dirtyFlags & 0x1a000L) != 0) {
                // read type == 0 ? (versionType == 2 ? View.VISIBLE : View.GONE) : View.GONE
                if (!typeEqualsZero) {
                        con2Visibility = View.GONE;
                }
        }
        else {
                // When none of the type, version or full-rebind bits is set, con2 is not updated
                // below, so this reset value never reaches the view.
                con2Visibility = 0;
        }
        // Runs when isCreator, versionType or the full-rebind bit changed.
        if ((dirtyFlags & 0x1c000L) != 0) {

                // read safeUnbox(isCreator) && versionType == 2
                isCreatorAndVersionTypeEqualsTwo = androidxDatabindingViewDataBindingSafeUnboxIsCreator && versionTypeEqualsTwo;
            if((dirtyFlags & 0x1c000L) != 0) {
                if(isCreatorAndVersionTypeEqualsTwo) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
                mainChangeVisibility = ((isCreatorAndVersionTypeEqualsTwo) ? (View.VISIBLE) : (View.GONE));
        }
        // Applies everything derived from type in one block, so con1, con5, mainOkr and the title
        // always change together.
        if ((dirtyFlags & 0x12000L) != 0) {

            this.con1.setVisibility(typeEqualsZeroViewVISIBLEViewGONE);
            this.con5.setVisibility(typeEqualsOneViewVISIBLEViewGONE);
            this.mainOkr.setVisibility(typeEqualsZeroViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvCurrentQuestionTitle6, typeEqualsZeroString);
        }
        // Uses the same mask as the computation above, so con2 is set only when its value was
        // actually computed.
        if ((dirtyFlags & 0x1a000L) != 0) {

            this.con2.setVisibility(con2Visibility);
        }
        // The listener is attached only on a full rebind. That is enough because mCallback1 is
        // created once and never replaced.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.mainChange.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            this.mainChange.setVisibility(mainChangeVisibility);
        }
        // Both label texts change together whenever versionType or the full-rebind bit is set.
        if ((dirtyFlags & 0x18000L) != 0) {

            TextViewBindingAdapter.setText(this.okrName, okrnametext);
            TextViewBindingAdapter.setText(this.tvOkrName, okrstatustext);
        }
        // Each adapter has its own bit, so replacing one adapter rebinds only its own
        // RecyclerView.
        if ((dirtyFlags & 0x10400L) != 0) {

            com.torromex.okrt.android.util.DataBindUtils.setAdapter(this.recyclerMainOkr, mainadapter);
        }
        if ((dirtyFlags & 0x11000L) != 0) {

            com.torromex.okrt.android.util.DataBindUtils.setAdapter(this.recyclerOkr, adapter);
        }
        if ((dirtyFlags & 0x10800L) != 0) {

            com.torromex.okrt.android.util.DataBindUtils.setAdapter(this.recyclerOkr2, adapter2);
        }
        // Runs after this binding's own views, giving each included binding its own binding pass.
        executeBindingsOn(mainLine);
        executeBindingsOn(mainOkrNodata);
        executeBindingsOn(alignedLine);
        executeBindingsOn(alignedNodata);
        executeBindingsOn(drive2);
        executeBindingsOn(unalignedNodata);
        executeBindingsOn(drive5);
        executeBindingsOn(drive6);
        executeBindingsOn(drive7);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Fragment
        com.torromex.okrt.android.ui.meeting.FragmentComprehensive fragment = mFragment;
        // Fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // A click that arrives before a fragment is set does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            // The only action mainChange triggers; its outcome is up to the fragment.
            fragment.changeMainObj();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drive5
        flag 1 (0x2L): alignedNodata
        flag 2 (0x4L): mainOkrNodata
        flag 3 (0x8L): drive6
        flag 4 (0x10L): drive2
        flag 5 (0x20L): alignedLine
        flag 6 (0x40L): drive7
        flag 7 (0x80L): mainLine
        flag 8 (0x100L): unalignedNodata
        flag 9 (0x200L): Fragment
        flag 10 (0x400L): mainadapter
        flag 11 (0x800L): adapter2
        flag 12 (0x1000L): adapter
        flag 13 (0x2000L): type
        flag 14 (0x4000L): isCreator
        flag 15 (0x8000L): versionType
        flag 16 (0x10000L): null
    flag mapping end*/
}
