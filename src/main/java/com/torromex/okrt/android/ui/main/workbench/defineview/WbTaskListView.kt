/*
 * Shows a card of workbench tasks for one role. setData stores the host activity and role, writes
 * the role name and loads tasks. loadData fetches on the IO dispatcher, then on the main thread
 * refills roomList and hands it to the adapter, so item clicks index the same list the adapter
 * shows. The empty view opens a quick-create dialog whose callback reloads, and the show-more row
 * sends the role as JSON to a full list activity. Call setData first: until then activity is null
 * and the request carries no role identification.
 */
package com.torromex.okrt.android.ui.main.workbench.defineview

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ViewWbTaskListBinding
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.pojo.WorkbenchViewModel
import com.torromex.okrt.android.ui.adapter.MainTodoAdapter
import com.torromex.okrt.android.ui.main.workbench.WbTaskListActivity
import com.torromex.okrt.android.ui.task.ActivityChildTaskDetails
import com.torromex.okrt.android.ui.task.CreateQuicklyTaskDialog
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.extension.show
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WbTaskListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewWbTaskListBinding =
        ViewWbTaskListBinding.inflate(LayoutInflater.from(getContext()), this, true)
    val adapter: MainTodoAdapter by lazy { MainTodoAdapter(1) }
    /**
     * Backing list for the adapter; clicks read rows from it by the adapter position, so it must
     * only change together with adapter.setList.
     */
    private val roomList =
        mutableListOf<TaskInfoModel>()
    /**
     * Stays null until setData runs, which makes the empty-view tap a no-op before then.
     */
    var activity: FragmentActivity? = null
    var currentRole: WorkbenchViewModel? = null

    init {
        initView()
    }

    fun setData(activity: FragmentActivity, workbenchRoleModel: WorkbenchViewModel) {
        this.activity = activity
        currentRole = workbenchRoleModel
        binding.tvName.text = workbenchRoleModel.name
        loadData()
    }

    private fun initView() {
        binding.rvItems.adapter = adapter
        val emptyView: View = LayoutInflater.from(context)
            .inflate(R.layout.ll_wb_task_data_null, null)
        // Tapping the empty view opens the quick-create dialog and reloads afterwards
        emptyView.setOnClickListener {
            // A dialog needs a FragmentManager, so without a host activity nothing is shown.
            activity?.let {
                val dialog = CreateQuicklyTaskDialog.getInstance(0, null, null)
                dialog.callback = {
                    loadData()
                }
                dialog.show(it.supportFragmentManager)
            }
        }
        adapter.setEmptyView(emptyView)
        binding.llShowMore.setOnClickListener {
            val intent = Intent(context, WbTaskListActivity::class.java)
            // The role is serialized with Gson under the key wbTask for the target activity to
            // read back.
            intent.putExtra("wbTask", Gson().toJson(currentRole))
            context.startActivity(intent)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            // An empty or null parent title opens TaskDetailsActivity; any other value opens
            // ActivityChildTaskDetails.
            if (roomList[position].fatherTaskTitle.isNullOrEmpty()) {
                intent.setClass(context, TaskDetailsActivity::class.java)
            } else {
                intent.setClass(context, ActivityChildTaskDetails::class.java)
            }
            intent.putExtra("TaskId", roomList[position].id)
            context.startActivity(intent)
        }
    }

    private fun loadData() {
        CoroutineScope(Dispatchers.IO).launch {
            // With CoroutineStart.LAZY the request starts only when await is called just below.
            val async = GlobalScope.async(start = CoroutineStart.LAZY) {
                httpManager.service.getWorkbenchTask(
                    "all", "-1",
                    "1", "3", currentRole?.identification
                )
            }
            // A thrown exception shows a toast on the main thread and returns from launch, so the
            // list and counters keep their last values.
            val pojo = try {
                async.await()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showToastShort(context, "获取任务出错")
                }
                return@launch
            }
            // Views and the adapter are touched only on the main thread.
            withContext(Dispatchers.Main) {
                if (pojo.isSuccess) {
                    val data = pojo.data
                    if (data != null) {
                        // Clearing first makes each reload replace the list; null rows leave it
                        // empty, which shows the empty view.
                        roomList.clear()
                        data.rows?.let {
                            roomList.addAll(it)
                        }
                        binding.tvTotalNum.text = "共${data.total}个"
                        adapter.setList(roomList)
                        binding.llShowMore.show(data.total ?: 0 > 3)
                    }
                } else {
                    // A failed response shows its message, or the default error text when the
                    // message is null.
                    ToastUtils.showToastShort(context, pojo.message ?: "获取任务出错")
                }
            }
        }
    }
}
