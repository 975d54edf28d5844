/*
 * Binds each custom field record to one list row and picks which widgets show based on
 * fieldAttribute. Text and number fields go into the read-only rich-text area. Picture, okrt,
 * task, file and multipleChoice fields fill the nested list, each with its own child adapter and
 * layout manager. Date and singleChoice fields put their value on the operate label. Clicks on the
 * row's own views and on child adapter items all go to the one OnViewClickListener, which gets the
 * row position plus up to three nested indices, with -1 for levels that do not apply.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.CustomFieldsInfoArray
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.torromex.okrt.android.view.NestedRecycleview
import com.torromex.okrt.android.view.richeditor.RichEditor
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * 自定义字段
 */
class ConclusionFieldAdapter constructor(var canModify: Boolean = true) :
    BaseQuickAdapter<CustomFieldsInfoArray, BaseViewHolder>(R.layout.view_conclusion_field_item, null) {

    /**
     * Read inside each click lambda at click time, so a listener set after binding still gets
     * events. While it is null, clicks do nothing.
     */
    var mOnClickListener: OnViewClickListener? = null

    fun setOnViewClickListener(onClickListener: OnViewClickListener ) {
        mOnClickListener = onClickListener
    }
    /**
     * Builds every child adapter and layout manager for this item locally. After the field-type
     * switch, listeners are attached to the okr, task, annex and picture adapters, which creates
     * all four lazy instances whatever the field type.
     */
    override fun convert (holder: BaseViewHolder, item: CustomFieldsInfoArray) {
        val tvValueType = holder.getView<TextView>(R.id.tv_value_type)
        val tvValueMust = holder.getView<TextView>(R.id.tv_value_must)
        val tvOperate = holder.getView<TextView>(R.id.tv_operate)
        val tvReContent = holder.getView<TextView>(R.id.tv_re_content)
        val flContent = holder.getView<FrameLayout>(R.id.fl_content)
        val tvContent = holder.getView<RichEditor>(R.id.tv_content)
        val line = holder.getView<TextView>(R.id.line)
        val rvAnnex = holder.getView<NestedRecycleview>(R.id.rv_annex)
        // Child adapters are created anew for every bound item
        val okrAdapter by lazy { ConclusionOkrAdapter(canModify) }
        val taskAdapter by lazy { ConclusionTaskAdapter(canModify) }
        val picAdapter by lazy { ConclusionPicAdapter(canModify) }
        val annexAdapter by lazy { TaskFileAdapter(canModify) }
        val choiceAdapter by lazy { ConclusionMultiChoiceAdapter() }
        // A wrapping row layout, aligned on text baseline, used only by the multipleChoice branch
        // so choices flow across several lines.
        val flexboxLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        flexboxLayoutManager.alignItems = AlignItems.BASELINE
        // Vertical list layout shared by the picture, okrt, task and file branches.
        val manager1 = LinearLayoutManager(context)
        // The rich editor only displays content here and never takes input.
        tvContent.setInputEnabled(false)
        tvValueType.text = item.name
        // Captured once at bind time, so every listener below reports the position the item had
        // when this row was bound.
        val bindingAdapterPosition = getItemPosition(item)
        // The marker's visibility follows whether required equals 0.
        tvValueMust.show(item.required == 0)
        when (item.fieldAttribute) {
            "text" -> {
                //多行文本
                rvAnnex.gone()
                flContent.visible()
                tvOperate.text = " "
                tvOperate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                // A null content value is shown as empty text.
                tvContent.html = item.contentValue ?: ""
                line.visible()
            }
            "number" -> {
                //数字
                rvAnnex.gone()
                flContent.visible()
                tvOperate.text = "   "
                tvOperate.setTextColor(ContextCompat.getColor(context, R.color.color_1b1b4e))
                tvOperate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                tvContent.html = item.contentValue
                line.visible()
            }
            "picture" -> {
                //图片
                rvAnnex.visible()
                flContent.gone()
                // The import label appears only when the adapter is editable; otherwise the label
                // is blank.
                tvOperate.text = if (canModify) "+ 导入" else " "
                tvOperate.setTextColor(ContextCompat.getColor(context, R.color.color_3068ff))
                tvOperate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                rvAnnex.layoutManager = manager1
                rvAnnex.adapter = picAdapter
                picAdapter.setList(item.fileList)
                // The divider follows the list size: with 0 files it is hidden, and with 1 or more
                // it is shown.
                line.show(item.fileList.size > 0)
            }
            "okrt" -> {
                //OKR/关联 O
                rvAnnex.visible()
                flContent.gone()
                tvOperate.text = if (canModify) "+ 导入" else " "
                tvOperate.setTextColor(ContextCompat.getColor(context, R.color.color_3068ff))
                tvOperate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                rvAnnex.layoutManager = manager1
                rvAnnex.adapter = okrAdapter
                // The extend array is handed over as a mutable list before the OKR rows are set; a
                // null extendArray stays null.
                okrAdapter.expendArrayList = item.extendArray?.toMutableList()
                okrAdapter.setList(item.okrList)
                line.show(item.okrList.size > 0)
            }
            "task" -> {
                //任务
                rvAnnex.visible()
                flContent.gone()
                tvOperate.text = if (canModify) "+ 导入" else " "
                tvOperate.setTextColor(ContextCompat.getColor(context, R.color.color_3068ff))
                tvOperate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                rvAnnex.layoutManager = manager1
                rvAnnex.adapter = taskAdapter
                taskAdapter.setList(item.taskList)
                line.show(item.taskList.size > 0)
            }
            "file" -> {
                //文件
                rvAnnex.visible()
                flContent.gone()
                tvOperate.text = if (canModify) "+ 导入" else " "
                tvOperate.setTextColor(ContextCompat.getColor(context, R.color.color_3068ff))
                tvOperate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                rvAnnex.layoutManager = manager1
                rvAnnex.adapter = annexAdapter
                annexAdapter.setList(item.fileList)
                line.show(item.fileList.size > 0)
            }
            "date" -> {
                //日期
                rvAnnex.gone()
                flContent.gone()
                // The date is shown directly on the operate label, with the next_step drawable at
                // its end, and the nested list, content area and divider are all hidden.
                tvOperate.text = item.contentValue
                tvOperate.setTextColor(ContextCompat.getColor(context, R.color.color_1b1b4e))
                tvOperate.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        context, R.drawable.next_step
                    ), null
                )
                line.gone()
            }
            "multipleChoice" -> {
                //多选
                rvAnnex.visible()
                flContent.gone()
                tvOperate.text = " "
                // Multiple choice keeps the operate label blank but adds the next_step drawable;
                // the selected choices themselves appear in the wrapping nested list.
                tvOperate.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        context, R.drawable.next_step
                    ), null
                )
                rvAnnex.layoutManager = flexboxLayoutManager
                rvAnnex.adapter = choiceAdapter
                choiceAdapter.setList(item.choiceList)
                line.show(item.choiceList.size > 0)
            }
            "singleChoice" -> {
                //单选
                rvAnnex.gone()
                flContent.gone()
                // Single choice shows its one value on the operate label, like the date branch.
                tvOperate.text = item.contentValue
                tvOperate.setTextColor(ContextCompat.getColor(context, R.color.color_1b1b4e))
                tvOperate.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        context, R.drawable.next_step
                    ), null
                )
                line.gone()
            }
        }
        // OKR rows report three nested indices (person, position, child), passed through as they
        // come, after the row position.
        okrAdapter.onObjItemSelectedListener = object : ConclusionOkrAdapter.OnObjItemSelectedListener {
            override fun onSelected(
                view: View, personPosition: Int, position: Int, childPosition: Int
            ) {
                mOnClickListener?.onViewClick(bindingAdapterPosition,
                    personPosition,
                    position,
                    childPosition,
                    view)
            }
        }
        // Task, file and picture items report only their own position in the second slot, with -1
        // for the two deeper levels.
        taskAdapter.setOnItemChildClickListener { _, view, position ->
            mOnClickListener?.onViewClick(bindingAdapterPosition, position, -1, -1, view)
        }
        annexAdapter.setOnItemChildClickListener { _, view, position ->
            mOnClickListener?.onViewClick(bindingAdapterPosition, position, -1, -1, view)
        }
        picAdapter.setOnItemChildClickListener { _, view, position ->
            mOnClickListener?.onViewClick(bindingAdapterPosition, position, -1, -1, view)
        }
        // Clicks on the field name carry only the row position, with -1 for every nested level.
        tvValueType.setOnClickListener {
            mOnClickListener?.onViewClick(bindingAdapterPosition, -1, -1, -1, it)
        }
        // The operate label gets a click listener only when canModify is true.
        if (canModify) {
            tvOperate.setOnClickListener {
                mOnClickListener?.onViewClick(bindingAdapterPosition, -1, -1, -1, it)
            }
        }

        tvReContent.setOnClickListener {
            mOnClickListener?.onViewClick(bindingAdapterPosition, -1, -1, -1, it)
        }
    }

    /**
     * Position of the field row, followed by up to three nested indices (-1 when unused) and the
     * view that was clicked, so the receiver can switch on the view id.
     */
    interface OnViewClickListener {
        fun onViewClick(
            itemPosition: Int, personPosition: Int, position: Int, childPosition: Int, view: View
        )
    }

}
