/*
 * Shows how an objective or one of its key results gains progress automatically, in three parts:
 * this user pushing colleagues, colleagues pushing this user, and tasks. onCreate reads the label,
 * the position and a JSON-encoded TargetPojo from the intent, derives targetId and userName, and
 * fills the header. It then wires the clicks and observers and requests progress from OkrVm. Each
 * IntelligentPropulsionModel posted to progressAutomation goes to setData, which shows or hides
 * each part and builds its HTML summary.
 */
package com.torromex.okrt.android.ui.main.okr

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import com.torromex.okrt.android.databinding.ActivityOkrIntelProgressBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.IntelligentPropulsionModel
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.ui.adapter.AdvanceAdapter
import com.torromex.okrt.android.ui.adapter.IntelligentProgressAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.UtileUseKt
import com.google.gson.Gson
import androidx.lifecycle.ViewModelProvider

class OkrIntelligentProgressActivity : BaseActivity() {
    private lateinit var binding: ActivityOkrIntelProgressBinding
    val okrVm: OkrVm by lazy { ViewModelProvider(this).get(OkrVm::class.java) }
    private val advanceToAdapter: IntelligentProgressAdapter by lazy { IntelligentProgressAdapter() }
    private val advanceFromAdapter: IntelligentProgressAdapter by lazy { IntelligentProgressAdapter() }
    private val advanceFromTaskAdapter: AdvanceAdapter by lazy { AdvanceAdapter() }

    private var pojo: TargetPojo? = null
    var label = 0//0kr,1o
    var position = 0
    lateinit var targetId: String
    lateinit var userName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityOkrIntelProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra gives 0, so by default the first key result is shown.
        label = intent.getIntExtra("label", 0)
        position = intent.getIntExtra("position", 0)
        val okrData = intent.getStringExtra("okrData")
        // A missing okrData extra makes Gson return null, and userName and targetId then become
        // the text "null".
        pojo = Gson().fromJson(okrData, TargetPojo::class.java)
        userName = pojo?.userName.toString()
        // With label 0, position must lie inside keyresultsList, since get throws for any other
        // index. Any other label uses the objective's own id.
        targetId = if (label == 0) pojo?.keyresultsList?.get(position)?.id.toString()
            else pojo?.id.toString()

        initView()
        initClick()

        initObserve()
        getAutomationProgress()
    }

    private fun initView() {
        if (label==0) {
            // Position is zero-based, so position 0 shows "KR1".
            binding.tvType.text="KR${position+1}"
            binding.tvBody.text=pojo?.keyresultsList?.get(position)?.let { AtTextTransUtils.matcher(it.title) }
        } else {
            binding.tvType.text="O"
            binding.tvBody.text= pojo?.content?.let { AtTextTransUtils.matcher(it) }
        }
        TextUtil.dynamicSetColor(Color.parseColor("#F2F8FF"),binding.tvType)
    }

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }
        // Pulling to refresh sends the request again, and the progress observer ends the refresh
        // animation when the result arrives.
        binding.smartRefreshLayout.setOnRefreshListener {
            getAutomationProgress()
        }
    }

    private fun getAutomationProgress(){
        okrVm.getAutomationProgress(targetId,label)
    }

    private fun initObserve() {
        // Each result ends any running refresh and redraws all three parts, so stale parts are
        // hidden again when their lists come back empty.
        okrVm.progressAutomation.observe(this, {
            binding.smartRefreshLayout.finishRefresh()
            setData(it)
        })
        okrVm.state.observe(this, {
            ApiState.handleDefaultState(this, it)
        })
    }

    private fun setData(model: IntelligentPropulsionModel) {
        // Visibility depends on advanceTo, which must not be null because of the !! operator. The
        // summary text below is built from advanceDatas, a separate list.
        if (model.advanceTo?.size!! >0) {
            binding.llPushTo.visibility = View.VISIBLE
            binding.tvAdvanceToTitle.text = "${userName}推进其他同事"

            val sb = StringBuffer()
            var baifenbi = 0
            for (i in 0 until model.advanceDatas.size) {

                // Each value is converted to Int before it is added, so the total is the sum of
                // the converted values.
                baifenbi += model.advanceDatas[i].advanceToValue.toInt()
                sb.append(
                    when {
                        // Branches are checked in order. For example, krNum 2 with objNum 0 gives
                        // 【name2个KR】, while both being non-zero gives two fragments. If both are
                        // 0, the first branch wins and the text reads "0个O".
                        model.advanceDatas[i].krNum ==0 -> "【${model.advanceDatas[i].userName}${model.advanceDatas[i].objNum}个O】"
                        model.advanceDatas[i].objNum ==0 -> "【${model.advanceDatas[i].userName}${model.advanceDatas[i].krNum}个KR】"
                        else -> "【${model.advanceDatas[i].userName}${model.advanceDatas[i].objNum}个O】【${model.advanceDatas[i].userName}${model.advanceDatas[i].krNum}个KR】"
                    }
                )
            }
            // The unit comes from the first item of the first inner list of advanceTo. If either
            // is missing, the template prints "null".
            binding.pushToTitle.text = Html.fromHtml(
                "<font color=\"#0f1331\">${userName}的${if (label==0) "KR" else "O"}推进</font>" +
                        "<font color=\"#0077ff\">${sb}${baifenbi}${model.advanceTo.getOrNull(0)?.getOrNull(0)?.unit}</font>" +
                        "<font color=\"#0f1331\">进度 </font>"
            )

            binding.rvPushToAdvance.adapter = advanceToAdapter
            advanceToAdapter.setList(model.advanceTo)
        } else binding.llPushTo.visibility = View.GONE
        // This part is shown when advanceFrom is non-empty, but its summary loops over
        // advanceFroms.
        if (model.advanceFrom.isNotEmpty()) {
            binding.llPushFrom.visibility = View.VISIBLE
            binding.tvAdvanceFromTitle.text = "同事推进$userName"

            val sb = StringBuffer()
            var baifenbi = 0
            for (i in 0 until model.advanceFroms.size) {
                baifenbi += model.advanceFroms[i].advanceFromValue.toInt()
                sb.append(
                    when {
                        model.advanceFroms[i].krNum ==0 -> "【${model.advanceFroms[i].userName}${model.advanceFroms[i].objNum}个O】"
                        model.advanceFroms[i].objNum ==0 -> "【${model.advanceFroms[i].userName}${model.advanceFroms[i].krNum}个KR】"
                        else -> "【${model.advanceFroms[i].userName}${model.advanceFroms[i].objNum}个O】【${model.advanceFroms[i].userName}${model.advanceFroms[i].krNum}个KR】"
                    }
                )
            }
            binding.pushFromTitle.text = Html.fromHtml(
                "<font color=\"#0f1331\">${userName}的</font>" +
                        "<font color=\"#0077ff\"> ${if (label==0) "KR" else "O"}  ${baifenbi}${if (label==0) pojo?.keyresultsList?.getOrNull(position)?.quantificationUnit else ""} </font>" +
                        "<font color=\"#0f1331\">进度由 </font>" +
                        "<font color=\"#0077ff\">$sb</font>" +
                        "<font color=\"#0f1331\">推进 </font>"
            )


            binding.rvPushFromAdvance.adapter = advanceFromAdapter
            advanceFromAdapter.advanceName = userName
            // getOrNull yields a null unit when position is outside keyresultsList. The lookup
            // runs even when label selects the objective.
            advanceFromAdapter.advanceUnit = pojo?.keyresultsList?.getOrNull(position)?.quantificationUnit
            advanceFromAdapter.setList(model.advanceFrom)
        } else binding.llPushFrom.visibility = View.GONE
        if (model.advanceFromTask.isNotEmpty()) {
            binding.llPushTask.visibility = View.VISIBLE
            // The title ends with the task count. For example, three tasks give "*3".
            binding.tvAdvanceTaskTitle.text = "由任务推进 *${model.advanceFromTask.size}"

            binding.pushTaskTitle.text = Html.fromHtml(
                "<font color=\"#0f1331\">${userName}的</font>" +
                        "<font color=\"#0077ff\"> ${if (label==0) "KR" else "O"}  ${model.taskMaxValue.toInt()}${if (label==0) pojo?.keyresultsList?.getOrNull(position)?.quantificationUnit else ""}  </font>" +
                        "<font color=\"#0f1331\">进度由 </font>" +
                        "<font color=\"#0077ff\">【${model.advanceFromTask.size}个KR任务】</font>" +
                        "<font color=\"#0f1331\">推进 </font>"
            )


            binding.rvPushTaskAdvance.adapter = advanceFromTaskAdapter
            advanceFromTaskAdapter.advanceUnit = pojo?.keyresultsList?.getOrNull(position)?.quantificationUnit

            advanceFromTaskAdapter.setList(model.advanceFromTask)
        } else binding.llPushTask.visibility = View.GONE
    }
}
