/*
 * Shows a bottom dialog where the user picks objectives and key results to align with, browsing
 * them by big cycle, small cycle and search text through AlignVm. When the arguments carry a
 * serialized TargetPojo, each tap sends an align or unalign request, and the local selection
 * changes only after modifySucc reports success. With no target, taps toggle the selection
 * locally. The selection lives in three parallel collections, ids, alignInfos and selectedObj;
 * these are seeded from the target's existing associations in onViewCreated and handed to callback
 * by the complete button, and by cancel in request mode. onCreate parses the arguments before the
 * view is built, and oneCycle is lateinit and first set in onResume.
 */
package com.torromex.okrt.android.ui.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.UpdateAlignObjDialogBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.AlignInfoModel
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.ui.adapter.AlignObjInfoAdapter
import com.torromex.okrt.android.ui.adapter.SelectSmallCycleAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.main.okr.target.pojo.ObjAssociationListModel
import com.torromex.okrt.android.ui.main.okr.target.pojo.UpdateAlignRequestModel
import com.torromex.okrt.android.ui.vm.AlignVm
import com.torromex.okrt.android.util.extension.show
import com.github.salomonbrys.kotson.isWildcard
import com.github.salomonbrys.kotson.removeTypeWildcards
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat

class UpdateAlignObjDialog : OkrBaseDialog() {
    private var binding: UpdateAlignObjDialogBinding? = null
    /**
     * Receives the selectedObj and alignInfos lists themselves, not copies, so the caller sees the
     * dialog's current selection state.
     */
    var callback: ((obj: List<TargetPojo>, list: List<ObjAssociationListModel>) -> Unit)? = null
    /**
     * Scoped to this dialog through ViewModelProvider(this), so its LiveData and requests belong
     * to this fragment instance.
     */
    private val alignVm by lazy { ViewModelProvider(this).get(AlignVm::class.java) }
    val adapter: AlignObjInfoAdapter by lazy { AlignObjInfoAdapter() }
    val smallCycleAdapter: SelectSmallCycleAdapter by lazy { SelectSmallCycleAdapter() }
    /**
     * Non-null only when onCreate parsed a target from the arguments; its presence switches taps
     * from local toggling to server requests.
     */
    var pojo: TargetPojo? = null

    /**
     * Holds the parsed target's id as text. An empty value means local mode: the complete button
     * is shown and modifySucc replies are ignored.
     */
    var objId: String = ""
    lateinit var oneCycle: MainBigCyclerDataBean
    /**
     * Starts as the application's current small cycle id, or empty when there is none. Small-cycle
     * clicks and change2CurrentSmallCycle replace it.
     */
    var cycleInfoId: String = MyApplication.getInstance().getTwo()?.id  ?: ""
    val bigCycleList by lazy { MyApplication.getInstance().getCycleList() }

    /**
     * Mutable copy of the latest list from AlignVm. onSelected indexes it by person and objective
     * position, so once it is cleared, taps resolve to a null objective.
     */
    var targetPopupPojo: MutableList<AlignInfoModel>? = arrayListOf()

    /**
     * Reset to 1 whenever the search text changes.
     */
    var pageNum: Int = 1

    companion object {
        const val KEYRESULT: String = "KEY_RESULT"


        /**
         * Stores the target JSON under KEYRESULT for onCreate to parse; a null or empty value
         * gives local mode.
         */
        fun getInstance(alignedInfo: String?): UpdateAlignObjDialog {
            val dialog = UpdateAlignObjDialog()
            dialog.arguments = Bundle().apply {
                putString(KEYRESULT, alignedInfo)
            }
            return dialog
        }
    }

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = UpdateAlignObjDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            lvObjList.adapter = adapter
            recyclerCycler.adapter = smallCycleAdapter
            adapter.setEmptyView(R.layout.data_null_layout_okr)
            // In request mode every change has already been sent to the server, so cancel still
            // reports the current selection. In local mode cancel dismisses without calling back,
            // dropping the local changes.
            updateCancel.setOnClickListener {
                if (objId.isNotEmpty()) {
                    callback?.invoke(
                        selectedObj, alignInfos
                    )
                }
                dismiss()
            }
            // Shown only when objId is empty; reports the selection gathered so far and closes.
            complete.setOnClickListener {
                callback?.invoke(
                    selectedObj, alignInfos
                )
                dismiss()
            }
            searchName.addTextChangedListener(object : TextWatcher {
                // Each edit restarts paging and requests the list for the current target and small
                // cycle, filtered by the new text, so every keystroke triggers a request.
                override fun afterTextChanged(s: Editable?) {
                    pageNum = 1
                    alignVm.getSearchAlignList(objId, cycleInfoId, s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // Lists the application's big cycles by name. Picking one replaces oneCycle and moves
            // to its small cycle that contains the current time, which also reloads the list.
            tvBigCycle.setOnClickListener {
                CustomMutiMenusDialog.newInstance(
                    bigCycleList.map { it.name }.toTypedArray(),
                    -1
                ).apply {
                    this.callback = {
                        oneCycle = bigCycleList[it]
                        tvBigCycle.text = oneCycle.name
                        change2CurrentSmallCycle()
                    }
                }.show(childFragmentManager)
            }
            // Makes the clicked small cycle the only entry with defSelected "1", then reloads for
            // that cycle. It empties both the shown list and targetPopupPojo, so rows from the
            // previous cycle cannot be tapped while the new reply is pending.
            smallCycleAdapter.setOnItemClickListener { _, _, position ->
                cycleInfoId = oneCycle.cycleInfoList[position].id.toString()
                oneCycle.cycleInfoList.forEach {
                    it.defSelected = "0"
                }
                oneCycle.cycleInfoList[position].defSelected = "1"
                smallCycleAdapter.setList(oneCycle.cycleInfoList)
                recyclerCycler.scrollToPosition(position)
                alignVm.getSearchAlignList(objId, cycleInfoId)
                targetPopupPojo?.clear()
                adapter.setList(emptyList())
            }
            adapter.onObjItemSelectedListener = object : AlignObjInfoAdapter.OnObjItemSelectedListener {
                override fun onSelected(view: View, personPosition: Int, position: Int, childPosition: Int) {
                    // getOrNull at both levels makes a tap on a row no longer in targetPopupPojo
                    // yield a null obj instead of throwing.
                    val obj = targetPopupPojo?.getOrNull(personPosition)?.objectivesNewDtoList?.getOrNull(position)
                    when (view.id) {
                        R.id.okr_show -> {
                            // 展开或折叠子项
                            obj?.let { it.itemOpenState = !it.itemOpenState }

                            // 清除记录的子项位置
                            // Expanding changes no selection. In request mode the positions are
                            // kept as they were.
                            if (pojo == null) {
                                personPosi = -1
                                posi = -1
                                childPosi = -1
                            }

                            // 刷新适配器数据
                            adapter.notifyDataSetChanged()
                        }

                        // Title areas toggle the whole objective: childPosi -1 tells
                        // setAdapterData to act on obj itself, not on one of its KRs.
                        R.id.iv_bg_target, R.id.ll_title, R.id.okr_name, R.id.tv_selected -> {
                            personPosi = personPosition
                            posi = position
                            childPosi = -1

                            if (pojo != null) {
                                // The tapped objective is remembered under the same id sent as the
                                // request's last argument, so the success reply, matched by
                                // businessId, can apply the same toggle later. Delete or add is
                                // chosen by whether that id is already in ids.
                                pending[obj?.id.toString()] = obj to -1
                                if (ids.contains(obj?.id)) {
                                    val model = UpdateAlignRequestModel(pojo?.id.toString(),obj?.id.toString(),0,obj?.id.toString())
                                    alignVm.deleteFatherTarget(model)
                                } else {
                                    val model = UpdateAlignRequestModel(pojo?.id.toString(),obj?.id.toString(),0,obj?.id.toString())
                                    alignVm.updateFatherAlign(model)
                                }
                            } else {
                                setAdapterData()
                            }
                        }

                        R.id.item_kr -> {
                            // 获取 KR ID
                            val krId = obj?.keyresultsList?.getOrNull(childPosition)?.id

                            // 记录操作的子项索引
                            personPosi = personPosition
                            posi = position
                            childPosi = childPosition

                            // 若 pojo 不为空，表示发起请求
                            if (pojo != null) {
                                // Same bookkeeping keyed by the KR id, with childPosition kept so
                                // the later setAdapterData call toggles that KR and not the
                                // objective.
                                pending[krId.toString()] = obj to childPosition
                                if (ids.contains(krId)) {
                                    // 请求删除数据的关联
                                    val model = UpdateAlignRequestModel(pojo?.id.toString(),obj?.id.toString(),1,krId.toString())
                                    alignVm.deleteFatherTarget(model)
                                } else {
                                    val model = UpdateAlignRequestModel(pojo?.id.toString(),obj?.id.toString(),1,krId.toString())
                                    // 请求添加数据的关联
                                    alignVm.updateFatherAlign(model)
                                }
                            } else {
                                setAdapterData()
                            }
                        }
                    }
                }
            }
            initObserver()
            // Seeds the selection from the target's existing alignment. Each association's
            // businessId goes into ids and its model into alignInfos, and each father objective
            // into selectedObj, so taps on already aligned items are sent as deletions.
            pojo?.fatherObjectivesAssociationObjectivesList?.forEach {
                if (it.childObjectivesAssociationList!=null){
                    ids.addAll(it.childObjectivesAssociationList!!.map { it.businessId.toString() })
                }
                it.childObjectivesAssociationList?.let { alignInfos.addAll(it) }
            }
            pojo?.fatherObjectivesAssociationObjectivesList?.also {
                selectedObj.addAll(it)
            }
            complete.show(objId.isEmpty())
            adapter.ids = ids
            // The dropdown icon appears only when there is more than one big cycle to pick from.
            if (bigCycleList.size <= 1) {
                binding?.tvBigCycle?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            } else {
                binding?.tvBigCycle?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_task_type_selector
                    ),
                    null
                )
            }
        }
    }

    /**
     * Selects the small cycle of oneCycle that contains the current time, then reloads the list
     * for it. It needs a non-empty cycleInfoList, since index 0 is read even when nothing matches.
     */
    @SuppressLint("SimpleDateFormat")
    internal fun change2CurrentSmallCycle() {
        //当前时间是否在小周期内 动态找清晰小周期
        var index = 0
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Later matches overwrite earlier ones, only entries with type 0 count, and both bounds
        // are exclusive. Example: if now lies inside entries 1 and 2, and entry 1 has type 1 while
        // entry 2 has type 0, index becomes 2. If no type-0 entry contains now, index stays 0.
        for (e in 0 until oneCycle.cycleInfoList.size) {
            val sec = oneCycle.cycleInfoList[e]
            try {
                val startDate = format.parse(sec.startDate)
                val endDate = format.parse(sec.endDate)
                val start = (startDate.time)
                val end = (endDate.time)
                val currentTime = System.currentTimeMillis()
                if (currentTime > start && currentTime < end) { //所在区间
                    if (sec.type == 0) {
                        index = e
                    }
                }
            } catch (e: ParseException) {
                // An entry whose dates do not fit the pattern is skipped instead of ending the
                // scan.
                e.printStackTrace()
            }
        }
        cycleInfoId = oneCycle.cycleInfoList[index].id.toString()
        oneCycle.cycleInfoList.forEach {
            it.defSelected = "0"
        }
        oneCycle.cycleInfoList[index].defSelected = "1"
        smallCycleAdapter.setList(oneCycle.cycleInfoList)
        binding?.recyclerCycler?.scrollToPosition(index)
        // Cleared before the request so rows from the old cycle vanish until the new reply
        // arrives.
        targetPopupPojo?.clear()
        adapter.setList(emptyList())
        alignVm.getSearchAlignList(objId, cycleInfoId)

    }

    /**
     * String ids of every objective and KR currently aligned. Membership decides whether a tap
     * adds or removes, and the list is handed to the adapter as ids.
     */
    var ids: MutableList<String> = arrayListOf()
    private fun initObserver() {
        // Each new list replaces targetPopupPojo with a mutable copy. adapter.ids is rebuilt from
        // the alignInfos businessIds as a separate list, so it stops being the ids field until
        // setAdapterData assigns it again.
        alignVm.targetPopupPojo.observe(viewLifecycleOwner){
            targetPopupPojo = it?.toMutableList()
            adapter.ids = alignInfos.map { it.businessId.toString() }.toMutableList()
            adapter.setList(it)
        }
        alignVm.modifySucc.observe(viewLifecycleOwner){
            // Only request mode reacts: it shows a success toast and broadcasts an Intent with
            // action home_okr.
            if (objId.isNotEmpty()) {
                toast("操作成功")
                val intent = Intent()
                intent.action = "home_okr"
                context?.sendBroadcast(intent)
                // Repeats the local bookkeeping after the server confirms, for the objective and
                // KR tapped for the request this reply answers.
                pending.remove(it.businessId)?.let { (obj, child) -> setAdapterData(obj, child) }
            }
        }
        alignVm.state.observe(viewLifecycleOwner){
            ApiState.handleDefaultState(requireContext(), it)
        }
    }
    /**
     * Last tapped row: person, objective and KR index, with -1 meaning unset. In local mode
     * setAdapterData reads them as its defaults.
     */
    var personPosi = -1
    var posi = -1
    var childPosi = -1
    // The objective and KR index tapped for each request still awaiting its reply, by business id.
    private val pending = mutableMapOf<String, Pair<TargetPojo?, Int>>()

    /**
     * Objectives with at least one aligned item; passed to callback together with alignInfos.
     */
    var selectedObj: MutableList<TargetPojo> = arrayListOf()

    /**
     * One ObjAssociationListModel per aligned objective or KR, found by businessId and grouped
     * under its objective by beAlignedObjId.
     */
    var alignInfos: MutableList<ObjAssociationListModel> = arrayListOf()

    /**
     * Toggles one objective (childPosi -1) or one KR across ids, alignInfos and selectedObj, then
     * refreshes the adapter. By default it resolves the row from the recorded positions. The
     * success observer passes the pending obj and index instead, since positions may have changed
     * in the meantime.
     */
    private fun setAdapterData(
        obj: TargetPojo? = targetPopupPojo?.getOrNull(personPosi)?.objectivesNewDtoList?.getOrNull(posi),
        childPosi: Int = this.childPosi
    ) {
        if (childPosi == -1) {
            if (ids.contains(obj?.id)) {
                ids.remove(obj?.id)
                // Walks backwards so removing an entry does not shift the entries still to be
                // checked.
                for (i in alignInfos.size - 1 downTo 0) {
                    if (alignInfos.getOrNull(i)?.businessId == obj?.id) {
                        alignInfos.removeAt(i)
                    }
                }

                // The objective leaves selectedObj only when no remaining entry has a
                // beAlignedObjId equal to its id; while any of its KRs is still aligned, it stays.
                if (alignInfos.filter { it.beAlignedObjId == obj?.id }.isEmpty()){
                    for (i in selectedObj.size - 1 downTo 0) {
                        if (selectedObj[i].id==obj?.id){
                            selectedObj.removeAt(i)
                        }
                    }
                }
            } else {
                ids.add(obj?.id.toString())
                val model = ObjAssociationListModel(null, null, obj?.id, 0, obj?.id)
                alignInfos.add(model)
                // Any earlier copy of the objective is removed before adding, so it appears once,
                // as the instance from the current list.
                for (i in selectedObj.size - 1 downTo 0) {
                    if (selectedObj[i].id==obj?.id){
                        selectedObj.removeAt(i)
                    }
                }
                obj?.let { selectedObj.add(it) }
            }
        } else {
            val kr = obj?.keyresultsList?.getOrNull(childPosi)

            if (ids.contains(kr?.id)) {
                ids.remove(kr?.id)
                for (i in alignInfos.size - 1 downTo 0) {
                    if (alignInfos.getOrNull(i)?.businessId == kr?.id) {
                        alignInfos.removeAt(i)
                    }
                }
                // Example: with entries for KRs K1 and K2 under objective O, removing K1 keeps O
                // because K2's entry still points to it. Removing K2 afterwards drops O from
                // selectedObj.
                if (alignInfos.filter { it.beAlignedObjId == obj?.id }.isEmpty()){
                    for (i in selectedObj.size - 1 downTo 0) {
                        if (selectedObj[i].id==obj?.id){
                            selectedObj.removeAt(i)
                        }
                    }
                }
            } else {
                ids.add(kr?.id.toString())
                val model = ObjAssociationListModel(null, null, obj?.id, 1, kr?.id)
                alignInfos.add(model)
                // Here the objective is added only if the list does not already contain it,
                // leaving an existing entry in place.
                if (!selectedObj.contains(obj)){
                    obj?.let { selectedObj.add(it) }
                }
            }
        }
        // Reassigned because the list observer swaps in a separate list.
        adapter.ids = ids
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so pojo and objId are set before onViewCreated seeds the selection and
        // onResume loads the list.
        arguments?.let {
            it.getString(KEYRESULT)?.let {
                objId = if (it.isNotEmpty()) {
                    // 去掉泛型通配符后再解析
                    val type: Type = object : TypeToken<TargetPojo>() {}.type
                    // The plain TargetPojo token goes through kotson's wildcard handling before
                    // Gson parses the JSON into pojo.
                    val rawType: Type = if (type is ParameterizedType && type.isWildcard()) {
                        type.rawType
                    } else {
                        removeTypeWildcards(type)
                    }
                    pojo = Gson().fromJson<TargetPojo>(it, rawType)
                    // objId takes the parsed target's id as text; an empty argument leaves it
                    // empty, which keeps local mode.
                    pojo?.id.toString()
                } else {
                    ""
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        setDialogMatchParent()
        // The first resume starts from the application's current big cycle; later resumes keep
        // the cycle the user picked. If getTwo() is not in its cycleInfoList, no small cycle is
        // marked selected. cycleInfoId is not changed here.
        if (!this::oneCycle.isInitialized) {
            oneCycle = MyApplication.getInstance().getOne()
            binding?.tvBigCycle?.text = oneCycle.name
            val index = oneCycle.cycleInfoList.indexOf(MyApplication.getInstance().getTwo())
            binding?.recyclerCycler?.scrollToPosition(index)
            oneCycle.cycleInfoList.forEach {
                it.defSelected = "0"
            }
            oneCycle.cycleInfoList.getOrNull(index)?.defSelected = "1"
        }
        // Every resume resets the adapter's big cycle and list and reloads data for the current
        // cycleInfoId.
        smallCycleAdapter.currentBigCycle = oneCycle
        smallCycleAdapter.setList(oneCycle.cycleInfoList)

        alignVm.getSearchAlignList(objId, cycleInfoId)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // With the binding dropped after the view is destroyed, the binding?. calls elsewhere
        // become no-ops instead of touching a destroyed view.
        binding = null
    }

    override fun getTheme(): Int = R.style.okr_dialog_theme
}
