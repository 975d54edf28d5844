/*
 * Binds a meeting-details screen to its views with the Android data binding library. Setters store
 * a value and OR a bit into a dirty mask, and executeBindings later applies only the view updates
 * whose bits are set. Type and hisSort decide the visibility of con2, con3 and con9, isPrincipal
 * decides con6 and con7, and isAdmind decides two image views and whether two containers accept
 * clicks. Six adapters are handed to recyclers through DataBindUtils.setAdapter, and eight
 * included drive layouts are kept as child bindings that are invalidated, checked and rebound
 * together with this one. Clicks on three views reach _internalCallbackOnClick by source id and
 * are forwarded to whatever fragment is bound at click time.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torromex.okrt.android.R;

/**
 * Implements the callback Listener so the three OnClickListener objects built in the constructor
 * can call back into _internalCallbackOnClick with their source ids 1, 2 and 3.
 */
public class FragmentOnselfTuijinDetailsBindingImpl extends FragmentOnselfTuijinDetailsBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes which slots of the binding array hold included layouts. Each entry names the
     * parent slot whose view contains one include_drive, and the slot (24 to 31) where that
     * include's binding is stored.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 32 to 54 for views that have an id but no binding expression,
     * so mapBindings still finds them and the base class can expose them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 55 is the full slot count: 0 to 23 for views with binding expressions, 24 to 31 for the
        // includes and 32 to 54 for id-only views. It must equal the count passed to mapBindings
        // in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(55);
        // Example: the view in slot 2 contains one include_drive whose binding lands in slot 24,
        // which the private constructor casts to IncludeDriveBinding.
        sIncludes.setIncludes(2, 
            new String[] {"include_drive"},
            new int[] {24},
            new int[] {R.layout.include_drive});
        sIncludes.setIncludes(3, 
            new String[] {"include_drive"},
            new int[] {25},
            new int[] {R.layout.include_drive});
        sIncludes.setIncludes(8, 
            new String[] {"include_drive"},
            new int[] {26},
            new int[] {R.layout.include_drive});
        sIncludes.setIncludes(11, 
            new String[] {"include_drive"},
            new int[] {27},
            new int[] {R.layout.include_drive});
        sIncludes.setIncludes(14, 
            new String[] {"include_drive"},
            new int[] {28},
            new int[] {R.layout.include_drive});
        sIncludes.setIncludes(18, 
            new String[] {"include_drive"},
            new int[] {29},
            new int[] {R.layout.include_drive});
        sIncludes.setIncludes(21, 
            new String[] {"include_drive"},
            new int[] {30},
            new int[] {R.layout.include_drive});
        sIncludes.setIncludes(23, 
            new String[] {"include_drive"},
            new int[] {31},
            new int[] {R.layout.include_drive});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view0, 32);
        sViewsWithIds.put(R.id.tv_okr_name0, 33);
        sViewsWithIds.put(R.id.wv_overview, 34);
        sViewsWithIds.put(R.id.view4, 35);
        sViewsWithIds.put(R.id.tv_okr_name4, 36);
        sViewsWithIds.put(R.id.con5_child, 37);
        sViewsWithIds.put(R.id.view5, 38);
        sViewsWithIds.put(R.id.tv_okr_name5, 39);
        sViewsWithIds.put(R.id.con1, 40);
        sViewsWithIds.put(R.id.view1, 41);
        sViewsWithIds.put(R.id.tv_okr_name, 42);
        sViewsWithIds.put(R.id.view2, 43);
        sViewsWithIds.put(R.id.tv_question_title, 44);
        sViewsWithIds.put(R.id.view3, 45);
        sViewsWithIds.put(R.id.tv_current_question_title, 46);
        sViewsWithIds.put(R.id.view9, 47);
        sViewsWithIds.put(R.id.tv_current_question_title9, 48);
        sViewsWithIds.put(R.id.view6, 49);
        sViewsWithIds.put(R.id.tv_current_question_title6, 50);
        sViewsWithIds.put(R.id.webview1, 51);
        sViewsWithIds.put(R.id.view7, 52);
        sViewsWithIds.put(R.id.tv_current_question_title7, 53);
        sViewsWithIds.put(R.id.webview2, 54);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The two image views and the root scroll view have no field in the base class, so they are
     * held here; slots 15 and 5 carry the isAdmind visibility, and slot 15 also the add-question
     * click.
     */
    @Nullable
    private final android.widget.ImageView mboundView15;
    @Nullable
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 55-slot array using sIncludes and
     * sViewsWithIds; the private constructor then pulls every view out of that array by slot
     * index.
     */
    public FragmentOnselfTuijinDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private FragmentOnselfTuijinDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local fields, one per included drive binding, and
        // matches cases 0 to 7 in onFieldChange. The other arguments are cast from fixed slots, so
        // a layout whose view at a slot has a different type fails here with a ClassCastException.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[24]
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[26]
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[27]
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[28]
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[25]
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[30]
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[31]
            , (com.torromex.okrt.android.databinding.IncludeDriveBinding) bindings[29]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[44]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[47]
            , (com.torromex.okrt.android.ui.meeting.BaseWebView) bindings[51]
            , (com.torromex.okrt.android.ui.meeting.BaseWebView) bindings[54]
            , (com.torromex.okrt.android.view.richeditor.RichEditor) bindings[34]
            );
        // Clearing the tags drops the markers mapBindings used to locate views with binding
        // expressions.
        this.con0.setTag(null);
        this.con0Child.setTag(null);
        this.con1Child.setTag(null);
        this.con2.setTag(null);
        this.con2Child.setTag(null);
        this.con3.setTag(null);
        this.con3Child.setTag(null);
        this.con4.setTag(null);
        this.con4Child.setTag(null);
        this.con6.setTag(null);
        this.con6Child.setTag(null);
        this.con7.setTag(null);
        this.con7Child.setTag(null);
        this.con9.setTag(null);
        this.con9Child.setTag(null);
        // Marks each include as owned by this binding, so a rebind that an include requests is
        // routed through this parent instead of being scheduled on its own.
        setContainedBinding(this.drive0);
        setContainedBinding(this.drive1);
        setContainedBinding(this.drive2);
        setContainedBinding(this.drive3);
        setContainedBinding(this.drive4);
        setContainedBinding(this.drive6);
        setContainedBinding(this.drive7);
        setContainedBinding(this.drive9);
        this.enclouseRecycler.setTag(null);
        // Slots 0, 15 and 5 are the views without base-class fields; their tags are cleared for
        // the same reason as the others.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerCurrentQuestion.setTag(null);
        this.recyclerCurrentQuestion9.setTag(null);
        this.recyclerLastQuestion.setTag(null);
        this.recyclerOkr.setTag(null);
        this.summaryRecycler.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback47 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
        mCallback48 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 2);
        mCallback49 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 3);
        // Called last so the first executeBindings sees the full-rebind bit and applies every view
        // update, including the one-time click listener on mboundView15.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Mask layout: 0x1 to 0x80 are the eight includes, 0x100 to 0x80000 the setters,
                // 0x100000 the full rebind, and higher bits are only set locally inside
                // executeBindings. Assigning rather than OR-ing is enough because every mask
                // tested in executeBindings contains 0x100000.
                mDirtyFlags = 0x100000L;
        }
        // Each include is invalidated as well, so its own views are reapplied when
        // executeBindingsOn runs it.
        drive0.invalidateAll();
        drive4.invalidateAll();
        drive1.invalidateAll();
        drive2.invalidateAll();
        drive3.invalidateAll();
        drive9.invalidateAll();
        drive6.invalidateAll();
        drive7.invalidateAll();
        // Asks the library to schedule executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the same lock as every write to it; the include checks then run
        // outside the lock and stop at the first include with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (drive0.hasPendingBindings()) {
            return true;
        }
        if (drive4.hasPendingBindings()) {
            return true;
        }
        if (drive1.hasPendingBindings()) {
            return true;
        }
        if (drive2.hasPendingBindings()) {
            return true;
        }
        if (drive3.hasPendingBindings()) {
            return true;
        }
        if (drive9.hasPendingBindings()) {
            return true;
        }
        if (drive6.hasPendingBindings()) {
            return true;
        }
        if (drive7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by numeric variable id and returns false for ids this layout does not declare. A
        // value of the wrong type throws ClassCastException from the cast, and null for ids 27, 72
        // or 41 throws NullPointerException when unboxed for the int setters.
        boolean variableSet = true;
        if (23 == variableId) {
            setFragment((com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails) variable);
        }
        else if (27 == variableId) {
            setHisSort((Integer) variable);
        }
        else if (79 == variableId) {
            setWebViewContent((String) variable);
        }
        else if (65 == variableId) {
            setSummaryAdapter((com.torromex.okrt.android.ui.meeting.AdapterDatabind) variable);
        }
        else if (5 == variableId) {
            setAdapter((com.torromex.okrt.android.ui.meeting.AdapterDatabind) variable);
        }
        else if (72 == variableId) {
            setType((Integer) variable);
        }
        else if (73 == variableId) {
            setUnSoluteAdapter((com.torromex.okrt.android.ui.meeting.AdapterDatabind) variable);
        }
        else if (41 == variableId) {
            setIsPrincipal((Integer) variable);
        }
        else if (31 == variableId) {
            setIsAdmind((java.lang.Boolean) variable);
        }
        else if (44 == variableId) {
            setLastAdapter((com.torromex.okrt.android.ui.meeting.AdapterDatabind) variable);
        }
        else if (16 == variableId) {
            setCurrentAdapter((com.torromex.okrt.android.ui.meeting.AdapterDatabind) variable);
        }
        else if (20 == variableId) {
            setEnclouseAdapter((com.torromex.okrt.android.ui.meeting.AdapterDatabind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails Fragment) {
        // Every setter below follows the same order: store the field, OR its bit under the lock,
        // notify observers of the property id, then request a rebind. The fragment bit 0x100 is in
        // no mask tested by executeBindings; the click callbacks read mFragment when a click
        // happens, so a new fragment takes effect without any view update.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setHisSort(int HisSort) {
        this.mHisSort = HisSort;
        synchronized(this) {
            // The hisSort bit 0x200 is only in mask 0x102200, so a change recomputes the
            // visibility of con2 and nothing else.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setWebViewContent(@Nullable String WebViewContent) {
        // Only stores the value: no dirty bit, no notification and no rebind request, and
        // executeBindings never reads mWebViewContent.
        this.mWebViewContent = WebViewContent;
    }
    @Override
    public void setSummaryAdapter(@Nullable com.torromex.okrt.android.ui.meeting.AdapterDatabind SummaryAdapter) {
        this.mSummaryAdapter = SummaryAdapter;
        synchronized(this) {
            // Each adapter bit pairs with the full-rebind bit in exactly one mask; here 0x800 with
            // 0x100800 for summaryRecycler.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.torromex.okrt.android.ui.meeting.AdapterDatabind Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            // The type bit 0x2000 is in masks 0x102200 and 0x102000, so a change recomputes con2,
            // con3 and con9 together.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setUnSoluteAdapter(@Nullable com.torromex.okrt.android.ui.meeting.AdapterDatabind UnSoluteAdapter) {
        this.mUnSoluteAdapter = UnSoluteAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setIsPrincipal(int IsPrincipal) {
        this.mIsPrincipal = IsPrincipal;
        synchronized(this) {
            // The isPrincipal bit 0x8000 only feeds mask 0x108000, which sets con6 and con7.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setIsAdmind(@Nullable java.lang.Boolean IsAdmind) {
        this.mIsAdmind = IsAdmind;
        synchronized(this) {
            // The isAdmind bit 0x10000 feeds mask 0x110000, which covers the clickability of con0
            // and con4Child and the visibility of both image views.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setLastAdapter(@Nullable com.torromex.okrt.android.ui.meeting.AdapterDatabind LastAdapter) {
        this.mLastAdapter = LastAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setCurrentAdapter(@Nullable com.torromex.okrt.android.ui.meeting.AdapterDatabind CurrentAdapter) {
        this.mCurrentAdapter = CurrentAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setEnclouseAdapter(@Nullable com.torromex.okrt.android.ui.meeting.AdapterDatabind EnclouseAdapter) {
        this.mEnclouseAdapter = EnclouseAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to this binding first and then to each include, so all nine bindings
        // share the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        drive0.setLifecycleOwner(lifecycleOwner);
        drive4.setLifecycleOwner(lifecycleOwner);
        drive1.setLifecycleOwner(lifecycleOwner);
        drive2.setLifecycleOwner(lifecycleOwner);
        drive3.setLifecycleOwner(lifecycleOwner);
        drive9.setLifecycleOwner(lifecycleOwner);
        drive6.setLifecycleOwner(lifecycleOwner);
        drive7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include in the order drive9, drive1, drive6, drive2, drive7,
        // drive3, drive4, drive0, which differs from the field order; each handler sets the bit 1
        // shifted left by that id, for example id 5 gives 0x20 for drive3. Unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeDrive9((com.torromex.okrt.android.databinding.IncludeDriveBinding) object, fieldId);
            case 1 :
                return onChangeDrive1((com.torromex.okrt.android.databinding.IncludeDriveBinding) object, fieldId);
            case 2 :
                return onChangeDrive6((com.torromex.okrt.android.databinding.IncludeDriveBinding) object, fieldId);
            case 3 :
                return onChangeDrive2((com.torromex.okrt.android.databinding.IncludeDriveBinding) object, fieldId);
            case 4 :
                return onChangeDrive7((com.torromex.okrt.android.databinding.IncludeDriveBinding) object, fieldId);
            case 5 :
                return onChangeDrive3((com.torromex.okrt.android.databinding.IncludeDriveBinding) object, fieldId);
            case 6 :
                return onChangeDrive4((com.torromex.okrt.android.databinding.IncludeDriveBinding) object, fieldId);
            case 7 :
                return onChangeDrive0((com.torromex.okrt.android.databinding.IncludeDriveBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrive9(com.torromex.okrt.android.databinding.IncludeDriveBinding Drive9, int fieldId) {
        // Only fieldId 0 counts as a change and returns true; any other field id returns false and
        // leaves the mask alone. These low bits are never tested one by one in executeBindings,
        // but they keep hasPendingBindings true until the next pass clears the mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrive1(com.torromex.okrt.android.databinding.IncludeDriveBinding Drive1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrive6(com.torromex.okrt.android.databinding.IncludeDriveBinding Drive6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrive2(com.torromex.okrt.android.databinding.IncludeDriveBinding Drive2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrive7(com.torromex.okrt.android.databinding.IncludeDriveBinding Drive7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrive3(com.torromex.okrt.android.databinding.IncludeDriveBinding Drive3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrive4(com.torromex.okrt.android.databinding.IncludeDriveBinding Drive4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrive0(com.torromex.okrt.android.databinding.IncludeDriveBinding Drive0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a setter that runs during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every branch below uses one consistent set of values
        // even if a setter runs meanwhile.
        com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails fragment = mFragment;
        int hisSort = mHisSort;
        com.torromex.okrt.android.ui.meeting.AdapterDatabind summaryAdapter = mSummaryAdapter;
        com.torromex.okrt.android.ui.meeting.AdapterDatabind adapter = mAdapter;
        int type = mType;
        com.torromex.okrt.android.ui.meeting.AdapterDatabind unSoluteAdapter = mUnSoluteAdapter;
        int isPrincipal = mIsPrincipal;
        java.lang.Boolean isAdmind = mIsAdmind;
        com.torromex.okrt.android.ui.meeting.AdapterDatabind lastAdapter = mLastAdapter;
        com.torromex.okrt.android.ui.meeting.AdapterDatabind currentAdapter = mCurrentAdapter;
        com.torromex.okrt.android.ui.meeting.AdapterDatabind enclouseAdapter = mEnclouseAdapter;
        boolean typeEqualsInt1 = false;
        boolean androidxDataBindingViewDataBindingSafeUnboxIsAdmind = false;
        int isAdmindViewVISIBLEViewGONE = 0;
        boolean hisSortEqualsInt1 = false;
        boolean typeEqualsInt1HisSortEqualsInt1 = false;
        int con2Visibility = 0;
        int isPrincipalViewVISIBLEViewGONE = 0;
        int con9Visibility = 0;
        int con3Visibility = 0;

        // Runs when type, hisSort or the full-rebind bit is dirty. Bits 0x400000 and 0x200000
        // record the branch taken, and 0x200000 (type not 1) is what later allows hisSort to be
        // compared.
        if ((dirtyFlags & 0x102200L) != 0) {
                // read type == 1
                typeEqualsInt1 = (type == 1);
                if (typeEqualsInt1) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
                // Example: type 1 gives con3 GONE and con9 VISIBLE; type 0 gives con3 VISIBLE and
                // con9 GONE; any other type, such as 2, shows both.
                if ((dirtyFlags & 0x102000L) != 0) {
                    dirtyFlags |= typeEqualsInt1 ? 0x100000000L : 0x80000000L;

                    // read type == 1 ? View.GONE : View.VISIBLE
                    con3Visibility = ((typeEqualsInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read type == 0
                    boolean typeEqualsInt0 = (type == 0);
                    dirtyFlags |= typeEqualsInt0 ? 0x40000000L : 0x20000000L;

                    // read type == 0 ? View.GONE : View.VISIBLE
                    con9Visibility = ((typeEqualsInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // isPrincipal must be exactly 1 for con6 and con7 to show; 0, 2 or any other value hides
        // both.
        if ((dirtyFlags & 0x108000L) != 0) {
                // read isPrincipal == 1
                boolean isPrincipalEqualsInt1 = (isPrincipal == 1);
                dirtyFlags |= isPrincipalEqualsInt1 ? 0x4000000L : 0x2000000L;

                // read (isPrincipal == 1) ? View.VISIBLE : View.GONE
                isPrincipalViewVISIBLEViewGONE = ((isPrincipalEqualsInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // safeUnbox turns a null Boolean into false, so an unset isAdmind hides the image views
        // and makes con0 and con4Child unclickable.
        if ((dirtyFlags & 0x110000L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isAdmind)
                androidxDataBindingViewDataBindingSafeUnboxIsAdmind = androidx.databinding.ViewDataBinding.safeUnbox(isAdmind);
                dirtyFlags |= androidxDataBindingViewDataBindingSafeUnboxIsAdmind ? 0x1000000L : 0x800000L;

                // read androidx.databinding.ViewDataBinding.safeUnbox(isAdmind) ? View.VISIBLE : View.GONE
                isAdmindViewVISIBLEViewGONE = ((androidxDataBindingViewDataBindingSafeUnboxIsAdmind) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // hisSort is only consulted when type != 1
        if ((dirtyFlags & 0x200000L) != 0) {
                // read hisSort == 1
                hisSortEqualsInt1 = (hisSort == 1);
        }
        // Example: type 1 hides con2 whatever hisSort is; type 0 with hisSort 1 hides it; type 0
        // with hisSort 0 shows it. When type is 1, hisSortEqualsInt1 stays false, but the
        // conditional never reads it.
        if ((dirtyFlags & 0x102200L) != 0) {
                // read type == 1 ? true : hisSort == 1
                typeEqualsInt1HisSortEqualsInt1 = ((typeEqualsInt1) ? (true) : (hisSortEqualsInt1));
                dirtyFlags |= typeEqualsInt1HisSortEqualsInt1 ? 0x10000000L : 0x8000000L;

                // read (type == 1 || hisSort == 1) ? View.GONE : View.VISIBLE
                con2Visibility = ((typeEqualsInt1HisSortEqualsInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x110000L) != 0) {
            // setOnClick attaches the callback and then sets the view's clickable state from
            // isAdmind, so the listener stays installed while a false flag stops the view
            // responding to clicks.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.con0, mCallback47, androidxDataBindingViewDataBindingSafeUnboxIsAdmind);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.con4Child, mCallback48, androidxDataBindingViewDataBindingSafeUnboxIsAdmind);
            this.mboundView15.setVisibility(isAdmindViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(isAdmindViewVISIBLEViewGONE);
        }
        // con2 depends on both type and hisSort, while con3 and con9 depend on type alone, hence
        // the narrower mask below.
        if ((dirtyFlags & 0x102200L) != 0) {
            this.con2.setVisibility(con2Visibility);
        }
        if ((dirtyFlags & 0x102000L) != 0) {
            this.con3.setVisibility(con3Visibility);
            this.con9.setVisibility(con9Visibility);
        }
        if ((dirtyFlags & 0x108000L) != 0) {
            this.con6.setVisibility(isPrincipalViewVISIBLEViewGONE);
            this.con7.setVisibility(isPrincipalViewVISIBLEViewGONE);
        }
        // An adapter is reapplied only when its own setter ran or on a full rebind, and
        // DataBindUtils.setAdapter receives exactly the value that was set, null included.
        if ((dirtyFlags & 0x180000L) != 0) {
            com.torromex.okrt.android.util.DataBindUtils.setAdapter(this.enclouseRecycler, enclouseAdapter);
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // The listener for mboundView15 never changes, so it is attached only on a full
            // rebind; isAdmind does not gate it, but the view is hidden whenever isAdmind is
            // false.
            this.mboundView15.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x140000L) != 0) {
            com.torromex.okrt.android.util.DataBindUtils.setAdapter(this.recyclerCurrentQuestion, currentAdapter);
        }
        if ((dirtyFlags & 0x104000L) != 0) {
            com.torromex.okrt.android.util.DataBindUtils.setAdapter(this.recyclerCurrentQuestion9, unSoluteAdapter);
        }
        if ((dirtyFlags & 0x120000L) != 0) {
            com.torromex.okrt.android.util.DataBindUtils.setAdapter(this.recyclerLastQuestion, lastAdapter);
        }
        if ((dirtyFlags & 0x101000L) != 0) {
            com.torromex.okrt.android.util.DataBindUtils.setAdapter(this.recyclerOkr, adapter);
        }
        if ((dirtyFlags & 0x100800L) != 0) {
            com.torromex.okrt.android.util.DataBindUtils.setAdapter(this.summaryRecycler, summaryAdapter);
        }
        // The includes run their own pending updates at the end of every pass, whatever bits were
        // set in this binding's mask.
        executeBindingsOn(drive0);
        executeBindingsOn(drive4);
        executeBindingsOn(drive1);
        executeBindingsOn(drive2);
        executeBindingsOn(drive3);
        executeBindingsOn(drive9);
        executeBindingsOn(drive6);
        executeBindingsOn(drive7);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // sourceId is the id each listener received in the constructor, and an id other than 1, 2
        // or 3 does nothing. Each case reads mFragment again, so a click with no fragment bound is
        // ignored.
        switch(sourceId) {
            case 1: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Reached from con0, which only responds to clicks while isAdmind is true.
                    fragment.showEditAbout();
                }
                break;
            }
            case 2: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Reached from con4Child, gated by isAdmind in the same way as con0.
                    fragment.gotoSumming();
                }
                break;
            }
            case 3: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Reached from mboundView15, which is visible only while isAdmind is true.
                    fragment.addQuestion();
                }
                break;
            }
        }
    }
}
