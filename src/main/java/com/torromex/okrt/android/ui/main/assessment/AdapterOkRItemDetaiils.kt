/*
 * Binds each objective in lists to a card with its 1-based label, editable weight, title, a nested
 * key-result list, owner avatar and name, an optional comment and an expand/collapse state. The
 * adapter does not change lists itself: taps and edits go out through the nullable callback
 * properties with the row position, and the caller updates the data and refreshes. What a row
 * allows depends on three things: currentType compared with inType, the signed-in user's id
 * compared with user's id, and data's isSCore flag.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.AssessmentDimensionDataBean
import com.torromex.okrt.android.pojo.DimensionObjectivesDto
import com.torromex.okrt.android.pojo.JudgesUser
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.BitmapManager

/**
 * currentType 0 is the only mode with editable weights and a visible delete icon; the check
 * currentType <= inType also gates delete, evaluation and key-result clicks.
 */
class AdapterOkRItemDetaiils(val context: Context,val lists: MutableList<DimensionObjectivesDto> ,
var currentType:Int,var inType:Int,var data: AssessmentDimensionDataBean?) :RecyclerView.Adapter<AdapterOkRItemDetaiils.ViewHolder>()
{
    /**
     * Called with the row position when the signed-in owner taps the add-evaluation text or con4
     * while data.isSCore is true.
     */
    var addevaluation:((Int)->Unit)? =null

    /**
     * Read once from data when the adapter is built, so assigning data later does not change which
     * user the permission checks and avatars use.
     */
    var user:JudgesUser? = data?.user

    var deleteOkr:((Int)->Unit)? =null

    var itemShowOrHide:((Int)->Unit)? =null

    /**
     * Receives the position and the parsed weight as a string, so "07" arrives as "7" and "abc" as
     * "0".
     */
    var itemChangeWeight:((Int,String)->Unit)? =null

    /**
     * Receives the objective position and the value that the nested key-result adapter passes to
     * its itemClick.
     */
    var childClick:((Int,Int)->Unit)? =null

    /**
     * Looks up every view once per inflated row, so binds reuse the same references.
     */
    class ViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView){
        val tv_target:TextView = itemView.findViewById(R.id.tv_target)
        val tv_weight_content:EditText = itemView.findViewById(R.id.tv_weight_content)
        val tv_title:TextView = itemView.findViewById(R.id.tv_title)
        val recycler_kr:RecyclerView = itemView.findViewById(R.id.recycler_kr)
        val head_img:ImageFilterView =itemView.findViewById(R.id.head_img)
        val imagev_rubblish:ImageView =itemView.findViewById(R.id.imagev_rubblish)
        val tv_add_evaluation:TextView = itemView.findViewById(R.id.tv_add_evaluation)
        val con3:ConstraintLayout =itemView.findViewById(R.id.con3)
        val iv_common_head_img:ImageFilterView =itemView.findViewById(R.id.iv_common_head_img)
        val tv_okr_commone:TextView = itemView.findViewById(R.id.tv_okr_commone)
        val tv_score_content: TextView = itemView.findViewById(R.id.tv_score_content)
        val tv_score: TextView = itemView.findViewById(R.id.tv_score)
        val tv_name: TextView = itemView.findViewById(R.id.tv_name)
        val tv_okr_common_name: TextView = itemView.findViewById(R.id.tv_okr_common_name)
        val con4: ConstraintLayout = itemView.findViewById(R.id.con4)
        val con1: ConstraintLayout = itemView.findViewById(R.id.con1)
        val imagev_shink:ImageView = itemView.findViewById(R.id.imagev_shink)
        val group_okr_details:Group = itemView.findViewById(R.id.group_okr_details)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_okr_item_details,parent,false))
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dto = lists[position]
        // Label is "目标" plus position + 1, so position 0 shows 目标1.
        holder.tv_target.text = "目标"+(position+1)
        holder.tv_weight_content.setText(dto.weight.toString())
        // Puts the cursor after the last character of the weight.
        holder.tv_weight_content.setSelection(holder.tv_weight_content.text.length)
        holder.tv_weight_content.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // An empty or non-numeric entry counts as weight 0
                val parseInt = holder.tv_weight_content.text?.toString()?.toIntOrNull()?:0
                itemChangeWeight?.invoke(position,parseInt.toString())
                // After Done the field is locked, and it becomes editable again only when the row
                // is bound again through the currentType checks below.
                holder.tv_weight_content.setEnabled(false)
                holder.tv_weight_content.setFocusable(false)
                holder.tv_weight_content.setFocusableInTouchMode(false)
            }
            // Returning false lets the default handling of the editor action continue.
            false
        })
        if(currentType == 0) {
            // In mode 0 the last objective's weight cannot be edited: with 3 objectives, rows 0
            // and 1 are editable and row 2 is locked.
            if (position == lists.size-1) {
                holder.tv_weight_content.setEnabled(false)
                holder.tv_weight_content.setFocusable(false)
                holder.tv_weight_content.setFocusableInTouchMode(false)
            } else {
                holder.tv_weight_content.setEnabled(true)
                holder.tv_weight_content.setFocusable(true)
                holder.tv_weight_content.setFocusableInTouchMode(true)
            }
        }else{
            // Any currentType other than 0 locks every weight field.
            holder.tv_weight_content.setEnabled(false)
            holder.tv_weight_content.setFocusable(false)
            holder.tv_weight_content.setFocusableInTouchMode(false)
        }
        val content = dto.content;
        if (content != null) {
            holder.tv_title.text = AtTextTransUtils.matcher(content).toString()
        }
        // Each bind creates a new layout manager and nested adapter; a null key-result list
        // becomes an empty list.
        holder.recycler_kr.layoutManager = LinearLayoutManager(context)
        val adapterKrListDetails = AdapterKrListDetails(context,  dto.dimensionKeyresultsDtoList?: mutableListOf(), dto.scoreBean?.scoreKeyresultsList)
        holder.recycler_kr.adapter =adapterKrListDetails
        holder.tv_name.text = dto.user?.name
        holder.imagev_rubblish.setOnClickListener {
            deleteOkr?.invoke(position)
        }
        // Delete shows only if currentType <= inType, currentType is 0, and the signed-in user's
        // id equals user's id.
        if(currentType <= inType){
            if(MyApplication.getInstance().userPojo.userInfo?.id == user?.id && currentType == 0){
                holder.imagev_rubblish.visibility =View.VISIBLE
            }else{
                holder.imagev_rubblish.visibility =View.GONE
            }
        }else{
            holder.imagev_rubblish.visibility =View.GONE
        }
        // A comment that is not null and not empty shows the comment block and hides the add
        // prompt; otherwise the prompt shows.
        if(!dto.scoreBean?.comment.isNullOrEmpty()){
            holder.tv_add_evaluation.visibility = View.GONE
            holder.con3.visibility = View.VISIBLE
            holder.tv_okr_commone.setText(dto.scoreBean?.comment)
        }else{
            holder.tv_add_evaluation.visibility = View.VISIBLE
            holder.con3.visibility = View.GONE
        }
        // The listener is always set, but it does nothing unless the same owner, isSCore and
        // currentType conditions hold; con4 uses the same rule.
        holder.tv_add_evaluation.setOnClickListener {
            if(currentType <= inType){
                if(MyApplication.getInstance().userPojo.userInfo?.id == user?.id && data?.isSCore == true){
                    addevaluation?.invoke(position)
                }
            }
        }
        holder.con4.setOnClickListener {
            if(currentType <= inType){
                if(MyApplication.getInstance().userPojo.userInfo?.id == user?.id && data?.isSCore == true){
                    addevaluation?.invoke(position)
                }
            }
        }
        if(currentType <= inType){
            if(MyApplication.getInstance().userPojo.userInfo?.id == user?.id && data?.isSCore == true){
                // Set only when allowed; otherwise the nested adapter's itemClick keeps whatever
                // it already held.
                adapterKrListDetails.itemClick = {
                    childClick?.invoke(position,it)
                }
            }
        }
        // Both avatars load the adapter-wide user's avatar, not dto.user.
        BitmapManager.loadImage(context, user?.avatar, holder.head_img)
        BitmapManager.loadImage(context, user?.avatar, holder.iv_common_head_img)
        // Overwrites the dto.user name set above, so every row shows the adapter-wide user's name.
        holder.tv_name.text =user?.name
        holder.tv_okr_common_name.text =user?.name
        holder.tv_weight_content.setOnTouchListener(OnTouchListener { view, event ->
            holder.tv_weight_content.setCursorVisible(true)
            // Returning false lets the EditText still handle the touch after the cursor is shown.
            false
        })
        holder.con1.setOnClickListener {
            // Expanding is not toggled here; the caller must flip dto.isShowRecycler and rebind
            // for the branch below to change.
            itemShowOrHide?.invoke(position)
        }
        if(dto.isShowRecycler){
            holder.group_okr_details.visibility = View.VISIBLE
            holder.imagev_shink.setImageResource(R.drawable.icon_shrink)
        }else{
            holder.group_okr_details.visibility = View.GONE
            holder.imagev_shink.setImageResource(R.drawable.icon_list_close)
        }

    }
    /**
     * Follows lists.size, so the caller must notify the adapter after it adds or removes entries.
     */
    override fun getItemCount(): Int {
        return lists.size
    }
}
