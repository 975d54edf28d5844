/*
 * Binds each TargetPojo objective into one item_follow_obj row: a parent-alignment header or
 * per-user summary, a collapsible key-result list, a type label, an approval badge, a content
 * underline, avatars, counters, a score and a child-alignment list. Each convert call reads the
 * current user, the write-rule models and the approval switch from MyApplication, then sets every
 * section from the item. Nested adapters are created fresh on each bind. Row clicks are sent to
 * onItemClick2Listener with the row position and either a key-result index or -1.
 */
package com.torromex.okrt.android.ui.main.workbench.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.ChargeUser
import com.torromex.okrt.android.pojo.FatherAlignedModel
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.ui.adapter.MainObjChildAlignAdapter
import com.torromex.okrt.android.ui.adapter.MainObjFatherAlignAdapter
import com.torromex.okrt.android.ui.base.OnItemClick2Listener
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.BitmapUtil
import com.torromex.okrt.android.util.OkrSuggestRegistUtil
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.torromex.okrt.android.view.CircularArcProgressView
import com.torromex.okrt.android.view.CustomBadgeView
import com.torromex.okrt.android.view.NoTouchRecyclerView

/**
 * Row adapter for followed objectives; the item layout is fixed, and child click ids are
 * registered once in init.
 */
class WbFollowObjAdapter() : BaseQuickAdapter<TargetPojo, BaseViewHolder>(R.layout.item_follow_obj) {
    /**
     * Receives every direct click in the row: the view, the row position, and the tapped key
     * result's index or -1 for row-level views; while null, those clicks do nothing.
     */
    var onItemClick2Listener: OnItemClick2Listener? = null
    /**
     * Only read when an item has no nonzero score, where it decides whether the go-score button
     * shows; rows bound earlier keep the old value until rebound.
     */
    var canBeScored: Boolean = false
    /**
     * Runs on every bind, including recycled holders, so most views are set in each branch of each
     * condition rather than relying on the layout's defaults.
     */
    override fun convert(holder: BaseViewHolder, item: TargetPojo) {
        val mOkrDetailsItemTitleHeadImg =
            holder.getView<ImageFilterView>(R.id.okr_details_item_title_head_img)
        val mOkrDetailsItemTitleTxtTv =
            holder.getView<TextView>(R.id.okr_details_item_title_txt_tv)
        val okrDetailsAddTv =
            holder.getView<TextView>(R.id.okr_details_add_tv)
        val llMy =
            holder.getView<LinearLayout>(R.id.topic_item)
        val llAlign =
            holder.getView<LinearLayout>(R.id.ll_father_align)
        val alignedInfoList =
            holder.getView<NoTouchRecyclerView>(R.id.aligned_info_list)
        val mOkrDetailsItemContentTv =
            holder.getView<TextView>(R.id.okr_details_item_content_tv)
        val mOkrDetailsItemLineLl =
            holder.getView<LinearLayout>(R.id.okr_details_item_line_ll)
        val mOkrDetailsItemAvatar2 =
            holder.getView<ImageFilterView>(R.id.okr_details_item_line2)
        val mOkrShareImg =
            holder.getView<ImageView>(R.id.okr_details_private)
        val mLine3 =
            holder.getView<ImageView>(R.id.okr_details_item_line3)
        val mMainOkrItemXin =
            holder.getView<TextView>(R.id.main_okr_item_xin)
        val mTvGoApprove =
            holder.getView<ImageView>(R.id.tv_go_approve)
        val mIvIntelligentProgress =
            holder.getView<ImageView>(R.id.iv_intelligent_progress)
        val mOkrKrCount =
            holder.getView<CustomBadgeView>(R.id.main_okr_kr_count)
        val mOkrDetailsItemAlignRecyc =
            holder.getView<NoTouchRecyclerView>(R.id.okr_details_item_alignment_recyc)
        val mMainOkrItemProgress =
            holder.getView<CircularArcProgressView>(R.id.main_okr_item_progress)
        val mMainOkrItemGive =
            holder.getView<TextView>(R.id.main_okr_item_give)
        val tvMainOkrItemNews =
            holder.getView<TextView>(R.id.main_okr_item_news)
        val tvMainOkrItemTask =
            holder.getView<TextView>(R.id.main_okr_item_task)
        val tvItemName =
            holder.getView<TextView>(R.id.okr_type)
        val mOkrDetailsItemAvatar1 =
            holder.getView<ImageFilterView>(R.id.circle1)
        val mOkrDetailsItemAvatar3 =
            holder.getView<ImageFilterView>(R.id.circle2)
        val mOkrDetailsItemAvatar4 =
            holder.getView<ImageFilterView>(R.id.circle3)
        val mIvBgTarget =
            holder.getView<ImageView>(R.id.iv_bg_target)
        val mIvBgTargetAlign =
            holder.getView<ImageView>(R.id.iv_bg_target_align)
        val mIvShowHideKr =
            holder.getView<ImageView>(R.id.iv_show_hide_kr)
        val mFlBgTarget =
            holder.getView<FrameLayout>(R.id.fl_bg_target)
        val mIvIsPriv =
            holder.getView<ImageView>(R.id.okr_target_private)
        val rlTarget =
            holder.getView<ConstraintLayout>(R.id.rl_target)
        val myApproveComment =
            holder.getView<TextView>(R.id.okr_item_score)
        val tvGoScore =
            holder.getView<ImageView>(R.id.tv_go_score)
        val rcKr =
            holder.getView<RecyclerView>(R.id.rv_krs)
        // Created per bind, so the key-result and alignment lists never show data from the item
        // previously bound to this holder.
        val krAdapter = WbFollowKrAdapter()
        val fatherAlignAdapter = MainObjFatherAlignAdapter()
        val childAlignAdapter = MainObjChildAlignAdapter()
        alignedInfoList.adapter = fatherAlignAdapter
        rcKr.adapter = krAdapter
        // Owner checks below compare chargeUserId with this id; when userInfo is null the
        // placeholder string is compared instead.
        val uid = MyApplication.getInstance().userPojo.userInfo?.id ?: "------"
        // First write-rule id of the rule models at index 2 and 3, or null when either list is too
        // short; the underline checks test whether the item ignores these rules.
        val writeRuleId = MyApplication.objRuleModels?.getOrNull(2)?.writeRuleInfoList?.getOrNull(0)?.writeRuleId
        val writeRuleId1 = MyApplication.objRuleModels?.getOrNull(3)?.writeRuleInfoList?.getOrNull(0)?.writeRuleId
        // Global approval switch; values 0 and 1 select the two badge-visibility branches below,
        // and null hides the badge unless processState applies.
        val isShow = MyApplication.approveInfoModel?.onOff
        // Parent alignment has three cases: none, exactly one parent with one association, or
        // anything else; with none, the header is hidden and only the owner sees the align entry
        // and add button.
        if (item.fatherObjectivesAssociationObjectivesList == null || item.fatherObjectivesAssociationObjectivesList.isEmpty()) {
            mFlBgTarget.gone()
            alignedInfoList.gone()
            rlTarget.gone()
            llAlign.show(uid == item.chargeUserId)
            okrDetailsAddTv.show(uid == item.chargeUserId)

        } else if (item.fatherObjectivesAssociationObjectivesList != null && item.fatherObjectivesAssociationObjectivesList!!.size == 1
            && item.fatherObjectivesAssociationObjectivesList.getOrNull(0)?.childObjectivesAssociationList?.size == 1
        ) {
            // Single-parent, single-association case shows an inline header; one parent with two
            // associations, or two parents, falls to the summary branch instead.
            rlTarget.visible()
            mFlBgTarget.visible()

            alignedInfoList.gone()
            okrDetailsAddTv.gone()
            // The only association; its businessType 1 means it targets one of the parent's key
            // results, anything else the parent objective itself.
            val childObjectivesAssociation =
                item.fatherObjectivesAssociationObjectivesList?.getOrNull(0)?.childObjectivesAssociationList?.getOrNull(
                    0
                )

            mOkrDetailsItemTitleHeadImg.load(item.fatherObjectivesAssociationObjectivesList?.getOrNull(
                0
            )?.chargeUser?.avatar
            )
            // The key result is found by matching the association's businessId against ids in the
            // parent's keyresultsList; if none matches, krPojo is null and the title is cleared.
            if (childObjectivesAssociation?.businessType == 1) {
                val fatherObjectivesAssociation =
                    item.fatherObjectivesAssociationObjectivesList?.getOrNull(0)?.keyresultsList?.filter {
                        it.id == childObjectivesAssociation.businessId
                    }
                val krPojo = fatherObjectivesAssociation?.getOrNull(0)
                krPojo?.title?.let {
                    // The matcher gets the KR title with a "KR:" prefix plus those parent
                    // objectives having at least one KR-type association, and its result becomes
                    // the header title.
                    val matcher = AtTextTransUtils.matcher("KR:$it", item.fatherObjectivesAssociationObjectivesList.filter { it.childObjectivesAssociationList?.any { it.businessType == 1 } == true }.toMutableList())
                    mOkrDetailsItemTitleTxtTv.text = matcher
                } ?: run { mOkrDetailsItemTitleTxtTv.text = "" }
                // Both icons use the key result's own flags: isVisible null or nonzero shows the
                // first; a missing lookRulesType counts as 0 and hides the private icon.
                mIvBgTargetAlign.show(krPojo?.isVisible != 0)
                mIvIsPriv.show((krPojo?.objectivesPower?.lookRulesType ?: 0) != 0)
            } else {

                // Objective-type header uses the parent's content with an "O:" prefix, matched
                // against parents having an objective-type association.
                item.fatherObjectivesAssociationObjectivesList?.getOrNull(0)?.content?.let {
                    val matcher = AtTextTransUtils.matcher("O:$it", item.fatherObjectivesAssociationObjectivesList.filter { it.childObjectivesAssociationList?.any { it.businessType == 0 } == true }.toMutableList())
                    mOkrDetailsItemTitleTxtTv.text = matcher
                }
                // Here the visibility and private icons come from the parent objective, not a key
                // result.
                mIvBgTargetAlign.show(item.fatherObjectivesAssociationObjectivesList?.getOrNull(0)?.isVisible != 0)
                mIvIsPriv.show((item.fatherObjectivesAssociationObjectivesList?.getOrNull(0)?.objectivesPower?.lookRulesType ?: 0) != 0)
            }
        } else {
            // Summary case: the header is hidden and the list shows one entry per distinct parent
            // charge user.
            rlTarget.gone()
            mFlBgTarget.gone()
            okrDetailsAddTv.gone()

            alignedInfoList.visible()
            // Distinct users rely on ChargeUser equality; toSet keeps first-appearance order, so
            // entries follow the parents' order.
            val ueser = item.fatherObjectivesAssociationObjectivesList.map { it.chargeUser }.toSet()
                .toMutableList()

            // Each entry totals association counts over that user's parents, a null list counting
            // 0; e.g. a user charging parents with 2 and 1 associations gets 3. Each user came
            // from this list, so the filter is never empty and reduce always has an element.
            val aligneds = ueser.map { user ->
                FatherAlignedModel(user,
                    item.fatherObjectivesAssociationObjectivesList.filter { it.chargeUser == user }
                        .map { it.childObjectivesAssociationList?.size ?: 0 }.reduce { acc, i -> acc + i })
            }
            fatherAlignAdapter.setList(aligneds)
        }
        // Only automationState 1 shows the intelligent-progress icon.
        mIvIntelligentProgress.show(item.automationState == 1)
        mIvBgTarget.show(item.isVisible != 0)
        mMainOkrItemXin.text = "${item.confidence}"
        // Label text by labelType: 1 and 200 share one text, 2 and 100 another, 3 and 300 a third;
        // any other value, null included, uses the fallback text.
        when (item.labelType) {
            1 -> {
                tvItemName.text = "部门"
            }
            2 -> {
                tvItemName.text = "公司"
            }
            3 -> {
                tvItemName.text = "团队"
            }
            100 -> {
                tvItemName.text = "公司"
            }
            200 -> {
                tvItemName.text = "部门"
            }
            300 -> {
                tvItemName.text = "团队"
            }
            else -> {
                tvItemName.text = "个人"
            }
        }
        // Always replaced, so an item with no key results clears the nested list.
        krAdapter.setList(item.keyresultsList)
        // More than one shared user appends the shared suffix and switches to the long background;
        // e.g. labelType 2 with three shared users shows the company text plus suffix.
        if (item.objectivesSharedUserList.size > 1) {
            tvItemName.text = "${tvItemName.text}共享"
            tvItemName.setBackgroundResource(R.drawable.iv_label_bg_long)
        } else {
            tvItemName.setBackgroundResource(R.drawable.iv_label_bg)
        }
        // Write-rule ids this item ignores; the underline rules below skip a rule found here.
        val list = arrayListOf<String>()
        item.ignoreObjectivesRuleMatchDtoList?.forEach {
            list.add(it.writeRuleId)
        }
        // Badge image follows the process record's businessType 0 to 3; null record or any other
        // value uses the cancel image.
        when (item.objectivesProcessDataDto?.businessType) {
            0 -> {
                mTvGoApprove.setImageDrawable(context.getDrawable(R.drawable.iv_waiting_approve))
            }
            1 -> {
                mTvGoApprove.setImageDrawable(context.getDrawable(R.drawable.iv_approving))
            }
            2 -> {
                mTvGoApprove.setImageDrawable(context.getDrawable(R.drawable.iv_approve_refuse))
            }
            3 -> {
                mTvGoApprove.setImageDrawable(context.getDrawable(R.drawable.iv_approve_passed))
            }
            else -> {
                mTvGoApprove.setImageDrawable(context.getDrawable(R.drawable.iv_approve_cancel))
            }
        }
        // processState 1 with the switch at 0 shows the badge; with the switch at 1 and a process
        // record, it hides only for businessType 0; every other combination hides it.
        if (item.processState == 1 && isShow == 0) {
            mTvGoApprove.visible()

        } else {
            if (isShow == 1 && item.objectivesProcessDataDto != null) {
                if (item.objectivesProcessDataDto?.businessType == 0) {
                    mTvGoApprove.gone()
                } else {
                    mTvGoApprove.visible()
                }

            } else {
                mTvGoApprove.gone()
            }
        }
        // Content text is matched against child objectives that have at least one objective-type
        // father association; a null child list gives an empty target.
        item?.apply {
            val target =
                item.childObjectivesAssociationObjectivesList.orEmpty()
                    .filter { it.fatherObjectivesAssociationList?.any { it.businessType == 0 } == true }
                    .toMutableList()
            mOkrDetailsItemContentTv.text = AtTextTransUtils.matcher(item.content, target)
            // For the owner, underline is added when matchObj returns anything but "-1", else when
            // keyCount ≤ 1 and rule index 2 is not ignored, else when keyCount > 5 and rule index
            // 3 is not ignored; otherwise it is removed. A null keyCount counts as 0, so it falls
            // in the ≤ 1 case. E.g. keyCount 6 with writeRuleId1 ignored and no match: no
            // underline.
            if (chargeUserId == uid) {
                if (OkrSuggestRegistUtil.matchObj(
                        item.content,
                        list
                    ) != "-1"
                ) {
                    // Flags are OR-ed or masked so other paint flags on the TextView stay
                    // untouched.
                    mOkrDetailsItemContentTv.paintFlags =
                        (mOkrDetailsItemContentTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
                } else {
                    if ((keyCount ?: 0) <= 1 && !list.contains(writeRuleId)) {
                        mOkrDetailsItemContentTv.paintFlags =
                            (mOkrDetailsItemContentTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
                    } else {
                        if ((keyCount?: 0) > 5 && !list.contains(writeRuleId1)) {
                            mOkrDetailsItemContentTv.paintFlags =
                                (mOkrDetailsItemContentTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
                        } else {
                            mOkrDetailsItemContentTv.paintFlags =
                                (mOkrDetailsItemContentTv.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv())
                        }
                    }
                }
            } else {
                // Non-owners always lose the underline, which a recycled holder may still carry
                // from an owner's row.
                mOkrDetailsItemContentTv.paintFlags =
                    (mOkrDetailsItemContentTv.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv())
            }
        }
        item?.let {
            val listAvater = ArrayList<String>()
            for (i in 0 until item.objectivesSharedUserList.size) {
                listAvater.add(item.objectivesSharedUserList[i].user?.avatar.toString())
            }
            // Zero or one shared user shows the charge user's avatar; two build a composite from 2
            // avatars; three or more pass 3 as the count.
            when (item.objectivesSharedUserList.size) {
                0, 1 -> {
                    mOkrDetailsItemAvatar2.load(item.chargeUser?.avatar)
                }
                2 -> {
                    BitmapUtil.displayAvatar(context, listAvater, 2, mOkrDetailsItemAvatar2)
                }
                else -> {
                    BitmapUtil.displayAvatar(context, listAvater, 3, mOkrDetailsItemAvatar2)
                }
            }
        }
        // A null progress draws as 0.
        mMainOkrItemProgress.percent = item.progressRete ?: 0f
        mMainOkrItemProgress.okrStatus = item.status
        mMainOkrItemGive.text = "${item.laudCount}"
        tvMainOkrItemNews.text = "${item.commentCount}"
        "${item?.objectivesLookRecordingDto?.lookCount ?: 0}".also { tvMainOkrItemTask.text = it }
        // A null score or exactly 0.0 counts as unscored; e.g. 85.5 hides the go-score button and
        // shows the score with its suffix.
        if (item.score != null && item.score != 0.0) {
            tvGoScore.gone()
            myApproveComment.visible()
            myApproveComment.text = "${item.score}分"
        } else {
            tvGoScore.show(canBeScored)
            myApproveComment.gone()
        }
        // The comment avatar needs both a nonempty URL and commentCount above 0 (null counts as
        // 0); the laud avatar needs only a URL.
        mOkrDetailsItemAvatar3.show(!TextUtils.isEmpty(item.commentUserAvatar) && (item.commentCount ?: 0) > 0)
        mOkrDetailsItemAvatar1.show(!TextUtils.isEmpty(item.laudUserAvatar))
        val countLook =
            item?.objectivesLookRecordingDto?.userDto?.avatar
        mOkrDetailsItemAvatar4.show(!TextUtils.isEmpty(countLook))
        mOkrDetailsItemAvatar4.load(countLook)
        mOkrDetailsItemAvatar3.load(item?.commentUserAvatar)
        mOkrDetailsItemAvatar1.load(item?.laudUserAvatar)

        // Any nonzero isLaud uses the filled icon; only 0 uses the outline one.
        if (item.isLaud != 0) {
            mMainOkrItemGive.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context, R.drawable.zan
                ), null, null, null
            )
        } else {
            mMainOkrItemGive.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context, R.drawable.zan_no
                ), null, null, null
            )
        }
        // Unlike the private icon, a null objectivesPower compares as not 0 here, so the share
        // icon shows.
        mOkrShareImg.show(item?.objectivesPower?.lookRulesType != 0)
        // A null keyCount shows a badge of 1.
        mOkrKrCount.setBadgeNum((item.keyCount) ?: 1)
        // With children, child charge users are listed first marked aligned, then collaborators
        // not already listed marked not aligned; contains uses equality, so a collaborator equal
        // to a child charge user appears once, still aligned. isAligned is set on the item's own
        // user objects.
        if (item.childCount > 0) {
            mOkrDetailsItemLineLl.visible()
            mLine3.visible()
            val childAlignPojos = arrayListOf<ChargeUser>()
            item.childObjectivesAssociationObjectivesList?.forEach {
                val chargeUser = it.chargeUser
                chargeUser?.isAligned = true
                // A child objective without a chargeUser is skipped.
                chargeUser?.let { childAlignPojos.add(it) }

            }
            //共享的人中剔除已经是对齐用户的
            item.objectivesCollaboratorList?.forEach {
                val userDto = it.userDto
                if (userDto != null && !childAlignPojos.contains(userDto)) {
                    userDto?.isAligned = false
                    // A collaborator without a userDto is skipped.
                    childAlignPojos.add(userDto!!)
                }
            }

            childAlignAdapter.setList(childAlignPojos)
            // The child adapter is attached only in this branch; otherwise the whole line
            // container is hidden.
            mOkrDetailsItemAlignRecyc.adapter = childAlignAdapter

        } else {
            mOkrDetailsItemLineLl.gone()
            mLine3.gone()
        }
        // The toggle reads rcKr's current visibility and flips it and the icon; the open or closed
        // state is not stored on the item.
        mIvShowHideKr.setOnClickListener {
            if (rcKr.isVisible) {
                mIvShowHideKr.setImageResource(R.drawable.iv_kr_close)
                rcKr.gone()
            } else {
                mIvShowHideKr.setImageResource(R.drawable.iv_kr_open)
                rcKr.visible()
            }
        }
        // The position is looked up in the adapter's data at bind time and captured by every
        // listener below.
        getItemPosition(item).let { itemPosition ->
            krAdapter.setOnItemChildClickListener { _, view, position ->
                onItemClick2Listener?.onSelected(view, itemPosition, position)
            }
            llAlign.setOnClickListener {
                onItemClick2Listener?.onSelected(it, itemPosition, -1)
            }
            mOkrDetailsItemAvatar2.setOnClickListener {
                onItemClick2Listener?.onSelected(it, itemPosition, -1)
            }
            tvItemName.setOnClickListener {
                onItemClick2Listener?.onSelected(it, itemPosition, -1)
            }
            tvGoScore.setOnClickListener {
                onItemClick2Listener?.onSelected(it, itemPosition, -1)
            }
            mTvGoApprove.setOnClickListener {
                onItemClick2Listener?.onSelected(it, itemPosition, -1)
            }
            mMainOkrItemXin.setOnClickListener {
                onItemClick2Listener?.onSelected(it, itemPosition, -1)
            }
            mMainOkrItemGive.setOnClickListener {
                onItemClick2Listener?.onSelected(it, itemPosition, -1)
            }
            tvMainOkrItemNews.setOnClickListener {
                onItemClick2Listener?.onSelected(it, itemPosition, -1)
            }
            tvMainOkrItemTask.setOnClickListener {
                onItemClick2Listener?.onSelected(it, itemPosition, -1)
            }
            myApproveComment.setOnClickListener {
                onItemClick2Listener?.onSelected(it, itemPosition, -1)
            }
            mOkrDetailsItemLineLl.setOnClickListener {
                onItemClick2Listener?.onSelected(it, itemPosition, -1)
            }
            llMy.setOnClickListener {
                onItemClick2Listener?.onSelected(it, itemPosition, -1)
            }
        }
    }

    /**
     * Registers ids for the library's own child-click mechanism, separate from the listeners set
     * in convert; several of these ids get no direct listener there.
     */
    init {
        addChildClickViewIds(
            R.id.topic_item,
            R.id.okr_details_add_ll,
            R.id.main_okr_item_xin,
            R.id.okr_type,
            R.id.rl_align_me,
            R.id.tv_go_score,
            R.id.okr_item_score,
            R.id.iv_intelligent_progress,
            R.id.tv_go_approve,
            R.id.main_okr_item_give,
            R.id.main_okr_item_news,
            R.id.main_okr_item_task
        )
    }

}
