/*
 * Shows task counts for a workbench role and links to a task screen or a quick task-creation
 * dialog. setData stores the role and host activity, then loadData fetches counts on an IO
 * coroutine and switches to Main to update the views. A successful reply with data shows the
 * overdue and in-charge panels. A successful reply without data shows the empty panel instead. The
 * empty panel opens the dialog, and the dialog's callback reloads the counts.
 */
package com.torromex.okrt.android.ui.main.workbench.defineview

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.torromex.okrt.android.databinding.ViewWbTaskBinding
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.WorkbenchRoleModel
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.ui.main.workbench.WbTaskActivity
import com.torromex.okrt.android.ui.task.CreateQuicklyTaskDialog
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.visible
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WbTaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewWbTaskBinding = ViewWbTaskBinding.inflate(LayoutInflater.from(context), this, true)
    var currentRole: WorkbenchRoleModel? = null
    var mActivity: FragmentActivity? = null

    init {
        initView()
    }

    private fun initView() {
        // Does nothing until setData has supplied an activity, since the dialog needs its fragment
        // manager.
        binding.llTaskNull.setOnClickListener {
            mActivity?.let {
                val createQuicklyTaskDialog = CreateQuicklyTaskDialog.getInstance(0, null, null)
                createQuicklyTaskDialog.callback = {
                    loadData()
                }
                createQuicklyTaskDialog.show(it.supportFragmentManager)
            }
        }

        binding.clOverdue.setOnClickListener {
            val intent = Intent(context, WbTaskActivity::class.java)
            // The role goes to WbTaskActivity as JSON under the "wbTask" key, or as the JSON for
            // null if setData was never called.
            intent.putExtra("wbTask", Gson().toJson(currentRole))
            context.startActivity(intent)
        }
        // Both count panels open the same screen with the same extra.
        binding.clInCharge.setOnClickListener {
            val intent = Intent(context, WbTaskActivity::class.java)
            intent.putExtra("wbTask", Gson().toJson(currentRole))
            context.startActivity(intent)
        }
    }

    /**
     * Call this before the clicks are useful: it sets the role and activity the listeners read,
     * and triggers the first load.
     */
    fun setData(activity: FragmentActivity, workbenchRoleModel: WorkbenchRoleModel) {
        currentRole = workbenchRoleModel
        mActivity = activity
        loadData()
    }

    private fun loadData() {
        // A non-empty stored roleType wins; otherwise the role name decides, e.g. roleType null
        // and name "Boss" lowercases to "boss" and gives "3", any other name gives "1".
        val identityType =
            if (OkrCommonSp.commonSp.roleType == null || OkrCommonSp.commonSp.roleType!!
                    .isEmpty()
            ) {
                if (currentRole?.name?.toLowerCase() == "boss")
                    "3"
                else
                    "1"
            } else {
                OkrCommonSp.commonSp.roleType.toString()
            }
        CoroutineScope(Dispatchers.IO).launch {
            val data = try {
                // The lazy request is awaited right away, so it runs immediately and any exception
                // surfaces in the catch below.
                GlobalScope.async(start = CoroutineStart.LAZY) {
                    httpManager.service.getTaskCount(identityType)
                }.await()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showToastShort(context, "获取任务数量出错")
                }
                // On failure the views keep their previous state.
                return@launch
            }
            withContext(Dispatchers.Main) {
                // A failed reply shows the server message, or the same error text when it is null,
                // and leaves the views unchanged.
                if (data.isSuccess) {
                    if (data.data != null) {
                        binding.tvInNum.text = data.data?.chargeTaskCount.toString()
                        binding.tvOverdueNum.text = data.data?.overdueTaskCount.toString()
                        binding.llTaskNull.gone()
                        binding.clOverdue.visible()
                        binding.clInCharge.visible()
                    } else {
                        binding.llTaskNull.visible()
                        binding.clInCharge.gone()
                        binding.clOverdue.gone()
                    }
                } else {
                    ToastUtils.showToastShort(context, data.message ?: "获取任务数量出错")
                }
            }
        }
    }
}
