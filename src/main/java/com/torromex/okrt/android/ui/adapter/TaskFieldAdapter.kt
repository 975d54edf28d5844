/*
 * Binds one row per task field: an icon, a name, a value line and, depending on the field's kind,
 * a read-only rich-text body, a wrapping list of choices or labels, or a list of attached files.
 * convert first resets the row's shared state (the value hint, the trailing drawable, which of the
 * three content views is visible), then picks a layout from fieldAttribute or, when that is null,
 * from fieldType. It then fills the value from priorityModel, contentValue or the nested lists.
 * All clicks go to one OnViewClickListener as the row position plus a child index.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.FieldDictionaryListModel
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.view.NestedRecycleview
import com.torromex.okrt.android.view.richeditor.RichEditor
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class TaskFieldAdapter : BaseQuickAdapter<FieldDictionaryListModel, BaseViewHolder>(R.layout.view_task_field_item) {

    /**
     * Receives every click in a row; the child index is the file's index for annex item clicks and
     * -1 for every other view.
     */
    var mOnClickListener: OnViewClickListener? = null

    // The hint from the layout, read from the first holder before any bind changes it.
    private var defaultHint: CharSequence? = null
    /**
     * Kept apart from defaultHint so that a layout hint of null is still counted as captured and
     * is not read again from a holder that a later bind changed.
     */
    private var defaultHintSaved = false

    interface OnViewClickListener{
        /**
         * position is the row index that getItemPosition gave at bind time, not an index read at
         * click time.
         */
        fun onViewClick(position:Int, childPosition:Int, view: View)
    }

    fun setOnViewClickListener(onClickListener:OnViewClickListener){
        mOnClickListener = onClickListener
    }

    override fun convert(holder: BaseViewHolder, item: FieldDictionaryListModel) {
        // 对控件进行初始化、赋值、添加事件等操作
        val icon = holder.getView<ImageView>(R.id.icon_field)
        val tvFieldName = holder.getView<TextView>(R.id.tv_field_name)
        val tvFieldValue = holder.getView<TextView>(R.id.tv_field_value)
        // Runs only on the first bind, while the view still shows the hint from the layout XML.
        if(!defaultHintSaved){
            defaultHint = tvFieldValue.hint
            defaultHintSaved = true
        }
        // The "file" and "tag" branches clear or replace the hint, so a recycled holder would keep
        // that text unless it is restored on every bind.
        tvFieldValue.hint = defaultHint

        val tvContent = holder.getView<RichEditor>(R.id.tv_content)
        val rvFields = holder.getView<RecyclerView>(R.id.rv_fields)
        val rvAnnex = holder.getView<NestedRecycleview>(R.id.rv_annex)

        // These are lazy, but the setList calls below touch all three, so every bind builds three
        // new nested adapters.
        val labelAdapter by lazy { LabelAdapter() }
        val annexAdapter by lazy { TaskFileAdapter() }
        val choiceAdapter by lazy { TaskChoiceResultAdapter() }
        // A new footer view is made on each bind; it is attached only when a field has more than
        // five files.
        val footerView = View.inflate(context, R.layout.item_more_file, null)

        // Lays choices or labels out left to right and wraps them onto new lines, lined up on
        // their text baseline.
        val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        layoutManager.alignItems = AlignItems.BASELINE
        rvFields.layoutManager = layoutManager
        rvAnnex.adapter = annexAdapter

        // The rich editor only displays HTML here and is never edited.
        tvContent.setInputEnabled(false)

        Glide.with(context).load(item.icon).into(icon)
        tvFieldName.text = item.name

        val position = getItemPosition(item)
        // Each branch sets which of tvContent, rvAnnex and rvFields is visible, attaches the
        // matching nested adapter and sets the value's trailing drawable; unknown attributes hide
        // all three.
        when(item.fieldAttribute){
            "text" ->{
                tvContent.visibility = View.VISIBLE
                rvAnnex.visibility = View.GONE
                rvFields.visibility = View.GONE
                tvFieldValue.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.next_step), null)
            }
            "singleChoice","multipleChoice" ->{
                tvContent.visibility = View.GONE
                rvAnnex.visibility = View.GONE
                rvFields.visibility = View.VISIBLE
                rvFields.adapter = choiceAdapter
                tvFieldValue.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.next_step), null)
            }
            "file" ->{
                tvContent.visibility = View.GONE
                rvAnnex.visibility = View.VISIBLE
                rvFields.visibility = View.GONE
                tvFieldValue.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.add_enterprise), null)
                // File fields show an add icon instead of hint text.
                tvFieldValue.hint = ""
            }
            // When fieldAttribute is null, fieldType decides the layout.
            null ->{
                if(item.fieldType == "tag"){
                    tvContent.visibility = View.GONE
                    rvAnnex.visibility = View.GONE
                    rvFields.visibility = View.VISIBLE
                    rvFields.adapter = labelAdapter
                    tvFieldValue.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.next_step), null)
                    // With one or more labels the hint is blank; with none it shows a fixed
                    // prompt.
                    tvFieldValue.hint = if(item.labelList.size > 0)  "" else "请添加"
                }else if(item.fieldType == "note"){
                    tvContent.visibility = View.VISIBLE
                    rvAnnex.visibility = View.GONE
                    rvFields.visibility = View.GONE
                    tvFieldValue.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.next_step), null)
                }else{
                    tvContent.visibility = View.GONE
                    rvAnnex.visibility = View.GONE
                    rvFields.visibility = View.GONE
                    tvFieldValue.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.next_step), null)
                }
            }
            else ->{
                tvContent.visibility = View.GONE
                rvAnnex.visibility = View.GONE
                rvFields.visibility = View.GONE
                tvFieldValue.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.next_step), null)
            }
        }

        // The value comes from priorityModel first, then from contentValue. A null contentValue
        // clears both the value and the body, and hides the body.
        val contentValue = item.contentValue
        if(item.priorityModel != null){
            item.priorityModel?.let {
                tvFieldValue.text = it.value
                tvContent.setHtml("")
            }
        }else if(contentValue == null){
            tvFieldValue.text = ""
            tvContent.setHtml("")
            tvContent.gone()
        }else{
            if(item.fieldAttribute == "text"){
                tvContent.setHtml(contentValue)
                tvFieldValue.text = ""
                // show(false) hides the body when the HTML is empty, so an empty text field shows
                // only its header.
                tvContent.show(contentValue.length > 0)
            }else if(item.fieldAttribute == "date"){
                tvFieldValue.text = DateTimeUtils.getDateShow(contentValue)
                tvContent.setHtml("")
                tvContent.gone()
            } else{
                // Note fields put fixed text in the value slot and render contentValue as HTML in
                // the body.
                if(item.fieldType == "note"){
                    tvFieldValue.text = "修改"
                    tvContent.setHtml(contentValue)
                    tvContent.show(contentValue.length > 0)
                }else{
                    tvFieldValue.text = contentValue
                    tvContent.setHtml("")
                    tvContent.gone()
                }
            }
        }

        choiceAdapter.setList(item.choiceList)
        labelAdapter.setList(item.labelList)
        // Example: 7 files shows the first 5 plus the footer; 5 or fewer show all of them with no
        // footer.
        if(item.fileList.size > 5){
            annexAdapter.setList(item.fileList.subList(0, 5))
            annexAdapter.setFooterView(footerView)
        }else{
            annexAdapter.setList(item.fileList)
            annexAdapter.removeFooterView(footerView)
        }

        // i is the index within the shown file list, so it is never 5 or more.
        annexAdapter.setOnItemChildClickListener { _, view, i ->
            mOnClickListener?.onViewClick(position, i, view)
        }
        // The footer reports -1, the same child index as a click on the row's other views.
        footerView.setOnClickListener {
            mOnClickListener?.onViewClick(position, -1, it)
        }

        icon.setOnClickListener {
            mOnClickListener?.onViewClick(position, -1, it)
        }
        tvFieldName.setOnClickListener {
            mOnClickListener?.onViewClick(position, -1, it)
        }
        tvFieldValue.setOnClickListener {
            mOnClickListener?.onViewClick(position, -1, it)
        }
        tvContent.setOnClickListener {
            mOnClickListener?.onViewClick(position, -1, it)
        }
        rvFields.setOnClickListener {
            mOnClickListener?.onViewClick(position, -1, it)
        }
        rvAnnex.setOnClickListener {
            mOnClickListener?.onViewClick(position, -1, it)
        }

    }
}
