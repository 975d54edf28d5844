/*
 * Shows the objectives and key results aligned to a target, grouped by each objective's charge
 * user, and lets the user remove an alignment or add new ones. onCreate reads the target and a
 * modify flag from the arguments. onViewCreated filters each objective's key results against the
 * alignment ids, groups the objectives into alignInfoList and gives that list to the adapter.
 * Tapping an item sends a delete or update request through AlignVm, and its success observer
 * patches alignInfoList using selectedObjId and selectedKrId. The UpdateAlignObjDialog callback
 * clears and rebuilds objectivesDtoList and alignInfoList from the alignments it returns.
 */
package com.torromex.okrt.android.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogOkrAlignedBinding
import com.torromex.okrt.android.pojo.AlignInfoModel
import com.torromex.okrt.android.pojo.ChargeUser
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.ui.adapter.OkrAlignedAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity
import com.torromex.okrt.android.ui.main.okr.target.pojo.ObjAssociationListModel
import com.torromex.okrt.android.ui.main.okr.target.pojo.UpdateAlignRequestModel
import com.torromex.okrt.android.ui.vm.AlignVm
import com.torromex.okrt.android.util.extension.show
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

class OkrAlignedDialog : OkrBaseDialog() {

    /**
     * Set when the view is inflated and cleared in onDestroyView, so the binding is only non-null
     * while the view exists.
     */
    private var binding: DialogOkrAlignedBinding? = null
    /**
     * Invoked on either close button, but only when canModify is true.
     */
    var callback: (() -> Unit)? = null
    var canModify: Boolean = false
    lateinit var adapter: OkrAlignedAdapter
    /**
     * Set only when the OBJ_ID argument exists, so onViewCreated checks isInitialized before using
     * it.
     */
    lateinit var pojo: TargetPojo

    private val alignVm by lazy { ViewModelProvider(this).get(AlignVm::class.java) }
    /**
     * Holds one entry per distinct charge user. The adapter's personPosition indexes into it, and
     * setAdapterData edits it in place.
     */
    var alignInfoList = mutableListOf<AlignInfoModel>()
    var objectivesDtoList = mutableListOf<TargetPojo>()
    val userInfo by lazy { MyApplication.getInstance().userPojo?.userInfo }
    /**
     * Holds the businessId strings of the current alignment records. Key results are filtered
     * against it, it is handed to the adapter, and it decides whether an objective tap deletes or
     * adds an alignment.
     */
    var ids = mutableListOf<String>()

    var personPosi = -1
    /**
     * Records what the last request targeted so setAdapterData can remove it after success. An
     * empty selectedKrId means the request was for a whole objective.
     */
    var selectedObjId = ""
    var selectedKrId = ""

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogOkrAlignedBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            //适配器
            adapter = OkrAlignedAdapter(if (canModify) 1 else 2)
            lvObjList.adapter = adapter
            adapter.setEmptyView(R.layout.data_null_layout_okr)

            updateCancel.setOnClickListener {
                if (canModify) {
                    callback?.invoke()
                }
                dismiss()
            }

            complete.setOnClickListener {
                if (canModify) {
                    callback?.invoke()
                }
                dismiss()
            }

            //onclick
            tvAddAlign.setOnClickListener {
                // The target is passed as JSON. The callback receives the chosen objectives and
                // their alignment records.
                UpdateAlignObjDialog.getInstance(Gson().toJson(pojo)).apply {
                    // Both lists are cleared first, so the result replaces the old groups instead
                    // of adding to them.
                    callback = { tagertList: List<TargetPojo>, alignInfos: List<ObjAssociationListModel> ->
                        objectivesDtoList.clear()
                        alignInfoList.clear()
                        if (alignInfos.isEmpty()) {
                            adapter.setList(listOf<AlignInfoModel>())
                            // With no alignments, the target's father list becomes an empty copy.
                            this@OkrAlignedDialog.pojo.fatherObjectivesAssociationObjectivesList = ArrayList(objectivesDtoList)
                        } else {
                            //处理返回来的aligninfos
                            ids.clear()
                            ids.addAll(alignInfos.map { it.businessId.toString() })
                            //先处理alignInfos
                            for (pojo in tagertList) {
                                //倒序删除，防止list溢出
                                for (i in pojo.keyresultsList.size - 1 downTo 0) {
                                    // Keeps only key results whose id is in ids. The loop runs
                                    // backwards so removeAt never shifts an index that has not
                                    // been checked yet.
                                    if (!ids.contains(pojo.keyresultsList.getOrNull(i)?.id)) pojo.keyresultsList.removeAt(i)
                                }
                            }

                            //添加id相同的obj和对应的kr
                            objectivesDtoList.addAll(tagertList)

                            //添加父目标对齐的子目标（这些是已经添加好的）
                            for (pojo in objectivesDtoList) {
                                // Attaches to each objective the alignment records whose
                                // beAlignedObjId matches its id.
                                val list = mutableListOf<ObjAssociationListModel>()
                                for (model in alignInfos) {
                                    if (model.beAlignedObjId == pojo.id) {
                                        list.add(model)
                                    }
                                }
                                pojo.childObjectivesAssociationList = list
                            }

                            // Drops objectives that ended up with no alignment records.
                            for (i in objectivesDtoList.size - 1 downTo 0) {
                                if (objectivesDtoList[i].childObjectivesAssociationList.isNullOrEmpty()) objectivesDtoList.removeAt(i)
                            }

                            val chargeUserList = mutableListOf<ChargeUser?>()
                            objectivesDtoList.forEach { targetPojo ->
                                chargeUserList.add(targetPojo.chargeUser)
                            }
                            // toMutableSet keeps the order of first occurrence. Example: charge
                            // users [A, B, A] give groups A with objectives 0 and 2, then B with
                            // objective 1. A null charge user forms its own group.
                            val realChargeUserList = chargeUserList.toMutableSet().toMutableList()

                            realChargeUserList.forEach { chargeUser ->
                                val tempList = mutableListOf<TargetPojo>()
                                objectivesDtoList.forEach {
                                    if (it.chargeUser == chargeUser) {
                                        tempList.add(it)
                                    }
                                }
                                alignInfoList.add(AlignInfoModel(chargeUser, tempList))
                            }

                            adapter.setList(alignInfoList)
                            // Stores a copy on the target, so the next time the add dialog opens
                            // it serializes the current alignments.
                            this@OkrAlignedDialog.pojo.fatherObjectivesAssociationObjectivesList = ArrayList(objectivesDtoList)
                        }
                    }
                }.show(childFragmentManager)
            }

            //接受viewModel的回调
            initObserver()

            //childitem的操作监听
            adapter.onObjItemSelectedListener = object : OkrAlignedAdapter.OnObjItemSelectedListener {
                override fun onSelected(view: View, personPosition: Int, position: Int, childPosition: Int) {
                    // Resolves to null if either index is out of range.
                    val obj = alignInfoList.getOrNull(personPosition)?.objectivesNewDtoList?.getOrNull(position)
                    when (view.id) {
                        R.id.item_kr -> {
                            // The KR alignment is removed only after the user confirms.
                            val dialog = MeetingSkipOverDialog.newInstance("提示", "是否取消对齐KR？")
                            dialog.sureCallback = {
                                selectedObjId = obj?.id.toString()
                                val kr = obj?.keyresultsList?.getOrNull(childPosition)
                                selectedKrId = kr?.id.toString()
                                val requestModel = UpdateAlignRequestModel(pojo.id, obj?.id.toString(), 1, kr?.id.toString())
                                alignVm.deleteFatherTarget(requestModel)
                            }
                            dialog.show(parentFragmentManager)
                        }
                        R.id.ll_title -> {
                            // Option 0 opens the details screen. Any other option toggles the
                            // objective's alignment.
                            val dialog = CustomMutiMenusDialog.newInstance(arrayOf("查看对齐目标详情", "取消/添加对齐目标"), -1)
                            dialog.callback = {
                                if (it == 0) {
                                    val intent = Intent(context, OKRDetailsActivity::class.java)
                                    intent.putExtra("targetId", obj?.id)
                                    intent.putExtra("chargeUserId", obj?.chargeUser?.id)
                                    startActivity(intent)
                                } else {
                                    selectedObjId = obj?.id.toString()
                                    selectedKrId = ""
                                    val requestModel = UpdateAlignRequestModel(pojo.id, obj?.id.toString(), 0, obj?.id.toString())

                                    // An objective already in ids is unaligned; otherwise it is
                                    // aligned.
                                    if (ids.contains(selectedObjId)) {
                                        alignVm.deleteFatherTarget(requestModel)
                                    } else {
                                        alignVm.updateFatherAlign(requestModel)
                                    }
                                }
                            }
                            dialog.show(parentFragmentManager)
                        }
                    }
                }
            }

            //初始化数据
            if (this@OkrAlignedDialog::pojo.isInitialized) {
                // ids builds up across objectives in list order. Each objective's key results are
                // filtered against the ids collected from that objective and the ones before it.
                ids.clear()
                pojo.fatherObjectivesAssociationObjectivesList.forEach { obj ->
                    obj.childObjectivesAssociationList?.let { ids.addAll(it.map { it.businessId.toString() }) }
                    //倒序删除，防止list溢出
                    for (i in obj.keyresultsList.size - 1 downTo 0) {
                        if (!ids.contains(obj.keyresultsList.getOrNull(i)?.id)) obj.keyresultsList.removeAt(i)
                    }
                }
                objectivesDtoList.addAll(pojo.fatherObjectivesAssociationObjectivesList)
            } else {
                // The grouping below then runs on empty lists before the dialog closes.
                toast("对齐数据异常")
                dismiss()
            }

            // Uses the same charge-user grouping as the add callback.
            val chargeUserList = mutableListOf<ChargeUser?>()
            objectivesDtoList.forEach { targetPojo ->
                chargeUserList.add(targetPojo.chargeUser)
            }
            val realChargeUserList = chargeUserList.toMutableSet().toMutableList()

            realChargeUserList.forEach { chargeUser ->
                val tempList = mutableListOf<TargetPojo>()
                objectivesDtoList.forEach {
                    if (it.chargeUser == chargeUser) {
                        tempList.add(it)
                    }
                }
                alignInfoList.add(AlignInfoModel(chargeUser, tempList))
            }

            adapter.ids = ids
            adapter.setList(alignInfoList)

            tvAddAlign.show(canModify)
        }
    }

    private fun initObserver() {
        with(alignVm) {
            // Delete and update both end here. It broadcasts the "home_okr" action and then
            // updates the local lists instead of reloading them.
            modifySucc.observe(viewLifecycleOwner, {
                toast("取消成功")
                val intent = Intent()
                intent.action = "home_okr"
                context?.sendBroadcast(intent)

                setAdapterData()
            })

            state.observe(viewLifecycleOwner, {
                // Falls back to a fixed text when the error has no message.
                toast(it.message ?: "请求出错")
            })
        }
    }

    private fun setAdapterData() {
        var targetPojo: TargetPojo? = null
        // Scans the groups backwards, so when several groups match, the lowest index wins.
        // Example: matches in groups 3 and 1 leave personPosi as 1.
        for (i in alignInfoList.size - 1 downTo 0) {
            alignInfoList[i].objectivesNewDtoList.filter {
                it.id == selectedObjId
            }.getOrNull(0)?.let {
                personPosi = i
                targetPojo = it
            }
        }
        // An objective-level request: the id is removed from ids and from the objective's
        // alignment records.
        if (selectedKrId.isEmpty()) {
            ids.remove(selectedObjId)
            for (i in targetPojo?.childObjectivesAssociationList!!.size - 1 downTo 0) {
                if (targetPojo?.childObjectivesAssociationList?.getOrNull(i)?.businessId == selectedObjId) targetPojo?.childObjectivesAssociationList?.removeAt(i)
            }
            if (targetPojo?.childObjectivesAssociationList.isNullOrEmpty()) {
                // An objective left with no records is removed from its group, or the whole group
                // is removed if it was the group's only objective.
                if (alignInfoList[personPosi].objectivesNewDtoList.size > 1) {
                    alignInfoList[personPosi].objectivesNewDtoList.remove(targetPojo)
                } else {
                    alignInfoList.removeAt(personPosi)
                }
            }
            adapter.setList(alignInfoList)
        } else {
            // The loop starts at size, one past the last index; getOrNull returns null there, so
            // that index matches nothing. If the list is null, the range -1 downTo 0 is empty.
            for (i in (targetPojo?.keyresultsList?.size ?: -1) downTo 0) {
                if (targetPojo?.keyresultsList?.getOrNull(i)?.id == selectedKrId) targetPojo?.keyresultsList?.removeAt(i)
            }
            for (i in (targetPojo?.childObjectivesAssociationList?.size ?: -1) downTo 0) {
                if (targetPojo?.childObjectivesAssociationList?.getOrNull(i)?.businessId == selectedKrId) targetPojo?.childObjectivesAssociationList?.removeAt(i)
            }
            if (targetPojo?.childObjectivesAssociationList.isNullOrEmpty()) {
                if (alignInfoList[personPosi].objectivesNewDtoList.size > 1) {
                    alignInfoList.getOrNull(personPosi)?.objectivesNewDtoList?.remove(targetPojo)
                } else {
                    alignInfoList.removeAt(personPosi)
                }
            }
            adapter.setList(alignInfoList)
        }
    }

    override fun getTheme(): Int = R.style.okr_dialog_theme

    /**
     * Runs before onViewCreated, so pojo and canModify are ready when the view is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString(OBJ_ID)?.let {
            pojo = Gson().fromJson(it)
        }

        arguments?.run {
            canModify = getBoolean(HAS_POWER)
        }
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        setDialogMatchParent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /**
         * objId must be a TargetPojo JSON string, not a bare id, because onCreate parses it with
         * Gson.
         */
        fun getInstance(objId: String, hasPower: Boolean): OkrAlignedDialog {
            return OkrAlignedDialog().also {
                val args = Bundle()
                args.putString(OBJ_ID, objId)
                args.putBoolean(HAS_POWER, hasPower)
                it.arguments = args
            }
        }

        const val OBJ_ID = "OBJ_ID"
        const val HAS_POWER = "HAS_POWER"
    }
}
