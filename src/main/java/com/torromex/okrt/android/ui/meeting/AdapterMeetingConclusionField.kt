/*
 * Binds each CustomFieldsInfoArray of a meeting conclusion to one row. By fieldAttribute, the row
 * shows either a nested RecyclerView for list fields (okrList, taskList, fileList, choiceList) or
 * a read-only RichEditor for single-value fields. Two adapter-wide flags steer every row:
 * hideOrCommentState picks between the operate label and the comment area, and meetingState picks
 * between a show/hide toggle label and a hidden-or-visible layout driven by isPublicHide. convert
 * reads both flags only when a row binds, so set them before binding or refresh rows after
 * changing them. All clicks in a row, including clicks in the nested adapters, go to one
 * OnViewClickListener as a row position plus up to three child indices, where -1 means unused.
 */
package com.torromex.okrt.android.ui.meeting

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.CustomFieldsInfoArray
import com.torromex.okrt.android.ui.adapter.ConclusionMultiChoiceAdapter
import com.torromex.okrt.android.ui.adapter.ConclusionPicAdapter
import com.torromex.okrt.android.ui.adapter.TaskFileAdapter
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.torromex.okrt.android.view.BadgeViewBlue
import com.torromex.okrt.android.view.NestedRecycleview
import com.torromex.okrt.android.view.richeditor.RichEditor
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * canMeetingModify is only forwarded to the nested OKR adapter. meetingState is forwarded there
 * too, and convert also reads it: 0 gives a toggle label, and any other value gives the
 * hidden-or-visible layout.
 */
class AdapterMeetingConclusionField(
    var canMeetingModify: Boolean = true,
    var meetingState: Int = 0
) : BaseQuickAdapter<CustomFieldsInfoArray, BaseViewHolder>(R.layout.view_meeting_conclusion_field_item) {

    /**
     * 0 shows tvMeetingOperate and hides the comment area; any other value does the reverse and
     * runs the comment-count badge logic. It is also copied into the nested OKR adapter on every
     * bind.
     */
    var hideOrCommentState: Int = 0

    /**
     * Receives all row and nested-item clicks. While it is null, every callback is skipped through
     * the safe calls.
     */
    var mOnClickListener: OnViewClickListener? = null

    /**
     * Arguments are the row position, then up to three nested indices. Task, file and picture
     * clicks fill only personPosition, row-level controls pass -1 for all three, and OKR clicks
     * pass the three indices from the nested adapter.
     */
    interface OnViewClickListener {
        // 控件点击
        fun onViewClick(itemPosition: Int, personPosition: Int, position: Int, childPosition: Int, view: View)
    }

    /**
     * Same as assigning mOnClickListener directly; any earlier listener is replaced.
     */
    fun setOnViewClickListener(onClickListener: OnViewClickListener) {
        mOnClickListener = onClickListener
    }

    /**
     * Runs on every bind, including rebinding a recycled holder. Each branch therefore resets the
     * visibility, text, color and drawables it uses instead of relying on layout defaults.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CustomFieldsInfoArray) {
        val tvValueType = holder.getView<TextView>(R.id.tv_value_type)
        val tvValueMust = holder.getView<TextView>(R.id.tv_value_must)
        val tvMeetingOperate = holder.getView<TextView>(R.id.tv_meeting_operate)
        val clComment = holder.getView<ConstraintLayout>(R.id.cl_comment)
        val ivMeetingOperate = holder.getView<ImageView>(R.id.iv_meeting_operate)
        val fieldCount = holder.getView<BadgeViewBlue>(R.id.field_count)
        val tvReContent = holder.getView<TextView>(R.id.tv_re_content)
        val flContent = holder.getView<FrameLayout>(R.id.fl_content)
        val tvContent = holder.getView<RichEditor>(R.id.tv_content)
        val line = holder.getView<TextView>(R.id.line)
        val rvAnnex = holder.getView<NestedRecycleview>(R.id.rv_annex)
        // These lazy adapters are local, so each bind builds new ones. The listener wiring at the
        // end reads okrAdapter, taskAdapter, annexAdapter and picAdapter unconditionally, so those
        // four are always created; choiceAdapter is created only in the multipleChoice branch.
        val okrAdapter: AdapterMeetingConclusionOkr by lazy { AdapterMeetingConclusionOkr(canMeetingModify, meetingState) }
        val taskAdapter: AdapterConclusionTask by lazy { AdapterConclusionTask(false) }
        val picAdapter: ConclusionPicAdapter by lazy { ConclusionPicAdapter(false) }
        val annexAdapter: TaskFileAdapter by lazy { TaskFileAdapter(false) }
        val choiceAdapter: ConclusionMultiChoiceAdapter by lazy { ConclusionMultiChoiceAdapter() }
        // Layout managers are also created per bind because a RecyclerView LayoutManager can be
        // attached to only one RecyclerView at a time, and reusing one across rows throws.
        val mFlexboxLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        mFlexboxLayoutManager.alignItems = AlignItems.BASELINE
        val linearLayoutManager = LinearLayoutManager(context)
        // The editor only renders contentValue as HTML and takes no input.
        tvContent.setInputEnabled(false)
        tvValueType.text = item.name
        // Looked up once at bind time and captured by every click lambda below, so callbacks
        // report the position the row had when it was bound. BaseQuickAdapter returns -1 when the
        // item is not in its data.
        val itemPosition = getItemPosition(item)
        // 是否必填
        tvValueMust.show(item.required == 0)
        // Set before the OKR list is loaded further down, so the nested rows bind with the current
        // state.
        okrAdapter.hideOrCommentState = hideOrCommentState
        // Example: hideOrCommentState 1 with commentCount 3 shows the comment area, the icon and a
        // badge reading 3. With commentCount 0 or null, only the badge is hidden.
        if (hideOrCommentState == 0) {
            tvMeetingOperate.visibility = View.VISIBLE
            clComment.visibility = View.GONE
        } else {
            tvMeetingOperate.visibility = View.GONE
            clComment.visibility = View.VISIBLE
            ivMeetingOperate.visibility = View.VISIBLE
            // The badge is hidden when commentCount is 0 or null. Any other value leaves it
            // visible.
            if (item.commentCount == null || item.commentCount == 0) {
                fieldCount.visibility = View.GONE
            } else {
                fieldCount.visibility = View.VISIBLE
                fieldCount.text = item.commentCount.toString()
            }
        }
        // Each branch hides the container it does not use. An attribute that matches no branch
        // leaves rvAnnex, flContent and line as an earlier bind left them. List fields use
        // rvAnnex, while singleChoice, date, number and text render contentValue inside flContent.
        when (item.fieldAttribute) {
            "okrt" -> {
                flContent.gone()
                // When meetingState is 0, the content stays visible and the label depends on
                // isPublicHide: 0 gives 隐藏展现, while 1, null or any other value gives 开启展现.
                // clComment is not touched here, so it keeps what hideOrCommentState set.
                if (meetingState == 0) {
                    rvAnnex.visible()
                    tvMeetingOperate.text = if (item.isPublicHide == null || item.isPublicHide != 0) { "开启展现" } else { "隐藏展现" }
                } else {
                    // For any other meetingState, only isPublicHide == 1 collapses the field to
                    // the 已隐藏 label. Null, 0 or any other value shows the comment area and the
                    // content and hides the label, overriding what hideOrCommentState chose above.
                    if (item.isPublicHide == null || item.isPublicHide != 1) {
                        tvMeetingOperate.gone()
                        clComment.visible()
                        rvAnnex.visible()
                    } else {
                        tvMeetingOperate.text = "已隐藏"
                        tvMeetingOperate.visible()
                        clComment.gone()
                        rvAnnex.gone()
                    }
                }
                // Color and compound drawables are reset in every branch because a recycled label
                // may still carry other ones.
                tvMeetingOperate.setTextColor(ContextCompat.getColor(context, R.color.color_3068ff))
                tvMeetingOperate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                rvAnnex.layoutManager = linearLayoutManager
                rvAnnex.adapter = okrAdapter
                // toMutableList copies the list itself, so changes through expendArrayList do not
                // resize extendArray; the elements are shared, and null stays null.
                okrAdapter.expendArrayList = item.extendArray?.toMutableList()
                // 加载数据
                okrAdapter.setList(item.okrList)
                // 线
                line.show(item.okrList.size > 0)
            }
            "task" -> {
                flContent.gone()
                if (meetingState == 0) {
                    rvAnnex.visible()
                    tvMeetingOperate.text = if (item.isPublicHide == null || item.isPublicHide != 0) { "开启展现" } else { "隐藏展现" }
                } else {
                    if (item.isPublicHide == null || item.isPublicHide != 1) {
                        tvMeetingOperate.gone()
                        clComment.visible()
                        rvAnnex.visible()
                    } else {
                        tvMeetingOperate.text = "已隐藏"
                        tvMeetingOperate.visible()
                        clComment.gone()
                        rvAnnex.gone()
                    }
                }
                tvMeetingOperate.setTextColor(ContextCompat.getColor(context, R.color.color_3068ff))
                tvMeetingOperate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                rvAnnex.layoutManager = linearLayoutManager
                rvAnnex.adapter = taskAdapter
                taskAdapter.setList(item.taskList)
                // The divider follows the list: an empty taskList hides it, and one or more
                // entries show it.
                line.show(item.taskList.size > 0)
            }
            "picture" -> {
                flContent.gone()
                if (meetingState == 0) {
                    rvAnnex.visible()
                    tvMeetingOperate.text = if (item.isPublicHide == null || item.isPublicHide != 0) { "开启展现" } else { "隐藏展现" }
                } else {
                    if (item.isPublicHide == null || item.isPublicHide != 1) {
                        tvMeetingOperate.gone()
                        clComment.visible()
                        rvAnnex.visible()
                    } else {
                        tvMeetingOperate.text = "已隐藏"
                        tvMeetingOperate.visible()
                        clComment.gone()
                        rvAnnex.gone()
                    }
                }
                tvMeetingOperate.setTextColor(ContextCompat.getColor(context, R.color.color_3068ff))
                tvMeetingOperate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                rvAnnex.layoutManager = linearLayoutManager
                rvAnnex.adapter = picAdapter
                // The picture and file branches both read fileList; only the adapter differs,
                // ConclusionPicAdapter here and TaskFileAdapter in the file branch.
                picAdapter.setList(item.fileList)
                line.show(item.fileList.size > 0)
            }
            "file" -> {
                flContent.gone()
                if (meetingState == 0) {
                    rvAnnex.visible()
                    tvMeetingOperate.text = if (item.isPublicHide == null || item.isPublicHide != 0) { "开启展现" } else { "隐藏展现" }
                } else {
                    if (item.isPublicHide == null ||  item.isPublicHide != 1) {
                        tvMeetingOperate.gone()
                        clComment.visible()
                        rvAnnex.visible()
                    } else {
                        tvMeetingOperate.text = "已隐藏"
                        tvMeetingOperate.visible()
                        clComment.gone()
                        rvAnnex.gone()
                    }
                }
                tvMeetingOperate.setTextColor(ContextCompat.getColor(context, R.color.color_3068ff))
                tvMeetingOperate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                rvAnnex.layoutManager = linearLayoutManager
                rvAnnex.adapter = annexAdapter
                annexAdapter.setList(item.fileList)
                line.show(item.fileList.size > 0)
            }
            "singleChoice" -> {
                // For single-value fields the roles swap: rvAnnex is hidden, flContent follows the
                // visibility rules, and line is shown whatever the content.
                rvAnnex.gone()
                if (meetingState == 0) {
                    flContent.visible()
                    tvMeetingOperate.text = if (item.isPublicHide == null || item.isPublicHide != 0) { "开启展现" } else { "隐藏展现" }
                } else {
                    if (item.isPublicHide == null || item.isPublicHide != 1) {
                        tvMeetingOperate.gone()
                        clComment.visible()
                        flContent.visible()
                    } else {
                        tvMeetingOperate.text = "已隐藏"
                        tvMeetingOperate.visible()
                        clComment.gone()
                        flContent.gone()
                    }
                }
                tvMeetingOperate.setTextColor(ContextCompat.getColor(context, R.color.color_3068ff))
                tvMeetingOperate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                // contentValue goes to setHtml unchanged here, as it does for date and number.
                tvContent.setHtml(item.contentValue)
                line.visible()
            }
            "multipleChoice" -> {
                flContent.gone()
                if (meetingState == 0) {
                    rvAnnex.visible()
                    tvMeetingOperate.text = if (item.isPublicHide == null || item.isPublicHide != 0) { "开启展现" } else { "隐藏展现" }
                } else {
                    if (item.isPublicHide == null || item.isPublicHide != 1) {
                        tvMeetingOperate.gone()
                        clComment.visible()
                        rvAnnex.visible()
                    } else {
                        tvMeetingOperate.text = "已隐藏"
                        tvMeetingOperate.visible()
                        clComment.gone()
                        rvAnnex.gone()
                    }
                }
                tvMeetingOperate.setTextColor(ContextCompat.getColor(context, R.color.color_3068ff))
                tvMeetingOperate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                // Flexbox lays the choice entries out in rows that wrap, aligned on their text
                // baseline, instead of one entry per line.
                rvAnnex.layoutManager = mFlexboxLayoutManager
                rvAnnex.adapter = choiceAdapter
                // choiceAdapter gets no child-click listener, so taps on choice entries are not
                // forwarded to mOnClickListener.
                choiceAdapter.setList(item.choiceList)
                line.show(item.choiceList.size > 0)
            }
            "date" -> {
                rvAnnex.gone()
                if (meetingState == 0) {
                    flContent.visible()
                    tvMeetingOperate.text = if (item.isPublicHide == null || item.isPublicHide != 0) { "开启展现" } else { "隐藏展现" }
                } else {
                    if (item.isPublicHide == null || item.isPublicHide != 1) {
                        tvMeetingOperate.gone()
                        clComment.visible()
                        flContent.visible()
                    } else {
                        tvMeetingOperate.text = "已隐藏"
                        tvMeetingOperate.visible()
                        clComment.gone()
                        flContent.gone()
                    }
                }
                tvMeetingOperate.setTextColor(ContextCompat.getColor(context, R.color.color_3068ff))
                tvMeetingOperate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                tvContent.setHtml(item.contentValue)
                line.visible()
            }
            "number" -> {
                rvAnnex.gone()
                if (meetingState == 0) {
                    flContent.visible()
                    tvMeetingOperate.text = if (item.isPublicHide == null || item.isPublicHide != 0) { "开启展现" } else { "隐藏展现" }
                } else {
                    if (item.isPublicHide == null || item.isPublicHide != 1) {
                        tvMeetingOperate.gone()
                        clComment.visible()
                        flContent.visible()
                    } else {
                        tvMeetingOperate.text = "已隐藏"
                        tvMeetingOperate.visible()
                        clComment.gone()
                        flContent.gone()
                    }
                }
                tvMeetingOperate.setTextColor(ContextCompat.getColor(context, R.color.color_3068ff))
                tvMeetingOperate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                tvContent.setHtml(item.contentValue)
                line.visible()
            }
            "text" -> {
                rvAnnex.gone()
                if (meetingState == 0) {
                    flContent.visible()
                    tvMeetingOperate.text = if (item.isPublicHide == null || item.isPublicHide != 0) { "开启展现" } else { "隐藏展现" }
                } else {
                    if (item.isPublicHide == null || item.isPublicHide != 1) {
                        tvMeetingOperate.gone()
                        clComment.visible()
                        flContent.visible()
                    } else {
                        tvMeetingOperate.text = "已隐藏"
                        tvMeetingOperate.visible()
                        clComment.gone()
                        flContent.gone()
                    }
                }
                tvMeetingOperate.setTextColor(ContextCompat.getColor(context, R.color.color_3068ff))
                tvMeetingOperate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                // Only this branch maps a null contentValue to an empty string before calling
                // setHtml.
                tvContent.setHtml(item.contentValue?: "")
                line.visible()
            }
        }
        // 关联OKR
        okrAdapter.onObjItemSelectedListener = object : AdapterMeetingConclusionOkr.OnObjItemSelectedListener {
            // Passes the nested OKR adapter's three indices through unchanged, prefixed with this
            // row's position.
            override fun onSelected(
                view: View,
                personPosition: Int,
                position: Int,
                childPosition: Int,
            ) {
                mOnClickListener?.onViewClick(itemPosition, personPosition, position, childPosition, view)
            }
        }
        // 关联任务
        taskAdapter.setOnItemChildClickListener { _, view, position ->
            mOnClickListener?.onViewClick(itemPosition, position, -1, -1, view)
        }
        // 附件
        annexAdapter.setOnItemChildClickListener { _, view, position ->
            mOnClickListener?.onViewClick(itemPosition, position, -1, -1, view)
        }
        // 图片
        picAdapter.setOnItemChildClickListener { _, view, position ->
            mOnClickListener?.onViewClick(itemPosition, position, -1, -1, view)
        }
        // The field name, operate label, comment icon and tvReContent all report (itemPosition,
        // -1, -1, -1), so the listener tells them apart only by the view it receives.
        tvValueType.setOnClickListener {
            mOnClickListener?.onViewClick(itemPosition, -1, -1, -1, it)
        }
        tvMeetingOperate.setOnClickListener {
            mOnClickListener?.onViewClick(itemPosition, -1, -1, -1, it)
        }
        ivMeetingOperate.setOnClickListener {
            mOnClickListener?.onViewClick(itemPosition, -1, -1, -1, it)
        }
        tvReContent.setOnClickListener {
            mOnClickListener?.onViewClick(itemPosition, -1, -1, -1, it)
        }
    }

}
