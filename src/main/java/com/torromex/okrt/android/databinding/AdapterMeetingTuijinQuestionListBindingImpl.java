/*
 * Binds one question row: title, status label, proposal count, solution text, finish icon, time
 * and a divider-like view. Values come from a question bean and a last-position flag. Setters
 * store a value, set a dirty bit and request a rebind. executeBindings then updates only the views
 * tied to the bits that are set, choosing visibility from bean.status and lastPosition. A click on
 * the root passes the current bean to the fragment's gotoMeetingQuestionDetails when a fragment is
 * set.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.generated.callback.OnClickListener;

public class AdapterMeetingTuijinQuestionListBindingImpl extends AdapterMeetingTuijinQuestionListBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. R.id.iv_status is placed in slot 8 by its id, so it gets a
        // reference but no bound expression, which is why its tag is never cleared.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_status, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 6 holds the proposal-count text and slot 7 the view whose visibility follows
     * lastPosition.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    // listeners
    private final OnClickListener mCallback67;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills nine slots, 0 to 8, from the root view's tagged children and the id map.
     */
    public AdapterMeetingTuijinQuestionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Base-class slots are unpacked in constructor order: 2, 8, 4, 1, 3, 5. Every bound view
     * except ivStatus has its tag cleared.
     */
    private AdapterMeetingTuijinQuestionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
            , (com.torromex.okrt.android.ui.meeting.IconFontTextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.ivFinishStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.tvQuestionStatus.setTag(null);
        this.tvQuestionTitle.setTag(null);
        this.tvSolutionTitle.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings update every view and attach the click listener.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x8, which is tested by every update block below.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * This layout has no child bindings, so only its own flags matter.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown variable ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setFragment((com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails) variable);
        }
        else if (45 == variableId) {
            setLastPosition((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setBean((com.torromex.okrt.android.pojo.MeetingTuiJinQuestionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Dirty bits are fragment 0x1, lastPosition 0x2 and bean 0x4. The fragment bit is never tested
     * in executeBindings; the fragment is read only on click.
     */
    public void setFragment(@Nullable com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setLastPosition(@Nullable java.lang.Boolean LastPosition) {
        this.mLastPosition = LastPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setBean(@Nullable com.torromex.okrt.android.pojo.MeetingTuiJinQuestionBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so there are no field changes to
     * react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so setters called during this pass schedule
     * another one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails Fragment = mFragment;
        java.lang.Boolean LastPosition = mLastPosition;
        java.lang.String beanSolution = null;
        int beanProposeCount = 0;
        boolean beanStatus0 = false;
        java.lang.String beanStatus0AndBeanStatus1 = null;
        java.lang.String beanCreateDate = null;
        java.lang.String beanQuestion = null;
        boolean lastPositionNot = false;
        com.torromex.okrt.android.pojo.MeetingTuiJinQuestionBean Bean = mBean;
        java.lang.String stringBeanProposeCount = null;
        int lastPositionViewGONEViewVISIBLE = 0;
        int beanStatus = 0;
        boolean beanStatus01 = false;
        int beanStatus0AndBeanStatus1ViewGONEViewVISIBLE = 0;
        int beanStatus1ViewVISIBLEViewGONE = 0;

        // Runs for lastPosition (0x2) or a full invalidate (0x8). safeUnbox turns null into false,
        // so null or false makes slot 7 VISIBLE and true makes it GONE.
        if ((dirtyFlags & 0xaL) != 0) {


                // read !lastPosition
                lastPositionNot = !androidx.databinding.ViewDataBinding.safeUnbox(LastPosition);
            if((dirtyFlags & 0xaL) != 0) {
                if(lastPositionNot) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read !lastPosition ? View.VISIBLE : View.GONE
                lastPositionViewGONEViewVISIBLE = ((lastPositionNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for a bean (0x4) or full invalidate (0x8). A null bean leaves status 0,
        // proposeCount 0 and null texts, so the row shows the first status label and a count text
        // ending in 0.
        if ((dirtyFlags & 0xcL) != 0) {
                if (Bean != null) {
                    // read bean.solution
                    beanSolution = Bean.getSolution();
                    // read bean.createDate
                    beanCreateDate = Bean.getCreateDate();
                    // read bean.proposeCount
                    beanProposeCount = Bean.getProposeCount();
                    // read bean.question
                    beanQuestion = Bean.getQuestion();
                    // read bean.status
                    beanStatus = Bean.getStatus();
                }


                // read bean.status == 0
                beanStatus0 = (beanStatus == 0);
                // read bean.status == 0 ? "未解决" : "已解决"
                beanStatus0AndBeanStatus1 = ((beanStatus0) ? ("未解决") : ("已解决"));
                // read bean.status == 1
                beanStatus01 = (beanStatus == 1);
            // Status 0 picks the first label and shows the count. Status 1 picks the second label
            // and shows the finish icon and solution. Any other status, such as 2, picks the
            // second label and hides the count, icon and solution.
            if((dirtyFlags & 0xcL) != 0) {
                if(beanStatus0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(beanStatus01) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read bean.status == 0 ? View.VISIBLE : View.GONE
                beanStatus0AndBeanStatus1ViewGONEViewVISIBLE = ((beanStatus0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read "已题建议:  "+bean.proposeCount
                stringBeanProposeCount = ("已题建议:  ") + (beanProposeCount);
                // read bean.status == 1 ? View.VISIBLE : View.GONE
                beanStatus1ViewVISIBLEViewGONE = ((beanStatus01) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            this.mboundView7.setVisibility(lastPositionViewGONEViewVISIBLE);
        }
        // Applies the bean-driven values. Solution and create date are passed to MeetingDataDelete
        // helpers rather than set directly. With proposeCount 3, the count text is the fixed
        // prefix followed by "3".
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.ivFinishStatus.setVisibility(beanStatus1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringBeanProposeCount);
            this.mboundView6.setVisibility(beanStatus0AndBeanStatus1ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestionStatus, beanStatus0AndBeanStatus1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestionTitle, beanQuestion);
            com.torromex.okrt.android.ui.meeting.MeetingDataDelete.atDattaDelete(this.tvSolutionTitle, beanSolution);
            this.tvSolutionTitle.setVisibility(beanStatus1ViewVISIBLEViewGONE);
            com.torromex.okrt.android.ui.meeting.MeetingDataDelete.timeDelete(this.tvTime, beanCreateDate);
        }
        // The click listener is attached only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback67);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails Fragment = mFragment;
        // bean
        com.torromex.okrt.android.pojo.MeetingTuiJinQuestionBean Bean = mBean;


        // The fragment and bean are read at click time. With no fragment nothing happens, while a
        // null bean is passed on as is.
        fragmentJavaLangObjectNull = (Fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            Fragment.gotoMeetingQuestionDetails(Bean);
        }
    }
}
