/*
 * Lists one user's OKR objectives for one cycle, taken from the cycleId and userId arguments, in a
 * pull-to-refresh list. initView reads the arguments and wires everything only once. getTargetData
 * asks OkrVm for the list, and the objList observer refills roomList and hands it to the adapter.
 * Reloads come from a pull, from the view model's align-update and comment events, from
 * fragmentVisit, and from the aligned dialog's callback. Taps on item children open a dialog or
 * activity for that objective, or toggle its like.
 */
package com.torromex.okrt.android.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.FragmentOkrListBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.ui.adapter.MainObjAdapter
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.dialog.ObjCommentListDialog
import com.torromex.okrt.android.ui.dialog.OkrAlignedDialog
import com.torromex.okrt.android.ui.main.AlignMy.AlignMyActivity
import com.torromex.okrt.android.ui.main.fragment.DialogWhoSeeMe
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity
import com.torromex.okrt.android.ui.vm.OkrVm
import com.google.gson.Gson

import java.util.Calendar
import java.util.Date

/***
 * 某成员在某周期下的 OKR 列表
 */
class CycleMemberOkrFragment:BaseFragment() {

    /**
     * Stays null until initDataRecyc sets it, so it also marks setup as done. A repeated initView
     * then skips reading the arguments and registering the observers again.
     */
    private var mCalender : Calendar? = null
    lateinit var databind: FragmentOkrListBinding
    val okrVm by lazy {
        ViewModelProvider(this).get(OkrVm::class.java)
    }
    /**
     * The backing list given to the adapter and indexed by click position. It keeps the same
     * instance and is cleared and refilled on each objList emission.
     */
    var roomList: MutableList<TargetPojo> = mutableListOf()
    var adapter = MainObjAdapter()
    var date: Date = Date()
    /**
     * Starts at 2021 and is replaced by the year of date in initDataRecyc.
     */
    var year = 2021
    var cycleId:String? = ""
    var userId:String? = ""

    /**
     * Read once when the fragment is built. It is compared with an objective's chargeUser id to
     * tell the aligned dialog whether the viewer owns that objective.
     */
    var myId = MyApplication.getInstance()?.userPojo?.userInfo?.id
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        databind = DataBindingUtil.inflate(inflater, R.layout.fragment_okr_list,container,false)
        return databind.root
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        if (mCalender == null){
            cycleId = arguments?.getString("cycleId")
            userId = arguments?.getString("userId")
            databind.id = cycleId
            initDataRecyc()
        }
    }

    override fun fragmentVisit() {
        super.fragmentVisit()
        getTargetData()
    }

    override fun getContentView(): View? {
        return null
    }
    fun initDataRecyc(){
        /**
         * 刷新事件
         */
        databind.mainOkrSrlcontrol.setOnRefreshListener {
            getTargetData()
        }
        okrVm.updateFatherAlignSucc.observe(this){
            getTargetData()
        }
        okrVm.commentSucc.observe(this){
            getTargetData()
        }
        // Clearing and copying keeps roomList the same object the adapter holds. finishRefresh
        // stops the spinner whatever started the load.
        okrVm.objList.observe(this) {list->
            roomList.clear()
            databind.mainOkrSrlcontrol.finishRefresh()
            list.forEach { roomList.add(it) }
            adapter.setList(roomList)
        }
        // The state stream also ends the refresh, so a failed request does not leave the spinner
        // running.
        okrVm.state.observe(this){
            ApiState.handleDefaultState(requireContext(),it)
            databind.mainOkrSrlcontrol.finishRefresh()
        }

        databind.mainOkrSrlcontrol.setEnableLoadMore(false)
        databind.mainOkrSrlcontrol.setEnableRefresh(true)
        mCalender = Calendar.getInstance()
        mCalender?.time = date
        year = mCalender?.get(Calendar.YEAR) ?: 2021
        databind.mainRecyc.adapter = adapter
        adapter.setEmptyView(R.layout.data_null_layout_okr)
        adapter.setOnItemChildClickListener { adapter1, view, i ->
            if (roomList.size <= i)return@setOnItemChildClickListener
            when(view.id){
                R.id.main_okr_item_task -> {
                    //这里是查看那些人看过
                    val mySeeDialogMe = DialogWhoSeeMe()
                    mySeeDialogMe.objId = roomList[i].id
                    mySeeDialogMe.show(childFragmentManager)
                }
                R.id.main_okr_item_news -> {
                    //评论
                    val dialog = roomList[i].id?.let { ObjCommentListDialog.getInstance(it) }
                    dialog?.show(childFragmentManager)
                }
                R.id.main_okr_item_give -> {
                    //点赞or 取消点赞

                    if (roomList[i].isLaud == 0) {
                        roomList[i].id?.let {
                            okrVm.postLaudZan(it)
                            roomList[i].isLaud = 1
                            showToast("点赞成功")
                        }
                    }else {
                        roomList[i].id?.let {
                            okrVm.deleteLaudZan(it)
                            roomList[i].isLaud = 0
                            showToast("取消点赞")
                        }
                    }
                }
                R.id.topic_item -> {
                    var intent = Intent(context, OKRDetailsActivity::class.java)
                    intent.putExtra("targetId",roomList[i].id)
                    intent.putExtra("chargeUserId",roomList[i].chargeUserId)
                    startActivity(intent)
                }
                R.id.rl_align_me -> {
                    //对其我的
                    val intent = Intent(context, AlignMyActivity::class.java)
                    intent.putExtra("targetId",roomList[i].id)
                    intent.putExtra("userName",roomList[i].chargeUser?.name)
                    startActivity(intent)
                }
                R.id.okr_details_add_ll -> {
                    // Opens only when the objective has parent alignments. It passes the objective
                    // as JSON plus the ownership flag, and the dialog's callback reloads the list.
                    if (roomList[i].fatherObjectivesAssociationObjectivesList.isNotEmpty()) {
                        val mAlignedDialog = OkrAlignedDialog.getInstance(
                            Gson().toJson(roomList[i]),
                            roomList[i].chargeUser?.id == myId
                        )
                        mAlignedDialog.callback = {
                            getTargetData()

                        }
                        mAlignedDialog.show(parentFragmentManager)
                    }
                }
            }
        }
        // First load right after wiring. fragmentVisit may load again.
        getTargetData()
    }
    fun getTargetData(){
        // A null id is sent as an empty string.
        okrVm.getObjList(userId?:"",cycleId?:"")
    }

}
