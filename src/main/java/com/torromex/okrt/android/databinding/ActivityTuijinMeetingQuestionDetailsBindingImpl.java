/*
 * Implements the question details binding. It locates the layout's views once and keeps a bitmask
 * of which variables have changed. On each rebind pass it copies fields from the question bean
 * into the views. Each setter stores its variable, ORs in its own bit (adapter 0x1, bean 0x2,
 * activity 0x4) and requests a rebind; invalidateAll sets 0x8, which stands for a full refresh.
 * executeBindings then reads and clears the mask under the object's lock and updates only the
 * views whose inputs are covered by the set bits. A click on the close button goes through one
 * callback, which finishes the activity if one has been set.
 */
package com.torromex.okrt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torromex.okrt.android.R;

/**
 * Implements the callback listener interface so the shared OnClickListener can forward clicks back
 * into _internalCallbackOnClick along with its source id.
 */
public class ActivityTuijinMeetingQuestionDetailsBindingImpl extends ActivityTuijinMeetingQuestionDetailsBinding implements com.torromex.okrt.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expression to slots 12 to 18 of the bindings
        // array. Slots 0 to 11 are filled from tagged views. The constructor reads each slot by
        // these same indices, so the two must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.laRlToolbar, 12);
        sViewsWithIds.put(R.id.tv_title_top, 13);
        sViewsWithIds.put(R.id.drive1, 14);
        sViewsWithIds.put(R.id.tv_question_explain, 15);
        sViewsWithIds.put(R.id.tv_solution_title, 16);
        sViewsWithIds.put(R.id.tv_question_suggest, 17);
        sViewsWithIds.put(R.id.edit_details_et, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views that receive bound values but have no public field: index 2 shows the status label,
     * indices 4 and 9 only toggle visibility, and index 10 receives the adapter.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView9;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView10;
    /**
     * Created once with source id 1; it is attached to ivFinish only during a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ActivityTuijinMeetingQuestionDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 19 slots, which covers the highest index used, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityTuijinMeetingQuestionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange can simply return false. Every cast index here must match the slot the
        // view was mapped to.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[14]
            , (android.widget.EditText) bindings[18]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            );
        // Clears each indexed view's tag once the view has been placed in its slot.
        this.headSolutionImg.setTag(null);
        this.ivFinish.setTag(null);
        this.llEditComment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.Group) bindings[9];
        this.mboundView9.setTag(null);
        this.tvQuestionContext.setTag(null);
        this.tvSolutionContext.setTag(null);
        this.tvSolutionName.setTag(null);
        this.tvSolutionTime.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback17 = new com.torromex.okrt.android.generated.callback.OnClickListener(this, 1);
        // The first pass then sets every view, including the click listener and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: the initial all-ones mask is replaced by the
                // single full-refresh bit, and that bit alone satisfies every mask executeBindings
                // checks.
                mDirtyFlags = 0x8L;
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
        // Returns false for an unknown id so the caller knows the variable does not belong to this
        // layout. These ids match the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (5 == variableId) {
            setAdapter((com.torromex.okrt.android.ui.meeting.AdapterDatabind) variable);
        }
        else if (10 == variableId) {
            setBean((com.torromex.okrt.android.pojo.MeetingTuiJinQuestionBean) variable);
        }
        else if (3 == variableId) {
            setActivity((com.torromex.okrt.android.ui.meeting.ActivityTuiJinMeetingQuestionDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.torromex.okrt.android.ui.meeting.AdapterDatabind Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x1 is read only through mask 0x9, so a new adapter refreshes just the
            // RecyclerView.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.torromex.okrt.android.pojo.MeetingTuiJinQuestionBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 falls under mask 0xa, which recomputes every view derived from the bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.torromex.okrt.android.ui.meeting.ActivityTuiJinMeetingQuestionDetails Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No view group reads bit 0x4; the activity is read only when the close button is
            // clicked, so this setter just records it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registered no local fields to watch.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setter called while views are
        // updating sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanMeetingInfoQuestionCommentDtoMeetingUserDtoName = null;
        java.lang.String beanMeetingInfoQuestionCommentDtoMeetingUserDtoAvatar = null;
        java.lang.String beanMeetingInfoQuestionCommentDtoComment = null;
        int beanStatus = 0;
        int viewVisibility = 0;
        // Reads each variable into a local once so every view in this pass sees the same value,
        // even if a setter runs meanwhile.
        com.torromex.okrt.android.ui.meeting.AdapterDatabind adapter = mAdapter;
        com.torromex.okrt.android.pojo.MeetingTuiJinTeamSuggest beanMeetingInfoQuestionCommentDto = null;
        com.torromex.okrt.android.pojo.CreateUser beanMeetingInfoQuestionCommentDtoMeetingUserDto = null;
        java.lang.String beanQuestion = null;
        com.torromex.okrt.android.pojo.MeetingTuiJinQuestionBean bean = mBean;
        java.lang.String SimpleTime = null;
        com.torromex.okrt.android.ui.meeting.ActivityTuiJinMeetingQuestionDetails activity = mActivity;
        java.lang.String beanCreateDate = null;
        int tvEditNameVisibility = 0;
        int mboundView9VanmeVisibility = 0;
        boolean beanStatusAnIntYES = false;
        int MboundView2Color = 0;
        boolean beanStatusAnIntNO = false;
        java.lang.String boundView2VisibilityNoSolved = null;

        // Runs on a bean change or a full refresh. If the bean is null, every string stays null
        // and status stays 0, so the screen shows the unsolved state with empty texts.
        if ((dirtyFlags & 0xaL) != 0) {


                if (bean != null) {
                    // read bean.createDate
                    beanCreateDate = bean.getCreateDate();
                    // read bean.question
                    beanQuestion = bean.getQuestion();
                    // read bean.meetingInfoQuestionCommentDto
                    beanMeetingInfoQuestionCommentDto = bean.getMeetingInfoQuestionCommentDto();
                    // read bean.status
                    beanStatus = bean.getStatus();
                }


                // read DateTimeUtils.INSTANCE.getSimpleTime(bean.createDate)
                SimpleTime = com.torromex.okrt.android.util.DateTimeUtils.INSTANCE.getSimpleTime(beanCreateDate);
                // read bean.status == 0 (not solved)
                beanStatusAnIntNO = beanStatus == 0;
                // read bean.status == 1 (solved)
                beanStatusAnIntYES = beanStatus == 1;
            if((dirtyFlags & 0xaL) != 0) {
                if(beanStatusAnIntNO) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(beanStatusAnIntYES) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // The comment object and its user are read one level at a time; a null at either
                // level leaves the comment, name and avatar null rather than failing.
                if (beanMeetingInfoQuestionCommentDto != null) {
                    // read bean.meetingInfoQuestionCommentDto.meetingUserDto
                    beanMeetingInfoQuestionCommentDtoMeetingUserDto = beanMeetingInfoQuestionCommentDto.getMeetingUserDto();
                    // read bean.meetingInfoQuestionCommentDto.comment
                    beanMeetingInfoQuestionCommentDtoComment = beanMeetingInfoQuestionCommentDto.getComment();
                }


                // read @color/color_3296fa
                MboundView2Color = getColorFromResource(mboundView2, R.color.color_3296fa);
                // read BeanStatusAnIntNO ? View.VISIBLE : View.GONE
                tvEditNameVisibility = beanStatusAnIntNO ? android.view.View.VISIBLE : android.view.View.GONE;
                // read BeanStatusAnIntNO ? View.VISIBLE : View.GONE
                viewVisibility = beanStatusAnIntNO ? android.view.View.VISIBLE : android.view.View.GONE;
                // read BeanStatusAnIntNO ? "未解决" : "已解决"
                boundView2VisibilityNoSolved = beanStatusAnIntNO ? "未解决" : "已解决";
            if (beanMeetingInfoQuestionCommentDtoMeetingUserDto != null) {
                // read bean.meetingInfoQuestionCommentDto.meetingUserDto.name
                beanMeetingInfoQuestionCommentDtoMeetingUserDtoName = beanMeetingInfoQuestionCommentDtoMeetingUserDto.getName();
                // read bean.meetingInfoQuestionCommentDto.meetingUserDto.avatar
                beanMeetingInfoQuestionCommentDtoMeetingUserDtoAvatar = beanMeetingInfoQuestionCommentDtoMeetingUserDto.getAvatar();
            }


                // read BeanStatusAnIntYES ? View.VISIBLE : View.INVISIBLE
                mboundView9VanmeVisibility = beanStatusAnIntYES ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // batch finished

        if ((dirtyFlags & 0xaL) != 0) {

            // Example: status 0 shows llEditComment, mboundView4 and the first label, with the
            // group INVISIBLE. Status 1 hides both views with GONE, shows the second label and
            // makes the group VISIBLE. Any other status, such as 2, also shows the second label
            // but leaves the group INVISIBLE.
            com.torromex.okrt.android.util.DataBindUtils.setImg(this.headSolutionImg, beanMeetingInfoQuestionCommentDtoMeetingUserDtoAvatar);
            this.llEditComment.setVisibility(tvEditNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, boundView2VisibilityNoSolved);
            // Both status labels use the same colour resource.
            this.mboundView2.setTextColor(MboundView2Color);
            this.mboundView4.setVisibility(viewVisibility);
            this.mboundView9.setVisibility(mboundView9VanmeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestionContext, beanQuestion);
            com.torromex.okrt.android.ui.meeting.MeetingDataDelete.atDattaDelete(this.tvSolutionContext, beanMeetingInfoQuestionCommentDtoComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSolutionName, beanMeetingInfoQuestionCommentDtoMeetingUserDtoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSolutionTime, SimpleTime);
        }
        // The listener is attached only on a full refresh. Because it reads the activity at click
        // time, a later setActivity needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivFinish.setOnClickListener(mCallback17);
        }
        // Mask 0x9 is true for a new adapter or a full refresh.
        if ((dirtyFlags & 0x9L) != 0) {

            com.torromex.okrt.android.util.DataBindUtils.setAdapter(this.mboundView10, adapter);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.torromex.okrt.android.ui.meeting.ActivityTuiJinMeetingQuestionDetails activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // sourceId is not checked because only one callback exists. The activity is read at click
        // time, so a click before setActivity does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



            activity.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
