/*
 * Shows a meeting's objectives as a list of rows (the meeting's main objective first, then its
 * consensus objectives), each row holding a nested key-result list built by setKrAdapter. Each row
 * binding gets this fragment and its position so the row can call back into the public methods.
 * Those methods check permission and status, open a dialog, send the change through MeetingVm and
 * usually patch othreObjectList in place before notifying the adapter. Added key results come back
 * through addKrReturn, while delete and sync results make the host ActivityGongShiMeeting reload.
 * Positions passed in from rows index straight into othreObjectList, so the list and the adapter
 * must stay in step.
 */
package com.torromex.okrt.android.ui.meeting

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.AdapterMeetingKrDetailsBinding
import com.torromex.okrt.android.databinding.AdapterOtherOkrBinding
import com.torromex.okrt.android.databinding.FragmentMeetingTargetBinding
import com.torromex.okrt.android.pojo.DeleteMeetingOkrBody
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.pojo.MeetingChangeKrData
import com.torromex.okrt.android.pojo.MeetingChangeOkrNameBean
import com.torromex.okrt.android.pojo.MeetingConsensusData
import com.torromex.okrt.android.pojo.MeetingGongShiMeetingData
import com.torromex.okrt.android.pojo.MeetingIgnoreTarget
import com.torromex.okrt.android.pojo.MeetingInfoKeyresults
import com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto
import com.torromex.okrt.android.pojo.MeetingInfoObjectivesKrDto
import com.torromex.okrt.android.pojo.MeetingSyncOkr
import com.torromex.okrt.android.pojo.TitleSetting
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.dialog.AddModifyKrTitleDialog
import com.torromex.okrt.android.ui.dialog.AddRelationDialog
import com.torromex.okrt.android.ui.dialog.DialogCancelAndSure
import com.torromex.okrt.android.ui.dialog.ModifyConfidentDialog
import com.torromex.okrt.android.ui.vm.MeetingVm
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.AtTextTransUtils
import com.google.gson.Gson

class FragmentMeetingTarget : BaseFragment() {
    /**
     * Set in onCreateView; initView reads it, so it must run after the view is inflated.
     */
    lateinit var databind: FragmentMeetingTargetBinding
    /**
     * Meeting payload from the arguments; its meeting, info, group and business ids are sent with
     * every request built here.
     */
    var data: MeetingGongShiMeetingData? = null
    val meetingVm by lazy { ViewModelProviders.of(this).get(MeetingVm::class.java) }
    val okrVm by lazy { ViewModelProviders.of(this).get(OkrVm::class.java) }
    /**
     * Backing list of the outer adapter. Index 0 is the main objective when the payload has one,
     * and several methods treat position 0 specially.
     */
    val othreObjectList = mutableListOf<MeetingInfoObjectivesKrDto>()
    /**
     * Checked as != true everywhere, so both null and false block editing.
     */
    var isHavePremiss: Boolean? = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        databind = DataBindingUtil.inflate(inflater, R.layout.fragment_meeting_target, container, false)
        return databind.root
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        // The list is filled only once per fragment instance. When the view is rebuilt, the same
        // objectives are reused and the observers, tied to the fragment rather than the view, are
        // not registered a second time.
        if (othreObjectList.isEmpty()) {
            arguments?.let {
                // getBoolean yields false when the key is absent, which blocks editing.
                isHavePremiss = it.getBoolean("isHavePremiss")
                (it.getSerializable("data") as MeetingGongShiMeetingData?)?.let { meetingData ->
                    data = meetingData
                    meetingData.run {
                        // The main objective is flagged and put first. Without it, index 0 is
                        // simply the first consensus objective.
                        if (meetingInfoObjectivesKrDto != null) {
                            meetingInfoObjectivesKrDto?.run {
                                isMainTarget = true
                                othreObjectList.add(meetingInfoObjectivesKrDto!!)
                            }
                        }
                        meetingInfoConsensusOkrList?.let {
                            othreObjectList.addAll(it)
                        }
                    }
                }
            }
            initObser()
        }

        // This local adapter shadows the binding field, hence the explicit this.databind below.
        val databind = AdapterDatabind(othreObjectList, R.layout.adapter_other_okr, object :
            AdapterDatabind.DataInit<AdapterOtherOkrBinding> {
            override fun dataInit(viewDataBinding: AdapterOtherOkrBinding, postion: Int) {
                viewDataBinding.bean = othreObjectList[postion]
                viewDataBinding.fragmentMeetingTarget = this@FragmentMeetingTarget
                viewDataBinding.position = postion
                // True when the row's creator is the logged-in user. If both ids are null, the
                // comparison is also true.
                viewDataBinding.isAdmin = othreObjectList[postion].createUser?.id ==
                        MyApplication.getInstance()?.userPojo?.userInfo?.id
                // Always compares against row 0's creator, i.e. whoever created the main
                // objective, whatever row is being bound.
                viewDataBinding.isOriginator = (othreObjectList[0].createUser?.id) ==
                        (MyApplication.getInstance()?.userPojo?.userInfo?.id)
            }

        })
        this.databind.adapter = databind
        this.databind.adapter?.notifyDataSetChanged()
    }

    private fun initObser() {
        // The event carries the objective position given to saveKr. The new key result is appended
        // only when that objective's list is non-null, and then only that row is rebound.
        meetingVm.addKrReturn.observe(this, Observer<MeetingInfoKeyresults> {
            it.meetingInfoKeyresultsDto?.let { kr ->
                (othreObjectList[it.position].meetingInfoKeyresultsDtoList as MutableList?)?.add(kr)
                databind.adapter?.notifyItemChanged(it.position)
            }
        })
        // Delete and sync results are not patched locally; the host activity reloads everything.
        meetingVm.deleteOkrReturn.observe(this, Observer {
            refreshData()
        })
        meetingVm.syncOkrReturn.observe(this, Observer {
            refreshData()
        })
    }


    /**
     * The nested adapter works on a copy of the objective's key results, so later edits to the
     * objective's list stay unseen until the outer row is rebound. That is why callers notify the
     * outer adapter at the objective's position.
     */
    fun setKrAdapter(position: Int): AdapterDatabind<MeetingInfoKeyresultsDto, AdapterMeetingKrDetailsBinding> {
        val lists = mutableListOf<MeetingInfoKeyresultsDto>()
        val bean = othreObjectList[position]
        val meetingInfoKeyresultsDtoList = othreObjectList[position].meetingInfoKeyresultsDtoList
        meetingInfoKeyresultsDtoList?.let {
            lists.addAll(it)
        }

        val adapter = AdapterDatabind(
            lists,
            R.layout.adapter_meeting_kr_details,
            object : AdapterDatabind.DataInit<AdapterMeetingKrDetailsBinding> {
                override fun dataInit(viewDataBinding: AdapterMeetingKrDetailsBinding, index: Int) {
                    viewDataBinding.fragmentMeetingTarget = this@FragmentMeetingTarget
                    viewDataBinding.position = index
                    viewDataBinding.fatherPosition = position
                    viewDataBinding.bean = lists[index]
                    viewDataBinding.objId = bean?.objId
                    viewDataBinding.isAdmin = othreObjectList[position].createUser?.id ==
                            MyApplication.getInstance()?.userPojo?.userInfo?.id
                    // A null status is treated as 0, the unsynced, editable state.
                    viewDataBinding.consensusStatus = othreObjectList[position].consensusStatus ?: 0
                    // The index here is the key result's place in the objective's own list, which
                    // matches the copy at the time it was built.
                    setKrProgressWatch(viewDataBinding.detailsTvPk2, index, position)
                }
            })
        return adapter
    }

    fun hideOrOpenOtherKr(position: Int) {

        othreObjectList[position].apply {
            // Flips the expanded state and rebinds only that row.
            openMainTarget = !openMainTarget
        }
        databind.adapter?.notifyItemChanged(position)
    }

    fun changeConfig(confidence: Int?, index: Int, isAdmin: Boolean) {
        // Needs permission and creator rights. Status 2 marks a synced objective, which stays
        // read-only.
        if (isHavePremiss != true) return
        if (!isAdmin) return
        if (othreObjectList[index].consensusStatus == 2) {
            showToast("已同步的目标不允许进行修改")
            return
        }
        // The dialog opens at the current confidence, or 0. On confirm, the local value is set
        // first, then the request goes out with the objective id, or "" when missing.
        ModifyConfidentDialog.newInstance(confidence ?: 0).apply {
            callback = {
                othreObjectList[index]?.run {
                    this.confidence = it
                    meetingVm.changeConfidence(meetingInfoObjectivesId ?: "", it)
                    databind.adapter?.notifyDataSetChanged()
                }

            }
        }.show(childFragmentManager)
    }

    fun addKr(position: Int) {
        if (isHavePremiss != true) return
        // Caps an objective at 10 key results. A null list compares unequal, so it passes.
        if (othreObjectList[position].meetingInfoKeyresultsDtoList?.size == 10) {
            return
        }
        AddRelationDialog.newInstance().apply {
            // The unit choices come from the host activity.
            stringUnit.addAll(getUnitString())
            // Builds the new key result from the dialog's quantification values, with the typed
            // text as both title and titleSearch. The row position travels with saveKr so that
            // addKrReturn can find the row again.
            callback = { edit, keyResult ->
                MeetingInfoKeyresults(
                    data?.meetingId, data?.meetingInfoGroupOkrId, data?.meetingInfoId,
                    MeetingInfoKeyresultsDto(
                        null, null, "0", null, null,
                        othreObjectList[position].meetingInfoObjectivesId, keyResult.quantificationActualValue,
                        keyResult.quantificationEnd,
                        keyResult.quantificationStart, keyResult.quantificationStatus, keyResult.quantificationType,
                        keyResult.quantificationUnit ?: "", null, edit.text.toString(),
                        titleSearch = edit.text.toString()
                    ), 1
                ).apply {
                    // Logs the request JSON at error level.
                    Log.e("okhttp",Gson().toJson(this))
                    meetingVm.saveKr(this, position)
                }
            }
        }.show(childFragmentManager)

    }

    /**
     * Creators pass straight through. Anyone else must be the originator, on a row other than 0,
     * with status 0. For example, an originator who is not the creator, on row 2 with status 1,
     * gets no dialog.
     */
    fun changeOKrName(position: Int, isAdmin: Boolean, isOriginator: Boolean) {
        if (isHavePremiss != true) return
        if (!isAdmin) {
            if (!isOriginator) return
            if (othreObjectList[position].consensusStatus != 0 || position == 0) {
                return
            }
        }
        // The dialog is given the main objective's content, whichever row was clicked.
        var dialog = DialogMeetingOKrTitleClick.newInstance(
            data?.meetingInfoObjectivesKrDto?.content,
            othreObjectList[position].consensusStatus ?: 0, position, isOriginator, isAdmin
        )
        dialog.dataBean = othreObjectList[position]
        dialog.show(childFragmentManager)
        dialog.tongbuCallback = {

        }
        // Synced objectives cannot be removed. Row 0 ignores the whole group by its group id. Any
        // other row is deleted on the server and removed locally, and the delete result then also
        // triggers a full reload.
        dialog.ignoreCallback = {
            var bean = othreObjectList[position]
            if (bean?.consensusStatus == 2) {
                showToast("目标已经同步,不能进行删除忽略操作!")
            } else {
                if (position == 0) {
                    meetingVm.ignoreTarget(
                        MeetingIgnoreTarget(
                            meetingInfoGroupOkrId = data?.meetingInfoGroupOkrId
                        )
                    )
                } else {
                    meetingVm.deleteOkrTarget(
                        DeleteMeetingOkrBody(
                            data?.meetingId, "", data?.meetingInfoId,
                            othreObjectList[position].meetingInfoObjectivesId, "23"
                        )
                    )
                    othreObjectList.removeAt(position)
                    databind.adapter?.notifyDataSetChanged()
                }
            }
        }
        // The synced check and the cycleInfoId both come from the main objective, not the clicked
        // row. The new text fills two fields of the request, and the row's content is updated
        // locally without waiting.
        dialog.changeOKrNameCallback = {
            if (data?.meetingInfoObjectivesKrDto?.consensusStatus == 2) {
                showToast("目标已经同步")
            } else {
                meetingVm.changeOkrName(
                    MeetingChangeOkrNameBean(
                        "", it, it, data?.meetingInfoObjectivesKrDto?.cycleInfoId,
                        "", data?.meetingId, data?.meetingInfoId,
                        data?.businessId
                    )
                )
                othreObjectList[position].content = it
                databind.adapter?.notifyDataSetChanged()
            }

        }
        // Marks the objective as consensus (status 1) locally right after sending, before any
        // reply.
        dialog.consensusCallback = {
            meetingVm.consensusMeetingOkrTarget(
                MeetingConsensusData(
                    "1", data?.meetingId, data?.meetingInfoId,
                    othreObjectList[position].meetingInfoObjectivesId, ""
                )
            )
            othreObjectList[position].consensusStatus = 1
            databind.adapter?.notifyDataSetChanged()
        }

    }

    /**
     * Asks for confirmation before syncing the objective to OKR. The result arrives through
     * syncOkrReturn, which reloads the data.
     */
    fun tongbuOkr(position: Int) {
        if (othreObjectList[position].consensusStatus == 2) {
            showToast("目标已经同步")
            return
        }
        TitleSetting("提示?").apply {
            subTitle = "是否同步至OKR?"
        }.let {
            DialogCancelAndSure(
                requireContext(),
                it,
                {
                    // Only an existing empty list stops the sync; a null list passes.
                    if (othreObjectList[position].meetingInfoKeyresultsDtoList?.isEmpty() == true) {
                        showToast("关键结果不能为空哦!")
                        // Leaves only the confirm lambda; no request is sent.
                        return@DialogCancelAndSure
                    }
                    var okr = MeetingSyncOkr(
                        meetingId = data?.meetingId ?: "",
                        meetingInfoId = data?.meetingInfoId ?: "",
                        meetingInfoObjectivesId = othreObjectList[position].meetingInfoObjectivesId,
                        fatherOid = othreObjectList[position].fatherOid
                    )
                    meetingVm.tongbuOkr(okr)
                })
                .show()
        }
    }

    /**
     * Opens a choice between editing and deleting one key result. position is its index in the
     * objective's list, and faposition is the objective's row. The synced check looks at the main
     * objective, not at row faposition.
     */
    fun changeKrTitle(
        bean: MeetingInfoKeyresultsDto?, objectkrId: String?,
        position: Int, faposition: Int, isAdmin: Boolean
    ) {
        if (!isAdmin) return
        if (isHavePremiss != true) return
        if (data?.meetingInfoObjectivesKrDto?.consensusStatus == 2) {
            showToast("目标已同步")
            return
        }

        DialogChanggeKeyResult().apply {
            changeKrResult = {
                val keyresult = KeyresultsPojo().apply {
                    id = bean?.id.toString()
                    objId = bean?.objId.toString()
                    title = bean?.title.toString()
                    progressRete = bean?.progressRete ?: 0.0
                    weight = bean?.weight ?: 0.0
                    quantificationActualValue = bean?.quantificationActualValue ?: 0.0
                    quantificationStatus = bean?.quantificationStatus ?: 0
                    quantificationUnit = bean?.quantificationUnit.toString()
                    quantificationStart = bean?.quantificationStart ?: 0.0
                    quantificationEnd = bean?.quantificationEnd ?: 0.0
                    quantificationType = bean?.quantificationType ?: 0

                }

                AddModifyKrTitleDialog.getInstance(keyresult).apply {
                    // Same unit choices as when adding a key result.
                    stringUnit.addAll(getUnitString())
                    callback = { keyResult, edit ->
                        MeetingInfoKeyresultsDto(
                            meetingInfoKeyresultsId = bean?.meetingInfoKeyresultsId,
                            objId = objectkrId,
                            title = keyResult.title,
                            titleSearch = AtTextTransUtils.matcher(keyResult.title).toString(),
                            quantificationType = keyResult.quantificationType,
                            quantificationStatus = keyResult.quantificationStatus,
                            quantificationUnit = keyResult.quantificationUnit,
                            quantificationStart = keyResult.quantificationStart,
                            quantificationEnd = keyResult.quantificationEnd,
                            quantificationActualValue = keyResult.quantificationActualValue
                        ).run {
                            // This DTO goes to the server. A second one, keeping the old ids,
                            // progress, weight and sort and with the title passed through
                            // AtTextTransUtils.matcher as titleSearch, replaces the local entry.
                            meetingVm.changeKr(this)
                            // Replaces the entry at the same index without waiting for the server.
                            MeetingInfoKeyresultsDto(
                                id = bean?.id,
                                attributionType = bean?.attributionType,
                                isAdopt = bean?.isAdopt,
                                meetingInfoKeyresultsId = bean?.meetingInfoKeyresultsId,
                                objId = bean?.objId,
                                meetingInfoObjectivesId = bean?.meetingInfoObjectivesId,
                                title = keyResult.title,
                                titleSearch = AtTextTransUtils.matcher(keyResult.title).toString(),
                                progressRete = bean?.progressRete,
                                weight = bean?.weight,
                                sort = bean?.sort,
                                quantificationType = keyResult.quantificationType,
                                quantificationStatus = keyResult.quantificationStatus,
                                quantificationUnit = keyResult.quantificationUnit,
                                quantificationStart = keyResult.quantificationStart,
                                quantificationEnd = keyResult.quantificationEnd,
                                quantificationActualValue = keyResult.quantificationActualValue
                            ).run {
                                (othreObjectList[faposition].meetingInfoKeyresultsDtoList as MutableList?)?.set(position, this)
                                // The outer row is rebound so its nested adapter is rebuilt from
                                // the changed list.
                                this@FragmentMeetingTarget.databind.adapter?.notifyItemChanged(faposition)
                            }
                        }
                    }
                }.show(this@FragmentMeetingTarget.childFragmentManager) // not this dialog's own, which closes at once
            }
            // Sends the delete with the entry's id, or "" when missing, then removes it locally by
            // index and rebinds the row.
            deleteKrResult = {
                meetingVm.deleteKr(bean?.meetingInfoKeyresultsId?:"")
                (othreObjectList[faposition].meetingInfoKeyresultsDtoList as MutableList?)?.removeAt(position)
                this@FragmentMeetingTarget.databind.adapter?.notifyItemChanged(faposition)
            }
        }.show(childFragmentManager)
    }

    /**
     * Every host call casts to ActivityGongShiMeeting, so this fragment must be hosted there; any
     * other activity makes the cast throw.
     */
    fun refreshData() {
        (activity as ActivityGongShiMeeting).refreshData()
    }

    fun deleteCurrent() {
        (activity as ActivityGongShiMeeting).deleteData(this)
    }

    /**
     * Supplies the unit list for both key-result dialogs.
     */
    fun getUnitString(): List<String> {
      return  (activity as ActivityGongShiMeeting).stringUnit
    }



    /**
     * Lets a key result's weight be typed in, while a partner key result absorbs the difference so
     * their combined weight stays the same. krBean and its partner are captured when the row is
     * bound. The krBean.weight!! below throws if that key result has no weight.
     */
    fun setKrProgressWatch(edittext: EditText, position: Int, faPosition: Int) {
       othreObjectList[faPosition].meetingInfoKeyresultsDtoList?.run {
           val krBean = this[position]
           // The last key result (or the one before it, when the last is edited) takes up whatever
           // weight the edited one gives away
           val summor = if(size >1) (if (position == size - 1) this[size-2] else this[size-1]) else null
           var base = krBean.weight!!
           val summorWeight = summor?.weight?:0.0
           // Pool shared by the pair. For the 30, 30, 40 example at index 0, it is 30 + 40 = 70.
           val userWeight = summorWeight + base
           // Acts only on the Done action, and always returns false, so the event is never marked
           // as consumed.
           edittext.setOnEditorActionListener { v, actionId, event ->
               when (actionId) {
                   EditorInfo.IME_ACTION_DONE -> {
                       // Non-numeric input leaves all weights untouched.
                       val typed = v.text.toString().toDoubleOrNull() ?: return@setOnEditorActionListener false
                       // Typing 50 sets 50 and gives the partner 20. Typing 90 is clamped to 70
                       // and the partner gets 0. With no partner, the pool equals the old weight,
                       // so the weight stays the same.
                       krBean.weight = if(typed>userWeight) {
                           userWeight
                       }else{
                           if(summor==null) userWeight else typed
                       }
                       if (summor != null)summor.weight = userWeight - (krBean.weight ?: 0.0)

                       // The weight and progress of every key result of this objective are sent
                       // together, not just the two changed ones.
                       var listData = arrayListOf<MeetingChangeKrData>()
                       this.forEach {
                           listData.add(
                               MeetingChangeKrData(
                                   meetingInfoKeyresultsId = it.meetingInfoKeyresultsId,
                                   meetingInfoObjectivesId = it.meetingInfoObjectivesId,
                                   progressRete = it.progressRete,
                                   weight = it.weight
                               )
                           )
                       }

                       meetingVm.changeKeyWeight(
                           listData
                       )
                       // Locks the field after one accepted edit, then rebinds the row to show the
                       // new weights.
                       edittext.isEnabled =false
                       edittext.isFocusable = false
                       edittext.isFocusableInTouchMode=false
                       databind.adapter?.notifyItemChanged(faPosition)
                   }
                   else -> {
                   }
               }
               return@setOnEditorActionListener false
           }
       }

    }

    /**
     * Returns null here; the view comes from onCreateView.
     */
    override fun getContentView(): View? {
        return null
    }

}
