/*
 * Lists assessment dimensions, one row each with a title and a score, and passes row taps to
 * itemClick by position. Each holder saves the score view's layout text so that rows without a
 * score can show it again after recycling.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.AssessmentDimensionDataBean

class AdapterDimensionList(val context: Context, lists: MutableList<AssessmentDimensionDataBean>?) : RecyclerView.Adapter<AdapterDimensionList.ViewHolder>() {
    var itemClick: ((position: Int) -> Unit)? = null
    val lists: MutableList<AssessmentDimensionDataBean>

    /**
     * A null or empty argument is replaced by a new ArrayList, so the adapter shares only a
     * non-empty list with the caller. Items added later to an empty caller list are not seen.
     */
    init {
        if (lists.isNullOrEmpty()) {
            this.lists = ArrayList()
        } else {
            this.lists = lists
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_dimension_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean: AssessmentDimensionDataBean = lists.get(position)
        // Rows whose type is 2 show the fixed title "OKR" in place of bean.title.
        if (bean.type != 2) {
            holder.tv_assessment_title.text = bean.title
        } else {
            holder.tv_assessment_title.text = "OKR"
        }
        holder.itemView.setOnClickListener {
            itemClick?.invoke(position)
        }
        // The score text is set only when a score exists. Otherwise the view shows its layout text.
        bean.scoredimensiondto?.score?.let {
            holder.tv_month_assessment_content.text = " " + AssessmentUtils.scoreChangeFloat(it.toDouble()) + "分"
        } ?: run {
            holder.tv_month_assessment_content.text = holder.tv_month_assessment_content.tag as? CharSequence
        }
    }

    class ViewHolder : RecyclerView.ViewHolder {
        val tv_assessment_title: TextView
        val tv_month_assessment_content: TextView

        constructor(itemView: View) : super(itemView) {
            tv_assessment_title = itemView.findViewById(R.id.tv_assessment_title)
            tv_month_assessment_content = itemView.findViewById(R.id.tv_month_assessment_content)
            // The layout text is saved in the tag before the first bind. Without it, a recycled
            // holder would keep the previous row's score when the next row has none.
            tv_month_assessment_content.tag = tv_month_assessment_content.text
        }

    }
}
