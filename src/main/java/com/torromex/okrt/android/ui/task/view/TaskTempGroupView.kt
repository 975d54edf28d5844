/*
 * Shows one collapsible group of tasks loaded page by page from the server into a list with a
 * header. setData must be called first: it stores the host activity, group type and sort key,
 * resets to page 1 and calls loadData. loadData fetches ten rows per page into roomList, which
 * backs the adapter, and the show-more button loads the next page. Tapping an item's checkbox
 * opens a status dialog whose choice goes through updateTaskStatus. Tapping anywhere else on an
 * item opens one of two detail screens.
 */
package com.torromex.okrt.android.ui.task.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ViewTaskGroupBinding
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.pojo.UpdateTaskStatus
import com.torromex.okrt.android.ui.adapter.MainTodoAdapter
import com.torromex.okrt.android.ui.dialog.ModifyTaskStatusDialog
import com.torromex.okrt.android.ui.task.ActivityChildTaskDetails
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.extension.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TaskTempGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    ConstraintLayout(context, attrs, defStyleAttr){

    val binding = ViewTaskGroupBinding.inflate(LayoutInflater.from(context), this, true)
    val adapter by lazy { MainTodoAdapter() }
    /**
     * Null until setData runs; the checkbox click and the drawable lookup in loadData dereference
     * it with !!.
     */
    var activity: FragmentActivity? = null
    /**
     * Holds every loaded page in order, so adapter positions index straight into it.
     */
    val roomList = mutableListOf<TaskInfoModel>()

    /**
     * Invoked with true only after a status update succeeds; never called on failure.
     */
    var callback: ((Boolean) -> Unit)? = null

    /**
     * Server-side total, compared with roomList.size to decide whether show-more is offered.
     */
    var taskTotal: Int = 0

    var sortTypeParams : String = "endDateAsc"
    /**
     * Sent as the list type, and "0" picks one header label while any other value picks the other.
     */
    var tempType = "0"
    /**
     * 1-based; loading page 1 clears roomList before adding, later pages append.
     */
    var pageNum = 1

    init {
        initView()
    }

    private fun initView() {
        binding.rvItems.adapter = adapter

        binding.tvShowMore.setOnClickListener {
            // Incremented before loading so the request asks for the following page.
            pageNum++
            loadData()
        }

        binding.tvName.setOnClickListener {

            // Toggles the list, shows show-more only when expanded with rows left (total 25, 20
            // loaded), and marks the count selected while collapsed.
            binding.rvItems.show(binding.rvItems.visibility == View.GONE)
            binding.tvShowMore.show(binding.rvItems.visibility == View.VISIBLE && taskTotal > roomList.size)
            binding.tvNum.isSelected = binding.rvItems.visibility == View.GONE

        }

        binding.tvNum.setOnClickListener {

            // Same toggle as the name header so both header views behave alike.
            binding.rvItems.show(binding.rvItems.visibility == View.GONE)
            binding.tvShowMore.show(binding.rvItems.visibility == View.VISIBLE && taskTotal > roomList.size)
            binding.tvNum.isSelected = binding.rvItems.visibility == View.GONE

        }

        adapter.setOnItemChildClickListener { adapter, view, position ->

            when(view.id){
                R.id.main_working_item_checkbox_img ->{

                    // Asserts the row's status and businessType are non-null before building the
                    // dialog.
                    val dialog = ModifyTaskStatusDialog.newInstance(roomList[position].status!!,roomList[position].businessType!!)
                    dialog.callback = {
                        updateTaskStatus(roomList[position].id.toString(), it, position)
                    }
                    dialog.show(activity!!.supportFragmentManager)

                }
                else ->{

                    // A null or empty parent title opens the top-level details screen; otherwise
                    // the child-task screen opens.
                    if (TextUtils.isEmpty(roomList[position].fatherTaskTitle)){

                        startDetails(roomList[position].id)

                    }else{

                        startChildDetails(roomList[position].id)
                    }
                }
            }
        }
    }

    private fun startDetails(taskID: String?) {
        val intent = Intent(this.context, TaskDetailsActivity::class.java)
        // Both detail screens receive the id under the "TaskId" extra.
        intent.putExtra("TaskId", taskID)
        context.startActivity(intent)
    }

    private fun startChildDetails(taskID: String?) {
        val intent = Intent(this.context, ActivityChildTaskDetails::class.java)
        intent.putExtra("TaskId", taskID)
        context.startActivity(intent)
    }


    fun setData(activity: FragmentActivity, type:String, sortType:String){
        this.activity = activity
        this.tempType = type
        this.sortTypeParams = sortType
        this.pageNum = 1

        binding.tvName.text = if ("0" == tempType) "未完成" else "已完成"

        loadData()
    }

    private fun loadData(){
        CoroutineScope(Dispatchers.IO).launch {
            // The lazy Deferred starts only when awaited below, so the request runs in GlobalScope
            // while this coroutine suspends.
            val deferred = GlobalScope.async(start = CoroutineStart.LAZY) {
                httpManager.service.getTempTaskList(pageNum.toString(), "10", tempType, sortTypeParams)
            }
            val pojo = deferred.await()
            // Views and roomList are touched only on the main thread.
            withContext(Dispatchers.Main) {
                if (pojo.isSuccess) {
                    pojo.data?.let {
                        if (pageNum == 1)
                            roomList.clear()
                        it.rows?.let { it1 -> roomList.addAll(it1) }
                        adapter.setList(roomList)
                        // Uses pageNum*10 rather than roomList.size: total 25 on page 2 gives 25 >
                        // 20 and keeps the button, while page 3 gives 25 > 30 and hides it.
                        binding.tvShowMore.show(binding.rvItems.visibility == View.VISIBLE && (it.total?:0) > pageNum*10)
                        taskTotal = it.total ?: 0
                        binding.tvNum.text = "(${it.total})"

                        // The expand indicator drawable appears only when the group has tasks.
                        if (it.total?:0 != 0){

                            binding.tvNum.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                ContextCompat.getDrawable(activity!!, R.drawable.iv_task_type_selector),
                                null
                            )
                        } else {

                            binding.tvNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        }

                        // Re-syncs the indicator's selected state with the collapsed state after
                        // each load.
                        binding.tvNum.isSelected = binding.rvItems.visibility == View.GONE

                    }
                } else {
                    // Falls back to a fixed message when the server sends none.
                    ToastUtils.showToastShort(context, pojo.message ?: "获取待办任务出错")
                }
            }
        }
    }

    fun updateTaskStatus(taskID:String, status:Int, position:Int){
        CoroutineScope(Dispatchers.IO).launch {
            val deferred = GlobalScope.async(start = CoroutineStart.LAZY) {
                httpManager.service.updateTaskStatus(taskID, UpdateTaskStatus(status))
            }
            val pojo = deferred.await()
            withContext(Dispatchers.Main) {
                if (pojo.isSuccess) {
                    // Patches the local row and redraws just that item instead of reloading the
                    // page.
                    roomList[position].status = status
                    adapter.notifyItemChanged(position)
                    callback?.invoke(true)
                } else {
                    ToastUtils.showToastShort(context, pojo.message.toString())
                }
            }
        }
    }
}
