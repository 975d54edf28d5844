/*
 * Binds each TargetPojo objective into one list row, covering its upward alignment, label, content
 * text, shared avatars, counters, score, confidence icon and child alignments. All work happens in
 * convert, which reads the row's views from the holder and sets every view state from the pojo and
 * from global state in MyApplication. Upward alignment is shown either as a single header or as a
 * grouped list of owners, fed by a fresh adapter on each bind. The canBeScored flag is read only
 * inside convert, so it must be set before rows are bound.
 */
package com.torromex.okrt.android.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.ChargeUser
import com.torromex.okrt.android.pojo.FatherAlignedModel
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.BitmapUtil
import com.torromex.okrt.android.util.OkrSuggestRegistUtil
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.torromex.okrt.android.view.CircularArcProgressView
import com.torromex.okrt.android.view.CustomBadgeView
import com.torromex.okrt.android.view.NoTouchRecyclerView

class MainObjAdapter :
        BaseQuickAdapter<TargetPojo, BaseViewHolder>(R.layout.main_okr_item) {

    /**
     * Registers these view ids so the adapter's child-click listener gets taps on them; a tap on
     * any view not listed here is not sent to that listener.
     */
    init {
        addChildClickViewIds(
                R.id.topic_item,
                R.id.okr_details_add_ll,
                R.id.main_okr_item_xin,
                R.id.okr_type,
                R.id.rl_align_me,
                R.id.main_okr_item_give,
                R.id.main_okr_item_news,
                R.id.main_okr_item_task,
        )
    }

    //是否可打分
    var canBeScored = false

    /**
     * Everything is set again on each call, because row views are recycled from other positions.
     * That is why each branch below sets views to both visible and gone.
     */
    override fun convert(holder: BaseViewHolder, pojo: TargetPojo) {

        val targetHeadImgIv: ImageFilterView = holder.getView(R.id.okr_details_item_title_head_img)
        val targetTitleTv: TextView = holder.getView(R.id.okr_details_item_title_txt_tv)
        val targetAddTv: TextView = holder.getView(R.id.okr_details_add_tv)
        val alignTitleTv: TextView = holder.getView(R.id.tv_align_obj_kr)
        val alignNameList: NoTouchRecyclerView = holder.getView(R.id.aligned_info_list)
        val targetContentTv: TextView = holder.getView(R.id.okr_details_item_content_tv)
        val lineLl: LinearLayout = holder.getView(R.id.okr_details_item_line_ll)
        val line2Iv: ImageFilterView = holder.getView(R.id.okr_details_item_line2)
        val line3Iv: ImageView = holder.getView(R.id.okr_details_private)
        val line4Iv: ImageView = holder.getView(R.id.okr_details_item_line3)
        val confidentIv: ImageView = holder.getView(R.id.main_okr_item_xin)
        val jdtTxtTv: CustomBadgeView = holder.getView(R.id.main_okr_kr_count)
        val alignRecyc: NoTouchRecyclerView = holder.getView(R.id.okr_details_item_alignment_recyc)
        val arcPro: CircularArcProgressView = holder.getView(R.id.main_okr_item_progress)
        val give: TextView = holder.getView(R.id.main_okr_item_give)
        val news: TextView = holder.getView(R.id.main_okr_item_news)
        val task: TextView = holder.getView(R.id.main_okr_item_task)
        val type: TextView = holder.getView(R.id.okr_type)
        val circle: ImageFilterView = holder.getView(R.id.circle1)
        val circle2: ImageFilterView = holder.getView(R.id.circle2)
        val circle3: ImageFilterView = holder.getView(R.id.circle3)
        val iv_bg_target: ImageView = holder.getView(R.id.iv_bg_target)
        val iv_bg_target_align: ImageView = holder.getView(R.id.iv_bg_target_align)
        val fl_bg_target: FrameLayout = holder.getView(R.id.fl_bg_target)
        val tv_target_private: ImageView = holder.getView(R.id.okr_target_private)
        val rl_target: ConstraintLayout = holder.getView(R.id.rl_target)
        val tvItemScore: TextView = holder.getView(R.id.okr_item_score)
        val clItemScore: ConstraintLayout = holder.getView(R.id.cl_item_score)

        // New adapters are made on every bind, so no alignment list state carries over between
        // recycled rows.
        val alignFatherAdapter = MainObjFatherAlignAdapter()
        val alignChildAdapter = MainObjChildAlignAdapter()
        alignNameList.adapter = alignFatherAdapter

        // If no user id is available, this fallback string is compared with chargeUserId instead,
        // and the owner-only underline check below is then skipped for normal ids.
        val myself = MyApplication.getInstance().userPojo.userInfo?.id ?: "------"

        // 撰写规则列表第3项的规则ID
        val krRule1 = MyApplication.objRuleModels?.getOrNull(index = 2)?.writeRuleInfoList?.getOrNull(index = 0)?.writeRuleId
        // 撰写规则列表第4项的规则ID
        val krRule2 = MyApplication.objRuleModels?.getOrNull(index = 3)?.writeRuleInfoList?.getOrNull(index = 0)?.writeRuleId

        // True only when the father list is non-null and has at least one entry. A null list and
        // an empty list are handled the same way.
        val hasFatherAlignList = pojo.fatherObjectivesAssociationObjectivesList.isNullOrEmpty().not()

        //是否有向上对齐
        if (hasFatherAlignList) {

            // The single-header layout is used only when there is exactly one father objective
            // with exactly one association. For example, one father with two associations goes to
            // the grouped list instead.
            if (pojo.fatherObjectivesAssociationObjectivesList?.size == 1 &&
                    pojo.fatherObjectivesAssociationObjectivesList?.getOrNull(index = 0)?.childObjectivesAssociationList?.size == 1) {
                rl_target.visible()
                fl_bg_target.visible()
                alignTitleTv.visible()
                alignNameList.gone()
                targetAddTv.gone()
            } else {
                rl_target.gone()
                fl_bg_target.gone()
                alignTitleTv.gone()
                alignNameList.visible()
                targetAddTv.gone()
            }

        } else {
            rl_target.gone()
            fl_bg_target.gone()
            alignTitleTv.gone()
            alignNameList.gone()
            targetAddTv.visible()
        }

        //如果向上对齐了
        if (pojo.fatherObjectivesAssociationObjectivesList?.isNullOrEmpty() == false) {
            // This repeats the layout test above, so the content filled in here matches the views
            // made visible there.
            if (pojo.fatherObjectivesAssociationObjectivesList?.size == 1 &&
                    pojo.fatherObjectivesAssociationObjectivesList?.getOrNull(index = 0)?.childObjectivesAssociationList?.size == 1) {
                val childAlignPojo = pojo.fatherObjectivesAssociationObjectivesList?.getOrNull(index = 0)?.childObjectivesAssociationList?.getOrNull(index = 0)
                val fatherTarget = pojo.fatherObjectivesAssociationObjectivesList?.getOrNull(index = 0)
                targetHeadImgIv.load(fatherTarget?.chargeUser?.avatar)
                // businessType 1 means the association points at one of the father's key results.
                // Any other value is treated as alignment to the father objective itself.
                val isKr = (childAlignPojo?.businessType == 1)
                if (isKr) {
                    alignTitleTv.text = "KR"
                    // Picks the father key result whose id equals the association's businessId.
                    // The result is null when none match, which clears the title.
                    val fatherKr = pojo.fatherObjectivesAssociationObjectivesList?.getOrNull(index = 0)?.keyresultsList?.filter { it.id == childAlignPojo?.businessId }?.getOrNull(0)
                    if (fatherKr?.title != null) targetTitleTv.text = AtTextTransUtils.matcher(
                            fatherKr.title,
                            pojo.fatherObjectivesAssociationObjectivesList.filter { it.childObjectivesAssociationList?.filter { it.businessType == 1 }?.isNotEmpty() == true }.toMutableList()
                    ) else targetTitleTv.text = ""
                    //是否公开
                    iv_bg_target_align.show(fatherKr?.isVisible != 0)
                    //是否私密
                    tv_target_private.show(fatherKr?.objectivesPower?.lookRulesType ?: 0 != 0)
                } else {
                    alignTitleTv.text = "O"
                    val fatherObj = pojo.fatherObjectivesAssociationObjectivesList?.getOrNull(index = 0)
                    if (fatherObj?.content != null) targetTitleTv.text = AtTextTransUtils.matcher(
                            fatherObj.content,
                            pojo.fatherObjectivesAssociationObjectivesList.filter { it.childObjectivesAssociationList?.filter { it.businessType == 0 }?.isNotEmpty() == true }.toMutableList()
                    )
                    //是否公开
                    iv_bg_target_align.show(fatherObj?.isVisible != 0)
                    //是否私密
                    tv_target_private.show(fatherObj?.objectivesPower?.lookRulesType ?: 0 != 0)
                }
            } else {
                // The grouped case: collects each father's charge user, including nulls, and then
                // removes duplicates through a set using ChargeUser equality.
                val list = mutableListOf<ChargeUser?>()
                pojo.fatherObjectivesAssociationObjectivesList?.forEach {
                    list.add(it.chargeUser)
                }
                val result = list.toMutableSet().toMutableList()

                val fatherAlignModelList = mutableListOf<FatherAlignedModel>()
                result.forEach {
                    // Example: if owner A has two father objectives with 1 and 2 associations, the
                    // group has both and thisSize is 3. reduce cannot meet an empty group here,
                    // because every user in result came from this same list.
                    val thisGroup = pojo.fatherObjectivesAssociationObjectivesList?.filter { children ->
                        children.chargeUser == it
                    }?.toMutableList()
                    val thisSize = thisGroup?.map { it.childObjectivesAssociationList?.size ?: 0 }?.reduce { acc, i -> acc + i }
                    val item = FatherAlignedModel(it, thisSize)
                    fatherAlignModelList.add(item)
                }
                alignFatherAdapter.setList(fatherAlignModelList)
            }
        }

        //是否公开
        iv_bg_target.show(pojo.isVisible == null || pojo.isVisible != 0)
        // labelType 1/200, 2/100 and 3/300 each map to one label family and color, and any other
        // value is personal. More than one shared user switches to the shared wording. In the
        // personal branch the color is set only for the shared case.
        when (pojo.labelType) {
            1, 200 -> {
                TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_f89500), type)
                if (pojo.objectivesSharedUserList.size>1){
                    type.text = "部门共享"
                }else{
                    type.text = "部门"
                }
            }
            2, 100 -> {
                TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_0076ff), type)
                if (pojo.objectivesSharedUserList.size>1){
                    type.text = "公司共享"
                }else{
                    type.text = "公司"
                }
            }
            3, 300 -> {
                TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_ed2e7e), type)
                if (pojo.objectivesSharedUserList.size>1){
                    type.text = "团队共享"
                }else{
                    type.text = "团队"
                }
            }
            else -> {
                // 个人目标
                if (pojo.objectivesSharedUserList.size>1){
                    TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_00ba88), type)
                    type.text = "共享"
                }else{
                    type.text = "个人"
                }
            }
        }

        //撰写规则是否匹配以及按照撰写规则特殊处理。
        val registRules = mutableListOf<String>()
        // IDs of writing rules that this objective has chosen to ignore. A rule listed here
        // suppresses its underline warning below.
        pojo.ignoreObjectivesRuleMatchDtoList?.forEach {
            registRules.add(it.writeRuleId)
        }
        // Only child objectives aligned to this objective itself (businessType 0), not to one of
        // its key results, are passed to the text matcher.
        val childAlignedPoList = pojo.childObjectivesAssociationObjectivesList.filter { it.fatherObjectivesAssociationList?.filter { it.businessType == 0 }?.isNotEmpty() == true }.toMutableList()
        val text = pojo.content
        val keyLineStyle = UnderlineSpan()  //设置下划线格式
        val highlightedText: SpannableString = SpannableString(AtTextTransUtils.matcher(text,childAlignedPoList))
        // The underline is applied only to the current user's own objective. The branches are
        // checked in order, and the first one that matches wins.
        if (pojo.chargeUserId == myself) {
            // A result other than "-1" means the text matched a writing rule that is not ignored.
            if (OkrSuggestRegistUtil.matchObj(text, registRules) != "-1") {
                // 给文字添加下划线
                highlightedText.setSpan(keyLineStyle, 0, highlightedText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                targetContentTv.text = highlightedText
            } else if ((pojo.keyCount ?: 0) <= 1 && krRule1 !in registRules) {
                // 给文字添加下划线
                highlightedText.setSpan(keyLineStyle, 0, highlightedText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                targetContentTv.text = highlightedText
            } else if ((pojo.keyCount ?: 0) > 5 && krRule2 !in registRules) {
                // 给文字添加下划线
                highlightedText.setSpan(keyLineStyle, 0, highlightedText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                targetContentTv.text = highlightedText
            } else {
                targetContentTv.text = highlightedText
            }
        } else {
            // 不是本人的不做处理
            targetContentTv.text = highlightedText
        }

        // Shared users' avatar URLs, in list order, feed the composite avatar image.
        val list1: MutableList<String> = ArrayList()
        //带共享中的头像
        val count1 = pojo.objectivesSharedUserList.size
        for (i in 0 until count1) {
            list1.add(pojo.objectivesSharedUserList[i].user?.avatar.toString())
        }

        // With 0 or 1 shared users the owner's avatar is used. Exactly 2 users make a two-image
        // composite, and 3 or more are capped at a three-image composite.
        when (count1) {
            0, 1 -> {
                line2Iv.load(pojo.chargeUser?.avatar)
            }
            2 -> {
                BitmapUtil.displayAvatar(context, list1, 2, line2Iv)
            }
            else -> {
                BitmapUtil.displayAvatar(context, list1, 3, line2Iv)
            }
        }
        // A null progress draws as 0 percent.
        arcPro.percent = pojo.progressRete ?: 0f
        arcPro.okrStatus = pojo.status
        give.text = pojo.laudCount.toString()
        news.text = pojo.commentCount.toString()
        // The view count defaults to 0 when there is no look record.
        task.text = (pojo.objectivesLookRecordingDto?.lookCount ?: 0).toString()
        //处理评分信息
        if (canBeScored) {
            clItemScore.visibility = View.VISIBLE
            // A null score shows the not-scored text, and any other value is shown as its string
            // form.
            if (pojo.score == null) {
                tvItemScore.text = "未评分"
            } else {
                tvItemScore.text = pojo.score.toString()
            }
        } else {
            clItemScore.visibility = View.GONE
        }

        // The last commenter's avatar is shown only when an avatar exists and commentCount is not
        // 0.
        if (!TextUtils.isEmpty(pojo.commentUserAvatar)) {
            if (pojo.commentCount != 0) {
                circle2.visibility = View.VISIBLE
            } else {
                circle2.visibility = View.GONE
            }
        } else {
            circle2.visibility = View.GONE
        }

        if (TextUtils.isEmpty(pojo.laudUserAvatar)) {
            circle.visibility = View.GONE
        } else {
            circle.visibility = View.VISIBLE
        }

        if (TextUtils.isEmpty(pojo.objectivesLookRecordingDto?.userDto?.avatar)) {
            circle3.visibility = View.GONE
        } else {
            circle3.visibility = View.VISIBLE
        }
        // Images are loaded even for hidden views, which keeps these views in step with the
        // current row's data.
        circle3.load(pojo.objectivesLookRecordingDto?.userDto?.avatar)
        circle2.load(pojo.commentUserAvatar)
        circle.load(pojo.laudUserAvatar)
        // A null isLaud counts as liked. Only an explicit 0 gets the not-liked icon.
        if (pojo.isLaud == null || pojo.isLaud != 0) {
            give.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.zan), null, null, null)
        } else {
            give.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.zan_no), null, null, null)
        }

        // Here a null power or rule type compares unequal to 0, so the lock shows. This differs
        // from the father marker above, where null hides it.
        line3Iv.show(pojo.objectivesPower?.lookRulesType != 0)
        // Confidence values 1 to 10 map to their own drawables. Anything else, including null,
        // sets resource 0 and clears the image.
        when (pojo.confidence) {
            1 -> confidentIv.setImageResource(R.drawable.confident_1)
            2 -> confidentIv.setImageResource(R.drawable.confident_2)
            3 -> confidentIv.setImageResource(R.drawable.confident_3)
            4 -> confidentIv.setImageResource(R.drawable.confident_4)
            5 -> confidentIv.setImageResource(R.drawable.confident_5)
            6 -> confidentIv.setImageResource(R.drawable.confident_6)
            7 -> confidentIv.setImageResource(R.drawable.confident_7)
            8 -> confidentIv.setImageResource(R.drawable.confident_8)
            9 -> confidentIv.setImageResource(R.drawable.confident_9)
            10 -> confidentIv.setImageResource(R.drawable.confident_10)
            else -> confidentIv.setImageResource(0)
        }
        // With no keyCount the badge shows 1.
        jdtTxtTv.setBadgeNum(pojo.keyCount ?: 1)
        // The child section is shown only when childCount is positive. The user list is built from
        // both the aligned children and the collaborators.
        if (pojo.childCount > 0) {
            lineLl.visibility = View.VISIBLE
            line4Iv.visibility = View.VISIBLE
            val list = mutableListOf<ChargeUser>()
            // Marks each aligned child's owner on the shared ChargeUser object, so the flag stays
            // set on the pojo data after this bind. Duplicate owners among the children are kept.
            pojo.childObjectivesAssociationObjectivesList?.forEach {
                it.chargeUser?.isAligned = true
                it.chargeUser?.let { user -> list.add(user) }
            }
            pojo.objectivesCollaboratorList?.forEach {
                // Collaborators are added only if not already present by equality, and are flagged
                // as not aligned. Users who are also aligned children keep the aligned flag.
                if (it.userDto != null && !list.contains(it.userDto)) {
                    it.userDto?.isAligned = false
                    list.add(it.userDto!!)
                }
            }

            alignChildAdapter.setList(list)
            // The adapter is attached after its list is set, so the recycler gets the finished
            // list when it is attached.
            alignRecyc.adapter = alignChildAdapter
        } else {
            lineLl.visibility = View.GONE
            line4Iv.visibility = View.GONE
        }
    }

}
