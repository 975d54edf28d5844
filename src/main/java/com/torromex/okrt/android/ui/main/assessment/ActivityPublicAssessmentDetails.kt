/*
 * Shows the people taking part in one assessment as a list, with a side filter panel, a management
 * menu and a dialog for adding people. onCreate reads the assessment id, an entry-source flag and
 * an optional AssessmentPublicList from the intent, fills the header, then asks AssessmentVm for
 * the first page. Every load goes through getData, and its result lands in the
 * asseseementpublicdetailsbean observer, which replaces or extends lists. The filter panel sets
 * performanceProcessType and scoreSort before it reloads. The menu sends publicity, stop and reset
 * requests, and their observers set needRefresh so that finish signals the management list.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityPublicAssessmentDetailsBinding
import com.torromex.okrt.android.pojo.AddAssessmentPeople
import com.torromex.okrt.android.pojo.AssessmentPublicDetailsBean
import com.torromex.okrt.android.pojo.AssessmentPublicList
import com.torromex.okrt.android.pojo.AssessmentPublicitySubmitBean
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.util.UtileUse
import com.torromex.okrt.android.util.UtileUseKt

class ActivityPublicAssessmentDetails : BaseActivity() {

    /**
     * Scoped to this activity, so every request and observer here shares one AssessmentVm
     * instance.
     */
    val assessmentVm by lazy { ViewModelProviders.of(this).get(AssessmentVm::class.java) }
    /**
     * Shared by reference with the adapter and changed in place by the page observer, so
     * notifyDataSetChanged must follow each change.
     */
    val lists = mutableListOf<AssessmentPublicDetailsBean>()
    lateinit var performanceId: String
    val pageSize = 10
    /**
     * Page index sent with each request; it starts at 0 and is set to 1 after people are added.
     */
    var pageNum = 0
    /**
     * Process filter; -1 is the default that the reset button restores and that the first process
     * row maps to.
     */
    var performanceProcessType = -1
    /**
     * Score ordering, 1 by default; commit sets it to the checked score row plus one.
     */
    var scoreSort = 1
    val adapter by lazy { AdapterPublicAssessmentPeopleList(this, lists) }
    val process by lazy { resources.getStringArray(R.array.assessment_search_process).toMutableList() }
    val scoreChose by lazy { resources.getStringArray(R.array.assessment_score_seach).toMutableList() }
    val assessment_public_status by lazy { resources.getStringArray(R.array.assessment_public_status).toMutableList() }
    lateinit var popupwindow: PopupWindow
    var menuPopupWindow: PopupWindow? = null
    val dialogpeopleChose by lazy { DialogOnlyPeopleChose() }
    /**
     * Cleared while the filter panel is open and restored 300 ms after it closes, so item taps are
     * ignored meanwhile.
     */
    var isCanClick = true
    /**
     * Set after a stop or reset succeeds; finish reads it to decide whether to send the refresh
     * signal.
     */
    var needRefresh = false
    /**
     * True only when opened with from == 1; it decides whether the restart control appears for a
     * terminated assessment.
     */
    var isHavePremiss = false
    var lastProcess = 0
    var lastScore = 0
    private lateinit var binding: ActivityPublicAssessmentDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPublicAssessmentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        // A missing id becomes an empty string, so the lateinit field is always set before getData
        // reads it.
        performanceId = intent.getStringExtra("id") ?: ""
        // Its reset and commit listeners read popupwindow only when clicked, which is after this
        // assignment.
        popupwindow = initPopupWindow()
        // Only from == 1 shows the menu; any other value, including the default 0 when the extra
        // is absent, hides both the menu and the restart control.
        when (intent.getIntExtra("from", 0)) {
            1 -> {
                binding.tvAssessmentMenu.visibility = View.VISIBLE
                isHavePremiss = true
            }
            else -> {
                binding.tvAssessmentMenu.visibility = View.GONE
                binding.tvReset.visibility = View.GONE
                isHavePremiss = false
            }
        }

        // menuPopupWindow stays null when no data extra was passed, and this tap then does
        // nothing.
        binding.tvAssessmentMenu.setOnClickListener { menuPopupWindow?.showAsDropDown(binding.tvAssessmentMenu, 0, 0) }
        // Hands the user ids already listed to the chooser as its initial selection; null ids
        // become empty strings.
        binding.ivAdd.setOnClickListener {
            val initID = mutableListOf<String>()
            lists.forEach {
                initID.add(it?.userId ?: "")
            }
            dialogpeopleChose.initId.addAll(initID)
            dialogpeopleChose.show(supportFragmentManager)
        }
        binding.ivFinish.setOnClickListener { finish() }

        // An empty selection sends nothing; otherwise the add request's result reaches the
        // addAssessmentPeople observer below, which reloads.
        dialogpeopleChose.resultChose = { t ->
            if (t.isNotEmpty()) {
                assessmentVm.addAssessmentCheckPeople(AddAssessmentPeople(performanceId, t))
            }
        }
        // Header, status and menu are filled only when the caller passed the AssessmentPublicList;
        // without it these views keep their layout defaults.
        val data = intent.getSerializableExtra("data")
        if (data != null) {
            val bean = data as AssessmentPublicList
            binding.tvTitle.text = bean.name.toString()
            val startDate = UtileUseKt.timeFormatTools(startDate = bean.startDate ?: "")
            val endDate = UtileUseKt.timeFormatTools(startDate = bean.endDate ?: "")
            binding.tvTime.text = startDate + " - " + endDate
            val days =UtileUseKt.timeFormatToDayTools(endDate = bean.endDate)
            days?.let {
                val remaingDays = days.toInt()
                binding.tvRemainingDay.visibility = View.VISIBLE
                // A count of 1 or 2 shows the number with a day suffix. Because 1 is caught here,
                // only 0 reaches the next branch and shows the due-today text. Any other count,
                // such as 5 or -1, hides the badge.
                if (remaingDays in 1 until 3) {
                    binding.tvRemainingDay?.text = remaingDays.toString() + "天"
                } else if (remaingDays in 0 until 2) {
                    binding.tvRemainingDay?.text = "今天截止"
                } else {
                    binding.tvRemainingDay.visibility = View.GONE
                }
            }
            // Day offsets of the end and start dates, read by the status branch below.
            val remaingDay = UtileUseKt.timeFormatToDayTools(endDate = bean.endDate).toInt()
            val remaingBeginDay = UtileUseKt.timeFormatToDayTools(endDate = bean.startDate).toInt()

            // Status 1 starts as in progress, but a start date still ahead (remaingBeginDay > 0)
            // turns it into not started, and an end offset of exactly -1 turns it into expired.
            // Status 2 is ended and 4 is terminated; any other value leaves the views unchanged.
            when (bean.status) {
                1 -> {
                    binding.tvStep.text = "进行中"
                    binding.tvStep.setTextColor(resources.getColor(R.color.color_3a78F6))
                    binding.tvStepTitle.setBackgroundColor(resources.getColor(R.color.color_3a78F6))

                    if (remaingBeginDay > 0) {
                        binding.tvStep.text = "未开始"
                        binding.tvStep.setTextColor(resources.getColor(R.color.color_6d7494))
                        binding.tvStepTitle.setBackgroundColor(resources.getColor(R.color.color_6d7494))
                    } else if (remaingDay == -1) {
                        binding.tvStep.text = "已过期"
                        binding.tvStep.setTextColor(resources.getColor(R.color.color_6e7491))
                        binding.tvStepTitle.setBackgroundColor(resources.getColor(R.color.color_6e7491))
                    }
                }
                2 -> {
                    binding.tvStep.text = "已结束"
                    binding.tvStep.setTextColor(resources.getColor(R.color.color_6d7494))
                    binding.tvStepTitle.setBackgroundColor(resources.getColor(R.color.color_6d7494))
                }
                4 -> {
                    binding.tvStep.text = "已终止"
                    binding.tvStep.setTextColor(resources.getColor(R.color.color_ed2e7e))
                    binding.tvStepTitle.setBackgroundColor(resources.getColor(R.color.color_ed2e7e))
                }
            }

            // Built from the same bean, so the menu's enabled entries match this status.
            menuPopupWindow = initStopWindow(bean)


        }

        // The first load asks for clearing, so the list holds only this response.
        getData(true)
        val asseseementpublicdetailsbean = assessmentVm.asseseementpublicdetailsbean
        asseseementpublicdetailsbean.observe(this) {
            // The header shows the server total, not lists.size. needClear decides whether this
            // response replaces the list or appends a further page.
            binding.tvTitleAssessment.text = "考核人员" + "(" + it.total + ")"
            if (it.needClear)
                lists.clear()
            lists.addAll(it?.rows ?: mutableListOf())
            adapter.notifyDataSetChanged()
        }
        // Opens the detail screen for the tapped row with its id, template id and current process
        // type; ignored while isCanClick is false.
        adapter.itemClick = {
            if (isCanClick) {
                val detailsIntent = Intent(this, ActivityAssessmentDetails::class.java)
                detailsIntent.putExtra("id", lists[it]?.id)
                detailsIntent.putExtra("templateId", lists[it]?.templateId)
                detailsIntent.putExtra("currentType", lists[it]?.performanceProcess?.type)
                startActivity(detailsIntent)
            }
        }
        // Shows the filter panel at the right edge and blocks item taps until its dismiss listener
        // re-enables them.
        binding.assessmentScreen.setOnClickListener {
            popupwindow.showAtLocation(binding.conRoot, Gravity.RIGHT, 0, 0)
            isCanClick = false
        }

        // After people are added, reloads page 1 with clearing so the new rows appear.
        assessmentVm.addAssessmentPeople.observe(this) {
            pageNum = 1
            getData(true)
        }
    }

    /**
     * The single route for list requests, carrying the current paging and filter fields; needclear
     * is forwarded to the view model.
     */
    private fun getData(needclear: Boolean) {
        assessmentVm.getAssessmentPeopleList(performanceId, pageNum, pageSize, performanceProcessType, scoreSort, needclear)
    }

    /**
     * Builds the management menu with publicity and stop entries, disabling any that the bean
     * shows as already done. It also registers the publicity, stop and reset result observers
     * against this activity's lifecycle.
     */
    fun initStopWindow(bean: AssessmentPublicList): PopupWindow {
        val popupView = UtileUseKt.showPopupWindow(this, R.layout.popupwindow_assessment_public_stop)
        val publicity = popupView.view.findViewById<TextView>(R.id.tv_publicity_assessment)
        val stopAssessment = popupView.view.findViewById<TextView>(R.id.stop_assessment)


        popupView.popupwindow.let {
            // Fixed size of 160 by 111 dp, converted to pixels.
            it.setWidth(UtileUse.dip2px(160f))
            it.setHeight(UtileUse.dip2px(111f))
            it.isOutsideTouchable = true
        }
        // publicityStatus 1 means the results are already published, so the entry shows the done
        // label and cannot be tapped.
        if (bean.publicityStatus == 1) {
            publicity.text = "已公示"
            publicity.isClickable = false
            publicity.isEnabled = false
        } else {
            publicity.isClickable = true
            publicity.isEnabled = true
        }
        // Status 4 disables the stop entry and shows the restart control, but only for callers
        // with permission.
        if (bean.status == 4) {
            stopAssessment.text = "已终止"
            stopAssessment.isClickable = false
            stopAssessment.isEnabled = false
            if (isHavePremiss == true)
                binding.tvReset.visibility = View.VISIBLE
        } else {
            stopAssessment.isClickable = true
            stopAssessment.isEnabled = true
        }
        // Both entries ask for confirmation first; the request is sent and the menu closed only
        // from sureCallback.
        publicity.setOnClickListener {
            val newInstance = MeetingSkipOverDialog.newInstance("公示考核", "公示后所有人的评分都将会公布出来哦?")
            newInstance.sureCallback = {
                assessmentVm.assessmentPublicity(AssessmentPublicitySubmitBean(bean?.id ?: "", 1))
                popupView.popupwindow.dismiss()
            }
            newInstance.show(supportFragmentManager)

        }
        stopAssessment.setOnClickListener {
            val newInstance = MeetingSkipOverDialog.newInstance("终止考核", "请确认是否终止考核?")
            newInstance.sureCallback = {
                assessmentVm.assessmentStop(bean?.id ?: "")
                popupView.popupwindow.dismiss()
            }
            newInstance.show(supportFragmentManager)
        }
        assessmentVm.assessmentPublicity.observe(this) {
            publicity.isEnabled = false
            publicity.text = "已公示"
        }
        // After a successful stop, the restart control shows whatever isHavePremiss is, and
        // needRefresh makes finish notify the list.
        assessmentVm.assessmentStop.observe(this) {
            stopAssessment.text = "已终止"
            binding.tvReset.visibility = View.VISIBLE
            stopAssessment.isEnabled = false
            needRefresh = true
        }

        binding.tvReset.setOnClickListener {
            //重启管理
            assessmentVm.resetAssessmentManager(bean.id ?: "")
        }
        // needRefresh is set before finish, so the refresh signal goes out on the way out.
        assessmentVm.resetSubmitManage.observe(this) {
            //重置成功
            needRefresh = true
            finish()
        }
        return popupView.popupwindow
    }

    /**
     * Every call to finish, including the close button and the reset observer, passes through
     * here.
     */
    override fun finish() {
        if (needRefresh)
            UtileUseKt.sendData(UtileUseKt.REFRESH_ASSESSMENT_MANAGEER_LIST, true)
        super.finish()
    }

    private fun initPopupWindow(): PopupWindow {
        val popupView = UtileUseKt.showPopupWindow(this, R.layout.popupwindow_assessment_public_search)

        popupView.popupwindow.let {
            // The display width minus 150 pixels, not dp; for example, a 1080 px screen gives 930
            // px.
            it.width = windowManager.defaultDisplay.width - 150
            it.isOutsideTouchable = true
        }
        val recyclerPRocess = popupView.view.findViewById<ListView>(R.id.recycler_process)
        val recyclerScore = popupView.view.findViewById<ListView>(R.id.recycler_score)
        val reset = popupView.view.findViewById<TextView>(R.id.tv_reset)
        val commit = popupView.view.findViewById<TextView>(R.id.tv_commit)
        reset.setOnClickListener {
            performanceProcessType = -1
            scoreSort = 1
            // Re-checking row 0 keeps both lists in step with the restored defaults of -1 and 1.
            recyclerPRocess.setItemChecked(0, true)
            recyclerScore.setItemChecked(0, true)
            getData(true)
            popupwindow.dismiss()
        }
        commit.setOnClickListener {
            // Maps row positions to request values: process row 0 gives -1 and row 2 gives 1;
            // score row 0 gives 1 and row 1 gives 2.
            performanceProcessType = recyclerPRocess.checkedItemPosition - 1
            scoreSort = recyclerScore.checkedItemPosition + 1
            getData(true)
            popupwindow.dismiss()
        }
        popupView.popupwindow.setOnDismissListener {
            // The delay keeps the tap that closes the panel from reaching a list item.
            Handler().postDelayed({ isCanClick = true }, 300)
        }
        // The right-hand process is still the string-array property; the local adapter shadows it
        // only from the next line on.
        val process = AdapterSingleChose(this, process)
        val score = AdapterSingleChose(this, scoreChose)
        recyclerPRocess.adapter = process
        recyclerScore.adapter = score
        // Row 0 starts checked in both lists, matching the initial filter values.
        recyclerPRocess.setItemChecked(0, true)
        recyclerScore.setItemChecked(0, true)
        return popupView.popupwindow
    }

    private fun initView() {
        // The adapter is attached before any data arrives and fills as the observer adds rows.
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
    }

}
