/*
 * Renders each custom field of a conclusion detail as a row with a title and either a read-only
 * rich-text view or a nested list. The nested list's adapter and layout depend on the field's
 * attribute string. convert builds fresh child adapters on every bind and shows one of them, or
 * the text view, based on fieldAttribute. It sends child clicks to the single mOnClickListener
 * along with the row's position. setFilterList removes fields with nothing to show before passing
 * the list to setList.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.CustomFieldsInfoArray
import com.torromex.okrt.android.view.NestedRecycleview
import com.torromex.okrt.android.view.richeditor.RichEditor
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * @description 总结详情动态字段列表适配器
 */
class ConclusionDetailFieldAdapter : BaseQuickAdapter<CustomFieldsInfoArray, BaseViewHolder>(R.layout.view_conclusion_details_field_item) {

    /**
     * Recycler Item 中控件的点击监听
     */
    var mOnClickListener: OnViewClickListener? = null

    /**
     * 设置监听 RecyclerView 的 ItemView 中控件的点击事件
     */
    fun setOnViewClickListener(onClickListener: OnViewClickListener) {
        // Click closures read this field when a click happens, not when the row is bound, so a
        // listener set after binding still receives clicks.
        this.mOnClickListener = onClickListener
    }


    override fun convert(holder: BaseViewHolder, item: CustomFieldsInfoArray) {
        val tvValueType = holder.getView<TextView>(R.id.tv_value_type)
        val tvContent = holder.getView<RichEditor>(R.id.tv_content)
        val rvAnnex = holder.getView<NestedRecycleview>(R.id.rv_annex)
        // These adapters are rebuilt on every bind, so a recycled row keeps no old data. The
        // listener setup below touches the okr, task, file and picture adapters, so those are
        // created on every bind. Only choiceAdapter stays uncreated unless the multipleChoice
        // branch uses it.
        val okrAdapter by lazy { ConclusionOkrAdapter(false) }
        val taskAdapter by lazy { ConclusionTaskAdapter(false) }
        val picAdapter by lazy { ConclusionPicAdapter(false) }
        val annexAdapter by lazy { TaskFileAdapter(false) }
        val choiceAdapter by lazy { ConclusionMultiChoiceAdapter() }
        // Choice entries flow left to right and wrap onto new lines, aligned on their text
        // baseline. Each bind creates its own layout managers for rvAnnex.
        val flexLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP).apply { alignItems = AlignItems.BASELINE }
        val linearLayoutManager = LinearLayoutManager(context)
        tvValueType.text = item.name
        // The field content is display-only, so editing is switched off before any HTML is set.
        tvContent.setInputEnabled(false)
        // Captured once per bind and used by every click callback below, so callbacks report the
        // row's position in the list as it was at this bind.
        val itemPosition = getItemPosition(item)
        // Each list branch does the same thing: with a non-empty list it shows rvAnnex and hides
        // the text, and with a null or empty list it hides rvAnnex and shows "--" in the text
        // view.
        when (item.fieldAttribute) {
            "okrt" -> {
                item.okrList.let {
                    if (it.isNullOrEmpty()) {
                        rvAnnex.visibility = View.GONE
                        tvContent.visibility = View.VISIBLE
                        tvContent.setHtml("--")
                    } else {
                        rvAnnex.visibility = View.VISIBLE
                        tvContent.visibility = View.GONE
                        rvAnnex.layoutManager = linearLayoutManager
                        rvAnnex.adapter = okrAdapter
                        // The okr adapter also gets the field's extendArray along with its okr
                        // list.
                        okrAdapter.expendArrayList = item.extendArray
                        okrAdapter.setList(item.okrList)
                    }
                }
            }
            "task" -> {
                item.taskList.let {
                    if (it.isNullOrEmpty()) {
                        rvAnnex.visibility = View.GONE
                        tvContent.visibility = View.VISIBLE
                        tvContent.setHtml("--")
                    } else {
                        rvAnnex.visibility = View.VISIBLE
                        tvContent.visibility = View.GONE
                        rvAnnex.layoutManager = linearLayoutManager
                        rvAnnex.adapter = taskAdapter
                        taskAdapter.setList(item.taskList)

                    }
                }
            }
            "file" -> {
                item.fileList.let {
                    if (it.isNullOrEmpty()) {
                        rvAnnex.visibility = View.GONE
                        tvContent.visibility = View.VISIBLE
                        tvContent.setHtml("--")
                    } else {
                        rvAnnex.visibility = View.VISIBLE
                        tvContent.visibility = View.GONE
                        rvAnnex.layoutManager = linearLayoutManager
                        rvAnnex.adapter = annexAdapter
                        annexAdapter.setList(item.fileList)
                    }
                }
            }
            "picture" -> {
                // Pictures come from the same fileList as the "file" case but use picAdapter.
                item.fileList.let {
                    if (it.isNullOrEmpty()) {
                        rvAnnex.visibility = View.GONE
                        tvContent.visibility = View.VISIBLE
                        tvContent.setHtml("--")
                    } else {
                        rvAnnex.visibility = View.VISIBLE
                        tvContent.visibility = View.GONE
                        rvAnnex.layoutManager = linearLayoutManager
                        rvAnnex.adapter = picAdapter
                        picAdapter.setList(item.fileList)
                    }
                }
            }
            "multipleChoice" -> {
                rvAnnex.visibility = View.GONE
                tvContent.visibility = View.VISIBLE
                item.choiceList.let {
                    if (it.isNullOrEmpty()) {
                        rvAnnex.visibility = View.GONE
                        tvContent.visibility = View.VISIBLE
                        tvContent.setHtml("--")
                    } else {
                        rvAnnex.visibility = View.VISIBLE
                        tvContent.visibility = View.GONE
                        // Choices use the wrapping flex layout rather than the vertical linear one
                        // used by the other lists.
                        rvAnnex.layoutManager = flexLayoutManager
                        rvAnnex.adapter = choiceAdapter
                        choiceAdapter.setList(item.choiceList)
                    }
                }
            }
            else -> {
                rvAnnex.visibility = View.GONE
                tvContent.visibility = View.VISIBLE
                // Any other attribute shows contentValue as HTML. For example, "<p>ok</p>" is
                // rendered as is, while null or "" shows "--".
                tvContent.setHtml(if (!item.contentValue.isNullOrEmpty()) item.contentValue else "--")
            }
        }

        // OKR clicks pass on all three inner indices that the okr adapter reports, plus this row's
        // position.
        okrAdapter.onObjItemSelectedListener = object : ConclusionOkrAdapter.OnObjItemSelectedListener {
            override fun onSelected(view: View, personPosition: Int, position: Int, childPosition: Int) {
                this@ConclusionDetailFieldAdapter.mOnClickListener?.onViewClick(itemPosition, personPosition, position, childPosition, view)
            }
        }

        // Task, file and picture clicks fill only the second index with the child adapter position
        // and pass -1 for the other two.
        taskAdapter.setOnItemChildClickListener { _, view, position ->
            this@ConclusionDetailFieldAdapter.mOnClickListener?.onViewClick(itemPosition, position, -1, -1, view)
        }

        annexAdapter.setOnItemChildClickListener { _, view, position ->
            this@ConclusionDetailFieldAdapter.mOnClickListener?.onViewClick(itemPosition, position, -1, -1, view)
        }

        picAdapter.setOnItemChildClickListener { _, view, position ->
            this@ConclusionDetailFieldAdapter.mOnClickListener?.onViewClick(itemPosition, position, -1, -1, view)
        }

        // A tap on an image inside the rich text reports -1 for all inner indices and passes
        // tvContent as the view.
        tvContent.setImageClickListener {
            this@ConclusionDetailFieldAdapter.mOnClickListener?.onViewClick(itemPosition, -1, -1, -1, tvContent)
        }

    }

    /**
     * A null list is passed to setList as null. Otherwise a field is kept only when the data for
     * its attribute is non-empty. For example, a "task" field with an empty taskList is dropped,
     * and so is a text field whose contentValue is "". The list checks call isNotEmpty, which
     * expects those lists to be non-null, unlike convert, which accepts null lists.
     */
    fun setFilterList(list: List<CustomFieldsInfoArray>?) {
        setList(list?.filter { choiceValueModel ->
            when(choiceValueModel.fieldAttribute) {
                "picture"-> {
                    choiceValueModel.fileList.isNotEmpty()
                }
                "file"-> {
                    choiceValueModel.fileList.isNotEmpty()
                }
                "okrt"-> {
                    choiceValueModel.okrList.isNotEmpty()
                }
                "task"-> {
                    choiceValueModel.taskList.isNotEmpty()
                }
                "multipleChoice"-> {
                    choiceValueModel.choiceList.isNotEmpty()
                }
                else->{
                    !choiceValueModel.contentValue.isNullOrEmpty()
                }
            }
        })
    }

    //回调事件
    interface OnViewClickListener {
        /**
         * itemPosition is the outer row. The other three indices are positions inside the nested
         * list, or -1 when the click source has no such level.
         */
        fun onViewClick(itemPosition: Int, personPosition: Int, position: Int, childPosition: Int, view: View)
    }
}
