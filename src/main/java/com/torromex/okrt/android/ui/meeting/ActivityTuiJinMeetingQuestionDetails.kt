/*
 * Shows the details of one meeting question with its list of team suggestions, and lets the user
 * post a comment with @-mentions or adopt a suggestion. onCreate reads the question id, meeting id
 * and admin flag from the intent, asks MeetingVm for the details and comment list, then initView
 * wires the observers, the list adapter and the input box. Typing a single "@" opens an employee
 * picker, and the picker's callback swaps that character for mention spans at the remembered
 * offset. When adoptSuggest or tuijinMeetingCommentStatus emits, the observers request the data
 * again so the screen refreshes.
 */
package com.torromex.okrt.android.ui.meeting

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityTuijinMeetingQuestionDetailsBinding
import com.torromex.okrt.android.databinding.AdapterTuijinMeetingQuestionTeamSuggesDetailsBinding
import com.torromex.okrt.android.pojo.MeetingTuiJinAddCommen
import com.torromex.okrt.android.pojo.MeetingTuiJinAdoptSuggest
import com.torromex.okrt.android.pojo.MeetingTuiJinTeamSuggest
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.AtEmployeeDialog
import com.torromex.okrt.android.ui.vm.MeetingVm
import com.torromex.okrt.android.util.AtUserTranslateUtils
import com.torromex.okrt.android.util.method.MethodContext
import com.torromex.okrt.android.util.method.Weibo

class ActivityTuiJinMeetingQuestionDetails : BaseActivity() {

    lateinit var databind: ActivityTuijinMeetingQuestionDetailsBinding

    val meetVm by lazy { ViewModelProviders.of(this).get(MeetingVm::class.java) }

    /**
     * Offset of the last "@" typed into the input box. textWatcher sets it and the picker callback
     * reads it to know where to put the mentions.
     */
    private var inputPosi = 0
    /**
     * Backing list shared with the adapter. Observers change it in place and then notify the
     * adapter, so it is never replaced.
     */
    val lists = mutableListOf<MeetingTuiJinTeamSuggest>()

    var isAdmin = false

    private val methodContext by lazy { MethodContext() }
    private val atEmployeeDialog by lazy { AtEmployeeDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databind = DataBindingUtil.setContentView(this,
            R.layout.activity_tuijin_meeting_question_details
        )
        // Missing extras become empty strings, so later requests still get a non-null id.
        meetingInfoQuestionId = intent.getStringExtra("meetingInfoQuestionId") ?: ""
        meetingInfoId = intent.getStringExtra("meetingInfoId") ?: ""
        isAdmin = intent.getBooleanExtra("isAdmin", false)
        databind.activity = this

        meetVm.queryTuiJinMeetingDetails(meetingInfoQuestionId)
        meetVm.queryTuiJinMeetingCommentList(meetingInfoQuestionId, "1", true)

        initView()
    }

    private fun initView() {
        // Each row binds databind.bean?.status in dataInit, so rows are redrawn whenever the
        // details change.
        meetVm.meetingDetailsResult.observe(this, Observer {

            databind.bean = it
            databind.adapter?.notifyDataSetChanged()
        })

        meetVm.meetingTuijinTeamSuggestList.observe(this, Observer {
            // Emptying the list before appending makes a reload replace the rows instead of adding
            // the same ones twice.
            if (it.needClear) {
                lists.clear()
                databind.adapter?.notifyDataSetChanged()
            }
            it.rows?.let { list ->
                lists.addAll(list)
                databind.adapter?.notifyDataSetChanged()
            }
        })

        databind.adapter = AdapterDatabind(
            lists,
            R.layout.adapter_tuijin_meeting_question_team_sugges_details,
            object :
                AdapterDatabind.DataInit<AdapterTuijinMeetingQuestionTeamSuggesDetailsBinding> {
                override fun dataInit(
                    viewDataBinding: AdapterTuijinMeetingQuestionTeamSuggesDetailsBinding,
                    postion: Int
                ) {
                    viewDataBinding.bean = lists[postion]
                    viewDataBinding.activity = this@ActivityTuiJinMeetingQuestionDetails
                    // Until the details arrive the status falls back to 0.
                    viewDataBinding.status = databind.bean?.status ?: 0
                    viewDataBinding.isAdmin = isAdmin
                }
            })

        // Adopting can change both the question status and the rows, so details and the list are
        // both fetched again.
        meetVm.adaptorSuggest.observe(this, Observer {
            meetVm.queryTuiJinMeetingDetails(meetingInfoQuestionId)
            meetVm.queryTuiJinMeetingCommentList(meetingInfoQuestionId, "1", true)
        })

        initEdit()
    }

    fun initEdit() {
        methodContext.method = Weibo
        methodContext.init(databind.editDetailsEt)
        databind.editDetailsEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Blank or whitespace-only text returns false, so the send action is not consumed
                // and nothing is posted.
                if(TextUtils.isEmpty(databind.editDetailsEt.text.toString().trim { it <= ' ' })) return@setOnEditorActionListener false
                // The editor contents, mention spans included, are converted to a model whose
                // objComment becomes the posted text.
                val model = AtUserTranslateUtils.at2ObjComment("", null, databind.editDetailsEt)
                meetVm.AddTuiJinMeetingQuestionSuggess(
                    MeetingTuiJinAddCommen(
                        meetingInfoQuestionId,
                        meetingInfoId,
                        "${model.objComment}",""
                    )
                )
                databind.editDetailsEt.setText("")
                hideKeyboard(databind.editDetailsEt.windowToken)
            } else {
                return@setOnEditorActionListener false
            }

            true
        }
        databind.editDetailsEt
            .addTextChangedListener(textWatcher)
        // Replace the typed "@" with spans for the picked employees
        atEmployeeDialog.callback = { list ->
            databind.editDetailsEt.setText(
                databind.editDetailsEt.text.delete(
                    inputPosi,
                    inputPosi + 1
                ).toString()
                    .trim { it <= ' ' })
            if (list.isNotEmpty()) {
                // Deleting the "@" and trimming can shorten the text below inputPosi. For example,
                // with " @" and inputPosi 1, the delete leaves " " and the trim leaves "", so
                // insertAt becomes 0.
                val insertAt = inputPosi.coerceAtMost(databind.editDetailsEt.text.length)
                // Every span goes in at the same offset, so inserting from the end keeps them in
                // the picked order.
                for (index in list.indices.reversed()) {
                    (databind.editDetailsEt.text as SpannableStringBuilder).insert(
                        insertAt,
                        list[index]?.let { methodContext.newSpannable(it) }
                    )
                }
            }
            databind.editDetailsEt.requestFocus()
            databind.editDetailsEt.setSelection(databind.editDetailsEt.text.length)
        }

        // Any change in comment status reloads the comment list.
        meetVm.tuijinMeetingCommentStatus.observe(this, Observer {
            meetVm.queryTuiJinMeetingCommentList(meetingInfoQuestionId, "1", true)
        })
    }

    var meetingInfoQuestionId: String = ""
    var meetingInfoId: String = ""

    var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (TextUtils.isEmpty(s)) {
                return
            }
            // Only a one-character insert counts, so pasted text that contains "@" does not open
            // the picker.
            if (count == 1) {
                if ("@" == s.toString().substring(start, start + count)) {
                    atEmployeeDialog.show(supportFragmentManager)
                    inputPosi = start
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Shows a dialog with one option. Picking it sends an adopt request carrying this suggestion's
     * comment id with the current question and meeting ids.
     */
    fun adoptSuggest(bean: MeetingTuiJinTeamSuggest){
        DialogRecyclerClick {
            meetVm.adoptSuggest(
                MeetingTuiJinAdoptSuggest(
                    meetingInfoQuestionId,
                    meetingInfoId,
                    bean.meetingInfoQuestionCommentId
                )
            )
        }.run {
            setDatas(mutableListOf("采纳建议"))
            show(supportFragmentManager)
        }
    }
}
