/*
 * Binds one list row for a key result: the creator's avatar, the key result's content text, a key
 * count, and progress and historical task figures on arc views and text views. Callers set
 * variables through the typed setters or through setVariable, and each of these setters, except
 * setProcessValue, records a dirty bit and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes to the views only the values whose bits are set.
 * Clicks on four views reach _internalCallbackOnClick with source ids 1 to 4, which forward to the
 * fragment, so the fragment (and for three of them the bean) must be set first.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torromex.okrt.android.R;

public class AdapterTuijinMeetingKrOnselfBindingImpl extends AdapterTuijinMeetingKrOnselfBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout embeds no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 19 to 27 of the bindings array so that mapBindings can find views
        // that carry an id but no binding tag; slots 0 to 18 are filled from tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.kr_un_read_number, 19);
        sViewsWithIds.put(R.id.space, 20);
        sViewsWithIds.put(R.id.ll1, 21);
        sViewsWithIds.put(R.id.con1, 22);
        sViewsWithIds.put(R.id.tv_title1, 23);
        sViewsWithIds.put(R.id.tv_title2, 24);
        sViewsWithIds.put(R.id.tv_title3, 25);
        sViewsWithIds.put(R.id.tv_title4, 26);
        sViewsWithIds.put(R.id.tv_title, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.torromex.okrt.android.view.CircularArcProgressView mboundView12;
    @NonNull
    private final com.torromex.okrt.android.view.CircularArcProgressView mboundView15;
    @NonNull
    private final com.torromex.okrt.android.view.CircularArcProgressView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.torromex.okrt.android.view.CircularArcProgressView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Each listener calls back into this object with a fixed source id, set in the constructor: 1
     * for the root, 2 for con3, 3 for con4 and 4 for con6.
     */
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback45;

    /**
     * The count 28 sizes the bindings array, which covers slots 0 through 27, the highest being
     * tvTitle.
     */
    public AdapterTuijinMeetingKrOnselfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private AdapterTuijinMeetingKrOnselfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable is watched and onFieldChange is never needed;
        // the casts must match the view types in the layout at each slot, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (com.torromex.okrt.android.view.CircularArcProgressView) bindings[4]
            , (androidx.legacy.widget.Space) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (com.torromex.okrt.android.view.CircularArcProgressView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.con2.setTag(null);
        this.con3.setTag(null);
        this.con4.setTag(null);
        this.con6.setTag(null);
        this.headImg.setTag(null);
        this.mainOkrItemProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (com.torromex.okrt.android.view.CircularArcProgressView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (com.torromex.okrt.android.view.CircularArcProgressView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (com.torromex.okrt.android.view.CircularArcProgressView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (com.torromex.okrt.android.view.CircularArcProgressView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvKrContent.setTag(null);
        this.tvProcessSub2.setTag(null);
        this.tvTitleSub.setTag(null);
        this.tvTitleSub1.setTag(null);
        this.tvTitleSub2.setTag(null);
        this.tvTitleSub3.setTag(null);
        this.tvTitleSub4.setTag(null);
        // Tags the root with this binding so that a later bind on the same root finds it.
        setRootTag(root);
        // listeners
        mCallback43 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 2);
        // Source ids 1 to 4 select the branches of _internalCallbackOnClick.
        mCallback42 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 3);
        mCallback45 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones initial flag value with the single full-refresh bit, so the first
        // executeBindings sets every view, including the click listeners.
        invalidateAll();
    }

    /**
     * Sets only bit 0x20, which every mask tested in executeBindings includes, so all views are
     * refreshed on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters use, and reports true while any bit
        // has not yet been consumed by executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not use, so the caller can tell the variable
        // was ignored.
        boolean variableSet = true;
        if (23 == variableId) {
            setFragment((com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails) variable);
        }
        else if (60 == variableId) {
            // The Integer is unboxed into the int setter parameter, so ids 60 and 72 need a
            // non-null value.
            setProcessValue((java.lang.Integer) variable);
        }
        else if (72 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setAtUtils((com.torromex.okrt.android.util.AtTextTransUtils) variable);
        }
        else if (10 == variableId) {
            setBean((com.torromex.okrt.android.pojo.MeetingTuiJinOnselfBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is included in no mask that executeBindings tests, so setting the fragment redraws
     * nothing; clicks read mFragment directly when they happen.
     */
    public void setFragment(@Nullable com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setProcessValue(int processValue) {
        this.mProcessValue = processValue;
    }
    /**
     * Bit 0x4 falls inside mask 0x24, so a new type only recomputes the visibility of con2.
     */
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls only inside mask 0x38, so a new atUtils only re-renders the content text.
     */
    public void setAtUtils(@Nullable com.torromex.okrt.android.util.AtTextTransUtils AtUtils) {
        this.mAtUtils = AtUtils;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is matched by both 0x38 and 0x30; for example, after setBean alone the flags are
     * 0x10, so the content, avatar, counts and progress are rebound, but con2's visibility and the
     * listeners are left alone.
     */
    public void setBean(@Nullable com.torromex.okrt.android.pojo.MeetingTuiJinOnselfBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * With no observable fields, no change notification is ever handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags atomically, so a setter that runs during this pass sets a
        // fresh bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails fragment = mFragment;
        int type = mType;
        com.torromex.okrt.android.util.AtTextTransUtils atUtils = mAtUtils;
        int conVISIBLEGONE = 0;
        java.lang.String bigHeadImg = null;
        com.torromex.okrt.android.pojo.MeetingTuiJinOnselfBean bean = mBean;
        int bigProgres = 0;
        java.lang.String bigProgressSubCountTitle = null;
        int taskCount = 0;
        android.text.Editable contenta = null;
        int bigProgressCount = 0;
        int taskFinishCount = 0;
        int taskOverdueCount = 0;
        java.lang.String contentb = null;
        java.lang.String bigProgressText = null;
        com.torromex.okrt.android.pojo.MeetingInfoObjectivesTuiJinOneSelfKrDto bigKr = null;
        java.lang.String taskFinishCountText = null;
        java.lang.String taskCountText = null;
        java.lang.String bigContentText = null;
        java.lang.String taskOverdueCountText = null;
        java.lang.String bigKeyCount = null;
        int bigProgressSubCount = 0;
        int bigProgressSub = 0;
        com.torromex.okrt.android.pojo.CreateUser createUserBig = null;
        com.torromex.okrt.android.pojo.ObjHistoricalDataDto bigHistoricalData = null;

        // Entered when atUtils, bean or the full-refresh bit is dirty; with a null bean every
        // value keeps its default of 0 or null.
        if ((dirtyFlags & 0x38L) != 0) {


                if (bean != null) {
                    // read bean.objHistoricalDataDto
                    bigHistoricalData = bean.getObjHistoricalDataDto();
                }


                if ((dirtyFlags & 0x30L) != 0) {

                        // When the historical data is null every count stays 0, so each text reads
                        // as 0 followed by its unit suffix.
                        if (bigHistoricalData != null) {
                            // read bean.objHistoricalDataDto.historicalProgressReteCount
                            bigProgressSubCount = bigHistoricalData.getHistoricalProgressReteCount();
                            // read bean.objHistoricalDataDto.historicalTaskFinishCount
                            taskFinishCount = bigHistoricalData.getHistoricalTaskFinishCount();
                            // read bean.objHistoricalDataDto.historicalTaskOverdueCount
                            taskOverdueCount = bigHistoricalData.getHistoricalTaskOverdueCount();
                            // read bean.objHistoricalDataDto.historicalTaskCount
                            taskCount = bigHistoricalData.getHistoricalTaskCount();
                            // read bean.objHistoricalDataDto.historicalProgressRete
                            bigProgressSub = bigHistoricalData.getHistoricalProgressRete();
                        }


                        // read (bean.objHistoricalDataDto.historicalProgressReteCount) + (" 次")
                        bigProgressSubCountTitle = bigProgressSubCount + (" 次");
                        // read (bean.objHistoricalDataDto.historicalTaskFinishCount) + (" 个")
                        taskFinishCountText = taskFinishCount + (" 个");
                        // read (bean.objHistoricalDataDto.historicalTaskOverdueCount) + (" 个")
                        taskOverdueCountText = taskOverdueCount + (" 个");
                        // read (bean.objHistoricalDataDto.historicalTaskCount) + (" 个")
                        taskCountText = taskCount + (" 个");
                        // read (bean.objHistoricalDataDto.historicalProgressRete) + (" %")
                        bigProgressText = bigProgressSub + (" %");
                }
                // The key result object is read again under 0x38 because the content text needs it
                // even when only atUtils changed.
                if (bean != null) {
                    // read bean.meetingInfoObjectivesKrDto
                    bigKr = bean.getMeetingInfoObjectivesKrDto();
                }


                if ((dirtyFlags & 0x30L) != 0) {


                        if (bigKr != null) {
                            // read bean.meetingInfoObjectivesKrDto.progressRete
                            bigProgres = bigKr.getProgressRete();
                            // read bean.meetingInfoObjectivesKrDto.keyCount
                            bigProgressCount = bigKr.getKeyCount();
                            // read bean.meetingInfoObjectivesKrDto.createUser
                            createUserBig = bigKr.getCreateUser();
                        }


                        // read (bean.meetingInfoObjectivesKrDto.keyCount) + ("")
                        bigKeyCount = bigProgressCount + ("");


                        if (createUserBig != null) {
                            // read bean.meetingInfoObjectivesKrDto.createUser.avatar
                            bigHeadImg = createUserBig.getAvatar();
                        }
                }

                if (bigKr != null) {
                    // read bean.meetingInfoObjectivesKrDto.content
                    bigContentText = bigKr.getContent();
                }


                // The matcher receives the content and returns an Editable; if atUtils is null,
                // contentb stays null and the content view is given null text.
                if (atUtils != null) {
                    // read atUtils.matcher(bean.meetingInfoObjectivesKrDto.content)
                    contenta = atUtils.matcher(bigContentText);
                }


                if (contenta != null) {
                    // read atUtils.matcher(bean.meetingInfoObjectivesKrDto.content).toString()
                    contentb = contenta.toString();
                }

        }

        // Bit 0x20 or 0x4 triggers the visibility step, so it runs on the first pass and on every
        // later type change.
        if ((dirtyFlags & 0x24L) != 0) {

            if ((dirtyFlags & 0x24L) != 0) {
                if((type) == (1)) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

            // The value 8 is View.GONE and 0 is View.VISIBLE, so con2 is hidden only when type
            // equals 1 and shown for every other value, including the default of 0.
            if((type) == (1)) {
                    conVISIBLEGONE = 8;
            }
            else {
                    conVISIBLEGONE = 0;
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.con2.setVisibility(conVISIBLEGONE);
        }
        // Listeners are attached only on a full refresh, because they are final and never change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.con3.setOnClickListener(mCallback43);
            this.con4.setOnClickListener(mCallback44);
            this.con6.setOnClickListener(mCallback45);
            this.mboundView0.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // The avatar string may be null when the bean, key result or creator is missing.
                com.torromex.okrt.android.util.DataBindUtils.setImg(this.headImg, bigHeadImg);
                // Each arc or progress view receives a value and a second figure: rates are paired
                // with 100, and task counts are paired with the historical task count, so the
                // finished and overdue counts are measured against the total.
                com.torromex.okrt.android.ui.meeting.MeetingDataDelete.percentDataDelete(this.mainOkrItemProgress, bigProgres, 100);
                // Both arguments here are the total task count, and likewise the progress-rate
                // count on mboundView9 is paired with itself.
                com.torromex.okrt.android.ui.meeting.MeetingDataDelete.percentDataDelete(this.mboundView12, taskCount, taskCount);
                com.torromex.okrt.android.ui.meeting.MeetingDataDelete.percentDataDelete(this.mboundView15, taskFinishCount, taskCount);
                com.torromex.okrt.android.ui.meeting.MeetingDataDelete.percentDataDelete(this.mboundView18, taskOverdueCount, taskCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bigKeyCount);
                com.torromex.okrt.android.ui.meeting.MeetingDataDelete.percentDataDelete(this.mboundView9, bigProgressSubCount, bigProgressSubCount);
                com.torromex.okrt.android.ui.meeting.MeetingDataDelete.percentDataDelete(this.tvProcessSub2, bigProgressSub, 100);
            // These five text views receive the suffixed strings built under mask 0x30.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleSub, taskOverdueCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleSub1, bigProgressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleSub2, bigProgressSubCountTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleSub3, taskCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleSub4, taskFinishCountText);
        }
        // The content is rebound under 0x38 rather than 0x30 so that a change to atUtils alone
        // also refreshes it.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKrContent, contentb);
        }
    }
    /**
     * Dispatches on the source id that was fixed when each listener was created; an unknown id
     * matches no case and does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // The con3 click needs the fragment, the bean and the key result all non-null; if any
            // one is missing, the click is ignored without error.
            case 2: {
                // localize variables for thread safety
                // bean != null
                boolean beanJavaLangObjectNull = false;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // bean.meetingInfoObjectivesKrDto != null
                boolean beanMeetingInfoObjectivesKrDtoJavaLangObjectNull = false;
                // fragment
                com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails fragment = mFragment;
                // bean
                com.torromex.okrt.android.pojo.MeetingTuiJinOnselfBean bean = mBean;
                // bean.meetingInfoObjectivesKrDto
                com.torromex.okrt.android.pojo.MeetingInfoObjectivesTuiJinOneSelfKrDto beanMeetingInfoObjectivesKrDto = null;
                // bean.meetingInfoObjectivesKrDto.objId
                java.lang.String beanMeetingInfoObjectivesKrDtoObjId = null;



                beanJavaLangObjectNull = (bean) != (null);
                fragmentJavaLangObjectNull = (fragment) != (null);
                if ((fragmentJavaLangObjectNull) && (beanJavaLangObjectNull)) {


                    beanMeetingInfoObjectivesKrDto = bean.getMeetingInfoObjectivesKrDto();

                    beanMeetingInfoObjectivesKrDtoJavaLangObjectNull = (beanMeetingInfoObjectivesKrDto) != (null);
                    if (beanMeetingInfoObjectivesKrDtoJavaLangObjectNull) {


                        beanMeetingInfoObjectivesKrDtoObjId = beanMeetingInfoObjectivesKrDto.getObjId();


                        // Passes the key result's objId together with a literal string argument;
                        // the three task-list clicks differ only in that second argument.
                        fragment.gotoTaskList(beanMeetingInfoObjectivesKrDtoObjId, "null");
                    }
                }
                break;
            }
            // Same checks as case 2; the con4 click passes "1" as the second argument.
            case 3: {
                // localize variables for thread safety
                // bean != null
                boolean beanJavaLangObjectNull = false;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // bean.meetingInfoObjectivesKrDto != null
                boolean beanMeetingInfoObjectivesKrDtoJavaLangObjectNull = false;
                // fragment
                com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails fragment = mFragment;
                // bean
                com.torromex.okrt.android.pojo.MeetingTuiJinOnselfBean bean = mBean;
                // bean.meetingInfoObjectivesKrDto
                com.torromex.okrt.android.pojo.MeetingInfoObjectivesTuiJinOneSelfKrDto beanMeetingInfoObjectivesKrDto = null;
                // bean.meetingInfoObjectivesKrDto.objId
                java.lang.String beanMeetingInfoObjectivesKrDtoObjId = null;



                beanJavaLangObjectNull = (bean) != (null);
                fragmentJavaLangObjectNull = (fragment) != (null);
                if ((fragmentJavaLangObjectNull) && (beanJavaLangObjectNull)) {


                    beanMeetingInfoObjectivesKrDto = bean.getMeetingInfoObjectivesKrDto();

                    beanMeetingInfoObjectivesKrDtoJavaLangObjectNull = (beanMeetingInfoObjectivesKrDto) != (null);
                    if (beanMeetingInfoObjectivesKrDtoJavaLangObjectNull) {


                        beanMeetingInfoObjectivesKrDtoObjId = beanMeetingInfoObjectivesKrDto.getObjId();


                        fragment.gotoTaskList(beanMeetingInfoObjectivesKrDtoObjId, "1");
                    }
                }
                break;
            }
            // Same checks as case 2; the con6 click passes "3" as the second argument.
            case 4: {
                // localize variables for thread safety
                // bean != null
                boolean beanJavaLangObjectNull = false;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // bean.meetingInfoObjectivesKrDto != null
                boolean beanMeetingInfoObjectivesKrDtoJavaLangObjectNull = false;
                // fragment
                com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails fragment = mFragment;
                // bean
                com.torromex.okrt.android.pojo.MeetingTuiJinOnselfBean bean = mBean;
                // bean.meetingInfoObjectivesKrDto
                com.torromex.okrt.android.pojo.MeetingInfoObjectivesTuiJinOneSelfKrDto beanMeetingInfoObjectivesKrDto = null;
                // bean.meetingInfoObjectivesKrDto.objId
                java.lang.String beanMeetingInfoObjectivesKrDtoObjId = null;



                beanJavaLangObjectNull = (bean) != (null);
                fragmentJavaLangObjectNull = (fragment) != (null);
                if ((fragmentJavaLangObjectNull) && (beanJavaLangObjectNull)) {


                    beanMeetingInfoObjectivesKrDto = bean.getMeetingInfoObjectivesKrDto();

                    beanMeetingInfoObjectivesKrDtoJavaLangObjectNull = (beanMeetingInfoObjectivesKrDto) != (null);
                    if (beanMeetingInfoObjectivesKrDtoJavaLangObjectNull) {


                        beanMeetingInfoObjectivesKrDtoObjId = beanMeetingInfoObjectivesKrDto.getObjId();


                        fragment.gotoTaskList(beanMeetingInfoObjectivesKrDtoObjId, "3");
                    }
                }
                break;
            }
            // A click on the row root checks only the fragment, so gotoOkrDetails may receive a
            // null bean.
            case 1: {
                // localize variables for thread safety
                // fragment
                com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // bean
                com.torromex.okrt.android.pojo.MeetingTuiJinOnselfBean bean = mBean;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.gotoOkrDetails(bean);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): processValue
        flag 2 (0x4L): type
        flag 3 (0x8L): atUtils
        flag 4 (0x10L): bean
        flag 5 (0x20L): null
        flag 6 (0x40L): type == 1 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): type == 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
