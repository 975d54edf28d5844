/*
 * Connects the meeting screen layout to its data and click handling. Each setter stores its value,
 * sets a bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings later
 * copies and clears those bits and updates only the views whose bits are set. The three click
 * listeners all call back into _internalCallbackOnClick, which uses the listener's source id to
 * decide whether to call the current MainActivity or FragmentMeeting. The constructor must map the
 * views and create the listeners before invalidateAll, so that the first binding pass can attach
 * the listeners.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torromex.okrt.android.R;

public class FragmentMeetingBindingImpl extends FragmentMeetingBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 to 10 of the bindings array. Slots 0 to 4 hold the views the
        // constructor clears tags on and binds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 5);
        sViewsWithIds.put(R.id.main_workbench_name, 6);
        sViewsWithIds.put(R.id.main_okr_srlcontrol, 7);
        sViewsWithIds.put(R.id.viewpage2, 8);
        sViewsWithIds.put(R.id.main_okr_item_progress, 9);
        sViewsWithIds.put(R.id.group_no_content, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback61;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback60;

    public FragmentMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots are needed because the private constructor reads indexes 0 through 10 of
        // the mapped array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.torromex.okrt.android.view.CircularArcProgressView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        // Clears the tag the layout used to locate this view during mapping, now that the view is
        // held in a field.
        this.createMeeting.setTag(null);
        this.ivAddMeeting.setTag(null);
        this.mainWorkbenchImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlMeeting.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 2);
        mCallback62 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 3);
        mCallback60 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because every check in
                // executeBindings includes the 0x20 bit, so this one bit forces a full rebind.
                mDirtyFlags = 0x20L;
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
        // The ids checked here are the same ids each setter passes to notifyPropertyChanged.
        if (24 == variableId) {
            setFragmentMeeting((com.torromex.okrt.android.ui.meeting.FragmentMeeting) variable);
        }
        else if (9 == variableId) {
            setAvator((java.lang.String) variable);
        }
        else if (78 == variableId) {
            setViewpageAdaper((com.torromex.okrt.android.ui.login.AdapterImageShow) variable);
        }
        else if (5 == variableId) {
            setAdapter((com.torromex.okrt.android.ui.meeting.AdapterDatabind) variable);
        }
        else if (46 == variableId) {
            setMainActivity((com.torromex.okrt.android.ui.main.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for an id this layout does not use, so the caller can tell that the
            // variable was ignored.
            return variableSet;
    }

    /**
     * Bit 0x1 is set, but no branch in executeBindings tests it; the fragment is read only when a
     * click arrives.
     */
    public void setFragmentMeeting(@Nullable com.torromex.okrt.android.ui.meeting.FragmentMeeting FragmentMeeting) {
        this.mFragmentMeeting = FragmentMeeting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setAvator(@Nullable java.lang.String Avator) {
        this.mAvator = Avator;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, so setting it changes
     * no view.
     */
    public void setViewpageAdaper(@Nullable com.torromex.okrt.android.ui.login.AdapterImageShow ViewpageAdaper) {
        this.mViewpageAdaper = ViewpageAdaper;
    }
    public void setAdapter(@Nullable com.torromex.okrt.android.ui.meeting.AdapterDatabind Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Like the fragment, the activity drives no view binding and is read only inside the click
     * callback.
     */
    public void setMainActivity(@Nullable com.torromex.okrt.android.ui.main.MainActivity MainActivity) {
        this.mMainActivity = MainActivity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no observable fields, so no field change ever leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torromex.okrt.android.ui.meeting.FragmentMeeting fragmentMeeting = mFragmentMeeting;
        java.lang.String avator = mAvator;
        com.torromex.okrt.android.ui.meeting.AdapterDatabind adapter = mAdapter;
        com.torromex.okrt.android.ui.main.MainActivity mainActivity = mMainActivity;

        // The listeners are attached only on a full invalidation, because they are fixed objects
        // created in the constructor.
        if ((dirtyFlags & 0x20L) != 0) {
            this.createMeeting.setOnClickListener(mCallback62);
            this.ivAddMeeting.setOnClickListener(mCallback61);
            this.mainWorkbenchImg.setOnClickListener(mCallback60);
        }
        // 0x22 is the avatar bit 0x2 plus the full-rebind bit 0x20. For example, after only
        // setAvator the flags are 0x2: this test passes and the image loads, while 0x2 & 0x28 is
        // 0, so the adapter is left alone.
        if ((dirtyFlags & 0x22L) != 0) {
            com.torromex.okrt.android.util.DataBindUtils.setImg(this.mainWorkbenchImg, avator);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            com.torromex.okrt.android.util.DataBindUtils.setAdapter(this.rlMeeting, adapter);
        }
    }

    /**
     * Reads the fields at click time, so a click uses whichever fragment or activity is set at
     * that moment; a click with a null target does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragmentMeeting != null
        boolean fragmentMeetingJavaLangObjectNull = false;
        // mainActivity != null
        boolean mainActivityJavaLangObjectNull = false;
        com.torromex.okrt.android.ui.main.MainActivity mainActivity = mMainActivity;
        com.torromex.okrt.android.ui.meeting.FragmentMeeting fragmentMeeting = mFragmentMeeting;



        switch(sourceId) {
            case 1: {
                // mainActivity != null
                mainActivityJavaLangObjectNull = (mainActivity) != (null);
                if (mainActivityJavaLangObjectNull) {

                    mainActivity.showMenuActivity();
                }
                break;
            }
            case 2: {
                // fragmentMeeting != null
                fragmentMeetingJavaLangObjectNull = (fragmentMeeting) != (null);
                if (fragmentMeetingJavaLangObjectNull) {

                    fragmentMeeting.onclick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // fragmentMeeting != null
                fragmentMeetingJavaLangObjectNull = (fragmentMeeting) != (null);
                if (fragmentMeetingJavaLangObjectNull) {

                    fragmentMeeting.onclick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentMeeting
        flag 1 (0x2L): avator
        flag 2 (0x4L): viewpageAdaper
        flag 3 (0x8L): adapter
        flag 4 (0x10L): mainActivity
        flag 5 (0x20L): null
    */
}
