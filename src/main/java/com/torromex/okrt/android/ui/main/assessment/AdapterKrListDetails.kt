/*
 * Lists the key results of a dimension, one row per DimensionKeyresultsDto, with a numbered KR
 * label, the key result's score and its converted title. Row taps go to itemClick with the row's
 * position in lists.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.DimensionKeyresultsDto
import com.torromex.okrt.android.pojo.ScoreKeyresults
import com.torromex.okrt.android.util.AtTextTransUtils

class AdapterKrListDetails(val context: Context, val lists: MutableList<DimensionKeyresultsDto>, screkeyLists: MutableList<ScoreKeyresults>?) :RecyclerView.Adapter<AdapterKrListDetails.ViewHolder>() {
    var itemClick: ((position: Int) -> Unit)? = null
    var screkeyLists: MutableList<ScoreKeyresults> = ArrayList()

    init {
        if (screkeyLists!=null && screkeyLists.isNotEmpty()){
            this.screkeyLists.addAll(screkeyLists)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_assessment_kr_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dto = lists.get(position)
        // A null score still gets the unit, so the view reads " 分". Any other score shows the text
        // from scoreChangeFloat followed by " 分".
        holder.tv_month_assessment_content?.text =(if (dto.scoreKeyresult?.score==null) "" else AssessmentUtils.scoreChangeFloat(dto.scoreKeyresult?.score)) + " 分"
        // Labels count from one. Position 0 shows "KR 1" and position 2 shows "KR 3".
        holder.tv_kr_position?.text = "KR " + (position + 1)
        val title = lists.get(position).title
        // The title is shown after AtTextTransUtils.matcher converts it. A null title clears the
        // text.
        if (title != null){
            holder.tv_content.text = AtTextTransUtils.matcher(title).toString()
        } else {
            holder.tv_content.text = ""
        }
        // The callback gets the adapter position, which is also the index into lists because the
        // adapter has only one section.
        holder.itemView.setOnClickListener {
            itemClick?.invoke(position)
        }
    }
    override fun getItemCount(): Int {
        return lists.size
    }

    /**
     * Looks up the three text views once per inflated row so that binds reuse them.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        val tv_kr_position: TextView
        val tv_month_assessment_content: TextView
        val tv_content: TextView

        constructor(itemView: View) : super(itemView) {
            tv_kr_position = itemView.findViewById(R.id.tv_kr_position)
            tv_month_assessment_content = itemView.findViewById(R.id.tv_month_assessment_content)
            tv_content = itemView.findViewById(R.id.tv_content)

        }

    }
}
