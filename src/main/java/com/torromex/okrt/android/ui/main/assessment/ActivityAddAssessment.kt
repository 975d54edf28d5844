/*
 * Collects the inputs for a new assessment: name, template, publicity choice, start and end dates,
 * and departments or employees. It then submits them through AssessmentVm. Each picker dialog
 * passes its result back through a callback into the activity's fields and labels, and the two
 * date callbacks check each other so that start stays strictly before end. On submit,
 * invitifySubmitData validates the input, departments are mapped to AssessmentDepartment and both
 * dates are formatted as strings. When the view model reports success, a refresh signal is sent
 * and the screen closes, and any state message is shown as a toast.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityAddAssessmentBinding
import com.torromex.okrt.android.pojo.AssessmentDepartment
import com.torromex.okrt.android.pojo.AssessmentInitiateBean
import com.torromex.okrt.android.pojo.AssessmentTempleBean
import com.torromex.okrt.android.pojo.DepartmentItem
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtileUseKt
import java.sql.Date
import java.text.SimpleDateFormat

class ActivityAddAssessment : BaseActivity() {
    private lateinit var binding: ActivityAddAssessmentBinding
    /**
     * Epoch milliseconds from the pickers, null while unset; each date callback reads the other
     * field to enforce ordering.
     */
    var startTime: Long? = null
    var endTime: Long? = null

    val assessmentVm by lazy { ViewModelProviders.of(this).get(AssessmentVm::class.java) }
    /**
     * Lazy single instances, so the callbacks assigned in onCreate stay attached every time a
     * dialog is shown again.
     */
    val dialog by lazy { DialogChoseTemplete() }
    val dialogIsPublic by lazy { DialogChoseChose() }
    val dialogpeopleChose by lazy { DialogPeopleChose() }
    /**
     * Filled from a string array in initData; publicity holds an index into this list.
     */
    val listPublicity = mutableListOf<String>()
    val listRequestdepartment = mutableListOf<DepartmentItem>()

    var usersRequestList: MutableList<EmployeeItem> = mutableListOf()
    var choseTemple: AssessmentTempleBean? = null
    /**
     * Index of the chosen publicity entry, sent unchanged in the request; stays 0 until the user
     * picks one.
     */
    var publicity = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddAssessmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before any listener is set, so listPublicity is filled before the publicity dialog
        // can report an index.
        initData()
        binding.tvAssessmentTemplete.setOnClickListener {
            dialog.show(supportFragmentManager)
        }
        binding.tvAssessmentPublicity.setOnClickListener {
            dialogIsPublic.show(supportFragmentManager)
        }
        binding.ivFinish.setOnClickListener {
            finish()
        }
        binding.tvAssessmentStartdata.setOnClickListener {
            CustomCalendar.newInstance(true, null, endTime).apply {
                isShowTime = false
                callback = {
                    if (it == null) {
                        binding.tvAssessmentStartdata.text = ""
                        binding.tvAssessmentStartdata.hint = this@ActivityAddAssessment.resources.getString(R.string.unsettle)
                        this@ActivityAddAssessment.startTime = null
                    } else {
                        if (this@ActivityAddAssessment.endTime == null) {
                            binding.tvAssessmentStartdata.text = DateTimeUtils.conversion2Day(it)
                            this@ActivityAddAssessment.startTime = it
                        } else {
                            // The check is strict, so equal dates are rejected: with endTime 1000,
                            // picking 1000 shows the toast saying start cannot be after end and
                            // leaves startTime unchanged.
                            if (this@ActivityAddAssessment.endTime != 0L && it < (this@ActivityAddAssessment.endTime!!)) {
                                binding.tvAssessmentStartdata.text = DateTimeUtils.conversion2Day(it)
                                this@ActivityAddAssessment.startTime = it
                            } else {
                                this@ActivityAddAssessment.showToast("开始时间不能大于结束时间")
                            }
                        }
                    }
                }
            }.show(supportFragmentManager)
        }
        // Each result replaces both selections rather than appending to them; the label only shows
        // whether anything is chosen.
        dialogpeopleChose.result = { listSysDepartment, userlist ->
            if (listSysDepartment.isEmpty() && userlist.isEmpty()) {
                binding.tvAssessmentPeople.text = "去设置"
            } else {
                binding.tvAssessmentPeople.text = "已选择"
            }
            listRequestdepartment.clear()
            usersRequestList.clear()
            listRequestdepartment.addAll(listSysDepartment)
            usersRequestList.addAll(userlist)
        }
        binding.tvAssessmentEnddata.setOnClickListener {
            // 0L is passed when no start date is set.
            val currentTime = if (startTime == null) {
                0L
            } else {
                startTime!!
            }
            CustomCalendar.newInstance(false, currentTime, null).apply {
                isShowTime = false
                callback = {
                    if (it == null) {
                        binding.tvAssessmentEnddata.text = ""
                        binding.tvAssessmentEnddata.hint = this@ActivityAddAssessment.resources.getString(R.string.unsettle)
                        this@ActivityAddAssessment.endTime = null
                    } else {
                        if (this@ActivityAddAssessment.startTime == null) {
                            binding.tvAssessmentEnddata.text = DateTimeUtils.conversion2Day(it)
                            this@ActivityAddAssessment.endTime = it
                        } else {
                            // Mirrors the start check: end must be strictly greater, so with
                            // startTime 1000 a pick of 1000 is rejected and endTime keeps its old
                            // value.
                            if (this@ActivityAddAssessment.startTime != 0L && it > (this@ActivityAddAssessment.startTime!!)) {
                                binding.tvAssessmentEnddata.text = DateTimeUtils.conversion2Day(it)
                                this@ActivityAddAssessment.endTime = it
                            } else {
                                this@ActivityAddAssessment.showToast("结束时间不能小于开始时间")
                            }
                        }
                    }
                }
            }.show(supportFragmentManager)
        }
        binding.tvAssessmentPeople.setOnClickListener {
            dialogpeopleChose.show(supportFragmentManager)
        }
        dialogIsPublic.itemClick = {
            binding.tvAssessmentPublicity.text = listPublicity[it]
            publicity = it
        }
        dialog.itemClick = {
            choseTemple = it
            binding.tvAssessmentTemplete.text = it.name
        }
        binding.tvInitiateAssessment.setOnClickListener {
            // Validation shows one toast and aborts, and the non-null assertion and fallbacks
            // below rely on it having passed.
            if (!invitifySubmitData()) {
                return@setOnClickListener
            }
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val listRequestdepartments = mutableListOf<AssessmentDepartment>()
            listRequestdepartment.forEach {
                // userNum is converted to a string, giving null when it is null.
                listRequestdepartments.add(AssessmentDepartment(it.id, it.name, it.userNum?.toString()))
            }
            // The ?: 0L fallbacks are not reached after validation; java.sql.Date takes epoch
            // milliseconds, and both dates are formatted with the pattern above.
            assessmentVm.initiateAssessment(AssessmentInitiateBean(binding.tvAssessmentName.text.toString(), choseTemple?.id!!, format.format(Date(startTime ?: 0L)), format.format(Date(endTime ?: 0L)), publicity, listRequestdepartments, usersRequestList))
        }
        assessmentVm.state.observe(this) {
            ToastUtils.toast(this, it.message ?: "")
        }
        // Only true triggers an action: it broadcasts REFRESH_ASSESSMENT_MANAGEER_LIST, then
        // closes this screen.
        assessmentVm.initAssessment.observe(this){
            if(it){
                UtileUseKt.sendData(UtileUseKt.REFRESH_ASSESSMENT_MANAGEER_LIST, true)
                finish()
            }
        }
    }

    /**
     * Checks run in a fixed order (name, template, start, end, people) and stop at the first
     * failure, so the user sees one toast at a time.
     */
    fun invitifySubmitData(): Boolean {
        val assessmentName = binding.tvAssessmentName.text.toString()
        if (assessmentName.isEmpty()) {
            ToastUtils.toast(this, "请输入考核名称")
            return false
        }
        choseTemple.let {
            // Because let is inline, this return leaves invitifySubmitData itself; a template with
            // a null or empty id counts as not chosen.
            if (it == null || it.id.isNullOrEmpty()) {
                ToastUtils.toast(this, "请选择模板")
                return false
            }
        }
        if (startTime == null) {
            ToastUtils.toast(this, "请选择开始时间")
            return false
        }
        if (endTime == null) {
            ToastUtils.toast(this, "请选择结束时间")
            return false
        }
        // Either one department or one individual employee is enough to pass.
        if (listRequestdepartment.isEmpty() && usersRequestList.isEmpty()) {
            ToastUtils.toast(this, "请选择考试人员")
            return false
        }
        return true
    }

    private fun initData() {
        val strings = resources.getStringArray(R.array.asssessment_publicity_type)
        listPublicity.addAll(strings)
    }
}
